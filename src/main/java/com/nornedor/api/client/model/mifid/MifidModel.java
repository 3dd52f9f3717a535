/*
 * Holds one MiFID-related record as a flat set of string and int fields plus two lists and a
 * nested MifidMCModel, and moves it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write exactly the same fields in exactly the same
 * order, since a Parcel is a plain sequence with no field names. CREATOR is how the platform
 * rebuilds instances from that sequence. toString builds a one-line dump in which each label is
 * computed at run time from a literal and a 16-bit key before the field value is appended.
 */
package com.nornedor.api.client.model.mifid;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.document.DocumentModel;
import com.nornedor.api.client.model.mc.MifidMCModel;

import java.util.ArrayList;
import java.util.List;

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

public class MifidModel implements Parcelable {
    private String privateBank;
    private String cdRequest;
    private String authorizationCode;
    private String codISIN;
    private String codReturn;
    private String codSegment;
    private String complexity;
    private String controlExcept;
    private String descError;
    private String famMIFID;
    private String familyGroup;
    private String indAut;
    private String indSofis;
    private String indSaleAs;
    private String indForced;
    /**
     * Carried through the parcel with writeList/readList, so each element is written as a generic
     * value and must itself be parcelable by the platform.
     */
    private List<MifidMfLiPrModel> mf34LiPr;
    /**
     * Nested Parcelable written with writeParcelable; a null here is written as a null marker and
     * read back as null.
     */
    private MifidMCModel mifidmcOutput;
    private String motRejection;
    private String riskLevel;
    private String retSitu;
    private String segmentPrev;
    private String authorizType;
    private String panelType;
    private String testType;
    /**
     * Int fields read 0 after the no-argument constructor and are carried with writeInt/readInt at
     * fixed positions in the parcel.
     */
    private int mifidCase;
    private int portfolioCode;
    private String contractType;
    private String portfolioSegment;
    private int codRIAI;
    private String riAIType;
    /**
     * Appended to the parcel last, after riAIType, and rebuilt last in the Parcel constructor.
     */
    private List<DocumentModel> documents;
    private MifidRIAIModel mifidriaiOutput;

    /**
     * Leaves every String field and both lists null and every int field 0, so callers must set
     * what they need before use or parceling.
     */
    public MifidModel() {

    }

    /**
     * Reads values in the same order writeToParcel writes them; adding, removing or reordering a
     * field on one side only shifts every later value into the wrong field.
     */
    public MifidModel(Parcel in) {
        privateBank = in.readString();
        cdRequest = in.readString();
        authorizationCode = in.readString();
        codISIN = in.readString();
        codReturn = in.readString();
        codSegment = in.readString();
        complexity = in.readString();
        controlExcept = in.readString();
        descError = in.readString();
        famMIFID = in.readString();
        familyGroup = in.readString();
        indAut = in.readString();
        indSofis = in.readString();
        indSaleAs = in.readString();
        indForced = in.readString();

        // readList fills a list that already exists instead of returning one, so the list is
        // created first; on a freshly constructed object the field is still null here.
        if (mf34LiPr == null) {
            mf34LiPr = new ArrayList<MifidMfLiPrModel>();
        }
        // The class loader lets the parcel resolve the element classes it finds while rebuilding
        // the list.
        in.readList(mf34LiPr, MifidMfLiPrModel.class.getClassLoader());
        // Must stay between the mf34LiPr list and motRejection to match the write order.
        mifidmcOutput = in.readParcelable(MifidMCModel.class.getClassLoader());
        motRejection = in.readString();
        riskLevel = in.readString();
        retSitu = in.readString();
        segmentPrev = in.readString();
        authorizType = in.readString();
        panelType = in.readString();
        testType = in.readString();
        // Three ints sit at fixed points among the strings (mifidCase, portfolioCode, then codRIAI
        // later), and each must be read with readInt where writeInt put it.
        mifidCase = in.readInt();
        portfolioCode = in.readInt();
        contractType = in.readString();
        portfolioSegment = in.readString();
        codRIAI = in.readInt();
        riAIType = in.readString();

        // Same pattern as mf34LiPr: readList needs an existing target list, which is created here
        // before the last value in the parcel is read into it.
        if (documents == null) {
            documents = new ArrayList<DocumentModel>();
        }
        in.readList(documents, DocumentModel.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild objects from a Parcel;
     * createFromParcel hands the whole parcel to the Parcel constructor.
     */
    public static final Creator<MifidModel> CREATOR = new Creator<MifidModel>() {
        public MifidModel createFromParcel(Parcel in) {
            return new MifidModel(in);
        }

        // Only allocates an array of the requested size with every slot null; the platform fills
        // it.
        public MifidModel[] newArray(int size) {
            return new MifidModel[size];
        }
    };

    /**
     * Returns 0, declaring that the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(privateBank);
        dest.writeString(cdRequest);
        dest.writeString(authorizationCode);
        dest.writeString(codISIN);
        dest.writeString(codReturn);
        dest.writeString(codSegment);
        dest.writeString(complexity);
        dest.writeString(controlExcept);
        dest.writeString(descError);
        dest.writeString(famMIFID);
        dest.writeString(familyGroup);
        dest.writeString(indAut);
        dest.writeString(indSofis);
        dest.writeString(indSaleAs);
        dest.writeString(indForced);
        // A null list is written as a null marker; reading it back through readList into a new
        // empty list then leaves that list empty.
        dest.writeList(mf34LiPr);
        // The flags argument passed on is 0 rather than the caller's flags value.
        dest.writeParcelable(mifidmcOutput, 0);
        dest.writeString(motRejection);
        dest.writeString(riskLevel);
        dest.writeString(retSitu);
        dest.writeString(segmentPrev);
        dest.writeString(authorizType);
        dest.writeString(panelType);
        dest.writeString(testType);
        dest.writeInt(mifidCase);
        dest.writeInt(portfolioCode);
        dest.writeString(contractType);
        dest.writeString(portfolioSegment);
        dest.writeInt(codRIAI);
        dest.writeString(riAIType);
        // Last value in the parcel, matching the final readList in the Parcel constructor.
        dest.writeList(documents);
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getComplexity() {
        return complexity;
    }

    public void setComplexity(String complexity) {
        this.complexity = complexity;
    }

    public String getIndAut() {
        return indAut;
    }

    public void setIndAut(String indAut) {
        this.indAut = indAut;
    }

    public String getIndForced() {
        return indForced;
    }

    public void setIndForced(String indForced) {
        this.indForced = indForced;
    }

    public String getPanelType() {
        return panelType;
    }

    public void setPanelType(String panelType) {
        this.panelType = panelType;
    }

    public int getMifidCase() {
        return mifidCase;
    }

    public void setMifidCase(int mifidCase) {
        this.mifidCase = mifidCase;
    }

    public String getRetSitu() {
        return retSitu;
    }

    public void setRetSitu(String retSitu) {
        this.retSitu = retSitu;
    }

    public String getPrivateBank() {
        return privateBank;
    }

    public void setPrivateBank(String privateBank) {
        this.privateBank = privateBank;
    }

    public String getCdRequest() {
        return cdRequest;
    }

    public void setCdRequest(String cdRequest) {
        this.cdRequest = cdRequest;
    }

    public String getCodISIN() {
        return codISIN;
    }

    public void setCodISIN(String codISIN) {
        this.codISIN = codISIN;
    }

    public String getCodReturn() {
        return codReturn;
    }

    public void setCodReturn(String codReturn) {
        this.codReturn = codReturn;
    }

    public String getCodSegment() {
        return codSegment;
    }

    public void setCodSegment(String codSegment) {
        this.codSegment = codSegment;
    }

    public String getControlExcept() {
        return controlExcept;
    }

    public void setControlExcept(String controlExcept) {
        this.controlExcept = controlExcept;
    }

    public String getDescError() {
        return descError;
    }

    public void setDescError(String descError) {
        this.descError = descError;
    }

    public String getFamMIFID() {
        return famMIFID;
    }

    public void setFamMIFID(String famMIFID) {
        this.famMIFID = famMIFID;
    }

    public String getFamilyGroup() {
        return familyGroup;
    }

    public void setFamilyGroup(String familyGroup) {
        this.familyGroup = familyGroup;
    }

    public String getIndSofis() {
        return indSofis;
    }

    public void setIndSofis(String indSofis) {
        this.indSofis = indSofis;
    }

    public String getIndSaleAs() {
        return indSaleAs;
    }

    public void setIndSaleAs(String indSaleAs) {
        this.indSaleAs = indSaleAs;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object and in
     * any later parceling.
     */
    public List<MifidMfLiPrModel> getMf34LiPr() {
        return mf34LiPr;
    }

    /**
     * Stores the caller's reference as given; a null here is written as a null list by
     * writeToParcel.
     */
    public void setMf34LiPr(List<MifidMfLiPrModel> mf34LiPr) {
        this.mf34LiPr = mf34LiPr;
    }

    public MifidMCModel getMifidmcOutput() {
        return mifidmcOutput;
    }

    public void setMifidmcOutput(MifidMCModel mifidmcOutput) {
        this.mifidmcOutput = mifidmcOutput;
    }

    public String getMotRejection() {
        return motRejection;
    }

    public void setMotRejection(String motRejection) {
        this.motRejection = motRejection;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getSegmentPrev() {
        return segmentPrev;
    }

    public void setSegmentPrev(String segmentPrev) {
        this.segmentPrev = segmentPrev;
    }

    public String getAuthorizType() {
        return authorizType;
    }

    public void setAuthorizType(String authorizType) {
        this.authorizType = authorizType;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public int getPortfolioCode() {
        return portfolioCode;
    }

    public void setPortfolioCode(int portfolioCode) {
        this.portfolioCode = portfolioCode;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getPortfolioSegment() {
        return portfolioSegment;
    }

    public void setPortfolioSegment(String portfolioSegment) {
        this.portfolioSegment = portfolioSegment;
    }

    public int getCodRIAI() {
        return codRIAI;
    }

    public void setCodRIAI(int codRIAI) {
        this.codRIAI = codRIAI;
    }

    public String getRiAIType() {
        return riAIType;
    }

    public void setRiAIType(String riAIType) {
        this.riAIType = riAIType;
    }

    /**
     * Returns the stored documents list itself rather than a copy, so the caller and this object
     * share it.
     */
    public List<DocumentModel> getDocuments() {
        return documents;
    }

    public void setDocuments(List<DocumentModel> documents) {
        this.documents = documents;
    }

    /**
     * Builds the text by chaining appends on one StringBuilder: for each field a run-time computed
     * label, then the value, then a closing quote for String fields only. Int, list and
     * nested-model values get no quote. Null values are appended as the text null, and the text
     * ends with a closing brace.
     */
    @Override
    public String toString() {
        // Field labels are decoded at runtime from obfuscated strings.
        StringBuilder builder = new StringBuilder();
        // The xor result is cast to short, keeping only the low 16 bits; for example a mixer
        // result of 0 gives 0x990b, read as the short value -26357.
        short key0 = (short) (RandomMixer.mixedKey() ^ 0xffff990b);
        int[] chars0 = new int["".length()];
        CharCursor cursor0 = new CharCursor("");
        int count0 = 0;
        // Walks the literal one code point at a time; count0 serves both as the write index and as
        // the position term in the shift.
        while (cursor0.hasNext()) {
            int codePoint = cursor0.nextChar();
            Codec codec = Codec.of(codePoint);
            // Each code point goes through its own Codec, is shifted down by twice the key plus
            // its position (at index 2 the shift is key0 + key0 + 2), and is turned back into a
            // code point.
            chars0[count0] = codec.fromCode(codec.toCode(codePoint) - (key0 + key0 + count0));
            count0++;
        }
        // The label is made from the first count0 ints of the array taken as code points, followed
        // by the value and a quote.
        StringBuilder builder1 = builder.append(new String(chars0, 0, count0)).append(privateBank).append('\'');
        // This label uses two keys, each taken from its own call and its own constant.
        short key1 = (short) (SplitMixRandom.nextKey() ^ 0x7c29);
        short key2 = (short) (SplitMixRandom.nextKey() ^ 0x1a75);
        int[] chars1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int count1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextChar();
            Codec codec = Codec.of(codePoint);
            // Here the shift is upward: key1 plus key2 plus the position are added to the code
            // value.
            chars1[count1] = codec.fromCode(key1 + count1 + codec.toCode(codePoint) + key2);
            count1++;
        }
        // Some labels come from helper methods instead of an inline loop; each is given the
        // literal and one or two keys built with the same xor and short cast.
        StringBuilder builder2 = builder1.append(new String(chars1, 0, count1)).append(cdRequest).append('\'')
                .append(ZipPatcher.decode("",
                (short) (SplitMixRandom.nextKey() ^ 0x567a))).append(authorizationCode).append('\'')
                .append(IoUtils.decodePair("", (short) (XorShiftRandom.nextShift() ^ 0xf05),
                (short) (XorShiftRandom.nextShift() ^ 0x3218))).append(codISIN).append('\'');
        short key3 = (short) (RandomMixer.mixedKey() ^ 0xffffc48f);
        short key4 = (short) (RandomMixer.mixedKey() ^ 0xffffa789);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int count2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextChar();
            Codec codec = Codec.of(codePoint);
            // Adds key3 and the position, then subtracts key4, so the two keys move the code in
            // opposite directions.
            chars2[count2] = codec.fromCode(key3 + count2 + codec.toCode(codePoint) - key4);
            count2++;
        }
        // Three label-value pairs are chained here, each closed with a quote because the values
        // are Strings.
        StringBuilder builder3 = builder2.append(new String(chars2, 0, count2)).append(codReturn).append('\'')
                .append(AssetExtractor.decode("", (short) (KeySchedule.scheduleKey() ^ 0xffff9759)))
                .append(codSegment).append('\'')
                .append(ReflectiveLoader.decode("", (short) (SplitMixRandom.nextKey() ^ 0x108)))
                .append(complexity).append('\'');
        short key5 = (short) (KeySchedule.scheduleKey() ^ 0xffffdb20);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int count3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.nextChar();
            Codec codec = Codec.of(codePoint);
            // A single key counted three times, plus the position, is added to each code value.
            chars3[count3] = codec.fromCode(key5 + key5 + key5 + count3 + codec.toCode(codePoint));
            count3++;
        }
        StringBuilder builder4 = builder3.append(new String(chars3, 0, count3)).append(controlExcept).append('\'');
        short key6 = (short) (RandomMixer.mixedKey() ^ 0xfffffd3c);
        short key7 = (short) (RandomMixer.mixedKey() ^ 0xffff9a7a);
        int[] chars4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int count4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.nextChar();
            Codec codec = Codec.of(codePoint);
            // The position is subtracted along with key6, while key7 is added back.
            chars4[count4] = codec.fromCode(codec.toCode(codePoint) - (key6 + count4) + key7);
            count4++;
        }
        // PayloadLoader provides both labels here, through two different methods taking one key
        // each.
        StringBuilder builder5 = builder4.append(new String(chars4, 0, count4)).append(descError).append('\'')
                .append(PayloadLoader.decode("", (short) (SplitMixRandom.nextKey() ^ 0x2960))).append(famMIFID)
                .append('\'')
                .append(PayloadLoader.decodeAlt("", (short) (RandomMixer.mixedKey() ^ 0xffffd5df)))
                .append(familyGroup).append('\'');
        short key8 = (short) (SplitMixRandom.nextKey() ^ 0x4b16);
        short key9 = (short) (SplitMixRandom.nextKey() ^ 0x399b);
        int[] chars5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int count5 = 0;
        while (cursor5.hasNext()) {
            int codePoint = cursor5.nextChar();
            Codec codec = Codec.of(codePoint);
            // Same upward shift as the cdRequest label, with its own pair of keys.
            chars5[count5] = codec.fromCode(key8 + count5 + codec.toCode(codePoint) + key9);
            count5++;
        }
        // Mixes ZipPatcher, IoUtils and ZipPatcher.decodePair helpers, each given keys from its
        // own generator call.
        StringBuilder builder6 = builder5.append(new String(chars5, 0, count5)).append(indAut).append('\'')
                .append(ZipPatcher.decode("", (short) (RandomMixer.mixedKey() ^ 0xffffbebe)))
                .append(indSofis).append('\'')
                .append(IoUtils.decodePair("", (short) (RandomMixer.mixedKey() ^ 0xffff9003),
                (short) (RandomMixer.mixedKey() ^ 0xffff875c))).append(indSaleAs).append('\'')
                .append(ZipPatcher.decodePair("", (short) (XorShiftRandom.nextShift() ^ 0x2619),
                (short) (XorShiftRandom.nextShift() ^ 0x476e))).append(indForced).append('\'');
        short key10 = (short) (KeySchedule.scheduleKey() ^ 0xffffe43a);
        int[] chars6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int count6 = 0;
        while (cursor6.hasNext()) {
            int codePoint = cursor6.nextChar();
            Codec codec = Codec.of(codePoint);
            // Subtracts three times key10 plus the position from each code value.
            chars6[count6] = codec.fromCode(codec.toCode(codePoint) - (key10 + key10 + key10 + count6));
            count6++;
        }
        // The list and the nested model are appended without quotes and rely on their own toString
        // output.
        StringBuilder builder7 = builder6.append(new String(chars6, 0, count6)).append(mf34LiPr)
                .append(ReflectiveLoader.decode("",
                (short) (SplitMixRandom.nextKey() ^ 0xc3))).append(mifidmcOutput)
                .append(AssetExtractor.decodeAlt("", (short) (KeySchedule.scheduleKey() ^ 0xffffebd9)))
                .append(motRejection).append('\'')
                .append(IoUtils.decodeShifted("", (short) (SplitMixRandom.nextKey() ^ 0x2a6c),
                (short) (SplitMixRandom.nextKey() ^ 0x690a))).append(riskLevel).append('\'')
                .append(PayloadLoader.decode("", (short) (KeySchedule.scheduleKey() ^ 0xffffe839))).append(retSitu)
                .append('\'');
        short key11 = (short) (RandomMixer.mixedKey() ^ 0xffffd97c);
        int[] chars7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int count7 = 0;
        while (cursor7.hasNext()) {
            int codePoint = cursor7.nextChar();
            Codec codec = Codec.of(codePoint);
            // Subtracts twice key11 plus the position, the same form as the first label but with a
            // different key.
            chars7[count7] = codec.fromCode(codec.toCode(codePoint) - (key11 + key11 + count7));
            count7++;
        }
        // Closes the block of String fields before the int fields; each value here is followed by
        // a quote.
        StringBuilder builder8 = builder7.append(new String(chars7, 0, count7)).append(segmentPrev).append('\'')
                .append(ReflectiveLoader.decodePair("",
                (short) (XorShiftRandom.nextShift() ^ 0x795f), (short) (XorShiftRandom.nextShift() ^ 0x4002)))
                .append(authorizType)
                .append('\'')
                .append(ZipPatcher.decode("", (short) (KeySchedule.scheduleKey() ^ 0xffffc228)))
                .append(panelType).append('\'')
                .append(IoUtils.decodePair("", (short) (SplitMixRandom.nextKey() ^ 0x35fa),
                (short) (SplitMixRandom.nextKey() ^ 0x1a40))).append(testType).append('\'');
        short key12 = (short) (SplitMixRandom.nextKey() ^ 0x6b33);
        short key13 = (short) (SplitMixRandom.nextKey() ^ 0x3d0);
        int[] chars8 = new int["".length()];
        CharCursor cursor8 = new CharCursor("");
        int count8 = 0;
        while (cursor8.hasNext()) {
            int codePoint = cursor8.nextChar();
            Codec codec = Codec.of(codePoint);
            // Adds key12 and the position, then subtracts key13.
            chars8[count8] = codec.fromCode(key12 + count8 + codec.toCode(codePoint) - key13);
            count8++;
        }
        // mifidCase is an int, so no quote follows it.
        StringBuilder builder9 = builder8.append(new String(chars8, 0, count8)).append(mifidCase);
        short key14 = (short) (SplitMixRandom.nextKey() ^ 0x15aa);
        int[] chars9 = new int["".length()];
        CharCursor cursor9 = new CharCursor("");
        int count9 = 0;
        while (cursor9.hasNext()) {
            int codePoint = cursor9.nextChar();
            Codec codec = Codec.of(codePoint);
            // Same three-times-key downward shift as the mf34LiPr label, with key14.
            chars9[count9] = codec.fromCode(codec.toCode(codePoint) - (key14 + key14 + key14 + count9));
            count9++;
        }
        // portfolioCode is appended as a plain int without a quote.
        StringBuilder builder10 = builder9.append(new String(chars9, 0, count9)).append(portfolioCode);
        short key15 = (short) (KeySchedule.scheduleKey() ^ 0xffffd2fc);
        int[] chars10 = new int["".length()];
        CharCursor cursor10 = new CharCursor("");
        int count10 = 0;
        while (cursor10.hasNext()) {
            int codePoint = cursor10.nextChar();
            Codec codec = Codec.of(codePoint);
            // A single key plus the position is added to each code value, with no multiple of the
            // key.
            chars10[count10] = codec.fromCode(key15 + count10 + codec.toCode(codePoint));
            count10++;
        }
        StringBuilder builder11 = builder10.append(new String(chars10, 0, count10)).append(contractType).append('\'');
        short key16 = (short) (XorShiftRandom.nextShift() ^ 0x7a10);
        int[] chars11 = new int["".length()];
        CharCursor cursor11 = new CharCursor("");
        int count11 = 0;
        while (cursor11.hasNext()) {
            int codePoint = cursor11.nextChar();
            Codec codec = Codec.of(codePoint);
            // Adds three times key16 plus the position.
            chars11[count11] = codec.fromCode(key16 + key16 + key16 + count11 + codec.toCode(codePoint));
            count11++;
        }
        StringBuilder builder12 = builder11.append(new String(chars11, 0, count11)).append(portfolioSegment).append('\'');
        short key17 = (short) (SplitMixRandom.nextKey() ^ 0x4fc9);
        short key18 = (short) (SplitMixRandom.nextKey() ^ 0x1c3b);
        int[] chars12 = new int["".length()];
        CharCursor cursor12 = new CharCursor("");
        int count12 = 0;
        while (cursor12.hasNext()) {
            int codePoint = cursor12.nextChar();
            Codec codec = Codec.of(codePoint);
            // Same form as the descError label: subtract key17 and the position, then add key18.
            chars12[count12] = codec.fromCode(codec.toCode(codePoint) - (key17 + count12) + key18);
            count12++;
        }
        // codRIAI is an int and gets no quote; the label before riAIType comes from
        // PayloadLoader.decode.
        StringBuilder builder13 = builder12.append(new String(chars12, 0, count12)).append(codRIAI)
                .append(PayloadLoader.decode("", (short) (XorShiftRandom.nextShift() ^ 0x7d4d)))
                .append(riAIType).append('\'');
        short key19 = (short) (RandomMixer.mixedKey() ^ 0xffffde68);
        int[] chars13 = new int["".length()];
        CharCursor cursor13 = new CharCursor("");
        int count13 = 0;
        while (cursor13.hasNext()) {
            int codePoint = cursor13.nextChar();
            Codec codec = Codec.of(codePoint);
            // Last label, shifted down by twice key19 plus the position.
            chars13[count13] = codec.fromCode(codec.toCode(codePoint) - (key19 + key19 + count13));
            count13++;
        }
        // The documents list is appended through its own toString, and the brace closes the text.
        return builder13.append(new String(chars13, 0, count13)).append(documents).append('}').toString();
    }

}
