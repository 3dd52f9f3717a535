/*
 * Serves CES requests by turning each call into a request object built by reflection and handed to
 * the base class's queue, with replies sent to the caller's OnResult and OnError callbacks. Three
 * methods share one path: serialize any request body with IDK_GSON, wrap the callbacks in Volley
 * listeners, decode the request class name and its constructor parameter type names, look up the
 * public constructor with those types, create the object with matching arguments and queue it. The
 * OTP check instead delegates to the inherited otpTpcGeneration and reduces its reply to a
 * boolean. Any throwable raised while building a request, checked or not, leaves the method
 * unchanged through sneakyThrow.
 */
package net.garbebex.fenrara.officelocator.android.sab.ces.dataprovider;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnError;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnResult;
import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.tpc.OtpForm;
import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.gateway.IDKVolleyGateway;
import com.nornedor.api.client.model.BooleanResponseModel;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.key.OtpQueryKeyModel;
import com.nornedor.api.client.network.IDKGsonRequest;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

import net.garbebex.fenrara.officelocator.android.sab.bases.dataProvider.BaseDataProvider;
import net.garbebex.fenrara.officelocator.android.sab.ces.model.CesConfirmationRequest;
import net.garbebex.fenrara.officelocator.android.sab.ces.model.CesInfoResponse;
import net.garbebex.fenrara.officelocator.android.sab.ces.model.CesQueryRequest;
import net.garbebex.fenrara.officelocator.android.sab.ces.model.CesQueryResponse;

public class CesDataProviderImpl extends BaseDataProvider implements CesDataProvider {

    // Constructor
    public CesDataProviderImpl(String baseUrl, Context context) {
        // Both values go straight to BaseDataProvider; mContext, which the error listeners below
        // read, is not declared here, so it comes from the base class.
        super(baseUrl, context);
    }

    /**
     * Consult an user CES authorization status
     *
     * @param cesQueryRequest the request body
     * @param onResult        the actions to perform on success
     * @param onError         the actions to perform on failure
     */
    @Override
    public void cesQuery(CesQueryRequest cesQueryRequest, OnResult<CesQueryResponse> onResult, OnError onError) {
        try {
            // Serialized first, so if Gson throws, nothing is built or queued and the throwable
            // leaves through the outer catch.
            final String requestJsonModel = IDK_GSON.toJson(cesQueryRequest);
            String url = SabadellApi.sCesQueryURL;
            Response.Listener listener = new Response.Listener<CesQueryResponse>() {
                @Override
                public void onResponse(CesQueryResponse response) {
                    // Inside the anonymous class, this is the listener itself, not the data
                    // provider, so the listener is what the callback receives as its first
                    // argument.
                    onResult.run(this, response);
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Turns the Volley failure into the app's ErrorResponse, using the inherited
                    // context, before the caller sees it.
                    final ErrorResponse responseCode = IDKVolleyGateway.parseVolleyError(mContext, error);
                    onError.run(responseCode);
                }
            };
            // The request class and its constructor parameter types are resolved from encoded names
            short classKey = (short) (RandomMixer.next() ^ 0xffffb884);
            // The encoded text's length bounds the decoded count; classLength records how many
            // slots are filled, and only that many become the String after the loop.
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int encoded = classCursor.next();
                Codec codec = Codec.of(encoded);
                // The shift depends on the key and on the position. With key 2 at position 3, the
                // code drops by 2+2+2+3 = 9 before being turned back into a character.
                classCodes[classLength] = codec.fromCode(codec.toCode(encoded) - (classKey + classKey + classKey + classLength));
                classLength++;
            }
            // If the decoded name does not resolve, Class.forName throws ClassNotFoundException,
            // and the outer catch rethrows it unchanged.
            Class<?> requestClass = Class.forName(new String(classCodes, 0, classLength));
            // Six types, in the same order as the six values in arguments; getConstructor needs an
            // exact match in both count and order.
            Class[] parameterTypes = new Class[6];
            // A primitive int slot, so newInstance unboxes the Integer given for it in arguments.
            parameterTypes[0] = int.class;
            parameterTypes[1] = Class.forName(ReflectiveLoader.decode("",
                    (short) (SplitMixRandom.next() ^ 0x72df)));
            parameterTypes[2] = Class.forName(AssetExtractor.decode("", (short) (KeySchedule.next() ^ 0xffff872f)));
            parameterTypes[3] = Class.forName(IoUtils.decodeTwoKeys("", (short) (RandomMixer.next() ^ 0xffffad8f),
                    (short) (RandomMixer.next() ^ 0xffff9038)));
            parameterTypes[4] = Class.forName(PayloadLoader.decode("",
                    (short) (RandomMixer.next() ^ 0xffff9dd3)));
            // This key is drawn after the five key calls above. The loop mixes it in twice, plus
            // the position.
            short typeKey = (short) (KeySchedule.next() ^ 0xffffde6d);
            int[] typeCodes = new int["".length()];
            CharCursor typeCursor = new CharCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int encoded = typeCursor.next();
                Codec codec = Codec.of(encoded);
                // With key 4 at position 1, the code drops by 4+4+1 = 9.
                typeCodes[typeLength] = codec.fromCode(codec.toCode(encoded) - (typeKey + typeKey + typeLength));
                typeLength++;
            }
            parameterTypes[5] = Class.forName(new String(typeCodes, 0, typeLength));
            // These match parameterTypes slot by slot: the leading int 1, the response class, the
            // URL, the JSON body, then the two listeners.
            Object[] arguments = {1, CesQueryResponse.class, url, requestJsonModel, listener, errorListener};
            // getConstructor finds only public constructors and throws NoSuchMethodException when
            // none has exactly these types.
            Constructor<?> constructor = requestClass.getConstructor(parameterTypes);
            Object request;
            try {
                constructor.setAccessible(true);
                request = constructor.newInstance(arguments);
            } catch (InvocationTargetException invocationException) {
                // Unwraps the exception thrown inside the constructor, so callers see that
                // original throwable rather than the reflective wrapper.
                throw invocationException.getCause();
            }
            // The cast throws ClassCastException if the resolved class is not an IDKGsonRequest.
            // On success, the request goes to the inherited queue method.
            addToNonConcurrentRequestQueue((IDKGsonRequest) request);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword is there only so the compiler sees that
            // the method ends here.
            throw sneakyThrow(throwable);
        }
    }


    /**
     * getCesInfo
     *
     * @param onResult the actions to perform on success
     */
    @Override
    public void getCesInfo(OnResult<CesInfoResponse> onResult, OnError onError) {
        try {
            // There is no request body here, so nothing is serialized and the constructor takes
            // one argument fewer.
            String url = SabadellApi.sCesInfoURL;
            Response.Listener listener = new Response.Listener<CesInfoResponse>() {
                @Override
                public void onResponse(CesInfoResponse response) {
                    onResult.run(this, response);
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    final ErrorResponse responseCode = IDKVolleyGateway.parseVolleyError(mContext, error);
                    onError.run(responseCode);
                }
            };
            // The request class and its constructor parameter types are resolved from encoded names
            short classKey = (short) (KeySchedule.next() ^ 0xffffb44c);
            // An extra offset drawn from the same source right after the key; both values take
            // part in every character.
            short classOffset = (short) (KeySchedule.next() ^ 0xffffcbb9);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int encoded = classCursor.next();
                Codec codec = Codec.of(encoded);
                // Here the shift is added, not subtracted. With key 1, offset 2 and position 0,
                // the code rises by 3.
                classCodes[classLength] = codec.fromCode(classKey + classLength + codec.toCode(encoded) + classOffset);
                classLength++;
            }
            Class<?> requestClass = Class.forName(new String(classCodes, 0, classLength));
            // Five types for the five values below; the body slot present in the other two
            // requests is absent.
            Class[] parameterTypes = new Class[5];
            parameterTypes[0] = int.class;
            parameterTypes[1] = Class.forName(ZipPatcher.decode("", (short) (KeySchedule.next() ^ 0xffffdfc6)));
            short typeKey = (short) (KeySchedule.next() ^ 0xffff9e8a);
            short typeOffset = (short) (KeySchedule.next() ^ 0xffffa009);
            int[] typeCodes = new int["".length()];
            CharCursor typeCursor = new CharCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int encoded = typeCursor.next();
                Codec codec = Codec.of(encoded);
                // With key 5, position 2 and offset 1, the code drops by 5+2+1 = 8.
                typeCodes[typeLength] = codec.fromCode(codec.toCode(encoded) - (typeKey + typeLength) - typeOffset);
                typeLength++;
            }
            parameterTypes[2] = Class.forName(new String(typeCodes, 0, typeLength));
            parameterTypes[3] = Class.forName(ZipPatcher.decodeTwoKeys("",
                    (short) (SplitMixRandom.next() ^ 0x3fa4), (short) (SplitMixRandom.next() ^ 0x5e9a)));
            parameterTypes[4] = Class.forName(AssetExtractor.decodeVariant("",
                    (short) (XorShiftRandom.next() ^ 0x3477)));
            // The list is one shorter than in cesQuery, with no JSON body, and it leads with 0
            // instead of 1.
            Object[] arguments = {0, CesInfoResponse.class, url, listener, errorListener};
            Constructor<?> constructor = requestClass.getConstructor(parameterTypes);
            Object request;
            try {
                constructor.setAccessible(true);
                request = constructor.newInstance(arguments);
            } catch (InvocationTargetException invocationException) {
                throw invocationException.getCause();
            }
            addToNonConcurrentRequestQueue((IDKGsonRequest) request);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * getConfirmationCes
     *
     * @param cesConfirmationRequest the request body
     * @param onResult               the actions to perform on success
     */
    @Override
    public void getConfirmationCes(CesConfirmationRequest cesConfirmationRequest, OnResult<BooleanResponseModel> onResult, OnError onError) {
        try {
            // As in cesQuery, a serialization failure stops the call before any request exists.
            final String requestJsonModel = IDK_GSON.toJson(cesConfirmationRequest);
            String url = SabadellApi.sCesConfirmationURL;
            Response.Listener listener = new Response.Listener<BooleanResponseModel>() {
                @Override
                public void onResponse(BooleanResponseModel response) {
                    onResult.run(this, response);
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    final ErrorResponse responseCode = IDKVolleyGateway.parseVolleyError(mContext, error);
                    onError.run(responseCode);
                }
            };
            // The request class and its constructor parameter types are resolved from encoded names
            short classKey = (short) (XorShiftRandom.next() ^ 0x5bbf);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int encoded = classCursor.next();
                Codec codec = Codec.of(encoded);
                // With key 3 at position 2, the code rises by 5.
                classCodes[classLength] = codec.fromCode(classKey + classLength + codec.toCode(encoded));
                classLength++;
            }
            Class<?> requestClass = Class.forName(new String(classCodes, 0, classLength));
            // An array initializer evaluates its elements left to right, so the key calls still
            // run in the written order.
            Class[] parameterTypes = {int.class,
                    Class.forName(AssetExtractor.decode("",
                    (short) (XorShiftRandom.next() ^ 0x6f2))),
                    Class.forName(IoUtils.decodeTwoKeys("", (short) (SplitMixRandom.next() ^ 0x1422),
                    (short) (SplitMixRandom.next() ^ 0x594b))),
                    Class.forName(PayloadLoader.decode("", (short) (XorShiftRandom.next() ^ 0x6583))),
                    Class.forName(PayloadLoader.decodeVariant("",
                    (short) (KeySchedule.next() ^ 0xffffe033))),
                    Class.forName(ReflectiveLoader.decodeTwoKeys("",
                    (short) (SplitMixRandom.next() ^ 0x47b9), (short) (SplitMixRandom.next() ^ 0x4ac0)))};
            // Same shape as cesQuery's arguments, but replies are read into BooleanResponseModel.
            Object[] arguments = {1, BooleanResponseModel.class, url, requestJsonModel, listener, errorListener};
            Constructor<?> constructor = requestClass.getConstructor(parameterTypes);
            Object request;
            try {
                constructor.setAccessible(true);
                request = constructor.newInstance(arguments);
            } catch (InvocationTargetException invocationException) {
                throw invocationException.getCause();
            }
            addToNonConcurrentRequestQueue((IDKGsonRequest) request);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * isOtpTpcGeneration
     *
     * @param otpForm
     * @param onResult the actions to perform on success
     */
    @Override
    public void isOtpTpcGeneration(OtpForm otpForm, final OnResult<BooleanResponseModel> onResult, final OnError onError) {
        // No reflective request is built here; the inherited otpTpcGeneration does the network
        // work, and this method only adapts its reply and error to the caller's callbacks.
        otpTpcGeneration(otpForm, new IDKGatewayResponse.Listener<OtpQueryKeyModel>() {
            @Override
            public void onResponse(OtpQueryKeyModel response) {
                // The result is true when an OTP type was returned
                BooleanResponseModel b = new BooleanResponseModel();
                // A missing OTP type gives false. A null response itself would throw
                // NullPointerException at this point.
                b.setResult(response.getOtpType() != null);
                onResult.run(this, b);
            }
        }, new IDKGatewayResponse.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse error) {
                // We just pass the error we receive, as no specific action is required for the error
                onError.run(error);
            }
        });
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. At
        // call sites, T is inferred as RuntimeException, so those methods need no throws clause.
        throw (T) thrown;
    }
}
