/*
 * Implements the savings contribution API by resolving, on every call, an API object through
 * reflection and then sending the matching request on it. Each of the five methods rebuilds a
 * class name and a zero-argument method name from encoded text. It then invokes that method with
 * no receiver, casts the result to SabadellApi and passes the request along with two anonymous
 * listeners. Success responses go to onResult, and errors go to onError when it is present. Any
 * throwable raised while resolving or calling leaves through sneakyThrow, and no state is kept
 * between calls, so the methods can be called in any order.
 */
package net.garbebex.fenrara.officelocator.android.sab.investments.saving.contribution;

import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.savings.ExtraordinaryNewRequest;
import com.nornedor.api.client.forms.savings.ExtraordinaryNewResponse;
import com.nornedor.api.client.forms.savings.ExtraordinaryQueryRequest;
import com.nornedor.api.client.forms.savings.ExtraordinaryQueryResponse;
import com.nornedor.api.client.forms.savings.PeriodicNewRequest;
import com.nornedor.api.client.forms.savings.PeriodicNewResponse;
import com.nornedor.api.client.forms.savings.PeriodicQueryResponse;
import com.nornedor.api.client.forms.savings.SavingMovementForm;
import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.saving.SavingMovementListModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.integrity.CharCursor;
import integrity.ClassNameDecoder;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import integrity.MethodNameDecoder;
import integrity.SaltTable;
import app.integrity.SavingsContributionApi;
import integrity.SeedTable;
import integrity.SymbolDecoder;
import integrity.TextDecoder;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

public class BSMSavingContributionAPIDataProvider implements SavingsContributionApi {

    /**
     * Asks the API for the accounts that can receive an extraordinary contribution described by
     * the request.
     */
    @Override
    public void contributionQuery(ExtraordinaryQueryRequest extraordinaryQueryRequest, final BSMOnResult<ExtraordinaryQueryResponse> onResult, final BSMOnError onError) {
        try {
            // The API instance is looked up reflectively through an encoded class and method name
            short key = (short) (KeySchedule.value() ^ 0xffffb855);
            // The buffer is sized from the encoded text's char count, while length counts the
            // entries actually written, so only the filled prefix becomes the class name.
            int[] codes = new int[""
                    .length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.forChar(ch);
                // Each output is the decoded input plus the key plus its position, so one input
                // character gives a different result at each index; for example, key 3 at position
                // 2 with a decoded value of 100 gives encode(105).
                codes[length] = codec.encode(key + length + codec.decode(ch));
                length++;
            }
            // Class.forName throws ClassNotFoundException if the rebuilt name matches no loadable
            // class, and that exception is rethrown unchecked at the end.
            Class<?> apiClass = Class.forName(new String(codes, 0, length));
            // Empty parameter and argument arrays select and call the overload that takes no
            // arguments.
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            // This key is truncated to 16 bits like the class key, but it is added three times per
            // character below, plus the position.
            short methodKey = (short) (SaltTable.value() ^ 0x7a64);
            int[] methodCodes = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.next();
                Codec codec = Codec.forChar(ch);
                methodCodes[methodLength] = codec.encode(methodKey + methodKey + methodKey + methodLength + codec.decode(ch));
                methodLength++;
            }
            // getDeclaredMethod looks only at methods declared on that class itself, not inherited
            // ones, and throws NoSuchMethodException when the name is absent.
            Method instanceGetter = apiClass.getDeclaredMethod(new String(methodCodes, 0, methodLength), parameterTypes);
            Object api;
            try {
                // setAccessible lets the call succeed even if the getter is private; passing null
                // as the receiver works only for a static method, otherwise invoke throws
                // NullPointerException.
                instanceGetter.setAccessible(true);
                api = instanceGetter.invoke(null, arguments);
            } catch (InvocationTargetException invocationException) {
                // Unwrapping gives callers the exception the getter itself threw rather than the
                // reflection wrapper.
                throw invocationException.getCause();
            }
            ((SabadellApi) api)
                    .getAccountsFromExtraordinaryContribution(extraordinaryQueryRequest, new IDKGatewayResponse.Listener<ExtraordinaryQueryResponse>() {
                        @Override
                        public void onResponse(ExtraordinaryQueryResponse extraordinaryQueryResponse) {
                            // Here this is the anonymous listener, not the data provider, so
                            // onResult receives that listener as the source.
                            onResult.run(this, extraordinaryQueryResponse);
                        }
                    }, new IDKGatewayResponse.ErrorListener() {
                        @Override
                        public void onErrorResponse(ErrorResponse errorResponse) {
                            // onError is optional; when it is null the error response is dropped.
                            if (onError != null) {
                                onError.run(errorResponse);
                            }
                        }
                    });
        } catch (Throwable thrown) {
            // Checked exceptions such as ClassNotFoundException reach the caller unchanged without
            // a throws clause; sneakyThrow never returns, and the throw keyword only satisfies the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Submits an extraordinary contribution and reports the API's answer through the callbacks.
     */
    @Override
    public void confirmNewContribution(ExtraordinaryNewRequest extraordinaryNewRequest, final BSMOnResult<ExtraordinaryNewResponse> onResult, final BSMOnError onError) {
        try {
            // The class name comes from ClassNameDecoder with two SeedTable-derived keys and the
            // method name from MethodNameDecoder with one key; lookup, invoke and dispatch then
            // follow the same steps as contributionQuery.
            Class<?> apiClass = Class.forName(ClassNameDecoder.decode("",
                    (short) (SeedTable.value() ^ 0xaaa), (short) (SeedTable.value() ^ 0x750a)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            Method instanceGetter = apiClass.getDeclaredMethod(MethodNameDecoder.decode("",
                    (short) (SaltTable.value() ^ 0x586)), parameterTypes);
            Object api;
            try {
                instanceGetter.setAccessible(true);
                api = instanceGetter.invoke(null, arguments);
            } catch (InvocationTargetException invocationException) {
                throw invocationException.getCause();
            }
            ((SabadellApi) api)
                    .makeExtraordinaryContribution(extraordinaryNewRequest, new IDKGatewayResponse.Listener<ExtraordinaryNewResponse>() {
                        @Override
                        public void onResponse(ExtraordinaryNewResponse extraordinaryNewResponse) {
                            onResult.run(this, extraordinaryNewResponse);
                        }
                    }, new IDKGatewayResponse.ErrorListener() {
                        @Override
                        public void onErrorResponse(ErrorResponse errorResponse) {
                            if (onError != null) {
                                onError.run(errorResponse);
                            }
                        }
                    });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Requests the accounts for a periodic contribution; unlike the other methods it sends no
     * request object, only the two listeners.
     */
    @Override
    public void PeriodicalContributionModifyQuery(final BSMOnResult<PeriodicQueryResponse> onResult, final BSMOnError onError) {
        try {
            short key = (short) (KeySchedule.value() ^ 0xfffffa12);
            int[] codes = new int[""
                    .length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.forChar(ch);
                // This decoder subtracts twice the key plus the position from each decoded
                // character; key 3 at position 1 with a decoded value of 100 gives encode(93).
                codes[length] = codec.encode(codec.decode(ch) - (key + key + length));
                length++;
            }
            Class<?> apiClass = Class.forName(new String(codes, 0, length));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            // The getter name comes from SymbolDecoder using two keys derived from KeySchedule.
            Method instanceGetter = apiClass.getDeclaredMethod(SymbolDecoder.decode("",
                    (short) (KeySchedule.value() ^ 0xffffa552), (short) (KeySchedule.value() ^ 0xffffb4e6)), parameterTypes);
            Object api;
            try {
                instanceGetter.setAccessible(true);
                api = instanceGetter.invoke(null, arguments);
            } catch (InvocationTargetException invocationException) {
                throw invocationException.getCause();
            }
            ((SabadellApi) api)
                    .getAccountsFromPeriodicContribution(new IDKGatewayResponse.Listener<PeriodicQueryResponse>() {
                        @Override
                        public void onResponse(PeriodicQueryResponse periodicQueryResponse) {
                            onResult.run(this, periodicQueryResponse);
                        }
                    }, new IDKGatewayResponse.ErrorListener() {
                        @Override
                        public void onErrorResponse(ErrorResponse errorResponse) {
                            if (onError != null) {
                                onError.run(errorResponse);
                            }
                        }
                    });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Submits a periodic contribution change and forwards the result or error to the callbacks.
     */
    @Override
    public void confirmModifyContribution(PeriodicNewRequest periodicNewRequest, final BSMOnResult<PeriodicNewResponse> onResult, final BSMOnError onError) {
        try {
            // The class name here is rebuilt from a single derived key.
            Class<?> apiClass = Class.forName(ClassNameDecoder.decodeSingleKey("",
                    (short) (KeySchedule.value() ^ 0xffffd907)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            // key moves with the position below, while offset is a fixed extra amount subtracted
            // from every character.
            short key = (short) (SaltTable.value() ^ 0x3345);
            short offset = (short) (SaltTable.value() ^ 0x7ba1);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.forChar(ch);
                // Each value is the decoded input minus the sum of key and position, minus offset;
                // key 3, offset 5, position 2 and a decoded value of 100 give encode(90).
                codes[length] = codec.encode(codec.decode(ch) - (key + length) - offset);
                length++;
            }
            Method instanceGetter = apiClass.getDeclaredMethod(new String(codes, 0, length), parameterTypes);
            Object api;
            try {
                instanceGetter.setAccessible(true);
                api = instanceGetter.invoke(null, arguments);
            } catch (InvocationTargetException invocationException) {
                throw invocationException.getCause();
            }
            ((SabadellApi) api)
                    .makePeriodicContribution(periodicNewRequest, new IDKGatewayResponse.Listener<PeriodicNewResponse>() {
                        @Override
                        public void onResponse(PeriodicNewResponse periodicNewResponse) {
                            onResult.run(this, periodicNewResponse);
                        }
                    }, new IDKGatewayResponse.ErrorListener() {
                        @Override
                        public void onErrorResponse(ErrorResponse errorResponse) {
                            if (onError != null) {
                                onError.run(errorResponse);
                            }
                        }
                    });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetches the movement list of a saving account described by the form.
     */
    @Override
    public void savingMovementList(SavingMovementForm savingMovementForm, final BSMOnResult<SavingMovementListModel> onResult, final BSMOnError onError) {
        try {
            // The class name comes from TextDecoder with two keys derived from SeedTable.
            Class<?> apiClass = Class.forName(TextDecoder.decode("",
                    (short) (SeedTable.value() ^ 0x69fd), (short) (SeedTable.value() ^ 0x6202)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            short key = (short) (KeySchedule.value() ^ 0xfffff31c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.forChar(ch);
                // This adds twice the key plus the position; key 3 at position 0 with a decoded
                // value of 100 gives encode(106).
                codes[length] = codec.encode(key + key + length + codec.decode(ch));
                length++;
            }
            Method instanceGetter = apiClass.getDeclaredMethod(new String(codes, 0, length), parameterTypes);
            Object api;
            try {
                instanceGetter.setAccessible(true);
                api = instanceGetter.invoke(null, arguments);
            } catch (InvocationTargetException invocationException) {
                throw invocationException.getCause();
            }
            ((SabadellApi) api)
                    .savingMovementList(savingMovementForm, new IDKGatewayResponse.Listener<SavingMovementListModel>() {
                        @Override
                        public void onResponse(SavingMovementListModel savingMovementListModel) {
                            onResult.run(this, savingMovementListModel);
                        }
                    }, new IDKGatewayResponse.ErrorListener() {
                        @Override
                        public void onErrorResponse(ErrorResponse errorResponse) {
                            if (onError != null) {
                                onError.run(errorResponse);
                            }
                        }
                    });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T unchecked at run time, so any Throwable passes
        // through unchanged, while the compiler infers T as an unchecked type at the call site.
        throw (T) thrown;
    }
}
