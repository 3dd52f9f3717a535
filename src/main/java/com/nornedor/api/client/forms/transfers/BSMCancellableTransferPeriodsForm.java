/*
 * Holds an account and eight string fields and passes them between Android components as a
 * Parcelable. writeToParcel writes the account and then each string in a fixed order, which the
 * public Parcel constructor reads back one for one, so adding or reordering a field means changing
 * both in step. toString lists every field, each behind a label built at run time, either by a
 * helper call or by an inline loop that shifts character codes by a key and the character's
 * position.
 */
package com.nornedor.api.client.forms.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

public class BSMCancellableTransferPeriodsForm implements Parcelable {

	private AccountModel account;
	private String accountFormat;
	private String certificate;
	private String indFirstcall;
	private String banUltDate;
	private String fromSign;
	private String numSecPagUlt;
	private String referenceUlt;
	private String poliza;

	public BSMCancellableTransferPeriodsForm() {

	}

	public AccountModel getAccount() {
		return account;
	}

	public void setAccount(AccountModel account) {
		this.account = account;
	}

	public String getAccountFormat() {
		return accountFormat;
	}

	public void setAccountFormat(String accountFormat) {
		this.accountFormat = accountFormat;
	}

	public String getCertificate() {
		return certificate;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public String getIndFirstcall() {
		return indFirstcall;
	}

	public void setIndFirstcall(String indFirstcall) {
		this.indFirstcall = indFirstcall;
	}

	public String getBanUltDate() {
		return banUltDate;
	}

	public void setBanUltDate(String banUltDate) {
		this.banUltDate = banUltDate;
	}

	public String getFromSign() {
		return fromSign;
	}

	public void setFromSign(String fromSign) {
		this.fromSign = fromSign;
	}

	public String getNumSecPagUlt() {
		return numSecPagUlt;
	}

	public void setNumSecPagUlt(String numSecPagUlt) {
		this.numSecPagUlt = numSecPagUlt;
	}

	public String getReferenceUlt() {
		return referenceUlt;
	}

	public void setReferenceUlt(String referenceUlt) {
		this.referenceUlt = referenceUlt;
	}

	public String getPoliza() {
		return poliza;
	}

	public void setPoliza(String poliza) {
		this.poliza = poliza;
	}

	// <editor-fold desc="Parcelable Implementation">
	// ----------------- Parcelable ----

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Public, so callers can rebuild a form straight from a Parcel. It expects the account first,
	 * then the eight strings in the order writeToParcel writes them.
	 */
	public BSMCancellableTransferPeriodsForm(Parcel in) {
		// Uses AccountModel's class loader so the Parcel can locate that class. A null account
		// written by writeToParcel comes back as null.
		this.account = in.readParcelable(AccountModel.class.getClassLoader());
		this.accountFormat 		= in.readString();
		this.certificate 		= in.readString();
		this.indFirstcall 		= in.readString();
		this.banUltDate 		= in.readString();
		this.fromSign 			= in.readString();
		this.numSecPagUlt 		= in.readString();
		this.referenceUlt 		= in.readString();
		this.poliza 			= in.readString();
	}

	public static final Parcelable.Creator<BSMCancellableTransferPeriodsForm> CREATOR = new Parcelable.Creator<BSMCancellableTransferPeriodsForm>() {
		public BSMCancellableTransferPeriodsForm createFromParcel(final Parcel source) {
			return new BSMCancellableTransferPeriodsForm(source);
		}

		public BSMCancellableTransferPeriodsForm[] newArray(final int size) {
			return new BSMCancellableTransferPeriodsForm[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Unlike the other forms here, this passes the caller's flags on to the nested account
		// rather than 0.
		dest.writeParcelable(this.account, flags);
		dest.writeString(this.accountFormat);
		dest.writeString(this.certificate);
		dest.writeString(this.indFirstcall);
		dest.writeString(this.banUltDate);
		dest.writeString(this.fromSign);
		dest.writeString(this.numSecPagUlt);
		dest.writeString(this.referenceUlt);
		dest.writeString(this.poliza);
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		// The first label comes from a SplitMixRandom key XORed with a constant and cut to 16
		// bits. The account follows it, and a null account prints as "null".
		sb.append(AssetExtractor.decode("", (short) (SplitMixRandom.nextKey() ^ 0x540e)));
		sb.append(account);
		// the labels below are decoded character by character
		short formatKey = (short) (RandomMixer.nextKey() ^ 0xffffed6c);
		int[] formatChars = new int["".length()];
		CharCursor formatCursor = new CharCursor("");
		int formatLength = 0;
		while (formatCursor.hasNext()) {
			int ch = formatCursor.next();
			Codec codec = Codec.of(ch);
			// Each code rises by the key plus its position: key 7 at position 3 adds 10.
			formatChars[formatLength] = codec.fromCode(formatKey + formatLength + codec.toCode(ch));
			formatLength++;
		}
		sb.append(new String(formatChars, 0, formatLength));
		sb.append(accountFormat);
		sb.append('\'');
		short certificateKey = (short) (KeySchedule.nextKey() ^ 0xffffe5bc);
		int[] certificateChars = new int["".length()];
		CharCursor certificateCursor = new CharCursor("");
		int certificateLength = 0;
		while (certificateCursor.hasNext()) {
			int ch = certificateCursor.next();
			Codec codec = Codec.of(ch);
			// The key counts three times, so key 7 at position 1 adds 22. The sum is in int, so it
			// does not wrap at 16 bits.
			certificateChars[certificateLength] = codec.fromCode(certificateKey + certificateKey + certificateKey + certificateLength + codec.toCode(ch));
			certificateLength++;
		}
		sb.append(new String(certificateChars, 0, certificateLength));
		sb.append(certificate);
		sb.append('\'');
		// Arguments are evaluated left to right, so the two RandomMixer keys reach IoUtils in the
		// order they are drawn.
		sb.append(IoUtils.decode("", (short) (RandomMixer.nextKey() ^ 0xffff9994),
				(short) (RandomMixer.nextKey() ^ 0xfffff541)));
		sb.append(indFirstcall);
		sb.append('\'');
		sb.append(PayloadLoader.reveal("", (short) (XorShiftRandom.nextKey() ^ 0x602a)));
		sb.append(banUltDate);
		sb.append('\'');
		short signKey = (short) (SplitMixRandom.nextKey() ^ 0x5120);
		int[] signChars = new int["".length()];
		CharCursor signCursor = new CharCursor("");
		int signLength = 0;
		while (signCursor.hasNext()) {
			int ch = signCursor.next();
			Codec codec = Codec.of(ch);
			// Subtracts twice the key plus the position: key 7 at position 2 lowers the code by
			// 16.
			signChars[signLength] = codec.fromCode(codec.toCode(ch) - (signKey + signKey + signLength));
			signLength++;
		}
		sb.append(new String(signChars, 0, signLength));
		sb.append(fromSign);
		sb.append('\'');
		short sequenceKey = (short) (KeySchedule.nextKey() ^ 0xffffe362);
		short sequenceOffset = (short) (KeySchedule.nextKey() ^ 0xffffdcc6);
		int[] sequenceChars = new int["".length()];
		CharCursor sequenceCursor = new CharCursor("");
		int sequenceLength = 0;
		while (sequenceCursor.hasNext()) {
			int ch = sequenceCursor.next();
			Codec codec = Codec.of(ch);
			// Adds the key, the position and a second offset: key 7, offset 3 and position 0 add
			// 10.
			sequenceChars[sequenceLength] = codec.fromCode(sequenceKey + sequenceLength + codec.toCode(ch) + sequenceOffset);
			sequenceLength++;
		}
		sb.append(new String(sequenceChars, 0, sequenceLength));
		sb.append(numSecPagUlt);
		sb.append('\'');
		sb.append(ZipPatcher.reveal("", (short) (SplitMixRandom.nextKey() ^ 0x6693)));
		sb.append(referenceUlt);
		sb.append('\'');
		sb.append(IoUtils.reveal("", (short) (SplitMixRandom.nextKey() ^ 0x3dd),
				(short) (SplitMixRandom.nextKey() ^ 0x59e2)));
		sb.append(poliza);
		sb.append('\'');
		// The closing brace after the last quoted value ends the text.
		sb.append('}');
		return sb.toString();
	}
}
