/*
 * Sends the user to login when the error's button is clicked. This only happens if the activity
 * showing the error implements Session.SessionActions. The class holds one static weak reference
 * to an activity, shared with OnButtonErrrorDefaultClick, and each constructor of either class
 * overwrites it. Restoring from a parcel rebuilds the handler from that reference, because
 * writeToParcel stores nothing.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.errors;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.ref.WeakReference;

import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.OnClickCallBackToErrorHandler;

import net.garbebex.fenrara.officelocator.android.sab.app.Session;

public class OnButtonErrrorSessionDefaultClick implements OnClickCallBackToErrorHandler{

    /**
     * The reference is static, so the latest activity passed to any constructor wins for all
     * instances. It starts out holding null.
     */
    public static WeakReference<Activity> mActivity = new WeakReference<>(null);

    /**
     * Assigning through this still targets the static field, not a per-object copy.
     */
    public OnButtonErrrorSessionDefaultClick(Activity mActivity) {
        this.mActivity = new WeakReference<>(mActivity);
    }

    public static final Parcelable.Creator<OnButtonErrrorSessionDefaultClick> CREATOR = new Parcelable.Creator<OnButtonErrrorSessionDefaultClick>() {
        public OnButtonErrrorSessionDefaultClick createFromParcel(Parcel in) {
            // This reads the shared reference and passes it back in, so the slot keeps the same
            // activity, or null if it has been collected.
            return new OnButtonErrrorSessionDefaultClick(mActivity.get());
        }
        public OnButtonErrrorSessionDefaultClick[] newArray(int size) {
            return new OnButtonErrrorSessionDefaultClick[size];
        }
    };
    

    /**
     * The click ignores the stored reference and acts on the activity supplied by the caller.
     */
    @Override
    public void onClick(Activity mActivity, ErrorResponse errorDataModel) {
        // Uses the activity passed in, the one that shows the error
        actionForSessionExpired(mActivity);
    }

    /**
     * Activities that do not implement Session.SessionActions get no redirect, and the call then
     * does nothing.
     */
    private void actionForSessionExpired(Activity activity) {
        if (activity instanceof Session.SessionActions) {
            ((Session.SessionActions) activity).redirectToLogin();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Storing the object
     *
     * @param dest  The Parcel object.
     * @param flags The flags of this object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {


    }
}
