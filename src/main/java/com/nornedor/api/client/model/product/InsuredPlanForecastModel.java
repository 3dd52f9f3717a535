/*
 * Holds an array of policies and an amount, and passes them through a Parcel as a generic object
 * array followed by the amount. toString joins a decoded label, the array's element text, a second
 * decoded label and the base class text. CREATOR rebuilds instances through the private Parcel
 * constructor.
 */
package com.nornedor.api.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.PolicyModel;

import java.util.Arrays;

import integrity.ArithOps2;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;

public class InsuredPlanForecastModel extends BaseProductModel implements Parcelable {

    private PolicyModel[] policies;

    public InsuredPlanForecastModel() {
        // The amount starts as an empty object so getAmount is non-null on a new model, while
        // policies stays null until set.
        amount = new AmountModel();
    }

    public PolicyModel[] getPolicies() {
        return policies;
    }

    public void setPolicies(PolicyModel[] policies) {
        this.policies = policies;
    }

    @Override
    public AmountModel getAmount() {
        return amount;
    }

    @Override
    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each element in brackets, or the text null when the array itself
        // is null; each label decoder gets its own seeded key values.
        return ArithOps2.decode("",
                (short) (RandomMixer.seed() ^ 0xffff8c54), (short) (RandomMixer.seed() ^ 0xffffee9f))
                + Arrays.toString(policies) + PayloadLoader.decode("", (short) (KeySchedule.seed() ^ 0xfffff562))
                + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array goes first and the amount second; the constructor reads in this same order.
        dest.writeArray(this.policies);
        dest.writeParcelable(this.amount, 0);
    }

    private InsuredPlanForecastModel(Parcel in) {
        // readArray returns a plain Object array, so Arrays.copyOf with PolicyModel[].class builds
        // a typed array of the same length; a null array stays null, and an element that is not a
        // PolicyModel makes copyOf throw ArrayStoreException.
        Object[] policyArray = in.readArray(PolicyModel[].class.getClassLoader());
        this.policies = policyArray == null ? null : Arrays.copyOf(policyArray, policyArray.length, PolicyModel[].class);
        this.amount = in.readParcelable(AmountModel.class.getClassLoader());
    }

    public static final Creator<InsuredPlanForecastModel> CREATOR = new Creator<InsuredPlanForecastModel>() {
        @Override
        public InsuredPlanForecastModel createFromParcel(Parcel source) {
            return new InsuredPlanForecastModel(source);
        }

        @Override
        public InsuredPlanForecastModel[] newArray(int size) {
            return new InsuredPlanForecastModel[size];
        }
    };
}
