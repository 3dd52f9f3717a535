/*
 * Numeric keypad inflated from component_bsm_keyboard: ten digit buttons, a fingerprint key and a
 * delete button, all using the regular Roboto face. Every field is static. The static getters and
 * show/hide methods therefore act on the views bound by whichever instance ran init last, and
 * callers reach the keys without holding the component. The fingerprint key carries a toggle:
 * setStateKeyFingerprint swaps its background and records the flag. isKeyFingerprintActive reports
 * that flag only while the key is visible.
 */
package com.nornedor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.nornedor.FontManager;

public class BSMKeyboard extends IDKComponent {

    /**
     * Static so callers can reach the views without an instance; each new instance overwrites them
     * in findViews.
     */
    private static ImageButton delete;
    private static Button k1;
    private static Button k2;
    private static Button k3;
    private static Button k4;
    private static Button k5;
    private static Button k6;
    private static Button k7;
    private static Button k8;
    private static Button k9;
    private static Button k0;
    private static Button kFingerprint;
    private static boolean isKeyFingerprintActive;

    public BSMKeyboard(Context context) {
        super(context);
        init(context,null);
    }

    public BSMKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public BSMKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    /**
     * The keypad holds no text value, so callers of getText get null.
     */
    @Override
    public String getText() {
        return null;
    }

    /**
     * Until some instance has run this, the static view fields are null and every static accessor
     * that touches a view throws.
     */
    public void init(Context context, AttributeSet attrs) {

        loadView(context, R.layout.component_bsm_keyboard);

        findViews();
        setFont();
    }

    private void findViews() {

        k1 = (Button) findViewById(R.id.key1);
        k2 = (Button) findViewById(R.id.key2);
        k3 = (Button) findViewById(R.id.key3);
        k4 = (Button) findViewById(R.id.key4);
        k5 = (Button) findViewById(R.id.key5);
        k6 = (Button) findViewById(R.id.key6);
        k7 = (Button) findViewById(R.id.key7);
        k8 = (Button) findViewById(R.id.key8);
        k9 = (Button) findViewById(R.id.key9);
        k0 = (Button) findViewById(R.id.key0);
        kFingerprint = (Button) findViewById(R.id.keyFinger);
        delete = (ImageButton) findViewById(R.id.keyDelete);
        // Binding a new instance resets the fingerprint toggle to inactive, whatever state an
        // earlier instance left behind.
        isKeyFingerprintActive = false;
    }

    private void setFont() {

        k1.setTypeface(FontManager.getRobotoRegular());
        k2.setTypeface(FontManager.getRobotoRegular());
        k3.setTypeface(FontManager.getRobotoRegular());
        k4.setTypeface(FontManager.getRobotoRegular());
        k5.setTypeface(FontManager.getRobotoRegular());
        k6.setTypeface(FontManager.getRobotoRegular());
        k7.setTypeface(FontManager.getRobotoRegular());
        k8.setTypeface(FontManager.getRobotoRegular());
        k9.setTypeface(FontManager.getRobotoRegular());
        k0.setTypeface(FontManager.getRobotoRegular());
        kFingerprint.setTypeface(FontManager.getRobotoRegular());
    }

    public static View getKey1() {
        return k1;
    }

    public static View getKey2() {
        return k2;
    }

    public static View getKey3() {
        return k3;
    }

    public static View getKey4() {
        return k4;
    }

    public static View getKey5() {
        return k5;
    }

    public static View getKey6() {
        return k6;
    }

    public static View getKey7() {
        return k7;
    }

    public static View getKey8() {
        return k8;
    }

    public static View getKey9() {
        return k9;
    }

    public static View getKey0() {
        return k0;
    }

    public static View getKeyFingerprint() {
        return kFingerprint;
    }

    public static View getDelete() {
        return delete;
    }

    public static boolean isKeyFingerprintVisible(){
        return kFingerprint.getVisibility() == View.VISIBLE;
    }
    public static boolean isDeleteVisible(){
        return delete.getVisibility() == View.VISIBLE;
    }

    public static void hideDelete() {
        // INVISIBLE rather than GONE keeps the key's slot in the layout.
        delete.setVisibility(View.INVISIBLE);
    }

    public static void hideKeyFingerprint() {
        kFingerprint.setVisibility(View.INVISIBLE);
    }

    public static void showKeyFingerprint() {
        kFingerprint.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses the checked or plain fingerprint drawable and stores the same flag. For example,
     * true sets the check background and makes isKeyFingerprintActive return true while the key is
     * visible.
     */
    public static void setStateKeyFingerprint(boolean isPressed) {
        int resId;
        if (isPressed){
            resId = R.drawable.login_ico_fingrerprint_lite_check;
        } else {
            resId = R.drawable.login_ico_fingrerprint_lite;
        }
        kFingerprint.setBackgroundResource(resId);
        setKeyFingerprintActive(isPressed);
    }

    /**
     * Flips the stored flag, so two calls starting from inactive end inactive with the plain
     * background.
     */
    public static void changeStateKeyFingerprint() {
        setStateKeyFingerprint(!isKeyFingerprintActive);
    }

    public static void setKeyFingerprintActive(boolean isActive){
        isKeyFingerprintActive = isActive;
    }

    public static boolean isKeyFingerprintActive(){
        // A hidden key reports inactive even when its stored flag is true. After
        // hideKeyFingerprint this returns false until showKeyFingerprint is called.
        return isKeyFingerprintVisible() && isKeyFingerprintActive;
    }

    public static void showDelete() {
        delete.setVisibility(View.VISIBLE);
    }

}
