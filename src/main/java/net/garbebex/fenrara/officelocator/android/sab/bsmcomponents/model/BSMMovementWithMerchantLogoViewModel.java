package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMAmount;

/**
 * A two-line movement with the URL of its merchant's logo.
 */
public class BSMMovementWithMerchantLogoViewModel extends BSMInfoDetailDoubleLineWithCoachMarkViewModel {

    private final String mMerchantLogoUrl;

    public BSMMovementWithMerchantLogoViewModel(String titleLeft, BSMAmount amount, BSMAmount balance, String merchantLogoUrl) {
        super(titleLeft, amount, balance);
        mMerchantLogoUrl = merchantLogoUrl;
    }

    @Override
    public int getId() {
        return R.id.bsm_recyclerview_movement_with_merchant_logo_component_idc;
    }

    public String getMerchantLogoUrl() {
        return mMerchantLogoUrl;
    }
}
