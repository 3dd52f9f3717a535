/*
 * Wraps a list of policies, writes only that list to a Parcel and prints it after a label decoded
 * at runtime. The inherited amount is neither written nor read, so it is not carried across a
 * Parcel. CREATOR rebuilds instances through the private Parcel constructor.
 */
package com.nornedor.api.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.PolicyModel;

import java.util.ArrayList;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;

public class IPFFinancialModel extends BaseProductModel implements Parcelable {

    private ArrayList<PolicyModel> policies;

    /**
     * An empty list makes getPolicies non-null on a new model.
     */
    public IPFFinancialModel() {
        policies = new ArrayList<>();
    }

    public ArrayList<PolicyModel> getPolicies() {
        return policies;
    }

    public void setPolicies(ArrayList<PolicyModel> policies) {
        this.policies = policies;
    }

    @Override
    public String toString() {
        // The label is stored encoded and decoded code point by code point at runtime
        StringBuilder builder = new StringBuilder();
        // The key is a runtime seed XORed with a fixed constant and cut to 16 bits.
        short key = (short) (KeySchedule.seed() ^ 0xfffff7bf);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int current = cursor.next();
            Codec codec = Codec.forChar(current);
            // Each code point is shifted by three times the key plus its position; count indexes
            // the output array and tells the String constructor how many codes to use.
            codes[count] = codec.charOf(key + key + key + count + codec.codeOf(current));
            count++;
        }
        // The policies list is printed through its own toString, followed by a closing brace.
        return builder.append(new String(codes, 0, count)).append(policies).append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the list is written, and the constructor reads only the list, so the two sides stay
        // in step.
        dest.writeList(this.policies);
    }

    private IPFFinancialModel(Parcel in) {
        // On this path the field is still null, so a fresh list always receives the entries.
        if (this.policies == null)
            this.policies = new ArrayList<>();
        in.readList(this.policies, PolicyModel.class.getClassLoader());
    }

    public static final Creator<IPFFinancialModel> CREATOR = new Creator<IPFFinancialModel>() {
        @Override
        public IPFFinancialModel createFromParcel(Parcel source) {
            return new IPFFinancialModel(source);
        }

        @Override
        public IPFFinancialModel[] newArray(int size) {
            return new IPFFinancialModel[size];
        }
    };
}
