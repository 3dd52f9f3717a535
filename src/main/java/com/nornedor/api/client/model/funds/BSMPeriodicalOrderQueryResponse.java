/*
 * Holds the reply to a periodical order query: contract and return code text, a share account, a
 * total balance, a cash account and a list of per-fund details. It travels between Android
 * components as a Parcelable. The Parcel constructor reads the six values in the order
 * writeToParcel writes them: the balance and cash account are nested Parcelables, and the fund
 * list is written as a typed list and rebuilt through its element CREATOR. toString assembles a
 * labelled dump whose labels come from an inline offset loop or from decoder helpers.
 */
package com.nornedor.api.client.model.funds;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;

import java.util.ArrayList;

import app.integrity.Codec;
import cipher.KeyBase;
import cipher.KeyMask;
import cipher.KeySalt;
import cipher.KeySeed;
import cipher.LabelDecoder;
import cipher.ShortKeyDecoder;
import app.integrity.CharCursor;
import cipher.TextDecoder;

public class BSMPeriodicalOrderQueryResponse implements Parcelable {

    private String contract;
    // 返回码
    private String retCode;
    // 份额账号
    private String shareAccount;
    // 资产余额
    private AmountModel totalBalance;
    // 资金账户信息
    private BSMCashAccountModel cashAccount;
    // 基金信息列表
    private ArrayList<BSMPeriodicOrderFundDetailModel> fundDetailList;

    public BSMPeriodicalOrderQueryResponse() {
    }

    /**
     * Reads the values in the exact order writeToParcel writes them, so a field moved on one side
     * must be moved on the other.
     */
    public BSMPeriodicalOrderQueryResponse(Parcel in) {
        contract = in.readString();
        retCode = in.readString();
        shareAccount = in.readString();
        totalBalance = in.readParcelable(AmountModel.class.getClassLoader());
        cashAccount = in.readParcelable(BSMCashAccountModel.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList and uses the element type's CREATOR. A
        // null list written there reads back as null, and an empty list reads back as an empty
        // ArrayList.
        fundDetailList = in.createTypedArrayList(BSMPeriodicOrderFundDetailModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contract);
        dest.writeString(retCode);
        dest.writeString(shareAccount);
        // Unlike the detail model, this class passes the incoming flags on to the nested
        // Parcelables.
        dest.writeParcelable(totalBalance, flags);
        dest.writeParcelable(cashAccount, flags);
        dest.writeTypedList(fundDetailList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BSMPeriodicalOrderQueryResponse> CREATOR = new
            Creator<BSMPeriodicalOrderQueryResponse>() {
                @Override
                public BSMPeriodicalOrderQueryResponse createFromParcel(Parcel in) {
                    return new BSMPeriodicalOrderQueryResponse(in);
                }

                @Override
                public BSMPeriodicalOrderQueryResponse[] newArray(int size) {
                    return new BSMPeriodicalOrderQueryResponse[size];
                }
            };

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getShareAccount() {
        return shareAccount;
    }

    public void setShareAccount(String shareAccount) {
        this.shareAccount = shareAccount;
    }

    public AmountModel getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(AmountModel totalBalance) {
        this.totalBalance = totalBalance;
    }

    public BSMCashAccountModel getCashAccount() {
        return cashAccount;
    }

    public void setCashAccount(BSMCashAccountModel cashAccount) {
        this.cashAccount = cashAccount;
    }

    /**
     * Returns the live list, not a copy, so adding or removing elements changes this response and
     * what it later parcels.
     */
    public ArrayList<BSMPeriodicOrderFundDetailModel> getFundDetailList() {
        return fundDetailList;
    }

    public void setFundDetailList(ArrayList<BSMPeriodicOrderFundDetailModel> fundDetailList) {
        this.fundDetailList = fundDetailList;
    }

    /**
     * Labels precede each value. String values get a trailing apostrophe, objects such as
     * totalBalance, cashAccount and the list use their own toString, and a null prints as null.
     */
    @Override
    public String toString() {
        // The field labels are decoded at runtime from encoded strings.
        StringBuilder builder = new StringBuilder();
        // Both values keep only 16 bits through the short cast. The loop below adds the key and
        // the position and subtracts the shift, all in int arithmetic.
        short contractKey = (short) (KeySeed.value() ^ 0x7db3);
        short contractShift = (short) (KeySeed.value() ^ 0x3680);
        int[] contractChars = new int[""
                .length()];
        CharCursor contractCursor = new CharCursor("");
        int contractLength = 0;
        while (contractCursor.hasNext()) {
            int codePoint = contractCursor.next();
            Codec mapper = Codec.of(codePoint);
            contractChars[contractLength] = mapper.fromOffset(contractKey + contractLength + mapper.toOffset(codePoint) - contractShift);
            contractLength++;
        }
        // The retCode, shareAccount and totalBalance labels come from one-key decoder calls, with
        // TextDecoder.unmask used for the balance label.
        StringBuilder builder1 = builder.append(new String(contractChars, 0, contractLength)).append(contract).append('\'')
                .append(TextDecoder.decode("", (short) (KeySeed.value() ^ 0x5803)))
                .append(retCode).append('\'')
                .append(LabelDecoder.decode("", (short) (KeySalt.value() ^ 0xffffd377)))
                .append(shareAccount).append('\'')
                .append(TextDecoder.unmask("",
                        (short) (KeyMask.value() ^ 0xffffb5df))).append(totalBalance);
        short cashAccountKey = (short) (KeyBase.value() ^ 0x4cb8);
        short cashAccountShift = (short) (KeyBase.value() ^ 0xbd9);
        int[] cashAccountChars = new int["".length()];
        CharCursor cashAccountCursor = new CharCursor("");
        int cashAccountLength = 0;
        while (cashAccountCursor.hasNext()) {
            int codePoint = cashAccountCursor.next();
            Codec mapper = Codec.of(codePoint);
            // Subtracts the key plus the position, then adds cashAccountShift back, so at position
            // 0 the net change is cashAccountShift - cashAccountKey.
            cashAccountChars[cashAccountLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (cashAccountKey + cashAccountLength) + cashAccountShift);
            cashAccountLength++;
        }
        // ArrayList.toString prints the list in brackets with each element's toString, and the
        // dump ends with a closing brace.
        return builder1.append(new String(cashAccountChars, 0, cashAccountLength)).append(cashAccount)
                .append(ShortKeyDecoder.decode("", (short) (KeySalt.value() ^ 0xffff9170)))
                .append(fundDetailList).append('}').toString();
    }
}
