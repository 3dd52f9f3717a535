/*
 * Holds the string inputs of a securities operations call and lets them cross Android component
 * boundaries as a Parcelable, while Gson annotations map the fields to JSON keys. The Parcel
 * constructor and writeToParcel read and write the same five strings in the same order, so a field
 * added, removed or reordered must change both together, or values land in the wrong fields after
 * unparceling.
 */
package net.garbebex.fenrara.officelocator.android.sab.securities.operations;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BSMSecuritiesOperationsInputModel implements Parcelable {
    //region VARIABLES
    @SerializedName("action")
    private String action;
    @SerializedName("identificadorUsuario")
    private String userIdentifier;
    @SerializedName("accountCcv")
    private String accountCcv;
    @SerializedName("")
    private String accountCcvId;
    @SerializedName("numOrder")
    private String numOrder;
    //endregion

    //region ASSIGNOR & PARCELABLE
    public BSMSecuritiesOperationsInputModel() { super(); }

    /**
     * Reads fields in exactly the order writeToParcel writes them: action, user identifier,
     * account, account id, order number. Null strings survive the round trip, since
     * Parcel.writeString accepts null.
     */
    public BSMSecuritiesOperationsInputModel(Parcel in) {
        this.action = in.readString();
        this.userIdentifier = in.readString();
        this.accountCcv = in.readString();
        this.accountCcvId = in.readString();
        this.numOrder = in.readString();
    }

    /**
     * Framework entry point used to recreate instances from a Parcel; newArray only allocates,
     * leaving each slot null.
     */
    @SerializedName("CREATOR")
    public static final Parcelable.Creator<BSMSecuritiesOperationsInputModel> CREATOR =
            new Parcelable.Creator<BSMSecuritiesOperationsInputModel>() {
                @Override
                public BSMSecuritiesOperationsInputModel createFromParcel(Parcel source) {
                    return new BSMSecuritiesOperationsInputModel(source);
                }

                @Override
                public BSMSecuritiesOperationsInputModel[] newArray(int size) {
                    return new BSMSecuritiesOperationsInputModel[size];
                }
            };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor; keep the two in step.
        dest.writeString(this.action);
        dest.writeString(this.userIdentifier);
        dest.writeString(this.accountCcv);
        dest.writeString(this.accountCcvId);
        dest.writeString(this.numOrder);
    }
    //endregion

    //region GETTER & SETTER
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getAccountCcv() {
        return accountCcv;
    }

    public void setAccountCcv(String accountCcv) {
        this.accountCcv = accountCcv;
    }

    public String getAccountCcvId() {
        return accountCcvId;
    }

    public void setAccountCcvId(String accountCcvId) {
        this.accountCcvId = accountCcvId;
    }

    public String getNumOrder() {
        return numOrder;
    }

    public void setNumOrder(String numOrder) {
        this.numOrder = numOrder;
    }
    //endregion
}
