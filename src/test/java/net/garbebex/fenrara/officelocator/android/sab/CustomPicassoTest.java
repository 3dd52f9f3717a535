package net.garbebex.fenrara.officelocator.android.sab;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomPicassoTest {

    @Test
    public void buildsOnePicassoOverTheDiskCachingDownloader() {
        Context context = RuntimeEnvironment.getApplication();
        CustomPicasso custom = new CustomPicasso(context);
        Picasso picasso = custom.getInstance(context);
        assertNotNull(picasso);
        assertSame(picasso, custom.getInstance(context));
    }
}
