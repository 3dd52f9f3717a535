package net.garbebex.fenrara.officelocator.android.sab.ui.digitalevents;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable class containing the type of action and all its parameters.
 */
public class DigitalEventsOperationModel implements com.nornedor.api.client.model.ActionOperation, Parcelable {

    private String action;
    private com.nornedor.api.client.model.ParamsModel params;

    public DigitalEventsOperationModel (){
        super();
    }

    /**
     * Set the action.
     * @param action The action.
     */
    public void setAction(String action){
        this.action = action;
    }

    /**
     * Set the parameters.
     * @param params The parameters of the action.
     */
    public void setParams(com.nornedor.api.client.model.ParamsModel params){
        this.params = params;
    }

    /**
     * Retrieve the type of action.
     * @return The action.
     */
    @Override
    public String getAction() {
        return action;
    }

    /**
     * Retrieve the parameters of the action.
     * @return The parameters.
     */
    @Override
    public com.nornedor.api.client.model.ParamsModel getParams() {
        return params;
    }

    /**
     * Parcelable constructor.
     * @param in The input parcel.
     */
    public DigitalEventsOperationModel(Parcel in){
        this.action = in.readString();
        this.params = in.readParcelable(com.nornedor.api.client.model.ParamsModel.class.getClassLoader());
    }

    /**
     * Parcelable creator.
     */
    public static final Creator<DigitalEventsOperationModel> CREATOR = new Creator<DigitalEventsOperationModel>() {
        public DigitalEventsOperationModel createFromParcel(Parcel in) {
            return new DigitalEventsOperationModel(in);
        }

        public DigitalEventsOperationModel[] newArray(int size) {
            return new DigitalEventsOperationModel[size];
        }
    };

    /**
     * Always return 0.
     * @return 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Build the parcel.
     * @param dest  The destination parcel.
     * @param flags The flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeParcelable(params, flags);
    }
}
