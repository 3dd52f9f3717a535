/*
 * Holds one alert contract record (two dates and ten string fields such as identifiers, contact
 * details and flags) and carries it between Android components through a Parcel. Callers fill it
 * through the setters. writeToParcel and the private Parcel constructor, which CREATOR calls,
 * handle the twelve fields in one shared order that differs from the declaration order. toString
 * places a label built at runtime before each field value and ends with a closing brace.
 */
package com.nornedor.api.client.model.instantSelling;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.DateEntity;
import com.nornedor.api.client.model.DateModel;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;
import app.integrity.IoUtils;

public class BSMISellingAlertContractModel implements Parcelable {

	private DateEntity lastPrintDate;

	private String type;

	private String contractNumber;

	private String push;

	private String nif;
	
	private DateEntity initialDate;

	private String authorized;

	private String enviroment;

	private String owner;

	private String personNumber;

	private String email;

	private String phone;

	public BSMISellingAlertContractModel() {
	}

	public String getAuthorized() {
		return authorized;
	}

	public void setAuthorized(String authorized) {
		this.authorized = authorized;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEnviroment() {
		return enviroment;
	}

	public void setEnviroment(String enviroment) {
		this.enviroment = enviroment;
	}

	public DateEntity getInitialDate() {
		return initialDate;
	}

	public void setInitialDate(DateEntity initialDate) {
		this.initialDate = initialDate;
	}

	public DateEntity getLastPrintDate() {
		return lastPrintDate;
	}

	public void setLastPrintDate(DateEntity lastPrintDate) {
		this.lastPrintDate = lastPrintDate;
	}

	public String getNif() {
		return nif;
	}

	public void setNif(String nif) {
		this.nif = nif;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getPersonNumber() {
		return personNumber;
	}

	public void setPersonNumber(String personNumber) {
		this.personNumber = personNumber;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPush() {
		return push;
	}

	public void setPush(String push) {
		this.push = push;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in alphabetical order by name, not in declaration order. The Parcel
		// constructor reads them back by position, so adding, removing or reordering a write
		// without the matching read moves every later value into the wrong field.
		dest.writeString(this.authorized);
		dest.writeString(this.contractNumber);
		dest.writeString(this.email);
		dest.writeString(this.enviroment);
		// The two dates are written as nested Parcelables with the caller's flags. A null date is
		// allowed and comes back as null from readParcelable.
		dest.writeParcelable(initialDate, flags);
		dest.writeParcelable(lastPrintDate, flags);
		dest.writeString(this.nif);
		dest.writeString(this.owner);
		dest.writeString(this.personNumber);
		dest.writeString(this.phone);
		dest.writeString(this.push);
		dest.writeString(this.type);
	}

	/**
	 * Reached only through CREATOR. Each read must stay in the same position as its write in
	 * writeToParcel.
	 */
	private BSMISellingAlertContractModel(Parcel in) {
		this.authorized = in.readString();
		this.contractNumber = in.readString();
		this.email = in.readString();
		this.enviroment = in.readString();
		// The class loader is taken from DateModel, so the concrete date class that was written
		// must be loadable through it.
		this.initialDate = in.readParcelable(DateModel.class.getClassLoader());
		this.lastPrintDate = in.readParcelable(DateModel.class.getClassLoader());
		this.nif = in.readString();
		this.owner = in.readString();
		this.personNumber = in.readString();
		this.phone = in.readString();
		this.push = in.readString();
		this.type = in.readString();
	}

	/**
	 * Android finds this static CREATOR by name when it rebuilds instances. newArray only
	 * allocates an array of nulls of the requested size.
	 */
	public static final Parcelable.Creator<BSMISellingAlertContractModel> CREATOR = new Parcelable.Creator<BSMISellingAlertContractModel>() {
		@Override
		public BSMISellingAlertContractModel createFromParcel(Parcel source) {
			return new BSMISellingAlertContractModel(source);
		}

		@Override
		public BSMISellingAlertContractModel[] newArray(int size) {
			return new BSMISellingAlertContractModel[size];
		}
	};

	@Override
	public String toString() {
		// Each label comes from a decode or unmask helper. The helper is given a literal and one
		// or two keys, and each key is a nextKey result XORed with a constant and cut to 16 bits.
		// Field values are appended unchanged, so a null field prints as null.
		StringBuilder builder = new StringBuilder()
				.append(AssetExtractor.decode("", (short) (XorShiftRandom.nextKey() ^ 0x47ad))).append(authorized)
				.append(ReflectiveLoader.decode("", (short) (RandomMixer.nextKey() ^ 0xffffd7a6),
						(short) (RandomMixer.nextKey() ^ 0xffff97cf)))
				.append(contractNumber);
		// Some labels are decoded inline, one character at a time
		short s = (short) (SplitMixRandom.nextKey() ^ 0x4428);
		// The buffer is sized from the length of the source literal. i counts the code points
		// actually produced, and that count is the length passed to new String below.
		int[] is = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int i1 = cursor.next();
			Codec codec = Codec.forChar(i1);
			// The downward shift grows by one at each position. With s at 5, the character at
			// index 2 has its code lowered by 7 before the codec maps it back.
			is[i] = codec.fromCode(codec.toCode(i1) - (s + i));
			i++;
		}
		StringBuilder builder1 = builder.append(new String(is, 0, i)).append(email)
				.append(IoUtils.decode("", (short) (XorShiftRandom.nextKey() ^ 0x17df),
						(short) (XorShiftRandom.nextKey() ^ 0x32e8))).append(enviroment);
		short s1 = (short) (SplitMixRandom.nextKey() ^ 0x2f5d);
		short s2 = (short) (SplitMixRandom.nextKey() ^ 0x10a);
		int[] is1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int i1 = 0;
		while (cursor1.hasNext()) {
			int i2 = cursor1.next();
			Codec codec = Codec.forChar(i2);
			// This computes toCode + s1 + i1 - s2, so each code is raised by s1 - s2 plus the
			// position. With s1 at 10 and s2 at 4, index 0 is raised by 6 and index 3 by 9.
			is1[i1] = codec.fromCode(s1 + i1 + codec.toCode(i2) - s2);
			i1++;
		}
		// The dates go through append(Object), so their own toString decides how they print.
		return builder1.append(new String(is1, 0, i1)).append(initialDate)
				.append(PayloadLoader.decode("", (short) (XorShiftRandom.nextKey() ^ 0x66de)))
				.append(lastPrintDate)
				.append(ReflectiveLoader.unmask("", (short) (KeySchedule.nextKey() ^ 0xfffffbc1))).append(nif)
				.append(PayloadLoader.unmask("", (short) (SplitMixRandom.nextKey() ^ 0x591f))).append(owner)
				.append(IoUtils.unmask("", (short) (XorShiftRandom.nextKey() ^ 0x75c9),
						(short) (XorShiftRandom.nextKey() ^ 0x34a7))).append(personNumber)
				.append(AssetExtractor.unmask("", (short) (SplitMixRandom.nextKey() ^ 0x66da))).append(phone)
				.append(AssetExtractor.decode("", (short) (XorShiftRandom.nextKey() ^ 0x2211))).append(push)
				.append(ReflectiveLoader.decode("", (short) (RandomMixer.nextKey() ^ 0xffffd4fb),
						(short) (RandomMixer.nextKey() ^ 0xfffffbd1))).append(type).append('}').toString();
	}
}
