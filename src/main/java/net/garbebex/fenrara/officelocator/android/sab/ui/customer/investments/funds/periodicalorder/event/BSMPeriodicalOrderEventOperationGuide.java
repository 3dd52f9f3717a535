/*
 * Holds eight string constants for the periodical order event operation: step names, request keys,
 * an action, an operation name and a data model. The static initializer fills each constant once,
 * either with an inline loop or with a helper, from encoded text and short keys. Java's
 * definite-assignment rule forces every constant to be assigned exactly once in that block.
 * Because these are not compile-time constants, the first read of any of them runs the whole
 * initializer. If one helper throws, the class fails with ExceptionInInitializerError, and later
 * uses fail with NoClassDefFoundError.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder.event;

import app.integrity.SplitMixRandom;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

public class BSMPeriodicalOrderEventOperationGuide {

  public static final String DATA_MODEL;

  public static final String OPERATION_NAME;

  public static final String OPERATION_ACTION;

  public static final String PARAMS_REQUEST;

  public static final String FUNDS_REQUEST;

  public static final String SUBSCRIPTION_STEP;

  public static final String SUBSCRIPTION_MODAL_STEP;

  public static final String ACTION_KEY;

  // The keys are decoded at class load time.
  static {
    // Each character moves back by stepKey twice plus its index. For example, key 2 at index 1
    // gives a shift of 5.
    short stepKey = (short) (SplitMixRandom.seedValue() ^ 0x3483);
    int[] stepChars = new int["".length()];
    CharCursor stepCursor = new CharCursor("");
    int stepLength = 0;
    while (stepCursor.hasNext()) {
      int codePoint = stepCursor.nextChar();
      Codec codec = Codec.forCodePoint(codePoint);
      stepChars[stepLength] = codec.fromOffset(codec.toOffset(codePoint) - (stepKey + stepKey + stepLength));
      stepLength++;
    }
    SUBSCRIPTION_STEP = new String(stepChars, 0, stepLength);
    // The helpers below each receive the encoded text with one or two keys. Every key is a
    // random-source value XORed with its own constant.
    SUBSCRIPTION_MODAL_STEP = ReflectiveLoader.resolvePair("",
        (short) (SplitMixRandom.seedValue() ^ 0x120a), (short) (SplitMixRandom.seedValue() ^ 0x4117));
    PARAMS_REQUEST = ZipPatcher.unpackSingle("", (short) (SplitMixRandom.seedValue() ^ 0x5dc1));
    OPERATION_NAME = IoUtils.readText("",
        (short) (XorShiftRandom.nextValue() ^ 0x7d74), (short) (XorShiftRandom.nextValue() ^ 0x4ad7));
    OPERATION_ACTION = ZipPatcher.unpack("",
        (short) (KeySchedule.keyValue() ^ 0xffffc2fd), (short) (KeySchedule.keyValue() ^ 0xffff833e));
    // This loop shifts back by fundsKey three times plus the index, the same pattern
    // getServicingFunds uses for its method name.
    short fundsKey = (short) (KeySchedule.keyValue() ^ 0xffffcc2d);
    int[] fundsChars = new int["".length()];
    CharCursor fundsCursor = new CharCursor("");
    int fundsLength = 0;
    while (fundsCursor.hasNext()) {
      int codePoint = fundsCursor.nextChar();
      Codec codec = Codec.forCodePoint(codePoint);
      fundsChars[fundsLength] = codec.fromOffset(codec.toOffset(codePoint) - (fundsKey + fundsKey + fundsKey + fundsLength));
      fundsLength++;
    }
    FUNDS_REQUEST = new String(fundsChars, 0, fundsLength);
    DATA_MODEL = ReflectiveLoader.resolve("",
        (short) (KeySchedule.keyValue() ^ 0xffff8e30));
    ACTION_KEY = AssetExtractor.extract("", (short) (SplitMixRandom.seedValue() ^ 0x4922));
  }

}
