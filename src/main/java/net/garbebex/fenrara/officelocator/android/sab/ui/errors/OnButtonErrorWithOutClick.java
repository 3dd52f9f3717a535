/*
 * Defines an error-button callback whose click does nothing and which keeps no state. Parceling
 * writes nothing, and restoring it just creates a fresh, empty object.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.errors;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.OnClickCallBackToErrorHandler;

public class OnButtonErrorWithOutClick implements OnClickCallBackToErrorHandler{


    /**
     * The creator ignores the parcel contents, which fits writeToParcel writing no data. Every
     * restored copy is a plain new instance.
     */
    public static final Parcelable.Creator<OnButtonErrorWithOutClick> CREATOR = new Parcelable.Creator<OnButtonErrorWithOutClick>() {
        public OnButtonErrorWithOutClick createFromParcel(Parcel in) {
            return new OnButtonErrorWithOutClick();
        }
        public OnButtonErrorWithOutClick[] newArray(int size) {
            return new OnButtonErrorWithOutClick[size];
        }
    };
    

    /**
     * The click is a deliberate no-op, so the error stays on screen with no side effects on the
     * activity or the model.
     */
    @Override
    public void onClick(Activity mActivity,ErrorResponse errorDataModel) {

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

    /**
     * This is an ordinary void method, not a constructor, because it declares a return type.
     * Instances come from the implicit no-argument constructor.
     */
    public void OnButtonErrorWithOutClick() {

    }
}
