/*
 * Fetches and activates a pregranted card by building Volley requests and handing them to the base
 * provider's non-concurrent queue. Each public method wraps the caller's listeners in Volley
 * listeners and converts errors with IDKVolleyGateway.parseVolleyError. It then builds an
 * IDKGsonRequest through reflection, with the class name and constructor parameter type names
 * decoded from encoded strings at run time. Any failure in that build is rethrown unchanged
 * through the exception helper. The fetch passes 0 as the first argument and sends no body, while
 * the activation passes 1 and a JSON body.
 */
package net.garbebex.fenrara.officelocator.android.sab.cards.pregranted;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.gateway.IDKVolleyGateway;
import com.nornedor.api.client.model.pregrantedcard.BSMActivatePregrantedCardRequest;
import com.nornedor.api.client.model.pregrantedcard.BSMActivatePregrantedCardResponse;
import com.nornedor.api.client.model.pregrantedcard.BSMPregrantedCardResponse;
import com.nornedor.api.client.network.IDKGsonRequest;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

import net.garbebex.fenrara.officelocator.android.sab.bases.dataProvider.BaseDataProvider;

/**
 * @file BSMPregrantedCardDataProviderImpl.java
 *
 * @brief Card Pregranted data provider implementation.
 */
public class BSMPregrantedCardDataProviderImpl extends BaseDataProvider implements BSMPregrantedCardDataProvider {
    /**
     * Token and context go to BaseDataProvider; mContext, IDK_GSON and
     * addToNonConcurrentRequestQueue used below are inherited rather than declared here.
     */
    public BSMPregrantedCardDataProviderImpl(final String token, Context context) {
        super(token, context);
    }

    /**
     * Only listener is checked up front; errorListener is dereferenced only when an error response
     * arrives.
     */
    @Override
    public void fetchPregrantedCard(final IDKGatewayResponse.Listener<BSMPregrantedCardResponse> listener,
                                    final IDKGatewayResponse.ErrorListener errorListener) throws IllegalArgumentException {
        // The check runs before any request is built, so a null listener queues nothing.
        if (listener == null) {
            throw new IllegalArgumentException();
        }

        // The URL is read from the static field at each call, so a later change to it affects
        // later requests.
        String url = SabadellApi.sPregrantedCardUrl;
        // The parsed response is forwarded to the caller's listener unchanged.
        Response.Listener<BSMPregrantedCardResponse> volleyListener = new Response.Listener<BSMPregrantedCardResponse>() {
            @Override
            public void onResponse(BSMPregrantedCardResponse response) {
                listener.onResponse(response);
            }
        };

        // Volley errors are converted with the inherited context before they reach the caller's
        // error listener.
        Response.ErrorListener volleyErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(IDKVolleyGateway.parseVolleyError(mContext, error));
            }
        };
        // Assigned only inside the try; because the catch always ends in a throw statement,
        // request is definitely assigned when it is queued.
        IDKGsonRequest request;

        try {
            // The request class and its constructor parameter types are looked up by decoded name.
            short classKey = (short) (XorShiftRandom.nextKey() ^ 0x4447);
            // Sized by UTF-16 units, which are never fewer than code points, so the array cannot
            // overflow; classLength tracks how much is filled.
            int[] classCodePoints = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int codePoint = classCursor.nextCodePoint();
                Codec codec = Codec.forCodePoint(codePoint);
                classCodePoints[classLength] = codec.encode(codec.decode(codePoint) - (classKey + classKey + classLength));
                classLength++;
            }
            // An unknown name throws ClassNotFoundException, which the outer catch rethrows
            // unchanged.
            Class cls = Class.forName(new String(classCodePoints, 0, classLength));
            // The first type is primitive int, which matches the boxed 0 placed first in args.
            Class[] paramTypes = new Class[5];
            paramTypes[0] = Integer.TYPE;
            // Here the shift is added: each code point is raised by key plus index plus offset,
            // with both values taken from RandomMixer.
            short param1Key = (short) (RandomMixer.mix() ^ 0xffffda6e);
            short param1Offset = (short) (RandomMixer.mix() ^ 0xfffffaa6);
            int[] param1CodePoints = new int["".length()];
            CharCursor param1Cursor = new CharCursor("");
            int param1Length = 0;
            while (param1Cursor.hasNext()) {
                int codePoint = param1Cursor.nextCodePoint();
                Codec codec = Codec.forCodePoint(codePoint);
                param1CodePoints[param1Length] = codec.encode(param1Key + param1Length + codec.decode(codePoint) + param1Offset);
                param1Length++;
            }
            paramTypes[1] = Class.forName(new String(param1CodePoints, 0, param1Length));
            // Types 2 and 3 come from helper decoders, keyed from KeySchedule.currentKey() XORed
            // with constants.
            paramTypes[2] = Class.forName(ZipPatcher.unshiftName("", (short) (KeySchedule.currentKey() ^ 0x1be9)));
            paramTypes[3] = Class.forName(IoUtils.unshiftString("", (short) (KeySchedule.currentKey() ^ 0x1779), (short) (KeySchedule.currentKey() ^ 0x7248)));
            // Each code point is raised by key plus index, then lowered by the offset.
            short param4Key = (short) (KeySchedule.currentKey() ^ 0x667e);
            short param4Offset = (short) (KeySchedule.currentKey() ^ 0x6a13);
            int[] param4CodePoints = new int["".length()];
            CharCursor param4Cursor = new CharCursor("");
            int param4Length = 0;
            while (param4Cursor.hasNext()) {
                int codePoint = param4Cursor.nextCodePoint();
                Codec codec = Codec.forCodePoint(codePoint);
                param4CodePoints[param4Length] = codec.encode(param4Key + param4Length + codec.decode(codePoint) - param4Offset);
                param4Length++;
            }
            paramTypes[4] = Class.forName(new String(param4CodePoints, 0, param4Length));
            // The order must match paramTypes exactly; reflection unboxes the Integer 0 for the
            // int parameter.
            Object[] args = new Object[] { 0, BSMPregrantedCardResponse.class, url, volleyListener, volleyErrorListener};
            // getConstructor returns only a public constructor with exactly these types and throws
            // NoSuchMethodException otherwise.
            Constructor constructor = cls.getConstructor(paramTypes);
            try {
                constructor.setAccessible(true);
                request = (IDKGsonRequest) constructor.newInstance(args);
            } catch (InvocationTargetException exception) {
                throw (Throwable) exception.getCause();
            }
        } catch (Throwable t) {
            // Checked exceptions such as ClassNotFoundException escape here undeclared, because
            // the helper throws them without wrapping.
            throw exception(t);
        }
        // Queuing returns at once; the result comes later through the listeners.
        addToNonConcurrentRequestQueue(request);
    }

    /**
     * Same steps as the fetch, with the request body serialized to JSON before the request is
     * built.
     */
    @Override
    public void activatePregrantedCard(BSMActivatePregrantedCardRequest body,
                                       final IDKGatewayResponse.Listener<BSMActivatePregrantedCardResponse> listener,
                                       final IDKGatewayResponse.ErrorListener errorListener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException();
        }
        String payload = IDK_GSON.toJson(body);
        String url = SabadellApi.sActivatePregrantedCardUrl;

        Response.Listener<BSMActivatePregrantedCardResponse> volleyListener = new Response.Listener<BSMActivatePregrantedCardResponse>() {
            @Override
            public void onResponse(BSMActivatePregrantedCardResponse response) {
                listener.onResponse(response);
            }
        };

        Response.ErrorListener volleyErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(IDKVolleyGateway.parseVolleyError(mContext, error));
            }
        };
        IDKGsonRequest request;

        try {
            // The request class and its constructor parameter types are looked up by decoded name.
            short classKey = (short) (KeySchedule.currentKey() ^ 0x5c5f);
            short classOffset = (short) (KeySchedule.currentKey() ^ 0x6ca1);
            int[] classCodePoints = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int codePoint = classCursor.nextCodePoint();
                Codec codec = Codec.forCodePoint(codePoint);
                classCodePoints[classLength] = codec.encode(classKey + classLength + codec.decode(codePoint) - classOffset);
                classLength++;
            }
            Class cls = Class.forName(new String(classCodePoints, 0, classLength));
            // Six types, one more than the fetch, to take the JSON payload.
            Class[] paramTypes = new Class[6];
            paramTypes[0] = Integer.TYPE;
            paramTypes[1] = Class.forName(AssetExtractor.decodeLabel("", (short) (SplitMixRandom.mixedKey() ^ 0xffff82a3)));
            // Only key plus index is added here; there is no separate offset.
            short param2Key = (short) (XorShiftRandom.nextKey() ^ 0x5c26);
            int[] param2CodePoints = new int["".length()];
            CharCursor param2Cursor = new CharCursor("");
            int param2Length = 0;
            while (param2Cursor.hasNext()) {
                int codePoint = param2Cursor.nextCodePoint();
                Codec codec = Codec.forCodePoint(codePoint);
                param2CodePoints[param2Length] = codec.encode(param2Key + param2Length + codec.decode(codePoint));
                param2Length++;
            }
            paramTypes[2] = Class.forName(new String(param2CodePoints, 0, param2Length));
            paramTypes[3] = Class.forName(AssetExtractor.decodeName("", (short) (SplitMixRandom.mixedKey() ^ 0xffff8e86)));
            short param4Key = (short) (KeySchedule.currentKey() ^ 0x1473);
            short param4Offset = (short) (KeySchedule.currentKey() ^ 0x2c54);
            int[] param4CodePoints = new int["".length()];
            CharCursor param4Cursor = new CharCursor("");
            int param4Length = 0;
            while (param4Cursor.hasNext()) {
                int codePoint = param4Cursor.nextCodePoint();
                Codec codec = Codec.forCodePoint(codePoint);
                // The key-plus-index shift is subtracted here and the offset added, the reverse of
                // the fetch's signs.
                param4CodePoints[param4Length] = codec.encode(codec.decode(codePoint) - (param4Key + param4Length) + param4Offset);
                param4Length++;
            }
            paramTypes[4] = Class.forName(new String(param4CodePoints, 0, param4Length));
            paramTypes[5] = Class.forName(PayloadLoader.decodeText("", (short) (RandomMixer.mix() ^ 0xffffc28f)));
            // The payload sits between the URL and the listeners, so it lines up with
            // paramTypes[3].
            Object[] args = new Object[] { 1, BSMActivatePregrantedCardResponse.class, url, payload, volleyListener, volleyErrorListener };
            Constructor constructor = cls.getConstructor(paramTypes);
            try {
                constructor.setAccessible(true);
                request = (IDKGsonRequest) constructor.newInstance(args);
            } catch (InvocationTargetException exception) {
                throw (Throwable) exception.getCause();
            }
        } catch (Throwable t) {
            throw exception(t);
        }
        addToNonConcurrentRequestQueue(request);
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException exception(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as is; the method
        // never returns, and its RuntimeException return type only lets callers write throw
        // exception(t).
        throw (T) thrown;
    }
}
