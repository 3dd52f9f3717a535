/*
 * Holds thirteen string fields describing an agent, with getters and setters, and lets Android
 * pass the object between components as a Parcelable. writeToParcel writes the fields in one fixed
 * order, the Parcel constructor reads them back in that same order, and CREATOR is the entry point
 * the framework calls to rebuild instances. toString builds a single-quoted listing of every
 * field, placing each value after a label literal that is produced at run time, either by a helper
 * decoder or by an inline loop that shifts character codes by a key taken from one of the
 * generator classes.
 */
package com.nornedor.api.client.model.agent;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.SplitMixRandom;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import integrity.ArithOps;
import integrity.ArithHelper;
import integrity.ArithOps2;

public class AgentDataModel implements Parcelable {

    private String agentName;

    private String businessUnit;

    private String dni;

    private String email;

    private String fax;

    private String fax2;

    private String mobilePhone;

    private String mobilePhone2;

    private String nif;

    private String place;

    private String tipoCartera;

    private String workPhone;

    private String workPhone2;

    public AgentDataModel() {
    }

    /**
     * Assigns the thirteen values in parameter order; since every parameter is a String, a caller
     * that swaps two arguments (for example workPhone and workPhone2) still compiles and silently
     * stores them in the wrong fields.
     */
    public AgentDataModel(String agentName, String businessUnit, String dni, String email, String fax, String fax2, String mobilePhone, String mobilePhone2, String nif, String place, String tipoCartera, String workPhone, String workPhone2) {
        this.agentName = agentName;
        this.businessUnit = businessUnit;
        this.dni = dni;
        this.email = email;
        this.fax = fax;
        this.fax2 = fax2;
        this.mobilePhone = mobilePhone;
        this.mobilePhone2 = mobilePhone2;
        this.nif = nif;
        this.place = place;
        this.tipoCartera = tipoCartera;
        this.workPhone = workPhone;
        this.workPhone2 = workPhone2;
    }


    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFax2() {
        return fax2;
    }

    public void setFax2(String fax2) {
        this.fax2 = fax2;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhone2() {
        return mobilePhone2;
    }

    public void setMobilePhone2(String mobilePhone2) {
        this.mobilePhone2 = mobilePhone2;
    }

    public String getNif() {
        return nif;
    }

    public void setNif(String nif) {
        this.nif = nif;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getTipoCartera() {
        return tipoCartera;
    }

    public void setTipoCartera(String tipoCartera) {
        this.tipoCartera = tipoCartera;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getWorkPhone2() {
        return workPhone2;
    }

    public void setWorkPhone2(String workPhone2) {
        this.workPhone2 = workPhone2;
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is a plain String, so the parcel carries no file
        // descriptors that would need the CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values without names, so this sequence is the format: the constructor
        // below must read fields in exactly this order, and a new field has to be added at the
        // same position in both places. Null fields are allowed, since writeString records a null
        // and readString returns it.
        dest.writeString(this.agentName);
        dest.writeString(this.businessUnit);
        dest.writeString(this.dni);
        dest.writeString(this.email);
        dest.writeString(this.fax);
        dest.writeString(this.fax2);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.mobilePhone2);
        dest.writeString(this.nif);
        dest.writeString(this.place);
        dest.writeString(this.tipoCartera);
        dest.writeString(this.workPhone);
        dest.writeString(this.workPhone2);
    }

    /**
     * Mirrors writeToParcel field by field; reading one field out of order would shift every later
     * value into the wrong field without raising any error.
     */
    public AgentDataModel(Parcel in) {
        this.agentName = in.readString();
        this.businessUnit = in.readString();
        this.dni = in.readString();
        this.email = in.readString();
        this.fax = in.readString();
        this.fax2 = in.readString();
        this.mobilePhone = in.readString();
        this.mobilePhone2 = in.readString();
        this.nif = in.readString();
        this.place = in.readString();
        this.tipoCartera = in.readString();
        this.workPhone = in.readString();
        this.workPhone2 = in.readString();
    }

    /**
     * The framework looks up this public static CREATOR field to rebuild an instance from a
     * parcel, and uses newArray when it needs a typed array of them.
     */
    public static final Parcelable.Creator<AgentDataModel> CREATOR = new Parcelable.Creator<AgentDataModel>() {
        @Override
        public AgentDataModel createFromParcel(Parcel source) {
            return new AgentDataModel(source);
        }

        @Override
        public AgentDataModel[] newArray(int size) {
            return new AgentDataModel[size];
        }
    };

    @Override
    public String toString() {
        // the literals are stored encoded and decoded character by character
        StringBuilder builder = new StringBuilder()
                .append(ArithOps.decode("", (short) (KeySchedule.current() ^ 0xffffb8ea)))
                .append(agentName).append('\'')
                .append(ArithOps2.decode("", (short) (KeySchedule.current() ^ 0xffffd432),
                        (short) (KeySchedule.current() ^ 0xffffd46c))).append(businessUnit).append('\'');
        // The key is the generator value XORed with a constant and cut to 16 bits. Each output
        // character is charFor(codeOf(ch) + 2*key + position), so the shift grows by one per
        // position; with key 5, the character at position 3 has its code raised by 13.
        short key = (short) (SplitMixRandom.next() ^ 0x2b14);
        // Each input character yields exactly one output character, so an array as long as the
        // literal is always large enough; count records how many slots were filled, and only those
        // are turned into the String.
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Codec codec = Codec.forChar(ch);
            chars[count] = codec.charFor(key + key + count + codec.codeOf(ch));
            count++;
        }
        StringBuilder builder2 = builder.append(new String(chars, 0, count)).append(dni).append('\'');
        // Reverses the direction of the shift: the output code is codeOf(ch) minus (2*key2 +
        // position), so with key2 5 the character at position 1 is lowered by 11.
        short key2 = (short) (SplitMixRandom.next() ^ 0x7dee);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int count2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            Codec codec = Codec.forChar(ch);
            chars2[count2] = codec.charFor(codec.codeOf(ch) - (key2 + key2 + count2));
            count2++;
        }
        StringBuilder builder3 = builder2.append(new String(chars2, 0, count2)).append(email).append('\'');
        // Two separately drawn keys are both added, together with the position, giving
        // charFor(key3 + key4 + position + codeOf(ch)).
        short key3 = (short) (RandomMixer.mix() ^ 0xfffff9f7);
        short key4 = (short) (RandomMixer.mix() ^ 0xfffffe5f);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int count3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.nextChar();
            Codec codec = Codec.forChar(ch);
            chars3[count3] = codec.charFor(key3 + count3 + codec.codeOf(ch) + key4);
            count3++;
        }
        // These three labels come from helper decoders instead of inline loops. Each receives its
        // literal plus one or two keys computed on the spot, so moving a segment also changes the
        // order in which the generator classes are called.
        StringBuilder builder4 = builder3.append(new String(chars3, 0, count3)).append(fax).append('\'')
                .append(ZipPatcher.decode("", (short) (KeySchedule.current() ^ 0xfffffd0f))).append(fax2)
                .append('\'')
                .append(ArithOps2.decodeShifted("", (short) (RandomMixer.mix() ^ 0xffff91b3),
                        (short) (RandomMixer.mix() ^ 0xffffa969))).append(mobilePhone).append('\'')
                .append(ZipPatcher.decodeMasked("",
                        (short) (KeySchedule.current() ^ 0xffff9322), (short) (KeySchedule.current() ^ 0xffff8dbf)))
                .append(mobilePhone2).append('\'');
        // Subtracts three times the key plus the position; with key5 5 the character at position 2
        // is lowered by 17.
        short key5 = (short) (RandomMixer.mix() ^ 0xffffe160);
        int[] chars4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int count4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.nextChar();
            Codec codec = Codec.forChar(ch);
            chars4[count4] = codec.charFor(codec.codeOf(ch) - (key5 + key5 + key5 + count4));
            count4++;
        }
        StringBuilder builder5 = builder4.append(new String(chars4, 0, count4)).append(nif).append('\'')
                .append(ArithHelper.decode("", (short) (SplitMixRandom.next() ^ 0x670d)))
                .append(place).append('\'');
        // Adds three times the key plus the position, the mirror image of the loop above.
        short key6 = (short) (SplitMixRandom.next() ^ 0x5aae);
        int[] chars5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int count5 = 0;
        while (cursor5.hasNext()) {
            int ch = cursor5.nextChar();
            Codec codec = Codec.forChar(ch);
            chars5[count5] = codec.charFor(key6 + key6 + key6 + count5 + codec.codeOf(ch));
            count5++;
        }
        StringBuilder builder6 = builder5.append(new String(chars5, 0, count5)).append(tipoCartera).append('\'')
                .append(ArithOps2.decode("", (short) (XorShiftRandom.next() ^ 0x2554),
                        (short) (XorShiftRandom.next() ^ 0x72b2))).append(workPhone).append('\'');
        // Same two-times-key-plus-position shift as the first inline loop, applied with a key
        // taken from KeySchedule instead.
        short key7 = (short) (KeySchedule.current() ^ 0xffffa627);
        int[] chars6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int count6 = 0;
        while (cursor6.hasNext()) {
            int ch = cursor6.nextChar();
            Codec codec = Codec.forChar(ch);
            chars6[count6] = codec.charFor(key7 + key7 + count6 + codec.codeOf(ch));
            count6++;
        }
        // The last field is closed with a quote like all the others, then the brace ends the
        // listing.
        return builder6.append(new String(chars6, 0, count6)).append(workPhone2).append('\'').append('}').toString();
    }

}
