/*
 * Builds a grid of numbered key cells from a list of code strings. init reads an optional fixed
 * key count and binds the container, but builds no cells. The grid appears only when
 * setupKeyValues is called with the codes and a column limit. Each call clears the container,
 * stores the list and picks the column and key counts, then loadViews inflates one item per key
 * into vertical column layouts, filled top to bottom and then left to right. setupKeyCodeValues
 * writes each cell's number and its code from the stored list.
 */
package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;

public class IDKVirtualSecondKeyCardComponent extends IDKComponent {

    /**
     * Column limits a caller may pass to setupKeyValues; passing -1 there selects
     * MAX_COLUMNS_PHONE.
     */
    public static final int MAX_COLUMNS_TABLET = 5;
    public static final int MAX_COLUMNS_PHONE = 4;
    public static final int MAX_COLUMNS_XMALL_PHONE = 3;
    private int MAX_COLUMNS = MAX_COLUMNS_PHONE;
    private LinearLayout mVirtualSKCardContainer;
    private ArrayList<String> mSecondkeyCodes;
    /**
     * Number of cells loadViews builds; it stays -1 until the attribute or setupKeyValues sets it.
     */
    private int mKeyCount = -1;
    /**
     * Count read from the layout attribute, or -1 when none was set.
     */
    private int mConfiguredKeyCount = -1;
    private static final int VIEW_ID = R.layout.component_virtual_second_key_card;

    public IDKVirtualSecondKeyCardComponent(Context context) {
        super(context);
        init(context, null);
    }

    public IDKVirtualSecondKeyCardComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Initialize within constructor
     */
    private void init(Context context, AttributeSet attrs) {

        loadView(context, VIEW_ID);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IDKComponent, 0, 0);

        try {
            // Both fields start from the attribute, so mConfiguredKeyCount still holds it after
            // setupKeyValues changes mKeyCount.
            mKeyCount = a.getInteger(R.styleable.IDKComponent_idk_virtual_sk_card_key_count, -1);
            mConfiguredKeyCount = mKeyCount;
        } finally {
            a.recycle();
        }

        this.findViews();

    }

    /**
     * Find all needed views
     */
    private void findViews() {
        mVirtualSKCardContainer = findViewById(R.id.component_virtual_second_key_card_ll);
    }


    /**
     * Setup key values
     */
    public void setupKeyValues(Context context, ArrayList<String> secondKeyCodes, int maxColumns) {

        // Clearing first makes each call rebuild the grid instead of appending to the earlier one.
        cleanSecondKeyCodes();
        mSecondkeyCodes = secondKeyCodes;
        if (maxColumns == -1) {
            MAX_COLUMNS = MAX_COLUMNS_PHONE;
        } else {
            MAX_COLUMNS = maxColumns;
        }
        // Without a configured count, each call takes the count from the list it is given.
        if(mConfiguredKeyCount == -1){
            // With a configured count, mKeyCount stays fixed and decides how many cells are built,
            // whatever the list size.
            mKeyCount = secondKeyCodes.size();
        }
        loadViews(context);
    }

    private void cleanSecondKeyCodes() {
        mVirtualSKCardContainer.removeAllViews();
    }

    public String getSecondKeyCode(int position) {
        // Indexes the list last given to setupKeyValues; setupKeyCodeValues calls it once per
        // cell.
        return mSecondkeyCodes.get(position);
    }

    /**
     * Dynamiccaly load views for second key component
     */
    private void loadViews(Context cnt) {

        int columnNum = MAX_COLUMNS;
        // Example: 10 keys and 4 columns give ceil(10 / 4) = 3 rows, and the columns hold keys 1
        // to 3, 4 to 6, 7 to 9 and 10. With 0 keys rowNum is 0, and empty column layouts are still
        // added.
        int rowNum = (int) Math.ceil((double) mKeyCount / (double) columnNum);

        int keyCount = 0;
        LayoutInflater inflater = LayoutInflater.from(cnt);
        View itemView;
        for (int i = 0; i < columnNum; i++) {
            LinearLayout columnLayout = new LinearLayout(cnt);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            for (int j = 0; j < rowNum; j++) {
                itemView = inflater.inflate(R.layout.component_virtual_second_key_card_item, mVirtualSKCardContainer, false);
                // Even rows get light grey and odd rows white, so the stripes line up across
                // columns.
                int color = j % 2 == 0 ? R.color.idk_light_grey : R.color.idk_white;
                // Once every key is placed, the remaining slots in the last columns stay empty;
                // the item is inflated but not added.
                if (keyCount < mKeyCount) {
                    setupKeyCodeValues(itemView, keyCount, color);
                    columnLayout.addView(itemView);
                    keyCount = keyCount + 1;
                }
            }
            mVirtualSKCardContainer.addView(columnLayout);
        }
    }

    public int getMaxColumns() {
        return MAX_COLUMNS;
    }

    /**
     * Sets two key code values
     *
     * @param viewToFind      - view to find subviews
     * @param keyCodePosition - key code position
     * @param background      - background
     */
    private void setupKeyCodeValues(View viewToFind, int keyCodePosition, int background) {
        TextView keyTextView = (TextView) viewToFind.findViewById(R.id.component_virtual_second_key_card_item_key);
        TextView codeTextView = (TextView) viewToFind.findViewById(R.id.component_virtual_second_key_card_item_code);

        if (keyTextView != null) {
            // Positions are 0-based and shown 1-based: position 0 shows 1, and position 9 shows 10
            // and takes the plain branch.
            String keyValue = String.valueOf(keyCodePosition + 1);
            if (keyValue.length() == 1) {
                // Decode the one-character prefix placed before single-digit keys
                short seed = (short) (XorShiftRandom.nextInt() ^ 0xb13);
                short offset = (short) (XorShiftRandom.nextInt() ^ 0xd3d);
                int[] codePoints = new int["\u0010".length()];
                CharCursor cursor = new CharCursor("\u0010");
                int index = 0;
                while (cursor.hasNext()) {
                    int current = cursor.next();
                    Codec codec = Codec.forChar(current);
                    // Each character of the literal is mapped through its Codec, with the seed,
                    // the offset and its index added to its value.
                    codePoints[index] = codec.fromValue(seed + index + codec.toValue(current) + offset);
                    index++;
                }
                // The prefix has as many characters as the literal, one, so the result is two
                // characters long, which the spans below rely on.
                keyValue = new String(codePoints, 0, index) + keyValue;
                Spannable keyValueSpannable = new SpannableString(keyValue);
                int colorTheme = getResources().getColor(R.color.idk_theme_color);
                // Character 0, the prefix, takes the theme color and character 1, the digit, takes
                // white.
                keyValueSpannable.setSpan(new ForegroundColorSpan(colorTheme), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int colorWhite = getResources().getColor(R.color.idk_white);
                keyValueSpannable.setSpan(new ForegroundColorSpan(colorWhite), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                keyTextView.setText(keyValueSpannable);
            } else {
                keyTextView.setText(keyValue);
            }
        }
        if (codeTextView != null) {
            codeTextView.setText(getSecondKeyCode(keyCodePosition));
            // The stripe color goes on the code text view only, not on the key view.
            codeTextView.setBackgroundResource(background);
        }
    }

    /**
     * Get second key values
     */
    public ArrayList<String> getSecondKeyValues() {
        // Returns the list given to setupKeyValues itself; cells already built are not redrawn if
        // it changes.
        return mSecondkeyCodes;
    }

    @Override
    public String getText() {
        // The card has no single text value; its codes come from getSecondKeyValues or
        // getSecondKeyCode.
        return "";
    }

}
