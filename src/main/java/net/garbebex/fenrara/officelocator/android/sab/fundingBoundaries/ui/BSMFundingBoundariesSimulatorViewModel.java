/*
 * Holds the state of a funding-boundaries simulator screen and carries it between Android
 * components as a Parcelable: three lists typed by query, selling-account and fee-simulation
 * models, a slider model, a string-to-string text map and a header-collapsed flag. The static
 * block builds eleven string constants when the class loads, each from stored text and short keys
 * made by helper generators. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so both must change together.
 */
package net.garbebex.fenrara.officelocator.android.sab.fundingBoundaries.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.fundingBoundaries.BSMFundingBoundariesFeesSimulationModel;
import com.nornedor.api.client.model.fundingBoundaries.BSMFundingBoundariesQueryModel;
import com.nornedor.api.client.model.instantSelling.BSMISellingAccountModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.RandomMixer;
import app.integrity.SplitMixRandom;
import integrity.StringDecoder;
import integrity.StringUnmasker;
import app.integrity.ZipPatcher;

public class BSMFundingBoundariesSimulatorViewModel implements Parcelable {

    public static final String TOOLTIP_SELECTOR_TITLE;
    public static final String TOOLTIP_SELECTOR_SUBTITLE;
    public static final String TITLE_TEXT;
    public static final String SUBTITLE_HEADER;
    public static final String SEARCHING_BEST_OPTION;
    public static final String IMPORT_NEEDED;
    public static final String EXIT_ALERT_TITLE;
    public static final String EXIT_ALERT_SUBTITLE_MORE_ONLINE_LIMIT;
    public static final String EXIT_ALERT_SUBTITLE_DEFAULT;
    public static final String CHOOSE_FEE;
    public static final String BUTTON;

    // The texts are stored encoded and decoded when the class is loaded.
    static {
        // Each key is a generator value XORed with a constant, and the (short) cast keeps only its
        // low 16 bits.
        TOOLTIP_SELECTOR_TITLE = ZipPatcher.decodeString("",
                (short) (SplitMixRandom.nextCachedInt() ^ 0x2653), (short) (SplitMixRandom.nextCachedInt() ^ 0x1cc3));

        // From here the inline blocks walk the stored text one code point at a time:
        // Codec.forCodePoint picks a codec, the decoded value is shifted by an amount built from
        // the key and the running index, and the result is encoded back. This block subtracts
        // three times the key plus the index, so with a key of 10, position 0 drops by 30 and
        // position 1 by 31.
        short subtitleKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x7a63);
        // The array is sized in chars, and a text never has more code points than chars, so every
        // result fits; only the first subtitleLength slots are used.
        int[] subtitleChars = new int["".length()];
        CharCursor subtitleCursor = new CharCursor("");
        int subtitleLength = 0;
        while (subtitleCursor.hasNext()) {
            int codePoint = subtitleCursor.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            subtitleChars[subtitleLength] = codec.encode(codec.decode(codePoint) - (subtitleKey + subtitleKey + subtitleKey + subtitleLength));
            subtitleLength++;
        }
        // This String constructor reads the ints as code points and throws
        // IllegalArgumentException if any encoded value is not a valid one.
        TOOLTIP_SELECTOR_SUBTITLE = new String(subtitleChars, 0, subtitleLength);

        // Because short is signed, a key whose low 16 bits exceed 0x7FFF becomes negative once
        // promoted to int. That reverses the direction of this additive shift.
        short titleKey = (short) (KeySchedule.next() ^ 0xfffff524);
        int[] titleChars = new int["".length()];
        CharCursor titleCursor = new CharCursor("");
        int titleLength = 0;
        while (titleCursor.hasNext()) {
            int codePoint = titleCursor.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            titleChars[titleLength] = codec.encode(titleKey + titleLength + codec.decode(codePoint));
            titleLength++;
        }
        TITLE_TEXT = new String(titleChars, 0, titleLength);

        // These two constants come from single helper calls: SUBTITLE_HEADER takes one key and
        // SEARCHING_BEST_OPTION takes two.
        SUBTITLE_HEADER = StringDecoder.decode("", (short) (SplitMixRandom.nextCachedInt() ^ 0x128));
        SEARCHING_BEST_OPTION = StringUnmasker.unmask("", (short) (RandomMixer.nextMix() ^ 0xffffe34d),
                (short) (RandomMixer.nextMix() ^ 0xffffaf42));

        // This block adds twice the key plus the index; with a key of 5, index 2 is raised by 12.
        short importKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x5af5);
        int[] importChars = new int["".length()];
        CharCursor importCursor = new CharCursor("");
        int importLength = 0;
        while (importCursor.hasNext()) {
            int codePoint = importCursor.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            importChars[importLength] = codec.encode(importKey + importKey + importLength + codec.decode(codePoint));
            importLength++;
        }
        IMPORT_NEEDED = new String(importChars, 0, importLength);

        // This block subtracts twice the key plus the index; with a key of 4, index 1 is lowered
        // by 9.
        short exitTitleKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x3fd3);
        int[] exitTitleChars = new int["".length()];
        CharCursor exitTitleCursor = new CharCursor("");
        int exitTitleLength = 0;
        while (exitTitleCursor.hasNext()) {
            int codePoint = exitTitleCursor.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            exitTitleChars[exitTitleLength] = codec.encode(codec.decode(codePoint) - (exitTitleKey + exitTitleKey + exitTitleLength));
            exitTitleLength++;
        }
        EXIT_ALERT_TITLE = new String(exitTitleChars, 0, exitTitleLength);

        // limitKey is taken from the generator before limitOffset. The two keys and the index are
        // all added, so with 3, 2 and index 1 the shift is +6.
        short limitKey = (short) (RandomMixer.nextMix() ^ 0xffffd609);
        short limitOffset = (short) (RandomMixer.nextMix() ^ 0xffffa0c7);
        int[] limitChars = new int["".length()];
        CharCursor limitCursor = new CharCursor("");
        int limitLength = 0;
        while (limitCursor.hasNext()) {
            int codePoint = limitCursor.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            limitChars[limitLength] = codec.encode(limitKey + limitLength + codec.decode(codePoint) + limitOffset);
            limitLength++;
        }
        EXIT_ALERT_SUBTITLE_MORE_ONLINE_LIMIT = new String(limitChars, 0, limitLength);

        // This block subtracts the key plus the index; with a key of 7, index 3 is lowered by 10.
        short defaultKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x6fc4);
        int[] defaultChars = new int["".length()];
        CharCursor defaultCursor = new CharCursor("");
        int defaultLength = 0;
        while (defaultCursor.hasNext()) {
            int codePoint = defaultCursor.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            defaultChars[defaultLength] = codec.encode(codec.decode(codePoint) - (defaultKey + defaultLength));
            defaultLength++;
        }
        EXIT_ALERT_SUBTITLE_DEFAULT = new String(defaultChars, 0, defaultLength);

        // Subtracting the key plus the index and then the offset equals subtracting all three;
        // with 6, 1 and index 2 the shift is -9.
        short feeKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x6a08);
        short feeOffset = (short) (SplitMixRandom.nextCachedInt() ^ 0x23e1);
        int[] feeChars = new int["".length()];
        CharCursor feeCursor = new CharCursor("");
        int feeLength = 0;
        while (feeCursor.hasNext()) {
            int codePoint = feeCursor.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            feeChars[feeLength] = codec.encode(codec.decode(codePoint) - (feeKey + feeLength) - feeOffset);
            feeLength++;
        }
        CHOOSE_FEE = new String(feeChars, 0, feeLength);

        // This block adds the key and the index and subtracts the offset; with 8, 3 and index 0
        // the shift is +5.
        short buttonKey = (short) (RandomMixer.nextMix() ^ 0xffffbfa9);
        short buttonOffset = (short) (RandomMixer.nextMix() ^ 0xffffca26);
        int[] buttonChars = new int["".length()];
        CharCursor buttonCursor = new CharCursor("");
        int buttonLength = 0;
        while (buttonCursor.hasNext()) {
            int codePoint = buttonCursor.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            buttonChars[buttonLength] = codec.encode(buttonKey + buttonLength + codec.decode(codePoint) - buttonOffset);
            buttonLength++;
        }
        BUTTON = new String(buttonChars, 0, buttonLength);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<BSMFundingBoundariesSimulatorViewModel> CREATOR = new Creator<BSMFundingBoundariesSimulatorViewModel>() {
        @Override
        public BSMFundingBoundariesSimulatorViewModel createFromParcel(Parcel in) {
            return new BSMFundingBoundariesSimulatorViewModel(in);
        }

        @Override
        public BSMFundingBoundariesSimulatorViewModel[] newArray(int size) {
            return new BSMFundingBoundariesSimulatorViewModel[size];
        }
    };
    /**
     * These fields start null in an instance made with the no-argument constructor.
     */
    private List<BSMFundingBoundariesQueryModel> accounts;
    private List<BSMISellingAccountModel> fundingBoundaries;
    private List<BSMFundingBoundariesFeesSimulationModel> simulationFees;
    private BSMCoatSliderViewModel sliderModel;
    /**
     * The map is written with writeSerializable, so its entries pass through Java serialization
     * rather than Parcel's typed writes.
     */
    private HashMap<String, String> texts;
    private boolean headerCollapsed;

    public BSMFundingBoundariesSimulatorViewModel() {
    }


    /**
     * In a fresh instance the null checks always pass, so each list is created and then filled by
     * readList. After a round trip all three lists are non-null, even if nothing was read into
     * them.
     */
    public BSMFundingBoundariesSimulatorViewModel(Parcel in) {
        if (accounts == null) {
            accounts = new ArrayList<BSMFundingBoundariesQueryModel>();
        }
        in.readList(accounts, BSMFundingBoundariesQueryModel.class.getClassLoader());
        if (fundingBoundaries == null) {
            fundingBoundaries = new ArrayList<BSMISellingAccountModel>();
        }
        in.readList(fundingBoundaries, BSMISellingAccountModel.class.getClassLoader());
        if (simulationFees == null) {
            simulationFees = new ArrayList<BSMFundingBoundariesFeesSimulationModel>();
        }
        in.readList(simulationFees, BSMFundingBoundariesFeesSimulationModel.class.getClassLoader());
        // The slider model is read back through its own Parcelable support, using its class
        // loader.
        sliderModel = in.readParcelable(BSMCoatSliderViewModel.class.getClassLoader());
        // The cast checks only for HashMap. Any other Serializable type raises ClassCastException
        // here, and the String type arguments are not checked.
        texts = (HashMap<String, String>) in.readSerializable();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        headerCollapsed = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, three lists, slider, texts, then the flag byte, must stay identical to
        // the reads in the Parcel constructor, or every later field is read from the wrong bytes.
        dest.writeList(accounts);
        dest.writeList(fundingBoundaries);
        dest.writeList(simulationFees);
        dest.writeParcelable(sliderModel, 0);
        dest.writeSerializable(texts);
        // A boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (headerCollapsed ? 1 : 0));
    }

    /**
     * Getters and setters pass the stored references straight through, so edits to a returned list
     * show in this model and in its next writeToParcel.
     */
    public List<BSMFundingBoundariesQueryModel> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<BSMFundingBoundariesQueryModel> accounts) {
        this.accounts = accounts;
    }

    public List<BSMISellingAccountModel> getFundingBoundaries() {
        return fundingBoundaries;
    }

    public void setFundingBoundaries(List<BSMISellingAccountModel> fundingBoundaries) {
        this.fundingBoundaries = fundingBoundaries;
    }

    public List<BSMFundingBoundariesFeesSimulationModel> getSimulationFees() {
        return simulationFees;
    }

    public void setSimulationFees(List<BSMFundingBoundariesFeesSimulationModel> simulationFees) {
        this.simulationFees = simulationFees;
    }

    public BSMCoatSliderViewModel getSliderModel() {
        return sliderModel;
    }

    public void setSliderModel(BSMCoatSliderViewModel sliderModel) {
        this.sliderModel = sliderModel;
    }

    public HashMap<String, String> getTexts() {
        return texts;
    }

    public void setTexts(HashMap<String, String> texts) {
        this.texts = texts;
    }

    /**
     * The flag is carried through the parcel alongside the data lists.
     */
    public boolean isHeaderCollapsed() {
        return headerCollapsed;
    }

    public void setHeaderCollapsed(boolean headerCollapsed) {
        this.headerCollapsed = headerCollapsed;
    }
}
