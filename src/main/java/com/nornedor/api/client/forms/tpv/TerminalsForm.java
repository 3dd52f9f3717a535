/*
 * Carries a person number for terminal requests and passes it between Android components as a
 * Parcelable: writeToParcel writes the single string, and CREATOR rebuilds the form through the
 * private Parcel constructor, which reads it back.
 */
package com.nornedor.api.client.forms.tpv;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.AssetExtractor;
import app.integrity.KeySchedule;

public class TerminalsForm implements Parcelable {

	private String personNumber;

	public TerminalsForm() {

	}

	public String getPersonNumber() {
		return personNumber;
	}

	public void setPersonNumber(String personNumber) {
		this.personNumber = personNumber;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		// The 16-bit key is the next KeySchedule value XORed with a constant. AssetExtractor turns
		// it into the label printed before the number, and a null number appends as "null".
		sb.append(AssetExtractor.decode("", (short) (KeySchedule.nextKey() ^ 0xffff8c79)));
		sb.append(personNumber);
		sb.append("");
		return sb.toString();
	}

	// <editor-fold desc="Parcelable Implementation">
	// ----------------- Parcelable ----

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.personNumber);
	}

	private TerminalsForm(final Parcel in) {
		this.personNumber = in.readString();
	}

	public static final Creator<TerminalsForm> CREATOR = new Creator<TerminalsForm>() {
		public TerminalsForm createFromParcel(final Parcel source) {
			return new TerminalsForm(source);
		}

		public TerminalsForm[] newArray(final int size) {
			return new TerminalsForm[size];
		}
	};

	// </editor-fold>
}
