/*
 * Holds an amount, an origin account and a format string, and passes them between Android
 * components as a Parcelable. writeToParcel writes the amount, then the account, then the format,
 * and the private Parcel constructor reached through CREATOR reads them back in that order.
 * toString joins the three values, each after a label built at run time from a key drawn for it.
 */
package com.nornedor.api.client.forms.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;

import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;

public class OwnTransferConditionsDocumentForm implements Parcelable {

	private AmountModel amount;
	private AccountModel originAccount;
	/**
	 * Starts non-null for forms made with the no-arg constructor. A Parcel read replaces it with
	 * whatever string was written, null included.
	 */
	private String format = "";

	public OwnTransferConditionsDocumentForm() {}

	// <editor-fold desc="Getters y Setters">

	public AmountModel getAmount() {
		return amount;
	}

	public void setAmount(AmountModel amount) {
		this.amount = amount;
	}

	public AccountModel getOriginAccount() {
		return originAccount;
	}

	public void setOriginAccount(AccountModel originAccount) {
		this.originAccount = originAccount;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	// </editor-fold>

	// <editor-fold desc="Para OBJETO">

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append(PayloadLoader.reveal("", (short) (XorShiftRandom.nextKey() ^ 0x11ee)));
		sb.append(amount);
		sb.append(PayloadLoader.decode("", (short) (KeySchedule.nextKey() ^ 0xffffa8b1)));
		sb.append(originAccount);
		// Java evaluates the two SplitMixRandom keys left to right, so their order follows the
		// constants.
		sb.append(ReflectiveLoader.decode("", (short) (SplitMixRandom.nextKey() ^ 0xe11),
				(short) (SplitMixRandom.nextKey() ^ 0x4d95)));
		sb.append(format);
		sb.append("");
		return sb.toString();
	}

	// </editor-fold>

	// <editor-fold desc="Para PARCELABLE">

	public static Parcelable.Creator<OwnTransferConditionsDocumentForm> CREATOR = new Parcelable.Creator<OwnTransferConditionsDocumentForm>() {
		public OwnTransferConditionsDocumentForm createFromParcel(Parcel in) {
			return new OwnTransferConditionsDocumentForm(in);
		}

		public OwnTransferConditionsDocumentForm[] newArray(int size) {
			return new OwnTransferConditionsDocumentForm[size];
		}
	};

	private OwnTransferConditionsDocumentForm(Parcel in) {
		// Reads must mirror writeToParcel: amount, then account, then format. Each nested model
		// uses its own class's loader.
		amount = in.readParcelable(AmountModel.class.getClassLoader());
		originAccount = in.readParcelable(AccountModel.class.getClassLoader());
		format = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(amount, 0);
		out.writeParcelable(originAccount, 0);
		out.writeString(format);
	}

	// </editor-fold>
}
