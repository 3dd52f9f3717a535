package com.talratia.taz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.talratia.taz.text.Strings;
import com.talratia.taz.util.AppContext;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Wraps the touch and click listeners of buttons under an activity's content view. The gap between
 * the last touch and the click is compared with maxDelay, and longer gaps are passed to the native
 * e().
 */
public final class ClickWatcher {
	private static final String tag = Strings.tag_taz.get();
	private long clickDuration;
	private int maxDelay;
	private long lastTime;
	private boolean lifecycleMode;
	private static native void e(long time);
    private ExecutorService executor;
    private static volatile boolean initialized = false;

	/**
	 * A repeat call only rewires the given context, and only when lifecycle mode is off. In
	 * lifecycle mode, rewiring happens on each onActivityStarted instead. initialized is set in
	 * finally, so even a failed first call counts as done.
	 */
	public final boolean init(Context context, int triggerAfter, boolean lifecycleMode) {
		new StringBuilder().append(Strings.acc_init_started.get()).append(triggerAfter);
        if (initialized) {
            if (!this.lifecycleMode) {
                this.attach(context, null);
            }
            return true;
        }

        this.executor = Executors.newCachedThreadPool();
        maxDelay = triggerAfter;
        this.lifecycleMode = lifecycleMode;
        attach(context, null);
		try
		{
			if (this.lifecycleMode)
			{
				Strings.acc_scn_disabled.get();
				// The constructor registers itself with the application, so the instance does not
				// need to be kept.
				new  LifecycleCallbacks();
			}
			else
			{
				Strings.acc_scn_disabled.get();
			}
			return true;
		}
		catch (Exception e) {
			return false;
		} finally {
            initialized = true;
        }
	}

	private void attach(Context context, Activity act)
	{
		Strings.acc_attach.get();

		// In lifecycle mode an explicit activity wins, with the current activity as fallback.
		// Otherwise the context itself must be an Activity.
		Activity activity = null;
		if (this.lifecycleMode) {
			if (act == null) {
				activity = AppContext.getCurrentActivity();
			} else {
				activity = act;
			}
		} else {
			try {
				activity = (Activity)context;
			} catch (Exception e) {
				new StringBuilder().append(Strings.acc_attach_failed.get()).append(e.getMessage());
				return;
			}
		}
		new StringBuilder().append(Strings.acc_attach_act.get()).append(activity.getClass().getSimpleName());
		View view = activity.findViewById(android.R.id.content);
		wireChildren(context, view);

	}

	/**
	 * Walks the tree depth first. A failure on one button is caught, so its siblings still get
	 * wired.
	 */
	private void wireChildren(Context context, View view) {
		ViewGroup vg	= (ViewGroup)view;
		for (int i = 0; i < vg.getChildCount(); i++) {
			View child = (View)vg.getChildAt(i);
					if (child instanceof Button || child instanceof ImageButton) {
						new StringBuilder().append(Strings.acc_wire_lis.get()).append(child.getId());
						try
						{
                            Class<?> clazz = child.getClass();
                            // getDeclaredField only sees fields declared on that exact class, so
                            // this climbs to the class whose simple name matches Strings.view.
                            while (!clazz.getSimpleName().equals(Strings.view.get())) {
                                clazz = clazz.getSuperclass();
                            }
							Field field = clazz.getDeclaredField(Strings.field_listener_info.get());
							field.setAccessible(true);

							Object listenerInfo = field.get(child);


							clazz			= listenerInfo.getClass();
							field			= clazz.getDeclaredField(Strings.field_ontouch_listener.get());
							field.setAccessible(true);

							View.OnTouchListener listener = (View.OnTouchListener)field.get(listenerInfo);
							// An existing wrapper means this view is already wired. Skipping it
							// keeps repeated attach calls from nesting wrappers.
							if (listener instanceof TouchListenerWrapper) {
								Strings.acc_wire_skip.get();
							} else {
								// The current touch and click listeners are read first and kept as
								// delegates, so the app's own handling still runs.
								child.setOnTouchListener(new TouchListenerWrapper(listener));

								field				= clazz.getDeclaredField(Strings.field_onclick_listener.get());
								field.setAccessible(true);

								View.OnClickListener click = (View.OnClickListener)field.get(listenerInfo);
								child.setOnClickListener(new ClickListenerWrapper(click));
							}
						}
						catch (Exception e) {
							new StringBuilder().append(Strings.acc_wire_fail.get()).append(e.getMessage());
						}
					}
				if (child instanceof ViewGroup) {
					try {
						if (((ViewGroup) child).getChildCount() > 0) {
							wireChildren(context, child);
						}
					}catch(Exception e) {
						Log.w(tag, Strings.acc_set_lis_failed.get() + view.getId());
					}
				}

		}
	}
	@SuppressWarnings("unused")
	private void wireView(View view) {
		new StringBuilder().append(Strings.acc_wire_lis.get()).append(view.getId());
		try 
		{
			Class<?> clazz = view.getClass();
            while (!clazz.getSimpleName().equals(Strings.view.get())) {
                clazz = clazz.getSuperclass();
            }

			Field field 	= clazz.getDeclaredField(Strings.field_listener_info.get());
			field.setAccessible(true);

			Object listenerInfo = field.get(view);


			clazz			= listenerInfo.getClass();
			field			= clazz.getDeclaredField(Strings.field_ontouch_listener.get());
			field.setAccessible(true);

			View.OnTouchListener listener = (View.OnTouchListener)field.get(listenerInfo);
			if (listener instanceof TouchListenerWrapper) {
				Strings.acc_wire_skip.get();
			} else {
	        	view.setOnTouchListener(new TouchListenerWrapper(listener));

	        	field				= clazz.getDeclaredField(Strings.field_onclick_listener.get());
	        	field.setAccessible(true);

	        	View.OnClickListener click = (View.OnClickListener)field.get(listenerInfo);
	        	view.setOnClickListener(new ClickListenerWrapper(click));
			}
		}
		catch(Exception e) {
			new StringBuilder().append(Strings.acc_wire_fail.get()).append(e.getMessage());
		}
	}
	/**
	 * duration is in milliseconds. With maxDelay 500, a 700 ms gap calls e(700), while a 300 ms
	 * gap only takes the ok branch.
	 */
	private void recordClick(int viewId, long duration) {
		if (duration > this.maxDelay) {
			new StringBuilder().append(Strings.acc_trigger_mal.get()).append(viewId);
			e(duration);
		} else {
			new StringBuilder().append(Strings.acc_trigger_ok.get()).append(viewId);
		}
	}

    public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public LifecycleCallbacks() {
            AppContext.getApplication().registerActivityLifecycleCallbacks(this);
        }

        public final void onActivityStarted(Activity act) {
            attach(act.getApplicationContext(), act);
        }

        public final void onActivityCreated(Activity activity,
                                            Bundle savedInstanceState) {

        }

        public final void onActivityResumed(Activity activity) {}

        public final void onActivityPaused(Activity activity) {}

        public final void onActivityStopped(Activity activity) {}

        public final void onActivitySaveInstanceState(Activity activity,
                                                      Bundle outState) {}

        public final void onActivityDestroyed(Activity activity) {}
    }
    public final class TouchListenerWrapper implements View.OnTouchListener {
		private View.OnTouchListener delegate;
		public TouchListenerWrapper(View.OnTouchListener listener) {
			this.delegate	= listener;
		}

		public final boolean onTouch(View view, MotionEvent motion) {
			boolean handled = false;
			if (this.delegate != null) {
                handled = this.delegate.onTouch(view, motion);
            }
			// Stamps every touch event, so lastTime holds the latest touch before the click.
			ClickWatcher.this.lastTime	= Calendar.getInstance().getTimeInMillis();
			return handled;
		}
    }
    public final class ClickListenerWrapper implements View.OnClickListener {
		private View.OnClickListener delegate;
		public ClickListenerWrapper(View.OnClickListener listener) {
			this.delegate					= listener;
		}

		public final void onClick(View view) {
			long time						= Calendar.getInstance().getTimeInMillis();
			// If no touch was seen since the last click, lastTime is 0 and the duration equals the
			// current epoch time in milliseconds.
			ClickWatcher.this.clickDuration	= time - ClickWatcher.this.lastTime;
			// Reset so the next click is measured against a fresh touch.
			ClickWatcher.this.lastTime		= 0;

			final int id					= view.getId();

            Runnable o = new Runnable() {
                public final void run() {
                    ClickWatcher.this.recordClick(id, clickDuration);
                }
            };

            // The check runs on the executor, off the UI thread. clickDuration is read when the
            // task runs, not when it is submitted.
            ClickWatcher.this.executor.submit(o);
            if (this.delegate != null) {
                this.delegate.onClick(view);
            }

        }
    }
}
