package net.garbebex.fenrara.officelocator.android.sab.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.utils.NavigationUtils;

/**
 * Knows the activity on screen (the Application registers it) and shows there what an operation opens: a
 * fragment goes into its frame, an intent is started from it. Work waiting for an activity of some class
 * runs as soon as one is on screen.
 */
public final class BSMNavigationUtils {

    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static final List<Object[]> waiting = new ArrayList<>();

    private BSMNavigationUtils() {
    }

    /** Follows the application's activities. */
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setCurrent(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrent(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }

    static void setCurrent(Activity activity) {
        current = new WeakReference<>(activity);
        Iterator<Object[]> iterator = new ArrayList<>(waiting).iterator();
        while (iterator.hasNext()) {
            Object[] entry = iterator.next();
            if (((Class<?>) entry[0]).isInstance(activity)) {
                waiting.remove(entry);
                ((ActivityRunnable) entry[1]).runWithActivity(activity);
            }
        }
    }

    /** The activity on screen when it is of that class, else null. */
    public static <T> T getActivity(Class<T> activityClass) {
        Activity activity = current.get();
        return activityClass.isInstance(activity) ? activityClass.cast(activity) : null;
    }

    /** Runs the work with the activity on screen if it is of that class, else when one comes. */
    public static void waitForActivity(Class<? extends Activity> activityClass, ActivityRunnable runnable) {
        Activity activity = getActivity(activityClass);
        if (activity != null) {
            runnable.runWithActivity(activity);
        } else {
            waiting.add(new Object[]{activityClass, runnable});
        }
    }

    public static void OpenView(Object view) {
        OpenView(current.get(), view, true);
    }

    public static void OpenView(Object view, boolean addToBackStack) {
        OpenView(current.get(), view, addToBackStack);
    }

    public static void OpenView(Activity activity, Object view) {
        OpenView(activity, view, true);
    }

    private static void OpenView(Activity activity, Object view, boolean addToBackStack) {
        if (view instanceof WeakReference) {
            view = ((WeakReference<?>) view).get();
        }
        if (activity == null || view == null) {
            return;
        }
        if (view instanceof Intent) {
            activity.startActivity((Intent) view);
        } else if (view instanceof Fragment && activity instanceof FragmentActivity) {
            NavigationUtils.navigateToFragment((FragmentActivity) activity, (Fragment) view, BaseActivity.VIEW_FRAME, addToBackStack);
        }
    }

    /** Leaves the operations on screen for the customer area's home: its operative's home, or the activity closes. */
    public static void navigateToGlobalPositionAndClearAll(FragmentActivity activity, boolean clearAll) {
        if (activity instanceof OperativeController.Controller
                && ((OperativeController.Controller) activity).getOperativeController() != null) {
            ((OperativeController.Controller) activity).getOperativeController().backToHome(activity);
        } else {
            activity.finish();
        }
    }
}
