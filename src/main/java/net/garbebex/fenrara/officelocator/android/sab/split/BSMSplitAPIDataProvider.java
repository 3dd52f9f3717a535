/*
 * Serves the six split requests by passing each one to a shared API client instance. Every method
 * first finds that instance by reflection. It loads a class, looks up a static method with no
 * parameters (both names are built at run time from seed-derived offsets), makes the method
 * accessible and invokes it. The result is cast to the API client, the matching endpoint is called
 * with the caller's form, and the client's response and error listeners are adapted onto the
 * caller's BSMOnResult and BSMOnError. Any failure in the lookup or the call reaches the caller as
 * the original exception, passed unchanged through rethrow.
 */
package net.garbebex.fenrara.officelocator.android.sab.split;

import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.cards.CardMovementsCreditSplitForm;
import com.nornedor.api.client.forms.cards.CardMovementsCreditSplitPeriodsForm;
import com.nornedor.api.client.forms.cards.CardMovementsDebitSplitPeriodsForm;
import com.nornedor.api.client.forms.movements.MovementSplitForm;
import com.nornedor.api.client.forms.split.AutoUnconfirmedCreditSplitForm;
import com.nornedor.api.client.forms.split.SplitMovementAccountDebitForm;
import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.cards.CardListModel;
import com.nornedor.api.client.model.cards.CardMovementsCreditSplitPeriodsModel;
import com.nornedor.api.client.model.cards.CardMovementsDebitSplitPeriodsModel;
import com.nornedor.api.client.model.split.AutoUnconfirmedCreditSplitModel;
import com.nornedor.api.client.model.split.SplitMovementAccountDebitModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.IoUtils;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

/**
 * Holds no fields, so each call repeats the full reflective lookup and nothing is cached between
 * requests.
 */
public class BSMSplitAPIDataProvider implements BSMSplitDataProviderInterface {

    @Override
    public void getSplitCreditCardsList(final MovementSplitForm form, final BSMOnResult<CardListModel> onResult, final BSMOnError onError) {
        try {
            // Look up the API instance through a static getter whose class and method names are encoded
            Class<?> c = Class.forName(AssetExtractor.decode("",
                    (short) (SplitMixRandom.seed() ^ 0x418e)));
            // The empty type array means only a parameterless overload matches, and the empty
            // argument array matches that signature when invoking.
            Class[] cs = new Class[0];
            Object[] os = new Object[0];
            // Both offsets come from the seed XORed with a fixed mask, and the cast to short keeps
            // only the low 16 bits; with a seed of 0, (short) 0xffffcc4a is -13238.
            short s = (short) (KeySchedule.seed() ^ 0xffffcc4a);
            short s1 = (short) (KeySchedule.seed() ^ 0xffff9ebb);
            // The array is sized to the source length, and only the first i entries are later
            // turned into the method name.
            int[] is = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int i1 = cursor.next();
                Codec codec = Codec.of(i1);
                // The shift depends on position: the codec value has (s + i) subtracted and s1
                // added, so with s = 5 and s1 = 2 a value of 100 at position 3 becomes 100 - 8 + 2
                // = 94 before fromValue maps it back; Codec.of picks the codec from the input
                // value itself.
                is[i] = codec.fromValue(codec.toValue(i1) - (s + i) + s1);
                i++;
            }
            // Builds the name from the first i code points; if no parameterless method with that
            // name exists, NoSuchMethodException goes to the outer catch.
            Method declaredMethod = c.getDeclaredMethod(new String(is, 0, i), cs);
            Object o;
            try {
                // Needed so a non-public getter can be invoked without IllegalAccessException.
                declaredMethod.setAccessible(true);
                // The null receiver works only because the getter is static; an instance method
                // would make invoke throw NullPointerException.
                o = declaredMethod.invoke(null, os);
            } catch (InvocationTargetException e1) {
                // Unwraps the reflection wrapper so the caller sees the exception the getter
                // itself threw.
                throw e1.getCause();
            }
            ((SabadellApi) o).cardsAvailable(form, new IDKGatewayResponse.Listener<CardListModel>() {
                public void onResponse(CardListModel data) {
                    // Passes the anonymous listener itself as the first argument, together with
                    // the response model.
                    onResult.run(this, data);
                }
            }, new IDKGatewayResponse.ErrorListener() {
                public void onErrorResponse(ErrorResponse error) {
                    // onError is optional: a null callback causes an error response to be dropped
                    // without notice.
                    if (onError != null)
                        onError.run(error);
                }
            });
        } catch (Throwable t) {
            // The throw keyword here only satisfies the compiler's flow analysis, because rethrow
            // always throws before it could return.
            throw rethrow(t);
        }
    }

    @Override
    public void getSplitCreditPeriodList(final CardMovementsCreditSplitPeriodsForm form, final BSMOnResult<CardMovementsCreditSplitPeriodsModel> onResult, final BSMOnError onError) {
        try {
            // Look up the API instance through a static getter whose class and method names are encoded
            Class<?> c = Class.forName(PayloadLoader.decode("",
                    (short) (SplitMixRandom.seed() ^ 0x656f)));
            // Same lookup shape as the card list request, but the class and method names come from
            // the two PayloadLoader helpers, each keyed by a different seed source.
            Class[] cs = new Class[0];
            Object[] os = new Object[0];
            // unmask takes a single offset, derived here from the XorShiftRandom seed rather than
            // the SplitMixRandom seed used for the class name.
            Method declaredMethod = c.getDeclaredMethod(PayloadLoader.unmask("",
                    (short) (XorShiftRandom.seed() ^ 0x7126)), cs);
            Object o;
            try {
                declaredMethod.setAccessible(true);
                o = declaredMethod.invoke(null, os);
            } catch (InvocationTargetException e1) {
                throw e1.getCause();
            }
            ((SabadellApi) o).cardMovementsCreditSplitPeriods(form, new IDKGatewayResponse.Listener<CardMovementsCreditSplitPeriodsModel>() {
                public void onResponse(CardMovementsCreditSplitPeriodsModel data) {
                    onResult.run(this, data);
                }
            }, new IDKGatewayResponse.ErrorListener() {
                public void onErrorResponse(ErrorResponse error) {
                    if (onError != null)
                        onError.run(error);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void getSplitDebitPeriodList(final CardMovementsDebitSplitPeriodsForm form, final BSMOnResult<CardMovementsDebitSplitPeriodsModel> onResult, final BSMOnError onError) {
        try {
            // Look up the API instance through a static getter whose class and method names are encoded
            short s = (short) (XorShiftRandom.seed() ^ 0x2a5d);
            // In this request the class name is also built inline, and the offsets are added
            // rather than subtracted.
            short s1 = (short) (XorShiftRandom.seed() ^ 0x3f30);
            int[] is = new int[""
                    .length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int i1 = cursor.next();
                Codec codec = Codec.of(i1);
                // Each value becomes codec value + s + i + s1; for example, with s = 5 and s1 = 2,
                // a value of 100 at position 3 becomes 110.
                is[i] = codec.fromValue(s + i + codec.toValue(i1) + s1);
                i++;
            }
            // ClassNotFoundException from a name that resolves to no class goes to the outer catch
            // and is rethrown unchanged.
            Class<?> c = Class.forName(new String(is, 0, i));
            Class[] cs = new Class[0];
            Object[] os = new Object[0];
            // The method name uses a single offset, s2, with its own index i1, separate from the
            // class-name loop.
            short s2 = (short) (XorShiftRandom.seed() ^ 0x1a9);
            int[] is1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int i1 = 0;
            while (cursor1.hasNext()) {
                int i2 = cursor1.next();
                Codec codec = Codec.of(i2);
                // Subtracts s2 + i1, so with s2 = 5 a value of 100 at position 3 becomes 92.
                is1[i1] = codec.fromValue(codec.toValue(i2) - (s2 + i1));
                i1++;
            }
            Method declaredMethod = c.getDeclaredMethod(new String(is1, 0, i1), cs);
            Object o;
            try {
                declaredMethod.setAccessible(true);
                o = declaredMethod.invoke(null, os);
            } catch (InvocationTargetException e1) {
                throw e1.getCause();
            }
            ((SabadellApi) o).cardMovementsDebitSplitPeriods(form, new IDKGatewayResponse.Listener<CardMovementsDebitSplitPeriodsModel>() {
                public void onResponse(CardMovementsDebitSplitPeriodsModel data) {
                    onResult.run(this, data);
                }
            }, new IDKGatewayResponse.ErrorListener() {
                public void onErrorResponse(ErrorResponse error) {
                    if (onError != null)
                        onError.run(error);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void splitAccountOrDebitMovement(final SplitMovementAccountDebitForm form, final BSMOnResult<SplitMovementAccountDebitModel> onResult, final BSMOnError onError) {
        try {
            // Look up the API instance through a static getter whose class and method names are encoded
            Class<?> c = Class.forName(IoUtils.decode("",
                    (short) (XorShiftRandom.seed() ^ 0x2e76), (short) (XorShiftRandom.seed() ^ 0x19e3)));
            Class[] cs = new Class[0];
            Object[] os = new Object[0];
            // Both names here come from helpers that take two offsets, with the class name using
            // XorShiftRandom and the method name using RandomMixer.
            Method declaredMethod = c.getDeclaredMethod(ZipPatcher.decode("",
                    (short) (RandomMixer.seed() ^ 0xffff9b4b), (short) (RandomMixer.seed() ^ 0xffff9929)), cs);
            Object o;
            try {
                declaredMethod.setAccessible(true);
                o = declaredMethod.invoke(null, os);
            } catch (InvocationTargetException e1) {
                throw e1.getCause();
            }
            ((SabadellApi) o).accountDebitMovementsSplit(form, new IDKGatewayResponse.Listener<SplitMovementAccountDebitModel>() {
                // Response and error handling are identical to the other requests; only the
                // endpoint and model type differ.
                public void onResponse(SplitMovementAccountDebitModel data) {
                    onResult.run(this, data);
                }
            }, new IDKGatewayResponse.ErrorListener() {
                public void onErrorResponse(ErrorResponse error) {
                    if (onError != null)
                        onError.run(error);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void splitUnconfirmedCreditMovement(final AutoUnconfirmedCreditSplitForm form, final BSMOnResult<AutoUnconfirmedCreditSplitModel> onResult, final BSMOnError onError) {
        try {
            // Look up the API instance through a static getter whose class and method names are encoded
            Class<?> c = Class.forName(AssetExtractor.decode("",
                    (short) (SplitMixRandom.seed() ^ 0xf6a)));
            Class[] cs = new Class[0];
            Object[] os = new Object[0];
            // Follows the same subtract-then-add scheme as the card list request, with RandomMixer
            // providing the seed for the method name.
            short s = (short) (RandomMixer.seed() ^ 0xffffbae9);
            short s1 = (short) (RandomMixer.seed() ^ 0xffffcfcd);
            int[] is = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int i1 = cursor.next();
                Codec codec = Codec.of(i1);
                is[i] = codec.fromValue(codec.toValue(i1) - (s + i) + s1);
                i++;
            }
            Method declaredMethod = c.getDeclaredMethod(new String(is, 0, i), cs);
            Object o;
            try {
                declaredMethod.setAccessible(true);
                o = declaredMethod.invoke(null, os);
            } catch (InvocationTargetException e1) {
                throw e1.getCause();
            }
            ((SabadellApi) o).cardUnconfirmedMovementsCreditSplit(form, new IDKGatewayResponse.Listener<AutoUnconfirmedCreditSplitModel>() {
                public void onResponse(AutoUnconfirmedCreditSplitModel data) {
                    onResult.run(this, data);
                }
            }, new IDKGatewayResponse.ErrorListener() {
                public void onErrorResponse(ErrorResponse error) {
                    if (onError != null)
                        onError.run(error);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void splitConfirmedCreditMovement(final CardMovementsCreditSplitForm form, final BSMOnResult<Void> onResult, final BSMOnError onError) {
        try {
            // Look up the API instance through a static getter whose class and method names are encoded
            Class<?> c = Class.forName(AssetExtractor.unmask("",
                    (short) (SplitMixRandom.seed() ^ 0x25a5)));
            Class[] cs = new Class[0];
            Object[] os = new Object[0];
            // A single offset is added per position: codec value + s + i.
            short s = (short) (XorShiftRandom.seed() ^ 0x63bd);
            int[] is = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int i1 = cursor.next();
                Codec codec = Codec.of(i1);
                is[i] = codec.fromValue(s + i + codec.toValue(i1));
                i++;
            }
            Method declaredMethod = c.getDeclaredMethod(new String(is, 0, i), cs);
            Object o;
            try {
                declaredMethod.setAccessible(true);
                o = declaredMethod.invoke(null, os);
            } catch (InvocationTargetException e1) {
                throw e1.getCause();
            }
            ((SabadellApi) o).cardMovementsCreditSplit(form, new IDKGatewayResponse.Listener<Void>() {
                public void onResponse(Void data) {
                    // The endpoint's success type is Void, whose only value is null, so onResult
                    // receives no payload.
                    onResult.run(this, data);
                }
            }, new IDKGatewayResponse.ErrorListener() {
                public void onErrorResponse(ErrorResponse error) {
                    if (onError != null)
                        onError.run(error);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions escape without wrapping or a throws
        // clause; the RuntimeException return type exists only so callers can write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
