/*
 * Carries an account and a tsFrom string as a Parcelable form. writeToParcel writes the account
 * and then tsFrom, and the private constructor that CREATOR invokes reads them in that order.
 * toString builds two labels in two independent code-point loops, each with its own key. It places
 * the account after the first label and tsFrom, quoted and closed with a brace, after the second.
 */
package com.nornedor.api.client.forms.risk;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.XorShiftRandom;

public class RiskListForm implements Parcelable{

	private AccountModel account;

	private String tsFrom;
	
	/**
	 * The read order matches writeToParcel: the account parcelable first, then tsFrom.
	 */
	private RiskListForm(Parcel in) {
		account = in.readParcelable(AccountModel.class.getClassLoader());
		tsFrom = in.readString();
	}
	
	public RiskListForm() {
	}

	public AccountModel getAccount() {
		return account;
	}

	public void setAccount(AccountModel account) {
		this.account = account;
	}

	public String getTsFrom() {
		return tsFrom;
	}

	public void setTsFrom(String tsFrom) {
		this.tsFrom = tsFrom;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// the field labels are decoded at runtime
		short key = (short) (KeySchedule.current() ^ 0xffff906d);
		int[] codePoints = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextCodePoint();
			Codec codec = Codec.of(codePoint);
			// The first label shifts each decoded code point by three times the key plus its index
			// before re-encoding.
			codePoints[i] = codec.encode(key + key + key + i + codec.decode(codePoint));
			i++;
		}
		StringBuilder withAccount = builder.append(new String(codePoints, 0, i)).append(account);
		// The second label uses its own key and offset from XorShiftRandom, plus a separate array
		// and counter j, so the first label's results are left untouched.
		short secondKey = (short) (XorShiftRandom.nextValue() ^ 0x3a60);
		short secondOffset = (short) (XorShiftRandom.nextValue() ^ 0x1e1e);
		int[] secondCodePoints = new int["".length()];
		CharCursor secondCursor = new CharCursor("");
		int j = 0;
		while (secondCursor.hasNext()) {
			int codePoint = secondCursor.nextCodePoint();
			Codec codec = Codec.of(codePoint);
			// The key plus j is subtracted and the offset added, the reverse arrangement of the
			// first loop's additive shift.
			secondCodePoints[j] = codec.encode(codec.decode(codePoint) - (secondKey + j) + secondOffset);
			j++;
		}
		return withAccount.append(new String(secondCodePoints, 0, j)).append(tsFrom).append('\'').append('}').toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Keep this write order in step with the private constructor.
		dest.writeParcelable(account, 0);
		dest.writeString(tsFrom);
	}

	/**
	 * Android reads this static field by name to recreate forms and form arrays from a parcel.
	 */
	public static final Creator<RiskListForm> CREATOR = new Creator<RiskListForm>() {
		@Override
		public RiskListForm createFromParcel(Parcel in) {
			return new RiskListForm(in);
		}

		@Override
		public RiskListForm[] newArray(int size) {
			return new RiskListForm[size];
		}
	};
}
