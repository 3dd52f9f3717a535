/*
 * Binds one account-movement row. It sizes the merchant logo for narrow screens, then picks the
 * logo from one of three sources: the cache instance returned by
 * MerchantLogosCacheManager.getInstance(), a default drawable built from the title, or a Picasso
 * load of the model's URL. It then copies the texts, amounts and coach-mark state into the
 * component and chooses colours by testing the start of the amount and balance strings. Logos are
 * keyed by getTitleLeft(), so rows with the same title share one cached drawable. Both a finished
 * load and a failed one leave a drawable cached under that title.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.integrity.Codec;
import app.integrity.CharCursor;
import app.integrity.KeySchedule;
import app.integrity.KeySeed;
import app.integrity.TextDecoder;

import net.garbebex.fenrara.officelocator.android.sab.CustomPicasso;
import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMMovementWithMerchantLogoComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMMovementWithMerchantLogoViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMStringUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.MerchantLogosCacheManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.utils.DefaultMerchantLogoDrawable;
import net.garbebex.fenrara.officelocator.android.sab.utils.DisplayUtils;
import net.garbebex.fenrara.officelocator.android.sab.utils.PicassoCircleTransform;

public class BSMMovementWithMerchantLogoViewHolder extends BSMRecyclerViewHolder  {
    /**
     * Side length in dp used for the logo when isLowResolution is true; DisplayUtils.pixelsFromDP
     * turns it into pixels for the layout params.
     */
    public static final int MIN_DP = 32;
    /**
     * Width in pixels at or below which a display counts as low resolution: 720 px wide gives
     * true, 750 gives true, 1080 gives false.
     */
    private static final int SMALL_SCREEN_RES = 750;
    /**
     * Pixel width and height that Picasso resizes the logo to before the circle transform is
     * applied.
     */
    private static final int MAX_SIZE = 160;
    private MerchantLogosCacheManager logosCacheManager;
    public BSMMovementWithMerchantLogoComponent movementWithMerchantLogoComponent;
    /**
     * Copied from the model on every bind so that code holding this holder can read it later.
     */
    public boolean isHasDocument;

    /**
     * The component is looked up by id after ButterKnife.inject, and the logo cache instance is
     * taken once per holder.
     */
    public BSMMovementWithMerchantLogoViewHolder(View itemView) {
        super(itemView);
        logosCacheManager = MerchantLogosCacheManager.getInstance();
        ButterKnife.inject(this, itemView);
        movementWithMerchantLogoComponent = (BSMMovementWithMerchantLogoComponent) itemView.findViewById(R.id.bsm_recyclerview_movement_with_merchant_logo_component_idc);
    }

    @Override
    public void bindModel(Object viewModel) {
        // The cast throws ClassCastException if the adapter passes any other model type to this
        // holder.
        final BSMMovementWithMerchantLogoViewModel model = (BSMMovementWithMerchantLogoViewModel) viewModel;
        Context context = movementWithMerchantLogoComponent.getContext();

        //adjust merchant icon wrt to screen resolution
        if (isLowResolution(context)) {
            // The existing layout params are edited in place, and requestLayout makes the new size
            // take effect. Only the shrink is ever applied here; the size is not set back for
            // wider screens.
            ViewGroup.LayoutParams params = movementWithMerchantLogoComponent.getMerchantLogo().getLayoutParams();
            params.height = DisplayUtils.pixelsFromDP(context, MIN_DP);
            params.width  = DisplayUtils.pixelsFromDP(context, MIN_DP);
            movementWithMerchantLogoComponent.getMerchantLogo().requestLayout();
        }

        // The left title doubles as the logo cache key in every branch below and in the Picasso
        // callbacks.
        String title = model.getTitleLeft();

        // There are three cases. A blank URL with no cached logo gets a default drawable, which is
        // made and cached. A cached logo is reused even when a URL is present. Any other case,
        // meaning a non-blank URL with nothing cached, starts a network load.
        if (BSMStringUtils.isBlank(model.getMerchantLogoUrl()) && !logosCacheManager.logoAlreadyExists(title)) {
            createAndSaveDefaultLogo(title);

        } else if (logosCacheManager.logoAlreadyExists(title)) {
            movementWithMerchantLogoComponent.setMerchantLogoDrawable(logosCacheManager.getMerchantLogo(title));
        } else {
            fetchMerchantLogo(model);
        }
        isHasDocument = model.isHasDocument();

        movementWithMerchantLogoComponent.setTitleLeft(model.getTitleLeft());
        // The amount's value, currency and currency symbol, and the balance's value and currency,
        // go to separate setters. The amount currency is passed both as currency and as symbol.
        movementWithMerchantLogoComponent.setTitleRight(model.getAmount().getValue());
        movementWithMerchantLogoComponent.setCurrency(model.getAmount().getCurrency());
        movementWithMerchantLogoComponent.setBalCurrency(model.getBalance().getCurrency());
        movementWithMerchantLogoComponent.setBalance(model.getBalance().getValue());
        movementWithMerchantLogoComponent.setOriginAmountOrCommission(model.getOriginAmountOrCommission());
        movementWithMerchantLogoComponent.setOriginAmountOrCommissionAmount(model.getOriginAmountOrCommissionAmount());
        movementWithMerchantLogoComponent.setCurrencySymbol(model.getAmount().getCurrency());
        movementWithMerchantLogoComponent.setSubtitleLeft(model.getSubtitleLeft());
        movementWithMerchantLogoComponent.setSecondSubtitleLeft(model.getSecondSubtitleLeft());
        movementWithMerchantLogoComponent.setSubtitleRight(model.getSubtitleRight());
        movementWithMerchantLogoComponent.setImage(model.getImage());


        // The coach mark is shown or hidden on every bind, so a recycled row never keeps the
        // previous model's state.
        if(model.isHasCoachMark()){
            movementWithMerchantLogoComponent.showCoachMark();
        }
        else{
            movementWithMerchantLogoComponent.hideCoachMark();
        }

        // The amount's string form is tested against a one-character prefix decoded with a key
        // derived from KeySchedule.get(). A match gives black text; anything else gives green.
        if ((model.getAmount().toString().startsWith(TextDecoder.decode("\u0019", (short) (KeySchedule.get() ^ 0xffffa46a))))) {
            movementWithMerchantLogoComponent.setColor(R.color.bsm_black_clr);
        } else {
            movementWithMerchantLogoComponent.setColor(R.color.bsm_green_clr);
        }

        // The balance's string form is tested below against a prefix that the loop builds. A match
        // gives the red account colour; anything else gives gray.
        String balance = model.getBalance().toString();
        // prefix literal decoded at runtime
        short key1 = (short) (KeySeed.get() ^ 0x7122);
        short key2 = (short) (KeySeed.get() ^ 0xb5c);
        int[] codes = new int["4".length()];
        CharCursor cursor = new CharCursor("4");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Codec codec = Codec.forChar(ch);
            // Each character's codec value is reduced by key1 plus its index and by key2, then
            // mapped back through the same Codec.
            codes[length] = codec.fromValue(codec.toValue(ch) - (key1 + length) - key2);
            length++;
        }
        if(balance.startsWith(new String(codes, 0, length))){
            movementWithMerchantLogoComponent.setBalColor(R.color.bsm_red_account);
        }
        else{
            movementWithMerchantLogoComponent.setBalColor(R.color.text_gray);
        }
        // The subtitle-right colour is changed only when the model asks for split colouring; this
        // branch has no else.
        if(model.isHasColorSplitText()){
            movementWithMerchantLogoComponent.setSubtitleRightColor(R.color.account_movement_split_color);
        }

    }

    @Override
    public View getComponent() {
        return movementWithMerchantLogoComponent;
    }

    /**
     * Builds a Picasso instance through CustomPicasso on each call. It loads the URL, resizes it
     * to a MAX_SIZE square, crops it to a circle and shows a title-based default drawable while
     * loading. The callbacks fire later, once the image view has been filled or the load has
     * failed.
     */
    private void fetchMerchantLogo(final BSMMovementWithMerchantLogoViewModel viewModel) {

        Context context = movementWithMerchantLogoComponent.getContext();
        CustomPicasso customPicasso = new CustomPicasso(context);
        Picasso picasso = customPicasso.getInstance(context);
        picasso.load(viewModel.getMerchantLogoUrl())
                .resize(MAX_SIZE,MAX_SIZE)
                .transform(new PicassoCircleTransform())
                .placeholder(new DefaultMerchantLogoDrawable(viewModel.getTitleLeft()))
                .into(movementWithMerchantLogoComponent.getMerchantLogo(), new Callback() {

                    @Override
                    public void onSuccess() {
                        // Caches the drawable the component shows after the load, under the
                        // model's title, so that later binds for that title can take the cache
                        // branch.
                        logosCacheManager.addNewLogo(viewModel.getTitleLeft(), movementWithMerchantLogoComponent.getMerchantLogoDrawable());
                    }

                    @Override
                    public void onError() {
                        // On failure, the default drawable replaces the image and is cached under
                        // the same title.
                        createAndSaveDefaultLogo(viewModel.getTitleLeft());
                    }
                });
    }

    /**
     * Puts a DefaultMerchantLogoDrawable built from the title into the logo view and stores that
     * same instance in the cache.
     */
    private void createAndSaveDefaultLogo(final String title) {
        DefaultMerchantLogoDrawable defaultMerchantLogoDrawable = new DefaultMerchantLogoDrawable(title);
        movementWithMerchantLogoComponent.setMerchantLogoDrawable(defaultMerchantLogoDrawable);
        logosCacheManager.addNewLogo(title, defaultMerchantLogoDrawable);
    }

    /**
     * Builds a system service name with the loop below and casts the service to WindowManager. It
     * then reads the default display's metrics and compares widthPixels with SMALL_SCREEN_RES,
     * inclusive.
     */
    public static boolean isLowResolution(Context c) {
        // service name decoded at runtime
        short key1 = (short) (KeySeed.get() ^ 0x6426);
        short key2 = (short) (KeySeed.get() ^ 0x36ba);
        int[] codes = new int["o`dYcj".length()];
        CharCursor cursor = new CharCursor("o`dYcj");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Codec codec = Codec.forChar(ch);
            // Each character's codec value is increased by key1, its index and key2, then mapped
            // back through the same Codec.
            codes[length] = codec.fromValue(key1 + length + codec.toValue(ch) + key2);
            length++;
        }
        Display display = ((WindowManager) c.getSystemService(new String(codes, 0, length))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels <= SMALL_SCREEN_RES;
    }


}
