/*
 * Adds a card to the inherited transaction monitoring form and passes the whole form between
 * Android components as a Parcelable. The parent's fields go into the Parcel first and the card
 * after them, and the private Parcel constructor used by CREATOR reads them back in that same
 * order. toString prints the card and the inherited values, each behind a label built at run time
 * by a helper call or by an inline loop that shifts character codes by a key and the character's
 * position.
 */
package com.nornedor.api.client.forms.transactionmonitoring;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.CardModel;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

public class TransactionMonitoringCardTransferForm extends TransactionmonitoringForm {

	/**
	 * Nested Parcelable written after the parent's data. Null is allowed: it survives the Parcel
	 * round trip and appends as "null" in toString.
	 */
	private CardModel card;

	public TransactionMonitoringCardTransferForm() {
		super();
	}

	public CardModel getCardModel() {
		return card;
	}

	public void setCardModel(CardModel cardModel) {
		this.card = cardModel;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
			sb.append(PayloadLoader.decode("", (short) (XorShiftRandom.nextKey() ^ 0x4621)));
			sb.append(card);
			// Java evaluates arguments left to right, so the first RandomMixer key pairs with the
			// first constant and the second key with the second constant.
			sb.append(ReflectiveLoader.decode("", (short) (RandomMixer.nextKey() ^ 0xffffd8ef),
					(short) (RandomMixer.nextKey() ^ 0xffff828f)));
			sb.append(getAmount());
			// the labels below are decoded character by character
			short accountKey = (short) (SplitMixRandom.nextKey() ^ 0x5687);
			int[] accountChars = new int["".length()];
			CharCursor accountCursor = new CharCursor("");
			int accountLength = 0;
			while (accountCursor.hasNext()) {
				int ch = accountCursor.next();
				Codec codec = Codec.of(ch);
				// Each output code is the source code minus the key and its position: with key 10,
				// the character at position 2 drops by 12.
				accountChars[accountLength] = codec.fromCode(codec.toCode(ch) - (accountKey + accountLength));
				accountLength++;
			}
			sb.append(new String(accountChars, 0, accountLength));
			sb.append(getAccount());
			short beneficiaryKey = (short) (SplitMixRandom.nextKey() ^ 0x651a);
			short beneficiaryOffset = (short) (SplitMixRandom.nextKey() ^ 0x1038);
			int[] beneficiaryChars = new int["".length()];
			CharCursor beneficiaryCursor = new CharCursor("");
			int beneficiaryLength = 0;
			while (beneficiaryCursor.hasNext()) {
				int ch = beneficiaryCursor.next();
				Codec codec = Codec.of(ch);
				// Same shift as above, with a second 16-bit offset also subtracted: key 10, offset
				// 3 and position 1 lower a code by 14.
				beneficiaryChars[beneficiaryLength] = codec.fromCode(codec.toCode(ch) - (beneficiaryKey + beneficiaryLength) - beneficiaryOffset);
				beneficiaryLength++;
			}
			sb.append(new String(beneficiaryChars, 0, beneficiaryLength));
			sb.append(getBeneficiary());
			sb.append(ZipPatcher.decode("", (short) (RandomMixer.nextKey() ^ 0xffffc1a8),
					(short) (RandomMixer.nextKey() ^ 0xffffd141)));
			sb.append(getAlertContract());
			sb.append(AssetExtractor.decode("", (short) (KeySchedule.nextKey() ^ 0xffffdbb3)));
			sb.append(getOperationCode());
			sb.append('\'');
			short deviceKey = (short) (RandomMixer.nextKey() ^ 0xfffff530);
			int[] deviceChars = new int["".length()];
			CharCursor deviceCursor = new CharCursor("");
			int deviceLength = 0;
			while (deviceCursor.hasNext()) {
				int ch = deviceCursor.next();
				Codec codec = Codec.of(ch);
				// Here the shift is added instead of subtracted: key plus position plus the source
				// code.
				deviceChars[deviceLength] = codec.fromCode(deviceKey + deviceLength + codec.toCode(ch));
				deviceLength++;
			}
			sb.append(new String(deviceChars, 0, deviceLength));
			sb.append(isRegisteredDevice());
			short phoneKey = (short) (SplitMixRandom.nextKey() ^ 0x7743);
			int[] phoneChars = new int["".length()];
			CharCursor phoneCursor = new CharCursor("");
			int phoneLength = 0;
			while (phoneCursor.hasNext()) {
				int ch = phoneCursor.next();
				Codec codec = Codec.of(ch);
				// The key counts three times, so key 4 at position 2 raises the code by 14. The
				// sum is in int, so it does not wrap at 16 bits.
				phoneChars[phoneLength] = codec.fromCode(phoneKey + phoneKey + phoneKey + phoneLength + codec.toCode(ch));
				phoneLength++;
			}
			sb.append(new String(phoneChars, 0, phoneLength));
			sb.append(getPhoneNumber());
			sb.append('\'');
			sb.append(IoUtils.decode("", (short) (KeySchedule.nextKey() ^ 0xfffffc24),
					(short) (KeySchedule.nextKey() ^ 0xffff9945)));
			sb.append(getSignatureType());
			sb.append('\'');
			short enrollmentKey = (short) (SplitMixRandom.nextKey() ^ 0x63ef);
			int[] enrollmentChars = new int["".length()];
			CharCursor enrollmentCursor = new CharCursor("");
			int enrollmentLength = 0;
			while (enrollmentCursor.hasNext()) {
				int ch = enrollmentCursor.next();
				Codec codec = Codec.of(ch);
				// The key counts twice: key 4 at position 2 raises the code by 10.
				enrollmentChars[enrollmentLength] = codec.fromCode(enrollmentKey + enrollmentKey + enrollmentLength + codec.toCode(ch));
				enrollmentLength++;
			}
			sb.append(new String(enrollmentChars, 0, enrollmentLength));
			sb.append(isSoftEnrollment());
			sb.append('}');
		return sb.toString();
	}

	/**
	 * super(in) must run first because the parent's fields sit at the front of the Parcel; the
	 * card is read after them.
	 */
	private TransactionMonitoringCardTransferForm(Parcel in) {
		super(in);
		card = (CardModel)in.readParcelable(CardModel.class.getClassLoader());
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parent data goes first, matching the read order in the Parcel constructor.
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.card, 0);
	}

	public static final Parcelable.Creator<TransactionMonitoringCardTransferForm> CREATOR = new Parcelable.Creator<TransactionMonitoringCardTransferForm>() {
		public TransactionMonitoringCardTransferForm createFromParcel(final Parcel source) {
			return new TransactionMonitoringCardTransferForm(source);
		}

		public TransactionMonitoringCardTransferForm[] newArray(final int size) {
			return new TransactionMonitoringCardTransferForm[size];
		}
	};

}
