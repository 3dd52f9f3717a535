package com.fenrara.pushes.util;

/**
 * Splits a qualified class name into its package and its simple name.
 */
public class ClassNameUtilities {

    public static String getSimpleName(String className) {
        return className.substring(className.lastIndexOf('.') + 1);
    }

    public static String getPackageName(String className) {
        int dot = className.lastIndexOf('.');
        return dot < 0 ? "" : className.substring(0, dot);
    }
}
