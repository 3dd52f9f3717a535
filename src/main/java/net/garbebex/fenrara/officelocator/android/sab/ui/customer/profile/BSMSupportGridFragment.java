/*
 * Base fragment for support grid screens. Its constructor decodes a log message for each instance.
 * getImageLoader takes the image loader from a host activity that implements ImageLoaderProvider,
 * and otherwise throws an exception naming that activity. Subclasses supply the grid's items
 * through createSettingsItems.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.profile;

import android.app.Activity;

import com.nornedor.api.ui.ImageLoader;

import java.util.ArrayList;

import app.integrity.Codec;
import app.integrity.CharCursor;
import decoder.MaskSeed;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMItem;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.ImageLoaderProvider;

public abstract class BSMSupportGridFragment extends BaseFragment {
    /**
     * This field is decoded in the constructor rather than statically, so every fragment instance
     * repeats the decoding.
     */
    private final String LOG_MESSAGE;
    
    public BSMSupportGridFragment() {
        // Decodes the log message character by character
        short key = (short) (MaskSeed.current() ^ 0xfffffe31);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.of(codePoint);
            // The key counts twice and the position once, and the sum is subtracted: with key 3 at
            // index 1, the value is lowered by 7.
            chars[length] = codec.encode(codec.decode(codePoint) - (key + key + length));
            length++;
        }
        LOG_MESSAGE = new String(chars, 0, length);
    }

    /**
     * Retrieves the ImageLoader instance. If the activity implements ImageLoaderProvider, it
     * retrieves the ImageLoader instance from the activity, and if not, it throws a
     * RuntimeException.
     *
     * @param activity the activity that provides the ImageLoader
     * @return the ImageLoader instance
     */
    public ImageLoader getImageLoader(Activity activity) {
        if (activity instanceof ImageLoaderProvider) {
            return ((ImageLoaderProvider) activity).getImageLoaderInstance();
        } else {
            // The message begins with the activity's local class name so the failing host can be
            // identified. A null activity fails the instanceof test and ends here, where the call
            // throws NullPointerException.
            StringBuilder builder = new StringBuilder().append(activity.getLocalClassName());
            short key = (short) (MaskSeed.current() ^ 0xffff80e5);
            short key1 = (short) (MaskSeed.current() ^ 0xffff860e);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Codec codec = Codec.of(codePoint);
                // Both keys and the position are added to each decoded value before it is
                // re-encoded.
                chars[length] = codec.encode(key + length + codec.decode(codePoint) + key1);
                length++;
            }
            String message = builder.append(new String(chars, 0, length)).toString();
            // RuntimeException is unchecked, so callers of getImageLoader need not declare or
            // catch it.
            throw new RuntimeException(message);
        }
    }

    /**
     * Each subclass builds its own list of BSMItem entries; nothing in this class calls this
     * method.
     */
    public abstract ArrayList<BSMItem> createSettingsItems();
}
