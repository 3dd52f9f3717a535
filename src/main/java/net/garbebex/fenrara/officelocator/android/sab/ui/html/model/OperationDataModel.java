/*
 * Carries the data for one operation between screens: its environment, parameters, flags, user and
 * product models, plus several plain strings. Callers fill it through setters after the public
 * constructor, or Android rebuilds it through CREATOR. writeToParcel and the private parcel
 * constructor process the thirteen fields in one fixed sequence. toString joins the fields with
 * labels that are decoded at runtime from stored text and numeric keys.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.html.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.blacklist.BlackListModel;
import com.nornedor.api.client.model.session.FinancingProductsModel;
import com.nornedor.api.client.model.session.UserModel;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

public class OperationDataModel implements Parcelable {

    /**
     * The no-argument constructor leaves every field null or false until the setters populate it.
     */
    public OperationDataModel() {

    }

	// Environment
	private OperationDataEnvironmentModel environment;
	/**
	 * Stored as a Parcelable, so it goes through writeParcelable and readParcelable like the other
	 * model fields.
	 */
	private OperationDataParametersModel parameters;

	/**
	 * This is the only primitive field. It is parceled as a single byte, not as an object.
	 */
	private boolean fullApp;
	private String operation;
	private UserModel userModel;
	private BlackListModel blacklist;
	private String vtpcRegisterID;
	private PilotModel pilots;
	private String personNumber;
	private String referOTP;
	private String namingList;
	private String currencies;
	private FinancingProductsModel financingModel;

    public OperationDataEnvironmentModel getEnvironment() {
		return environment;
	}

	public void setEnvironment(OperationDataEnvironmentModel environment) {
		this.environment = environment;
	}

	public OperationDataParametersModel getParameters() {
		return parameters;
	}

	public void setParameters(OperationDataParametersModel parameters) {
		this.parameters = parameters;
	}

	public boolean isFullApp() {
		return fullApp;
	}

	public void setFullApp(boolean fullApp) {
		this.fullApp = fullApp;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public UserModel getUserModel() {
		return userModel;
	}

	public void setUserModel(UserModel userModel) {
		this.userModel = userModel;
	}

	public BlackListModel getBlacklist() {
		return blacklist;
	}

	public void setBlacklist(BlackListModel blackListModel) {
		this.blacklist = blackListModel;
	}

	public String getVtpcRegisterID() {
		return vtpcRegisterID;
	}

	public void setVtpcRegisterID(String vtpcRegisterID) {
		this.vtpcRegisterID = vtpcRegisterID;
	}

	public String getPersonNumber() {
		return personNumber;
	}

	public void setPersonNumber(String personNumber) {
		this.personNumber = personNumber;
	}

	public PilotModel getPilots() {
		return pilots;
	}

	public void setPilots(PilotModel pilots) {
		this.pilots = pilots;
	}

	public String getReferOTP() {
		return referOTP;
	}

	public void setReferOTP(String referOTP) {
		this.referOTP = referOTP;
	}

	public String getNamingList() {
		return namingList;
	}

	public void setNamingList(String namingList) {
		this.namingList = namingList;
	}

	public String getCurrencies() {
		return currencies;
	}

	/**
	 * The currency data is held as one string and stored as given, without parsing.
	 */
	public void setCurrencies(String list) {
		this.currencies = list;
	}
	
	public FinancingProductsModel getFinancingModel() {
		return financingModel;
	}

	public void setFinancingModel(FinancingProductsModel fpModel) {
		this.financingModel = fpModel;
	}

	/**
	 * Each label comes from a decode helper called with a stored text and a short key. The key is
	 * a nextKey value XORed with a fixed constant. Three labels are rebuilt inline by the loops
	 * below instead of a helper.
	 */
	@Override
	public String toString() {
		// Field labels are kept encoded and decoded at runtime
		StringBuilder builder = new StringBuilder()
				.append(PayloadLoader.decode("", (short) (RandomMixer.nextKey() ^ 0xffffbf1f)))
				.append(environment);
		// Each code point is decoded to a number, raised by key plus its position plus shift, then
		// re-encoded with the same codec. For example, at index 2 the offset is key + 2 + shift.
		short key = (short) (XorShiftRandom.nextKey() ^ 0x6147);
		short shift = (short) (XorShiftRandom.nextKey() ^ 0x6bd1);
		// The array is sized by char count, which is never less than the number of code points.
		// Only the first index entries are turned into the string.
		int[] codePoints = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int index = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			Codec codec = Codec.forCodePoint(codePoint);
			codePoints[index] = codec.encode(key + index + codec.decode(codePoint) + shift);
			index++;
		}
		StringBuilder builder1 = builder.append(new String(codePoints, 0, index)).append(parameters)
				.append(ZipPatcher.decode("", (short) (KeySchedule.nextKey() ^ 0xffffa9d2))).append(fullApp)
				.append(IoUtils.decodePair("", (short) (KeySchedule.nextKey() ^ 0xfffff991),
				(short) (KeySchedule.nextKey() ^ 0xffffb2d2))).append(operation).append('\'')
				.append(ZipPatcher.decodePair("", (short) (XorShiftRandom.nextKey() ^ 0x35bb),
				(short) (XorShiftRandom.nextKey() ^ 0x17b6))).append(userModel)
				.append(AssetExtractor.decode("", (short) (SplitMixRandom.nextKey() ^ 0x3cc0)))
				.append(blacklist)
				.append(ReflectiveLoader.decode("", (short) (KeySchedule.nextKey() ^ 0xfffffcb1)))
				.append(vtpcRegisterID).append('\'')
				.append(AssetExtractor.decodeText("", (short) (KeySchedule.nextKey() ^ 0xffff8b1b))).append(pilots);
		// This loop runs the other way from the first one: it subtracts key2 plus the position and
		// then adds shift2.
		short key2 = (short) (SplitMixRandom.nextKey() ^ 0x5c29);
		short shift2 = (short) (SplitMixRandom.nextKey() ^ 0x2c70);
		int[] codePoints2 = new int["".length()];
		CharCursor cursor2 = new CharCursor("");
		int index2 = 0;
		while (cursor2.hasNext()) {
			int codePoint = cursor2.next();
			Codec codec = Codec.forCodePoint(codePoint);
			codePoints2[index2] = codec.encode(codec.decode(codePoint) - (key2 + index2) + shift2);
			index2++;
		}
		StringBuilder builder2 = builder1.append(new String(codePoints2, 0, index2)).append(personNumber).append('\'')
				.append(PayloadLoader.decodeText("",
				(short) (SplitMixRandom.nextKey() ^ 0x69c7))).append(namingList).append('\'')
				.append(PayloadLoader.decode("",
				(short) (SplitMixRandom.nextKey() ^ 0x1538))).append(currencies).append('\'');
		// Same scheme as the first loop, using a third key pair taken from KeySchedule.
		short key3 = (short) (KeySchedule.nextKey() ^ 0xffffe8d0);
		short shift3 = (short) (KeySchedule.nextKey() ^ 0xffff8071);
		int[] codePoints3 = new int["".length()];
		CharCursor cursor3 = new CharCursor("");
		int index3 = 0;
		while (cursor3.hasNext()) {
			int codePoint = cursor3.next();
			Codec codec = Codec.forCodePoint(codePoint);
			codePoints3[index3] = codec.encode(key3 + index3 + codec.decode(codePoint) + shift3);
			index3++;
		}
		// Closes the final quoted value and the whole description with a closing brace.
		return builder2.append(new String(codePoints3, 0, index3)).append(financingModel).append('\'').append('}').toString();
	}

	/**
	 * The creator delegates to the private parcel constructor, which reads the fields back in
	 * writing order.
	 */
	public static final Creator<OperationDataModel> CREATOR = new Creator<OperationDataModel>() {
		public OperationDataModel createFromParcel(Parcel in) {
			return new OperationDataModel(in);
		}
		public OperationDataModel[] newArray(int size) {
			return new OperationDataModel[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Storing the object
	 *
	 * @param dest  The Parcel object.
	 * @param flags The flags of this object.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in the parcel constructor exactly.
		// Swapping two writes would misread every later field. Environment is written with flags
		// 0, while parameters passes the caller's flags through.
		dest.writeParcelable(this.environment, 0);
		dest.writeParcelable(this.parameters, flags);
		// True is stored as 1 and false as 0. The reader treats any nonzero byte as true.
		dest.writeByte(this.fullApp ? (byte) 1 : (byte) 0);
		dest.writeString(this.operation);
		dest.writeParcelable(this.userModel, 0);
		dest.writeParcelable(this.blacklist, 0);
		dest.writeString(this.vtpcRegisterID);
		dest.writeParcelable(this.pilots, 0);
		dest.writeString(this.personNumber);
		dest.writeString(this.referOTP);
		dest.writeString(this.namingList);
		dest.writeString(this.currencies);
		dest.writeParcelable(this.financingModel, 0);
	}

	/**
	 * Responsible for retrieving data from the parcel and storing it in the object
	 *
	 * @param in The Parcel object.
	 */
	private OperationDataModel(Parcel in) {
		// Each nested model is read with its own class's loader so Android can instantiate it. A
		// null written by writeParcelable comes back as null.
		this.environment = in.readParcelable(OperationDataEnvironmentModel.class.getClassLoader());
		this.parameters = in.readParcelable(OperationDataParametersModel.class.getClassLoader());
		this.fullApp = in.readByte() != 0;
		this.operation = in.readString();
		this.userModel = in.readParcelable(UserModel.class.getClassLoader());
		this.blacklist = in.readParcelable(BlackListModel.class.getClassLoader());
		this.vtpcRegisterID = in.readString();
		this.pilots = in.readParcelable(PilotModel.class.getClassLoader());
		this.personNumber = in.readString();
		this.referOTP = in.readString();
		this.namingList = in.readString();
		this.currencies = in.readString();
		// This last read pairs with the final write of financingModel, so the two sequences stay
		// aligned to the end.
		this.financingModel = in.readParcelable(FinancingProductsModel.class.getClassLoader());
	}
}
