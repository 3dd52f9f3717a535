/*
 * Routes four appointment and profile operations to a SabadellApi client that is obtained anew on
 * every call by reflection. A class name and a static factory name are computed from encoded text
 * and runtime keys, the factory is invoked, and its result is cast to SabadellApi. Each public
 * method then sends one request and forwards the response model to onResult, or the ErrorResponse
 * to onError, through anonymous gateway listeners. No state is kept between calls, and any failure
 * during the lookup, including checked reflection exceptions, reaches the caller unchanged through
 * rethrow.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.advanceAppointment;

import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.advanceAppointment.AdvanceAppointmentForm;
import com.nornedor.api.client.forms.advanceAppointment.CreateAppointmentForm;
import com.nornedor.api.client.forms.advanceAppointment.SendAppointmentForm;
import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.advanceAppointment.AdvanceAppointmentDataModel;
import com.nornedor.api.client.model.advanceAppointment.CreateAppointmentModel;
import com.nornedor.api.client.model.advanceAppointment.SendAppointmentModel;
import com.nornedor.api.client.model.contact.EditProfileModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.integrity.CharCursor;
import app.integrity.Codec;
import integrity.MaskSource;
import integrity.OffsetSource;
import integrity.SaltSource;
import integrity.SeedSource;
import integrity.StringDecoder;
import integrity.SymbolDecoder;
import integrity.TextDecoder;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

public class BSMAdvanceAppointmentPermanentBusinessLogic implements BSMAdvanceAppointmentPermanentBusinessLogicInterface {

    @Override
    public void getAdvanceAppointmentData(final AdvanceAppointmentForm form, final BSMOnResult<AdvanceAppointmentDataModel> onResult, final BSMOnError onError) {
        // Everything in this block, including the IllegalArgumentException below, goes to one
        // catch that rethrows the same throwable, so callers see the original exception type and
        // not a wrapper.
        try {
            // A null onResult is rejected before any reflection work; onError may be null, and
            // errors are then dropped without notice.
            if (onResult == null) {
                throw new IllegalArgumentException();
            }

            // The API instance comes from a static no-argument factory looked up by reflection
            Class<?> apiClass = Class.forName(StringDecoder.decode("",
                    (short) (SeedSource.get() ^ 0x139e)));
            Class<?>[] parameterTypes = new Class<?>[0];
            Object[] arguments = new Object[0];
            // Both keys keep only the low 16 bits of the XOR, and the method name below uses their
            // sum for every character.
            short firstKey = (short) (SaltSource.get() ^ 0x22b4);
            short secondKey = (short) (SaltSource.get() ^ 0x2eef);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                Codec codec = Codec.forChar(current);
                // The Codec chosen for the character turns it into a value, which is raised by
                // firstKey + secondKey + its index and turned back; with k = firstKey + secondKey,
                // the character at index 2 is shifted by k + 2, computed in int rather than short.
                codePoints[length] = codec.fromValue(firstKey + length + codec.toValue(current) + secondKey);
                length++;
            }
            // Only the first length entries are used, which matches how many values the cursor
            // yielded; getDeclaredMethod finds methods declared on apiClass itself, not inherited
            // ones.
            Method factory = apiClass.getDeclaredMethod(new String(codePoints, 0, length), parameterTypes);
            Object instance;
            try {
                // setAccessible lets a non-public factory be called, and the null receiver works
                // only for a static method, otherwise invoke throws NullPointerException.
                factory.setAccessible(true);
                instance = factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                // Unwrapping lets the caller see the factory's own exception instead of
                // InvocationTargetException.
                throw e.getCause();
            }

            // A factory returning anything other than a SabadellApi fails here with
            // ClassCastException, which is rethrown like the rest.
            SabadellApi sabadellApi = (SabadellApi) instance;
            sabadellApi.advanceAppointmentData(form, new IDKGatewayResponse.Listener<AdvanceAppointmentDataModel>() {
                @Override
                public void onResponse(AdvanceAppointmentDataModel appointmentDataResponse) {
                    if (onResult != null) {
                        // The listener itself is passed to run as the first argument, along with
                        // the response model.
                        onResult.run(this, appointmentDataResponse);
                    }
                }
            }, new IDKGatewayResponse.ErrorListener() {
                @Override
                public void onErrorResponse(ErrorResponse error) {
                    if (onError != null) {
                        onError.run(error);
                    }
                }
            });
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void getProfileInformation(final BSMOnResult<EditProfileModel> onResult, final BSMOnError onError) {
        try {
            if (onResult == null) {
                throw new IllegalArgumentException();
            }

            // The API instance comes from a static no-argument factory looked up by reflection
            Class<?> apiClass = Class.forName(TextDecoder.decode("",
                    (short) (MaskSource.get() ^ 0xffffb4d3)));
            Class<?>[] parameterTypes = new Class<?>[0];
            Object[] arguments = new Object[0];
            short firstKey = (short) (SeedSource.get() ^ 0x2615);
            short secondKey = (short) (SeedSource.get() ^ 0x66ec);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                Codec codec = Codec.forChar(current);
                // Here the value is lowered, not raised, by firstKey + index + secondKey before
                // being turned back into a character.
                codePoints[length] = codec.fromValue(codec.toValue(current) - (firstKey + length) - secondKey);
                length++;
            }
            Method factory = apiClass.getDeclaredMethod(new String(codePoints, 0, length), parameterTypes);
            Object instance;
            try {
                factory.setAccessible(true);
                instance = factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            ((SabadellApi) instance).getProfile(new IDKGatewayResponse.Listener<EditProfileModel>() {
                @Override
                public void onResponse(EditProfileModel data) {
                    if (onResult != null) {
                        onResult.run(this, data);
                    }
                }
            }, new IDKGatewayResponse.ErrorListener() {
                @Override
                public void onErrorResponse(ErrorResponse error) {
                    if (onError != null) {
                        onError.run(error);
                    }
                }
            });
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void createAdvanceAppointment(final CreateAppointmentForm form, final BSMOnResult<CreateAppointmentModel> onResult, final BSMOnError onError) {
        try {
            if (onResult == null) {
                throw new IllegalArgumentException();
            }

            // The API instance comes from a static no-argument factory looked up by reflection
            Class<?> apiClass = Class.forName(SymbolDecoder.decode("",
                    (short) (SaltSource.get() ^ 0x5af6), (short) (SaltSource.get() ^ 0x2f58)));
            Class<?>[] parameterTypes = new Class<?>[0];
            Object[] arguments = new Object[0];
            short key = (short) (OffsetSource.get() ^ 0xffffc591);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                Codec codec = Codec.forChar(current);
                // The shift is twice key plus the index, so at index 3 the value rises by 2 * key
                // + 3.
                codePoints[length] = codec.fromValue(key + key + length + codec.toValue(current));
                length++;
            }
            Method factory = apiClass.getDeclaredMethod(new String(codePoints, 0, length), parameterTypes);
            Object instance;
            try {
                factory.setAccessible(true);
                instance = factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            SabadellApi sabadellApi = (SabadellApi) instance;
            sabadellApi.advanceAppointmentCreate(form, new IDKGatewayResponse.Listener<CreateAppointmentModel>() {
                @Override
                public void onResponse(CreateAppointmentModel data) {
                    if (onResult != null) {
                        // Reached only after advanceAppointmentCreate reports a response; the
                        // created-appointment model is handed on as received.
                        onResult.run(this, data);
                    }
                }
            }, new IDKGatewayResponse.ErrorListener() {
                @Override
                public void onErrorResponse(ErrorResponse error) {
                    if (onError != null) {
                        onError.run(error);
                    }
                }
            });
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void sendAdvanceAppointment(final SendAppointmentForm form, final BSMOnResult<SendAppointmentModel> onResult, final BSMOnError onError) {
        try {
            if (onResult == null) {
                throw new IllegalArgumentException();
            }

            // The API instance comes from a static no-argument factory looked up by reflection
            Class<?> apiClass = Class.forName(TextDecoder.decodeWithKeys("",
                    (short) (OffsetSource.get() ^ 0xfffffc47), (short) (OffsetSource.get() ^ 0xffffa412)));
            Class<?>[] parameterTypes = new Class<?>[0];
            Object[] arguments = new Object[0];
            // A single key drives the shift, subtracted three times plus the index, so at index 1
            // the value drops by 3 * key + 1.
            short key = (short) (SeedSource.get() ^ 0x60f4);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                Codec codec = Codec.forChar(current);
                codePoints[length] = codec.fromValue(codec.toValue(current) - (key + key + key + length));
                length++;
            }
            Method factory = apiClass.getDeclaredMethod(new String(codePoints, 0, length), parameterTypes);
            Object instance;
            try {
                factory.setAccessible(true);
                instance = factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            SabadellApi sabadellApi = (SabadellApi) instance;
            sabadellApi.advanceAppointmentSend(form, new IDKGatewayResponse.Listener<SendAppointmentModel>() {
                @Override
                public void onResponse(SendAppointmentModel data) {
                    if (onResult != null) {
                        // The send result is passed on in the same way as the other three
                        // operations.
                        onResult.run(this, data);
                    }
                }
            }, new IDKGatewayResponse.ErrorListener() {
                @Override
                public void onErrorResponse(ErrorResponse error) {
                    if (onError != null) {
                        // The ErrorResponse from the send request goes to onError as received.
                        onError.run(error);
                    }
                }
            });
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is; T is
        // inferred as RuntimeException at call sites, and the RuntimeException return type lets
        // callers write throw rethrow(...) so the compiler treats the catch block as ending there.
        throw (T) thrown;
    }
}
