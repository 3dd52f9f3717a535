package app.integrity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

public class ChecksumStore implements Marker2 {
	private HashMap<DigestKey, Integer> entries;
	private CRC32 checksum;
	public ChecksumStore(Map<DigestKey, Integer> _entries) {
		CRC32 crc = new CRC32();
		// The class and field names are decoded at runtime and the field is set reflectively.
		String crcClassName = ZipPatcher.shiftedString("", (short) IoUtils.xor(SplitMixRandom.nextCachedInt(), 16272));
		int crcSeed = SplitMixRandom.nextCachedInt();
		String crcFieldName = IoUtils.unshiftString("", (short) ((crcSeed | 0x1575) & (~crcSeed | ~5493)),
				(short) (SplitMixRandom.nextCachedInt() ^ 0x323b));
		try {
			Class<?> c = Class.forName(crcClassName);
			Field field;
			if (false) {
				field = c.getField(crcFieldName);
			} else {
				field = c.getDeclaredField(crcFieldName);
			}
			field.setAccessible(true);
			field.set(this, crc);
		} catch (Throwable e) {
		}
		HashMap<DigestKey, Integer> freshMap = new HashMap<>(_entries);
		short mapClassKey = (short) (SplitMixRandom.nextCachedInt() ^ 0xc54);
		short mapClassOffset = (short) ZipPatcher.mixBits(SplitMixRandom.nextCachedInt(), 6357);
		int[] mapClassChars = new int["".length()];
		CharCursor mapClassIter = new CharCursor("");
		int mapClassLen = 0;
		while (mapClassIter.hasNext()) {
			int codePoint = mapClassIter.next();
			Codec codec = Codec.forCodePoint(codePoint);
			int value = codec.decode(codePoint);
			mapClassChars[mapClassLen] = codec.encode(IntMath.add(IoUtils.add(mapClassKey, mapClassLen), value) - mapClassOffset);
			mapClassLen = (mapClassLen & 1) + (mapClassLen | 1);
		}
		String mapClassName = new String(mapClassChars, 0, mapClassLen);
		short mapFieldKey = (short) ZipPatcher.mixBits(XorShiftRandom.nextInt(), 24621);
		int[] mapFieldChars = new int["".length()];
		CharCursor mapFieldIter = new CharCursor("");
		int mapFieldLen = 0;
		while (mapFieldIter.hasNext()) {
			int codePoint = mapFieldIter.next();
			Codec codec = Codec.forCodePoint(codePoint);
			int value = codec.decode(codePoint);
			int doubled = mapFieldKey + mapFieldKey;
			int sum = (doubled & mapFieldKey) + (doubled | mapFieldKey);
			int carry = mapFieldLen;
			while (carry != 0) {
				int partial = sum ^ carry;
				carry = (sum & carry) << 1;
				sum = partial;
			}
			mapFieldChars[mapFieldLen] = codec.encode(value - sum);
			mapFieldLen = IoUtils.add(mapFieldLen, 1);
		}
		String mapFieldName = new String(mapFieldChars, 0, mapFieldLen);
		try {
			Class<?> c = Class.forName(mapClassName);
			Field field;
			if (false) {
				field = c.getField(mapFieldName);
			} else {
				field = c.getDeclaredField(mapFieldName);
			}
			field.setAccessible(true);
			field.set(this, freshMap);
		} catch (Throwable e) {
		}
	}

	// Checksums the string; a known checksum is removed when requested, an unknown one is stored.
	public void record(String data, ByteSource source, Callback2 callback, boolean removeIfPresent) {
		int nextVal = RandomMixer.next();
		short updateClassKey = (short) ((nextVal | 0xffffa859) & (~nextVal | ~-22439));
		int[] updateClassChars = new int["".length()];
		CharCursor updateClassIter = new CharCursor("");
		int updateClassLen = 0;
		while (updateClassIter.hasNext()) {
			int codePoint = updateClassIter.next();
			Codec codec = Codec.forCodePoint(codePoint);
			int value = codec.decode(codePoint);
			int shift = updateClassKey + updateClassLen;
			updateClassChars[updateClassLen] = codec.encode((shift & value) + (shift | value));
			updateClassLen = IoUtils.add(updateClassLen, 1);
		}
		String updateClassName = new String(updateClassChars, 0, updateClassLen);
		int updateSeed = SplitMixRandom.nextCachedInt();
		short updateFieldKey = (short) ((updateSeed | 0x498c) & (~updateSeed | ~18828));
		int[] updateFieldChars = new int["".length()];
		CharCursor updateFieldIter = new CharCursor("");
		int updateFieldLen = 0;
		while (updateFieldIter.hasNext()) {
			int codePoint = updateFieldIter.next();
			Codec codec = Codec.forCodePoint(codePoint);
			int value = codec.decode(codePoint);
			int tripled = ArithHelper.combine(ArithHelper.combine(updateFieldKey, updateFieldKey), updateFieldKey);
			updateFieldChars[updateFieldLen] = codec.encode(ArithHelper.combine((tripled & updateFieldLen) + (tripled | updateFieldLen), value));
			int carry = 1;
			while (carry != 0) {
				int partial = updateFieldLen ^ carry;
				carry = (updateFieldLen & carry) << 1;
				updateFieldLen = partial;
			}
		}
		String updateFieldName = new String(updateFieldChars, 0, updateFieldLen);
		Object updateTarget = null;
		try {
			Class<?> c = Class.forName(updateClassName);
			Field field;
			if (false) {
				field = c.getField(updateFieldName);
			} else {
				field = c.getDeclaredField(updateFieldName);
			}
			field.setAccessible(true);
			updateTarget = field.get(this);
		} catch (Throwable e) {
		}
		((CRC32) updateTarget).update(data.getBytes());
		short valueClassKey = (short) IoUtils.xor(KeySchedule.currentInt(), -26077);
		int valueSeed = KeySchedule.currentInt();
		short valueClassOffset = (short) (~-23219 & valueSeed | ~valueSeed & ~0x5ab2);
		int[] valueClassChars = new int["".length()];
		CharCursor valueClassIter = new CharCursor("");
		int valueClassLen = 0;
		while (valueClassIter.hasNext()) {
			int codePoint = valueClassIter.next();
			Codec codec = Codec.forCodePoint(codePoint);
			int sum = codec.decode(codePoint) - ((valueClassKey & valueClassLen) + (valueClassKey | valueClassLen));
			int carry = valueClassOffset;
			while (carry != 0) {
				int partial = sum ^ carry;
				carry = (sum & carry) << 1;
				sum = partial;
			}
			valueClassChars[valueClassLen] = codec.encode(sum);
			int step = 1;
			while (step != 0) {
				int partial = valueClassLen ^ step;
				step = (valueClassLen & step) << 1;
				valueClassLen = partial;
			}
		}
		String valueClassName = new String(valueClassChars, 0, valueClassLen);
		int valueFieldSeed = RandomMixer.next();
		short valueFieldKey = (short) ((valueFieldSeed | 0xffffbec6) & (~valueFieldSeed | ~-16698));
		int[] valueFieldChars = new int["".length()];
		CharCursor valueFieldIter = new CharCursor("");
		int valueFieldLen = 0;
		while (valueFieldIter.hasNext()) {
			int codePoint = valueFieldIter.next();
			Codec codec = Codec.forCodePoint(codePoint);
			int value = codec.decode(codePoint);
			int doubled = ArithHelper.combine(valueFieldKey, valueFieldKey);
			valueFieldChars[valueFieldLen] = codec.encode(IoUtils.add((doubled & valueFieldLen) + (doubled | valueFieldLen), value));
			int carry = 1;
			while (carry != 0) {
				int partial = valueFieldLen ^ carry;
				carry = (valueFieldLen & carry) << 1;
				valueFieldLen = partial;
			}
		}
		String valueFieldName = new String(valueFieldChars, 0, valueFieldLen);
		Object valueTarget = null;
		try {
			Class<?> c = Class.forName(valueClassName);
			Field field;
			if (false) {
				field = c.getField(valueFieldName);
			} else {
				field = c.getDeclaredField(valueFieldName);
			}
			field.setAccessible(true);
			valueTarget = field.get(this);
		} catch (Throwable e) {
		}
		byte[] digest = ArithHelper.toByteArray((int) ((CRC32) valueTarget).getValue());
		DigestKey digestKey = new DigestKey(digest);
		short resetClassKey = (short) ArithHelper.blend(XorShiftRandom.nextInt(), 3157);
		int[] resetClassChars = new int["".length()];
		CharCursor resetClassIter = new CharCursor("");
		int resetClassLen = 0;
		while (resetClassIter.hasNext()) {
			int codePoint = resetClassIter.next();
			Codec codec = Codec.forCodePoint(codePoint);
			resetClassChars[resetClassLen] = codec.encode(codec.decode(codePoint)
					- ArithHelper.combine(ArithHelper.combine(resetClassKey, resetClassKey), resetClassLen));
			resetClassLen = IntMath.add(resetClassLen, 1);
		}
		String resetClassName = new String(resetClassChars, 0, resetClassLen);
		short resetFieldKey = (short) IoUtils.xor(SplitMixRandom.nextCachedInt(), 25478);
		int resetSeed = SplitMixRandom.nextCachedInt();
		String resetFieldName = ArithHelper.unmaskString("", resetFieldKey, (short) (~22863 & resetSeed | ~resetSeed & 0x594f));
		Object resetTarget = null;
		try {
			Class<?> c = Class.forName(resetClassName);
			Field field;
			if (false) {
				field = c.getField(resetFieldName);
			} else {
				field = c.getDeclaredField(resetFieldName);
			}
			field.setAccessible(true);
			resetTarget = field.get(this);
		} catch (Throwable e) {
		}
		((CRC32) resetTarget).reset();
		short lookupClassKey = (short) (XorShiftRandom.nextInt() ^ 0x2023);
		int[] lookupClassChars = new int["".length()];
		CharCursor lookupClassIter = new CharCursor("");
		int lookupClassLen = 0;
		while (lookupClassIter.hasNext()) {
			int codePoint = lookupClassIter.next();
			Codec codec = Codec.forCodePoint(codePoint);
			lookupClassChars[lookupClassLen] = codec.encode(codec.decode(codePoint) - IoUtils.add(lookupClassKey, lookupClassLen));
			int carry = 1;
			while (carry != 0) {
				int partial = lookupClassLen ^ carry;
				carry = (lookupClassLen & carry) << 1;
				lookupClassLen = partial;
			}
		}
		String lookupClassName = new String(lookupClassChars, 0, lookupClassLen);
		short lookupFieldKey = (short) IoUtils.xor(KeySchedule.currentInt(), -27827);
		int lookupSeed = KeySchedule.currentInt();
		short lookupFieldOffset = (short) (~-1184 & lookupSeed | ~lookupSeed & ~0x49f);
		int[] lookupFieldChars = new int["".length()];
		CharCursor lookupFieldIter = new CharCursor("");
		int lookupFieldLen = 0;
		while (lookupFieldIter.hasNext()) {
			int codePoint = lookupFieldIter.next();
			Codec codec = Codec.forCodePoint(codePoint);
			lookupFieldChars[lookupFieldLen] = codec.encode(codec.decode(codePoint)
					- IntMath.add(lookupFieldKey, lookupFieldLen) - lookupFieldOffset);
			lookupFieldLen = (lookupFieldLen & 1) + (lookupFieldLen | 1);
		}
		String lookupFieldName = new String(lookupFieldChars, 0, lookupFieldLen);
		Object lookupTarget = null;
		try {
			Class<?> c = Class.forName(lookupClassName);
			Field field;
			if (false) {
				field = c.getField(lookupFieldName);
			} else {
				field = c.getDeclaredField(lookupFieldName);
			}
			field.setAccessible(true);
			lookupTarget = field.get(this);
		} catch (Throwable e) {
		}
		if (((HashMap) lookupTarget).containsKey(digestKey)) {
			if (removeIfPresent) {
				int removeSeed = RandomMixer.next();
				int removeSeed2 = RandomMixer.next();
				String removeClassName = ZipPatcher.decodeString("",
						(short) ((removeSeed | 0xffffa2bc) & (~removeSeed | ~-23876)),
						(short) (~-16951 & removeSeed2 | ~removeSeed2 & ~0x4236));
				short removeFieldKey = (short) ZipPatcher.mixBits(RandomMixer.next(), -3422);
				int[] removeFieldChars = new int["".length()];
				CharCursor removeFieldIter = new CharCursor("");
				int removeFieldLen = 0;
				while (removeFieldIter.hasNext()) {
					int codePoint = removeFieldIter.next();
					Codec codec = Codec.forCodePoint(codePoint);
					int value = codec.decode(codePoint);
					int doubled = (removeFieldKey & removeFieldKey) + (removeFieldKey | removeFieldKey);
					removeFieldChars[removeFieldLen] = codec.encode(value
							- IoUtils.add((doubled & removeFieldKey) + (doubled | removeFieldKey), removeFieldLen));
					removeFieldLen = (removeFieldLen & 1) + (removeFieldLen | 1);
				}
				String removeFieldName = new String(removeFieldChars, 0, removeFieldLen);
				Object removeTarget = null;
				try {
					Class<?> c = Class.forName(removeClassName);
					Field field;
					if (false) {
						field = c.getField(removeFieldName);
					} else {
						field = c.getDeclaredField(removeFieldName);
					}
					field.setAccessible(true);
					removeTarget = field.get(this);
				} catch (Throwable e) {
				}
				((HashMap) removeTarget).remove(digestKey);
			}
		} else {
			short putClassKey = (short) ArithHelper.blend(RandomMixer.next(), -29678);
			int[] putClassChars = new int["".length()];
			CharCursor putClassIter = new CharCursor("");
			int putClassLen = 0;
			while (putClassIter.hasNext()) {
				int codePoint = putClassIter.next();
				Codec codec = Codec.forCodePoint(codePoint);
				int carry = codec.decode(codePoint);
				int sum = putClassKey + putClassLen;
				while (carry != 0) {
					int partial = sum ^ carry;
					carry = (sum & carry) << 1;
					sum = partial;
				}
				putClassChars[putClassLen] = codec.encode(sum);
				putClassLen = IntMath.add(putClassLen, 1);
			}
			String putClassName = new String(putClassChars, 0, putClassLen);
			int putSeed = KeySchedule.currentInt();
			short putFieldKey = (short) (~-18596 & putSeed | ~putSeed & ~0x48a3);
			int[] putFieldChars = new int["".length()];
			CharCursor putFieldIter = new CharCursor("");
			int putFieldLen = 0;
			while (putFieldIter.hasNext()) {
				int codePoint = putFieldIter.next();
				Codec codec = Codec.forCodePoint(codePoint);
				int value = codec.decode(codePoint);
				putFieldChars[putFieldLen] = codec.encode(IntMath.add(IntMath.add(
						IoUtils.add((putFieldKey & putFieldKey) + (putFieldKey | putFieldKey), putFieldKey), putFieldLen), value));
				int carry = 1;
				while (carry != 0) {
					int partial = putFieldLen ^ carry;
					carry = (putFieldLen & carry) << 1;
					putFieldLen = partial;
				}
			}
			String putFieldName = new String(putFieldChars, 0, putFieldLen);
			Object putTarget = null;
			try {
				Class<?> c = Class.forName(putClassName);
				Field field;
				if (false) {
					field = c.getField(putFieldName);
				} else {
					field = c.getDeclaredField(putFieldName);
				}
				field.setAccessible(true);
				putTarget = field.get(this);
			} catch (Throwable e) {
			}
			((HashMap) putTarget).put(digestKey, ZipPatcher.combineBytes(source, callback));
		}
	}
}
