/*
 * Holds the inputs of a new periodic savings request (source account, amount, contribution, date,
 * password, periodicity, request type and saving plan) as a mutable bean filled through setters.
 * It is passed between Android components as a Parcel. writeToParcel and the Parcel constructor
 * must walk the fields in the same order. The request type carries a presence byte ahead of its
 * int so that null survives the round trip. toString builds a readable dump by pairing each field
 * value with a label produced at call time by helper decoders.
 */
package com.nornedor.api.client.forms.savings;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.saving.SavingModel;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;
import app.integrity.ZipPatcher;

public class PeriodicNewRequest implements Parcelable
{
    private AccountModel account;
    private AmountModel amount;
    private String contribution;
    private String date;
    private String password;
    private String periodicity;
    /**
     * Boxed so that "not set" (null) can be told apart from every number; the parcel code below
     * keeps that distinction with a flag byte.
     */
    private Integer requestType;
    private SavingModel savingPlan;

    public PeriodicNewRequest()
    {
    }

    /**
     * @return the account
     */
    public AccountModel getAccount()
    {
        return this.account;
    }

    /**
     * @param account the account to set
     */
    public void setAccount(AccountModel account)
    {
        this.account = account;
    }

    /**
     * @return the amount
     */
    public AmountModel getAmount()
    {
        return this.amount;
    }

    /**
     * @param amount the amount to set
     */
    public void setAmount(AmountModel amount)
    {
        this.amount = amount;
    }

    /**
     * @return the contribution
     */
    public String getContribution()
    {
        return this.contribution;
    }

    /**
     * @param contribution the contribution to set
     */
    public void setContribution(String contribution)
    {
        this.contribution = contribution;
    }

    /**
     * @return the date
     */
    public String getDate()
    {
        return this.date;
    }

    /**
     * @param date the date to set
     */
    public void setDate(String date)
    {
        this.date = date;
    }

    /**
     * @return the password
     */
    public String getPassword()
    {
        return this.password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password)
    {
        this.password = password;
    }

    /**
     * @return the periodicity
     */
    public String getPeriodicity()
    {
        return this.periodicity;
    }

    /**
     * @param periodicity the periodicity to set
     */
    public void setPeriodicity(String periodicity)
    {
        this.periodicity = periodicity;
    }

    /**
     * @return the requestType
     */
    public Integer getRequestType()
    {
        return this.requestType;
    }

    /**
     * @param requestType the requestType to set
     */
    public void setRequestType(Integer requestType)
    {
        this.requestType = requestType;
    }

    /**
     * @return the savingPlan
     */
    public SavingModel getSavingPlan()
    {
        return this.savingPlan;
    }

    /**
     * @param savingPlan the savingPlan to set
     */
    public void setSavingPlan(SavingModel savingPlan)
    {
        this.savingPlan = savingPlan;
    }

    /**
     * Every label is computed afresh on each call from a source string and one or two short keys.
     * Each key is a value from KeySchedule.nextShort or SplitMixRandom.nextCachedInt XORed with a
     * fixed constant.
     */
    @Override
    public String toString()
    {
        // Field labels are kept encoded and decoded at runtime
        StringBuilder builder = new StringBuilder()
                .append(PayloadLoader.decode("",
                (short) (SplitMixRandom.nextCachedInt() ^ 0x7be9))).append(this.account)
                .append(PayloadLoader.decodeLabel("", (short) (SplitMixRandom.nextCachedInt() ^ 0x64a3))).append(this.amount);
        // The cast to short keeps only the low 16 bits of the XOR, so the 0xffff prefix of the
        // constant has no effect on the key; for example, a generator value of 0 gives (short)
        // 0xcb3e, which is -13506.
        short contributionKey = (short) (KeySchedule.nextShort() ^ 0xffffcb3e);
        short contributionShift = (short) (KeySchedule.nextShort() ^ 0xfffff1b7);
        // The loop writes one entry per cursor step, and contributionLength counts those steps, so
        // only that filled prefix of the array is turned into a String below.
        int[] contributionCodes = new int["".length()];
        CharCursor contributionCursor = new CharCursor("");
        int contributionLength = 0;
        while (contributionCursor.hasNext())
        {
            int ch = contributionCursor.next();
            Codec codec = Codec.forChar(ch);
            // The Codec chosen by Codec.forChar turns the char into a code with toCode, and
            // fromCode maps the shifted code back; adding the position makes equal chars at
            // different positions come out differently, e.g. key 3, shift 1, position 2 and code
            // 10 pass 16 to fromCode.
            contributionCodes[contributionLength] = codec.fromCode(contributionKey + contributionLength + codec.toCode(ch) + contributionShift);
            contributionLength++;
        }
        // The contribution, password and periodicity values are each followed by a closing quote
        // char, while the other values are appended bare.
        StringBuilder withContribution = builder.append(new String(contributionCodes, 0, contributionLength)).append(this.contribution).append('\'');
        // The date label uses a single key taken from SplitMixRandom, and the loop subtracts it
        // instead of adding it.
        short dateKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x2205);
        int[] dateCodes = new int["".length()];
        CharCursor dateCursor = new CharCursor("");
        int dateLength = 0;
        while (dateCursor.hasNext())
        {
            int ch = dateCursor.next();
            Codec codec = Codec.forChar(ch);
            // Key plus position is subtracted from the code, e.g. key 5 at position 0 turns code
            // 10 into 5, and the next char at position 1 loses 6.
            dateCodes[dateLength] = codec.fromCode(codec.toCode(ch) - (dateKey + dateLength));
            dateLength++;
        }
        StringBuilder withDate = withContribution.append(new String(dateCodes, 0, dateLength)).append(this.date);
        // The password label uses two keys; the loop subtracts key plus position and then the
        // shift, e.g. key 2, shift 1, position 3 and code 20 give 14.
        short passwordKey = (short) (KeySchedule.nextShort() ^ 0xffffe23d);
        short passwordShift = (short) (KeySchedule.nextShort() ^ 0xfffff63d);
        int[] passwordCodes = new int["".length()];
        CharCursor passwordCursor = new CharCursor("");
        int passwordLength = 0;
        while (passwordCursor.hasNext())
        {
            int ch = passwordCursor.next();
            Codec codec = Codec.forChar(ch);
            passwordCodes[passwordLength] = codec.fromCode(codec.toCode(ch) - (passwordKey + passwordLength) - passwordShift);
            passwordLength++;
        }
        // Each of the last three labels comes from a different helper decoder, and the final '}'
        // closes the whole dump.
        return withDate.append(new String(passwordCodes, 0, passwordLength)).append(this.password).append('\'')
                .append(ZipPatcher.decode("", (short) (KeySchedule.nextShort() ^ 0xffffce3a),
                (short) (KeySchedule.nextShort() ^ 0xffff86ce))).append(this.periodicity).append('\'')
                .append(AssetExtractor.decode("", (short) (KeySchedule.nextShort() ^ 0xffffa661)))
                .append(this.requestType)
                .append(ReflectiveLoader.decode("", (short) (KeySchedule.nextShort() ^ 0xffffce59)))
                .append(this.savingPlan).append('}').toString();
    }

    // Parcelable implementation
    public PeriodicNewRequest(Parcel in) {
        // Reads must follow the exact order of writeToParcel; reading one field out of place would
        // shift every later field onto the wrong value.
        this.account = in.readParcelable(AccountModel.class.getClassLoader());
        this.amount = in.readParcelable(AmountModel.class.getClassLoader());
        this.contribution = in.readString();
        this.date = in.readString();
        this.password = in.readString();
        this.periodicity = in.readString();
        // The byte written ahead of requestType says whether an int follows: 0 means null and
        // nothing more is read, and any other value means the next int is the number.
        if (in.readByte() == 0) {
            this.requestType = null;
        } else {
            this.requestType = in.readInt();
        }
        this.savingPlan = in.readParcelable(SavingModel.class.getClassLoader());
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each object's class name with its data, which is why the
        // constructor passes a class loader to readParcelable; a null field is written as a null
        // marker and reads back as null.
        dest.writeParcelable(this.account, 0);
        dest.writeParcelable(this.amount, 0);
        dest.writeString(this.contribution);
        dest.writeString(this.date);
        dest.writeString(this.password);
        dest.writeString(this.periodicity);
        // A null requestType writes only the 0 byte, while a set one writes 1 and then its int
        // value, which the constructor reads back in that order.
        if (this.requestType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.requestType);
        }
        dest.writeParcelable(this.savingPlan, 0);
    }

    /**
     * The Android framework uses this CREATOR to rebuild requests from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Creator<PeriodicNewRequest> CREATOR = new Creator<PeriodicNewRequest>() {
        @Override
        public PeriodicNewRequest createFromParcel(Parcel in) {
            return new PeriodicNewRequest(in);
        }

        @Override
        public PeriodicNewRequest[] newArray(int size) {
            return new PeriodicNewRequest[size];
        }
    };
}
