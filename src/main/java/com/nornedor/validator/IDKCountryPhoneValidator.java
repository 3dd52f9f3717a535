/*
 * Checks a phone number against the region chosen in an IDKCountryPhonePrefixComponent, but only
 * after the inherited IDKRequiredValidator check has passed. The region and the text both come
 * from the same view, and libphonenumber's isPossibleNumber decides the result. A failure reports
 * the code stored for DEFAULT_CODE, and a view of another type raises an exception.
 */
package com.nornedor.validator;

import android.view.View;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.nornedor.components.IDKCountryPhonePrefixComponent;

import java.util.HashMap;

import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.Codec;

/**
 * Validates phone numbers against the region selected in an IDKCountryPhonePrefixComponent
 */
public class IDKCountryPhoneValidator extends IDKRequiredValidator {

    /**
     * Maps a country calling code to an error code. The trailing braces create an anonymous
     * HashMap subclass.
     */
    private static final HashMap<Integer, Integer> errorCountryCodeMessageList = new HashMap<Integer, Integer>() {};

    private static final int DEFAULT_CODE = 0;
    private static final int SPAIN_CODE = 34;

    static {
        errorCountryCodeMessageList.put(SPAIN_CODE, 50002);
        errorCountryCodeMessageList.put(DEFAULT_CODE, 50001);

    }


    @Override
    public boolean validate(View view) {
        // When the required check fails, this method returns false without calling
        // handleValidatorResult itself.
        boolean superValidation = super.validate(view);
        if (superValidation) {
            if (view instanceof IDKCountryPhonePrefixComponent) {

                IDKCountryPhonePrefixComponent phonePrefix = (IDKCountryPhonePrefixComponent) view;

                String country = phonePrefix.getSelectedRegion();
                String phone = getTextFromView(view);

                PhoneNumberUtil util = PhoneNumberUtil.getInstance();


                // isPossibleNumber judges whether the length is plausible for the region rather
                // than full validity, and returns false when the text cannot be parsed.
                Boolean result = util.isPossibleNumber(phone, country);

                // A failure reports the DEFAULT_CODE entry, 50001, and a success reports 1.
                handleValidatorResult(result, view, !result ? errorCountryCodeMessageList.get(DEFAULT_CODE) : 1, null);
                return result;

            } else {
                short randomKey = (short) (KeySchedule.nextKey() ^ 0xffff93da);
                short randomKey2 = (short) (KeySchedule.nextKey() ^ 0xffff93d0);
                int[] encodedData = new int["".length()];
                int encodedIndex = 0;
                for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); ) {
                    int codePoint = cursor.next();
                    Codec codec = Codec.forCode(codePoint);
                    encodedData[encodedIndex] = codec.fromIndex(codec.toIndex(codePoint) - (randomKey + encodedIndex) + randomKey2);
                    encodedIndex++;
                }
                // The message is TAG followed by a string built at runtime.
                throw new IllegalArgumentException(TAG + new String(encodedData, 0, encodedIndex));
            }
        }
        return false;
    }

}
