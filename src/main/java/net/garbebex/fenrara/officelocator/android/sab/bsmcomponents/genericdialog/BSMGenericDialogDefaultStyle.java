/*
 * Styles the dialog's title TextView with a white text color and a theme-colored background. Each
 * color resource is resolved through the base context of a SabApplication instance, returned by a
 * static no-argument method. That method is found by reflection on a class whose name, like the
 * method name, is decoded at runtime. Any failure, including a stylable view that is not a
 * TextView, is rethrown unchanged and unchecked.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.genericdialog;

import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.RandomMixer;
import app.integrity.SplitMixRandom;
import app.integrity.StringDecoder;
import app.integrity.TextDecoder;
import app.integrity.XorShiftRandom;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.app.SabApplication;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces.BSMOptionsSelectorDataSourceOptionViewStyleConfigurator;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces.BSMOptionsSelectorDataSourceOptionsView;
import net.garbebex.fenrara.officelocator.android.sab.utils.Utils;

public class BSMGenericDialogDefaultStyle implements BSMOptionsSelectorDataSourceOptionViewStyleConfigurator {

    /**
     * Both fields hold resource ids rather than color values; Utils.getColorByID turns them into
     * colors with a context.
     */
    private int textColor = R.color.bsm_white_clr;
    private int backgroundColor = R.color.idk_theme_color;

    @Override
    public void configurate(BSMOptionsSelectorDataSourceOptionsView view) {
        try {
            // The cast relies on the component returning its title TextView from getStylableView.
            TextView stylableView = (TextView) view.getStylableView();

            // Class and method names are decoded at runtime and resolved by reflection.
            short key = (short) (SplitMixRandom.value() ^ 0x7972);
            // The array is sized to the encoded input, and each code point is shifted back through
            // its Codec by twice the key plus its index.
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                Codec codec = Codec.forChar(c);
                codePoints[i] = codec.fromValue(codec.toValue(c) - (key + key + i));
                i++;
            }
            // Only the first i decoded code points form the class name.
            Class<?> ownerClass = Class.forName(new String(codePoints, 0, i));
            Class<?>[] parameterTypes = new Class<?>[0];
            Object[] arguments = new Object[0];
            Method getter = ownerClass.getDeclaredMethod(StringDecoder.decode("",
                    (short) (SplitMixRandom.value() ^ 0x581c), (short) (SplitMixRandom.value() ^ 0x6a7c)), parameterTypes);
            Object application;
            try {
                // setAccessible allows a non-public method, and invoke with a null receiver means
                // the method must be static.
                getter.setAccessible(true);
                application = getter.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                // Unwrapping the cause lets the caller see the method's own exception rather than
                // the reflection wrapper.
                throw e.getCause();
            }

            stylableView.setTextColor(Utils.getColorByID(((SabApplication) application).getBaseContext(), textColor));

            // Same lookup as above, but each code point is shifted by the key once plus its index.
            short secondKey = (short) (XorShiftRandom.value() ^ 0xffffcc9d);
            int[] secondCodePoints = new int["".length()];
            CharCursor secondCursor = new CharCursor("");
            int j = 0;
            while (secondCursor.hasNext()) {
                int c = secondCursor.next();
                Codec codec = Codec.forChar(c);
                secondCodePoints[j] = codec.fromValue(codec.toValue(c) - (secondKey + j));
                j++;
            }
            Class<?> secondOwnerClass = Class.forName(new String(secondCodePoints, 0, j));
            Class<?>[] secondParameterTypes = new Class<?>[0];
            Object[] secondArguments = new Object[0];
            Method secondGetter = secondOwnerClass.getDeclaredMethod(TextDecoder.decode("",
                    (short) (RandomMixer.value() ^ 0xfa0), (short) (RandomMixer.value() ^ 0x300)), secondParameterTypes);
            Object secondApplication;
            try {
                secondGetter.setAccessible(true);
                secondApplication = secondGetter.invoke(null, secondArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            stylableView.setBackgroundColor(Utils.getColorByID(((SabApplication) secondApplication).getBaseContext(), backgroundColor));
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves configurate as it was thrown, without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler infer an unchecked type at the call site, so
        // checked exceptions pass without a throws clause; the RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
