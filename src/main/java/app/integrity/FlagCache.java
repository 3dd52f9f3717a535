/*
 * Holds two shared static fields: a names array, left null here, and a HashMap from Integer keys
 * to Boolean.
 */
package app.integrity;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

public class FlagCache {
    public static String[] names;
    @SuppressLint("UseSparseArrays") public static Map<Integer, Boolean> flagCache = new HashMap<Integer, Boolean>();
}
