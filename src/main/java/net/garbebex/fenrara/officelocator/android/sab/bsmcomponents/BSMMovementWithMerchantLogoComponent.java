package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A two-line movement row with the merchant's logo before it.
 */
public class BSMMovementWithMerchantLogoComponent extends BSMInfoDetailDoubleLineCoachMarkComponent {

    private final ImageView mMerchantLogo;

    public BSMMovementWithMerchantLogoComponent(Context context) {
        this(context, null);
    }

    public BSMMovementWithMerchantLogoComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMerchantLogo = new ImageView(context);
        addView(mMerchantLogo, 1);
    }

    public ImageView getMerchantLogo() {
        return mMerchantLogo;
    }

    public Drawable getMerchantLogoDrawable() {
        return mMerchantLogo.getDrawable();
    }

    public void setMerchantLogoDrawable(Drawable drawable) {
        mMerchantLogo.setImageDrawable(drawable);
    }
}
