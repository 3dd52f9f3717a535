package app.integrity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class DecryptingInputStreamTest {

    @Test
    public void decryptsWhileReadingAndReportsWhatTheWrappedStreamHolds() throws Exception {
        SecretKeySpec key = new SecretKeySpec(new byte[16], "AES");
        Cipher encrypt = Cipher.getInstance("AES/ECB/PKCS5Padding");
        encrypt.init(Cipher.ENCRYPT_MODE, key);
        byte[] plain = "sixteen bytes ok and more".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = encrypt.doFinal(plain);

        Cipher decrypt = Cipher.getInstance("AES/ECB/PKCS5Padding");
        decrypt.init(Cipher.DECRYPT_MODE, key);
        DecryptingInputStream in = new DecryptingInputStream(new ByteArrayInputStream(sealed), decrypt);
        assertEquals(sealed.length, in.available());
        assertArrayEquals(plain, in.readAllBytes());
        assertEquals(0, in.available());
    }
}
