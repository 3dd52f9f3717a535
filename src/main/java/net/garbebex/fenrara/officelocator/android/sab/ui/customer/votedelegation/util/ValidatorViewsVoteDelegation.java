/*
 * Builds a table of 23 strings once, when the class loads, and offers small helpers for vote
 * delegation forms. The helpers are a lazily created shared instance, a test of whether a
 * spinner's selected value matches its default, and two methods that show or hide an error
 * TextView. Each table entry is derived from a short source string and keys drawn from seed
 * providers. Some entries use cipher helper classes and others use inline loops. The helper
 * methods are independent of each other and keep no state beyond the shared instance.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.votedelegation.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import integrity.OffsetCipher;
import integrity.PairCipher;
import app.integrity.RandomMixer;
import integrity.ShiftCipher;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;

public class ValidatorViewsVoteDelegation {
	
	/**
	 * The shared instance, created on the first call to getValidateValuesViews and reused after
	 * that.
	 */
	private static ValidatorViewsVoteDelegation validatorValuesViews;
	/**
	 * Set exactly once, at the end of the static block; slot i holds the string built as letter i.
	 */
	private static String[] arrayLetters;

	// Decodes the obfuscated letter table at class load.
	static {
		// The entries use several schemes, so each one must be decoded with the same helper, keys
		// and masks it was built for. Swapping two calls or two masks changes the resulting text.
		String letter0 = ShiftCipher.decode("", (short) (KeySchedule.seed() ^ 0xffff9d9c));
		String letter1 = ShiftCipher.decodeShifted("2", (short) (SplitMixRandom.seed() ^ 0x3602));
		// The inline loops all follow one pattern. The CharCursor walks the source, the Codec
		// picked for each character turns it into a code, the code is shifted by a key plus the
		// running index (and, in some loops, an offset), and the result is turned back into a
		// character. The count serves as both the write position and the per-character index.
		short key2 = (short) (RandomMixer.seed() ^ 0xffffe592);
		short offset2 = (short) (RandomMixer.seed() ^ 0xffff8607);
		// The array is sized to the source length because every source character yields exactly
		// one output character.
		int[] chars2 = new int["".length()];
		CharCursor cursor2 = new CharCursor("");
		int count2 = 0;
		while (cursor2.hasNext()) {
			int ch = cursor2.next();
			Codec codec = Codec.forChar(ch);
			chars2[count2] = codec.charOf(key2 + count2 + codec.codeOf(ch) + offset2);
			count2++;
		}
		String letter2 = new String(chars2, 0, count2);
		short key3 = (short) (XorShiftRandom.seed() ^ 0x152b);
		int[] chars3 = new int["".length()];
		CharCursor cursor3 = new CharCursor("");
		int count3 = 0;
		while (cursor3.hasNext()) {
			int ch = cursor3.next();
			Codec codec = Codec.forChar(ch);
			// This variant subtracts the key and index rather than adding them, so it reverses an
			// additive shift.
			chars3[count3] = codec.charOf(codec.codeOf(ch) - (key3 + count3));
			count3++;
		}
		String letter3 = new String(chars3, 0, count3);
		short key4 = (short) (KeySchedule.seed() ^ 0xffffe0e7);
		short offset4 = (short) (KeySchedule.seed() ^ 0xffffabe8);
		int[] chars4 = new int["".length()];
		CharCursor cursor4 = new CharCursor("");
		int count4 = 0;
		while (cursor4.hasNext()) {
			int ch = cursor4.next();
			Codec codec = Codec.forChar(ch);
			chars4[count4] = codec.charOf(codec.codeOf(ch) - (key4 + count4) - offset4);
			count4++;
		}
		String letter4 = new String(chars4, 0, count4);
		String letter5 = PairCipher.decode("", (short) (SplitMixRandom.seed() ^ 0xa2f), (short) (SplitMixRandom.seed() ^ 0x1a46));
		short key6 = (short) (SplitMixRandom.seed() ^ 0x3397);
		int[] chars6 = new int["".length()];
		CharCursor cursor6 = new CharCursor("");
		int count6 = 0;
		while (cursor6.hasNext()) {
			int ch = cursor6.next();
			Codec codec = Codec.forChar(ch);
			// The key is subtracted three times here. Each loop's arithmetic belongs to its own
			// entry.
			chars6[count6] = codec.charOf(codec.codeOf(ch) - (key6 + key6 + key6 + count6));
			count6++;
		}
		String letter6 = new String(chars6, 0, count6);
		short key7 = (short) (SplitMixRandom.seed() ^ 0x6f2b);
		int[] chars7 = new int["".length()];
		CharCursor cursor7 = new CharCursor("");
		int count7 = 0;
		while (cursor7.hasNext()) {
			int ch = cursor7.next();
			Codec codec = Codec.forChar(ch);
			chars7[count7] = codec.charOf(key7 + count7 + codec.codeOf(ch));
			count7++;
		}
		String letter7 = new String(chars7, 0, count7);
		String letter8 = OffsetCipher.decodeOffset("4", (short) (SplitMixRandom.seed() ^ 0x396e));
		short key9 = (short) (XorShiftRandom.seed() ^ 0x2902);
		short offset9 = (short) (XorShiftRandom.seed() ^ 0x42dc);
		int[] chars9 = new int["#".length()];
		CharCursor cursor9 = new CharCursor("#");
		int count9 = 0;
		while (cursor9.hasNext()) {
			int ch = cursor9.next();
			Codec codec = Codec.forChar(ch);
			// The shift combines a subtracted key and index with an added offset.
			chars9[count9] = codec.charOf(codec.codeOf(ch) - (key9 + count9) + offset9);
			count9++;
		}
		String letter9 = new String(chars9, 0, count9);
		String letter10 = ShiftCipher.decode("", (short) (KeySchedule.seed() ^ 0xffffb273));
		String letter11 = ShiftCipher.decodeShifted("", (short) (KeySchedule.seed() ^ 0xffffbd62));
		short key12 = (short) (KeySchedule.seed() ^ 0xfffff4bc);
		short offset12 = (short) (KeySchedule.seed() ^ 0xfffffaa9);
		int[] chars12 = new int["".length()];
		CharCursor cursor12 = new CharCursor("");
		int count12 = 0;
		while (cursor12.hasNext()) {
			int ch = cursor12.next();
			Codec codec = Codec.forChar(ch);
			chars12[count12] = codec.charOf(key12 + count12 + codec.codeOf(ch) + offset12);
			count12++;
		}
		String letter12 = new String(chars12, 0, count12);
		short key13 = (short) (KeySchedule.seed() ^ 0xffff9efa);
		int[] chars13 = new int["\\".length()];
		CharCursor cursor13 = new CharCursor("\\");
		int count13 = 0;
		while (cursor13.hasNext()) {
			int ch = cursor13.next();
			Codec codec = Codec.forChar(ch);
			chars13[count13] = codec.charOf(codec.codeOf(ch) - (key13 + count13));
			count13++;
		}
		String letter13 = new String(chars13, 0, count13);
		String letter14 = IoUtils.decodeBlock("", (short) (RandomMixer.seed() ^ 0xffffc49a),
				(short) (RandomMixer.seed() ^ 0xffffc710));
		String letter15 = PairCipher.decode("", (short) (KeySchedule.seed() ^ 0xffffc5f7),
				(short) (KeySchedule.seed() ^ 0xffffa3f8));
		String letter16 = OffsetCipher.decode("", (short) (SplitMixRandom.seed() ^ 0x438d));
		short key17 = (short) (SplitMixRandom.seed() ^ 0x1098);
		int[] chars17 = new int["".length()];
		CharCursor cursor17 = new CharCursor("");
		int count17 = 0;
		while (cursor17.hasNext()) {
			int ch = cursor17.next();
			Codec codec = Codec.forChar(ch);
			chars17[count17] = codec.charOf(key17 + count17 + codec.codeOf(ch));
			count17++;
		}
		String letter17 = new String(chars17, 0, count17);
		String letter18 = OffsetCipher.decodeOffset("", (short) (KeySchedule.seed() ^ 0xffffd7e2));
		String letter19 = IoUtils.decodeSegment("_", (short) (SplitMixRandom.seed() ^ 0x7663), (short) (SplitMixRandom.seed() ^ 0x71df));
		short key20 = (short) (XorShiftRandom.seed() ^ 0x7637);
		int[] chars20 = new int["*".length()];
		CharCursor cursor20 = new CharCursor("*");
		int count20 = 0;
		while (cursor20.hasNext()) {
			int ch = cursor20.next();
			Codec codec = Codec.forChar(ch);
			// The key is added twice here, plus the index.
			chars20[count20] = codec.charOf(key20 + key20 + count20 + codec.codeOf(ch));
			count20++;
		}
		String letter20 = new String(chars20, 0, count20);
		String letter21 = ShiftCipher.decodeShifted("", (short) (SplitMixRandom.seed() ^ 0x53bc));
		short key22 = (short) (SplitMixRandom.seed() ^ 0x7586);
		short offset22 = (short) (SplitMixRandom.seed() ^ 0x52bc);
		int[] chars22 = new int["".length()];
		CharCursor cursor22 = new CharCursor("");
		int count22 = 0;
		while (cursor22.hasNext()) {
			int ch = cursor22.next();
			Codec codec = Codec.forChar(ch);
			chars22[count22] = codec.charOf(key22 + count22 + codec.codeOf(ch) + offset22);
			count22++;
		}
		// The table holds 23 entries, indices 0 to 22, matching letter0 through letter22.
		String[] letters = new String[23];
		letters[0] = letter0;
		letters[1] = letter1;
		// Although letter22 is built after the array is allocated, it is still assigned to slot 22
		// below, so the table order is unchanged.
		String letter22 = new String(chars22, 0, count22);
		letters[2] = letter2;
		letters[3] = letter3;
		letters[4] = letter4;
		letters[5] = letter5;
		letters[6] = letter6;
		letters[7] = letter7;
		letters[8] = letter8;
		letters[9] = letter9;
		letters[10] = letter10;
		letters[11] = letter11;
		letters[12] = letter12;
		letters[13] = letter13;
		letters[14] = letter14;
		letters[15] = letter15;
		letters[16] = letter16;
		letters[17] = letter17;
		letters[18] = letter18;
		letters[19] = letter19;
		letters[20] = letter20;
		letters[21] = letter21;
		letters[22] = letter22;
		// The table is published only after every slot is filled, so code reading arrayLetters
		// after class init sees a complete table.
		arrayLetters = letters;
	}

	/**
	 * Because the constructor is public, callers can create instances besides the shared one; the
	 * methods keep no per-instance state.
	 */
	public ValidatorViewsVoteDelegation() {
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ValidatorViewsVoteDelegation getValidateValuesViews(){
		if(validatorValuesViews == null){
			validatorValuesViews = new ValidatorViewsVoteDelegation();
		}
		return validatorValuesViews;
	}
	
	/**
	 * Returns true only when both values are non-empty and equal. For example, ("Select",
	 * "Select") gives true, ("", "") gives false and ("Select", "Other") gives false. A null
	 * argument throws a NullPointerException at isEmpty.
	 */
	public boolean areEqualItemSelectedAndItemDefaultSpinner(final String VALUE_ITEM_DEFAULT_SPINNER, final String VALUE_ITEM_SELECTED_SPINNER) {
		return !VALUE_ITEM_DEFAULT_SPINNER.isEmpty() && !VALUE_ITEM_SELECTED_SPINNER.isEmpty() && VALUE_ITEM_DEFAULT_SPINNER.equals(VALUE_ITEM_SELECTED_SPINNER);
	}	

	
	/**
	 * When IS_ERROR_KEEPED is true, sets the generic field-validation message from Translator and
	 * makes the view visible. Otherwise the view is set to GONE, which also frees its layout
	 * space, but its text is left in place.
	 */
	public void showMessageErrorTextForEditText(final Activity CONTEXT, final TextView TV_ERROR, final boolean IS_ERROR_KEEPED) {
		if (IS_ERROR_KEEPED) {
			TV_ERROR.setText(Translator.t(R.string.lng_errors_fieldValidation_generic));
			TV_ERROR.setVisibility(View.VISIBLE);
		} else {
			TV_ERROR.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Works like the edit-text version, except that the caller supplies the message text.
	 */
	public void showMessageErrorTextForSpinner(final Activity CONTEXT, final TextView TV_ERROR, final String MESSAGE, final boolean IS_ERROR_KEEPED) {
		if (IS_ERROR_KEEPED) {
			TV_ERROR.setText(MESSAGE);
			TV_ERROR.setVisibility(View.VISIBLE);
		} else {
			TV_ERROR.setVisibility(View.GONE);
		}
	}

}
