/*
 * Overrides initDestinations to fill the inherited mFundingBoundarieDestinations map. Each key is
 * a destination string and each value is the label that Translator.t returns for a string
 * resource. Every key is produced at runtime, either by a static decode helper or by an inline
 * loop over code points. The keys for those helpers and loops come from XORing a seed() value with
 * a constant and narrowing the result to short.
 */
package net.garbebex.fenrara.officelocator.android.sab.fundingBoundaries.controller;

import java.util.LinkedHashMap;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;

public class BSMFundingBoundariesEnterpriseBusinessLogic extends BSMFundingBoundariesBusinessLogic {

    @Override
    public void initDestinations() {
        // A new LinkedHashMap replaces any earlier map, so calling this again drops the previous
        // entries. The map iterates in insertion order, which is the order of the put calls below.
        // If two keys are equal, the later put replaces the label but keeps the first entry's
        // position.
        mFundingBoundarieDestinations = new LinkedHashMap<>();
        // Destination keys are stored encoded and decoded at runtime
        short othersBase = (short) (RandomMixer.seed() ^ 0xffffc1f8);
        short othersShift = (short) (RandomMixer.seed() ^ 0xffffd503);
        // The array has one slot per char of the source. othersLength counts the slots actually
        // filled, so only that prefix is turned into a String.
        int[] othersCodePoints = new int["".length()];
        CharCursor othersCursor = new CharCursor("");
        int othersLength = 0;
        while (othersCursor.hasNext()) {
            int codePoint = othersCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Each value is decoded by a codec picked for its own code point, shifted by base plus
            // position minus shift, then re-encoded. Example: decoded 100, base 10, index 2, shift
            // 3 gives 100 + 10 + 2 − 3 = 109.
            othersCodePoints[othersLength] = codec.encode(othersBase + othersLength + codec.decode(codePoint) - othersShift);
            othersLength++;
        }
        // new String(int[], offset, count) reads the ints as code points and throws
        // IllegalArgumentException if any of them is not a valid code point.
        mFundingBoundarieDestinations.put(new String(othersCodePoints, 0, othersLength), Translator.t(R.string.lng_generic_others));
        // The one-key helpers (AssetExtractor, ReflectiveLoader, PayloadLoader, ZipPatcher) each
        // take the source string and a single short.
        mFundingBoundarieDestinations.put(AssetExtractor.decode("", (short) (XorShiftRandom.seed() ^ 0x4614)), Translator.t(R.string.lng_operations_fundingBoundaries_destination_buyCar));
        mFundingBoundarieDestinations.put(ReflectiveLoader.decode("", (short) (SplitMixRandom.seed() ^ 0x2cec)), Translator.t(R.string.lng_operations_fundingBoundaries_destination_reformsHome));
        short equipmentKey = (short) (SplitMixRandom.seed() ^ 0x2ce8);
        int[] equipmentCodePoints = new int["".length()];
        CharCursor equipmentCursor = new CharCursor("");
        int equipmentLength = 0;
        while (equipmentCursor.hasNext()) {
            int codePoint = equipmentCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // The key is added three times plus the position. Example: key 5, index 1, decoded 70
            // gives 70 + 15 + 1 = 86.
            equipmentCodePoints[equipmentLength] = codec.encode(equipmentKey + equipmentKey + equipmentKey + equipmentLength + codec.decode(codePoint));
            equipmentLength++;
        }
        mFundingBoundarieDestinations.put(new String(equipmentCodePoints, 0, equipmentLength), Translator.t(R.string.lng_operations_fundingBoundaries_destination_renovateEquipmentHome));
        // IoUtils.decode and ReflectiveLoader.decodePair each take two shorts, both made the same
        // way from a seed.
        mFundingBoundarieDestinations.put(IoUtils.decode("", (short) (RandomMixer.seed() ^ 0xffffafe3), (short) (RandomMixer.seed() ^ 0xffffbd04)), Translator.t(R.string.lng_operations_fundingBoundaries_destination_health));
        mFundingBoundarieDestinations.put(PayloadLoader.decode("", (short) (RandomMixer.seed() ^ 0xffffdd3c)), Translator.t(R.string.lng_operations_fundingBoundaries_destination_dreamTrip));
        mFundingBoundarieDestinations.put(PayloadLoader.decodeShifted("", (short) (XorShiftRandom.seed() ^ 0x5cb8)), Translator.t(R.string.lng_operations_fundingBoundaries_destination_payStudies));
        mFundingBoundarieDestinations.put(ReflectiveLoader.decodePair("", (short) (XorShiftRandom.seed() ^ 0x63c8), (short) (XorShiftRandom.seed() ^ 0x5465)), Translator.t(R.string.lng_operations_fundingBoundaries_destination_buyTechnology));
        mFundingBoundarieDestinations.put(ZipPatcher.decode("", (short) (KeySchedule.seed() ^ 0xffffe3ce)), Translator.t(R.string.lng_operations_fundingBoundaries_destination_familyEvent));
        short repairsBase = (short) (RandomMixer.seed() ^ 0xffffbfa5);
        short repairsShift = (short) (RandomMixer.seed() ^ 0xffff8ac4);
        int[] repairsCodePoints = new int["".length()];
        CharCursor repairsCursor = new CharCursor("");
        int repairsLength = 0;
        while (repairsCursor.hasNext()) {
            int codePoint = repairsCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // This loop subtracts where the others loop adds. Example: decoded 120, base 4, index
            // 0, shift 6 gives 120 − 4 − 6 = 110.
            repairsCodePoints[repairsLength] = codec.encode(codec.decode(codePoint) - (repairsBase + repairsLength) - repairsShift);
            repairsLength++;
        }
        mFundingBoundarieDestinations.put(new String(repairsCodePoints, 0, repairsLength), Translator.t(R.string.lng_operations_fundingBoundaries_destination_makeRepairs));
    }

}
