/*
 * A radio button that takes its text colour, typeface and sp text size from a BSMStyle chosen by a
 * layout attribute. Once a click listener is registered, it acts as a one-shot action button:
 * every check is undone at once and reported as a click instead.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMStyle;

public class BSMRadioButtonComponent extends AppCompatRadioButton implements CompoundButton.OnCheckedChangeListener {
    /**
     * Style id used when index 3 of the obtained attributes holds no value.
     */
    private static final int DEFAULT_TEXT_TYPE = BSMStyle.P1.getId();

    private BSMStyle mStyle;

    private View.OnClickListener mOnClickListener;

    public BSMRadioButtonComponent(Context context) {
        super(context);
        init(null);
    }

    public BSMRadioButtonComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BSMRadioButtonComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    //********************************************************************************************************************************
    //* INIT
    //********************************************************************************************************************************

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BSMComponent, 0, 0);

        try {
            // Index 3 of the BSMComponent styleable holds the style id, and BSMStyle.getStyle maps
            // it to the style whose colour, font and size loadData applies. The array is recycled
            // in finally, so it is released even if the lookup throws.
            mStyle = BSMStyle.getStyle(a.getInteger(3, DEFAULT_TEXT_TYPE));
        } finally {
            a.recycle();
        }
        loadData();
    }

    //********************************************************************************************************************************
    //* LOAD DATA
    //********************************************************************************************************************************

    private void loadData() {
        this.setTextColor(mStyle.getColor());
        this.setTypeface(mStyle.getFont());
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, mStyle.getTextSize());
    }

    /**
     * Only a change to checked is acted on. setChecked(false) fires this callback again with
     * false, which the test ignores, so the button is back to unchecked before the listener runs.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            setChecked(false);
            mOnClickListener.onClick(compoundButton);
        }
    }

    /**
     * Until this is called, no checked-change listener is attached and the button checks like a
     * plain radio button. Afterwards, each check calls onClick on the given listener with this
     * button.
     */
    public void setClickListenerRadioButton(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        setOnCheckedChangeListener(this);
    }
}
