package app.integrity;

public class KeySchedule
 {

	public static long key0 = 5996390561606538346L;
	public static long key1 = 1514216179701127666L;
	public static long key2 = 3550835870462219062L;
	public static long key3 = 1027436887518330882L;
	public static long key4 = 2060939903906251155L;
	public static long key5 = 1089157810287201780L;
	public static long key6 = 7160043524382235702L;
	public static long key7 = 3230124834545291107L;
	public static long key8 = 8150389365695836244L;
	public static long key9 = 3135992878721347194L;
	public static long key10 = 5588252523697500289L;
	public static long key11 = 8265450425084530523L;
	public static long key12 = 5725272015483678827L;
	public static long key13 = 5713431643269283824L;
	public static long key14 = 2193545594347478141L;
	public static long key15 = 60545101314988252L;
	
	public static boolean initialized = false;
	public static long cachedInt = 16L;
	public static int index = 0;
	
	public static Object lock = new Object();
	
	public static long keyAt(int index) {
		switch (index) {
			case 0: return key0;
			case 1: return key1;
			case 2: return key2;
			case 3: return key3;
			case 4: return key4;
			case 5: return key5;
			case 6: return key6;
			case 7: return key7;
			case 8: return key8;
			case 9: return key9;
			case 10: return key10;
			case 11: return key11;
			case 12: return key12;
			case 13: return key13;
			case 14: return key14;
			case 15: return key15;
		}
		return 0L;
	}
	
	public static long nextValue() {
		long value0 = keyAt(index);
		index = index + 1 & 15;
		long value15 = keyAt(index);
		
		long xor1 = value15 ^ (value15 << 31);
		long xor2 = value0 ^ xor1;
		long xor3 = xor2 ^ (xor1 >> 11);
		long xor4 = value0 >> 30;
		long xor5 = xor3 ^ xor4;
		
		setKey(index, xor5);
		return keyAt(index) * 1181783497276652981L;
	}
	
	public static void setKey(int index, long key) {
		switch (index) {
			case 0: key0 = key; break;
			case 1: key1 = key; break;
			case 2: key2 = key; break;
			case 3: key3 = key; break;
			case 4: key4 = key; break;
			case 5: key5 = key; break;
			case 6: key6 = key; break;
			case 7: key7 = key; break;
			case 8: key8 = key; break;
			case 9: key9 = key; break;
			case 10: key10 = key; break;
			case 11: key11 = key; break;
			case 12: key12 = key; break;
			case 13: key13 = key; break;
			case 14: key14 = key; break;
			case 15: key15 = key; break;
		}
	}
	
	public static int currentInt() {
		if (!initialized) {
			synchronized (lock) {
				if (!initialized) {
					for (long c = 0L; c < 10L; c++) {
						cachedInt = nextValue();
					}
					initialized = true;
				}
			}
		}
		return (int) cachedInt;
	}

	public static int nextKey() {
		return currentInt();
	}

	public static int seed() {
		return currentInt();
	}

	public static int key() {
		return currentInt();
	}

	public static int value() {
		return currentInt();
	}

	public static int nextShort() {
		return currentInt();
	}

	public static int current() {
		return currentInt();
	}

	public static int currentKey() {
		return currentInt();
	}

	public static int next() {
		return currentInt();
	}

	public static int keyValue() {
		return currentInt();
	}

	public static int nextInt() {
		return currentInt();
	}

	public static int scheduleKey() {
		return currentInt();
	}

	public static int keySymbol() {
		return currentInt();
	}

	public static int mask() {
		return currentInt();
	}

	public static int nextScheduled() {
		return currentInt();
	}

	public static int get() {
		return currentInt();
	}

	public static int nextSeed() {
		return currentInt();
	}
}
