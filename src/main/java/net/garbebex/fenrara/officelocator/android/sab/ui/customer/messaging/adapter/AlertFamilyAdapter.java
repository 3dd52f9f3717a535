/*
 * Feeds a list of AlertFamilyModel entries to a list widget, drawing each one as a
 * BSMNotifySelector. The list passed in is kept by reference, not copied. getView reuses a
 * recycled row only when it already is a BSMNotifySelector, then overwrites its icon, title and
 * HTML description from the model at that position.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMNotifySelector;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.wizard.AlertFamilyModel;

/**
 * Adapter which generates views for BSM notifications
 */
public class AlertFamilyAdapter extends BaseAdapter {

    private List<AlertFamilyModel> mInboxItems;
    private Context context;

    public AlertFamilyAdapter(List<AlertFamilyModel> inboxItems) {
        mInboxItems = inboxItems;
    }

    @Override
    public int getCount() {
        return mInboxItems.size();
    }

    @Override
    public AlertFamilyModel getItem(int position) {
        return mInboxItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlertFamilyModel inboxItem = mInboxItems.get(position);
        // The context is read from the parent on each call and stored in the field, so the field
        // is only set once getView has run.
        context = parent.getContext();
        BSMNotifySelector bsmNotifySelector;

        if (convertView instanceof BSMNotifySelector) {
            bsmNotifySelector = (BSMNotifySelector) convertView;
        } else {
            bsmNotifySelector = new BSMNotifySelector(context);
        }

        // The checked state is passed along with the drawable that the model resolves from its own
        // icon value.
        bsmNotifySelector.setIcon (inboxItem.hasAlertsChecked(), inboxItem.getInconTypeDrawable(inboxItem.getIcon()));
        bsmNotifySelector.setTitle(inboxItem.getFamilyTitle());
        bsmNotifySelector.setHtmlText(inboxItem.getDescription());

        return bsmNotifySelector;
    }

}
