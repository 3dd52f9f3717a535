/*
 * Shows mailbox messages in a state list, wrapping each MailModel in a MailModelWrapper that
 * carries its checked flag. getView renders a recycled or new IDKMovementItemComponent through
 * MovementItemRenderer. Checkbox changes, and long clicks when a custom action listener is set, go
 * both to the OnItemChecked callback and to the wrapper. Messages with a PDF id count as having a
 * back view, which sets their view type and lets them swipe. More pages arrive through addMore,
 * and the list widget stores and reads back its state through onSaveState and getSavedState.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.nornedor.api.client.model.mail.MailModel;
import com.nornedor.components.IDKMovementItemComponent;
import com.nornedor.components.IDKStateListView;
import com.nornedor.lib.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.ui.adapter.MovementsAdapter;
import net.garbebex.fenrara.officelocator.android.sab.ui.adapter.PaginatorController;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.OnItemChecked;
import net.garbebex.fenrara.officelocator.android.sab.ui.renderer.MovementItemRenderer;

/**
 * Mailbox adapter. It renders the view and handles the events
 *
 */
public class MailboxAdapter extends BaseAdapter implements PaginatorController.AdapterBond, IDKStateListView.StateAdapterListener {


    /**
     * Called on every checkbox change and long click without a null check, so it must be supplied.
     */
    private OnItemChecked mOnItemChecked;

    private Parcelable mState;
    private MovementsAdapter.CustomActionListener mCustomActionOnClickListener;
    /**
     * Wrappers in display order; the positions used by the callbacks below index straight into
     * this list.
     */
    private final List<MailModelWrapper> mListItems = new ArrayList<>();


    /**
     * Constructor
     *
     * @param mailModelList          Mailbox messages
     * @param itemChecked            The onItemChecked listener. It is used when the checkbox checked state changes
     */
    public MailboxAdapter(List<MailModel> mailModelList, OnItemChecked itemChecked) {
        // Every model gets a new wrapper, so all items start unchecked; later changes to
        // mailModelList do not reach the adapter.
        for (MailModel mailModel : mailModelList) {
            mListItems.add(new MailModelWrapper(mailModel));
        }

        mOnItemChecked = itemChecked;
    }

    @Override
    public int getCount() {
        return mListItems.size();
    }

    @Override
    public MailModelWrapper getItem(int position) {
        return mListItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }



    @Override
    public int getItemViewType(int position) {
        // Type 0 is used for rows with a back view and 1 otherwise, matching the two types from
        // getViewTypeCount, so recycled views come from the same kind of row.
        if (hasBackView(position)) {
            return 0;
        }

        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public boolean hasBackView(int position) {
        // A message has a back view exactly when its PDF id is not empty.
        return !StringUtils.isEmpty(getItem(position).getMailModel().getPdfId());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        IDKMovementItemComponent movementsItem;

        if (convertView instanceof IDKMovementItemComponent) {
            movementsItem = (IDKMovementItemComponent) convertView;
        } else {
            Context context = parent.getContext();

            movementsItem = new IDKMovementItemComponent(context);
            // Styling is set only when the component is first built; recycled components keep it.
            movementsItem.setAmountNegativeRed(true);
            movementsItem.setBackgroundColor(context.getResources().getColor(R.color.idk_white));
        }

        // The listener captures this call's position, so a change reports the row index the row
        // was rendered for.
        MovementItemRenderer.render(movementsItem, getItem(position), new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mOnItemChecked.onItemChecked(position, isChecked);
                mListItems.get(position).setChecked(isChecked);
            }
        });

        // Long-press selection is wired only when a custom action listener was set before the row
        // is drawn.
        if (mCustomActionOnClickListener != null) {
            View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press always checks the item and never unchecks it.
                    mOnItemChecked.onItemChecked(position, true);
                    mListItems.get(position).setChecked(true);
                    return true;
                }
            };

            MovementItemRenderer.setCustomActionListener(movementsItem, mCustomActionOnClickListener, hasBackView(position), onLongClickListener);
        }

        return movementsItem;
    }

    public int getItemPositionFromViewPosition(int viewPosition) {
        // With no header views, view and item positions are equal; for example, view 3 maps to
        // item 3.
        return viewPosition - getHeadersViewsCount();
    }

    public int getHeadersViewsCount() {
        return 0;
    }

    public void setCustomActionListener(MovementsAdapter.CustomActionListener customActionListener) {
        mCustomActionOnClickListener = customActionListener;
    }

    /**
     * Only the wrappers change: neither the callback nor notifyDataSetChanged is called, so the
     * caller must refresh the list.
     */
    public void changeAllStates(boolean state) {
        for (MailModelWrapper mailModel : mListItems) {
            mailModel.setChecked(state);
        }
    }

    public void changeCheckedState(int position, boolean state) {
        mListItems.get(position).setChecked(state);
    }

    private void addMovements(List<MailModel> mailModelList) {
        for (MailModel mailModel : mailModelList) {
            mListItems.add(new MailModelWrapper(mailModel));
        }
    }

    @Override
    public void addMore(List items) {
        // The raw list is treated as MailModel entries; any other element type fails when the loop
        // reads it.
        List<MailModel> mailModelList = items;
        addMovements(mailModelList);

        notifyDataSetChanged();
    }

    @Override
    public int onChangeSwipeMode(int position) {
        // Items with a back view allow swiping; the rest do not
        if (hasBackView(position)) {
            return -1;
        }

        return 0;
    }


    @Override
    public void onSaveState(Parcelable state) {
        // The state is held only in memory and is returned unchanged by getSavedState.
        mState = state;
    }

    @Override
    public Parcelable getSavedState() {
        return mState;
    }

    public static class MailModelWrapper {
        private MailModel mMailModel;
        private boolean mIsChecked;

        public MailModelWrapper(MailModel mailModel) {
            mMailModel = mailModel;
        }

        public MailModel getMailModel() {
            return mMailModel;
        }

        public boolean isChecked() {
            return mIsChecked;
        }

        public void setChecked(boolean isChecked) {
            mIsChecked = isChecked;
        }

        @Override
        public int hashCode() {
            return mMailModel.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            // Equality compares the argument with the wrapped model by reference, so a wrapper
            // equals its own MailModel instance, not another wrapper around it.
            return o == mMailModel;
        }
    }
}
