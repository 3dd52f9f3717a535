package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A person's initials in a circle.
 */
public class BSMCircleInitials extends AppCompatTextView {

    public BSMCircleInitials(Context context) {
        this(context, null);
    }

    public BSMCircleInitials(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setInitials(String initials) {
        setText(initials);
    }

    public void setCircleBackground(Drawable background) {
        setBackground(background);
    }

    public void setTextStyle(Typeface typeface, int textSizeSp, int textColor) {
        setTypeface(typeface);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        setTextColor(textColor);
    }
}
