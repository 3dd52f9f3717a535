package com.nornedor.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.nornedor.components.IDKCountryPhonePrefixComponent;
import com.nornedor.components.IDKSelectorComponent;
import com.nornedor.components.IDKSwitchComponent;
import com.nornedor.components.R;
import com.nornedor.components.selector.IDKSelectableItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private EditText field(String text) {
        EditText field = new EditText(activity);
        field.setText(text);
        return field;
    }

    @Test
    public void requiredFieldShowsAndClearsItsError() {
        EditText field = field("  ");
        IDKRequiredValidator validator = new IDKRequiredValidator();
        assertFalse(validator.validate(field));
        assertEquals(activity.getString(R.string.idk_error_70001), field.getError().toString());
        field.setText("Ana");
        assertTrue(validator.validate(field));
        assertNull(field.getError());
    }

    @Test
    public void textLengthMustFallInItsRange() {
        IDKTextInputValidator validator = new IDKTextInputValidator(2, 4);
        assertTrue(validator.validate(field("abc")));
        EditText tooLong = field("abcdef");
        assertFalse(validator.validate(tooLong));
        assertTrue(tooLong.getError().toString().contains("2") && tooLong.getError().toString().contains("4"));
    }

    @Test
    public void emailAndNameChecks() {
        assertTrue(new IDKEmailValidator().validate(field("ana@example.com")));
        assertFalse(new IDKEmailValidator().validate(field("ana.example.com")));
        assertTrue(new BSMNameSurnamesValidator().validate(field("Ana Pérez")));
        assertFalse(new BSMNameSurnamesValidator().validate(field("")));
    }

    @Test
    public void ibanIsCheckedByItsDigits() {
        assertTrue(new IDKAccountValidator().validate(field("ES9121000418450200051332")));
        EditText wrong = field("ES9121000418450200051333");
        assertFalse(new IDKAccountValidator().validate(wrong));
        assertEquals(activity.getString(R.string.idk_error_20001), wrong.getError().toString());
    }

    @Test
    public void amountMustBeANumberInItsRange() {
        IDKAmountValidator validator = new IDKAmountValidator(10, 100);
        assertTrue(validator.validate(field("50,5")));
        EditText low = field("5");
        assertFalse(validator.validate(low));
        assertTrue(low.getError().toString().contains("10.0"));
        EditText text = field("diez");
        assertFalse(validator.validate(text));
        assertEquals(activity.getString(R.string.idk_error_10002), text.getError().toString());
    }

    @Test
    public void quantityMustBeAPositiveIntegerInItsRange() {
        IDKQuantityValidator validator = new IDKQuantityValidator(1, 5);
        assertTrue(validator.validate(field("3")));
        EditText zero = field("0");
        assertFalse(validator.validate(zero));
        assertEquals(activity.getString(R.string.idk_error_10001), zero.getError().toString());
        assertFalse(validator.validate(field("9")));
    }

    @Test
    public void phoneMustBePossibleForTheChosenCountry() {
        IDKCountryPhonePrefixComponent phone = new IDKCountryPhonePrefixComponent(activity);
        phone.setSelectedRegion("ES");
        phone.setText("612345678");
        assertTrue(new IDKCountryPhoneValidator().validate(phone));
        phone.setText("6123");
        assertFalse(new IDKCountryPhoneValidator().validate(phone));
    }

    @Test
    public void selectorNeedsAChoiceAndTheErrorClearsOnChoosing() {
        IDKSelectorComponent selector = new IDKSelectorComponent(activity);
        selector.setSelectableItems(Arrays.asList(new IDKSelectableItem("Monthly"), new IDKSelectableItem("Yearly")));
        IDKSelectorValidator validator = new IDKSelectorValidator();
        assertFalse(validator.validate(selector));
        selector.setSelectedItem(1);
        assertTrue(validator.validate(selector));
        assertEquals("Yearly", selector.getText());
    }

    @Test
    public void switchMustHaveTheExpectedState() {
        IDKSwitchComponent terms = new IDKSwitchComponent(activity);
        IDKSwitchValidator validator = new IDKSwitchValidator();
        assertFalse(validator.validate(terms));
        ((CompoundButton) terms.findViewById(R.id.component_switch_sw)).setChecked(true);
        assertTrue(validator.validate(terms));
    }
}
