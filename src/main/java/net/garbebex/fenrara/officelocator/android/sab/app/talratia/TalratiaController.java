/*
 * Builds the identifiers for the atas library and starts it once per process through a lazily
 * created shared instance. The static initializer turns each encoded string into a log tag and
 * identifiers by shifting every character code by an amount derived from a seeded key and its
 * index. tasInit builds the vendor id, client id, client key and comment the same way, then gets
 * an application object through a reflective no-argument static call. It passes that object and
 * the client info to atas.TasInitialize and records whether that succeeded. On success it starts a
 * GetRisks task in the background.
 */
package net.garbebex.fenrara.officelocator.android.sab.app.talratia;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.talratia.tas.TAS_CLIENT_INFO;
import com.talratia.tas.TAS_OBJECT;
import com.talratia.tas.atas;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.integrity.SplitMixRandom;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

import net.garbebex.fenrara.officelocator.android.sab.app.SabApplication;

public class TalratiaController {
	/**
	 * Set on the first getInstance call and returned unchanged after that.
	 */
	private static TalratiaController sTalratiaController;
	
	private static String TAG;
	private static final String VENDOR_ID;
	private static final String CLIENT_KEY;
	private static final String CLIENT_ID;

	static {
		// The key is the seed XORed with a constant and cut to 16 bits. Each output code is three
		// times the key plus the index plus the input code, so key 2, index 1 and code 100 give
		// 107.
		short tagKey = (short) (KeySchedule.seed() ^ 0xffffa31e);
		// One output code per input character, and tagLength counts how many slots are filled.
		int[] tagCodes = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int ch = tagCursor.next();
			Codec codec = Codec.of(ch);
			tagCodes[tagLength] = codec.fromCode(tagKey + tagKey + tagKey + tagLength + codec.toCode(ch));
			tagLength++;
		}
		TAG = new String(tagCodes, 0, tagLength);
		short vendorKey = (short) (XorShiftRandom.seed() ^ 0x905);
		int[] vendorCodes = new int["".length()];
		CharCursor vendorCursor = new CharCursor("");
		int vendorLength = 0;
		while (vendorCursor.hasNext()) {
			int ch = vendorCursor.next();
			Codec codec = Codec.of(ch);
			vendorCodes[vendorLength] = codec.fromCode(vendorKey + vendorKey + vendorKey + vendorLength + codec.toCode(ch));
			vendorLength++;
		}
		VENDOR_ID = new String(vendorCodes, 0, vendorLength);
		// Built by a shared helper that takes two seeded keys instead of the loop used for the
		// other fields.
		CLIENT_KEY = IoUtils.decode("",
				(short) (KeySchedule.seed() ^ 0xfffffb76), (short) (KeySchedule.seed() ^ 0xffffb4f4));
		short clientKey = (short) (XorShiftRandom.seed() ^ 0x77ba);
		int[] clientCodes = new int["".length()];
		CharCursor clientCursor = new CharCursor("");
		int clientLength = 0;
		while (clientCursor.hasNext()) {
			int ch = clientCursor.next();
			Codec codec = Codec.of(ch);
			// Here the key is added only twice, unlike the three times used for TAG and VENDOR_ID.
			clientCodes[clientLength] = codec.fromCode(clientKey + clientKey + clientLength + codec.toCode(ch));
			clientLength++;
		}
		CLIENT_ID = new String(clientCodes, 0, clientLength);
	}

	
	public static TalratiaController getInstance() {
		if(sTalratiaController == null) {
			sTalratiaController = new TalratiaController();
		}
		
		return sTalratiaController;
	}
	
	/**
	 * Becomes true only when TasInitialize returns 0 or -9.
	 */
	private boolean mIsTasInitialized = false;
	public TAS_OBJECT tasObj;

	public boolean isTalratiaInitialized() {
		return mIsTasInitialized;
	}

	/**
	 * Returns the raw status code from TasInitialize so callers can tell the two success codes
	 * apart from errors.
	 */
	public int tasInit(Context context)   {
		// Set the Talratia client information
		TAS_CLIENT_INFO move = new TAS_CLIENT_INFO();
		short vendorKey = (short) (SplitMixRandom.seed() ^ 0x70d1);
		int[] vendorCodes = new int["".length()];
		CharCursor vendorCursor = new CharCursor("");
		int vendorLength = 0;
		while (vendorCursor.hasNext()) {
			int ch = vendorCursor.next();
			Codec codec = Codec.of(ch);
			// This loop subtracts instead of adding: twice the key plus the index, so code 110
			// with key 3 and index 1 gives 103.
			vendorCodes[vendorLength] = codec.fromCode(codec.toCode(ch) - (vendorKey + vendorKey + vendorLength));
			vendorLength++;
		}
		move.setVendorId(new String(vendorCodes, 0, vendorLength)); //Fill the client information with the vendor id
		move.setClientId(ReflectiveLoader.decode("",
				(short) (XorShiftRandom.seed() ^ 0x37b1), (short) (XorShiftRandom.seed() ^ 0x2346))); //Set the client id
		short clientKeyKey = (short) (SplitMixRandom.seed() ^ 0x211f);
		int[] clientKeyCodes = new int["".length()];
		CharCursor clientKeyCursor = new CharCursor("");
		int clientKeyLength = 0;
		while (clientKeyCursor.hasNext()) {
			int ch = clientKeyCursor.next();
			Codec codec = Codec.of(ch);
			// Subtracts the key once plus the index.
			clientKeyCodes[clientKeyLength] = codec.fromCode(codec.toCode(ch) - (clientKeyKey + clientKeyLength));
			clientKeyLength++;
		}
		move.setClientKey(new String(clientKeyCodes, 0, clientKeyLength));
		short commentKey = (short) (XorShiftRandom.seed() ^ 0x1d32);
		short commentOffset = (short) (XorShiftRandom.seed() ^ 0x353e);
		int[] commentCodes = new int["".length()];
		CharCursor commentCursor = new CharCursor("");
		int commentLength = 0;
		while (commentCursor.hasNext()) {
			int ch = commentCursor.next();
			Codec codec = Codec.of(ch);
			// Subtracts the key plus the index, then a second seeded offset.
			commentCodes[commentLength] = codec.fromCode(codec.toCode(ch) - (commentKey + commentLength) - commentOffset);
			commentLength++;
		}
		move.setComment(new String(commentCodes, 0, commentLength));
		// Dynamic runtime call

		try {
			// Loads a class by a decoded name and calls one of its no-argument methods with a null
			// receiver, so that method must be static. Its result is cast to SabApplication below.
			Class<?> c = Class.forName(ZipPatcher.decode("",
					(short) (SplitMixRandom.seed() ^ 0x1f30), (short) (SplitMixRandom.seed() ^ 0x5173)));
			Class[] argTypes = new Class[] { };
			Object[] args = new Object[] { };
			Method m = c.getDeclaredMethod(AssetExtractor.decode("",
					(short) (RandomMixer.seed() ^ 0xffffcab9)), argTypes);
			// Lets the call reach the method even if it is not public.
			m.setAccessible(true);
			Object obj = null;
			try {
				obj = m.invoke(null, args);
			} catch (InvocationTargetException e) {
				// Unwraps the cause so the outer catch rethrows the method's own failure rather
				// than the reflection wrapper.
				throw e.getCause();
			}

		// A ClassCastException here means the reflective call did not return a SabApplication.
		int error = atas.TasInitialize((SabApplication) obj, move, (int) 32);

		// 0: initialized now, -9: already initialized
		mIsTasInitialized = ((error == 0) || (error == -9));
		Log.i(TAG, ReflectiveLoader.unmask("", (short) (XorShiftRandom.seed() ^ 0x3d71))
				+ mIsTasInitialized);
		if (mIsTasInitialized) {
			// Fetch the risk assessment in the background
			GetRisks getRisks = new GetRisks(0);
			// Runs on the thread pool, so the task does not wait behind other tasks on the default
			// serial executor.
			getRisks.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		// Logs both the flag and the raw code, so a -9 "already initialized" result can be told
		// apart from a fresh start.
		Log.d(TAG, AssetExtractor.unmask("", (short) (RandomMixer.seed() ^ 0xffff9710))
				+ mIsTasInitialized + IoUtils.decode("",
				(short) (RandomMixer.seed() ^ 0xffffc634), (short) (RandomMixer.seed() ^ 0xffffe09d)) + error);
		return error;

		} catch (Throwable t) {
			// rethrow never returns normally, and the throw keyword only lets the method end
			// without returning a value.
			throw rethrow(t);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so any throwable passes through unchanged and no
		// ClassCastException is raised.
		throw (T) thrown;
	}
}
