package app.integrity;

import java.util.Arrays;

/**
 * A digest used as a map key: two keys are equal when their bytes are.
 */
public final class DigestKey {

    private final byte[] digest;

    public DigestKey(byte[] digest) {
        this.digest = digest.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DigestKey && Arrays.equals(digest, ((DigestKey) other).digest);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(digest);
    }
}
