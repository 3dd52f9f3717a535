package com.rsa.mobilesdk.sdk;

import android.location.Location;
import android.net.wifi.WifiInfo;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device data that the collector gathers, and its payload: a JSON object of the readings and the risk
 * assessment's own entries. With payload encryption on, the JSON is encrypted with a new secret key
 * (secret-key transformation) and the key with the server's public key (public-key transformation): the
 * payload then holds both, Base64-encoded.
 */
public class DeviceInfo {

    public boolean mEnablePayloadEncryption;
    public String mPublicKey;
    public int mPublicKeySize;
    public String mPublicKeyTransformation;
    public String mSecretKeyTransformation;

    public Date collectionTimeStamp;
    public String mTimeZone;
    public String mHardwareId;
    public String mSim_Id;
    public String mPhoneNumber;
    public String mRSA_ApplicationKey;
    public int mEmulator;
    public String mDeviceModel;
    public boolean mDeviceMultitaskingSupported;
    public String mDeviceName;
    public String mDeviceSystemName;
    public String mDeviceSystemVersion;
    public String mScreenSize;
    public String mLanguage;
    public String mWiFiMACAddress;
    public String mOS_ID;
    public String mMCC;
    public String mMNC;
    public String mCellTowerId;
    public String mLocationAreaCode;
    public volatile String mAdvertisingId;
    public volatile String mSafetyNetResult;
    public final GeoLocation mGeoLocation = new GeoLocation();
    public final WiFiNetworksData mWfNetworksData = new WiFiNetworksData();
    private final int mConfiguration;
    private volatile Boolean[] mRootDetectResult;

    public DeviceInfo(int configuration) {
        mConfiguration = configuration;
    }

    public void setRootDetectResult(Boolean[] result) {
        mRootDetectResult = result;
    }

    /** Whether any root check found the device rooted; null before the checks have answered. */
    public Boolean isRooted() {
        if (mRootDetectResult == null) {
            return null;
        }
        for (Boolean found : mRootDetectResult) {
            if (Boolean.TRUE.equals(found)) {
                return true;
            }
        }
        return false;
    }

    public String toJSONString(boolean pretty, HashMap<String, Object> riskAssessDef) throws BadPaddingException,
            NoSuchAlgorithmException, IllegalBlockSizeException, JSONException, NoSuchPaddingException, InvalidKeyException {
        JSONObject json = new JSONObject();
        if (riskAssessDef != null) {
            for (Map.Entry<String, Object> entry : riskAssessDef.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        }
        json.put("Configuration", mConfiguration);
        if (collectionTimeStamp != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            json.put("TIMESTAMP", format.format(collectionTimeStamp));
        }
        json.putOpt("TimeZone", mTimeZone);
        json.putOpt("HardwareID", mHardwareId);
        json.putOpt("SIM_ID", mSim_Id);
        json.putOpt("PhoneNumber", mPhoneNumber);
        json.putOpt("RSA_ApplicationKey", mRSA_ApplicationKey);
        json.put("Emulator", mEmulator);
        json.putOpt("Compromised", isRooted());
        json.putOpt("SafetyNet", mSafetyNetResult);
        json.putOpt("AdvertiserId", mAdvertisingId);
        json.putOpt("DeviceModel", mDeviceModel);
        json.put("MultitaskingSupported", mDeviceMultitaskingSupported);
        json.putOpt("DeviceName", mDeviceName);
        json.putOpt("DeviceSystemName", mDeviceSystemName);
        json.putOpt("DeviceSystemVersion", mDeviceSystemVersion);
        json.putOpt("ScreenSize", mScreenSize);
        json.putOpt("Languages", mLanguage);
        json.putOpt("WiFiMacAddress", mWiFiMACAddress);
        json.putOpt("OS_ID", mOS_ID);
        json.putOpt("GeoLocationInfo", mGeoLocation.toJson());
        json.putOpt("WiFiNetworksData", mWfNetworksData.toJson());
        json.putOpt("MCC", mMCC);
        json.putOpt("MNC", mMNC);
        json.putOpt("CellTowerId", mCellTowerId);
        json.putOpt("LocationAreaCode", mLocationAreaCode);
        String payload = pretty ? json.toString(2) : json.toString();
        return mEnablePayloadEncryption ? encrypt(payload) : payload;
    }

    /** Hands the payload, or what stopped it, to the callback. */
    public void getPayload(boolean pretty, HashMap<String, Object> riskAssessDef, CollectionModuleCallback callback) {
        try {
            callback.onPayload(toJSONString(pretty, riskAssessDef));
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    private String encrypt(String payload) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException, JSONException {
        PublicKey publicKey;
        try {
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(mPublicKey, Base64.NO_WRAP)));
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new InvalidKeyException(e);
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey secretKey = generator.generateKey();
        Cipher secret = Cipher.getInstance(mSecretKeyTransformation);
        secret.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] data = secret.doFinal(payload.getBytes(StandardCharsets.UTF_8));
        Cipher rsa = Cipher.getInstance(mPublicKeyTransformation);
        rsa.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] key = rsa.doFinal(secretKey.getEncoded());
        JSONObject encrypted = new JSONObject();
        encrypted.put("key", Base64.encodeToString(key, Base64.NO_WRAP));
        if (secret.getIV() != null) {
            encrypted.put("iv", Base64.encodeToString(secret.getIV(), Base64.NO_WRAP));
        }
        encrypted.put("data", Base64.encodeToString(data, Base64.NO_WRAP));
        return encrypted.toString();
    }

    /** Forgets the readings. */
    public void resetData() {
        collectionTimeStamp = null;
        mTimeZone = mHardwareId = mSim_Id = mPhoneNumber = mRSA_ApplicationKey = null;
        mDeviceModel = mDeviceName = mDeviceSystemName = mDeviceSystemVersion = mScreenSize = mLanguage = null;
        mWiFiMACAddress = mOS_ID = mMCC = mMNC = mCellTowerId = mLocationAreaCode = null;
        mAdvertisingId = mSafetyNetResult = null;
        mRootDetectResult = null;
        mGeoLocation.reset();
        mWfNetworksData.resetWifiNetworkData();
    }

    /** The device's location: latitude, longitude, accuracy and the fix's time; or that there is no permission. */
    public static class GeoLocation {
        private Location location;
        private boolean noPermission;

        void set(Location location) {
            this.location = location;
            noPermission = false;
        }

        void setNoPermission() {
            noPermission = true;
            location = null;
        }

        void reset() {
            location = null;
            noPermission = false;
        }

        JSONObject toJson() throws JSONException {
            if (noPermission) {
                return new JSONObject().put("Status", MobileAPI.RESULT_NO_PERMISSIONS);
            }
            if (location == null) {
                return null;
            }
            return new JSONObject().put("Latitude", location.getLatitude()).put("Longitude", location.getLongitude())
                    .put("HorizontalAccuracy", location.getAccuracy()).put("Timestamp", location.getTime());
        }
    }

    /** The Wi-Fi network the device is connected to: its BSSID, SSID and signal; or that there is no permission. */
    public static class WiFiNetworksData {
        private String bssid;
        private String ssid;
        private int signalStrength;
        private boolean noPermission;

        public void set(WifiInfo info) {
            bssid = info.getBSSID();
            ssid = info.getSSID();
            signalStrength = info.getRssi();
            noPermission = false;
        }

        public void setNoPermission() {
            noPermission = true;
        }

        public void resetWifiNetworkData() {
            bssid = null;
            ssid = null;
            signalStrength = 0;
        }

        JSONObject toJson() throws JSONException {
            if (noPermission) {
                return new JSONObject().put("Status", MobileAPI.RESULT_NO_PERMISSIONS);
            }
            if (bssid == null && ssid == null) {
                return null;
            }
            return new JSONObject().put("BBSID", bssid).put("SSID", ssid).put("SignalStrength", signalStrength);
        }

        @Override
        public String toString() {
            return bssid + " " + ssid + " " + signalStrength;
        }
    }
}
