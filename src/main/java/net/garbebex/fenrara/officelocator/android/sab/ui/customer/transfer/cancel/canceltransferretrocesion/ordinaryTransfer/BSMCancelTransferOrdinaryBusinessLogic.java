/*
 * Cancels an ordinary transfer through the API client. retrocessTransfer rejects a null result
 * callback, then finds a class and a static no-argument accessor by reflection and calls it to get
 * the client instance. It passes the form to transferRetrocessionOrdinary with two listeners: one
 * forwards the response to onResult, the other forwards any error to onError. Every throwable
 * raised along the way, checked or not, is rethrown unchanged through sneakyThrow.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.ordinaryTransfer;

import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.transfer.BSMRetrocessionForm;
import com.nornedor.api.client.model.transfer.BSMRetrocessionListModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.Codec;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.BSMCancelTransferBusinessLogicInterface;

public class BSMCancelTransferOrdinaryBusinessLogic implements BSMCancelTransferBusinessLogicInterface {
    @Override
    public void retrocessTransfer(BSMRetrocessionForm retrocessionForm, final BSMOnResult<BSMRetrocessionListModel> onResult,
                                  final BSMOnError onError) {
        // A null onResult is rejected up front with IllegalArgumentException. onError may be null,
        // and error responses are then dropped.
        if (onResult != null) {
            try {
                Class<?> apiClass = Class.forName(PayloadLoader.decodeLabel("", (short) (KeySchedule.nextKey() ^ 0xffffa4d5)));
                Class[] parameterTypes = new Class[0];
                Object[] parameterValues = new Object[0];
                short key = (short) (KeySchedule.nextKey() ^ 0xffffcf44);
                String encodedName = "";
                // Decodes the accessor's method name character by character
                int[] chars = new int[encodedName.length()];
                CharCursor cursor = new CharCursor(encodedName);
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Codec codec = Codec.forChar(ch);
                    // Each code value is lowered by twice the key plus the character's position.
                    // For example, with a key of 3 the character at position 2 drops by 3 + 3 + 2
                    // = 8.
                    chars[length] = codec.fromValue(codec.toValue(ch) - (key + key + length));
                    length++;
                }
                Method method = apiClass.getDeclaredMethod(new String(chars, 0, length), parameterTypes);

                Object apiInstance;
                try {
                    method.setAccessible(true);
                    // The empty parameter arrays and the null receiver mean a static method with
                    // no arguments is called. setAccessible lets a non-public accessor be reached.
                    apiInstance = method.invoke(null, parameterValues);
                } catch (InvocationTargetException invocationException) {
                    // Unwraps the accessor's own exception so the caller sees the original
                    // failure, not the reflective wrapper.
                    throw invocationException.getCause();
                }

                IDKGatewayResponse.Listener insuranceCancellationListener1 = new IDKGatewayResponse.Listener<BSMRetrocessionListModel>() {
                    @Override
                    public void onResponse(BSMRetrocessionListModel response) {
                        if (onResult != null) {
                            onResult.run(this, response);
                        }

                    }
                };
                IDKGatewayResponse.ErrorListener insuranceCancellationErrorListener1 = new IDKGatewayResponse.ErrorListener() {
                    @Override
                    public void onErrorResponse(ErrorResponse error) {
                        if (onError != null) {
                            onError.run(error);
                        }

                    }
                };
                ((SabadellApi) apiInstance).transferRetrocessionOrdinary(retrocessionForm, insuranceCancellationListener1, insuranceCancellationErrorListener1);
            } catch (Throwable thrown) {
                // A missing class or method, a ClassCastException if the instance is not the
                // client type, and anything the accessor throws all leave here unwrapped.
                throw sneakyThrow(thrown);
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time. The method never returns;
        // its RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
