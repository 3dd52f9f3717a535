/*
 * Holds the state of the advance-appointment screens: offered days, per-index lists of hours, the
 * chosen day and hour, the reason, masked contact details and an agent name. Its getters and
 * setters store and return references without copying. It implements Parcelable so it can travel
 * in a Bundle or Intent, and writeToParcel and the Parcel constructor must handle the fields in
 * the same order. toString builds a text dump that joins a label before each field value.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.advanceAppointment.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.integrity.Codec;
import app.integrity.CharCursor;
import app.integrity.DualKeyDecoder;
import app.integrity.KeySeed;
import app.integrity.MaskSeed;
import app.integrity.MixedDecoder;
import app.integrity.OffsetSeed;
import app.integrity.SaltSeed;
import app.integrity.ShiftDecoder;

public class BSMAdvanceAppointmentViewModel implements Parcelable {

    private ArrayList<String> availableDays;
    /**
     * Nested lists, one inner list per outer index; getDayAvailableHours reads one of them.
     */
    private ArrayList<ArrayList<String>> availableHours;
    private String selectedDay;
    private String selectedHour;
    private String appointmentReason;
    private String maskedPhone;
    private String maskedMail;
    private String agentName;

    public BSMAdvanceAppointmentViewModel() {
    }

    public ArrayList<String> getAvailableDays() {
        return availableDays;
    }

    public void setAvailableDays(ArrayList<String> availableDays) {
        this.availableDays = availableDays;
    }

    public ArrayList<ArrayList<String>> getAvailableHours() {
        return availableHours;
    }

    public void setAvailableHours(ArrayList<ArrayList<String>> availableHours) {
        this.availableHours = availableHours;
    }

    /**
     * Throws if the hours list is null or the index is outside 0..size-1; with two inner lists,
     * index 1 returns the second.
     */
    public ArrayList<String> getDayAvailableHours(int index) {
        return getAvailableHours().get(index);
    }

    public String getAppointmentReason() {
        return appointmentReason;
    }

    public void setAppointmentReason(String appointmentReason) {
        this.appointmentReason = appointmentReason;
    }

    public String getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(String selectedDay) {
        this.selectedDay = selectedDay;
    }

    public String getSelectedHour() {
        return selectedHour;
    }

    public void setSelectedHour(String selectedHour) {
        this.selectedHour = selectedHour;
    }

    public String getMaskedPhone() {
        return maskedPhone;
    }

    public void setMaskedPhone(String maskedPhone) {
        this.maskedPhone = maskedPhone;
    }

    public String getMaskedMail() {
        return maskedMail;
    }

    public void setMaskedMail(String maskedMail) {
        this.maskedMail = maskedMail;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    // Parcelable methods
    public BSMAdvanceAppointmentViewModel(Parcel parcel) {
        // A null class loader makes Parcel use the framework loader, which is enough for lists of
        // strings; a list written as null comes back as null.
        availableDays = (ArrayList<String>) parcel.readArrayList(null);
        availableHours = (ArrayList<ArrayList<String>>) parcel.readArrayList(null);
        selectedDay = parcel.readString();
        selectedHour = parcel.readString();
        appointmentReason = parcel.readString();
        maskedPhone = parcel.readString();
        maskedMail = parcel.readString();
        agentName = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(availableDays);
        parcel.writeList(availableHours);
        parcel.writeString(selectedDay);
        parcel.writeString(selectedHour);
        parcel.writeString(appointmentReason);
        parcel.writeString(maskedPhone);
        parcel.writeString(maskedMail);
        parcel.writeString(agentName);
    }



    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BSMAdvanceAppointmentViewModel> CREATOR
            = new Parcelable.Creator<BSMAdvanceAppointmentViewModel>() {
        public BSMAdvanceAppointmentViewModel createFromParcel(Parcel in) {
            return new BSMAdvanceAppointmentViewModel(in);
        }

        public BSMAdvanceAppointmentViewModel[] newArray(int size) {
            return new BSMAdvanceAppointmentViewModel[size];
        }
    };

    @Override
    public String toString() {
        // The text opens with a label from a decoder call, followed by the available days list.
        StringBuilder builder = new StringBuilder()
                .append(DualKeyDecoder.decode("",
                (short) (MaskSeed.value() ^ 0x3984), (short) (MaskSeed.value() ^ 0x7a0c))).append(availableDays);
        // Each key is the XOR of a seed value with a constant, cut down to a short.
        short firstKey = (short) (SaltSeed.value() ^ 0xffffc04d);
        // The code array is sized from the input length, and firstLength counts the slots filled,
        // so the String below uses exactly that many code points.
        int[] firstCodes = new int["".length()];
        CharCursor firstReader = new CharCursor("");
        int firstLength = 0;
        while (firstReader.hasNext()) {
            int ch = firstReader.next();
            Codec mapper = Codec.forChar(ch);
            // Each character gets its code through the Codec for that character, shifted down by
            // the key plus its position in the input, and turned back into a character.
            firstCodes[firstLength] = mapper.fromCode(mapper.toCode(ch) - (firstKey + firstLength));
            firstLength++;
        }
        // Later labels come in turn from inline loops or decoder helpers. String fields are closed
        // with a single quote, while lists are appended through their own toString.
        StringBuilder builder1 = builder.append(new String(firstCodes, 0, firstLength)).append(availableHours)
                .append(MixedDecoder.decode("", (short) (MaskSeed.value() ^ 0x3ec8),
                (short) (MaskSeed.value() ^ 0x434e))).append(selectedDay).append('\'')
                .append(ShiftDecoder.decode("",
                (short) (SaltSeed.value() ^ 0xffffbe20), (short) (SaltSeed.value() ^ 0xffff9ba0)))
                .append(selectedHour).append('\'');
        short secondKey = (short) (KeySeed.value() ^ 0x3b1d);
        int[] secondCodes = new int["".length()];
        CharCursor secondReader = new CharCursor("");
        int secondLength = 0;
        while (secondReader.hasNext()) {
            int ch = secondReader.next();
            Codec mapper = Codec.forChar(ch);
            // This loop subtracts three times its key plus the position.
            secondCodes[secondLength] = mapper.fromCode(mapper.toCode(ch) - (secondKey + secondKey + secondKey + secondLength));
            secondLength++;
        }
        StringBuilder builder2 = builder1.append(new String(secondCodes, 0, secondLength)).append(appointmentReason).append('\'');
        short thirdKey = (short) (KeySeed.value() ^ 0x2552);
        int[] thirdCodes = new int["".length()];
        CharCursor thirdReader = new CharCursor("");
        int thirdLength = 0;
        while (thirdReader.hasNext()) {
            int ch = thirdReader.next();
            Codec mapper = Codec.forChar(ch);
            // This loop adds the key and position instead of subtracting them.
            thirdCodes[thirdLength] = mapper.fromCode(thirdKey + thirdLength + mapper.toCode(ch));
            thirdLength++;
        }
        StringBuilder builder3 = builder2.append(new String(thirdCodes, 0, thirdLength)).append(maskedPhone).append('\'');
        short fourthKey = (short) (MaskSeed.value() ^ 0x7326);
        int[] fourthCodes = new int["".length()];
        CharCursor fourthReader = new CharCursor("");
        int fourthLength = 0;
        while (fourthReader.hasNext()) {
            int ch = fourthReader.next();
            Codec mapper = Codec.forChar(ch);
            // This loop adds three times its key plus the position.
            fourthCodes[fourthLength] = mapper.fromCode(fourthKey + fourthKey + fourthKey + fourthLength + mapper.toCode(ch));
            fourthLength++;
        }
        // After the masked mail and agent name, a closing brace ends the text.
        return builder3.append(new String(fourthCodes, 0, fourthLength)).append(maskedMail).append('\'')
                .append(MixedDecoder.unscramble("", (short) (OffsetSeed.value() ^ 0xffff9a5a),
                (short) (OffsetSeed.value() ^ 0xffffd5f2))).append(agentName).append('\'').append('}').toString();
    }
}
