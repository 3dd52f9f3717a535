/*
 * Wraps one account so it can travel between Android components as a Parcelable. writeToParcel
 * nests the account, and the private Parcel constructor, reached through CREATOR, reads it back.
 * toString prints the account after a label built by a character loop.
 */
package com.nornedor.api.client.forms.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;

public class DollarDatesForm implements Parcelable {

	public DollarDatesForm() {

	}

	private AccountModel account;

	public AccountModel getAccount() {
		return account;
	}

	public void setAccount(AccountModel account) {
		this.account = account;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		// the label is decoded character by character
		short labelKey = (short) (KeySchedule.nextKey() ^ 0xfffffcb4);
		int[] labelChars = new int["".length()];
		CharCursor labelCursor = new CharCursor("");
		int labelLength = 0;
		while (labelCursor.hasNext()) {
			int ch = labelCursor.next();
			Codec codec = Codec.of(ch);
			// Each code rises by the key plus its position, so key 5 at position 4 adds 9. The
			// per-character Codec maps the code into numbers and back.
			labelChars[labelLength] = codec.fromCode(labelKey + labelLength + codec.toCode(ch));
			labelLength++;
		}
		sb.append(new String(labelChars, 0, labelLength));
		sb.append(account);
		// The closing brace ends the text; a null account prints as "null".
		sb.append('}');
		return sb.toString();
	}

	// <editor-fold desc="Parcelable Implementation">
	// ----------------- Parcelable ----

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeParcelable(this.account, 0);
	}

	private DollarDatesForm(final Parcel in) {
		this.account 			= in.readParcelable(AccountModel.class.getClassLoader());
	}

	public static final Creator<DollarDatesForm> CREATOR = new Creator<DollarDatesForm>() {
		public DollarDatesForm createFromParcel(final Parcel source) {
			return new DollarDatesForm(source);
		}

		public DollarDatesForm[] newArray(final int size) {
			return new DollarDatesForm[size];
		}
	};

	// </editor-fold>
}
