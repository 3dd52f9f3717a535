/*
 * Wraps an IDKMovementItemComponent from the loaded layout and, when its container is tapped,
 * opens a dialog that lists rows from a caller-supplied adapter. Tapping a row passes its position
 * to the registered listener, clears any error styling and closes the dialog. The dialog is built
 * on the first tap and then reused, so the adapter and title must be set before that first tap. A
 * flag blocks further taps while the dialog is open, and the dialog's dismiss listener clears it.
 * Text, error display and the current item are all delegated to the wrapped component.
 */
package com.nornedor.components;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.nornedor.model.IDKMovementItem;

/**
 * Implementation of dialog selector, to show a dialog to select movements
 */
public class IDKMovementItemSelectorComponent extends IDKComponent implements View.OnClickListener {

    /**
     * Assigned in findViews during init; getText, getMovementItem and the error methods call
     * through it, so they fail if the layout lacks this id.
     */
    public IDKMovementItemComponent mMovementItemComponent;
    private static final int VIEW_ID = R.layout.component_movement_item_selector;

    /**
     * Null until the first showCreditCardChooser call, which builds it once; later calls to
     * setMovementsAdapter or setTitleAlertDialog do not affect the dialog already built.
     */
    private AlertDialog mAlertDialog;

    private String mTitleAlertDialog;

    private BaseAdapter mAdapter;
    private int mIconId;

    /**
     * True from the moment the chooser opens until the dialog is dismissed, so rapid repeated taps
     * cannot call show again.
     */
    private boolean mDisableMonkeyClick;
    private int mSelectedItemPosition = -1;

    private OnSelectValueListener mSelectValueListener;


    /**
     * Listener for notify selected movements
     */
    public interface OnSelectValueListener {

        /**
         * Called when a value has been selected
         *
         * @param selectedValue position selected
         */
        public void onSelectValue(int selectedValue);

    }


    /**
     * Contructor
     *
     * @param context
     */
    public IDKMovementItemSelectorComponent(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public IDKMovementItemSelectorComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public IDKMovementItemSelectorComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Set listener of OnSelectValueListener type to assign value listen event when user select a
     * movement item
     *
     * @param listener
     */
    public void setOnSelectValueListener(OnSelectValueListener listener) {
        mSelectValueListener = listener;
    }

    /**
     * Set alert dialog title
     *
     * @param title
     */
    public void setTitleAlertDialog(String title) {
        mTitleAlertDialog = title;
    }

    @Override
	public String getText() {
		return mMovementItemComponent.getText();
	}

    @Override
    public void notifyError(String error) {
        // Sets the shared error flag so a later row selection knows to call resetError.
        super.notifyError(error);
        mMovementItemComponent.notifyError(error);
        setBackgroundResource(R.drawable.idk_edittext_bg_error);
        mIsShowingError = true;
    }

    @Override
    public void resetError() {
        super.resetError();
        setBackgroundResource(R.drawable.idk_edittext_bg_unselected);
        mMovementItemComponent.resetError();
        mIsShowingError = false;
    }

    /**
     * The order matters: the layout must be inflated before findViews can look up the child, and
     * mIconId must be read before loadData uses it.
     */
    private void init(Context context, AttributeSet attrs) {
        loadView(context, VIEW_ID);

        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IDKComponent,
                0, 0);
        try {
            // Stays -1 when the attribute is absent, and loadData then leaves the wrapped
            // component's image untouched.
            mIconId = arr
                    .getResourceId(R.styleable.IDKComponent_idk_icon, -1);
            // Null when the attribute is absent, in which case the dialog is built without a
            // title.
            mTitleAlertDialog = arr.getString(R.styleable.IDKComponent_idk_dialog_title);

        } finally {
            // Runs in finally so the TypedArray is recycled even if reading an attribute throws.
            arr.recycle();
        }

        findViews();
        loadData();
        setListeners();
    }

    private void setListeners() {
        findViewById(R.id.component_item_list_ll).setOnClickListener(this);

    }

    private void findViews() {
        mMovementItemComponent = (IDKMovementItemComponent) findViewById(R.id.component_movement_item);

    }

    private void loadData() {
        if (mIconId != -1) {
           mMovementItemComponent.setImage(mIconId);
        }
    }

    /**
     * Set adapter to show on dialog container
     *
     * @param movementsAdapter adapter of movements
     */
    public void setMovementsAdapter(BaseAdapter movementsAdapter) {
        mAdapter = movementsAdapter;
    }

    /**
     * Get current IDKMovementItem showing on component
     *
     * @return IDKMovementItem currently
     */
    public IDKMovementItem getMovementItem() {
        return mMovementItemComponent.getMovementItem();
    }

    /**
     * Returns alert dialog who shows movements items
     *
     * @return AlertDialog
     */
    public AlertDialog getAlertDialog() {
        return mAlertDialog;
    }

    /**
     * Set selected Item
     *
     * @param selectedItemPosition item position
     */
    public void setSelectedItem(int selectedItemPosition) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.component_item_list_ll && !mDisableMonkeyClick) {
            showCreditCardChooser();
        }

    }

    /**
     * Show movement items dialog when user click on component
     */
    public void showCreditCardChooser() {
        // Set before the dialog exists; only the dismiss listener clears it, so every way of
        // closing the dialog re-enables taps.
        mDisableMonkeyClick = true;
        if (mAlertDialog == null) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getContext());

            if (mTitleAlertDialog != null) {
                builder.setTitle(mTitleAlertDialog);
            }

            LayoutInflater inflater = LayoutInflater.from(getContext());
            FrameLayout listContainer =
                    (FrameLayout) inflater.inflate(R.layout.movementitem_list, null);

            ListView listView =
                    (ListView) listContainer.findViewById(R.id.movementitem_list_listview);
            // The adapter is read only at build time; if it is still null, the list is shown empty
            // for the life of this dialog.
            listView.setAdapter(mAdapter);
            builder.setView(listContainer);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mSelectValueListener != null) {
                        mSelectValueListener.onSelectValue(position);
                    }
                    //if component was showing error we reset the error UI
                    if (mIsShowingError) {
                        // Clears the red background and the wrapped component's error, but only
                        // when an error is currently shown.
                        resetError();
                    }
                    // Dismissing triggers the dismiss listener below, which clears
                    // mDisableMonkeyClick.
                    mAlertDialog.dismiss();
                }
            });

            mAlertDialog = builder.create();

            mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDisableMonkeyClick = false;
                    dialog.dismiss();
                }
            });
        }

        mAlertDialog.show();
    }

    /**
     * Hide movement items dialog showing
     */
    public void hideCreditCardChooser() {
        // Does nothing if the chooser was never opened or is already hidden, so it can be called
        // at any time.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }
}
