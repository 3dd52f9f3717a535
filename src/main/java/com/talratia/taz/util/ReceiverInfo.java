package com.talratia.taz.util;

/**
 * A broadcast receiver that an app declares: its package and class.
 */
public class ReceiverInfo {

    public final String packageName;
    public final String className;

    public ReceiverInfo(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }
}
