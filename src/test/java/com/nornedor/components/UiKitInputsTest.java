package com.nornedor.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nornedor.components.card.IDKCardButtonOverlayComponent;
import com.nornedor.components.card.IDKCardComponent;
import com.nornedor.components.selector.BSMSelectableItem;
import com.nornedor.lib.DeviceInformationUtils;
import com.nornedor.model.IDKItem;
import com.nornedor.model.IDKMovementItem;
import com.nornedor.validator.BSMSelectorValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UiKitInputsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loginKeypadTogglesItsFingerprintAndDeleteKeys() {
        new BSMKeyboard(activity);
        assertEquals("7", ((Button) BSMKeyboard.getKey7()).getText().toString());
        BSMKeyboard.showKeyFingerprint();
        BSMKeyboard.changeStateKeyFingerprint();
        assertTrue(BSMKeyboard.isKeyFingerprintActive());
        BSMKeyboard.hideKeyFingerprint();
        assertFalse("a hidden key reports inactive", BSMKeyboard.isKeyFingerprintActive());
        BSMKeyboard.hideDelete();
        assertFalse(BSMKeyboard.isDeleteVisible());
    }

    @Test
    public void selectorDialogKeepsTheChoiceConfirmedWithOk() {
        BSMSelectorComponent selector = new BSMSelectorComponent(activity);
        selector.setSelectableItems(new ArrayList<>(Arrays.asList(new BSMSelectableItem("Monthly"), new BSMSelectableItem("Yearly"))));
        List<Integer> confirmed = new ArrayList<>();
        selector.setOnSelectValueListener(new BSMSelectorComponent.OnSelectionChangeListener() {
            @Override public void onSelectionChange(int position) { }
            @Override public void onSetSelectorItemAt(int position) { confirmed.add(position); }
        });
        selector.findViewById(R.id.component_selector_container).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1), confirmed);
        assertEquals("Yearly", selector.getSelectedItem().getItemText());
        assertTrue(new BSMSelectorValidator("Choose one").validate(selector));
        selector.findViewById(R.id.component_selector_container).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals("a choice left with back is dropped", "Yearly", selector.getText());

        View container = selector.findViewById(R.id.component_selector_container);
        selector.setSelectableItems(new ArrayList<>(Arrays.asList(new BSMSelectableItem("Monthly"))));
        assertFalse(container.isClickable());
        selector.setSelectableItems(new ArrayList<>(Arrays.asList(new BSMSelectableItem("Monthly"), new BSMSelectableItem("Yearly"))));
        assertTrue("a longer list opens the dialog again", container.isClickable());
        selector.clear();
        assertNull(selector.getText());
        assertFalse(new BSMSelectorValidator("Choose one").validate(selector));
    }

    @Test
    public void amountInputKeepsTwoDecimalsAndShowsItsError() {
        IDKAmountComponent amount = new IDKAmountComponent(activity);
        EditText input = amount.findViewById(R.id.component_input_et);
        input.setText("12,345");
        assertEquals("", input.getText().toString());
        input.setText("12,34");
        assertEquals("12,34", input.getText().toString());
        amount.notifyError("Too much");
        amount.findViewById(R.id.component_amount_info_icon_iv).performClick();
        assertEquals("Too much", ShadowToast.getTextOfLatestToast());
        input.setText("12");
        assertFalse("typing clears the error", amount.mIsShowingError);
    }

    @Test
    public void dottedSliderPutsTheThumbOnTheSelectedStep() {
        IDKComboSeekBar slider = new IDKComboSeekBar(activity, null);
        slider.layout(0, 0, 300, 60);
        slider.setSteps(Arrays.asList("1", "2", "3"));
        slider.setSelection(2);
        slider.draw(new Canvas(Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888)));
        IDKCircleCurrentStepIndicatorDrawable thumb = (IDKCircleCurrentStepIndicatorDrawable) slider.getThumb();
        assertEquals((int) (300 - thumb.getRadius()), thumb.getBounds().left, 1);
    }

    @Test
    public void keyInputReportsTheCompletedKey() {
        IDKKeyComponent key = new IDKKeyComponent(activity);
        List<String> completed = new ArrayList<>();
        key.setOnCompletedKeyboardInputListener(new IDKKeyComponent.CompletedKeyboardInputListener() {
            @Override public void onEmptyKeyboardInput() { }
            @Override public void onCompletedKeyboardInput() { completed.add(key.getText()); }
        });
        EditText field = key.findViewById(R.id.signField);
        field.setText("123");
        assertTrue(completed.isEmpty());
        field.append("4");
        assertEquals(Arrays.asList("1234"), completed);
        assertEquals("4", ((TextView) key.findViewById(R.id.component_key_input4_tv)).getText().toString());
        field.setText("56");
        assertEquals("a replacing edit draws its new characters", "6", ((TextView) key.findViewById(R.id.component_key_input2_tv)).getText().toString());
        assertEquals("", ((TextView) key.findViewById(R.id.component_key_input4_tv)).getText().toString());
        key.setCustomLength(8);
        key.setCustomLength(6);
        assertEquals(View.GONE, key.findViewById(R.id.component_key_input7_tv).getVisibility());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void itemAndMovementRowsShowTheirModels() {
        IDKItemComponent item = new IDKItemComponent(activity);
        item.setItem(new IDKItem().setTitle("Cards").setFooter("2 active"));
        assertEquals("Cards", item.getTitle());
        item.setIcon(android.R.drawable.ic_delete);
        ColorDrawable icon = new ColorDrawable(Color.BLUE);
        item.setItem(new IDKItem().setTitle("Cards").setIcon(icon));
        assertSame("the item's icon replaces the one set before", icon, item.getIcon().getDrawable());
        item.setTitle("Cards", 14, activity.getResources().getDisplayMetrics());
        item.setFooter("2 active", 0, 10, activity.getResources().getDisplayMetrics());
        assertEquals("sp are scaled once", 28f, ((TextView) item.findViewById(R.id.component_icon_title_tv)).getTextSize(), 0.01f);
        assertEquals(20f, ((TextView) item.findViewById(R.id.component_icon_footer_tv)).getTextSize(), 0.01f);

        IDKTextViewWithHeaderComponent texts = new IDKTextViewWithHeaderComponent(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.idk_title, "Holder").addAttribute(R.attr.idk_text, "Ana Pérez").build());
        assertEquals("Holder", ((TextView) texts.findViewById(R.id.component_header_tv)).getText().toString());
        assertEquals("Ana Pérez", ((TextView) texts.findViewById(R.id.component_tv)).getText().toString());

        IDKMovementItem movement = new IDKMovementItem();
        movement.setTitleLeft("Rent");
        movement.setTitleRight("500,00");
        IDKMovementItemComponent row = new IDKMovementItemComponent(activity);
        row.loadData(movement);
        assertEquals("Rent", ((TextView) row.findViewById(R.id.idk_component_item_list_title_left)).getText().toString());
        assertEquals("500,00", ((TextView) row.findViewById(R.id.idk_component_item_list_title_right)).getText().toString());
        row.setSwipeBackView(new View(activity));
        row.setSwipeBackView(null);
        assertFalse(row.hasBackView());
    }

    @Test
    public void cardReportsItsSelectionAndWalletButtonShowsItsState() {
        IDKCardComponent card = new IDKCardComponent(activity, false);
        card.setListeners();
        List<IDKCardComponent> selected = new ArrayList<>();
        card.setOnCardSelectedListener(selected::add);
        card.setCardNumberTextView("**** 1234");
        card.findViewById(R.id.component_card_top_ll).performClick();
        assertSame(card, selected.get(0));

        IDKCardButtonOverlayComponent button = new IDKCardButtonOverlayComponent(activity);
        button.setTextResources("Activate", "Deactivate", "Pay", "Update");
        IDKCardButtonOverlayComponent.CardButtonOverlayState state = new IDKCardButtonOverlayComponent.CardButtonOverlayState();
        state.setActive(true);
        button.setButtonState(state);
        TextView text = button.findViewById(R.id.component_card_button_overlay_circle_simple_text);
        assertEquals("Activate", text.getText().toString());
        state.setUpDated(true);
        button.setButtonState(state);
        assertEquals("Pay", text.getText().toString());
    }

    @Test
    public void deviceInformationReadsTheScreenAndSystem() {
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), DeviceInformationUtils.getOSApiLevel());
        assertFalse(DeviceInformationUtils.isTablet(activity));
        assertTrue(DeviceInformationUtils.getScreenSizeInInch(activity) > 0);
    }

    @Test
    public void secondKeyCardLaysItsCodesOutInColumns() {
        IDKVirtualSecondKeyCardComponent card = new IDKVirtualSecondKeyCardComponent(activity);
        ArrayList<String> codes = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            codes.add(String.format("%03d", i * 7));
        }
        card.setupKeyValues(activity, codes, 4);
        android.widget.LinearLayout columns = card.findViewById(R.id.component_virtual_second_key_card_ll);
        assertEquals(4, columns.getChildCount());
        android.view.ViewGroup last = (android.view.ViewGroup) columns.getChildAt(3);
        assertEquals(1, last.getChildCount());
        View tenth = last.getChildAt(0);
        assertEquals("10", ((TextView) tenth.findViewById(R.id.component_virtual_second_key_card_item_key)).getText().toString());
        assertEquals("070", ((TextView) tenth.findViewById(R.id.component_virtual_second_key_card_item_code)).getText().toString());

        card.setupKeyValues(activity, new ArrayList<>(codes.subList(0, 3)), 4);
        assertEquals(0, ((android.view.ViewGroup) columns.getChildAt(3)).getChildCount());
    }
}
