package com.nornedor.validator;

import android.content.Context;

import com.nornedor.components.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the validators' error codes into messages. The arguments come in (label, value) pairs, so
 * a message shows the values as its second and fourth arguments. An unknown code gives the
 * generic error.
 */
public class IDKValidatorErrorDecoder {

    private static final Map<Integer, Integer> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(10001, R.string.idk_error_10001);
        MESSAGES.put(10002, R.string.idk_error_10002);
        MESSAGES.put(20001, R.string.idk_error_20001);
        MESSAGES.put(20002, R.string.idk_error_20002);
        MESSAGES.put(30001, R.string.idk_error_30001);
        MESSAGES.put(30002, R.string.idk_error_30002);
        MESSAGES.put(40001, R.string.idk_error_40001);
        MESSAGES.put(50001, R.string.idk_error_50001);
        MESSAGES.put(50002, R.string.idk_error_50002);
        MESSAGES.put(60001, R.string.idk_error_60001);
        MESSAGES.put(70001, R.string.idk_error_70001);
        MESSAGES.put(80001, R.string.idk_error_80001);
        MESSAGES.put(90001, R.string.idk_error_90001);
        MESSAGES.put(100001, R.string.idk_error_100001);
        MESSAGES.put(100002, R.string.idk_error_100002);
        MESSAGES.put(100003, R.string.idk_error_100003);
        MESSAGES.put(100004, R.string.idk_error_100004);
    }

    private static IDKValidatorErrorDecoder sInstance;

    public static synchronized IDKValidatorErrorDecoder getInstance() {
        if (sInstance == null) {
            sInstance = new IDKValidatorErrorDecoder();
        }
        return sInstance;
    }

    public String getErrorMessage(Context context, int errorCode, String... args) {
        Integer message = MESSAGES.get(errorCode);
        int resId = message != null ? message : IDKValidator.ERROR_GENERIC;
        return args == null ? context.getString(resId) : context.getString(resId, (Object[]) args);
    }
}
