package net.garbebex.fenrara.officelocator.android.sab;

import app.integrity.AssetExtractor;
import app.integrity.Codec;
import app.integrity.CharCursor;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE;
  public static final String STATUS_APP_CODE;
  public static final String FLAVOR;
  public static final int VERSION_CODE = 92340181;
  public static final String VERSION_NAME;
  public static final String APPLICATION_ID;
  public static final String APP_CENTER_ID_GOLD = "";
  public static final String APP_CENTER_ID_DEBUG;
  public static final String APP_CENTER_ID_BETA = "";
  public static final String APP_CENTER_ID_UAT;
  public static final String APP_CENTER_ID_RELEASE;
  public static final String AB_API_VERSION;
  public static final String BSM_API_VERSION;
  public static final String CYPHER_KV;
  public static final String CYPHER_KEY;
  public static final String BRAND_TITLE;
  public static final String BRAND_PUSH;
  public static final String BRAND_LABEL;
  public static final String CUSTOM_STORE_URL = "";
  public static final String MELTATEC_ENDPOINT;
  public static final String VTPC_WEB;
  public static final boolean IDK_ENVSELECTOR = false;
  public static final String CI_BUILD_NUMBER = "";
  public static final boolean WEB_OPERATION_DEBUG = false;

  // Values are stored obfuscated and decoded when the class is loaded.
  static {
    VTPC_WEB = ReflectiveLoader.decodeText("", (short) (RandomMixer.nextMix() ^ 0xfffffbcf), (short) (RandomMixer.nextMix() ^ 0xffffcc14));

    short versionKey = (short) (RandomMixer.nextMix() ^ 0xffffe7ce);
    int[] versionChars = new int["".length()];
    CharCursor versionCursor = new CharCursor("");
    int versionLength = 0;
    while (versionCursor.hasNext()) {
      int c = versionCursor.next();
      Codec codec = Codec.forChar(c);
      versionChars[versionLength] = codec.fromCode(codec.toCode(c) - (versionKey + versionLength));
      versionLength++;
    }
    VERSION_NAME = new String(versionChars, 0, versionLength);

    STATUS_APP_CODE = IoUtils.unshiftString("", (short) (XorShiftRandom.nextInt() ^ 0x52fa), (short) (XorShiftRandom.nextInt() ^ 0x764b));
    FLAVOR = ZipPatcher.decodeString("", (short) (KeySchedule.nextKey() ^ 0xffffab00), (short) (KeySchedule.nextKey() ^ 0xffffb551));
    CYPHER_KV = AssetExtractor.decodeValue("", (short) (SplitMixRandom.nextCachedInt() ^ 0x62f8));
    CYPHER_KEY = ReflectiveLoader.decodeKey("", (short) (SplitMixRandom.nextCachedInt() ^ 0x1989));
    BUILD_TYPE = AssetExtractor.decodeName("", (short) (KeySchedule.nextKey() ^ 0xffff9325));
    BSM_API_VERSION = IoUtils.decodeVersion("", (short) (RandomMixer.nextMix() ^ 0xffffa593), (short) (RandomMixer.nextMix() ^ 0xffff92cb));

    short titleKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x4890);
    int[] titleChars = new int["".length()];
    CharCursor titleCursor = new CharCursor("");
    int titleLength = 0;
    while (titleCursor.hasNext()) {
      int c = titleCursor.next();
      Codec codec = Codec.forChar(c);
      titleChars[titleLength] = codec.fromCode(titleKey + titleKey + titleLength + codec.toCode(c));
      titleLength++;
    }
    BRAND_TITLE = new String(titleChars, 0, titleLength);

    short pushKey = (short) (KeySchedule.nextKey() ^ 0xffffa43d);
    int[] pushChars = new int["".length()];
    CharCursor pushCursor = new CharCursor("");
    int pushLength = 0;
    while (pushCursor.hasNext()) {
      int c = pushCursor.next();
      Codec codec = Codec.forChar(c);
      pushChars[pushLength] = codec.fromCode(codec.toCode(c) - (pushKey + pushKey + pushLength));
      pushLength++;
    }
    BRAND_PUSH = new String(pushChars, 0, pushLength);

    short labelKey = (short) (XorShiftRandom.nextInt() ^ 0x1e8e);
    short labelOffset = (short) (XorShiftRandom.nextInt() ^ 0x6adc);
    int[] labelChars = new int["".length()];
    CharCursor labelCursor = new CharCursor("");
    int labelLength = 0;
    while (labelCursor.hasNext()) {
      int c = labelCursor.next();
      Codec codec = Codec.forChar(c);
      labelChars[labelLength] = codec.fromCode(labelKey + labelLength + codec.toCode(c) + labelOffset);
      labelLength++;
    }
    BRAND_LABEL = new String(labelChars, 0, labelLength);

    short endpointKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x2df7);
    int[] endpointChars = new int["".length()];
    CharCursor endpointCursor = new CharCursor("");
    int endpointLength = 0;
    while (endpointCursor.hasNext()) {
      int c = endpointCursor.next();
      Codec codec = Codec.forChar(c);
      endpointChars[endpointLength] = codec.fromCode(codec.toCode(c) - (endpointKey + endpointLength));
      endpointLength++;
    }
    MELTATEC_ENDPOINT = new String(endpointChars, 0, endpointLength);

    short uatKey = (short) (KeySchedule.nextKey() ^ 0xffffcafe);
    short uatOffset = (short) (KeySchedule.nextKey() ^ 0xffffffa4);
    int[] uatChars = new int["".length()];
    CharCursor uatCursor = new CharCursor("");
    int uatLength = 0;
    while (uatCursor.hasNext()) {
      int c = uatCursor.next();
      Codec codec = Codec.forChar(c);
      uatChars[uatLength] = codec.fromCode(codec.toCode(c) - (uatKey + uatLength) - uatOffset);
      uatLength++;
    }
    APP_CENTER_ID_UAT = new String(uatChars, 0, uatLength);

    APP_CENTER_ID_RELEASE = ZipPatcher.decodeString("", (short) (SplitMixRandom.nextCachedInt() ^ 0x3b9f), (short) (SplitMixRandom.nextCachedInt() ^ 0x7f8f));
    APP_CENTER_ID_DEBUG = AssetExtractor.decodeValue("", (short) (RandomMixer.nextMix() ^ 0xffffbf83));
    APPLICATION_ID = ReflectiveLoader.decodeKey("", (short) (XorShiftRandom.nextInt() ^ 0x79ec));
    AB_API_VERSION = AssetExtractor.decodeName("", (short) (XorShiftRandom.nextInt() ^ 0x7c62));
  }
}
