/*
 * Fetches, deletes, marks as read and loads single push messages, and lists alert contracts and
 * push devices, turning gateway listener callbacks into the presenter's success, failure and
 * result callbacks. Each message method first gets a Session from a static no-argument method
 * found by name at runtime. It then calls a no-argument accessor on that Session to reach the
 * UserManager, whose user model goes on the request form. Those names are built at runtime by
 * shifting each character of a source string by a seed-derived key plus its index. Any exception
 * thrown during setup is rethrown unchecked through sneakyThrow, and messagingDevices uses
 * getPushContract to pick one contract from the list it is given.
 */
package net.garbebex.fenrara.officelocator.android.sab.communicationsCenter.dataProvider;

import android.content.Context;

import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.push.PushDeviceListForm;
import com.nornedor.api.client.forms.push.PushMessageActionForm;
import com.nornedor.api.client.forms.push.PushMessageForm;
import com.nornedor.api.client.forms.push.PushMessageListForm;
import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.alerts.AlertContractListModel;
import com.nornedor.api.client.model.alerts.AlertContractModel;
import com.nornedor.api.client.model.push.Message;
import com.nornedor.api.client.model.push.PushDeviceListModel;
import com.nornedor.api.client.model.push.PushDeviceModel;
import com.nornedor.api.client.model.push.PushMessageListModel;
import com.nornedor.api.client.model.push.PushMessageModel;
import com.nornedor.lib.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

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

import net.garbebex.fenrara.officelocator.android.sab.app.Session;
import net.garbebex.fenrara.officelocator.android.sab.app.UserManager;
import net.garbebex.fenrara.officelocator.android.sab.bases.dataProvider.BaseDataProvider;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnResultCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

public class NotificationsDataProviderImpl extends BaseDataProvider implements NotificationsDataProvider {

	private static final int FIRST_ITEM = 0;
	private static final String PUSH_CONTRACT_PREFIX;

	static {
		// The cast to short keeps only the low 16 bits of the seed XOR constant, so the key always
		// fits in a short whatever the seed returns.
		short key = (short) (RandomMixer.seed() ^ 0xffffb4da);
		int[] chars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			Codec codec = Codec.forChar(codePoint);
			// Each code point goes through the Codec picked for it: it is turned into a value,
			// lowered by key plus its index, and turned back, so with key 5 the character at index
			// 2 drops by 7.
			chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + length));
			length++;
		}
		// Only the first length slots are read, and length counts exactly the code points the
		// cursor produced.
		PUSH_CONTRACT_PREFIX = new String(chars, 0, length);
	}

	/**
	 * Passes environment and context straight to BaseDataProvider; this class keeps no instance
	 * state of its own.
	 */
	public NotificationsDataProviderImpl(String environment, Context context) {
		super(environment, context);
	}

	@Override
	public void messages(final String tsFrom, final OnSuccessCallback<PushMessageListModel> success, final OnFailureCallback<ErrorResponse> failure) {
		try {
			PushMessageListForm form = new PushMessageListForm();
			// The session and its user manager are reached through accessors looked up by name at runtime
			short key = (short) (XorShiftRandom.seed() ^ 0x1c4d);
			// A second seed-derived value is applied on top of the per-character shift, so both
			// key and offset must match for the right name to come out.
			short offset = (short) (XorShiftRandom.seed() ^ 0x430e);
			int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				Codec codec = Codec.forChar(codePoint);
				// The shift here is minus (key plus index) plus offset: with key 10 and offset 3
				// the character at index 4 drops by 11.
				chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + length) + offset);
				length++;
			}
			// If no class has the built name, ClassNotFoundException reaches the outer catch and
			// is rethrown through sneakyThrow.
			Class<?> providerClass = Class.forName(new String(chars, 0, length));
			Class[] getterTypes = new Class[0];
			Object[] getterArgs = new Object[0];
			short nameKey = (short) (RandomMixer.seed() ^ 0xffffaf7f);
			int[] nameChars = new int["".length()];
			CharCursor nameCursor = new CharCursor("");
			int nameLength = 0;
			while (nameCursor.hasNext()) {
				int codePoint = nameCursor.next();
				Codec codec = Codec.forChar(codePoint);
				// This variant adds twice the key plus the index, so key 6 raises the character at
				// index 1 by 13.
				nameChars[nameLength] = codec.fromValue(nameKey + nameKey + nameLength + codec.toValue(codePoint));
				nameLength++;
			}
			// getDeclaredMethod with an empty type array finds a no-argument method declared on
			// that class itself, including non-public ones, which is why setAccessible is called
			// before invoking it.
			Method getter = providerClass.getDeclaredMethod(new String(nameChars, 0, nameLength), getterTypes);
			Object instance;
			try {
				getter.setAccessible(true);
				// The null receiver means the getter must be static; an instance method would make
				// invoke throw.
				instance = getter.invoke(null, getterArgs);
			} catch (InvocationTargetException e) {
				// Unwrapping the cause hands callers the exception the getter itself threw rather
				// than the reflection wrapper.
				throw e.getCause();
			}
			// The cast requires the getter to return a Session; anything else fails here with
			// ClassCastException.
			Session session = (Session) instance;
			// The class whose accessor is looked up is named by PayloadLoader.decode from a source
			// string and a seed-derived key.
			Class<?> sessionClass = Class.forName(PayloadLoader.decode("",
					(short) (RandomMixer.seed() ^ 0xfffff2de)));
			Class[] accessorTypes = new Class[0];
			Object[] accessorArgs = new Object[0];
			short accessorKey = (short) (RandomMixer.seed() ^ 0xffffb9f9);
			short accessorOffset = (short) (RandomMixer.seed() ^ 0xffffc9e3);
			int[] accessorChars = new int["".length()];
			CharCursor accessorCursor = new CharCursor("");
			int accessorLength = 0;
			while (accessorCursor.hasNext()) {
				int codePoint = accessorCursor.next();
				Codec codec = Codec.forChar(codePoint);
				// Here key, index and offset are all added, so key 4 and offset 1 raise the
				// character at index 3 by 8.
				accessorChars[accessorLength] = codec.fromValue(accessorKey + accessorLength + codec.toValue(codePoint) + accessorOffset);
				accessorLength++;
			}
			// Unlike the lookup above, getMethod searches only public methods but includes
			// inherited ones.
			Method accessor = sessionClass.getMethod(new String(accessorChars, 0, accessorLength), accessorTypes);
			Object userManager;
			try {
				accessor.setAccessible(true);
				userManager = accessor.invoke(session, accessorArgs);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			// The user model from the UserManager goes on the form before the request is sent, so
			// the request carries the current user.
			form.setUser(((UserManager) userManager).getUserModel());
			// When tsFrom is null the form's tsFrom is left as the new form holds it.
			if (tsFrom != null) {
				form.setTsFrom(tsFrom);
			}
			// The gateway answers through the listeners, so this method returns before any
			// callback runs; the list model is forwarded unchanged.
			messageList(form, new IDKGatewayResponse.Listener<PushMessageListModel>() {
				@Override
				public void onResponse(PushMessageListModel response) {
					success.onSuccess(response);
				}
			}, new IDKGatewayResponse.ErrorListener() {
				@Override
				public void onErrorResponse(ErrorResponse errorResponse) {
					failure.error(errorResponse);
				}
			});
		} catch (Throwable thrown) {
			// sneakyThrow lets the reflective checked exceptions escape a method whose interface
			// signature declares none.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void delete(ArrayList<Message> messages, final OnResultCallback callback) {
		try {
			ArrayList<String> ids = new ArrayList<>();
			// IDs are collected in list order; an empty list yields a form with no IDs.
			for (Message cmd : messages) {
				ids.add(cmd.getIdentifier());
			}
			PushMessageActionForm form = new PushMessageActionForm();
			Class<?> providerClass = Class.forName(ZipPatcher.decode("",
					(short) (KeySchedule.seed() ^ 0xffff9a8c), (short) (KeySchedule.seed() ^ 0xffffcf93)));
			Class[] getterTypes = new Class[0];
			Object[] getterArgs = new Object[0];
			Method getter = providerClass.getDeclaredMethod(AssetExtractor.decode("",
					(short) (KeySchedule.seed() ^ 0xfffff71a)), getterTypes);
			Object instance;
			try {
				getter.setAccessible(true);
				instance = getter.invoke(null, getterArgs);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			Session session = (Session) instance;
			Class<?> sessionClass = Class.forName(ReflectiveLoader.decode("",
					(short) (KeySchedule.seed() ^ 0xffff945c)));
			Class[] accessorTypes = new Class[0];
			Object[] accessorArgs = new Object[0];
			short key = (short) (SplitMixRandom.seed() ^ 0x498c);
			int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				Codec codec = Codec.forChar(codePoint);
				// This variant adds three times the key plus the index: key 2 raises the character
				// at index 0 by 6.
				chars[length] = codec.fromValue(key + key + key + length + codec.toValue(codePoint));
				length++;
			}
			Method accessor = sessionClass.getMethod(new String(chars, 0, length), accessorTypes);
			Object userManager;
			try {
				accessor.setAccessible(true);
				userManager = accessor.invoke(session, accessorArgs);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			form.setUser(((UserManager) userManager).getUserModel());
			form.setMessageIDs(ids);
			// The API instance is obtained through a static accessor looked up by name
			Class<?> apiProviderClass = Class.forName(IoUtils.decode("",
					(short) (KeySchedule.seed() ^ 0xffffe8ae), (short) (KeySchedule.seed() ^ 0xffffe3db)));
			Class[] apiGetterTypes = new Class[0];
			Object[] apiGetterArgs = new Object[0];
			Method apiGetter = apiProviderClass.getDeclaredMethod(PayloadLoader.reveal("",
					(short) (SplitMixRandom.seed() ^ 0x4d55)), apiGetterTypes);
			Object api;
			try {
				apiGetter.setAccessible(true);
				// As with the session getter, the API getter is static and takes no arguments; the
				// result is cast to SabadellApi below.
				api = apiGetter.invoke(null, apiGetterArgs);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			((SabadellApi) api).messageRemove(form, new IDKGatewayResponse.Listener<Void>() {
				@Override
				public void onResponse(Void response) {
					// Success reports true; the gateway's Void response carries nothing to
					// forward.
					callback.onResult(true);
				}
			}, new IDKGatewayResponse.ErrorListener() {
				@Override
				public void onErrorResponse(ErrorResponse errorResponse) {
					// Any gateway error reports false and the ErrorResponse is dropped, so callers
					// cannot tell failure causes apart.
					callback.onResult(false);
				}
			});
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void markAsRead(ArrayList<Message> messages, final OnResultCallback<Boolean> result) {
		try {
			ArrayList<String> ids = new ArrayList<>();
			for (Message cmd : messages) {
				ids.add(cmd.getIdentifier());
			}
			PushMessageActionForm form = new PushMessageActionForm();
			short key = (short) (XorShiftRandom.seed() ^ 0x61ab);
			int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				Codec codec = Codec.forChar(codePoint);
				// The shift subtracts twice the key plus the index: key 3 lowers the character at
				// index 1 by 7.
				chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + length));
				length++;
			}
			Class<?> providerClass = Class.forName(new String(chars, 0, length));
			Class[] getterTypes = new Class[0];
			Object[] getterArgs = new Object[0];
			Method getter = providerClass.getDeclaredMethod(ReflectiveLoader.reveal("",
					(short) (RandomMixer.seed() ^ 0xffffb09b), (short) (RandomMixer.seed() ^ 0xffffa109)), getterTypes);
			Object instance;
			try {
				getter.setAccessible(true);
				instance = getter.invoke(null, getterArgs);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			Session session = (Session) instance;
			Class<?> sessionClass = Class.forName(ZipPatcher.reveal("",
					(short) (SplitMixRandom.seed() ^ 0x5780)));
			Class[] accessorTypes = new Class[0];
			Object[] accessorArgs = new Object[0];
			short accessorKey = (short) (XorShiftRandom.seed() ^ 0x7b58);
			short accessorOffset = (short) (XorShiftRandom.seed() ^ 0x1cdf);
			int[] accessorChars = new int["".length()];
			CharCursor accessorCursor = new CharCursor("");
			int accessorLength = 0;
			while (accessorCursor.hasNext()) {
				int codePoint = accessorCursor.next();
				Codec codec = Codec.forChar(codePoint);
				// Both key plus index and the offset are subtracted, so key 2 and offset 5 lower
				// the character at index 0 by 7.
				accessorChars[accessorLength] = codec.fromValue(codec.toValue(codePoint) - (accessorKey + accessorLength) - accessorOffset);
				accessorLength++;
			}
			Method accessor = sessionClass.getMethod(new String(accessorChars, 0, accessorLength), accessorTypes);
			Object userManager;
			try {
				accessor.setAccessible(true);
				userManager = accessor.invoke(session, accessorArgs);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			form.setUser(((UserManager) userManager).getUserModel());
			form.setMessageIDs(ids);
			// Unlike delete, the request goes through messageMarkAsRead on this object, not
			// through an API instance from the static getter.
			messageMarkAsRead(form, new IDKGatewayResponse.Listener<Void>() {
				@Override
				public void onResponse(Void response) {
					result.onResult(true);
				}
			}, new IDKGatewayResponse.ErrorListener() {
				@Override
				public void onErrorResponse(ErrorResponse errorResponse) {
					result.onResult(false);
				}
			});
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void message(String messageID, final OnSuccessCallback<Message> success, final OnFailureCallback<ErrorResponse> failure) {
		try {
			PushMessageForm form = new PushMessageForm();
			Class<?> providerClass = Class.forName(ZipPatcher.decode("",
					(short) (RandomMixer.seed() ^ 0xffff85ea), (short) (RandomMixer.seed() ^ 0xffffedde)));
			Class[] getterTypes = new Class[0];
			Object[] getterArgs = new Object[0];
			Method getter = providerClass.getDeclaredMethod(AssetExtractor.decode("",
					(short) (SplitMixRandom.seed() ^ 0x7e3e)), getterTypes);
			Object instance;
			try {
				getter.setAccessible(true);
				instance = getter.invoke(null, getterArgs);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			Session session = (Session) instance;
			Class<?> sessionClass = Class.forName(ReflectiveLoader.decode("",
					(short) (KeySchedule.seed() ^ 0xffffd3aa)));
			Class[] accessorTypes = new Class[0];
			Object[] accessorArgs = new Object[0];
			short key = (short) (RandomMixer.seed() ^ 0xffff959a);
			int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				Codec codec = Codec.forChar(codePoint);
				chars[length] = codec.fromValue(key + key + key + length + codec.toValue(codePoint));
				length++;
			}
			Method accessor = sessionClass.getMethod(new String(chars, 0, length), accessorTypes);
			Object userManager;
			try {
				accessor.setAccessible(true);
				userManager = accessor.invoke(session, accessorArgs);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			form.setUser(((UserManager) userManager).getUserModel());
			// The ID is set as given, with no null or blank check.
			form.setMessageID(messageID);
			// This calls the three-argument overload taking the form; passing its PushMessageModel
			// to a Message callback compiles only because PushMessageModel is assignable to
			// Message.
			message(form, new IDKGatewayResponse.Listener<PushMessageModel>() {
				@Override
				public void onResponse(PushMessageModel response) {
					success.onSuccess(response);
				}
			}, new IDKGatewayResponse.ErrorListener() {
				@Override
				public void onErrorResponse(ErrorResponse errorResponse) {
					failure.error(errorResponse);
				}
			});
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void alertContracts(final OnSuccessCallback<ArrayList<AlertContractModel>> success, final OnFailureCallback<ErrorResponse> failure) {
		// No session lookup or form is needed here; only the contract list inside the response is
		// passed to success.
		pushContracts(new IDKGatewayResponse.Listener<AlertContractListModel>() {
			@Override
			public void onResponse(AlertContractListModel response) {
				success.onSuccess(response.getContracts());
			}
		}, new IDKGatewayResponse.ErrorListener() {
			@Override
			public void onErrorResponse(ErrorResponse errorResponse) {
				failure.error(errorResponse);
			}
		});
	}

	@Override
	public void messagingDevices(ArrayList<AlertContractModel> contracts, final OnSuccessCallback<ArrayList<PushDeviceModel>> success, final OnFailureCallback<ErrorResponse> failure) {
		PushDeviceListForm form = new PushDeviceListForm();
		// getPushContract never returns null, so the form always gets a contract, though it may be
		// an empty one when nothing matched.
		AlertContractModel contract = getPushContract(contracts);
		form.setContract(contract);
		pushDevices(form, new IDKGatewayResponse.Listener<PushDeviceListModel>() {
			@Override
			public void onResponse(PushDeviceListModel response) {
				// Only the device list from the response is forwarded.
				success.onSuccess(response.getDevices());
			}
		}, new IDKGatewayResponse.ErrorListener() {
			@Override
			public void onErrorResponse(ErrorResponse errorResponse) {
				failure.error(errorResponse);
			}
		});
	}

	/**
	 * Returns the first contract whose push ID is non-blank and starts with a prefix built at
	 * runtime; if none matches, including for an empty list, it returns a new empty
	 * AlertContractModel.
	 */
	private AlertContractModel getPushContract(ArrayList<AlertContractModel> contracts) {
		AlertContractModel alertContract = new AlertContractModel();
		for (AlertContractModel contract : contracts) {
			String associatedPushID = contract.getPush();
			// Blank push IDs are skipped before any prefix work is done.
			if (!StringUtils.isBlank(associatedPushID)) {
				short key = (short) (XorShiftRandom.seed() ^ 0x4c9);
				short offset = (short) (XorShiftRandom.seed() ^ 0x4c98);
				// The prefix is rebuilt from the two-character source for every non-blank
				// candidate, not read from a field.
				int[] chars = new int["\f\r".length()];
				CharCursor cursor = new CharCursor("\f\r");
				int length = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					Codec codec = Codec.forChar(codePoint);
					// Each prefix character is lowered by key plus its index and by the offset.
					chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + length) - offset);
					length++;
				}
				if (associatedPushID.startsWith(new String(chars, 0, length))) {
					alertContract = contract;
					// The loop stops at the first match, so later contracts that also match are
					// ignored.
					break;
				}
			}
		}
		// Callers get either the matched contract or the placeholder created before the loop.
		return alertContract;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because T is erased, the cast checks nothing and the original throwable is thrown as is;
		// the RuntimeException return type exists only so callers can write throw, and the method
		// never returns normally.
		throw (T) thrown;
	}

}
