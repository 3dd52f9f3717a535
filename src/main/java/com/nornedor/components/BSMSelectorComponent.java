/*
 * Shows a single-choice selector: a tappable row displays the chosen item's text, and tapping it
 * opens an AlertDialog of radio items built from a list of BSMSelectableItem. Two positions track
 * the choice. mSelectedItemPosition is the committed one, and mProvisionalSelectedItemPosition
 * follows taps inside the open dialog. OK copies the provisional value into the committed one and
 * notifies the listener, while Cancel and dismissal copy the committed value back. Set the list
 * through setSelectableItems before the dialog opens, because that call also rebuilds the cached
 * labels the dialog shows; the selection and list are saved in a Bundle that wraps the parent's
 * state.
 */
package com.nornedor.components;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.bancsabadell.iconfont.FontIconDrawable;
import com.nornedor.FontManager;
import com.nornedor.components.selector.BSMSelectableItem;

import java.util.ArrayList;
import java.util.List;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;

/**
 * Acts as both the row's click listener, which opens the dialog, and the dialog's dismiss
 * listener, which resets the provisional choice and the underline colour.
 */
public class BSMSelectorComponent extends IDKComponent implements View.OnClickListener, DialogInterface.OnDismissListener {

	private static final String CURRENT_SELECTION = "";
	private static final String CURRENT_LIST = "";
	private String                       mTitleAlertDialog;
	private RelativeLayout               mContainer;
	private TextView                     mText;
	private ImageView                    mIcon;
	/**
	 * Committed index into mItems. It starts at 0, so getSelectedItem returns the first item
	 * before anything is loaded; a negative value means nothing is shown.
	 */
	private int                          mSelectedItemPosition          = 0;
	/**
	 * Index checked in the open dialog; -1 leaves no radio item checked. It equals
	 * mSelectedItemPosition whenever no dialog is open.
	 */
	private int                          mProvisionalSelectedItemPosition = -1;
	public ArrayList<BSMSelectableItem>  mItems                         = new ArrayList<BSMSelectableItem>();
	private OnSelectionChangeListener    mSelectValueListener;
	private View                         underline;
	/**
	 * Labels built by buildItems for the dialog. Only setSelectableItems refreshes them, so
	 * changing the public mItems directly leaves the dialog showing the old labels.
	 */
	private CharSequence[]               mItemsStrings;
	private TextView                     warningText;

	public BSMSelectorComponent(Context context) {
		super(context);
		init(context);
	}

	public BSMSelectorComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BSMSelectorComponent(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Inflates the layout and caches the child views. The container's click listener is what opens
	 * the dialog, and the warning label is styled red once here.
	 */
	private void init(Context context) {
		loadView(context, R.layout.bsmselector_component);
		mText = (TextView) findViewById(R.id.component_selector_text);
		mText.setTypeface(FontManager.getRobotoRegular());
		mIcon = (ImageView) findViewById(R.id.component_selector_arrow);
		underline = findViewById(R.id.underline);
		warningText = (TextView) findViewById(R.id.selector_dialog_warning);
		warningText.setTypeface(FontManager.getRobotoRegular());
		warningText.setTextColor(getResources().getColor(R.color.bsm_red_tomato));
		mContainer = (RelativeLayout) findViewById(R.id.component_selector_container);
		mContainer.setOnClickListener(this);
	}

	/**
	 * @return The Selected Item.
	 */
	public BSMSelectableItem getSelectedItem() {
		// A non-negative position must lie inside mItems or get throws; after clear() the position
		// is -1 and null is returned.
		return mSelectedItemPosition >= 0 ? mItems.get(mSelectedItemPosition) : null;
	}

	/**
	 * Loads the item at the specified position to the component
	 * 
	 * @param position
	 *            The position of the item to load.
	 */
	public void setSelectedItem(int position) {
		loadItem(position);
		// Reports through onSelectionChange rather than onSetSelectorItemAt, and needs a listener
		// to be set first.
		mSelectValueListener.onSelectionChange(position);
	}

	/**
	 * Sets the OnSelectionChangeListener
	 * 
	 * @param onSelectValueListener
	 */
	public void setOnSelectValueListener(OnSelectionChangeListener onSelectValueListener) {
		mSelectValueListener = onSelectValueListener;
	}

	public void setTitleAlertDialog(String title) {
		mTitleAlertDialog = title;
	}

	public void clear() {
		// Emptying the list first makes the arrow logic see size zero, so the arrow stays visible;
		// loadItem(-1) then blanks the text and sets both positions to -1.
		setSelectableItems(new ArrayList<BSMSelectableItem>());
		loadItem(-1);
	}

	/**
	 * Mount the array of String to show in dialog.
	 * 
	 * @return The array of String.
	 */
	private CharSequence[] buildItems() {
		int position = 0;
		CharSequence[] items = new CharSequence[mItems.size()];
		// Copies the items' text in list order, so dialog index i is mItems index i, which both
		// position fields depend on.
		for (BSMSelectableItem bsmSelectableItem : mItems) {
			items[position] = bsmSelectableItem.getItemText();
			position++;
		}
		return items;
	}

	/**
	 * Sets the list of elements for the selector. Also checks the size to show or hide the arrow of the component.
	 * 
	 * @param sItems
	 *            The list of elements to add.
	 */
	public void setSelectableItems(ArrayList<BSMSelectableItem> sItems) {
		mItems = sItems;
		mItemsStrings = buildItems();
		if (mItems != null) {
			setPickerArrowVisibilityOnElementsSize(mItems.size());
		}

	}

	/**
	 * Check size to show or hide the arrow.
	 * 
	 * @param length
	 *            Size of the list of selectableItems.
	 */
	public void setPickerArrowVisibilityOnElementsSize(int length) {
		// Exactly one item makes the selector static: the arrow is hidden (INVISIBLE keeps its
		// space) and clicks are disabled. Zero or several items leave it clickable.
		if (length == 1) {
			findViewById(R.id.component_selector_arrow).setVisibility(View.INVISIBLE);
			mContainer.setClickable(false);
		} else {
			findViewById(R.id.component_selector_arrow).setVisibility(View.VISIBLE);
			mContainer.setClickable(true);
		}
	}

	/**
	 * Loads the item at the specified position to the component
	 * 
	 * @param position
	 *            The position of the item to load; a negative position clears the text.
	 */
	public void loadItem(int position) {
		// Sets both positions together so the next dialog opens with this item checked; no
		// listener is called here.
		mProvisionalSelectedItemPosition = position;
		mSelectedItemPosition = position;
		mText.setText(position >= 0 ? mItems.get(position).getItemText() : null);
	}

	/**
	 * Loads the corresponding icon.
	 * 
	 * @param context
	 *            The activity context.
	 * @param idRes
	 *            Icon resource identification.
	 */
	public void setIcon(Context context, int idRes) {
		mIcon.setImageDrawable(FontIconDrawable.inflate(context, idRes));
	}

	/**
	 * Get the selectableItem in the position passed by parameter.
	 * 
	 * @param position
	 *            The position of the item to load.
	 * 
	 * @return The BSMSelectableItem on this index.
	 */
	public BSMSelectableItem getItem(int position) {
		return mItems.get(position);
	}

	/**
	 * Gets the items loaded to the component.
	 * 
	 * @return The items list.
	 */
	public List<BSMSelectableItem> getItems() {
		return mItems;
	}

	@Override
	public String getText() {
		// Uses the provisional position. This differs from the shown selection only while the
		// dialog is open with a tapped but unconfirmed choice.
		return mProvisionalSelectedItemPosition >= 0 ? mItems.get(mProvisionalSelectedItemPosition).getItemText() : null;
	}
	
	public void setText(String newText){
		this.mText.setText(newText);
	}
	


	public void setUnderlineColor(int color) {
		underline.setBackgroundColor(color);
	}

	@Override
	public void onClick(View v) {
		// Each tap builds a new dialog, and the single-choice list starts checked at the
		// provisional position.
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.RadioDialogTheme);
		builder.setTitle(mTitleAlertDialog);
		builder.setPositiveButton(getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Commits the tapped index, or the index the dialog opened with if nothing was
				// tapped, which may be -1.
				mSelectedItemPosition = mProvisionalSelectedItemPosition;
				mSelectValueListener.onSetSelectorItemAt(mSelectedItemPosition);
			}
		});
		builder.setNegativeButton(getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Discards the tapped choice; onDismiss then resets it again.
				mProvisionalSelectedItemPosition = mSelectedItemPosition;
			}
		});
		builder.setSingleChoiceItems(mItemsStrings, mProvisionalSelectedItemPosition, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only records the tap; the row text does not change, even after OK.
				mProvisionalSelectedItemPosition = which;
			}
		});
		builder.setOnDismissListener(this);
		builder.create().show();
		// Highlights the underline in the theme colour while the dialog is open; onDismiss
		// restores black.
		setUnderlineColor(ResourcesCompat.getColor(getResources(), R.color.idk_theme_color, null));
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Runs after OK and Cancel as well. After OK both positions already match, so only a back
		// press or outside touch actually discards a tap here.
		mProvisionalSelectedItemPosition = mSelectedItemPosition;
		setUnderlineColor(ResourcesCompat.getColor(getResources(), R.color.idk_black, null));
	}

	public interface OnSelectionChangeListener {

		/**
		 * This callback will be invoked after a new element was set on the principal view.
		 * 
		 * @param position
		 *            The position of selected item.
		 */
		public void onSelectionChange(int position);

		/**
		 * This callback will be invoked after a new element was confirmed in the selection dialog.
		 * 
		 * @param position
		 *            The position of selected item.
		 */
		public void onSetSelectorItemAt(int position);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// Stores the parent state, the committed position and the item list under three keys. Each
		// key is built at runtime from a CharCursor pass through Codec, using shorts from the
		// integrity helpers. The keys built in onRestoreInstanceState must yield the same strings,
		// or the restore finds nothing under them.
		Bundle bundle = new Bundle();

		short stateKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x4e4f);
		int[] stateCodes = new int["".length()];
		CharCursor stateCursor = new CharCursor("");
		int stateLength = 0;
		while (stateCursor.hasNext()) {
			int c = stateCursor.nextChar();
			Codec codec = Codec.of(c);
			stateCodes[stateLength] = codec.fromCode(codec.toCode(c) - (stateKey + stateLength));
			stateLength++;
		}
		bundle.putParcelable(new String(stateCodes, 0, stateLength), super.onSaveInstanceState());

		short selectionKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x338a);
		short selectionShift = (short) (SplitMixRandom.nextCachedInt() ^ 0x6e09);
		int[] selectionCodes = new int["".length()];
		CharCursor selectionCursor = new CharCursor("");
		int selectionLength = 0;
		while (selectionCursor.hasNext()) {
			int c = selectionCursor.nextChar();
			Codec codec = Codec.of(c);
			selectionCodes[selectionLength] = codec.fromCode(codec.toCode(c) - (selectionKey + selectionLength) - selectionShift);
			selectionLength++;
		}
		// Only the committed position is saved; a tap that was not confirmed in an open dialog is
		// lost.
		bundle.putInt(new String(selectionCodes, 0, selectionLength), mSelectedItemPosition);

		short listKey = (short) (RandomMixer.nextMixed() ^ 0xffff81e2);
		short listShift = (short) (RandomMixer.nextMixed() ^ 0xffff9e8f);
		int[] listCodes = new int["".length()];
		CharCursor listCursor = new CharCursor("");
		int listLength = 0;
		while (listCursor.hasNext()) {
			int c = listCursor.nextChar();
			Codec codec = Codec.of(c);
			listCodes[listLength] = codec.fromCode(listKey + listLength + codec.toCode(c) - listShift);
			listLength++;
		}
		// putParcelableArrayList requires the items to be Parcelable.
		bundle.putParcelableArrayList(new String(listCodes, 0, listLength), mItems);

		return bundle;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// State that is not a Bundle goes to the parent unchanged.
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;

			short listKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x1402);
			int[] listCodes = new int["".length()];
			CharCursor listCursor = new CharCursor("");
			int listLength = 0;
			while (listCursor.hasNext()) {
				int c = listCursor.nextChar();
				Codec codec = Codec.of(c);
				listCodes[listLength] = codec.fromCode(listKey + listKey + listLength + codec.toCode(c));
				listLength++;
			}
			// The list is restored before loadItem, because loadItem reads the item text at the
			// restored position.
			mItems = bundle.getParcelableArrayList(new String(listCodes, 0, listLength));
			loadItem(bundle.getInt(PayloadLoader.decodeLabel("",
					(short) (XorShiftRandom.nextInt() ^ 0x3dce))));

			short stateKey = (short) (KeySchedule.nextKey() ^ 0xffffc567);
			short stateShift = (short) (KeySchedule.nextKey() ^ 0xffff8df0);
			int[] stateCodes = new int["".length()];
			CharCursor stateCursor = new CharCursor("");
			int stateLength = 0;
			while (stateCursor.hasNext()) {
				int c = stateCursor.nextChar();
				Codec codec = Codec.of(c);
				stateCodes[stateLength] = codec.fromCode(stateKey + stateLength + codec.toCode(c) + stateShift);
				stateLength++;
			}
			// Unwraps the parent's own state, so super receives what it saved rather than this
			// Bundle.
			state = bundle.getParcelable(new String(stateCodes, 0, stateLength));
		}
		super.onRestoreInstanceState(state);
	}
	
	public TextView getWarning() {
		return warningText;
	}

	/**
	 * Shows the text; resetWarning hides it with GONE, so the layout collapses again.
	 */
	public void setWarning(String warning) {
		warningText.setText(warning);
		warningText.setVisibility(View.VISIBLE);
	}
	
	public boolean isWarningShown() {
		return warningText.getVisibility() == View.VISIBLE;
	}
	
	public void resetWarning() {
		warningText.setVisibility(View.GONE);
	}

}
