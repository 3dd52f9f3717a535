package com.nornedor.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.nornedor.components.IDKCountryPhonePrefixComponent;
import com.nornedor.components.IDKSelectorComponent;
import com.nornedor.components.IDKSwitchComponent;
import com.nornedor.components.R;
import com.nornedor.components.selector.IDKSelectableItem;

import java.util.Arrays;

import app.integrity.AppContextHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMEditTextAmount;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMStandardField;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.validator.BSMAmountValidator;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.validator.BSMCardValidator;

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

        assertEquals(4, IDKAccountValidator.getDigit("0021000418"));
        assertEquals(5, IDKAccountValidator.getDigit("0200051332"));
        EditText letters = field("2100A418450200051332");
        assertFalse(new IDKAccountValidator().validate(letters));
        assertEquals(activity.getString(R.string.idk_error_20001), letters.getError().toString());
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

    @Test
    public void cardNumberPassesTheLuhnCheck() {
        AppContextHolder.appContext = activity;
        BSMStandardField card = new BSMStandardField(activity);
        card.getInputEdittext().setText("4111111111111111");
        assertTrue(new BSMCardValidator().validate(card));
        card.getInputEdittext().setText("4111111111111112");
        assertFalse(new BSMCardValidator().validate(card));
        assertEquals(View.VISIBLE, ((View) card.getChildAt(1)).getVisibility());
    }

    @Test
    public void amountFieldMustReachItsMinimum() {
        BSMEditTextAmount amount = new BSMEditTextAmount(activity);
        amount.setText("1.234,56");
        BSMAmountValidator validator = new BSMAmountValidator(10, "At least 10");
        assertTrue(validator.validate(amount));
        amount.setText("5");
        assertFalse(validator.validate(amount));
        assertEquals("At least 10", amount.getError().toString());
    }
}
