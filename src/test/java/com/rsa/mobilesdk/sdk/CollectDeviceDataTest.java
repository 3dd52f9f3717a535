package com.rsa.mobilesdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device-data collector gathers the readings into its payload, encrypted for the server when asked. */
@RunWith(RobolectricTestRunner.class)
public class CollectDeviceDataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceAndNetworkDataGoIntoThePayload() throws Exception {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("21407");
        CollectDeviceData collector = new CollectDeviceData.BasicDeviceBuilder().setConfiguration(2).setScreenSize("1080")
                .build(context, false);
        HashMap<String, Object> risk = new HashMap<>();
        risk.put("Channel", "app");

        JSONObject payload = new JSONObject(collector.collectInfo(false, risk));

        assertEquals("app", payload.getString("Channel"));
        assertEquals("214", payload.getString("MCC"));
        assertEquals("07", payload.getString("MNC"));
        assertEquals("1080", payload.getString("ScreenSize"));
        assertEquals(SdkPreferences.getHardwareId(context), payload.getString("HardwareID"));
        assertFalse(payload.getBoolean("Compromised"));

        collector.releaseDeviceData();
        assertThrows(IllegalStateException.class, () -> collector.collectInfo(false, risk));
    }

    @Test
    public void encryptedPayloadOpensWithTheServersPrivateKey() throws Exception {
        KeyPair server = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        CollectDeviceData collector = new CollectDeviceData.BasicDeviceBuilder().setConfiguration(1)
                .setEnablePayloadEncryption(true)
                .setPublicKey(Base64.encodeToString(server.getPublic().getEncoded(), Base64.NO_WRAP))
                .setPublicKeyTransformation("RSA/ECB/PKCS1Padding").setSecretKeyTransformation("AES/CBC/PKCS5Padding")
                .build(context, false);

        JSONObject sealed = new JSONObject(collector.collectInfo(false, new HashMap<>()));

        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, server.getPrivate());
        byte[] key = rsa.doFinal(Base64.decode(sealed.getString("key"), Base64.NO_WRAP));
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Base64.decode(sealed.getString("iv"), Base64.NO_WRAP)));
        JSONObject payload = new JSONObject(new String(aes.doFinal(Base64.decode(sealed.getString("data"), Base64.NO_WRAP)), StandardCharsets.UTF_8));
        assertEquals(1, payload.getInt("Configuration"));
    }
}
