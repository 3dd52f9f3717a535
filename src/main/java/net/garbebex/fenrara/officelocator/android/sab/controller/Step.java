package net.garbebex.fenrara.officelocator.android.sab.controller;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

import net.garbebex.fenrara.officelocator.android.sab.utils.NavigationUtils;

/**
 * One step of an operative: the fragment it shows in the operative's frame, whether the user may go back
 * from it, whether it shows the operative's result, and the animation it comes in with. A step that does
 * something else overrides navigate.
 */
public class Step implements Serializable {

    Class fragmentClass;
    private boolean canGoBack;
    private boolean hasResult;
    private NavigationUtils.NavigationAnimations animations;

    public static Step fragment(Class fragmentClass) {
        Step step = new Step();
        step.fragmentClass = fragmentClass;
        return step;
    }

    public Step canGoBack(boolean canGoBack) {
        this.canGoBack = canGoBack;
        return this;
    }

    public Step setHasResult(boolean hasResult) {
        this.hasResult = hasResult;
        return this;
    }

    public Step setHasCustomAnimations(NavigationUtils.NavigationAnimations animations) {
        this.animations = animations;
        return this;
    }

    public boolean canGoBack() {
        return canGoBack;
    }

    public boolean hasResult() {
        return hasResult;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    /** Shows the step's fragment, with data as its arguments, in the frame sessionKey; later steps stack up. */
    public void navigate(FragmentActivity activity, int sessionKey, Bundle data, boolean firstTime) {
        Fragment fragment = newFragment();
        fragment.setArguments(data);
        if (animations != null) {
            NavigationUtils.navigateToFragment(activity, fragment, sessionKey, !firstTime, animations);
        } else {
            NavigationUtils.navigateToFragment(activity, fragment, sessionKey, !firstTime);
        }
    }

    protected Fragment newFragment() {
        try {
            return (Fragment) fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
