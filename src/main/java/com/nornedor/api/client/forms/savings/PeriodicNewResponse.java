/*
 * Carries the data returned for a new periodic savings operation: the accounts, grouped movements,
 * period contribution, beneficiary detail and saving plans. It is passed between Android
 * components as a Parcel. The two lists travel as typed lists rebuilt with each element type's
 * CREATOR, while the three single objects go through writeParcelable and readParcelable with a
 * class loader. writeToParcel and the Parcel constructor must keep the same field order. toString
 * labels each field with text decoded at call time by several helpers.
 */
package com.nornedor.api.client.forms.savings;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.accounts.AccountMovementsPeriodListModel;
import com.nornedor.api.client.model.saving.SavingBeneficiaryDetailModel;
import com.nornedor.api.client.model.saving.SavingModel;
import com.nornedor.api.client.model.saving.SavingsPeriodContributionModel;

import java.util.ArrayList;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;

public class PeriodicNewResponse implements Parcelable
{
    private ArrayList<AccountModel> accounts;
    private AccountMovementsPeriodListModel groupedMovement;
    private SavingsPeriodContributionModel periodContribution;
    private SavingBeneficiaryDetailModel beneficiaryDetail;
    private ArrayList<SavingModel> savingPlans;

    public PeriodicNewResponse()
    {
    }

    /**
     * @return the accounts
     */
    public ArrayList<AccountModel> getAccounts()
    {
        return this.accounts;
    }

    /**
     * @param accounts the accounts to set
     */
    public void setAccounts(ArrayList<AccountModel> accounts)
    {
        this.accounts = accounts;
    }

    /**
     * @return the groupedMovement
     */
    public AccountMovementsPeriodListModel getGroupedMovement()
    {
        return this.groupedMovement;
    }

    /**
     * @param groupedMovement the groupedMovement to set
     */
    public void setGroupedMovement(AccountMovementsPeriodListModel groupedMovement)
    {
        this.groupedMovement = groupedMovement;
    }

    /**
     * @return the periodContribution
     */
    public SavingsPeriodContributionModel getPeriodContribution()
    {
        return this.periodContribution;
    }

    /**
     * @param periodContribution the periodContribution to set
     */
    public void setPeriodContribution(SavingsPeriodContributionModel periodContribution)
    {
        this.periodContribution = periodContribution;
    }

    /**
     * @return the beneficiaryDetail
     */
    public SavingBeneficiaryDetailModel getBeneficiaryDetail()
    {
        return this.beneficiaryDetail;
    }

    /**
     * @param beneficiaryDetail the beneficiaryDetail to set
     */
    public void setBeneficiaryDetail(SavingBeneficiaryDetailModel beneficiaryDetail)
    {
        this.beneficiaryDetail = beneficiaryDetail;
    }

    /**
     * @return the savingPlans
     */
    public ArrayList<SavingModel> getSavingPlans()
    {
        return this.savingPlans;
    }

    /**
     * @param savingPlans the savingPlans to set
     */
    public void setSavingPlans(ArrayList<SavingModel> savingPlans)
    {
        this.savingPlans = savingPlans;
    }

    /**
     * The labels come from different helpers, each keyed by a generator value XORed with a
     * constant, and they are appended in field order, ending with '}'.
     */
    @Override
    public String toString()
    {
        // Field labels are kept encoded and decoded at runtime
        StringBuilder builder = new StringBuilder()
                .append(AssetExtractor.decodeLabel("", (short) (RandomMixer.nextShort() ^ 0xffff8099)))
                .append(this.accounts)
                .append(IoUtils.urlDecode("", (short) (KeySchedule.nextShort() ^ 0xfffffc6a),
                (short) (KeySchedule.nextShort() ^ 0xfffff562))).append(this.groupedMovement);
        // The cast keeps the low 16 bits of the XOR. The loop adds this key twice plus the char
        // position to each code, e.g. key 4, position 1 and code 10 pass 19 to fromCode.
        short key = (short) (KeySchedule.nextShort() ^ 0xfffff9ef);
        // Only the prefix counted by length is used, because the loop writes one entry per cursor
        // step.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext())
        {
            int ch = cursor.next();
            Codec codec = Codec.forChar(ch);
            codes[length] = codec.fromCode(key + key + length + codec.toCode(ch));
            length++;
        }
        // The beneficiary and saving-plan labels come from two more helper decoders, one keyed
        // once and one keyed twice.
        return builder.append(new String(codes, 0, length)).append(this.periodContribution)
                .append(PayloadLoader.decodeLabel("", (short) (SplitMixRandom.nextCachedInt() ^ 0x1308)))
                .append(this.beneficiaryDetail)
                .append(ReflectiveLoader.decodeMixed("", (short) (KeySchedule.nextShort() ^ 0xffffd4af),
                (short) (KeySchedule.nextShort() ^ 0xffffcb02))).append(this.savingPlans).append('}').toString();
    }

    // Parcelable implementation
    public PeriodicNewResponse(Parcel in) {
        // createTypedArrayList builds a fresh ArrayList using the element CREATOR; a list written
        // as null reads back as null.
        this.accounts = in.createTypedArrayList(AccountModel.CREATOR);
        // Each single object is rebuilt with the loader of its declared class, matching the class
        // name that writeParcelable stored.
        this.groupedMovement = in.readParcelable(AccountMovementsPeriodListModel.class.getClassLoader());
        this.periodContribution = in.readParcelable(SavingsPeriodContributionModel.class.getClassLoader());
        this.beneficiaryDetail = in.readParcelable(SavingBeneficiaryDetailModel.class.getClassLoader());
        this.savingPlans = in.createTypedArrayList(SavingModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element without its class name, so
        // the reader must name the element CREATOR, as the constructor does.
        dest.writeTypedList(this.accounts);
        // The incoming flags are passed on unchanged to each nested object.
        dest.writeParcelable(this.groupedMovement, flags);
        dest.writeParcelable(this.periodContribution, flags);
        dest.writeParcelable(this.beneficiaryDetail, flags);
        dest.writeTypedList(this.savingPlans);
    }

    /**
     * The Android framework uses this CREATOR to rebuild responses from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Creator<PeriodicNewResponse> CREATOR = new Creator<PeriodicNewResponse>() {
        @Override
        public PeriodicNewResponse createFromParcel(Parcel in) {
            return new PeriodicNewResponse(in);
        }

        @Override
        public PeriodicNewResponse[] newArray(int size) {
            return new PeriodicNewResponse[size];
        }
    };
}
