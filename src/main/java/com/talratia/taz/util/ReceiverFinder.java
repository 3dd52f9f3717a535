package com.talratia.taz.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;

/**
 * Finds the broadcast receivers of the installed apps that handle an intent action.
 */
public final class ReceiverFinder {

    private ReceiverFinder() {
    }

    public static ArrayList<ReceiverInfo> findReceivers(Context context, String action) {
        ArrayList<ReceiverInfo> found = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(new Intent(action), 0)) {
            found.add(new ReceiverInfo(info.activityInfo.packageName, info.activityInfo.name));
        }
        return found;
    }
}
