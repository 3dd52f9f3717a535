package app.integrity;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class DecryptingInputStream extends CipherInputStream {

    public DecryptingInputStream(InputStream in, Cipher c) {
        super(in, c);
    }

    @Override
    public int available() throws IOException {
        // Reports what the wrapped stream still holds, not the decrypted buffer
        return in.available();
    }
}
