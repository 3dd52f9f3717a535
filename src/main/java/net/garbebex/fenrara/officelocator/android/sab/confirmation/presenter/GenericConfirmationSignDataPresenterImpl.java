/*
 * Turns the data map from the business logic into the view model for a confirmation-and-sign
 * screen. The constructor links the business logic back to this presenter as its output and
 * configures it with the navigation data. getData asks the business logic for data, which comes
 * back through setData. getViewModel takes out a title, button text, tag-manager data and a tag
 * string under keys built at runtime, removes those entries from the map, and copies the remaining
 * String entries into the view model's fields.
 */
package net.garbebex.fenrara.officelocator.android.sab.confirmation.presenter;

import java.util.LinkedHashMap;
import java.util.Map;

import app.integrity.CharCursor;
import app.integrity.DualKeyDecoder;
import app.integrity.Codec;
import app.integrity.MaskSource;
import app.integrity.MixedKeyDecoder;
import app.integrity.OffsetSource;
import app.integrity.PairKeyDecoder;
import app.integrity.SaltSource;
import app.integrity.SeedSource;
import app.integrity.ShortKeyDecoder;
import app.integrity.StringUnmasker;

import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.BasePresenterImpl;
import net.garbebex.fenrara.officelocator.android.sab.bases.router.BaseRouter;
import net.garbebex.fenrara.officelocator.android.sab.confirmation.businesslogic.GenericConfirmationSignDataBusinessLogic;
import net.garbebex.fenrara.officelocator.android.sab.confirmation.businesslogic.GenericConfirmationSignDataBusinessLogicOutput;
import net.garbebex.fenrara.officelocator.android.sab.confirmation.model.GenericConfirmationSignDataViewModel;
import net.garbebex.fenrara.officelocator.android.sab.confirmation.view.GenericConfirmationSignDataViewExtended;
import net.garbebex.fenrara.officelocator.android.sab.utils.analytics.TagManagerCustomData;

public class GenericConfirmationSignDataPresenterImpl
    extends BasePresenterImpl<GenericConfirmationSignDataBusinessLogic, BaseRouter>
    implements GenericConfirmationSignDataPresenter,
               GenericConfirmationSignDataBusinessLogicOutput {
  /**
   * Receives each built view model in setData; it is set only in the constructor.
   */
  private GenericConfirmationSignDataViewExtended viewDelegate;
  /**
   * These four constants are filled once by the static block, each built from its own runtime key;
   * getViewModel builds its own keys and does not read them.
   */
  private static final String TITLE_FLAG;
  private static final String TEALIUM_FLAG;
  private static final String TAG_MANAGER_FLAG;
  private static final String BUTTON_FLAG;

  public GenericConfirmationSignDataPresenterImpl(GenericConfirmationSignDataBusinessLogic genericConfirmationSignBusinessLogic,
                                                  BaseRouter router, Map<String, Object> navigationData, GenericConfirmationSignDataViewExtended view) {
    super(genericConfirmationSignBusinessLogic, router);
    // The output link is set before configure runs, so the business logic already has a target for
    // its results when it is configured with navigationData.
    this.getBusinessLogic().setOutput(this);
    ((GenericConfirmationSignDataBusinessLogic) this.getBusinessLogic()).configure(navigationData);
    this.viewDelegate = view;
  }

  @Override
  public void getData() {
    // The call only delegates; results come back asynchronously or synchronously through setData,
    // which the business logic calls as its output.
    this.getBusinessLogic().getData();
  }

  @Override
  public void setData(Map<String, Object> data) {
    // The view model is built from the very map passed in, which getViewModel changes by removing
    // the entries it takes.
    this.viewDelegate.setModelData(this.getViewModel(data));
  }

  // Map keys are decoded at runtime from obfuscated literals.
  private GenericConfirmationSignDataViewModel getViewModel(Map<String, Object> data) {
    GenericConfirmationSignDataViewModel viewModel = new GenericConfirmationSignDataViewModel();
    // Each key is a 16-bit value built from a runtime source XORed with a constant; the short cast
    // keeps only the low 16 bits.
    short titleKey = (short) (OffsetSource.offset() ^ 0x2a1c);
    int[] titleChars = new int["".length()];
    CharCursor titleCursor = new CharCursor("");
    int titleLength = 0;
    while (titleCursor.hasNext()) {
      int codePoint = titleCursor.next();
      Codec codec = Codec.forCodePoint(codePoint);
      // Each code point is turned into a number by its Codec, shifted down by the key plus its
      // index, and turned back, so the character at index 2 is lowered by titleKey + 2; new
      // String(int[], 0, n) then reads the array as code points.
      titleChars[titleLength] = codec.fromValue(codec.toValue(codePoint) - (titleKey + titleLength));
      titleLength++;
    }
    // The title is read only if its key is present and its value is a String; otherwise the view
    // model's title stays unset.
    if (data.containsKey(new String(titleChars, 0, titleLength))) {
      short titleValueKey = (short) (SeedSource.seed() ^ 0x4d83);
      short titleValueKey2 = (short) (SeedSource.seed() ^ 0x14ea);
      int[] titleValueChars = new int["".length()];
      CharCursor titleValueCursor = new CharCursor("");
      int titleValueLength = 0;
      while (titleValueCursor.hasNext()) {
        int codePoint = titleValueCursor.next();
        Codec codec = Codec.forCodePoint(codePoint);
        titleValueChars[titleValueLength] = codec.fromValue(codec.toValue(codePoint) - (titleValueKey + titleValueLength) - titleValueKey2);
        titleValueLength++;
      }
      if (data.get(new String(titleValueChars, 0, titleValueLength)) instanceof String) {
        viewModel.setTitle((String) data.get(DualKeyDecoder.decode("", (short) (SeedSource.seed() ^ 0x50ca),
            (short) (SeedSource.seed() ^ 0xb65))));
        // Removing the entry keeps the title out of the fields map built at the end.
        data.remove(ShortKeyDecoder.decode("",
            (short) (MaskSource.mask() ^ 0xffff9bac)));
      }
    }

    // Button text is taken only when the key is present and its value is a String; a missing key
    // leaves the button text unset.
    if (data.containsKey(MixedKeyDecoder.decode("", (short) (MaskSource.mask() ^ 0xfffffab3)))
        && data.get(ShortKeyDecoder.decodeAlternate("", (short) (MaskSource.mask() ^ 0xffffa471))) instanceof String) {
      short buttonKey = (short) (SaltSource.salt() ^ 0xffff9cc3);
      short buttonKey2 = (short) (SaltSource.salt() ^ 0xffffb214);
      int[] buttonChars = new int["".length()];
      CharCursor buttonCursor = new CharCursor("");
      int buttonLength = 0;
      while (buttonCursor.hasNext()) {
        int codePoint = buttonCursor.next();
        Codec codec = Codec.forCodePoint(codePoint);
        // This variant lowers each character by the key plus its index and then raises it by
        // buttonKey2.
        buttonChars[buttonLength] = codec.fromValue(codec.toValue(codePoint) - (buttonKey + buttonLength) + buttonKey2);
        buttonLength++;
      }
      viewModel.setButtonText((String) data.get(new String(buttonChars, 0, buttonLength)));
      // The entry is removed so the button text is not shown again among the fields.
      data.remove(StringUnmasker.decodeAlternate("", (short) (SaltSource.salt() ^ 0xffffc090)));
    }

    // Tag-manager data is taken only when the value is a TagManagerCustomData, not a String, so it
    // would never reach the fields map anyway; removing it still shortens the map.
    if (data.containsKey(StringUnmasker.decode("",
        (short) (MaskSource.mask() ^ 0xffff94d4)))
        && data.get(MixedKeyDecoder.decodeDual("",
        (short) (OffsetSource.offset() ^ 0x77a5), (short) (OffsetSource.offset() ^ 0x6357))) instanceof TagManagerCustomData) {
      short tagManagerKey = (short) (SeedSource.seed() ^ 0x724b);
      int[] tagManagerChars = new int["".length()];
      CharCursor tagManagerCursor = new CharCursor("");
      int tagManagerLength = 0;
      while (tagManagerCursor.hasNext()) {
        int codePoint = tagManagerCursor.next();
        Codec codec = Codec.forCodePoint(codePoint);
        tagManagerChars[tagManagerLength] = codec.fromValue(codec.toValue(codePoint) - (tagManagerKey + tagManagerLength));
        tagManagerLength++;
      }
      viewModel.setTagManagerCustomData((TagManagerCustomData) data.get(new String(tagManagerChars, 0, tagManagerLength)));
      data.remove(PairKeyDecoder.decode("", (short) (OffsetSource.offset() ^ 0x26e2),
          (short) (OffsetSource.offset() ^ 0x1e05)));
    }

    // The tag string goes through three checks in turn: the key is present, the value is a String,
    // and then it is read and removed, each with its own runtime key.
    short tealiumKey = (short) (SaltSource.salt() ^ 0xffffd0d2);
    short tealiumKey2 = (short) (SaltSource.salt() ^ 0xffffc686);
    int[] tealiumChars = new int["".length()];
    CharCursor tealiumCursor = new CharCursor("");
    int tealiumLength = 0;
    while (tealiumCursor.hasNext()) {
      int codePoint = tealiumCursor.next();
      Codec codec = Codec.forCodePoint(codePoint);
      // Here the character is raised by the key plus its index and then lowered by tealiumKey2,
      // the opposite order of signs to the title loop.
      tealiumChars[tealiumLength] = codec.fromValue(tealiumKey + tealiumLength + codec.toValue(codePoint) - tealiumKey2);
      tealiumLength++;
    }
    if (data.containsKey(new String(tealiumChars, 0, tealiumLength))) {
      short tealiumCheckKey = (short) (SaltSource.salt() ^ 0xfffffd50);
      int[] tealiumCheckChars = new int["".length()];
      CharCursor tealiumCheckCursor = new CharCursor("");
      int tealiumCheckLength = 0;
      while (tealiumCheckCursor.hasNext()) {
        int codePoint = tealiumCheckCursor.next();
        Codec codec = Codec.forCodePoint(codePoint);
        // The key counts three times in the shift, so with index 1 the character is lowered by
        // three times tealiumCheckKey plus 1.
        tealiumCheckChars[tealiumCheckLength] = codec.fromValue(codec.toValue(codePoint) - (tealiumCheckKey + tealiumCheckKey + tealiumCheckKey + tealiumCheckLength));
        tealiumCheckLength++;
      }
      if (data.get(new String(tealiumCheckChars, 0, tealiumCheckLength)) instanceof String) {
        short tealiumValueKey = (short) (MaskSource.mask() ^ 0xffffd8ac);
        int[] tealiumValueChars = new int["".length()];
        CharCursor tealiumValueCursor = new CharCursor("");
        int tealiumValueLength = 0;
        while (tealiumValueCursor.hasNext()) {
          int codePoint = tealiumValueCursor.next();
          Codec codec = Codec.forCodePoint(codePoint);
          // This loop adds the key and index rather than subtracting them.
          tealiumValueChars[tealiumValueLength] = codec.fromValue(tealiumValueKey + tealiumValueLength + codec.toValue(codePoint));
          tealiumValueLength++;
        }
        viewModel.setTagTealium((String) data.get(new String(tealiumValueChars, 0, tealiumValueLength)));
        short tealiumRemoveKey = (short) (SeedSource.seed() ^ 0x924);
        int[] tealiumRemoveChars = new int["".length()];
        CharCursor tealiumRemoveCursor = new CharCursor("");
        int tealiumRemoveLength = 0;
        while (tealiumRemoveCursor.hasNext()) {
          int codePoint = tealiumRemoveCursor.next();
          Codec codec = Codec.forCodePoint(codePoint);
          tealiumRemoveChars[tealiumRemoveLength] = codec.fromValue(tealiumRemoveKey + tealiumRemoveKey + tealiumRemoveKey + tealiumRemoveLength + codec.toValue(codePoint));
          tealiumRemoveLength++;
        }
        // The removal key is built by a separate loop with the key counted three times and added.
        data.remove(new String(tealiumRemoveChars, 0, tealiumRemoveLength));
      }
    }

    // LinkedHashMap keeps the iteration order of the data map, so the fields keep that order.
    LinkedHashMap<String, String> fields = new LinkedHashMap<>();
    for (Map.Entry<String, Object> dataEntry : data.entrySet()) {
      // Only String values become fields; entries of any other type, including ones not removed
      // above, are skipped. An empty map yields an empty fields map.
      if (dataEntry.getValue() instanceof String) {
        fields.put(dataEntry.getKey(), (String) dataEntry.getValue());
      }
    }
    viewModel.setFields(fields);
    return viewModel;
  }

  static {
    // Runs once when the class loads, building each constant from its own key or key pair with the
    // same per-character shift used in getViewModel.
    short titleKey = (short) (MaskSource.mask() ^ 0xffffdc8c);
    short titleKey2 = (short) (MaskSource.mask() ^ 0xffffb194);
    int[] titleChars = new int["".length()];
    CharCursor titleCursor = new CharCursor("");
    int titleLength = 0;
    while (titleCursor.hasNext()) {
      int codePoint = titleCursor.next();
      Codec codec = Codec.forCodePoint(codePoint);
      titleChars[titleLength] = codec.fromValue(codec.toValue(codePoint) - (titleKey + titleLength) + titleKey2);
      titleLength++;
    }
    TITLE_FLAG = new String(titleChars, 0, titleLength);
    short tealiumKey = (short) (OffsetSource.offset() ^ 0x2175);
    int[] tealiumChars = new int["".length()];
    CharCursor tealiumCursor = new CharCursor("");
    int tealiumLength = 0;
    while (tealiumCursor.hasNext()) {
      int codePoint = tealiumCursor.next();
      Codec codec = Codec.forCodePoint(codePoint);
      // The key counts twice here and is added together with the index.
      tealiumChars[tealiumLength] = codec.fromValue(tealiumKey + tealiumKey + tealiumLength + codec.toValue(codePoint));
      tealiumLength++;
    }
    TEALIUM_FLAG = new String(tealiumChars, 0, tealiumLength);
    // This constant comes from a single decoder call instead of an inline loop.
    TAG_MANAGER_FLAG = StringUnmasker.decode("", (short) (SeedSource.seed() ^ 0x7c74));
    short buttonKey = (short) (OffsetSource.offset() ^ 0x3824);
    short buttonKey2 = (short) (OffsetSource.offset() ^ 0x52fe);
    int[] buttonChars = new int["".length()];
    CharCursor buttonCursor = new CharCursor("");
    int buttonLength = 0;
    while (buttonCursor.hasNext()) {
      int codePoint = buttonCursor.next();
      Codec codec = Codec.forCodePoint(codePoint);
      // Both button keys and the index are added to each character's value before it is turned
      // back into a code point.
      buttonChars[buttonLength] = codec.fromValue(buttonKey + buttonLength + codec.toValue(codePoint) + buttonKey2);
      buttonLength++;
    }
    BUTTON_FLAG = new String(buttonChars, 0, buttonLength);
  }
}
