package com.rsa.mobilesdk.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

/**
 * Collects device, network and location attributes into a DeviceInfo once, at construction,
 * according to the configuration level. The root checks, advertising ID, SafetyNet result and
 * location are written later by other tasks, so they may still be unset when collectInfo
 * serializes the data.
 */
public class CollectDeviceData implements RootDetect.RootDetectCallback {
    private Context mContext;
    private boolean mLooperCreated;
    private final int mConfiguration;
    private RootDetect mRootDetect;
    private final boolean mUseSafetyNet;
    private final boolean mHashPhoneNumber;
    private final String mSafetyNetApiKey;
    private final String mScreenSize;
    private final int mSafetyNetPollTime;
    private final int mSafetyNetPollInterval;
    private final int mLocationTimeout;
    private final int mLocationSilentPeriod;
    private final int mLocationBestAgeMinutes;
    private final int mLocationMaxAgeDays;
    private final int mLocationMaxAccuracy;
    private boolean mUseNativeRootDetect;
    private boolean mEnableRootDetectionLogging;
    private final TelephonyManager mTelephonyManager;

    private DeviceInfo mDeviceInfo;
    private static final String TAG = "CollectDeviceData";
    private EmulatorDetection mEmulatorDetection;
    private RootedDeviceCheckerSafetyNet mRootedDeviceCheckerSafetyNet;
    private LocationRetriever mLocationRetriever;

    /**
     * A BasicBuilder is used to construct a collector object for gathering device information.
     */
    public static class BasicDeviceBuilder {
        private int configuration; // Configuration for device and location map.
        private boolean useSafetyNet; // Flag for enabling SafetyNet
        private boolean useNativeRootDetection; // Flag for enabling of native root detection.
        private boolean enableRootDetectionLogging; // Flag for enabling of root detection logging.
        private boolean detectRootAsynchronous; // Flag for enabling asynchronous root detection.
        private String safetyNetApiKey;
        private boolean hashPhoneNumber;
        private int safetyNetPollTime;
        private int safetyNetPollInterval;
        private String screenSize; // HueID
        private int locationTimeout;
        private int locationSilentPeriod;
        private int locationBestAgeMinutes;
        private int locationMaxAgeDays;
        private int locationMaxAccuracy;

        private boolean enablePayloadEncryption;
        private String publicKey;
        private int publicKeySize;
        private String publicKeyTransformation;
        private String secretKeyTransformation;

        /**
         * Options that are never set keep Java defaults: numbers 0, strings null, other flags
         * false. Configuration 0 collects only the basic data set.
         */
        public BasicDeviceBuilder() {
            configuration = 0;
            useNativeRootDetection = false;
            enableRootDetectionLogging = false;
            detectRootAsynchronous = false;
            enablePayloadEncryption = false;
        }

        /**
         * Enables or disables encryption of the payload
         *
         * @param enable set to true to enable or false to not encrypt
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setEnablePayloadEncryption(boolean enable) {
            enablePayloadEncryption = enable;
            return this;
        }

        /**
         * Create a builder with encryption using a public key
         *
         * @param publicKey public key to use for encryption (Base 64 encoded)
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setPublicKey(String publicKey) {
            this.publicKey = publicKey;
            return this;
        }

        /**
         * Create a builder with encryption using a public key length
         *
         * @param publicKeySize key length is required to be able to do encryption in chunks
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setPublicKeySize(int publicKeySize) {
            this.publicKeySize = publicKeySize;
            return this;
        }

        /**
         * Create a builder with encryption using a public key transformation
         *
         * @param publicKeyTransformation Cipher transformation
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setPublicKeyTransformation(String publicKeyTransformation) {
            this.publicKeyTransformation = publicKeyTransformation;
            return this;
        }

        /**
         * Create a builder with encryption using a secret key transformation
         *
         * @param secretKeyTransformation Cipher transformation
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setSecretKeyTransformation(String secretKeyTransformation) {
            this.secretKeyTransformation = secretKeyTransformation;
            return this;
        }

        /**
         * Create a builder with a specified configuration level.
         *
         * @param configuration Desired config level. Currently cascaded in that a config of "DeviceData" only, provides
         *                      information available via the "Device", "Basic" and no config.
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setConfiguration(int configuration) { // Required
            this.configuration = configuration;
            return this;
        }

        /**
         * Create a builder with a argument specifying SafetyNet use
         *
         * @param useSafetyNet Boolean argument requesting use of SafetyNet if the app developer has integrated the API into their application.
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setSafetyNetFlag(boolean useSafetyNet) {
            this.useSafetyNet = useSafetyNet;
            return this;
        }

        /**
         * Create a builder with a argument specifying detection of NativeRootDetection.
         *
         * @param useNativeRootDetection Boolean argument requesting use of native root detection.
         *                               Default: false
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setNativeRootDetectionFlag(boolean useNativeRootDetection) {
            this.useNativeRootDetection = useNativeRootDetection;
            return this;
        }

        /**
         * Create a builder with a flag specifying whether to enable logging of root detection.
         *
         * @param enableRootDetectionLogging Set this to true for enabling root detection logging.
         *                                   Default: false
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setEnableRootDetectionLogging(boolean enableRootDetectionLogging) {
            this.enableRootDetectionLogging = enableRootDetectionLogging;
            return this;
        }

        /**
         * Create a builder with the given argument for Asynchronous root detection.
         *
         * @param detectRootAsynchronous Set this argument to true in order to detect root asynchronously.
         *                               Default: false
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setDetectRootAsynchronous(boolean detectRootAsynchronous) {
            this.detectRootAsynchronous = detectRootAsynchronous;
            return this;
        }

        /**
         * If using SafetyNet then the developer has to pass SafetyNetApiKey so that MobileSDK can use it for calling up the SafetyNet APIs.
         *
         * @param safetyNetApiKey api key ID allocated by Google, compulsory for SafetyNet
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setSafetyNetApiKey(String safetyNetApiKey) {
            this.safetyNetApiKey = safetyNetApiKey;
            return this;
        }

        /**
         * This method is used to hash the phone number when configured as true .
         *
         * @param hashPhoneNumber flag to control whether the phone number should be hashed
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setHashPhoneNumberFlag(boolean hashPhoneNumber) {
            this.hashPhoneNumber = hashPhoneNumber;
            return this;
        }

        /**
         * This method is used to set the time interval for polling SafetyNet attestation API.
         *
         * @param safetyNetPollTime poll time for SafetyNet API
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setSafetyNetPollTime(int safetyNetPollTime) {
            this.safetyNetPollTime = safetyNetPollTime;
            return this;
        }

        /**
         * This method is used to set the polling interval for SafetyNet Attestation result.
         *
         * @param safetyNetPollInterval poll interval for SafetyNet API
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setSafetyNetPollInterval(int safetyNetPollInterval) {
            this.safetyNetPollInterval = safetyNetPollInterval;
            return this;
        }

        /**
         * This method is used to set the device screen size
         *
         * @param screenSize hueID
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setScreenSize(String screenSize) {
            this.screenSize = screenSize;
            return this;
        }

        /**
         * This method is used to set the duration of location query time.
         *
         * @param locationTimeout location lookup time
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setLocationTimeout(int locationTimeout) {
            this.locationTimeout = locationTimeout;
            return this;
        }

        /**
         * This method is used to pass to user a way to configure required GPS behavior based on user's preferences.
         *
         * @param locationSilentPeriod period between 2 successive location lookups
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setLocationSilentPeriod(int locationSilentPeriod) {
            this.locationSilentPeriod = locationSilentPeriod;
            return this;
        }

        /**
         * This method is availed to retrieve prior location fixes up to the max age (whose value is specified by the
         * locationMaxAgeDays argument) and the accuracy (value specified by the locationMaxAccuracy argument) or better.
         *
         * @param locationBestAgeMinutes maximum age threshold for best location in minutes
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setLocationBestAgeMinutes(int locationBestAgeMinutes) {//in minutes
            this.locationBestAgeMinutes = locationBestAgeMinutes;
            return this;
        }

        /**
         * This method enables a way to configure the maximum age of the location fix in days.
         *
         * @param locationMaxAgeDays maximum age limit for location in days
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setLocationMaxAgeDays(int locationMaxAgeDays) {//in days
            this.locationMaxAgeDays = locationMaxAgeDays;
            return this;
        }

        /**
         * This method enables a way to configure the maximum accuracy of the location fix to be saved
         *
         * @param locationMaxAccuracy maximum location accuracy
         * @return BasicDeviceBuilder
         */
        public BasicDeviceBuilder setLocationMaxAccuracy(int locationMaxAccuracy) {
            this.locationMaxAccuracy = locationMaxAccuracy;
            return this;
        }

        /**
         * looperCreated is passed through to RootDetect unchanged.
         */
        public CollectDeviceData build(Context context, boolean looperCreated) {
            return new CollectDeviceData(context, this, looperCreated);
        }
    }

    /**
     * An application context is required to gather device information.
     * A builder is used to finish constructing
     * the CollectDevice object.
     *
     * @param context       a valid Android context instance
     * @param builder       Builder for CollectDeviceData object
     * @param looperCreated whether a looper has already been created for the calling thread
     */
    private CollectDeviceData(Context context, BasicDeviceBuilder builder, boolean looperCreated) {
        releaseDeviceData();
        this.mContext = context;
        this.mConfiguration = builder.configuration;
        this.mLooperCreated = looperCreated;
        this.mEmulatorDetection = new EmulatorDetection(mContext);
        this.mUseSafetyNet = builder.useSafetyNet;
        this.mUseNativeRootDetect = builder.useNativeRootDetection; // Check for native root detection.
        this.mSafetyNetApiKey = builder.safetyNetApiKey;
        this.mHashPhoneNumber = builder.hashPhoneNumber;
        this.mSafetyNetPollTime = builder.safetyNetPollTime;
        this.mSafetyNetPollInterval = builder.safetyNetPollInterval;
        this.mScreenSize = builder.screenSize;
        this.mLocationTimeout = builder.locationTimeout;
        this.mLocationSilentPeriod = builder.locationSilentPeriod;
        this.mLocationBestAgeMinutes = builder.locationBestAgeMinutes;
        this.mLocationMaxAgeDays = builder.locationMaxAgeDays;
        this.mLocationMaxAccuracy = builder.locationMaxAccuracy;
        // Taken from the application context. Every telephony getter below reads this field, so it
        // must be assigned before collectDeviceData runs.
        this.mTelephonyManager = (TelephonyManager) mContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // DeviceInfo must exist before RootDetect and the collection steps, because callbacks and
        // background tasks write straight into it.
        mDeviceInfo = new DeviceInfo(mConfiguration);
        mDeviceInfo.mEnablePayloadEncryption = builder.enablePayloadEncryption;
        mDeviceInfo.mPublicKey = builder.publicKey;
        mDeviceInfo.mPublicKeySize = builder.publicKeySize;
        mDeviceInfo.mPublicKeyTransformation = builder.publicKeyTransformation;
        mDeviceInfo.mSecretKeyTransformation = builder.secretKeyTransformation;
        // This object is the callback, so onRootDetect can run during this constructor or later,
        // depending on the asynchronous flag set just below.
        mRootDetect = new RootDetect(mContext, mLooperCreated, this);
        mRootDetect.setRootCheckLogging(builder.enableRootDetectionLogging);
        mRootDetect.setDetectRootAsynchronously(builder.detectRootAsynchronous);

        // Runs last, after every field is assigned, because the getters read the telephony
        // manager, the hashing flag and the location settings.
        collectDeviceData(mConfiguration);
    }

    /**
     * This method is used to pass the Basic,Device and Location configuration chosen by the user
     *
     * @param configuration configuration
     */
    private void collectDeviceData(int configuration) {
        // Levels are cumulative: 1 adds device data to the basic set, and 2 adds location and
        // network data on top. Any other value collects nothing, leaving only the encryption
        // settings copied from the builder.
        switch (configuration) {
            case 0: // basic
                collectBasicDeviceData();
                break;
            case 1: // device
                collectBasicDeviceData();
                collectDeviceData();
                break;
            case 2: // device and location
                collectBasicDeviceData();
                collectDeviceData();
                collectDeviceLocationAndNetworkData();
                break;
        }
    }

    /**
     * This callback method is invoked to inform that the root detection has been completed.
     *
     * @param result results of root detection.
     *               result[0] = Native root detection
     *               result[1] = Mobile SDK's root detection
     */
    @Override
    public void onRootDetect(Boolean[] result) {
        // mDeviceInfo is null after releaseDeviceData. A root result that arrives after release is
        // dropped.
        if (null != mDeviceInfo) {
            mDeviceInfo.setRootDetectResult(result);
        }
    }

    /**
     * Returns the collected device data.
     *
     * @return DeviceInfo object
     */
    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * Returns a JSON string of the assessment data.
     *
     * @param pretty        flag passed on to the JSON serialization
     * @param riskAssessDef Hashmap of risk assessment items that need to be collected over and above the SDK collected items
     * @return String - risk assessment data as JSON string
     */
    public String collectInfo(boolean pretty, HashMap<String, Object> riskAssessDef) throws BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, JSONException, NoSuchPaddingException, InvalidKeyException, IllegalStateException {
        // Null only after releaseDeviceData, so a released collector cannot be reused.
        if (mDeviceInfo == null) {
            throw new IllegalStateException("Mobile SDK was not initialized");
        }
        return mDeviceInfo.toJSONString(pretty, riskAssessDef);
    }

    /**
     * Provides the collected payload through the given callback
     *
     * @param pretty        flag passed on to the payload creation
     * @param riskAssessDef Map of risk assessment items that need to be collected over and above the SDK collected items
     * @param callback      CollectionModuleCallback
     */
    public void collectInfo(boolean pretty, HashMap<String, Object> riskAssessDef, CollectionModuleCallback callback) throws IllegalStateException {
        if (mDeviceInfo == null) {
            throw new IllegalStateException("Mobile SDK was not initialized");
        }
        // The payload is delivered through the callback, not returned.
        this.mDeviceInfo.getPayload(pretty, riskAssessDef, callback);
    }

    /**
     * Root detection and the advertising ID are started first because they may finish in the
     * background. The remaining fields are filled synchronously.
     */
    private void collectBasicDeviceData() {
        isRootedDevice();//collect isRootedDevice (rooted Device)
        getAdvertisingId();//collect Advertising Id
        mEmulatorDetection = new EmulatorDetection(mContext);
        mDeviceInfo.collectionTimeStamp = new Date();//collect Collection_TimeStamp (time stamp)
        mDeviceInfo.mTimeZone = getTimeZone();//collect timezone (time zone)
        mDeviceInfo.mHardwareId = getDeviceId();//collect Hardware_Id (device id)
        mDeviceInfo.mSim_Id = getSubscriberId();// collect simId
        mDeviceInfo.mPhoneNumber = getPhoneNumber();// collect phone number
        mDeviceInfo.mRSA_ApplicationKey = getRsaApplicationKey();//collect RSA_ApplicationKey (application sdkAccessKey)
        mDeviceInfo.mEmulator = isEmulator();//collect isEmulator (whether device is emulator or not)
    }

    private void collectDeviceData() {
        mDeviceInfo.mDeviceModel = getDeviceModel();//collect deviceModel (device model string)
        mDeviceInfo.mDeviceMultitaskingSupported = isMultitaskingSupported();//collect is the device supports multitasking (flag)
        mDeviceInfo.mDeviceName = getDeviceName();//collect deviceName (device name). It could be the name the user specified in the device name settings or the default one from the device model.
        mDeviceInfo.mDeviceSystemName = getDeviceSystemName();//collect deviceSystemName (system: e.g. Android)
        mDeviceInfo.mDeviceSystemVersion = getDeviceSystemVersion();//collect deviceSystemVersion (API level: e.g. 19)
        mDeviceInfo.mScreenSize = mScreenSize;//collect hueId (screen size: e.g. 540 or 720)
        mDeviceInfo.mLanguage = getLanguage();//collect language
        mDeviceInfo.mWiFiMACAddress = getWiFiMacAddress();//collect WiFi_MAC_Address ( Advice: you need to have android.permission.ACCESS_WIFI_STATE permission in your manifest file if you want to get the WiFi MAC address)
        mDeviceInfo.mOS_ID = getOsId();//collect OS_ID
    }

    private void collectDeviceLocationAndNetworkData() {

        // Created on first use and reused. It is released and cleared in releaseDeviceData.
        if (mLocationRetriever == null) {
            mLocationRetriever = new LocationRetriever();
        }

        // The listener does nothing. The retriever writes its results directly into mGeoLocation,
        // possibly after this method returns.
        mLocationRetriever.queryLocation(mContext, mLocationTimeout, mLocationSilentPeriod, mLocationBestAgeMinutes, mLocationMaxAgeDays, mLocationMaxAccuracy,
                mDeviceInfo.mGeoLocation, new LocationRetriever.OnLocationDataChangedListener() {
                    @Override
                    public void onLocationDataChanged() {
                    }
                });//collect device location
        // The return value is ignored. The call fills mWfNetworksData in place.
        getWiFiNetworksData(mDeviceInfo.mWfNetworksData);//collect collectWiFiNetworksData
        mDeviceInfo.mMCC = getMCC();//collect mobileCountryCode or MCC
        mDeviceInfo.mMNC = getMNC();//collect mobileNetworkCode or MNC
        mDeviceInfo.mCellTowerId = getCellTowerId();//collect cellTowerID or CTID
        mDeviceInfo.mLocationAreaCode = getLocationAreaCode();//collect locationAreaCode or LAC
    }


    /**
     * Frees the SafetyNet checker and the location retriever, then resets and drops the collected
     * data. Afterwards both collectInfo overloads throw IllegalStateException. A second call does
     * nothing more, because each step checks for null first.
     */
    public void releaseDeviceData() {
        if (mRootedDeviceCheckerSafetyNet != null) {
            mRootedDeviceCheckerSafetyNet.releaseResources();
            mRootedDeviceCheckerSafetyNet = null;
        }

        mEmulatorDetection = null;

        if (mLocationRetriever != null) {
            mLocationRetriever.release();
            mLocationRetriever = null;
        }

        if (mDeviceInfo != null) {
            mDeviceInfo.resetData();
            mDeviceInfo = null;
        }
    }

    private void getAdvertisingId() {
        // The task keeps only weak references, and the ID arrives later.
        AdvertisementTask advertisementTask = new AdvertisementTask(mContext, mDeviceInfo);
        advertisementTask.execute();
    }

    /**
     * The RootDetect check always runs. SafetyNet is used only when the flag is set and Play
     * services reports SUCCESS.
     */
    private void isRootedDevice() {

        mRootDetect.getIsDeviceRooted();
        try {
            if (mUseSafetyNet && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS) {
                mRootedDeviceCheckerSafetyNet = RootedDeviceCheckerSafetyNet.getInstance(mContext, mSafetyNetApiKey, mDeviceInfo);
                mRootedDeviceCheckerSafetyNet.callSafetyNetApi();
            } else {
                Log.d(TAG, "Either UseSafetynet flag is not enabled/Play service is not available" + "while detecting root.");

            }
        } catch (Throwable t) {
            Log.d(TAG, "Missing required SafetyNet dependency");
        }
    }

    /**
     * Returns the default zone's offset from GMT in hours at the current instant, so daylight
     * saving time is included. For example, 19800000 ms / 3600000 gives "5.5", and -18000000 ms
     * gives "-5.0".
     */
    private String getTimeZone() {
        Calendar mCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        TimeZone mTZ = TimeZone.getDefault();
        int mOffSet = mTZ.getOffset(mCal.getTime().getTime());

        return String.valueOf(mOffSet / (60. * 60 * 1000)); //convert miliseconds to hours
    }

    /**
     * From Q on, the value stored in SdkPreferences is used. Before Q, READ_PHONE_STATE is
     * required: from O the IMEI is tried first with the MEID as fallback, and earlier versions use
     * getDeviceId. A denied permission, a SecurityException or a missing telephony manager yields
     * RESULT_NO_PERMISSIONS.
     */
    @SuppressLint("HardwareIds")
    private String getDeviceId() {
        String deviceId = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                deviceId = SdkPreferences.getHardwareId(mContext);
            } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = mTelephonyManager.getImei();
                    if (deviceId == null) {
                        deviceId = mTelephonyManager.getMeid();
                    }
                } else
                    deviceId = mTelephonyManager.getDeviceId();
            } else {
                deviceId = MobileAPI.RESULT_NO_PERMISSIONS;
            }
        } catch (SecurityException | NullPointerException e) {
            Log.e(TAG, e.toString());
            deviceId = MobileAPI.RESULT_NO_PERMISSIONS;
        }

        return deviceId;
    }

    @SuppressLint("HardwareIds")
    private String getSubscriberId() {
        String subId = null;
        try {
            // May be null, for example when no SIM is present.
            subId = mTelephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            Log.e(TAG, e.toString());
            subId = MobileAPI.RESULT_NO_PERMISSIONS;
        }
        return subId;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String getPhoneNumber() {
        String phone = null;
        try {
            phone = mTelephonyManager.getLine1Number();
        } catch (SecurityException e) {
            Log.e(TAG, e.toString());
            return MobileAPI.RESULT_NO_PERMISSIONS;
        }

        // With hashing on, a non-empty number becomes 64 uppercase hex characters of its SHA-256
        // hash.
        if ((phone != null) && !phone.equals("") && mHashPhoneNumber) {

            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] hash = digest.digest(phone.getBytes(StandardCharsets.UTF_8));
                phone = bytesToHex(hash);
            } catch (NoSuchAlgorithmException ex) {
                // If hashing fails, null is returned, so the raw number is never returned while
                // hashing is requested.
                phone = null;
                Log.e(TAG, "Unable to hash the phone number");
            }
        }
        return phone;
    }

    private String getRsaApplicationKey() {
        return SdkPreferences.getApplicationKey(mContext);
    }

    private int isEmulator() {
        return mEmulatorDetection.isEmulator();
    }

    /**
     * Two uppercase hex characters per byte, for example {0x0A, 0xFF} gives "0AFF". The & 0xFF
     * keeps bytes at or above 0x80 from turning negative before they are used as an index.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();


    /**
     * Gets the model identifier of the current device.
     */
    public String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Returns the Bluetooth adapter name, or the build device name when it differs from the model.
     */
    public String getDeviceName() {
        // The Bluetooth adapter name wins when it is non-empty. Otherwise Build.DEVICE is used,
        // but only if it differs from the model. If neither applies, the result is null.
        String productModel = null;
        try {
            BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();

            if (myDevice != null) {
                productModel = myDevice.getName();
                if (!TextUtils.isEmpty(productModel)) {
                    return productModel;
                }
            }
        } catch (SecurityException e) {
            // Bluetooth name not accessible, fall back to the build device name
        }
        if (!Build.DEVICE.equals(getDeviceModel())) {
            return Build.DEVICE;
        }
        return null;
    }

    /**
     * For example : Android
     */
    public String getDeviceSystemName() {
        return "Android";
    }

    /**
     * API level as a decimal string, for example "29".
     */
    public String getDeviceSystemVersion() {
        int version;
        version = Build.VERSION.SDK_INT;
        return (version + "");
    }

    /**
     * It is a multitasking device.
     */
    public boolean isMultitaskingSupported() {
        return true;
    }

    /**
     * For example : en es de fr...
     */
    public String getLanguage() {
        // Legacy ISO 639 codes that Locale may report are mapped to their current codes, so one
        // language always gives one value.
        String userLanguage = null;
        try {
            String language = Locale.getDefault().getLanguage().toLowerCase();
            if (language.equals("iw"))
                language = "he";                  // correct deprecated "Hebrew"
            else if (language.equals("in"))
                language = "id";                  // correct deprecated "Indonesian"
            else if (language.equals("ji"))
                language = "yi";                  // correct deprecated "Yiddish"

            userLanguage = language;
        } catch (SecurityException e) {
            Log.e(TAG, e.toString());
            userLanguage = MobileAPI.RESULT_NO_PERMISSIONS;
        }
        return userLanguage;
    }

    /**
     * Returns the Wi-Fi MAC address of the device.
     */
    public String getWiFiMacAddress() {
        // Returns null when no address is found, "" when wlan0 has no hardware address, and
        // RESULT_NO_PERMISSIONS on any caught exception.
        String macAddress = null;
        try {
            WifiManager wmanager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wmanager.getConnectionInfo();
            macAddress = info.getMacAddress();

            // When WifiInfo returns null or this fixed placeholder address, the hardware address
            // of the network interface is read instead.
            if ((macAddress == null) || (macAddress.equals("02:00:00:00:00:00"))) {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                if (interfaces != null) {
                    for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                        // Only the interface named wlan0 is used, compared without regard to case.
                        // The first match always returns.
                        if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;
                        byte[] macAddressBytes = networkInterface.getHardwareAddress();
                        if (macAddressBytes == null) {
                            return "";
                        }
                        StringBuilder redStr = new StringBuilder();
                        for (byte b : macAddressBytes) {
                            // Each byte is written in lowercase hex followed by a colon. For
                            // example, {0xAB, 0xCD} builds "ab:cd:".
                            redStr.append(Integer.toHexString(b & 0xFF) + ":");
                        }

                        // Drops the trailing colon, so the example gives "ab:cd". An empty address
                        // gives "".
                        if (redStr.length() > 0) {
                            redStr.deleteCharAt(redStr.length() - 1);
                        }
                        return redStr.toString();
                    }
                }
            }
        } catch (SocketException | SecurityException | NullPointerException e) {
            Log.e(TAG, e.toString());
            macAddress = MobileAPI.RESULT_NO_PERMISSIONS;
        }

        return macAddress;
    }

    /**
     * Returns the Android ID of the device.
     */
    @SuppressLint("HardwareIds")
    public String getOsId() {
        // Settings.Secure.ANDROID_ID.
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    //collect Wi-Fi Networks Data

    public String getWiFiNetworksData(DeviceInfo.WiFiNetworksData wiFiNetworkdata) {
        // Fills the given object from the current connection and returns its string form. On a
        // SecurityException the object is marked as lacking permission and cleared, and the method
        // returns null.
        try {
            WifiManager wifi = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifi.getConnectionInfo();
            if (wifiInfo != null && wiFiNetworkdata != null) {
                wiFiNetworkdata.set(wifiInfo);
            }
            return wiFiNetworkdata.toString();
        } catch (SecurityException e) {
            if (wiFiNetworkdata != null) {
                wiFiNetworkdata.setNoPermission();
                wiFiNetworkdata.resetWifiNetworkData();
            }
            Log.e(TAG, e.toString());
        }
        return null;
    }

    public String getMCC() {
        String mcc = null;
        try {
            String networkOperator = mTelephonyManager.getNetworkOperator();
            // The operator string is the MCC (3 digits) followed by the MNC. For example, "310260"
            // gives MCC "310".
            if (networkOperator != null && networkOperator.length() >= 3) {
                mcc = networkOperator.substring(0, 3);
            } else {
                // A configuration value of 0 means undefined and leaves the result null.
                int mobileCountryCode = mContext.getResources().getConfiguration().mcc;
                if (mobileCountryCode != 0) {
                    mcc = Integer.toString(mobileCountryCode);
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, e.toString());
            mcc = MobileAPI.RESULT_NO_PERMISSIONS;
        }
        return mcc;
    }

    public String getMNC() {
        String mnc = null;
        try {
            String networkOperator = mTelephonyManager.getNetworkOperator();
            if (networkOperator != null && networkOperator.length() >= 3) {
                // Takes everything after the MCC. For example, "310260" gives "260", and a string
                // of exactly 3 characters gives "".
                mnc = networkOperator.substring(3);
            } else {
                int mobileNetworkCode = mContext.getResources().getConfiguration().mnc;
                // A configuration value of 0 means undefined and leaves the result null.
                if (mobileNetworkCode != 0) {
                    mnc = Integer.toString(mobileNetworkCode);
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, e.toString());
            mnc = MobileAPI.RESULT_NO_PERMISSIONS;
        }
        return mnc;
    }

    public String getCellTowerId() {
        String cellTowerId = null;
        try {
            // GSM reports the cell ID and CDMA reports the base station ID. Other location types,
            // or a null location, give null.
            CellLocation cellLocation = mTelephonyManager.getCellLocation();
            if (cellLocation instanceof GsmCellLocation) {
                cellTowerId = Integer.toString(((GsmCellLocation) cellLocation).getCid());
            } else if (cellLocation instanceof CdmaCellLocation) {
                cellTowerId = Integer.toString(((CdmaCellLocation) cellLocation).getBaseStationId());
            }
        } catch (SecurityException e) {
            Log.e(TAG, e.toString());
            cellTowerId = MobileAPI.RESULT_NO_PERMISSIONS;
        }
        return cellTowerId;
    }

    public String getLocationAreaCode() {
        String locationAreaCode = null;
        try {
            CellLocation cellLocation = mTelephonyManager.getCellLocation();
            // Only GSM locations carry a LAC, so CDMA and null locations give null.
            if (cellLocation instanceof GsmCellLocation) {
                locationAreaCode = Integer.toString(((GsmCellLocation) cellLocation).getLac());
            }
        } catch (SecurityException e) {
            Log.e(TAG, e.toString());
            locationAreaCode = MobileAPI.RESULT_NO_PERMISSIONS;
        }
        return locationAreaCode;
    }
}
