/*
 * Carries the data of one securities request as a flat set of nullable fields that Android can
 * pass between components by flattening it into a Parcel. Callers fill it through the no-argument
 * constructor and the setters. Otherwise the platform rebuilds it through CREATOR, which hands the
 * Parcel to the Parcel constructor. writeToParcel and that constructor form a pair: both walk the
 * fields in one fixed order, using writeString/readString for strings and
 * writeParcelable/readParcelable for the nested amount and account models, so the two lists must
 * stay in step. Nothing is checked or computed; the accessors only store and return values.
 */
package com.nornedor.api.client.model.securities;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;

/**
 * Holds no logic beyond storage: no field gets a default, a check or a value derived from another
 * field, so any of them may be null when read.
 */
public class BSMSecurityInfoRequest implements Parcelable {

    /**
     * Android finds this public static final field by its exact name CREATOR when it rebuilds the
     * object from a Parcel, so renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<BSMSecurityInfoRequest> CREATOR = new Creator<BSMSecurityInfoRequest>() {
        @Override
        public BSMSecurityInfoRequest createFromParcel(Parcel source) {
            // Delegates all decoding to the Parcel constructor, so the read order lives in one
            // place.
            return new BSMSecurityInfoRequest(source);
        }

        @Override
        public BSMSecurityInfoRequest[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; the platform uses it when
            // it unparcels typed arrays of this class.
            return new BSMSecurityInfoRequest[size];
        }
    };

    /**
     * The parcel layout follows the statement order in writeToParcel and in the Parcel
     * constructor, not this declaration order. Here the three lists happen to match, but an edit
     * must keep the write and read lists in the same order.
     */
    private String actionBs;
    private String accountOwner;
    private String activationConditionType;
    /**
     * The AmountModel and AccountModel fields are nested Parcelables. They travel inside this
     * object's parcel, unlike the plain strings around them.
     */
    private AmountModel activationPrice;
    private AmountModel amount;
    private String capitalExpansionBs;
    private String authorizationCode;
    private AccountModel chargeAccount;
    private String checkNoCover;
    private String checkRiskInsolvence;
    private String codOperEnd;
    private String codReturn;
    private String codSubtypeOperend;
    private AmountModel commission;
    private String dataId;
    private String rightsBs;
    private String flexibleDividendBs;
    private String deliveryIp;
    private String deliveryKid;
    private String errorCode;
    private String endDateStock10;
    private String startDateStock10;
    private String indForce;
    private String isinCode;
    private String issueId;
    private String issueTitle;
    private AmountModel lastPrice;
    private String marketId;
    private String marketName;
    private AmountModel maximumChange;
    private String reasonResult;
    private String numError;
    private String numOperationsAccountstock10;
    private String operEndType;
    private AmountModel opvAmount;
    private String orderClass;
    private String orderId;
    private String orderType;
    private String orderTypeDesc;
    private String password;
    private String securityInput;
    private String securityOutput;
    private String shareName;
    private String shares;
    private AccountModel sharesAccount;
    private String transactionCode;
    private String validDate;
    private String validityCode;

    /**
     * Leaves every field null. Callers building a request set only the values they need, and unset
     * fields go into the parcel as nulls.
     */
    public BSMSecurityInfoRequest() {
    }

    /**
     * A Parcel stores values by position, not by name, so this reads each field in exactly the
     * sequence writeToParcel wrote it: actionBs first and validityCode last. Swapping two
     * readString lines would silently swap two values. Reading a string where a Parcelable was
     * written would shift every later field out of place.
     */
    public BSMSecurityInfoRequest(Parcel parcel) {
        actionBs = parcel.readString();
        accountOwner = parcel.readString();
        activationConditionType = parcel.readString();
        // The AmountModel class loader lets the platform resolve the class name that
        // writeParcelable stored and find that class's CREATOR. A null that was written comes back
        // as null.
        activationPrice = parcel.readParcelable(AmountModel.class.getClassLoader());
        amount = parcel.readParcelable(AmountModel.class.getClassLoader());
        capitalExpansionBs = parcel.readString();
        authorizationCode = parcel.readString();
        // chargeAccount is read with the AccountModel loader at the position where writeToParcel
        // put it, between authorizationCode and checkNoCover.
        chargeAccount = parcel.readParcelable(AccountModel.class.getClassLoader());
        checkNoCover = parcel.readString();
        checkRiskInsolvence = parcel.readString();
        codOperEnd = parcel.readString();
        codReturn = parcel.readString();
        codSubtypeOperend = parcel.readString();
        commission = parcel.readParcelable(AmountModel.class.getClassLoader());
        dataId = parcel.readString();
        rightsBs = parcel.readString();
        flexibleDividendBs = parcel.readString();
        deliveryIp = parcel.readString();
        deliveryKid = parcel.readString();
        errorCode = parcel.readString();
        endDateStock10 = parcel.readString();
        startDateStock10 = parcel.readString();
        indForce = parcel.readString();
        isinCode = parcel.readString();
        issueId = parcel.readString();
        issueTitle = parcel.readString();
        // lastPrice, maximumChange and opvAmount are read the same way as activationPrice, each at
        // its own written position among the strings.
        lastPrice = parcel.readParcelable(AmountModel.class.getClassLoader());
        marketId = parcel.readString();
        marketName = parcel.readString();
        maximumChange = parcel.readParcelable(AmountModel.class.getClassLoader());
        reasonResult = parcel.readString();
        numError = parcel.readString();
        numOperationsAccountstock10 = parcel.readString();
        operEndType = parcel.readString();
        opvAmount = parcel.readParcelable(AmountModel.class.getClassLoader());
        orderClass = parcel.readString();
        orderId = parcel.readString();
        orderType = parcel.readString();
        orderTypeDesc = parcel.readString();
        password = parcel.readString();
        securityInput = parcel.readString();
        securityOutput = parcel.readString();
        shareName = parcel.readString();
        shares = parcel.readString();
        // sharesAccount is the second nested account and sits between shares and transactionCode
        // in both lists.
        sharesAccount = parcel.readParcelable(AccountModel.class.getClassLoader());
        transactionCode = parcel.readString();
        validDate = parcel.readString();
        validityCode = parcel.readString();
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. A new field needs a
     * write here and a matching read at the same position there, or the parcel misreads. The flag
     * is passed unchanged to every nested writeParcelable, so AmountModel and AccountModel see the
     * same write flags this object received.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Strings are written with writeString, which also accepts null, so unset text fields
        // round-trip as null.
        parcel.writeString(actionBs);
        parcel.writeString(accountOwner);
        parcel.writeString(activationConditionType);
        // writeParcelable records the nested object's class name before its contents, which is why
        // the reader needs a class loader. A null amount is written as a null marker and read back
        // as null.
        parcel.writeParcelable(activationPrice, flag);
        parcel.writeParcelable(amount, flag);
        parcel.writeString(capitalExpansionBs);
        parcel.writeString(authorizationCode);
        parcel.writeParcelable(chargeAccount, flag);
        parcel.writeString(checkNoCover);
        parcel.writeString(checkRiskInsolvence);
        parcel.writeString(codOperEnd);
        parcel.writeString(codReturn);
        parcel.writeString(codSubtypeOperend);
        parcel.writeParcelable(commission, flag);
        parcel.writeString(dataId);
        parcel.writeString(rightsBs);
        parcel.writeString(flexibleDividendBs);
        parcel.writeString(deliveryIp);
        parcel.writeString(deliveryKid);
        parcel.writeString(errorCode);
        parcel.writeString(endDateStock10);
        parcel.writeString(startDateStock10);
        parcel.writeString(indForce);
        parcel.writeString(isinCode);
        parcel.writeString(issueId);
        parcel.writeString(issueTitle);
        parcel.writeParcelable(lastPrice, flag);
        parcel.writeString(marketId);
        parcel.writeString(marketName);
        parcel.writeParcelable(maximumChange, flag);
        parcel.writeString(reasonResult);
        parcel.writeString(numError);
        parcel.writeString(numOperationsAccountstock10);
        parcel.writeString(operEndType);
        parcel.writeParcelable(opvAmount, flag);
        parcel.writeString(orderClass);
        parcel.writeString(orderId);
        parcel.writeString(orderType);
        parcel.writeString(orderTypeDesc);
        parcel.writeString(password);
        parcel.writeString(securityInput);
        parcel.writeString(securityOutput);
        parcel.writeString(shareName);
        parcel.writeString(shares);
        parcel.writeParcelable(sharesAccount, flag);
        parcel.writeString(transactionCode);
        parcel.writeString(validDate);
        parcel.writeString(validityCode);
    }

    /**
     * Zero declares that the flattened contents hold no file descriptors. The nested models are
     * not asked about their own contents here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every getter returns the field as it is and every setter stores the argument as it is, with
     * no trimming, parsing or null check. Values set here are exactly what writeToParcel sends.
     */
    public String getActionBs() {
        return actionBs;
    }

    public void setActionBs(String actionBs) {
        this.actionBs = actionBs;
    }

    public String getAccountOwner() {
        return accountOwner;
    }

    public void setAccountOwner(String accountOwner) {
        this.accountOwner = accountOwner;
    }

    public String getActivationConditionType() {
        return activationConditionType;
    }

    public void setActivationConditionType(String activationConditionType) {
        this.activationConditionType = activationConditionType;
    }

    public AmountModel getActivationPrice() {
        return activationPrice;
    }

    /**
     * The setter keeps the caller's AmountModel reference rather than a copy. Changing that object
     * later changes what this request will write to a parcel.
     */
    public void setActivationPrice(AmountModel activationPrice) {
        this.activationPrice = activationPrice;
    }

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public String getCapitalExpansionBs() {
        return capitalExpansionBs;
    }

    public void setCapitalExpansionBs(String capitalExpansionBs) {
        this.capitalExpansionBs = capitalExpansionBs;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public AccountModel getChargeAccount() {
        return chargeAccount;
    }

    /**
     * As with the amounts, the AccountModel reference is stored directly and shared with the
     * caller.
     */
    public void setChargeAccount(AccountModel chargeAccount) {
        this.chargeAccount = chargeAccount;
    }

    public String getCheckNoCover() {
        return checkNoCover;
    }

    public void setCheckNoCover(String checkNoCover) {
        this.checkNoCover = checkNoCover;
    }

    public String getCheckRiskInsolvence() {
        return checkRiskInsolvence;
    }

    public void setCheckRiskInsolvence(String checkRiskInsolvence) {
        this.checkRiskInsolvence = checkRiskInsolvence;
    }

    public String getCodOperEnd() {
        return codOperEnd;
    }

    public void setCodOperEnd(String codOperEnd) {
        this.codOperEnd = codOperEnd;
    }

    public String getCodReturn() {
        return codReturn;
    }

    public void setCodReturn(String codReturn) {
        this.codReturn = codReturn;
    }

    public String getCodSubtypeOperend() {
        return codSubtypeOperend;
    }

    public void setCodSubtypeOperend(String codSubtypeOperend) {
        this.codSubtypeOperend = codSubtypeOperend;
    }

    public AmountModel getCommission() {
        return commission;
    }

    public void setCommission(AmountModel commission) {
        this.commission = commission;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getRightsBs() {
        return rightsBs;
    }

    public void setRightsBs(String rightsBs) {
        this.rightsBs = rightsBs;
    }

    public String getFlexibleDividendBs() {
        return flexibleDividendBs;
    }

    /**
     * The parameter name differs from the field, but the value lands in flexibleDividendBs, which
     * is written and read between rightsBs and deliveryIp.
     */
    public void setFlexibleDividendBs(String flexibleDividend) {
        this.flexibleDividendBs = flexibleDividend;
    }

    public String getDeliveryIp() {
        return deliveryIp;
    }

    public void setDeliveryIp(String deliveryIp) {
        this.deliveryIp = deliveryIp;
    }

    public String getDeliveryKid() {
        return deliveryKid;
    }

    public void setDeliveryKid(String deliveryKid) {
        this.deliveryKid = deliveryKid;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * The start and end dates are kept as plain strings. Nothing here parses them or checks that
     * the start comes before the end.
     */
    public String getEndDateStock10() {
        return endDateStock10;
    }

    public void setEndDateStock10(String endDateStock10) {
        this.endDateStock10 = endDateStock10;
    }

    public String getStartDateStock10() {
        return startDateStock10;
    }

    public void setStartDateStock10(String startDateStock10) {
        this.startDateStock10 = startDateStock10;
    }

    public String getIndForce() {
        return indForce;
    }

    public void setIndForce(String indForce) {
        this.indForce = indForce;
    }

    public String getIsinCode() {
        return isinCode;
    }

    public void setIsinCode(String isinCode) {
        this.isinCode = isinCode;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public String getIssueTitle() {
        return issueTitle;
    }

    public void setIssueTitle(String issueTitle) {
        this.issueTitle = issueTitle;
    }

    public AmountModel getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(AmountModel lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public AmountModel getMaximumChange() {
        return maximumChange;
    }

    public void setMaximumChange(AmountModel maximumChange) {
        this.maximumChange = maximumChange;
    }

    public String getReasonResult() {
        return reasonResult;
    }

    public void setReasonResult(String reasonResult) {
        this.reasonResult = reasonResult;
    }

    /**
     * numError is a String, so any number it holds arrives unparsed and callers must convert it
     * themselves.
     */
    public String getNumError() {
        return numError;
    }

    public void setNumError(String numError) {
        this.numError = numError;
    }

    /**
     * Like the other count-like values, this is a String and is never converted or range-checked
     * here.
     */
    public String getNumOperationsAccountstock10() {
        return numOperationsAccountstock10;
    }

    public void setNumOperationsAccountstock10(String numOperationsAccountstock10) {
        this.numOperationsAccountstock10 = numOperationsAccountstock10;
    }

    public String getOperEndType() {
        return operEndType;
    }

    public void setOperEndType(String operEndType) {
        this.operEndType = operEndType;
    }

    public AmountModel getOpvAmount() {
        return opvAmount;
    }

    public void setOpvAmount(AmountModel opvAmount) {
        this.opvAmount = opvAmount;
    }

    public String getOrderClass() {
        return orderClass;
    }

    public void setOrderClass(String orderClass) {
        this.orderClass = orderClass;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeDesc() {
        return orderTypeDesc;
    }

    public void setOrderTypeDesc(String orderTypeDesc) {
        this.orderTypeDesc = orderTypeDesc;
    }

    /**
     * The value is stored as given and is written into the parcel along with every other field.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSecurityInput() {
        return securityInput;
    }

    public void setSecurityInput(String securityInput) {
        this.securityInput = securityInput;
    }

    public String getSecurityOutput() {
        return securityOutput;
    }

    public void setSecurityOutput(String securityOutput) {
        this.securityOutput = securityOutput;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    /**
     * shares is held as text rather than a number, so an empty or non-numeric value passes through
     * the parcel unchanged.
     */
    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public AccountModel getSharesAccount() {
        return sharesAccount;
    }

    /**
     * sharesAccount, like chargeAccount, is stored by reference and is written as a nested
     * Parcelable.
     */
    public void setSharesAccount(AccountModel sharesAccount) {
        this.sharesAccount = sharesAccount;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    /**
     * validityCode is the last value in both the write and read sequences. Appending a new field
     * after it is the simplest way to keep the two lists aligned.
     */
    public String getValidityCode() {
        return validityCode;
    }

    public void setValidityCode(String validityCode) {
        this.validityCode = validityCode;
    }
}
