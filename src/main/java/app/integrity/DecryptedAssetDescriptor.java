/*
 * Wraps an asset descriptor so its bytes can be decrypted once into a temp file in the cache
 * directory and then served from there. Before decryptToTempFile runs, the offset, length and
 * parcel-descriptor getters defer to the wrapped asset. Afterwards they describe the temp file:
 * offset 0, its byte count, and a fresh read-only descriptor. getFileDescriptor returns the temp
 * file's open stream descriptor. close releases that stream and deletes the file before closing
 * the original. createOutputStream and writeToParcel always end by throwing.
 */
package app.integrity;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DecryptedAssetDescriptor extends AssetFileDescriptor {

    private String tempFilePath;
    private long cachedLength;
    private FileInputStream tempInputStream;
    private FileDescriptor fileDescriptor;

    private boolean useOriginal = true;


    /**
     * Takes the original's parcel descriptor, start offset and length, so until decryption this
     * object reads exactly the same region.
     */
    public DecryptedAssetDescriptor(AssetFileDescriptor original) {
        super(original.getParcelFileDescriptor(), original.getStartOffset(), original.getLength());
    }

    /**
     * Copies the decrypted original region into a new temp file and reopens it for reading. Any
     * failure, including reflection errors, is rethrown as an IOException carrying only the
     * cause's message.
     */
    public void decryptToTempFile(byte[] key, byte[] iv) throws IOException {
        InputStream input = null;
        FileOutputStream output = null;

        // This string becomes the temp-file prefix; File.createTempFile throws
        // IllegalArgumentException for a prefix under three characters, and the catch below
        // rewraps that as an IOException.
        String prefix = PayloadLoader.decodeLabel("", (short) (XorShiftRandom.nextInt() ^ 26886));
        short classKey = (short) (SplitMixRandom.nextCachedInt() ^ 29316);
        short classMask = (short) (SplitMixRandom.nextCachedInt() ^ 7189);
        int[] classChars = new int["".length()];
        CharCursor classCursor = new CharCursor("");
        int classLength = 0;
        // Each character is mapped with its own codec: toCode, plus KeyMath.offset of the key and
        // index, merged with the mask, then back through the same codec's toChar.
        while (classCursor.hasMore()) {
            int ch = classCursor.nextChar();
            Codec codec = Codec.forCode(ch);
            int code = codec.toCode(ch);
            classChars[classLength] = codec.toChar(AssetExtractor.merge(KeyMath.offset(classKey, classLength) + code, classMask));
            classLength++;
        }
        String className = new String(classChars, 0, classLength);

        try {
            // The cache directory comes from a Context returned by a static no-argument method looked up by name
            Class<?> contextClass = Class.forName(className);
            String methodName = ZipPatcher.decodeText("", (short) KeyMath.combine(RandomMixer.nextMixed(), -9151));
            // getDeclaredMethod finds only methods declared on that class itself, and invoking
            // with a null receiver works only if the method is static.
            Method contextGetter = contextClass.getDeclaredMethod(methodName, new Class[0]);
            Object context;
            try {
                contextGetter.setAccessible(true);
                context = contextGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw (Exception) cause;
            }
            File temp = File.createTempFile(prefix, null, ((Context) context).getCacheDir());
            temp.deleteOnExit();
            tempFilePath = temp.getAbsolutePath();
            output = new FileOutputStream(temp);
            // super.createInputStream reads the wrapped asset's region directly rather than going
            // through this class's overridden stream logic.
            InputStream raw = super.createInputStream();
            input = AssetExtractor.decryptStream(raw, key, iv);
            byte[] buffer = new byte[8192];
            int read;
            // The copy loop ends when read returns -1 at end of stream.
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
            cachedLength = temp.length();
            raw.close();
            output.close();
            output = null;
            input.close();
            input = null;

            // The reopened stream's descriptor backs getFileDescriptor, while getStartOffset 0 and
            // getLength cachedLength frame the whole file.
            tempInputStream = new FileInputStream(new File(tempFilePath));
            fileDescriptor = tempInputStream.getFD();
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }
            // The flag clears in finally, so after a failed attempt the getters also switch to
            // temp-file state, where tempFilePath, cachedLength and fileDescriptor may still hold
            // their defaults.
            useOriginal = false;
        }
    }

    @Override
    public ParcelFileDescriptor getParcelFileDescriptor() {
        // After the switch, each call opens a new read-only descriptor. It returns null if the
        // file is gone or opening throws, including when tempFilePath is null.
        if (useOriginal) {
            return super.getParcelFileDescriptor();
        } else {
            // Open temp file for reading
            ParcelFileDescriptor fd = null;
            try {
                File tempFile = new File(tempFilePath);
                if (tempFile.exists()) {
                    fd = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY);
                }
            } catch (Exception e) {
            }
            return fd;
        }
    }

    @Override
    public FileInputStream createInputStream() throws IOException {
        // A negative length streams the whole parcel descriptor. Otherwise
        // AssetFileDescriptor.AutoCloseInputStream limits reading to getStartOffset and getLength,
        // which cover the full temp file once decrypted.
        if (getLength() < 0) {
            return new ParcelFileDescriptor.AutoCloseInputStream(getParcelFileDescriptor());
        }
        return new AutoCloseInputStream(this);
    }
    @Override
    public FileOutputStream createOutputStream() throws IOException {
        // The parent call runs first. Whatever it does, this method then builds a message and
        // throws an IOException.
        super.createOutputStream();
        short messageKey = (short) KeyMath.combine(SplitMixRandom.nextCachedInt(), 8060);
        short messageMask = (short) ReflectiveLoader.rotate(SplitMixRandom.nextCachedInt(), 23084);
        int[] messageChars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int messageLength = 0;
        // Each code is reduced by the key plus the character index and then by the mask before
        // mapping back through its codec.
        while (cursor.hasMore()) {
            int ch = cursor.nextChar();
            Codec codec = Codec.forCode(ch);
            messageChars[messageLength] = codec.toChar(codec.toCode(ch) - (messageKey + messageLength) - messageMask);
            messageLength = ReflectiveLoader.add(messageLength, 1);
        }
        throw new IOException(new String(messageChars, 0, messageLength));
    }

    @Override
    public void close() throws IOException {
        // Only set once decryption opened the temp stream; the file is deleted here as well as by
        // deleteOnExit.
        if (tempInputStream != null) {
            tempInputStream.close();
            new File(tempFilePath).delete();
        }
        super.close();
    }

    @Override
    public FileDescriptor getFileDescriptor() {
        // Null until decryptToTempFile opens the temp stream; unlike the other getters it never
        // falls back to the wrapped asset.
        return fileDescriptor;
    }

    @Override
    public long getStartOffset() {
        if (useOriginal) {
            return super.getStartOffset();
        }
        return 0;
    }

    @Override
    public long getDeclaredLength() {
        long declared = super.getDeclaredLength();
        // UNKNOWN_LENGTH passes through unchanged. Otherwise getLength is used, so after
        // decryption the declared length equals the temp file's size.
        if (declared == UNKNOWN_LENGTH) return declared;
        return getLength();
    }

    @Override
    public long getLength() {
        if (useOriginal) {
            return super.getLength();
        }
        return cachedLength;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent writes first, then a RuntimeException is always thrown, so no caller gets a
        // normal return.
        super.writeToParcel(out, flags);
        short messageKey = (short) (SplitMixRandom.nextCachedInt() ^ 32365);
        short messageMask = (short) ZipPatcher.mix(SplitMixRandom.nextCachedInt(), 31549);
        int[] messageChars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int messageLength = 0;
        while (cursor.hasMore()) {
            int ch = cursor.nextChar();
            Codec codec = Codec.forCode(ch);
            messageChars[messageLength] = codec.toChar(AssetExtractor.merge(messageKey + messageLength, codec.toCode(ch)) - messageMask);
            messageLength++;
        }
        throw new RuntimeException(new String(messageChars, 0, messageLength));
    }
}
