package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A radio button beside a grid of two columns filled by an adapter; the whole row is the choice.
 */
public class BSMTwoColumnRadioButtonComponent extends LinearLayout {

    private final RadioButton mRadioButton;
    private final RecyclerView mColumns;

    public BSMTwoColumnRadioButtonComponent(Context context) {
        this(context, null);
    }

    public BSMTwoColumnRadioButtonComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadioButton = new RadioButton(context);
        mRadioButton.setClickable(false);
        addView(mRadioButton);
        mColumns = new RecyclerView(context);
        mColumns.setLayoutManager(new GridLayoutManager(context, 2));
        mColumns.setNestedScrollingEnabled(false);
        addView(mColumns, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mColumns.setAdapter(adapter);
    }

    public void setChecked(boolean checked) {
        mRadioButton.setChecked(checked);
    }
}
