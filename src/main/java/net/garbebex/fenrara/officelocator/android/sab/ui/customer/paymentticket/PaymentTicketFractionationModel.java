package net.garbebex.fenrara.officelocator.android.sab.ui.customer.paymentticket;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The split of a payment ticket into instalments that a card's credit split carries.
 */
public class PaymentTicketFractionationModel implements Parcelable {

    public PaymentTicketFractionationModel() {
    }

    protected PaymentTicketFractionationModel(Parcel in) {
    }

    public static final Creator<PaymentTicketFractionationModel> CREATOR = new Creator<PaymentTicketFractionationModel>() {
        @Override
        public PaymentTicketFractionationModel createFromParcel(Parcel in) {
            return new PaymentTicketFractionationModel(in);
        }

        @Override
        public PaymentTicketFractionationModel[] newArray(int size) {
            return new PaymentTicketFractionationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
