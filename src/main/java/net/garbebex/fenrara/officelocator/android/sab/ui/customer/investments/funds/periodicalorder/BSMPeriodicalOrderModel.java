/*
 * Holds the values of one periodical fund order form: the cash account, amount, dates,
 * periodicity, revaluation settings and fund details. Plain getters and setters store them without
 * checks. BSMPeriodicalOrderFormValidator reads the cash account, amount, both dates and the
 * revaluation type and value, so those fields must be set before validation. toString builds text
 * by putting labels made at run time between the field values, quoting some values and closing
 * with a brace.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.servicing.FundModel;

import java.util.Date;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

public class BSMPeriodicalOrderModel {
    private AccountModel cashAccount;
    private String operation;
    private String operationCode;
    private AmountModel amount;
    /**
     * The validator compares these with getTime, so a null date throws there instead of being
     * reported as a form error.
     */
    private Date startDate, endDate;
    private String periodicity;
    private String periodicityCode;
    private String revaluationType;
    private String revaluationCode;
    /**
     * Kept as text; the validator parses it with Float.parseFloat and reports text that does not
     * parse as an error.
     */
    private String revaluationValue;
    private String iicContract;
    private String fundType;
    private FundModel fundModel;
    private String fundClass;

    /**
     * Leaves every field null, so callers must fill at least the fields the validator reads before
     * validating.
     */
    public BSMPeriodicalOrderModel() {
    }

    /**
     * Stores the arguments as given, with no checks; the Date and model references are shared with
     * the caller, not copied.
     */
    public BSMPeriodicalOrderModel(AccountModel cashAccount, String operation, String operationCode,
                                   AmountModel amount,
                                   Date startDate, Date endDate, String periodicity,
                                   String periodicityCode, String revaluationType, String revaluationCode,
                                   String revaluationValue, String iicContract,
                                   String fundType, FundModel fundModel, String fundClass) {
        this.cashAccount = cashAccount;
        this.operation = operation;
        this.operationCode = operationCode;
        this.amount = amount;
        this.startDate = startDate;
        this.endDate = endDate;
        this.periodicity = periodicity;
        this.periodicityCode = periodicityCode;
        this.revaluationType = revaluationType;
        this.revaluationCode = revaluationCode;
        this.revaluationValue = revaluationValue;
        this.iicContract = iicContract;
        this.fundType = fundType;
        this.fundModel = fundModel;
        this.fundClass = fundClass;
    }

    public AccountModel getCashAccount() {
        return cashAccount;
    }

    public void setCashAccount(AccountModel cashAccount) {
        this.cashAccount = cashAccount;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getPeriodicity() {
        return periodicity;
    }

    public String getPeriodicityCode() {
        return periodicityCode;
    }

    public void setPeriodicityCode(String periodicityCode) {
        this.periodicityCode = periodicityCode;
    }

    public void setPeriodicity(String periodicity) {
        this.periodicity = periodicity;
    }

    public String getRevaluationType() {
        return revaluationType;
    }

    public void setRevaluationType(String revaluationType) {
        this.revaluationType = revaluationType;
    }

    public String getRevaluationCode() {
        return revaluationCode;
    }

    public void setRevaluationCode(String revaluationCode) {
        this.revaluationCode = revaluationCode;
    }

    public String getRevaluationValue() {
        return revaluationValue;
    }

    public void setRevaluationValue(String revaluationValue) {
        this.revaluationValue = revaluationValue;
    }

    public String getIicContract() {
        return iicContract;
    }

    public void setIicContract(String iicContract) {
        this.iicContract = iicContract;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public FundModel getFundModel() {
        return fundModel;
    }

    public void setFundModel(FundModel fundModel) {
        this.fundModel = fundModel;
    }

    public String getFundClass() {
        return fundClass;
    }

    public void setFundClass(String fundClass) {
        this.fundClass = fundClass;
    }

    /**
     * Each label comes either from a helper's decode or unscramble method or from an inline loop.
     * Every key is a nextKey() result XORed with a constant and narrowed to short, which keeps
     * only its low 16 bits.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(PayloadLoader.decode("",
                (short) (SplitMixRandom.nextKey() ^ 0x1e4f))).append(cashAccount);

        // each label is decoded char by char with its own key
        short operationKey = (short) (SplitMixRandom.nextKey() ^ 0x116f);
        // A second key for this label; the loop adds it to every character's code together with
        // operationKey.
        short operationOffset = (short) (SplitMixRandom.nextKey() ^ 0x57be);
        // Sized to the literal's length because the loop writes one output code per input
        // character; operationLength counts how many codes were written.
        int[] operationChars = new int["".length()];
        CharCursor operationCursor = new CharCursor("");
        int operationLength = 0;
        while (operationCursor.hasNext()) {
            int ch = operationCursor.next();
            Codec codec = Codec.forChar(ch);
            // For the character at index i, the code passed to fromCode is operationKey + i +
            // toCode(ch) + operationOffset, summed in int; at index 2 that is operationKey + 2 +
            // toCode(ch) + operationOffset.
            operationChars[operationLength] = codec.fromCode(operationKey + operationLength + codec.toCode(ch) + operationOffset);
            operationLength++;
        }
        // new String(int[], int, int) reads the array as code points, so only the first
        // operationLength entries form the label. operation follows, then a single quote.
        StringBuilder builder1 = builder.append(new String(operationChars, 0, operationLength)).append(operation).append('\'');

        // The short cast keeps only the low 16 bits of the XOR, so the 0xffff prefix of the int
        // constant does not reach the key.
        short operationCodeKey = (short) (RandomMixer.nextKey() ^ 0xffffb7b6);
        int[] operationCodeChars = new int["".length()];
        CharCursor operationCodeCursor = new CharCursor("");
        int operationCodeLength = 0;
        while (operationCodeCursor.hasNext()) {
            int ch = operationCodeCursor.next();
            Codec codec = Codec.forChar(ch);
            // Here the key and index are subtracted instead of added: at index 3 the code is
            // toCode(ch) - (operationCodeKey + 3).
            operationCodeChars[operationCodeLength] = codec.fromCode(codec.toCode(ch) - (operationCodeKey + operationCodeLength));
            operationCodeLength++;
        }
        // After the quoted operationCode comes a label from IoUtils.decode with two keys. amount
        // follows it, appended through its own toString without quotes.
        StringBuilder builder2 = builder1.append(new String(operationCodeChars, 0, operationCodeLength)).append(operationCode).append('\'')
                .append(IoUtils.decode("", (short) (XorShiftRandom.nextKey() ^ 0x2a3),
                (short) (XorShiftRandom.nextKey() ^ 0x64b5))).append(amount);

        // Two keys drawn from KeySchedule; the loop below adds the first and subtracts the second.
        short startDateKey = (short) (KeySchedule.nextKey() ^ 0xffffb598);
        short startDateOffset = (short) (KeySchedule.nextKey() ^ 0xffff869b);
        int[] startDateChars = new int["".length()];
        CharCursor startDateCursor = new CharCursor("");
        int startDateLength = 0;
        while (startDateCursor.hasNext()) {
            int ch = startDateCursor.next();
            Codec codec = Codec.forChar(ch);
            // At index i the code is startDateKey + i + toCode(ch) - startDateOffset, so the
            // offset shifts every character down by the same amount.
            startDateChars[startDateLength] = codec.fromCode(startDateKey + startDateLength + codec.toCode(ch) - startDateOffset);
            startDateLength++;
        }
        // startDate is appended without quotes, through Date.toString, or as "null" when it is
        // unset.
        StringBuilder builder3 = builder2.append(new String(startDateChars, 0, startDateLength)).append(startDate);

        short endDateKey = (short) (XorShiftRandom.nextKey() ^ 0x2b42);
        int[] endDateChars = new int["".length()];
        CharCursor endDateCursor = new CharCursor("");
        int endDateLength = 0;
        while (endDateCursor.hasNext()) {
            int ch = endDateCursor.next();
            Codec codec = Codec.forChar(ch);
            // The key counts three times here: at index 1 the code is toCode(ch) - (3 × endDateKey
            // + 1).
            endDateChars[endDateLength] = codec.fromCode(codec.toCode(ch) - (endDateKey + endDateKey + endDateKey + endDateLength));
            endDateLength++;
        }
        // The label before periodicity comes from one ReflectiveLoader.decode call with a single
        // key; periodicity gets a closing quote only.
        StringBuilder builder4 = builder3.append(new String(endDateChars, 0, endDateLength)).append(endDate)
                .append(ReflectiveLoader.decode("", (short) (KeySchedule.nextKey() ^ 0xfffff2d7)))
                .append(periodicity).append('\'');

        // A single key, which the loop below adds three times per character.
        short periodicityCodeKey = (short) (RandomMixer.nextKey() ^ 0xfffffb39);
        int[] periodicityCodeChars = new int["".length()];
        CharCursor periodicityCodeCursor = new CharCursor("");
        int periodicityCodeLength = 0;
        while (periodicityCodeCursor.hasNext()) {
            int ch = periodicityCodeCursor.next();
            Codec codec = Codec.forChar(ch);
            // At index i the code is 3 × periodicityCodeKey + i + toCode(ch).
            periodicityCodeChars[periodicityCodeLength] = codec.fromCode(periodicityCodeKey + periodicityCodeKey + periodicityCodeKey + periodicityCodeLength + codec.toCode(ch));
            periodicityCodeLength++;
        }
        // revaluationType follows a label from IoUtils.unscramble, which takes two KeySchedule
        // keys; the value is not quoted.
        StringBuilder builder5 = builder4.append(new String(periodicityCodeChars, 0, periodicityCodeLength)).append(periodicityCode).append('\'')
                .append(IoUtils.unscramble("",
                (short) (KeySchedule.nextKey() ^ 0xffffd77a), (short) (KeySchedule.nextKey() ^ 0xffffcffc)))
                .append(revaluationType);

        short revaluationCodeKey = (short) (SplitMixRandom.nextKey() ^ 0xd9b);
        int[] revaluationCodeChars = new int["".length()];
        CharCursor revaluationCodeCursor = new CharCursor("");
        int revaluationCodeLength = 0;
        while (revaluationCodeCursor.hasNext()) {
            int ch = revaluationCodeCursor.next();
            Codec codec = Codec.forChar(ch);
            // The key counts twice: at index i the code is 2 × revaluationCodeKey + i +
            // toCode(ch).
            revaluationCodeChars[revaluationCodeLength] = codec.fromCode(revaluationCodeKey + revaluationCodeKey + revaluationCodeLength + codec.toCode(ch));
            revaluationCodeLength++;
        }
        // revaluationValue is appended as the raw string that the validator later parses.
        StringBuilder builder6 = builder5.append(new String(revaluationCodeChars, 0, revaluationCodeLength)).append(revaluationCode)
                .append(PayloadLoader.decode("", (short) (XorShiftRandom.nextKey() ^ 0x2a07)))
                .append(revaluationValue);

        // Both keys are added to each character's code, in the same pattern as the operation label
        // loop.
        short iicContractKey = (short) (XorShiftRandom.nextKey() ^ 0x18ab);
        short iicContractOffset = (short) (XorShiftRandom.nextKey() ^ 0x37d7);
        int[] iicContractChars = new int["".length()];
        CharCursor iicContractCursor = new CharCursor("");
        int iicContractLength = 0;
        while (iicContractCursor.hasNext()) {
            int ch = iicContractCursor.next();
            Codec codec = Codec.forChar(ch);
            iicContractChars[iicContractLength] = codec.fromCode(iicContractKey + iicContractLength + codec.toCode(ch) + iicContractOffset);
            iicContractLength++;
        }
        // iicContract and fundType are each followed by a single quote. fundModel comes after a
        // label from IoUtils.decode and is appended through its own toString.
        StringBuilder builder7 = builder6.append(new String(iicContractChars, 0, iicContractLength)).append(iicContract).append('\'')
                .append(ZipPatcher.decode("", (short) (SplitMixRandom.nextKey() ^ 0x18c1))).append(fundType)
                .append('\'')
                .append(IoUtils.decode("", (short) (RandomMixer.nextKey() ^ 0xffffea05),
                (short) (RandomMixer.nextKey() ^ 0xffffb8b7))).append(fundModel);

        // Same pattern as the start-date keys: the loop below adds the first key and subtracts the
        // second.
        short fundClassKey = (short) (XorShiftRandom.nextKey() ^ 0x264f);
        short fundClassOffset = (short) (XorShiftRandom.nextKey() ^ 0x284c);
        int[] fundClassChars = new int["".length()];
        CharCursor fundClassCursor = new CharCursor("");
        int fundClassLength = 0;
        while (fundClassCursor.hasNext()) {
            int ch = fundClassCursor.next();
            Codec codec = Codec.forChar(ch);
            // At index i the code is fundClassKey + i + toCode(ch) - fundClassOffset.
            fundClassChars[fundClassLength] = codec.fromCode(fundClassKey + fundClassLength + codec.toCode(ch) - fundClassOffset);
            fundClassLength++;
        }
        // The quote after fundClass and the final '}' end the text. Any unset field shows as
        // "null", because StringBuilder.append writes a null value that way.
        return builder7.append(new String(fundClassChars, 0, fundClassLength)).append(fundClass).append('\'').append('}').toString();
    }
}
