package net.garbebex.fenrara.officelocator.android.sab.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Moves between the app's screens: fragments into an activity's frame (tagged with their class name) and
 * activities started from another one.
 */
public final class NavigationUtils {

    /** The ways a screen comes in. */
    public enum NavigationAnimations {
        SLIDE_LEFT_TO_RIGHT(android.R.anim.slide_in_left, android.R.anim.slide_out_right),
        SLIDE_LEFT_TO_RIGHT_INFORMATIONAL(android.R.anim.slide_in_left, android.R.anim.slide_out_right),
        SLIDE_FROM_BOTTOM(android.R.anim.fade_in, android.R.anim.fade_out);

        final int enter;
        final int exit;

        NavigationAnimations(int enter, int exit) {
            this.enter = enter;
            this.exit = exit;
        }
    }

    private NavigationUtils() {
    }

    public static void navigateToFragment(FragmentActivity activity, Fragment fragment, int frame, boolean addToBackStack) {
        navigateToFragment(activity, fragment, frame, addToBackStack, null);
    }

    public static void navigateToFragment(FragmentActivity activity, Fragment fragment, int frame, boolean addToBackStack,
                                          NavigationAnimations animations) {
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animations != null) {
            transaction.setCustomAnimations(animations.enter, animations.exit, animations.enter, animations.exit);
        }
        transaction.replace(frame, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows the fragment after emptying the frame's back stack. */
    public static void navigateToFragmentCleanStack(FragmentActivity activity, Fragment fragment, int frame,
                                                    boolean addToBackStack, NavigationAnimations animations) {
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        navigateToFragment(activity, fragment, frame, addToBackStack, animations);
    }

    /** Whether the fragment of that class name is the one shown. */
    public static boolean isFragmentAlreadyInForeground(FragmentActivity activity, String fragmentClassName) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentClassName);
        return fragment != null && fragment.isVisible();
    }

    public static void navigateToActivity(Activity activity, Class<? extends Activity> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    /** Starts the activity with the extras, on top of its earlier instance if there is one. */
    public static void navigateToActivityWithExtrasClearTop(Activity activity, Class<? extends Activity> activityClass, Bundle extras) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void navigateToActivityForResult(Activity activity, Class<? extends Activity> activityClass, Bundle extras, int requestCode) {
        activity.startActivityForResult(new Intent(activity, activityClass).putExtras(extras), requestCode);
    }

    public static void navigateToActivityForResult(Fragment fragment, Class<? extends Activity> activityClass, Bundle extras, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), activityClass).putExtras(extras), requestCode);
    }
}
