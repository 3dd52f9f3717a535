package com.nornedor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nornedor.components.selector.IDKSelectableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the chosen one of a list of options; nothing is chosen until setSelectedItem is called.
 */
public class IDKSelectorComponent extends IDKComponent {

    private final List<IDKSelectableItem> mItems = new ArrayList<>();
    private int mSelectedPosition = -1;
    private TextView mText;

    public IDKSelectorComponent(Context context) {
        super(context);
        init(context);
    }

    public IDKSelectorComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        loadView(context, R.layout.component_idk_selector);
        mText = findViewById(R.id.component_idk_selector_tv);
    }

    public void setSelectableItems(List<IDKSelectableItem> items) {
        mItems.clear();
        mItems.addAll(items);
        setSelectedItem(-1);
    }

    /** Chooses the option at position; -1 clears the choice. */
    public void setSelectedItem(int position) {
        mSelectedPosition = position;
        mText.setText(position >= 0 ? mItems.get(position).getItemText() : null);
        if (position >= 0 && mIsShowingError) {
            resetError();
        }
    }

    /** The chosen option, null when none is chosen. */
    public IDKSelectableItem getSelectedItem() {
        return mSelectedPosition >= 0 ? mItems.get(mSelectedPosition) : null;
    }

    @Override
    public String getText() {
        return mText.getText().toString();
    }

    @Override
    public void notifyError(String message) {
        super.notifyError(message);
        mText.setError(message);
    }

    @Override
    public void resetError() {
        super.resetError();
        mText.setError(null);
    }
}
