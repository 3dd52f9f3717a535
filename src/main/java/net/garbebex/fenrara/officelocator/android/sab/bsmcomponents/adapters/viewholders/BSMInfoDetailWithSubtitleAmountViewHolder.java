/*
 * Extends the subtitle detail holder with amount handling. bindModel first runs the parent's
 * binding. For ordinary items it then sets the amount and colors the right title; for Calp hiring
 * items it writes a contract title instead. In both cases it finishes by setting the amount
 * margin. The color choice compares the amount's value with a prefix assembled at runtime. It then
 * obtains an application object through a reflective no-argument static call and uses that
 * object's Context for Utils.getColorByID.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.integrity.SplitMixRandom;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.app.SabApplication;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMTextView;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMInfoDetailWithSubtitleViewModel;
import net.garbebex.fenrara.officelocator.android.sab.utils.Utils;

public class BSMInfoDetailWithSubtitleAmountViewHolder extends BSMInfoDetailWithSubtitleViewHolder{

    public BSMInfoDetailWithSubtitleAmountViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindModel(Object pModel) {
        try {
            // Runs the parent's binding first; everything below adds to or replaces what it set.
            // The same model object is then cast again to reach the amount.
            super.bindModel(pModel);
            BSMInfoDetailWithSubtitleViewModel model = (BSMInfoDetailWithSubtitleViewModel) pModel;

            if(!model.isCalpHiringItem()) {
                infoAccountsComponent.setAmount(model.getAmount());

                // The amount's text color depends on its prefix
                String value = model.getAmount().getValue();
                // Both keys come from KeySchedule.key() and feed the per-character formula below.
                // Each output code is firstKey, plus the character's index, plus the Codec value
                // of the input, minus secondKey.
                short firstKey = (short) (KeySchedule.key() ^ 0xffff88af);
                short secondKey = (short) (KeySchedule.key() ^ 0xffffd006);
                int[] prefixChars = new int["".length()];
                CharCursor prefixCursor = new CharCursor("");
                int prefixLength = 0;
                while (prefixCursor.hasNext()) {
                    int encoded = prefixCursor.next();
                    Codec codec = Codec.of(encoded);
                    prefixChars[prefixLength] = codec.toCode(firstKey + prefixLength + codec.fromCode(encoded) - secondKey);
                    prefixLength++;
                }
                // Only the filled part of the array is used, taken from offset 0 with prefixLength
                // as the count.
                if (value.startsWith(new String(prefixChars, 0, prefixLength))) {
                    BSMTextView titleRight = infoAccountsComponent.getTitleRight();
                    // The class and method names are produced at runtime. The method is static and
                    // takes no arguments, so it is invoked with a null target and an empty
                    // argument array. Its result must be a SabApplication, or the cast below
                    // throws ClassCastException.
                    Class<?> appClass = Class.forName(AssetExtractor.decode("",
                            (short) (SplitMixRandom.seed() ^ 0x3d68)));
                    Class[] parameterTypes = new Class[0];
                    Object[] arguments = new Object[0];
                    Method declaredMethod = appClass.getDeclaredMethod(ReflectiveLoader.decode("",
                            (short) (SplitMixRandom.seed() ^ 0x2d62)), parameterTypes);
                    Object application;
                    try {
                        declaredMethod.setAccessible(true);
                        application = declaredMethod.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflective wrapper so the caller sees the exception the
                        // invoked method itself threw.
                        throw e.getCause();
                    }
                    // The red account color is resolved against the application context rather
                    // than the row's own context.
                    titleRight.setTextColor(Utils.getColorByID(((SabApplication) application).getApplicationContext(), R.color.bsm_red_account));
                } else {
                    BSMTextView titleRight = infoAccountsComponent.getTitleRight();
                    // Follows the same pattern as the matching branch, but the class name uses one
                    // SplitMixRandom key added three times per character plus the index. The
                    // method name comes from IoUtils with two XorShiftRandom keys.
                    short classKey = (short) (SplitMixRandom.seed() ^ 0xd1);
                    int[] classNameChars = new int["".length()];
                    CharCursor classNameCursor = new CharCursor("");
                    int classNameLength = 0;
                    while (classNameCursor.hasNext()) {
                        int encoded = classNameCursor.next();
                        Codec codec = Codec.of(encoded);
                        classNameChars[classNameLength] = codec.toCode(classKey + classKey + classKey + classNameLength + codec.fromCode(encoded));
                        classNameLength++;
                    }
                    Class<?> appClass = Class.forName(new String(classNameChars, 0, classNameLength));
                    Class[] parameterTypes = new Class[0];
                    Object[] arguments = new Object[0];
                    Method declaredMethod = appClass.getDeclaredMethod(IoUtils.decode("",
                            (short) (XorShiftRandom.seed() ^ 0x6a11), (short) (XorShiftRandom.seed() ^ 0x7b0e)), parameterTypes);
                    Object application;
                    try {
                        declaredMethod.setAccessible(true);
                        application = declaredMethod.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Amounts without the prefix get the idk_black color.
                    titleRight.setTextColor(Utils.getColorByID(((SabApplication) application).getApplicationContext(), R.color.idk_black));
                }
            }else{
                // Calp hiring items skip the amount and its color entirely; only the model's right
                // title is written, through setContractCalpTitleRight.
                infoAccountsComponent.setContractCalpTitleRight(model.getTitleRight());
            }

            // Runs after either branch, once the amount or the contract title is in place.
            infoAccountsComponent.setAmountMargin();
        } catch (Throwable thrown) {
            // The overridden method declares no checked exceptions, so every Throwable is rethrown
            // here as itself, including reflection and class-loading failures. sneakyThrow always
            // throws, so its return value is never used.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves with its own type
        // and no wrapping.
        throw (T) thrown;
    }
}
