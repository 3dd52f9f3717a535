/*
 * Holds a product entry made of a list of expansion lines, three amounts (the inherited amount, a
 * summed amount and a balance) and a tooltip flag, and lets Android carry it between components as
 * a Parcel. writeToParcel and the private Parcel constructor form a pair that must write and read
 * the fields in the same order. The static CREATOR is what the platform calls to rebuild an
 * instance from that stream. toString builds debug text by decoding each label at runtime,
 * appending the matching field after it and ending with the base class text.
 */
package com.nornedor.api.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.expansionlines.ExpansionLineModel;

import java.util.ArrayList;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.SplitMixRandom;

public class ExpansionLineGPModel extends BaseProductModel implements Parcelable {

    private ArrayList<ExpansionLineModel> expansionLines;
    private AmountModel amountSum;
    private boolean hasToolTip;
    private AmountModel apBalance;

    /**
     * Creating an empty amount here means getAmount does not return null on a freshly built model;
     * the other fields stay null or false until a setter runs.
     */
    public ExpansionLineGPModel() {
        amount = new AmountModel();
    }

    public ArrayList<ExpansionLineModel> getExpansionLines() {
        return expansionLines;
    }

    public void setExpansionLines(ArrayList<ExpansionLineModel> expansionLines) {
        this.expansionLines = expansionLines;
    }

    @Override
    public AmountModel getAmount() {
        return amount;
    }

    @Override
    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public AmountModel getAmountSum() {
        return amountSum;
    }

    public void setAmountSum(AmountModel amountSum) {
        this.amountSum = amountSum;
    }

    public boolean isHasToolTip() {
        return hasToolTip;
    }

    public void setHasToolTip(boolean hasToolTip) {
        this.hasToolTip = hasToolTip;
    }

    public AmountModel getApBalance() {
        return apBalance;
    }

    public void setApBalance(AmountModel apBalance) {
        this.apBalance = apBalance;
    }

    @Override
    public String toString() {
        // Labels are stored encoded and decoded code point by code point at runtime
        StringBuilder builder = new StringBuilder();
        // Each label key is a runtime seed XORed with a fixed constant and cut to 16 bits, so the
        // decoded text depends on what the seed returns.
        short linesKey = (short) (SplitMixRandom.seed() ^ 0x222f);
        // The output array is sized to the stored label's length, because each input code point
        // yields one output code.
        int[] linesCodes = new int["".length()];
        CharCursor linesCursor = new CharCursor("");
        int linesCount = 0;
        while (linesCursor.hasNext()) {
            int current = linesCursor.next();
            Codec codec = Codec.forChar(current);
            // Each code point is shifted by the key plus its position, so the same character at
            // two positions maps to two different codes; linesCount both indexes the output and
            // tells the String constructor how many codes were filled.
            linesCodes[linesCount] = codec.charOf(linesKey + linesCount + codec.codeOf(current));
            linesCount++;
        }
        builder.append(new String(linesCodes, 0, linesCount)).append(expansionLines);
        short sumKey = (short) (SplitMixRandom.seed() ^ 0x6b9e);
        int[] sumCodes = new int["".length()];
        CharCursor sumCursor = new CharCursor("");
        int sumCount = 0;
        while (sumCursor.hasNext()) {
            int current = sumCursor.next();
            Codec codec = Codec.forChar(current);
            // Same loop shape as the first label, but the key is added three times before the
            // position, so this label uses a different offset.
            sumCodes[sumCount] = codec.charOf(sumKey + sumKey + sumKey + sumCount + codec.codeOf(current));
            sumCount++;
        }
        builder.append(new String(sumCodes, 0, sumCount)).append(amountSum);
        short toolTipKey = (short) (SplitMixRandom.seed() ^ 0x2685);
        short toolTipShift = (short) (SplitMixRandom.seed() ^ 0x4512);
        int[] toolTipCodes = new int["".length()];
        CharCursor toolTipCursor = new CharCursor("");
        int toolTipCount = 0;
        while (toolTipCursor.hasNext()) {
            int current = toolTipCursor.next();
            Codec codec = Codec.forChar(current);
            // This label subtracts instead: code minus (key plus position), then plus a second
            // seeded value.
            toolTipCodes[toolTipCount] = codec.charOf(codec.codeOf(current) - (toolTipKey + toolTipCount) + toolTipShift);
            toolTipCount++;
        }
        builder.append(new String(toolTipCodes, 0, toolTipCount)).append(hasToolTip)
                .append(PayloadLoader.decode("", (short) (KeySchedule.seed() ^ 0xfffff3cf)))
                .append(apBalance);
        short tailKey = (short) (SplitMixRandom.seed() ^ 0x11b2);
        int[] tailCodes = new int["".length()];
        CharCursor tailCursor = new CharCursor("");
        int tailCount = 0;
        while (tailCursor.hasNext()) {
            int current = tailCursor.next();
            Codec codec = Codec.forChar(current);
            // Here the code is reduced by twice the key plus the position.
            tailCodes[tailCount] = codec.charOf(codec.codeOf(current) - (tailKey + tailKey + tailCount));
            tailCount++;
        }
        // The base class text goes last, after the balance and the closing label.
        return builder.append(new String(tailCodes, 0, tailCount)).append(super.toString()).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is list, amount, amountSum, one byte for the flag, then apBalance; the
        // Parcel constructor reads in exactly this order, and any change on one side shifts every
        // later field on the other.
        dest.writeList(this.expansionLines);
        dest.writeParcelable(this.amount, 0);
        dest.writeParcelable(this.amountSum, 0);
        // The flag is stored as 1 for true and 0 for false.
        dest.writeByte(this.hasToolTip ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.apBalance, 0);
    }

    private ExpansionLineGPModel(Parcel in) {
        // On an instance built from a Parcel the field is still null here, so a fresh list is
        // always created for readList to fill.
        if (expansionLines == null)
            expansionLines = new ArrayList<>();
        in.readList(this.expansionLines, ExpansionLineModel.class.getClassLoader());
        this.amount = in.readParcelable(AmountModel.class.getClassLoader());
        this.amountSum = in.readParcelable(AmountModel.class.getClassLoader());
        // Any nonzero byte reads back as true, matching the 1 written for true.
        this.hasToolTip = in.readByte() != 0;
        this.apBalance = in.readParcelable(AmountModel.class.getClassLoader());
    }

    public static final Creator<ExpansionLineGPModel> CREATOR = new Creator<ExpansionLineGPModel>() {
        @Override
        public ExpansionLineGPModel createFromParcel(Parcel source) {
            return new ExpansionLineGPModel(source);
        }

        @Override
        public ExpansionLineGPModel[] newArray(int size) {
            return new ExpansionLineGPModel[size];
        }
    };
}
