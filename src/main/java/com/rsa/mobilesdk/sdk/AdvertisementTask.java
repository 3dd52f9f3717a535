/*
 * Looks up the Google Play advertising ID on a background thread and stores it straight into the
 * given DeviceInfo's mAdvertisingId. The task result is always null, so readers take the ID from
 * DeviceInfo. Context and DeviceInfo are held weakly, and nothing is collected if either has been
 * reclaimed.
 */
package com.rsa.mobilesdk.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;

public class AdvertisementTask extends AsyncTask<Void, Void, String> {

    private WeakReference<Context> mContextWeakReference;
    private WeakReference<DeviceInfo> mDeviceInfoWeakReference;
    private static final String TAG = "AdvertisementTask";

    public AdvertisementTask(Context context,DeviceInfo deviceInfo){
        mContextWeakReference = new WeakReference<>(context);
        mDeviceInfoWeakReference = new WeakReference<>(deviceInfo);
    }

    @Override
    public String doInBackground(Void... voids) {

        try{
            Context context = mContextWeakReference.get();
            DeviceInfo deviceInfo = mDeviceInfoWeakReference.get();
            if((context != null) && (deviceInfo != null)){
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                deviceInfo.mAdvertisingId = adInfo.getId();
                Log.d(TAG,"Collected Advertisement ID");
            }
        }
        catch (Throwable e){
            // Catching Throwable also covers linkage errors when the Play Services ads library is
            // absent; the ID is then left unchanged.
            Log.e(TAG,"Exception while getting Advertisement ID" + ":" + "Either necessary dependency is not added or Play Services is not available");
        }
        return null;
    }
}
