package com.rsa.mobilesdk.sdk;

import android.content.Context;

/**
 * Stand-in for Google's SafetyNet attestation (a Google sign-in and attestation service, not rebuilt): no
 * attestation is made, and the device data records that SafetyNet gave no answer.
 */
public final class RootedDeviceCheckerSafetyNet {

    private final DeviceInfo deviceInfo;

    private RootedDeviceCheckerSafetyNet(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public static RootedDeviceCheckerSafetyNet getInstance(Context context, String apiKey, DeviceInfo deviceInfo) {
        return new RootedDeviceCheckerSafetyNet(deviceInfo);
    }

    public void callSafetyNetApi() {
        deviceInfo.mSafetyNetResult = MobileAPI.RESULT_NO_PERMISSIONS;
    }

    public void releaseResources() {
    }
}
