/*
 * Holds one savings plan's periodic contribution details: a status code, a periodicity code, the
 * next date, an amount, a revaluation rate and a further code. It carries them between Android
 * components as a Parcelable. The static block fills PERIODICITY_IDENTIFIERS once at class load.
 * getPeriodicityAsInt then turns an identifier into a month count by position, so that table and
 * PERIODICITY_MONTHS must stay index-aligned. writeToParcel and the Parcel constructor share one
 * field order, and CREATOR ties them together for the framework.
 */
package com.nornedor.api.client.model.saving;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import integrity.FieldDecoder;
import integrity.KeySource;
import integrity.LabelDecoder;
import integrity.MaskSource;
import integrity.NameDecoder;
import integrity.SaltSource;
import integrity.SeedSource;
import integrity.TextDecoder;

/**
 * Savings Period Contribution Model
 *
 */
public class SavingsPeriodContributionModel implements Parcelable {

    public static final String PERIODIC_CONTRIBUTION_ACTIVE_CODE = "ACT";
    public static final String PERIODIC_CONTRIBUTION_INACTIVE_CODE = "";

    public static final String PERIODICITY_1_MONTH = "";
    public static final String PERIODICITY_2_MONTHS = "";
    public static final String PERIODICITY_3_MONTHS = "";
    public static final String PERIODICITY_6_MONTHS = "";
    public static final String PERIODICITY_12_MONTHS = "";

    /**
     * Filled only by the static block below; entry i names the periodicity whose length in months
     * is PERIODICITY_MONTHS[i].
     */
    public static final String PERIODICITY_IDENTIFIERS[];
    /**
     * Five month counts, one per identifier, in the same order; getPeriodicityAsInt reads the
     * value at the matching identifier's index.
     */
    public static final int PERIODICITY_MONTHS[] = {1, 2, 3, 6, 12};

    /**
     * Ten ascending values, 1 through 10, exposed as a public constant.
     */
    public static final int ANNUAL_INCREMENTS[] = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    // Identifiers are decoded at class load, in the order of PERIODICITY_MONTHS
    static {
        // Each identifier comes from a decoder call or an inline loop, keyed by a source value
        // XORed with a constant and cut to 16 bits by the short cast.
        String oneMonth = TextDecoder.decode("", (short) (SaltSource.salt() ^ 0xffffe0c2));
        short twoMonthsShift = (short) (SaltSource.salt() ^ 0xffff86d7);
        short twoMonthsOffset = (short) (SaltSource.salt() ^ 0xffffa900);
        // One output code is produced per input character, so the input length is enough room for
        // the buffer.
        int[] twoMonthsCodes = new int["".length()];
        CharCursor twoMonthsCursor = new CharCursor("");
        int twoMonthsLength = 0;
        while (twoMonthsCursor.hasNext()) {
            int ch = twoMonthsCursor.next();
            Codec decoder = Codec.forChar(ch);
            // Each output code is the input code minus (shift plus position) plus the offset, so
            // equal characters decode differently by position; with shift 10, offset 3 and
            // position 2, code 100 becomes 100 - 12 + 3 = 91.
            twoMonthsCodes[twoMonthsLength] = decoder.fromCode(decoder.toCode(ch) - (twoMonthsShift + twoMonthsLength) + twoMonthsOffset);
            twoMonthsLength++;
        }
        // Only the first twoMonthsLength entries were filled, so the String is built from that
        // count.
        String twoMonths = new String(twoMonthsCodes, 0, twoMonthsLength);
        String threeMonths = LabelDecoder.decode("", (short) (SaltSource.salt() ^ 0xffffc528));
        String sixMonths = LabelDecoder.unmask("", (short) (MaskSource.mask() ^ 0xfffff1ca));
        short twelveMonthsShift = (short) (KeySource.key() ^ 0x4591);
        short twelveMonthsOffset = (short) (KeySource.key() ^ 0x35f2);
        int[] twelveMonthsCodes = new int["".length()];
        CharCursor twelveMonthsCursor = new CharCursor("");
        int twelveMonthsLength = 0;
        while (twelveMonthsCursor.hasNext()) {
            int ch = twelveMonthsCursor.next();
            Codec decoder = Codec.forChar(ch);
            // This loop runs the other way, adding shift, position and offset to each code; with
            // shift 5, offset 1 and position 0, code 60 becomes 66.
            twelveMonthsCodes[twelveMonthsLength] = decoder.fromCode(twelveMonthsShift + twelveMonthsLength + decoder.toCode(ch) + twelveMonthsOffset);
            twelveMonthsLength++;
        }
        // The order of this array defines the index pairing with PERIODICITY_MONTHS: one, two,
        // three, six and twelve months.
        PERIODICITY_IDENTIFIERS = new String[]{oneMonth, twoMonths, threeMonths, sixMonths, new String(twelveMonthsCodes, 0, twelveMonthsLength)};
    }

    /**
     * Contribution Status Code
     */
    private String contributionStatusCode;

    /**
     * Contribution Periodicity Code
     */
    private String periodicityCode;

    /**
     * Next Contribution Date
     */
    private String nextContributionDate;

    /**
     * Contribution Amount
     */
    private AmountModel contributionAmount;

    /**
     * Revaluation Rate
     */
    private String revaluationRate;

    private String codContCCC;

    public SavingsPeriodContributionModel() {
    }

    public String getContributionStatusCode() {
        return contributionStatusCode;
    }

    public void setContributionStatusCode(final String contributionStatusCode) {
        this.contributionStatusCode = contributionStatusCode;
    }

    public String getPeriodicityCode() {
        return periodicityCode;
    }

    public void setPeriodicityCode(final String periodicityCode) {
        this.periodicityCode = periodicityCode;
    }

    public String getNextContributionDate() {
        return nextContributionDate;
    }

    public void setNextContributionDate(final String nextContributionDate) {
        this.nextContributionDate = nextContributionDate;
    }

    public AmountModel getContributionAmount() {
        return contributionAmount;
    }

    public void setContributionAmount(final AmountModel contributionAmount) {
        this.contributionAmount = contributionAmount;
    }

    public String getRevaluationRate() {
        return revaluationRate;
    }

    public void setRevaluationRate(final String revaluationRate) {
        this.revaluationRate = revaluationRate;
    }

    public String getCodContCCC() {
        return codContCCC;
    }

    public void setCodContCCC(final String codContCCC) {
        this.codContCCC = codContCCC;
    }

    @Override
    public String toString() {
        // Labels are rebuilt on every call through the same decoder helpers and inline loops used
        // for the identifiers.
        String statusLabel = FieldDecoder.decode("", (short) (MaskSource.mask() ^ 0xffffe5ef));
        String periodicityLabel = NameDecoder.decode("", (short) (MaskSource.mask() ^ 0xffffecbb), (short) (MaskSource.mask() ^ 0xffff9854));
        String nextDateLabel = FieldDecoder.unmask("", (short) (MaskSource.mask() ^ 0xffffc312), (short) (MaskSource.mask() ^ 0xffff959e));
        String amountLabel = TextDecoder.unmask("", (short) (KeySource.key() ^ 0x7a22));
        short rateShift = (short) (SeedSource.seed() ^ 0x33c1);
        int[] rateCodes = new int["".length()];
        CharCursor rateCursor = new CharCursor("");
        int rateLength = 0;
        while (rateCursor.hasNext()) {
            int ch = rateCursor.next();
            Codec decoder = Codec.forChar(ch);
            // The rate label adds shift plus position to each character's code.
            rateCodes[rateLength] = decoder.fromCode(rateShift + rateLength + decoder.toCode(ch));
            rateLength++;
        }
        String rateLabel = new String(rateCodes, 0, rateLength);
        short accountShift = (short) (SaltSource.salt() ^ 0xffff97f1);
        int[] accountCodes = new int["".length()];
        CharCursor accountCursor = new CharCursor("");
        int accountLength = 0;
        while (accountCursor.hasNext()) {
            int ch = accountCursor.next();
            Codec decoder = Codec.forChar(ch);
            // The shift is added three times before the position, so with shift 2 and position 1 a
            // code of 50 becomes 57.
            accountCodes[accountLength] = decoder.fromCode(accountShift + accountShift + accountShift + accountLength + decoder.toCode(ch));
            accountLength++;
        }
        String accountLabel = new String(accountCodes, 0, accountLength);
        // String fields are followed by a quote, but the amount is not, since it is an object
        // printed by its own toString; null fields print as "null".
        return statusLabel + contributionStatusCode + '\'' +
                periodicityLabel + periodicityCode + '\'' +
                nextDateLabel + nextContributionDate + '\'' +
                amountLabel + contributionAmount +
                rateLabel + revaluationRate + '\'' +
                accountLabel + codContCCC + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Write order must match the Parcel constructor exactly; a mismatch would give each later
        // field the wrong value.
        dest.writeString(contributionStatusCode);
        dest.writeString(periodicityCode);
        dest.writeString(nextContributionDate);
        // The incoming flags are passed on to the nested amount.
        dest.writeParcelable(contributionAmount, flags);
        dest.writeString(revaluationRate);
        dest.writeString(codContCCC);
    }

    public SavingsPeriodContributionModel(final Parcel parcel) {
        contributionStatusCode = parcel.readString();
        periodicityCode = parcel.readString();
        nextContributionDate = parcel.readString();
        // AmountModel's class loader is supplied so the framework can create the nested amount
        // object.
        contributionAmount = parcel.readParcelable(AmountModel.class.getClassLoader());
        revaluationRate = parcel.readString();
        codContCCC = parcel.readString();
    }

    /**
     * Linear search that calls equals on each table entry, so a null argument just fails to match;
     * if an identifier appeared twice, the first index would win.
     */
    public static int getPeriodicityAsInt(final String periodicityString) {
        int index;
        for (index = 0; index < PERIODICITY_IDENTIFIERS.length; index++) {
            if (PERIODICITY_IDENTIFIERS[index].equals(periodicityString)) {
                break;
            }
        }
        // With no match the loop ends at index 5, the table length, giving 0; a match at index 3
        // gives PERIODICITY_MONTHS[3], which is 6 months.
        return index < PERIODICITY_MONTHS.length ? PERIODICITY_MONTHS[index] : 0;
    }

    /**
     * The framework uses CREATOR to rebuild instances; createFromParcel delegates to the Parcel
     * constructor, so reading stays in one place.
     */
    public static final Parcelable.Creator<SavingsPeriodContributionModel> CREATOR = new Parcelable.Creator<SavingsPeriodContributionModel>() {
        @Override
        public SavingsPeriodContributionModel createFromParcel(final Parcel source) {
            return new SavingsPeriodContributionModel(source);
        }

        @Override
        public SavingsPeriodContributionModel[] newArray(final int size) {
            return new SavingsPeriodContributionModel[size];
        }
    };
}
