/*
 * Wraps one beneficiary model so it can be passed between Android components as a Parcelable.
 * writeToParcel nests the model, and the private Parcel constructor, reached through CREATOR,
 * reads it back with the model's class loader.
 */
package com.nornedor.api.client.forms.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.transfer.BeneficiaryModel;

import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

public class BeneficiaryForm implements Parcelable {

	public BeneficiaryForm() {

	}

	/**
	 * Public as well as behind the getter and setter. Null survives the Parcel round trip and
	 * prints as "null".
	 */
	public BeneficiaryModel beneficiary;

	public BeneficiaryModel getBeneficiary() {
		return beneficiary;
	}

	public void setBeneficiary(BeneficiaryModel beneficiary) {
		this.beneficiary = beneficiary;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		// The two XorShiftRandom keys are drawn left to right and passed in that order.
		sb.append(ZipPatcher.decode("", (short) (XorShiftRandom.nextKey() ^ 0x283b),
				(short) (XorShiftRandom.nextKey() ^ 0x6cb6)));
		sb.append(beneficiary);
		sb.append("");
		return sb.toString();
	}

	// <editor-fold desc="Parcelable Implementation">
	// ----------------- Parcelable ----

	@Override
	public int describeContents() {
		return 0;
	}

	private BeneficiaryForm(Parcel parcel) {
		this.beneficiary 			= parcel.readParcelable(BeneficiaryModel.class.getClassLoader());
	}

	public static final Parcelable.Creator<BeneficiaryForm> CREATOR = new Parcelable.Creator<BeneficiaryForm>() {
		public BeneficiaryForm createFromParcel(final Parcel source) {
			return new BeneficiaryForm(source);
		}
		public BeneficiaryForm[] newArray(final int size) {
			return new BeneficiaryForm[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.beneficiary, 0);
	}

	// </editor-fold>
}
