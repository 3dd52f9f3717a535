/*
 * Issues four fund-servicing requests on the API client and adapts its listener callbacks to the
 * app's result and error callbacks. Each method first builds a class name and a method name at run
 * time from encoded text and short keys. It loads that class and invokes its static no-argument
 * method by reflection to get the API instance. It then casts the instance to the API client type
 * and sends the request. Any throwable on that path, checked or not, propagates unchanged through
 * sneakyThrow. Errors reported by the service arrive instead through the error listener. The
 * methods share no state.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder.event;

import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.servicing.SubscriptionFundsDetailForm;
import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.servicing.FundsAccountModel;
import com.nornedor.api.client.model.servicing.FundsContractModel;
import com.nornedor.api.client.model.servicing.FundsListModel;
import com.nornedor.api.client.model.servicing.SubscriptionFundDetailListModel;
import com.nornedor.api.client.model.servicing.SubscriptionTypeFundListModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

public class BSMPeriodicalOrderEventDataProvider implements BSMPeriodicalOrderEventDataProviderInterface {

    @Override
    public void getServicingContracts(final BSMOnResult<FundsContractModel> onResult, final BSMOnError onError) {
        try {
            // The short key is an XorShiftRandom value XORed with a constant. The loop below
            // shifts each code point back by the key plus its index, so equal source characters
            // map differently at different positions. For example, with key 5 the character at
            // index 2 moves back by 7 within its codec.
            short classKey = (short) (XorShiftRandom.nextValue() ^ 0x9db);
            // Sized to the encoded text's length. classLength counts the slots actually filled and
            // bounds the String built below.
            int[] classChars = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int codePoint = classCursor.nextChar();
                // A codec is chosen per code point, so toOffset and fromOffset convert that
                // character to and from the position the shift is applied to.
                Codec codec = Codec.forCodePoint(codePoint);
                classChars[classLength] = codec.fromOffset(codec.toOffset(codePoint) - (classKey + classLength));
                classLength++;
            }
            // The String(int[], offset, count) constructor reads the ints as code points and takes
            // only the first classLength of them.
            Class<?> apiClass = Class.forName(new String(classChars, 0, classLength));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            // The method name uses two keys. Each character moves back by methodKey plus its
            // index, then by methodOffset as well.
            short methodKey = (short) (RandomMixer.mixValue() ^ 0xffffe7f6);
            short methodOffset = (short) (RandomMixer.mixValue() ^ 0xffffe24e);
            int[] methodChars = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int codePoint = methodCursor.nextChar();
                Codec codec = Codec.forCodePoint(codePoint);
                methodChars[methodLength] = codec.fromOffset(codec.toOffset(codePoint) - (methodKey + methodLength) - methodOffset);
                methodLength++;
            }
            // The API instance is obtained through a static accessor looked up by reflection.
            Method accessor = apiClass.getDeclaredMethod(new String(methodChars, 0, methodLength), parameterTypes);
            Object api;
            try {
                // setAccessible lets the accessor be called even if it is not public. Passing null
                // as the receiver requires the method to be static.
                accessor.setAccessible(true);
                api = accessor.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((SabadellApi) api)
                    .servicingContracts(new IDKGatewayResponse.Listener<FundsContractModel>() {
                        @Override
                        public void onResponse(FundsContractModel fundsContractModel) {
                            // Here this is the anonymous listener, not the data provider, so
                            // onResult receives the listener as its first argument.
                            onResult.run(this, fundsContractModel);
                        }
                    }, new IDKGatewayResponse.ErrorListener() {
                        @Override
                        public void onErrorResponse(ErrorResponse error) {
                            onError.run(error);
                        }
                    });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public void getServicingFunds(FundsAccountModel fundsModel, final BSMOnResult<FundsListModel> onResult,
                                  final BSMOnError onError) {
        try {
            // ZipPatcher.unpack takes the encoded class name and two keys. Each key is a
            // KeySchedule value XORed with its own constant.
            Class<?> apiClass = Class.forName(ZipPatcher.unpack("",
                    (short) (KeySchedule.keyValue() ^ 0xffffa7ba), (short) (KeySchedule.keyValue() ^ 0xffffd161)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            short methodKey = (short) (KeySchedule.keyValue() ^ 0xffffadcb);
            int[] methodChars = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int codePoint = methodCursor.nextChar();
                Codec codec = Codec.forCodePoint(codePoint);
                // The shift here adds the key three times plus the index. For example, key 4 at
                // index 1 moves the character back by 13.
                methodChars[methodLength] = codec.fromOffset(codec.toOffset(codePoint) - (methodKey + methodKey + methodKey + methodLength));
                methodLength++;
            }
            Method accessor = apiClass.getDeclaredMethod(new String(methodChars, 0, methodLength), parameterTypes);
            Object api;
            try {
                accessor.setAccessible(true);
                api = accessor.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((SabadellApi) api)
                    .servicingFunds(fundsModel, new IDKGatewayResponse.Listener<FundsListModel>() {
                        @Override
                        public void onResponse(FundsListModel response) {
                            onResult.run(this, response);
                        }
                    }, new IDKGatewayResponse.ErrorListener() {
                        @Override
                        public void onErrorResponse(ErrorResponse error) {
                            onError.run(error);
                        }
                    });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public void servicingSubscriptionFundsDetail(SubscriptionFundsDetailForm subscriptionFundsDetailForm,
                                                 final BSMOnResult<SubscriptionFundDetailListModel> onResult,
                                                 final BSMOnError onError) {
        try {
            // The class name comes from a single helper call with one key, and the method name
            // below comes from a second helper. No inline loop is used in this method.
            Class<?> apiClass = Class.forName(ReflectiveLoader.resolve("",
                    (short) (RandomMixer.mixValue() ^ 0xffff82a1)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            Method accessor = apiClass.getDeclaredMethod(AssetExtractor.extract("",
                    (short) (RandomMixer.mixValue() ^ 0xfffffb4b)), parameterTypes);
            Object api;
            try {
                accessor.setAccessible(true);
                api = accessor.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((SabadellApi) api)
                    .servicingSubscriptionFundsDetail(subscriptionFundsDetailForm, new IDKGatewayResponse.Listener<SubscriptionFundDetailListModel>() {
                        @Override
                        public void onResponse(SubscriptionFundDetailListModel response) {
                            onResult.run(this, response);
                        }
                    }, new IDKGatewayResponse.ErrorListener() {
                        @Override
                        public void onErrorResponse(ErrorResponse error) {
                            onError.run(error);
                        }
                    });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public void servicingSubscriptionFundsTypes(final BSMOnResult<SubscriptionTypeFundListModel> onResult,
                                                final BSMOnError onError) {
        try {
            // IoUtils.decodeText resolves the class name from the encoded text and two keys
            // derived from KeySchedule.
            Class<?> apiClass = Class.forName(IoUtils.decodeText("",
                    (short) (KeySchedule.keyValue() ^ 0xffffa0b6), (short) (KeySchedule.keyValue() ^ 0xffff95ee)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            short methodKey = (short) (RandomMixer.mixValue() ^ 0xffff97a7);
            int[] methodChars = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int codePoint = methodCursor.nextChar();
                Codec codec = Codec.forCodePoint(codePoint);
                // Unlike the other loops, this one shifts forward by the key twice plus the index.
                // For example, key 3 at index 2 moves the character ahead by 8.
                methodChars[methodLength] = codec.fromOffset(methodKey + methodKey + methodLength + codec.toOffset(codePoint));
                methodLength++;
            }
            Method accessor = apiClass.getDeclaredMethod(new String(methodChars, 0, methodLength), parameterTypes);
            Object api;
            try {
                accessor.setAccessible(true);
                api = accessor.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((SabadellApi) api)
                    .servicingSubscriptionFundsTypes(new IDKGatewayResponse.Listener<SubscriptionTypeFundListModel>() {
                        @Override
                        public void onResponse(SubscriptionTypeFundListModel response) {
                            onResult.run(this, response);
                        }
                    }, new IDKGatewayResponse.ErrorListener() {
                        @Override
                        public void onErrorResponse(ErrorResponse error) {
                            onError.run(error);
                        }
                    });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
