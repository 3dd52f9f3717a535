/*
 * Marks the activity that shows the error as having failed and records which follow-up action the
 * error names. The constructor does not keep the activity itself. It writes it into the static
 * weak reference of OnButtonErrrorSessionDefaultClick, so both handler types share one slot.
 * Parceling writes nothing, and restoring reuses whatever activity that shared slot holds at that
 * moment.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.errors;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.ref.WeakReference;

import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.OnClickCallBackToErrorHandler;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;

public class OnButtonErrrorDefaultClick implements OnClickCallBackToErrorHandler {


    /**
     * This overwrites the slot shared with every OnButtonErrrorSessionDefaultClick, replacing any
     * activity stored earlier by either class.
     */
    public OnButtonErrrorDefaultClick(Activity mActivity) {
        OnButtonErrrorSessionDefaultClick.mActivity = new WeakReference<>(mActivity);
    }

    public static final Parcelable.Creator<OnButtonErrrorDefaultClick> CREATOR = new Parcelable.Creator<OnButtonErrrorDefaultClick>() {
        public OnButtonErrrorDefaultClick createFromParcel(Parcel in) {
            // If the shared activity has been collected or was never set, the new handler is built
            // with null and simply stores null again.
            return new OnButtonErrrorDefaultClick(OnButtonErrrorSessionDefaultClick.mActivity.get());
        }
        public OnButtonErrrorDefaultClick[] newArray(int size) {
            return new OnButtonErrrorDefaultClick[size];
        }
    };
    

    /**
     * Any activity that is not a BaseActivity is left untouched. For a BaseActivity,
     * errorDataModel must be non-null, since its getOperationCta is read unconditionally.
     */
    @Override
    public void onClick(Activity mActivity, ErrorResponse errorDataModel) {
        // Uses the activity passed in, the one that shows the error
        if (mActivity instanceof BaseActivity){
            ((BaseActivity)mActivity).setErrorProduced(true);
            ((BaseActivity)mActivity).setErrorAction(errorDataModel.getOperationCta());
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
