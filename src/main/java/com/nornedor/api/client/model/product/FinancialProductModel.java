/*
 * Groups a customer's financial products (a loan, a credit, an expansion-line product, funding
 * boundaries, a list of unknown products and a list of product sheets) and exposes the non-empty
 * ones as an array of display entries. isEmpty and getMenuItems both treat a null child the same
 * as an empty one. writeToParcel and the private Parcel constructor must keep the same field
 * order, and CREATOR rebuilds instances from a Parcel. toString decodes labels at runtime and
 * places each field after its label.
 */
package com.nornedor.api.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.IDKDisplayData;

import java.util.ArrayList;

import integrity.ArithHelper;
import integrity.ArithOps;
import integrity.ArithOps2;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.RandomMixer;
import app.integrity.SplitMixRandom;
import integrity.TextDecoder;
import app.integrity.XorShiftRandom;

public class FinancialProductModel extends BaseProductModel implements Parcelable {

    private AccountLoanModel loan;
    private AccountCreditModel credit;
    private ExpansionLineGPModel expansionLineGP;
    private FundingBoundariesModel fundingBoundaries;
    private ArrayList<UnknownModel> unknowns;
    private ArrayList<BSMProductSheet> productsSheet;

    /**
     * Every child starts as a new object or empty list, so none of the getters returns null until
     * a setter stores null.
     */
    public FinancialProductModel() {
        loan = new AccountLoanModel();
        credit = new AccountCreditModel();
        expansionLineGP = new ExpansionLineGPModel();
        fundingBoundaries = new FundingBoundariesModel();
        unknowns = new ArrayList<>();
        productsSheet = new ArrayList<>();
    }

    public AccountLoanModel getLoan() {
        return loan;
    }

    public void setLoan(AccountLoanModel loan) {
        this.loan = loan;
    }

    public AccountCreditModel getCredit() {
        return credit;
    }

    public void setCredit(AccountCreditModel credit) {
        this.credit = credit;
    }

    public ExpansionLineGPModel getExpansionLineGP() {
        return expansionLineGP;
    }

    public void setExpansionLineGP(ExpansionLineGPModel expansionLineGP) {
        this.expansionLineGP = expansionLineGP;
    }

    public FundingBoundariesModel getFundingBoundaries() {
        return fundingBoundaries;
    }

    public void setFundingBoundaries(FundingBoundariesModel fundingBoundaries) {
        this.fundingBoundaries = fundingBoundaries;
    }

    @Override
    public AmountModel getAmount() {
        return amount;
    }

    @Override
    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public ArrayList<UnknownModel> getUnknowns() {
        return unknowns;
    }

    public void setUnknowns(ArrayList<UnknownModel> unknowns) {
        this.unknowns = unknowns;
    }

    public ArrayList<BSMProductSheet> getProductsSheet() {
        return productsSheet;
    }

    public void setProductsSheet(ArrayList<BSMProductSheet> productsSheet) {
        this.productsSheet = productsSheet;
    }

    @Override
    public boolean isEmpty() {
        // The model is empty only when the base fields are empty and every listed child is null or
        // empty; productsSheet does not take part in this check.
        return super.isEmpty()
                && (loan == null || loan.isEmpty())
                && (credit == null || credit.isEmpty())
                && (expansionLineGP == null || expansionLineGP.isEmpty())
                && (fundingBoundaries == null || fundingBoundaries.isEmpty())
                && (unknowns == null || unknowns.isEmpty());
    }

    @Override
    public IDKDisplayData[] getMenuItems() {
        // Two passes: the first counts entries so the array has exactly the right length, the
        // second fills it; each non-empty single child adds one entry, while the unknowns list
        // adds one entry per element.
        int size = 0;
        int index = 0;
        boolean addLoan = false, addCredit = false, addExpansion = false, addFunding = false, addUnknowns = false;
        if (loan != null && !loan.isEmpty()) {
            size++;
            addLoan = true;
        }
        if (credit != null && !credit.isEmpty()) {
            size++;
            addCredit = true;
        }
        if (expansionLineGP != null && !expansionLineGP.isEmpty()) {
            size++;
            addExpansion = true;
        }
        if (fundingBoundaries != null && !fundingBoundaries.isEmpty()) {
            size++;
            addFunding = true;
        }
        if (unknowns != null && !unknowns.isEmpty()) {
            // Example: loan and credit non-empty, expansion line and funding empty, and three
            // unknowns give size 2 + 3 = 5.
            size += unknowns.size();
            addUnknowns = true;
        }
        IDKDisplayData[] menuItems = new IDKDisplayData[size];
        // Fill order is fixed (loan, credit, expansion line, funding, then the unknowns in list
        // order), and index moves only when an entry is placed, so the array has no gaps.
        if (addLoan) {
            menuItems[index] = loan;
            index++;
        }
        if (addCredit) {
            menuItems[index] = credit;
            index++;
        }
        if (addExpansion) {
            menuItems[index] = expansionLineGP;
            index++;
        }
        if (addFunding) {
            menuItems[index] = fundingBoundaries;
            index++;
        }
        if (addUnknowns) {
            // Unknowns are placed as they are, without a per-item emptiness check, which matches
            // counting unknowns.size() above; in the example they land at indices 2, 3 and 4.
            for (UnknownModel model : unknowns) {
                menuItems[index] = model;
                index++;
            }
        }
        return menuItems;
    }

    @Override
    public String toString() {
        // Labels are stored encoded and decoded at runtime
        StringBuilder builder = new StringBuilder()
                .append(ArithOps.decode("",
                (short) (RandomMixer.seed() ^ 0xffffb23b), (short) (RandomMixer.seed() ^ 0xffffc669))).append(loan)
                .append(ArithHelper.decode("", (short) (KeySchedule.seed() ^ 0xffffe55b))).append(credit)
                .append(ArithOps2.unmask("", (short) (KeySchedule.seed() ^ 0xffffb0d9),
                (short) (KeySchedule.seed() ^ 0xffffaf07))).append(expansionLineGP);
        // Both values come from the same seed source XORed with different constants; each code
        // point becomes code plus key plus position minus shift.
        short fundingKey = (short) (RandomMixer.seed() ^ 0xffffabb7);
        short fundingShift = (short) (RandomMixer.seed() ^ 0xffffd434);
        int[] fundingCodes = new int["".length()];
        CharCursor fundingCursor = new CharCursor("");
        int fundingCount = 0;
        while (fundingCursor.hasNext()) {
            int current = fundingCursor.next();
            Codec codec = Codec.forChar(current);
            fundingCodes[fundingCount] = codec.charOf(fundingKey + fundingCount + codec.codeOf(current) - fundingShift);
            fundingCount++;
        }
        builder.append(new String(fundingCodes, 0, fundingCount)).append(fundingBoundaries)
                .append(TextDecoder.decode("", (short) (SplitMixRandom.seed() ^ 0x1a30))).append(unknowns);
        // This key comes from a separate seed source, and each code point is shifted by the key
        // plus its position.
        short sheetKey = (short) (XorShiftRandom.seed() ^ 0x6516);
        int[] sheetCodes = new int["".length()];
        CharCursor sheetCursor = new CharCursor("");
        int sheetCount = 0;
        while (sheetCursor.hasNext()) {
            int current = sheetCursor.next();
            Codec codec = Codec.forChar(current);
            sheetCodes[sheetCount] = codec.charOf(sheetKey + sheetCount + codec.codeOf(current));
            sheetCount++;
        }
        // A closing brace ends the text; unlike the expansion-line model, the base class text is
        // not appended here.
        return builder.append(new String(sheetCodes, 0, sheetCount)).append(productsSheet).append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Loan, credit and funding pass the caller's flags on, while the expansion line and the
        // amount are written with 0.
        dest.writeParcelable(this.loan, flags);
        dest.writeParcelable(this.credit, flags);
        dest.writeParcelable(this.expansionLineGP, 0);
        dest.writeParcelable(this.fundingBoundaries, flags);
        // After the three parcelables come the two lists and then the amount last; the constructor
        // reads them back in this same order.
        dest.writeList(this.unknowns);
        dest.writeList(this.productsSheet);
        dest.writeParcelable(this.amount, 0);
    }

    private FinancialProductModel(Parcel in) {
        this.loan = in.readParcelable(AccountLoanModel.class.getClassLoader());
        this.credit = in.readParcelable(AccountCreditModel.class.getClassLoader());
        this.expansionLineGP = in.readParcelable(ExpansionLineGPModel.class.getClassLoader());
        this.fundingBoundaries = in.readParcelable(FundingBoundariesModel.class.getClassLoader());
        // On the Parcel path both list fields are still null here, so each gets a fresh list
        // before readList fills it.
        if (unknowns == null)
            unknowns = new ArrayList<>();
        in.readList(this.unknowns, UnknownModel.class.getClassLoader());
        if (productsSheet == null)
            productsSheet = new ArrayList<>();
        in.readList(this.productsSheet, UnknownModel.class.getClassLoader());
        this.amount = in.readParcelable(AmountModel.class.getClassLoader());
    }

    public static final Creator<FinancialProductModel> CREATOR = new Creator<FinancialProductModel>() {
        @Override
        public FinancialProductModel createFromParcel(Parcel source) {
            return new FinancialProductModel(source);
        }

        @Override
        public FinancialProductModel[] newArray(int size) {
            return new FinancialProductModel[size];
        }
    };
}
