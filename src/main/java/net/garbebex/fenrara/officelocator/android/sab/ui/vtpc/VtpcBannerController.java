/*
 * Controls a notification banner placed above a container view, in one of two layouts. The
 * second-key layout shows a code with separators between its characters, which can be long-pressed
 * and dragged onto a key-entry component or a web view. The offline layout hands out locally
 * stored codes one at a time. The constructor binds only the views of the chosen layout, so calls
 * meant for the other layout meet unset fields. Show and hide animate one float property of the
 * banner between minus its measured height and zero; when the height is not yet known they first
 * wait for a global layout pass to measure it. mBannerHeight, the banner's visibility and the
 * container's saved height are shared by the show, hide and container-adjust paths.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.vtpc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.res.Resources;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornedor.components.IDKKeyComponent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.integrity.SplitMixRandom;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.app.BrandManager;
import net.garbebex.fenrara.officelocator.android.sab.app.SabApplication;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.utils.DrawableResManager;
import net.garbebex.fenrara.officelocator.android.sab.utils.SabPreferences;

import org.apache.cordova.engine.SystemWebView;

/**
 * Controlador de los comportamientos de los VTPC Banner.
 */
public class VtpcBannerController {

    /**
     * Assigned once by the static initializer from a decoded value.
     */
    public static final String VTPC_CODE_SPACE;

    /**
     * Assigned once by the static initializer from a decoded value.
     */
    private static final String VTPC_BANNER_NUMBER_TAG;
    /**
     * Alpha the banner dims to at the start of a fade; FADE_OUT_BANNER_ANIMATION (1) is the alpha
     * it returns to afterwards.
     */
    private static final float FADE_IN_BANNER_ANIMATION = 0.5f;
    private static final float FADE_OUT_BANNER_ANIMATION = 1f;

    private static final int BANNER_PAINT_FLAGS_NONE = 0;

    /**
     * Values for the constructor's bannerType; any value other than BANNER_SECOND_KEY binds the
     * offline layout.
     */
    public static final int BANNER_SECOND_KEY = 1;
    public static final int BANNER_OFFLINE = 2;
    /**
     * Milliseconds the show animation waits before it starts; the next constant is the duration in
     * milliseconds of both the show and the hide animations.
     */
    private static final int DELAY_TO_START_SHOW_BANNER_ANIMATION = 500;
    private static final int SHOW_BANNER_ANIMATION_DURATION = 300;

    /**
     * Alpha values applied to the background container's drawable: 0x00 is fully transparent and
     * 0x80 is 128 of 255, about half opacity.
     */
    public static final int ALPHA_UNHIGHLIGHTED = 0x00;
    public static final int ALPHA_HIGHLIGHTED = 0x80;

    static {
        // obfuscated constant values are decoded at class load
        VTPC_CODE_SPACE = AssetExtractor.decodeName("", (short) (RandomMixer.nextValue() ^ 0xffff86e0));
        VTPC_BANNER_NUMBER_TAG = ReflectiveLoader.decodeField("", (short) (KeySchedule.nextValue() ^ 0xfffff06d));
    }

    /**
     * Measured banner height in pixels, where 0 means not yet measured. Only the global-layout
     * listeners assign it. The offline show and hide entry points test this field, while
     * showBanner and hideBanner test the live view height instead.
     */
    private int mBannerHeight = 0;
    /**
     * The second-key views, from mBanner down to mBannerHelpText, are bound only by
     * findViewsSecondKeyBanner and stay null for an offline banner.
     */
    private View mBanner;
    private View mContainerView;
    private TextView mBannerTitle;
    private TextView mBannerDragInfoText;
    private TextView mBannerNumberText;
    private TextView mBannerSmsText;
    private TextView mBannerHelpText;

    /**
     * False unless the four-argument constructor sets it. When true, showing the banner shifts and
     * shrinks the container, and hiding it restores the container.
     */
    private boolean mShouldAdjustContainer;
    /**
     * Each setup call replaces these animators with new instances; they are kept only as the
     * latest ones built.
     */
    private ObjectAnimator mAnimationShowBanner;
    private ObjectAnimator mAnimationHideBanner;

    /**
     * Container height recorded by adjustContainerDown just before it shrinks the container;
     * adjustContainerUp writes back whatever this field holds.
     */
    private int mContainerHeightBeforeAdjustment;

    /**
     * The offline views, from mOfflineCloseIcon down to mOfflineNoCodes, are bound only by
     * findViewsOfflineBanner and stay null for a second-key banner.
     */
    private ImageView mOfflineCloseIcon;
    private ImageView mOfflineIcon;
    private TextView mOfflineTitle;
    private TextView mOfflineSubtitle;
    private TextView mOfflineOperatingBS;
    private LinearLayout mOfflineCodeContainer;
    private TextView mOfflineCodeTitle;
    private TextView mOfflineCodeNumber;
    private TextView mOfflineCodeOther;
    private TextView mOfflineHelp;
    private TextView mOfflineNoCodes;


    /**
     * Callback that renderVTPCSecondKeyBanner attaches to a tap on the help text.
     */
    public interface BannerHelpTextExpandable {
        void expandHelpText();
    }

    /**
     * Binds the views for bannerType. mShouldAdjustContainer keeps its default of false here, so
     * the container is never adjusted unless the other constructor is used.
     */
    public VtpcBannerController(View banner, View containerView, int bannerType) {
        mBanner = banner;
        mContainerView = containerView;
        switch (bannerType) {
            case BANNER_SECOND_KEY:
                findViewsSecondKeyBanner(containerView);
                break;

            case BANNER_OFFLINE:
                findViewsOfflineBanner();
                break;

            default:
                findViewsOfflineBanner();
                break;
        }
    }

    /**
     * Same as the three-argument constructor, and also enables the container shift and shrink that
     * accompany show and hide.
     */
    public VtpcBannerController(View banner, View containerView, int bannerType, boolean withAdjustContainer) {
        this(banner, containerView, bannerType);
        mShouldAdjustContainer = withAdjustContainer;
    }

    /**
     * Looks up only the second-key views inside mBanner and stores containerView again in the same
     * field the constructor set.
     */
    private void findViewsSecondKeyBanner(View containerView) {
        mBannerTitle = (TextView) mBanner.findViewById(R.id.view_banner_notification_title_tv);
        mBannerDragInfoText = (TextView) mBanner.findViewById(R.id.view_banner_drag_signature_code_info_tv);
        mBannerNumberText = (TextView) mBanner.findViewById(R.id.view_banner_notification_number_text_tv);
        mBannerSmsText = (TextView) mBanner.findViewById(R.id.view_banner_notification_sms_text_tv);
        mBannerHelpText = (TextView) mBanner.findViewById(R.id.view_banner_notification_help_text_tv);
        mContainerView = containerView;
    }

    /**
     * Configura la animación de desvanecimiento para el banner de SMS.
     *
     * @param smsTextVisibility         View.VISIBLE o View.GONE
     * @param isContactPhoneAvailable   indica si aparece o no el teléfono de soporte.
     * @param helpText  la info de ayuda a usar por defecto.
     */
    public void setupBannerSecondKeyAnimationFade(final int smsTextVisibility, final boolean isContactPhoneAvailable, final String helpText) {
        // Dims the banner to 0.5 alpha, swaps in the new help text and SMS visibility when the dim
        // finishes, then fades back to full alpha, so the text changes while the banner is dimmed.
        setupBannerAnimationFade(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                changeBannerHelpExtendedText(smsTextVisibility, isContactPhoneAvailable, helpText);
            }
        });
    }

    /**
     * Both steps use the banner's single property animator. The wrapper runs the caller's callback
     * first, then clears the listener before starting the fade-back. Without that clearing, the
     * end of the fade-back would call this wrapper again and restart the cycle.
     */
    private void setupBannerAnimationFade(final AnimatorListenerAdapter animatorListenerAdapter) {
        AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorListenerAdapter != null)
                    animatorListenerAdapter.onAnimationEnd(animation);
                mBanner.animate().alpha(FADE_OUT_BANNER_ANIMATION);
                mBanner.animate().setListener(null);
                mBanner.animate().start();
            }
        };
        mBanner.animate().alpha(FADE_IN_BANNER_ANIMATION).setListener(animatorListener);
        mBanner.animate().start();
    }

    /**
     * Cambia el texto de ayuda del segundo código de clave del banner de SMS y ajusta la visibilidad
     * del texto de SMS.
     *
     * @param smsTextVisibility {@code View.VISIBLE} o {@code View.GONE}
     * @param isContactPhoneAvailable indica si aparece o no el teléfono de soporte.
     * @param helpText  la info de ayuda a usar por defecto.
     */
    public void changeBannerHelpExtendedText(final int smsTextVisibility, final boolean isContactPhoneAvailable, final String helpText) {
        // In the phone branch the click listener set by renderVTPCSecondKeyBanner stays in place.
        // The plain-text branch resets the color to black and removes the listener, so the help
        // text stops responding to taps.
        Resources resource = mContainerView.getContext().getResources();
        if (isContactPhoneAvailable) {
            mBannerHelpText.setText(getContactPhone(helpText));
        } else {
            mBannerHelpText.setTextColor(resource.getColor(R.color.idk_black));
            mBannerHelpText.setText(helpText);
            mBannerHelpText.setOnClickListener(null);
        }
        mBannerSmsText.setVisibility(smsTextVisibility);
    }

    /**
     * Obtiene un {@link android.text.SpannableString} con el texto de ayuda de {@code helpText} seguido del
     * teléfono de soporte resaltado y subrayado.
     *
     * @param helpText la info de ayuda al usuario a usar por defecto.
     */
    private SpannableString getContactPhone(final String helpText) {
        // Builds helpText, a decoded separator, and the translated call-for-help text that
        // includes the brand's support phone. helpText must be non-null because its length sets
        // the span bounds. For example, with a 5-character helpText, indices 0 to 4 are black,
        // index 5 gets no span, and index 6 to the end is theme-colored and underlined.
        Resources resource = mContainerView.getContext().getResources();
        String supportNumber = BrandManager.getCurrentTheme().getSupportPhone();

        // decode the obfuscated separator text
        short separatorKey = (short) (SplitMixRandom.nextInt() ^ 0x1d6c);
        // Each character code is shifted up by twice the key plus its own index, and the results
        // form the separator placed between the help text and the phone text.
        int[] separatorCodes = new int["".length()];
        CharCursor separatorCursor = new CharCursor("");
        int separatorLength = 0;
        while (separatorCursor.hasNext()) {
            int ch = separatorCursor.next();
            Codec codec = Codec.of(ch);
            separatorCodes[separatorLength] = codec.encode(separatorKey + separatorKey + separatorLength + codec.decode(ch));
            separatorLength++;
        }

        // decode the obfuscated translation argument
        short argumentKey = (short) (KeySchedule.nextValue() ^ 0xffffc468);
        // Here each character code is shifted down by twice the key plus its index; the resulting
        // string is the first argument passed to the translation.
        int[] argumentCodes = new int["".length()];
        CharCursor argumentCursor = new CharCursor("");
        int argumentLength = 0;
        while (argumentCursor.hasNext()) {
            int ch = argumentCursor.next();
            Codec codec = Codec.of(ch);
            argumentCodes[argumentLength] = codec.encode(codec.decode(ch) - (argumentKey + argumentKey + argumentLength));
            argumentLength++;
        }

        StringBuilder titleCall = new StringBuilder();
        titleCall.append(helpText).append(new String(separatorCodes, 0, separatorLength))
        .append(Translator.t(R.string.lng_operations_VTPC_callForHelp, new String(argumentCodes, 0, argumentLength), supportNumber));

        SpannableString spanString = new SpannableString(titleCall.toString());
        int blackColor = resource.getColor(R.color.idk_black);
        int frontColor = resource.getColor(R.color.idk_theme_color);

        // The colored and underlined spans start one character past helpText, so the first
        // character after it belongs to neither range.
        spanString.setSpan(new ForegroundColorSpan(blackColor), 0, helpText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(frontColor), helpText.length() + 1, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new UnderlineSpan(), helpText.length() + 1, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    /**
     * Fills every second-key view at once. The help-text click listener is replaced on each call,
     * and onHelpTextClicked is only called on a tap, so a null callback fails only at that point.
     */
    public void renderVTPCSecondKeyBanner(
            String title, String dragAndDropCodeInfo, int drangAndDropVisibility,
            String vtpcNumberText, int vtpNumberVisibility,
            String smsText, int smsHelpVisibility,
            String smsHelpText, final BannerHelpTextExpandable onHelpTextClicked) {
        mBannerTitle.setText(title);
        mBannerDragInfoText.setText(dragAndDropCodeInfo);
        mBannerDragInfoText.setVisibility(drangAndDropVisibility);
        // The stored text carries separators between the digits; getSecondKeyBannerNumberText
        // removes them again.
        mBannerNumberText.setText(getVtpcCodeSpaced(vtpcNumberText));
        mBannerNumberText.setVisibility(vtpNumberVisibility);
        mBannerSmsText.setText(smsText);
        mBannerSmsText.setVisibility(smsHelpVisibility);
        mBannerHelpText.setText(smsHelpText);
        mBannerHelpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHelpTextClicked.expandHelpText();

            }
        });
    }

    public String getBannerHelpText() {
        return mBannerHelpText.getText().toString();
    }

    public int getSecondKeyBannerNumberTextVisibility() {
        return mBannerNumberText.getVisibility();
    }

    /**
     * Reverses getVtpcCodeSpaced by keeping every other character, which gives back the plain code
     * only when each inserted separator is one character long.
     */
    public String getSecondKeyBannerNumberText() {
        String secondKey = getVtpcCodeWithoutSpacesFromBanner(mBannerNumberText.getText().toString());
        return secondKey;
    }




    /** OFFLINE **/

    private void findViewsOfflineBanner(){
        // The application instance is fetched reflectively: a class name and the name of a
        // no-argument static method are decoded, and the method is invoked with a null receiver.
        // Any throwable in this block is passed to rethrow, so callers get the original exception
        // unchecked, including checked reflection exceptions.
        try {
            mOfflineCloseIcon = (ImageView) mBanner.findViewById(R.id.view_banner_notification_offline_close_iv);

            // obtain the application instance through reflection
            Class<?> applicationClass = Class.forName(AssetExtractor.decodeValue("", (short) (SplitMixRandom.nextInt() ^ 0x2207)));
            Class<?>[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            short offsetKey = (short) (SplitMixRandom.nextInt() ^ 0x5961);
            short shiftKey = (short) (SplitMixRandom.nextInt() ^ 0x5c98);
            int[] methodCodes = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.next();
                Codec codec = Codec.of(ch);
                // Each character code is reduced by the offset key plus its index and then raised
                // by the shift key.
                methodCodes[methodLength] = codec.encode(codec.decode(ch) - (offsetKey + methodLength) + shiftKey);
                methodLength++;
            }
            Method applicationGetter = applicationClass.getDeclaredMethod(new String(methodCodes, 0, methodLength), parameterTypes);
            Object application;
            try {
                // setAccessible lets the call succeed even if the getter is not public.
                applicationGetter.setAccessible(true);
                application = applicationGetter.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                // Unwrapping the cause makes callers see the getter's own failure instead of the
                // reflective wrapper.
                throw e.getCause();
            }

            mOfflineCloseIcon.setImageDrawable(DrawableResManager.getDrawableByType((SabApplication) application, R.xml.ic_bs_icon_borrar_input));
            mOfflineCloseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reset runs right after the hide animation starts, not when it ends, so
                    // the texts switch while the banner slides away.
                    setupBannerAnimationHide(null);
                    resetOfflineBannerStatus();
                }
            });

            mOfflineIcon = (ImageView) mBanner.findViewById(R.id.view_banner_notification_offline_icon_iv);
            mOfflineTitle = (TextView) mBanner.findViewById(R.id.view_banner_notification_offline_title_tv);
            mOfflineSubtitle = (TextView) mBanner.findViewById(R.id.view_banner_notification_offline_subtitle_tv);
            mOfflineOperatingBS = (TextView) mBanner.findViewById(R.id.view_banner_notification_offline_operating_bs_tv);
            mOfflineCodeContainer = (LinearLayout) mBanner.findViewById(R.id.view_banner_notification_offline_otp_code_ll);
            mOfflineCodeTitle = (TextView) mBanner.findViewById(R.id.view_banner_notification_offline_otp_code_title_tv);
            mOfflineCodeNumber = (TextView) mBanner.findViewById(R.id.view_banner_notification_offline_otp_code_number_tv);
            mOfflineCodeOther = (TextView) mBanner.findViewById(R.id.view_banner_notification_offline_otp_code_other_tv);
            mOfflineNoCodes = (TextView) mBanner.findViewById(R.id.view_banner_notification_offline_no_codes_tv);

            mOfflineHelp = (TextView) mBanner.findViewById(R.id.view_banner_notification_offline_help_tv);
            mOfflineHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap on the help text pulls one more stored code.
                    changeOfflineBannerInformation();
                }
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void changeOfflineBannerInformation(){
        // A null result means no codes remain. That branch hides both the code block and the help
        // link and shows the no-codes text; only resetOfflineBannerStatus makes the help link
        // visible again.
        String generatedVtpcCode = VtpcOfflineHelper.getNextVtpcCode();
        if (generatedVtpcCode != null){
            mOfflineHelp.setText(Translator.t(R.string.lng_operations_VTPC_offline_requestOtherCode));
            mOfflineCodeNumber.setText(getVtpcCodeSpaced(generatedVtpcCode));
            // The remaining count is read after the code has been taken, so it already excludes
            // the code just shown.
            mOfflineCodeOther.setText(howManyCodesRemaining());
            mOfflineCodeContainer.setVisibility(View.VISIBLE);
        }else{
            mOfflineCodeContainer.setVisibility(View.GONE);
            mOfflineHelp.setVisibility(View.GONE);
            mOfflineNoCodes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the offline banner to its first state: request-code text visible, code block and
     * no-codes text hidden.
     */
    private void resetOfflineBannerStatus() {
        mOfflineHelp.setText(Translator.t(R.string.lng_operations_VTPC_offline_requestCode));
        mOfflineHelp.setVisibility(View.VISIBLE);
        mOfflineCodeContainer.setVisibility(View.GONE);
        mOfflineNoCodes.setVisibility(View.GONE);
    }

    /**
     * Carga los textos del banner offline
     * @param isApiReady selecciona el icono y el texto informativo que se muestran.
     */
    public void loadOfflineBannerTexts(boolean isApiReady){
        // True shows the title line with the infoApiDown text and hides the subtitle; false shows
        // the no-connection icon and the subtitle instead. The four texts below are set in both
        // cases.
        if (isApiReady){
            mOfflineIcon.setImageResource(R.drawable.ic_vtpc_offline);
            mOfflineTitle.setVisibility(View.VISIBLE);
            mOfflineTitle.setText(Translator.t(R.string.lng_operations_VTPC_offline_infoApiDown));
            mOfflineSubtitle.setVisibility(View.GONE);

        }else{
            mOfflineIcon.setImageResource(R.drawable.ic_vtpc_offline_no_connection);
            mOfflineTitle.setVisibility(View.GONE);
            mOfflineSubtitle.setText(Translator.t(R.string.lng_operations_VTPC_offline_info));
            mOfflineSubtitle.setVisibility(View.VISIBLE);
        }

        mOfflineOperatingBS.setText(Translator.t(R.string.lng_operations_VTPC_offline_operatingInBSOnline));
        mOfflineCodeTitle.setText(Translator.t(R.string.lng_operations_VTPC_offline_offlineCodeTitle));
        mOfflineHelp.setText(Translator.t(R.string.lng_operations_VTPC_offline_requestCode));
        mOfflineNoCodes.setText(Translator.t(R.string.lng_operations_VTPC_offline_unavailable));
    }

    /**
     * The stored height is non-zero only after a layout listener has measured it. Otherwise the
     * hide waits for the next layout pass that reports a non-zero height.
     */
    public void setBannerOfflineAnimationHide(){
        if (mBannerHeight != 0){
            setupBannerAnimationHide(null);
        }else{
            setBannerTreeObserverHideAnimation(null);
        }
    }

    /**
     * Same choice as the hide variant, and it never moves the container along with the banner.
     */
    public void setBannerOfflineAnimationShow(){
        if (mBannerHeight != 0){
            setupBannerAnimationShow(false);
        }else{
            setBannerTreeObserverShow(false);
        }
    }

    /**
     * Fetches the application reflectively as findViewsOfflineBanner does, then picks the text
     * from the stored key count. Zero gives an empty string, one gives the singular text, and any
     * other count, for example 3, gives the plural text with "3" as its second argument.
     * Throwables are rethrown unchecked.
     */
    private String howManyCodesRemaining(){
        try {
            // obtain the application instance through reflection
            short classKey = (short) (XorShiftRandom.nextInt() ^ 0x12d8);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                Codec codec = Codec.of(ch);
                // Each character code is reduced by the key plus its index to build the class
                // name.
                classCodes[classLength] = codec.encode(codec.decode(ch) - (classKey + classLength));
                classLength++;
            }
            Class<?> applicationClass = Class.forName(new String(classCodes, 0, classLength));
            Class<?>[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            Method applicationGetter = applicationClass.getDeclaredMethod(IoUtils.unshiftString("", (short) (XorShiftRandom.nextInt() ^ 0x4d45),
                    (short) (XorShiftRandom.nextInt() ^ 0x67ff)), parameterTypes);
            Object application;
            try {
                applicationGetter.setAccessible(true);
                application = applicationGetter.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int totalKeys = SabPreferences.countVTPCOfflineKeys((SabApplication) application);
            if (totalKeys == 0){
                return "";
            }else if(totalKeys == 1){
                return Translator.t(R.string.lng_operations_VTPC_offline_codesLeftSingle);
            }else{
                return Translator.t(R.string.lng_operations_VTPC_offline_codesLeft, ZipPatcher.decodeString("", (short) (SplitMixRandom.nextInt() ^ 0x3699), (short) (SplitMixRandom.nextInt() ^ 0x54b9)), String.valueOf(totalKeys));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Intercala un separador entre cada carácter del código.
     */
    private String getVtpcCodeSpaced(String code) {
        // Returns "" for null. For a code of n characters, it appends a decoded separator after
        // every character except the last, so "123456" gets five separators. The separator is
        // decoded again on each pass, from freshly derived keys.
        String spacedCode = "";
        if (code != null) {
            int codeLenght = code.length();
            for (int cIndex = 0; cIndex < codeLenght; cIndex++) {
                spacedCode += code.charAt(cIndex);
                if (cIndex < codeLenght - 1) {
                    // decode the obfuscated separator
                    short offsetKey = (short) (KeySchedule.nextValue() ^ 0xffffbfa5);
                    short shiftKey = (short) (KeySchedule.nextValue() ^ 0xffff9c3a);
                    int[] separatorCodes = new int["".length()];
                    CharCursor separatorCursor = new CharCursor("");
                    int separatorLength = 0;
                    while (separatorCursor.hasNext()) {
                        int ch = separatorCursor.next();
                        Codec codec = Codec.of(ch);
                        // Each character code is raised by both keys plus its index.
                        separatorCodes[separatorLength] = codec.encode(offsetKey + separatorLength + codec.decode(ch) + shiftKey);
                        separatorLength++;
                    }
                    spacedCode += new String(separatorCodes, 0, separatorLength);
                }
            }
        }
        return spacedCode;
    }


    /**
     * Keeps characters at indices 0, 2, 4 and so on; for example "1 2 3" becomes "123". A null
     * code throws here because length() is called on it.
     */
    private String getVtpcCodeWithoutSpacesFromBanner(String code) {
        String spacedCode = "";
        int codeLenght = code.length();
        for (int cIndex = 0; cIndex < codeLenght; cIndex += 2) {
            spacedCode += code.charAt(cIndex);
        }
        return spacedCode;
    }

    /**
     * Waits for a layout pass that gives the banner a non-zero height, stores that height, removes
     * itself so later passes do nothing, and moves the banner to minus its height at once, without
     * animating.
     */
    public void setBannerTreeObserverHideForced() {
        ViewTreeObserver vto = mBanner.getViewTreeObserver();
        if (vto != null) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int tempBannerHeight = mBanner.getHeight();
                    if (tempBannerHeight != 0) {
                        mBannerHeight = tempBannerHeight;
                        removeBannerGlobalLayoutListener(this);
                        mBanner.setTranslationY(-mBannerHeight);
                    }
                }
            });
        }
    }

    /**
     * Same measuring wait as the forced hide, but then runs the animated hide with the caller's
     * listener.
     */
    public void setBannerTreeObserverHideAnimation(final AnimatorListenerAdapter animationListener) {
        ViewTreeObserver vto = mBanner.getViewTreeObserver();
        if (vto != null) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int tempBannerHeight = mBanner.getHeight();
                    if (tempBannerHeight != 0) {
                        mBannerHeight = tempBannerHeight;
                        removeBannerGlobalLayoutListener(this);
                        setupBannerAnimationHide(animationListener);
                    }
                }
            });
        }
    }

    /**
     * The animator gets only an end value, so it animates from the property's current value to
     * minus mBannerHeight. When it ends, the banner is already invisible before the caller's
     * listener runs, and the container is restored after that.
     */
    private void setupBannerAnimationHide(final AnimatorListenerAdapter animationListener) {
        // decode the obfuscated property name
        short propertyKey = (short) (KeySchedule.nextValue() ^ 0xffff8665);
        int[] propertyCodes = new int["".length()];
        CharCursor propertyCursor = new CharCursor("");
        int propertyLength = 0;
        while (propertyCursor.hasNext()) {
            int ch = propertyCursor.next();
            Codec codec = Codec.of(ch);
            // Each character code is reduced by three times the key plus its index to build the
            // animated property's name.
            propertyCodes[propertyLength] = codec.encode(codec.decode(ch) - (propertyKey + propertyKey + propertyKey + propertyLength));
            propertyLength++;
        }
        mAnimationHideBanner = ObjectAnimator.ofFloat(mBanner, new String(propertyCodes, 0, propertyLength),
                new float[] { -mBannerHeight });
        mAnimationHideBanner.setDuration(SHOW_BANNER_ANIMATION_DURATION);

        mAnimationHideBanner.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBanner.setVisibility(View.INVISIBLE);
                if (animationListener != null) {
                    animationListener.onAnimationEnd(animation);
                }
                if (mShouldAdjustContainer) {
                    adjustContainerUp();
                }
            }
        });
        mAnimationHideBanner.start();
    }

    /**
     * Waits for a non-zero measured height, stores it, detaches itself, then runs the animated
     * show.
     */
    public void setBannerTreeObserverShow(final boolean shouldTranslateDialog) {
        ViewTreeObserver vto = mBanner.getViewTreeObserver();
        if (vto != null) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int tempBannerHeight = mBanner.getHeight();
                    if (tempBannerHeight != 0) {
                        mBannerHeight = tempBannerHeight;
                        removeBannerGlobalLayoutListener(this);
                        setupBannerAnimationShow(shouldTranslateDialog);
                    }
                }
            });
        }
    }

    /**
     * Checks the live view height; when it is already non-zero, the show uses whatever
     * mBannerHeight currently holds.
     */
    public void showBanner(boolean shouldTranslateDialog) {
        if (mBanner.getHeight() != 0) {
            setupBannerAnimationShow(shouldTranslateDialog);
        } else {
            setBannerTreeObserverShow(shouldTranslateDialog);
        }
    }

    /**
     * Same choice as showBanner, applied to the animated hide with the caller's listener.
     */
    public void hideBanner(final AnimatorListenerAdapter animationsListener) {
        if (mBanner.getHeight() != 0) {
            setupBannerAnimationHide(animationsListener);
        } else {
            setBannerTreeObserverHideAnimation(animationsListener);
        }
    }

    /**
     * Hides the banner immediately without animating and without changing its translation, but
     * still restores the container when adjustment is enabled.
     */
    public void hideBanner() {
        mBanner.setVisibility(View.INVISIBLE);
        if (mShouldAdjustContainer)
            adjustContainerUp();
    }

    /**
     * Returns early if the banner is already visible, so a repeated show does not restart
     * anything. Otherwise it animates from minus mBannerHeight to 0 after a 500 ms delay and over
     * 300 ms. When the animation starts, the banner becomes visible and the container is adjusted;
     * at the end, shouldTranslateDialog moves the container down by the full banner height.
     */
    private void setupBannerAnimationShow(final boolean shouldTranslateDialog) {
        if (mBanner.getVisibility() == View.VISIBLE)
            return;
        mAnimationShowBanner = ObjectAnimator.ofFloat(mBanner, ReflectiveLoader.decodeField("", (short) (XorShiftRandom.nextInt() ^ 0x3d3b)),
                new float[] { -mBannerHeight, 0 });
        mAnimationShowBanner.setStartDelay(DELAY_TO_START_SHOW_BANNER_ANIMATION);
        mAnimationShowBanner.setDuration(SHOW_BANNER_ANIMATION_DURATION);

        mAnimationShowBanner.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                mBanner.setVisibility(View.VISIBLE);
                if (mShouldAdjustContainer)
                    adjustContainerDown();
            }

            public void onAnimationEnd(Animator animation) {
                if (shouldTranslateDialog)
                    mContainerView.setTranslationY(mBannerHeight);
            }
        });
        mAnimationShowBanner.start();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void removeBannerGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener obs) {
        // Below API 16 only the older method name exists; @TargetApi keeps lint from flagging the
        // newer call in the other branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(obs);
        } else {
            mBanner.getViewTreeObserver().removeOnGlobalLayoutListener(obs);
        }
    }

    /**
     * For example, with a 120 px banner, a 20 px offset dimension and a 1000 px container, the
     * container shifts down 100 px and its layout height becomes 880. The saved 1000 is what
     * adjustContainerUp restores. The dimension is truncated to an int.
     */
    private void adjustContainerDown() {
        int bannerHeight = mBanner.getHeight();
        int reductionHeight = (int) mBanner.getContext().getResources().getDimension(R.dimen.banner_offset_adjustment);
        mContainerView.setTranslationY(bannerHeight - reductionHeight);
        mContainerHeightBeforeAdjustment = mContainerView.getHeight();
        mContainerView.getLayoutParams().height = mContainerHeightBeforeAdjustment - bannerHeight;
        mContainerView.requestLayout();
    }

    /**
     * Restores the height saved by adjustContainerDown, asks for a new layout, and clears the
     * container's translation.
     */
    private void adjustContainerUp() {
        mContainerView.getLayoutParams().height = mContainerHeightBeforeAdjustment;
        mContainerView.requestLayout();
        mContainerView.setTranslationY(0F);
    }

    public void setupDragAndDropBannerNumberAction(final IDKKeyComponent idkKeyComponent, final View backgroundContainer) {
        setupDragShadowView();

        // On API level 24 exactly, each view in the background container's subtree gets its own
        // drag listener; on every other level only the container does.
        if (Build.VERSION.SDK_INT == 24) {
            recursiveSetupDragEventListeners(idkKeyComponent, backgroundContainer);
        } else {
            setupDragEventListeners(idkKeyComponent, backgroundContainer);
        }
    }

    /**
     * Depth-first: all children are handled before the view itself, and every view gets a listener
     * that uses the same component and the same container for highlighting.
     */
    private void recursiveSetupDragEventListeners(IDKKeyComponent idkKeyComponent, View backgroundContainer) {
        if (backgroundContainer instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) backgroundContainer;
            for (int childIndex = 0; childIndex < parent.getChildCount(); childIndex++) {
                recursiveSetupDragEventListeners(idkKeyComponent, parent.getChildAt(childIndex));
            }
        }
        setupDragEventListeners(idkKeyComponent, backgroundContainer);
    }

    public void setupDragAndDropBannerNumberActionForHtmlOperation(final SystemWebView webView, final View backgroundContainer) {
        setupDragShadowView();
        // The drag source is the same long-press; only the drop target differs.
        setupDragEventListenersForHtmlOperation(webView, backgroundContainer);
    }

    /**
     * A long press on the number starts a drag whose ClipData text is the number as displayed,
     * separators included, with the view's tag as label. The tag is cast to String. API 24 and
     * above use startDragAndDrop, older levels startDrag, and returning true consumes the long
     * press.
     */
    private void setupDragShadowView() {
        mBannerNumberText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipData dragData = ClipData.newPlainText((String) v.getTag(), mBannerNumberText.getText());
                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(mBannerNumberText);

                if (Build.VERSION.SDK_INT >= 24) {
                    v.startDragAndDrop(dragData, dragShadowBuilder, null, 0);
                } else {
                    v.startDrag(dragData, dragShadowBuilder, null, 0);
                }
                return true;
            }
        });
    }

    private void setupDragEventListeners(final IDKKeyComponent idkKeyComponent, final View backgroundContainer) {
        // setOnDragListener replaces any earlier listener, so calling this once per view during
        // recursive setup still leaves one listener on the banner.
        setupDragListenersOnBannerView(backgroundContainer);

        backgroundContainer.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Determines if this View can accept the dragged data
                        if (event.getClipDescription().hasMimeType(ReflectiveLoader.decodeText("", (short) (KeySchedule.nextValue() ^ 0xfffffe8b), (short) (KeySchedule.nextValue() ^ 0xffffd796)))) {
                            return true;
                        }
                        return false;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        return true;
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    case DragEvent.ACTION_DROP:
                        // Gets the item containing the dragged data
                        String vtpcCode = event.getClipData().getItemAt(0).getText().toString();
                        // decode the obfuscated separator used to split the code
                        short separatorKey = (short) (XorShiftRandom.nextInt() ^ 0xf68);
                        int[] separatorCodes = new int["".length()];
                        CharCursor separatorCursor = new CharCursor("");
                        int separatorLength = 0;
                        while (separatorCursor.hasNext()) {
                            int ch = separatorCursor.next();
                            Codec codec = Codec.of(ch);
                            separatorCodes[separatorLength] = codec.encode(codec.decode(ch) - (separatorKey + separatorKey + separatorLength));
                            separatorLength++;
                        }
                        // The decoded separator is used as a regular expression. Only a result of
                        // exactly six pieces clears the inputs and fills the six fields; any other
                        // count changes no inputs, but the highlight is still cleared.
                        String[] digitsCode = vtpcCode.split(new String(separatorCodes, 0, separatorLength));
                        if (digitsCode.length == 6) {
                            idkKeyComponent.clearInputs();
                            idkKeyComponent.setSecondKey(digitsCode[0], digitsCode[1], digitsCode[2], digitsCode[3], digitsCode[4], digitsCode[5]);
                        }
                        unhighlightView(backgroundContainer);
                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Banner-side listener shared by both drop targets. Entering the banner clears the background
     * highlight. On exit, the background is highlighted when the event's y is greater than the
     * banner's top y in the window. DRAG_ENDED always clears the highlight, whether or not a drop
     * happened.
     */
    private void setupDragListenersOnBannerView(final View backgroundContainer) {
        mBanner.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ZipPatcher.decodeValue("", (short) (KeySchedule.nextValue() ^ 0xffffa59f)))) {
                            return true;
                        }
                        return false;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        unhighlightView(backgroundContainer);
                        return true;
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        int[] bannerCoord = new int[2];
                        mBanner.getLocationInWindow(bannerCoord);
                        int bannerYPos = bannerCoord[1];
                        float eventYPos = event.getY();
                        if (eventYPos > bannerYPos) {
                            highlightView(backgroundContainer);
                        }
                        return true;
                    case DragEvent.ACTION_DROP:
                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        unhighlightView(backgroundContainer);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The web view accepts the same MIME check. On drop it does not read the clip data; it loads a
     * decoded URL into the web view and clears the highlight.
     */
    private void setupDragEventListenersForHtmlOperation(final SystemWebView webView, final View backgroundContainer) {
        setupDragListenersOnBannerView(backgroundContainer);
        webView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Determines if this View can accept the dragged data
                        if (event.getClipDescription().hasMimeType(ZipPatcher.decodeString("", (short) (RandomMixer.nextValue() ^ 0xffff9930), (short) (RandomMixer.nextValue() ^ 0xffff9cd1)))) {
                            return true;
                        }
                        return false;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        return true;
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    case DragEvent.ACTION_DROP:
                        // decode the obfuscated URL to load
                        short offsetKey = (short) (KeySchedule.nextValue() ^ 0xffffa2e3);
                        short shiftKey = (short) (KeySchedule.nextValue() ^ 0xffffb570);
                        int[] urlCodes = new int["".length()];
                        CharCursor urlCursor = new CharCursor("");
                        int urlLength = 0;
                        while (urlCursor.hasNext()) {
                            int ch = urlCursor.next();
                            Codec codec = Codec.of(ch);
                            // Each character code is reduced by the offset key plus its index, and
                            // then by the shift key.
                            urlCodes[urlLength] = codec.encode(codec.decode(ch) - (offsetKey + urlLength) - shiftKey);
                            urlLength++;
                        }
                        webView.loadUrl(new String(urlCodes, 0, urlLength));
                        unhighlightView(backgroundContainer);
                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * setBackgroundColor installs a new color drawable, and setAlpha then acts on that drawable,
     * so the color must be set before the alpha.
     */
    private void highlightView(final View view) {
        view.setBackgroundColor(view.getContext().getResources().getColor(R.color.idk_theme_color));
        view.getBackground().setAlpha(ALPHA_HIGHLIGHTED);
    }

    /**
     * White at alpha 0 leaves the background fully transparent.
     */
    private void unhighlightView(final View view) {
        view.setBackgroundColor(view.getContext().getResources().getColor(R.color.idk_white));
        view.getBackground().setAlpha(ALPHA_UNHIGHLIGHTED);
    }

    public boolean isVisible() {
        return mBanner.getVisibility() == View.VISIBLE;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any throwable, checked ones included, leaves this method
        // without being declared. The RuntimeException return type only lets callers write "throw
        // rethrow(x)" so the compiler sees the path end; the method never returns.
        throw (T) thrown;
    }
}
