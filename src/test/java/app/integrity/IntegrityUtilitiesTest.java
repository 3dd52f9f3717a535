package app.integrity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The integrity helpers' logger and path lists; the log tag and separators are hidden strings, so they come out empty. */
@RunWith(RobolectricTestRunner.class)
public class IntegrityUtilitiesTest {

    @Test
    public void eachLevelLogsTheMessageAfterTheInstanceTag() {
        ShadowLog.clear();
        TagLogger logger = new TagLogger("Checks");
        logger.logError("failed");
        logger.logInfo("started");
        logger.logWarning("late");
        logger.logElapsed();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertEquals(4, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("Checksfailed", logs.get(0).msg);
        assertEquals(Log.INFO, logs.get(1).type);
        assertEquals("Checksstarted", logs.get(1).msg);
        assertEquals(Log.WARN, logs.get(2).type);
        assertEquals("Checkslate", logs.get(2).msg);
        assertEquals(Log.DEBUG, logs.get(3).type);
        assertEquals("Checks", logs.get(3).msg.replaceAll("\\d+$", ""));
    }

    @Test
    public void aPathListIsEnumeratedEntryByEntry() {
        TokenEnumerator entries = new TokenEnumerator("/system/lib" + File.pathSeparator + "/vendor/lib");
        List<String> read = new ArrayList<>();
        while (entries.hasMoreElements()) {
            read.add(entries.nextElement());
        }
        assertEquals(List.of("/system/lib", "/vendor/lib"), read);
    }

    @Test
    public void closingADecryptedAssetClosesTheFileItWraps() throws Exception {
        File file = File.createTempFile("asset", ".bin");
        file.deleteOnExit();
        AtomicBoolean closed = new AtomicBoolean();
        ParcelFileDescriptor fd = new ParcelFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
            @Override
            public void close() {
                closed.set(true);
            }
        };
        new DecryptedAssetDescriptor(new AssetFileDescriptor(fd, 0, file.length())).close();
        assertTrue(closed.get());
    }
}
