/*
 * Checks a filled-in periodical order form and collects every problem instead of stopping at the
 * first. validate runs the cash account, amount, date and revaluation checks in that order on one
 * BSMKeyedValidationResult. Each failing check marks the result invalid and adds a message under
 * the key of the field it concerns. Messages come from Translator by string resource, so one field
 * key can carry different texts depending on which rule failed.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;

import java.util.Calendar;
import java.util.Date;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMAmountFormatter;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMStringUtils;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;

public class BSMPeriodicalOrderFormValidator {

    private static String NO_ERROR_MESSAGE = "";

    /**
     * The cash account, amount and both dates are dereferenced directly, so they must be non-null
     * before this call. Each check uses else-if, so a field fails at most one rule per call; an
     * empty amount reports the blank message and never reaches the zero test.
     */
    public static BSMKeyedValidationResult validate(BSMPeriodicalOrderModel model){
        BSMKeyedValidationResult result = new BSMKeyedValidationResult();
        validateCashAccount(result, model.getCashAccount());
        validateImport(result, model.getAmount());
        validateDates(result, model.getStartDate(), model.getEndDate());
        validateRevaluationValue(result, model.getRevaluationValue(), model.getRevaluationType());
        return result;
    }

    /**
     * Flags the cash account key with NO_ERROR_MESSAGE instead of a text from Translator, unlike
     * every other check here.
     */
    private static void validateCashAccount(BSMKeyedValidationResult result, AccountModel cashAccount) {
        if (BSMStringUtils.isBlank(cashAccount.getIban())){
            result.setValid(false);
            result.addErrorMessage(BSMPeriodicalOrderModelPropertyKey.CASH_ACCOUNT, NO_ERROR_MESSAGE);
        }
    }

    private static void validateImport(BSMKeyedValidationResult result, AmountModel amount) {
        if (BSMStringUtils.isBlank(amount.getValue())){
            result.setValid(false);
            String errorMessage = Translator.t(R.string.lng_operations_periodicalOrders_errorMessages_importErrorMessage);
            result.addErrorMessage(BSMPeriodicalOrderModelPropertyKey.IMPORT, errorMessage);
        }else if (BSMAmountFormatter.isZero(amount)){
            result.setValid(false);
            String errorMessage = Translator.t(R.string.lng_operations_periodicalOrders_errorMessages_revalorizationValueErrorMessage_importErrorGreaterThanZero);
            result.addErrorMessage(BSMPeriodicalOrderModelPropertyKey.IMPORT, errorMessage);
        }
    }

    private static void validateDates(BSMKeyedValidationResult result, Date startDate, Date endDate) {
        // Equal start and end times pass. Only a start strictly later than the end fails, and in
        // that case the before-today test is skipped.
        if (startDate.getTime() > endDate.getTime()) {
            result.setValid(false);
            String errorMessage = Translator.t(R.string.lng_operations_periodicalOrders_errorMessages_dateErrorMessage_startDateBeforeEndDate);
            result.addErrorMessage(BSMPeriodicalOrderModelPropertyKey.START_DATE, errorMessage);
        }else if (isBeforeToday(startDate)) {
            result.setValid(false);
            String errorMessage = Translator.t(R.string.lng_operations_periodicalOrders_errorMessages_dateErrorMessage_startDateAfterEqualToday);
            result.addErrorMessage(BSMPeriodicalOrderModelPropertyKey.START_DATE, errorMessage);
        }
    }

    /**
     * Compares calendar days in the default time zone and ignores the time of day. With today as
     * day 45 of year Y, a start on day 44 of Y is before today, but a start on day 45 of Y is not,
     * so today itself is accepted.
     */
    private static boolean isBeforeToday(Date startDate){
        Calendar calendarToday = Calendar.getInstance();
        int today = calendarToday.get(Calendar.DAY_OF_YEAR);
        int todayYear = calendarToday.get(Calendar.YEAR);

        Calendar calendarStartDate = Calendar.getInstance();
        calendarStartDate.setTimeInMillis(startDate.getTime());
        int startDateTime = calendarStartDate.get(Calendar.DAY_OF_YEAR);
        int startDateYear = calendarStartDate.get(Calendar.YEAR);
        if (startDateYear < todayYear){
            return true;
        }else if (startDateYear > todayYear){
            // a later year is never before today, whatever its day of year
            return false;
        }else if (startDateTime < today){
            return true;
        }else{
            return false;
        }
    }

    private static void validateRevaluationValue(BSMKeyedValidationResult result, String revaluationValue, String revaluationType) {
        // A blank value is an error only for the annual-percent and annual-amount types; any other
        // revaluation type accepts it and adds nothing.
        if (BSMStringUtils.isBlank(revaluationValue)){
            String errorMessage = "";
            boolean isError = false;
            if (revaluationType.equals(BSMPeriodicalOrderRevaluationSelector.REVALUATION_ANUAL_PERCENT.getValueToString())){
                isError = true;
                result.setValid(false);
                errorMessage = Translator.t(R.string.lng_operations_periodicalOrders_errorMessages_revalorizationValueErrorMessage_percentageErrorNoValue);
            }else if (revaluationType.equals(BSMPeriodicalOrderRevaluationSelector.REVALUATION_ANUAL_AMOUNT.getValueToString())){
                isError = true;
                result.setValid(false);
                errorMessage = Translator.t(R.string.lng_operations_periodicalOrders_errorMessages_revalorizationValueErrorMessage_importError);
            }
            if (isError){
                result.addErrorMessage(BSMPeriodicalOrderModelPropertyKey.REVALUATION_AMOUNT, errorMessage);
            }
        }else{
            // revaluationType.equals is also inside the try, so both an unparsable value and a
            // null type end in the catch and report the import-format message.
            try{
                float value = Float.parseFloat(revaluationValue);
                if (revaluationType.equals(BSMPeriodicalOrderRevaluationSelector.REVALUATION_ANUAL_PERCENT.getValueToString())){
                    // A percentage must lie in (0, 100]: "100" passes, while "0" and "100.5" fail.
                    // The float is compared against the int bounds.
                    if (value <= MIN_VALUE || value > MAX_VALUE){
                        result.setValid(false);
                        String errorMessage = Translator.t(R.string.lng_operations_periodicalOrders_errorMessages_revalorizationValueErrorMessage_percentageErrorZeroAndOneHundred);
                        result.addErrorMessage(BSMPeriodicalOrderModelPropertyKey.REVALUATION_AMOUNT, errorMessage);
                    }
                }else if (revaluationType.equals(BSMPeriodicalOrderRevaluationSelector.REVALUATION_ANUAL_AMOUNT.getValueToString())){
                    // An annual amount only has to be above zero; no upper bound applies.
                    if (value <= MIN_VALUE){
                        result.setValid(false);
                        String errorMessage = Translator.t(R.string.lng_operations_periodicalOrders_errorMessages_revalorizationValueErrorMessage_importErrorGreaterThanZero);
                        result.addErrorMessage(BSMPeriodicalOrderModelPropertyKey.REVALUATION_AMOUNT, errorMessage);
                    }
                }
            }catch (Exception e) {
                result.setValid(false);
                String errorMessage = Translator.t(R.string.lng_operations_periodicalOrders_errorMessages_importErrorMessage);
                result.addErrorMessage(BSMPeriodicalOrderModelPropertyKey.REVALUATION_AMOUNT, errorMessage);
            }
        }
    }

    /**
     * Bounds shared by both revaluation checks. MIN_VALUE is exclusive, and MAX_VALUE is inclusive
     * and applies only to percentages.
     */
    public static final int MIN_VALUE=0;
    public static final int MAX_VALUE=100;
}
