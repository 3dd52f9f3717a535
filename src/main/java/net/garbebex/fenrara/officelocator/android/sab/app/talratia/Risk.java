/*
 * Holds one named risk item, with a description and a TasDra.TasDraItemInfoWrap, and turns that
 * wrapper's numeric value into display text. getFormmattedScore maps itemName to a branch number
 * by switching on its hashCode and confirming with equals against a name built at run time. It
 * then picks text from that branch and the score, falling back to the wrapper's additional data.
 * toString and getResultAsString both put itemDesc and a separator in front of that text, so both
 * rely on getFormmattedScore.
 */
package net.garbebex.fenrara.officelocator.android.sab.app.talratia;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import integrity.IntMath;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;

public class Risk {
	/**
	 * Chooses the formatting branch in getFormmattedScore; must be non-null once the wrapper is
	 * initialized, because its hashCode is taken there.
	 */
	public String itemName;
	public String itemDesc;
	/**
	 * Source of the score and the additional data; it is public, so callers can replace it
	 * directly as well as through the setter.
	 */
	public TasDra.TasDraItemInfoWrap tasDraItemInfoWrap;

	/**
	 * Starts with a new default wrapper so that getFormmattedScore can call isInitialized without
	 * a null check; real data can be supplied later through the setter.
	 */
	public Risk(String itemName, String itemDesc) {
		this.itemName = itemName;
		this.itemDesc = itemDesc;
		tasDraItemInfoWrap = new TasDra.TasDraItemInfoWrap();
	}

	/**
	 * Replaces the wrapper; a null here would make the next getFormmattedScore call fail at
	 * isInitialized.
	 */
	public void setTasDraItemInfoWrap(TasDra.TasDraItemInfoWrap tasDraItemInfoWrap) {
		this.tasDraItemInfoWrap = tasDraItemInfoWrap;
	}

	public String getItemName() {
		return itemName;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public TasDra.TasDraItemInfoWrap getTasDraItemInfoWrap() {
		return tasDraItemInfoWrap;
	}

	/**
	 * Returns the fallback text from the first statement unless the wrapper reports isInitialized;
	 * only then are the name and score examined. Each call invokes the key helpers again and
	 * rebuilds every string it compares or returns, so nothing is kept between calls.
	 */
	public String getFormmattedScore() {
		// Fallback result, returned unchanged when the wrapper is not initialized.
		String res = IntMath.decodeString("", (short)(SplitMixRandom.nextCachedInt() ^ 0x6e32), (short)(SplitMixRandom.nextCachedInt() ^ 0x16bb));
		if (tasDraItemInfoWrap.isInitialized()) {
			// Read once, so every branch below compares against the same value.
			int score = tasDraItemInfoWrap.getItemValue();
			// map the item name to the formatting branch below
			int branch;
			// Two-step lookup: the hash narrows the name to one case, and equals against the
			// rebuilt name guards against hash collisions. A matching hash with a different name
			// yields -1, which the second switch sends to the default, the additional data.
			switch (itemName.hashCode()) {
			case -2065898855:
				branch = itemName.equals(IoUtils.unshiftString("", (short)(XorShiftRandom.nextInt() ^ 0x1b79), (short)(XorShiftRandom.nextInt() ^ 0x53cf))) ? 12 : -1;
				break;
			case -1842091755:
				branch = itemName.equals(IntMath.decodeSimple("", (short)(RandomMixer.nextMixed() ^ 0xfffff277))) ? 15 : -1;
				break;
			case -1817183853: {
				// Each code point is decoded by its Codec, shifted by key1, its position and key2,
				// and re-encoded. For example, if key1 + key2 is 5, the code point at position 2
				// moves up by 7.
				short key1 = (short)(XorShiftRandom.nextInt() ^ 0x70db);
				short key2 = (short)(XorShiftRandom.nextInt() ^ 0x9b);
				// Sized by char count, which is never less than the code point count, so the array
				// always has room.
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int len = 0;
				while (cursor.hasNext()) {
					int cp = cursor.nextCodePoint();
					Codec codec = Codec.of(cp);
					codes[len] = codec.encode(key1 + len + codec.decode(cp) + key2);
					len++;
				}
				// Only the first len entries form the string; surrogate pairs can leave trailing
				// slots unused.
				branch = itemName.equals(new String(codes, 0, len)) ? 9 : -1;
				break;
			}
			case -1810049340:
				branch = itemName.equals(PayloadLoader.decodeLabel("", (short)(KeySchedule.nextValue() ^ 0xffff88df))) ? 11 : -1;
				break;
			case -1624687533: {
				short key1 = (short)(RandomMixer.nextMixed() ^ 0xffffc01a);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int len = 0;
				while (cursor.hasNext()) {
					int cp = cursor.nextCodePoint();
					Codec codec = Codec.of(cp);
					// Shift here is key1 counted twice plus the position, added to the decoded
					// value.
					codes[len] = codec.encode(key1 + key1 + len + codec.decode(cp));
					len++;
				}
				branch = itemName.equals(new String(codes, 0, len)) ? 3 : -1;
				break;
			}
			case -992799862: {
				short key1 = (short)(RandomMixer.nextMixed() ^ 0xffffe64d);
				short key2 = (short)(RandomMixer.nextMixed() ^ 0xffffef9b);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int len = 0;
				while (cursor.hasNext()) {
					int cp = cursor.nextCodePoint();
					Codec codec = Codec.of(cp);
					// Subtracts key1 plus the position and then adds key2, the reverse direction
					// of the shift used in the case above.
					codes[len] = codec.encode(codec.decode(cp) - (key1 + len) + key2);
					len++;
				}
				branch = itemName.equals(new String(codes, 0, len)) ? 7 : -1;
				break;
			}
			case -633527802: {
				short key1 = (short)(SplitMixRandom.nextCachedInt() ^ 0x527);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int len = 0;
				while (cursor.hasNext()) {
					int cp = cursor.nextCodePoint();
					Codec codec = Codec.of(cp);
					codes[len] = codec.encode(key1 + key1 + key1 + len + codec.decode(cp));
					len++;
				}
				branch = itemName.equals(new String(codes, 0, len)) ? 4 : -1;
				break;
			}
			case -436370402:
				branch = itemName.equals(ReflectiveLoader.decodeHelper("", (short)(KeySchedule.nextValue() ^ 0xffffd292))) ? 0 : -1;
				break;
			case -64636203: {
				short key1 = (short)(XorShiftRandom.nextInt() ^ 0x2cbf);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int len = 0;
				while (cursor.hasNext()) {
					int cp = cursor.nextCodePoint();
					Codec codec = Codec.of(cp);
					// Subtracts three times key1 plus the position from each decoded code point.
					codes[len] = codec.encode(codec.decode(cp) - (key1 + key1 + key1 + len));
					len++;
				}
				branch = itemName.equals(new String(codes, 0, len)) ? 8 : -1;
				break;
			}
			case -59422746:
				branch = itemName.equals(IntMath.decodeString("", (short)(XorShiftRandom.nextInt() ^ 0x5caf), (short)(XorShiftRandom.nextInt() ^ 0x57fc))) ? 14 : -1;
				break;
			case -59415778:
				branch = itemName.equals(IoUtils.unshiftString("", (short)(XorShiftRandom.nextInt() ^ 0x6abf), (short)(XorShiftRandom.nextInt() ^ 0x5334))) ? 16 : -1;
				break;
			case 278237581: {
				short key1 = (short)(SplitMixRandom.nextCachedInt() ^ 0x447a);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int len = 0;
				while (cursor.hasNext()) {
					int cp = cursor.nextCodePoint();
					Codec codec = Codec.of(cp);
					codes[len] = codec.encode(codec.decode(cp) - (key1 + len));
					len++;
				}
				branch = itemName.equals(new String(codes, 0, len)) ? 17 : -1;
				break;
			}
			case 424627505: {
				short key1 = (short)(KeySchedule.nextValue() ^ 0xffffe4ab);
				short key2 = (short)(KeySchedule.nextValue() ^ 0xffffe619);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int len = 0;
				while (cursor.hasNext()) {
					int cp = cursor.nextCodePoint();
					Codec codec = Codec.of(cp);
					codes[len] = codec.encode(key1 + len + codec.decode(cp) + key2);
					len++;
				}
				branch = itemName.equals(new String(codes, 0, len)) ? 18 : -1;
				break;
			}
			case 582539444:
				branch = itemName.equals(PayloadLoader.decodeLabel("", (short)(RandomMixer.nextMixed() ^ 0xffffb03c))) ? 1 : -1;
				break;
			case 936593325: {
				short key1 = (short)(XorShiftRandom.nextInt() ^ 0x4196);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int len = 0;
				while (cursor.hasNext()) {
					int cp = cursor.nextCodePoint();
					Codec codec = Codec.of(cp);
					codes[len] = codec.encode(key1 + key1 + len + codec.decode(cp));
					len++;
				}
				branch = itemName.equals(new String(codes, 0, len)) ? 6 : -1;
				break;
			}
			case 1040895051: {
				short key1 = (short)(RandomMixer.nextMixed() ^ 0xffff9158);
				short key2 = (short)(RandomMixer.nextMixed() ^ 0xffffd416);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int len = 0;
				while (cursor.hasNext()) {
					int cp = cursor.nextCodePoint();
					Codec codec = Codec.of(cp);
					codes[len] = codec.encode(codec.decode(cp) - (key1 + len) + key2);
					len++;
				}
				branch = itemName.equals(new String(codes, 0, len)) ? 5 : -1;
				break;
			}
			case 1592552278:
				branch = itemName.equals(AssetExtractor.decodeName("", (short)(RandomMixer.nextMixed() ^ 0xfffffae4))) ? 10 : -1;
				break;
			case 1819139217:
				branch = itemName.equals(ReflectiveLoader.decodeHelper("", (short)(SplitMixRandom.nextCachedInt() ^ 0x462d))) ? 13 : -1;
				break;
			case 1880614303:
				branch = itemName.equals(AssetExtractor.decodeTag("", (short)(SplitMixRandom.nextCachedInt() ^ 0x2e88))) ? 2 : -1;
				break;
			default:
				// Any hash not listed gives -1, so the text becomes the wrapper's additional data.
				branch = -1;
				break;
			}
			// Only branches 0 to 10 have their own case; branches 11 to 18 fall to the default,
			// like -1, and show the additional data.
			switch (branch) {
			case 0:
				// Score 0 gets one fixed text and every other score gets a second fixed text; the
				// number itself is never shown in this branch.
				switch (score) {
				case 0: {
					short key1 = (short)(RandomMixer.nextMixed() ^ 0xfffffbab);
					int[] codes = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int len = 0;
					while (cursor.hasNext()) {
						int cp = cursor.nextCodePoint();
						Codec codec = Codec.of(cp);
						codes[len] = codec.encode(key1 + key1 + len + codec.decode(cp));
						len++;
					}
					res = new String(codes, 0, len);
					break;
				}
				default:
					res = PayloadLoader.decodeLabel("", (short)(XorShiftRandom.nextInt() ^ 0x12f5));
				}
				break;
			// Branches 1 and 2 share one formatting rule: fixed text for score 0 and different
			// fixed text otherwise.
			case 1:
			case 2:
				switch (score) {
				case 0: {
					short key1 = (short)(XorShiftRandom.nextInt() ^ 0x1183);
					int[] codes = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int len = 0;
					while (cursor.hasNext()) {
						int cp = cursor.nextCodePoint();
						Codec codec = Codec.of(cp);
						codes[len] = codec.encode(key1 + key1 + key1 + len + codec.decode(cp));
						len++;
					}
					res = new String(codes, 0, len);
					break;
				}
				default:
					res = IoUtils.decodePair("", (short)(RandomMixer.nextMixed() ^ 0xffff8260), (short)(RandomMixer.nextMixed() ^ 0xfffffcd8));
				}
				break;
			case 3:
				// Only branch with exact text for 0, 500 and 1000; any other score, for example
				// 750, gets a prefix built below followed by the number itself.
				switch (score) {
				case 0:
					res = ReflectiveLoader.decodeHelper("", (short)(KeySchedule.nextValue() ^ 0xffff8153));
					break;
				case 500:
					res = AssetExtractor.decodeTag("", (short)(SplitMixRandom.nextCachedInt() ^ 0x1b74));
					break;
				case 1000:
					res = IntMath.decodeString("", (short)(SplitMixRandom.nextCachedInt() ^ 0x61ba), (short)(SplitMixRandom.nextCachedInt() ^ 0x5efc));
					break;
				default: {
					// Prefix is decoded by subtracting key1, the position and key2, then the raw
					// score is appended, so 750 ends in "750".
					StringBuilder builder = new StringBuilder();
					short key1 = (short)(RandomMixer.nextMixed() ^ 0xffffddf7);
					short key2 = (short)(RandomMixer.nextMixed() ^ 0xffffcff1);
					int[] codes = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int len = 0;
					while (cursor.hasNext()) {
						int cp = cursor.nextCodePoint();
						Codec codec = Codec.of(cp);
						codes[len] = codec.encode(codec.decode(cp) - (key1 + len) - key2);
						len++;
					}
					res = builder.append(new String(codes, 0, len)).append(score).toString();
					break;
				}
				}
				break;
			case 4:
				// Score 0 gets fixed text; any other score shows the wrapper's additional data
				// rather than the number.
				switch (score) {
				case 0:
					res = IntMath.decodeSimple("", (short)(XorShiftRandom.nextInt() ^ 0x52c5));
					break;
				default:
					res = tasDraItemInfoWrap.getAdditionalData();
				}
				break;
			// Branches 5, 6 and 7 share formatting; both outcomes are fixed text, chosen only by
			// whether the score is 0.
			case 5:
			case 6:
			case 7:
				switch (score) {
				case 0: {
					short key1 = (short)(SplitMixRandom.nextCachedInt() ^ 0x26f4);
					int[] codes = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int len = 0;
					while (cursor.hasNext()) {
						int cp = cursor.nextCodePoint();
						Codec codec = Codec.of(cp);
						// Subtracts twice key1 plus the position from each decoded code point.
						codes[len] = codec.encode(codec.decode(cp) - (key1 + key1 + len));
						len++;
					}
					res = new String(codes, 0, len);
					break;
				}
				default: {
					short key1 = (short)(RandomMixer.nextMixed() ^ 0xffffb428);
					short key2 = (short)(RandomMixer.nextMixed() ^ 0xffffe4ba);
					int[] codes = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int len = 0;
					while (cursor.hasNext()) {
						int cp = cursor.nextCodePoint();
						Codec codec = Codec.of(cp);
						codes[len] = codec.encode(key1 + len + codec.decode(cp) + key2);
						len++;
					}
					res = new String(codes, 0, len);
				}
				}
				break;
			case 8:
				// Score 0 gets text from decodePair; every other score gets text shifted up by
				// twice key1 plus the position.
				switch (score) {
				case 0:
					res = IoUtils.decodePair("", (short)(SplitMixRandom.nextCachedInt() ^ 0x521d), (short)(SplitMixRandom.nextCachedInt() ^ 0xc08));
					break;
				default: {
					short key1 = (short)(RandomMixer.nextMixed() ^ 0xffffb754);
					int[] codes = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int len = 0;
					while (cursor.hasNext()) {
						int cp = cursor.nextCodePoint();
						Codec codec = Codec.of(cp);
						codes[len] = codec.encode(key1 + key1 + len + codec.decode(cp));
						len++;
					}
					res = new String(codes, 0, len);
				}
				}
				break;
			case 9:
				switch (score) {
				// Only branch that treats -1 as its own case, so -1, 0 and all other scores each
				// get distinct fixed text.
				case -1: {
					short key1 = (short)(RandomMixer.nextMixed() ^ 0xffffaacc);
					int[] codes = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int len = 0;
					while (cursor.hasNext()) {
						int cp = cursor.nextCodePoint();
						Codec codec = Codec.of(cp);
						codes[len] = codec.encode(codec.decode(cp) - (key1 + key1 + key1 + len));
						len++;
					}
					res = new String(codes, 0, len);
					break;
				}
				case 0:
					res = ReflectiveLoader.decodeHelper("", (short)(KeySchedule.nextValue() ^ 0xffffb6a4));
					break;
				default:
					res = AssetExtractor.decodeName("", (short)(SplitMixRandom.nextCachedInt() ^ 0x15ac));
				}
				break;
			case 10: {
				// Text is built before the score is checked and kept only when the score is 0; any
				// other score replaces it with the additional data.
				short key1 = (short)(KeySchedule.nextValue() ^ 0xffffe89c);
				short key2 = (short)(KeySchedule.nextValue() ^ 0xffffa881);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int len = 0;
				while (cursor.hasNext()) {
					int cp = cursor.nextCodePoint();
					Codec codec = Codec.of(cp);
					codes[len] = codec.encode(key1 + len + codec.decode(cp) - key2);
					len++;
				}
				res = new String(codes, 0, len);
				if (score != 0)
					res = tasDraItemInfoWrap.getAdditionalData();
				break;
			}
			default:
				// Reached for branches -1 and 11 to 18; the wrapper's own additional data is the
				// display text.
				res = tasDraItemInfoWrap.getAdditionalData();
			}
		}
		// Either the fallback text or the value chosen above.
		return res;
	}

	@Override
	public String toString() {
		// Joins the description, a separator and the formatted score, so each string conversion of
		// this object runs the full lookup in getFormmattedScore.
		return itemDesc + IntMath.decodeSimple("", (short)(KeySchedule.nextValue() ^ 0xffffc8d4)) + getFormmattedScore();
	}

	/**
	 * Same shape as toString: description, a separator, then the formatted score, but with a
	 * separator built in this method.
	 */
	public String getResultAsString() {
		StringBuilder builder = new StringBuilder().append(itemDesc);
		short key1 = (short)(SplitMixRandom.nextCachedInt() ^ 0x753b);
		short key2 = (short)(SplitMixRandom.nextCachedInt() ^ 0x1ca0);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int len = 0;
		while (cursor.hasNext()) {
			int cp = cursor.nextCodePoint();
			Codec codec = Codec.of(cp);
			// Each code point is shifted up by key1, its position and key2 before re-encoding.
			codes[len] = codec.encode(key1 + len + codec.decode(cp) + key2);
			len++;
		}
		// getFormmattedScore is called last, so its result always follows the separator.
		return builder.append(new String(codes, 0, len))
				.append(getFormmattedScore()).toString();
	}
}
