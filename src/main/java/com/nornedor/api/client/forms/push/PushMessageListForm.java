/*
 * Carries a user and a tsFrom string as a Parcelable form. writeToParcel writes the user and then
 * tsFrom, and the private constructor behind CREATOR reads them in the same order. toString starts
 * with a label unpacked by PayloadLoader and the user, then adds a label from a code-point loop,
 * tsFrom, and a closing quote and brace.
 */
package com.nornedor.api.client.forms.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.session.UserModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.XorShiftRandom;

public class PushMessageListForm implements Parcelable {

	private UserModel user;
	private String tsFrom;

	/**
	 * Reads in the same order as writeToParcel: the user first, then tsFrom.
	 */
	private PushMessageListForm(Parcel in) {
		user = in.readParcelable(UserModel.class.getClassLoader());
		tsFrom = in.readString();
	}
	
	public PushMessageListForm() {
	}

	public UserModel getUser() {
		return user;
	}

	public void setUser(UserModel user) {
		this.user = user;
	}

	public String getTsFrom() {
		return tsFrom;
	}

	public void setTsFrom(String tsFrom) {
		this.tsFrom = tsFrom;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder()
				.append(PayloadLoader.unpack("",
				(short) (XorShiftRandom.nextValue() ^ 0xdd))).append(user);
		// the field labels are decoded at runtime
		short key = (short) (RandomMixer.mix() ^ 0xffffbb11);
		// The offset is drawn from a second RandomMixer.mix() call, separate from the one that
		// produced the key.
		short offset = (short) (RandomMixer.mix() ^ 0xffff9b75);
		int[] codePoints = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextCodePoint();
			Codec codec = Codec.of(codePoint);
			// Each decoded code point has the key, its index and the offset added before
			// re-encoding. i ends as the count of filled slots.
			codePoints[i] = codec.encode(key + i + codec.decode(codePoint) + offset);
			i++;
		}
		return builder.append(new String(codePoints, 0, i)).append(tsFrom).append('\'').append('}').toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any change here must be mirrored in the private constructor.
		dest.writeParcelable(user, 0);
		dest.writeString(tsFrom);
	}

	public static Parcelable.Creator<PushMessageListForm> CREATOR = new Parcelable.Creator<PushMessageListForm>() {
		@Override
		public PushMessageListForm createFromParcel(Parcel in) {
			return new PushMessageListForm(in);
		}

		@Override
		public PushMessageListForm[] newArray(int size) {
			return new PushMessageListForm[size];
		}
	};

}
