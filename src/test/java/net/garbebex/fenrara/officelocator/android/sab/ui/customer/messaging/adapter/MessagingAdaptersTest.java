package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedor.api.client.model.mail.MailModel;
import com.nornedor.api.client.model.push.PushMessageModel;
import com.nornedor.components.IDKMovementItemComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.wizard.AlertFamilyItemModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.wizard.AlertFamilyModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingAdaptersTest {

    private Activity activity;
    private ListView parent;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        parent = new ListView(activity);
    }

    private static MailModel mail(String pdfId) {
        MailModel mail = new MailModel();
        mail.setPdfId(pdfId);
        return mail;
    }

    private static PushMessageModel message(String text, boolean read) {
        PushMessageModel message = new PushMessageModel();
        message.setTsCreate("1700000000000");
        message.setData(text);
        message.setReaded(read);
        return message;
    }

    @Test
    public void mailboxRowsReportTheirChecksAndOnlyMailsWithAPdfSwipeToTheirAction() {
        MailboxAdapter adapter = new MailboxAdapter(Arrays.asList(mail("PDF-1"), mail(null)),
                (position, isChecked) -> events.add("checked " + position + " " + isChecked));
        adapter.setCustomActionListener(view -> events.add("action"));
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(-1, adapter.onChangeSwipeMode(0));
        assertEquals(0, adapter.onChangeSwipeMode(1));

        IDKMovementItemComponent withPdf = (IDKMovementItemComponent) adapter.getView(0, null, parent);
        CheckBox check = withPdf.findViewById(R.id.idk_component_item_list_check_cb);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.setChecked(true);
        assertTrue(adapter.getItem(0).isChecked());
        assertTrue(withPdf.hasBackView());
        ((ViewGroup) withPdf.findViewById(R.id.back)).getChildAt(0).performClick();

        IDKMovementItemComponent withoutPdf = (IDKMovementItemComponent) adapter.getView(1, null, parent);
        assertFalse(withoutPdf.hasBackView());
        withoutPdf.performLongClick();
        assertTrue(adapter.getItem(1).isChecked());

        adapter.addMore(Collections.singletonList(mail("PDF-3")));
        assertEquals(3, adapter.getCount());
        assertEquals(Arrays.asList("checked 0 true", "action", "checked 1 true"), events);
    }

    @Test
    public void alertFamilyRowLightsItsIconOnlyWhenOneOfItsAlertsIsOn() {
        AlertFamilyModel on = new AlertFamilyModel(0, "Cards", "<b>Card</b> alerts",
                Arrays.asList(new AlertFamilyItemModel("Purchases", false), new AlertFamilyItemModel("Withdrawals", true)));
        AlertFamilyModel off = new AlertFamilyModel(0, "Accounts", "Account alerts",
                Collections.singletonList(new AlertFamilyItemModel("Transfers", false)));
        AlertFamilyAdapter adapter = new AlertFamilyAdapter(Arrays.asList(on, off));

        View onRow = adapter.getView(0, null, parent);
        assertEquals("Cards", ((TextView) onRow.findViewById(R.id.bsm_notify_selector_title)).getText().toString());
        assertEquals("Card alerts", ((TextView) onRow.findViewById(R.id.bsm_notify_selector_text)).getText().toString());
        assertEquals(1f, onRow.findViewById(R.id.bsm_notify_selector_icon).getAlpha(), 0f);
        ImageView offIcon = adapter.getView(1, null, parent).findViewById(R.id.bsm_notify_selector_icon);
        assertTrue(offIcon.getAlpha() < 1f);
        assertTrue(offIcon.getDrawable() != null);
    }

    @Test
    public void alertItemRowsShowTheirStateAndReportTheTappedAlert() {
        AlertFamilyItemModel purchases = new AlertFamilyItemModel("Purchases", true);
        AlertItemsAdapter adapter = new AlertItemsAdapter(activity, R.layout.listview_alert_item,
                Arrays.asList(new AlertFamilyItemModel("Transfers", false), purchases));
        List<AlertFamilyItemModel> taps = new ArrayList<>();
        adapter.setOnItemClickListener((view, item) -> taps.add((AlertFamilyItemModel) item));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View row = list.getChildAt(1);
        assertEquals("Purchases", ((TextView) row.findViewById(R.id.alert_item_tv)).getText().toString());
        assertTrue(((CheckBox) row.findViewById(R.id.alert_checkbox)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.alert_checkbox)).isChecked());
        row.performClick();
        assertEquals(Collections.singletonList(purchases), taps);
    }

    @Test
    public void messageRowsBoldTheUnreadReportTapsAndDropDeletedMessages() {
        PushMessageModel unread = message("New alert", false);
        PushMessageModel read = message("Old alert", true);
        MessageAdapter adapter = new MessageAdapter(Arrays.asList(unread, read),
                (position, isChecked) -> events.add("checked " + position + " " + isChecked));
        adapter.setOnItemClickListener((list, view, position, id) -> events.add("open " + position));
        adapter.setOnItemLongClickListener((list, view, position, id) -> events.add("select " + position) || true);

        View unreadRow = adapter.getView(0, null, parent);
        TextView text = unreadRow.findViewById(R.id.listview_message_item_text_tv);
        assertEquals("New alert", text.getText().toString());
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        View readRow = adapter.getView(1, null, parent);
        Typeface readFace = ((TextView) readRow.findViewById(R.id.listview_message_item_text_tv)).getTypeface();
        assertTrue(readFace == null || readFace.getStyle() == Typeface.NORMAL);

        readRow.findViewById(R.id.listview_message_item_ll).performClick();
        unreadRow.findViewById(R.id.listview_message_item_ll).performLongClick();
        ((CheckBox) unreadRow.findViewById(R.id.listview_message_item_check_cb)).setChecked(true);
        assertTrue(adapter.getItem(0).isChecked());
        assertEquals(Arrays.asList("open 1", "select 0", "checked 0 true"), events);

        adapter.removeMessages(Collections.singletonList(unread));
        assertEquals(1, adapter.getCount());
        assertSame(read, adapter.getItem(0).getPushMessageModel());
    }
}
