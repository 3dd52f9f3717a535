package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FourDigitCardFormatWatcherTest {

    private final List<String> completed = new ArrayList<>();

    private EditText cardField() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new FourDigitCardFormatWatcher(new FourDigitCardFormatWatcher.onCardWatcher() {
            @Override public void afterTextUpdated(String text) { completed.add(text); }
            @Override public void onTextChanged() { }
        }));
        return field;
    }

    private static void type(EditText field, String digits) {
        for (char c : digits.toCharArray()) {
            field.getText().append(c);
        }
    }

    @Test
    public void groupsDigitsInFoursAndReportsTheFullNumberWithoutSpaces() {
        EditText field = cardField();
        type(field, "12345678901234567890");
        assertEquals("1234 5678 9012 3456 7890", field.getText().toString());
        assertEquals(List.of("12345678901234567890"), completed);

        type(field, "1");
        assertEquals("a digit past the maximum is dropped", "1234 5678 9012 3456 7890", field.getText().toString());
    }

    @Test
    public void aTypedSpaceIsDropped() {
        EditText field = cardField();
        type(field, "12 ");
        assertEquals("12", field.getText().toString());
    }
}
