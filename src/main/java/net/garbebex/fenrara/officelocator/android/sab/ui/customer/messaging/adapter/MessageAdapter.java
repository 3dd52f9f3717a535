/*
 * Lists push messages as rows with a date title, the message text and a checkbox that starts
 * hidden, wrapping each PushMessageModel with its checked flag in a PushMessageWrapper. getView
 * inflates or reuses a row through the ViewHolder kept in its tag. It forwards clicks and long
 * clicks on the inner touchable layout to the AdapterView listeners set through the setters, and
 * shows unread messages in bold. Pages are appended through addMore, and the list widget keeps its
 * state here through onSaveState and getSavedState.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nornedor.api.client.model.push.PushMessageModel;
import com.nornedor.components.IDKStateListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.ui.adapter.PaginatorController;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.OnItemChecked;

public class MessageAdapter extends BaseAdapter implements PaginatorController.AdapterBond, IDKStateListView.StateAdapterListener {

    private Parcelable mState;

    private AdapterView.OnItemLongClickListener mOnItemLongClickListener;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private OnItemChecked mOnItemChecked;


    /**
     * Wrappers in display order; callback positions index straight into this list, and
     * removeMessages deletes from it.
     */
    private final List<PushMessageWrapper> mListItems = new ArrayList<>();


    /**
     * Caches the row's views so a recycled row needs no lookups for them.
     */
    public static class ViewHolder {
        public TextView mTitle;
        public TextView mText;
        public CheckBox mCheckBox;

        /**
         * The private constructor means only this adapter creates holders.
         */
        private ViewHolder() {}
    }


    /**
     * Each model gets a new, unchecked wrapper, and the given list itself is not kept.
     */
    public MessageAdapter(List<PushMessageModel> pushMessageModelList, OnItemChecked itemChecked) {
        for (PushMessageModel pushMessageModel : pushMessageModelList) {
            mListItems.add(new PushMessageWrapper(pushMessageModel));
        }

        mOnItemChecked = itemChecked;
    }

    @Override
    public int getCount() {
        return mListItems.size();
    }

    @Override
    public PushMessageWrapper getItem(int position) {
        return mListItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Context context = parent.getContext();
        ViewHolder viewHolder;

        // A row is inflated only when none is recycled; otherwise its tag must be the ViewHolder
        // stored here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_message_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mTitle = (TextView) convertView.findViewById(R.id.listview_message_item_title_tv);
            viewHolder.mText = (TextView) convertView.findViewById(R.id.listview_message_item_text_tv);
            viewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.listview_message_item_check_cb);
            // The checkbox is hidden only at inflation, and no code in this adapter makes it
            // visible again.
            viewHolder.mCheckBox.setVisibility(View.GONE);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every call because they capture this position and this row.
        View touchableView = convertView.findViewById(R.id.listview_message_item_ll);
        final View auxConvertView = convertView;

        touchableView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long-click listener must be set before any long press, because it is
                    // called without a null check; the id passed is 0, as in getItemId.
                    mOnItemLongClickListener.onItemLongClick((AdapterView) parent, auxConvertView, position, 0);
                    return true;
                }
        });

        touchableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener must likewise be set before the first tap, because it is
                // called without a null check.
                mOnItemClickListener.onItemClick((AdapterView) parent, auxConvertView, position, 0);
            }
        });

        // This listener is set before setChecked below, so restoring a recycled row whose box
        // state differs fires onItemChecked for this position with the stored value.
        viewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mOnItemChecked.onItemChecked(position, isChecked);
                mListItems.get(position).setChecked(isChecked);
            }
        });

        PushMessageWrapper pushMessageWrapper = getItem(position);

        if (pushMessageWrapper != null) {
            // getTsCreate must hold a number of milliseconds since the epoch; a non-numeric value
            // throws NumberFormatException.
            final long dateLong = Long.parseLong(pushMessageWrapper.getPushMessageModel().getTsCreate());
            Date date = new Date(dateLong);
            // The pattern comes from ReflectiveLoader.decode, and a new formatter is built for
            // each row using the default locale and time zone.
            DateFormat formatter = new SimpleDateFormat(ReflectiveLoader.decode("",
                    (short) (RandomMixer.mix() ^ 0xffff9155), (short) (RandomMixer.mix() ^ 0xffffb710)));
            String dateStr = formatter.format(date);

            viewHolder.mTitle.setText(dateStr);
            viewHolder.mText.setText(pushMessageWrapper.getPushMessageModel().getData());
            viewHolder.mCheckBox.setChecked(pushMessageWrapper.isChecked());

            // Read messages get normal weight and unread ones bold. Both styles are set explicitly
            // because a recycled row may still carry the other one.
            if (pushMessageWrapper.getPushMessageModel().isReaded()) {
                defaultTextStyle(viewHolder);
            } else {
                highlightAllText(viewHolder);
            }
        }



        return convertView;
    }

    private void addMovements(List<PushMessageModel> messageModelList) {
        for (PushMessageModel pushMessageModel : messageModelList) {
            mListItems.add(new PushMessageWrapper(pushMessageModel));
        }
    }

    @Override
    public void addMore(List items) {
        // The raw list is treated as PushMessageModel entries; any other element type fails when
        // the loop reads it.
        List<PushMessageModel> messageModelList = items;
        addMovements(messageModelList);

        notifyDataSetChanged();
    }

    @Override
    public int onChangeSwipeMode(int position) {
        // Returns 0 for every row, the value MailboxAdapter uses for rows without a back view.
        return 0;
    }

    @Override
    public void onSaveState(Parcelable state) {
        mState = state;
    }

    @Override
    public Parcelable getSavedState() {
        return mState;
    }

    private void highlightAllText(ViewHolder viewHolder) {
        viewHolder.mTitle.setTypeface(null, Typeface.BOLD);
        viewHolder.mText.setTypeface(null, Typeface.BOLD);
    }

    private void defaultTextStyle(ViewHolder viewHolder) {
        viewHolder.mTitle.setTypeface(null, Typeface.NORMAL);
        viewHolder.mText.setTypeface(null, Typeface.NORMAL);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Changes only the wrappers; the caller must refresh the list for visible checkboxes to
     * follow.
     */
    public void changeAllStates(boolean state) {
        for (PushMessageWrapper pushMessageWrapper : mListItems) {
            pushMessageWrapper.setChecked(state);
        }
    }

    public void changeCheckedState(int position, boolean state) {
        mListItems.get(position).setChecked(state);
    }

    public void removeMessages(List<PushMessageModel> pushMessageModelList) {
        // A wrapper is removed when the given list holds its own model instance: removeAll tests
        // each wrapper for containment, and PushMessageWrapper.equals matches the wrapped model by
        // reference. notifyDataSetChanged is not called here.
        mListItems.removeAll(pushMessageModelList);
    }




    /**
     * As an inner class, each wrapper holds a reference to its adapter.
     */
    public class PushMessageWrapper {
        private PushMessageModel mPushMessageModel;
        private boolean mIsChecked;

        public PushMessageWrapper(PushMessageModel pushMessageModel) {
            mPushMessageModel = pushMessageModel;
        }

        public PushMessageModel getPushMessageModel() {
            return mPushMessageModel;
        }

        public boolean isChecked() {
            return mIsChecked;
        }

        public void setChecked(boolean isChecked) {
            mIsChecked = isChecked;
        }

        @Override
        public int hashCode() {
            return mPushMessageModel.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            // Equality compares the argument with the wrapped model by reference; this is what
            // lets removeMessages match wrappers against a list of models.
            return o == mPushMessageModel;
        }
    }

}
