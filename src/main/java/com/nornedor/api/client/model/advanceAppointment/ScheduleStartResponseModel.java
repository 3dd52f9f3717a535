/*
 * Holds contact and alert details as five String fields plus three nested updatedDateModel values,
 * with getters and setters, and carries them across Android Parcels. writeToParcel writes the
 * Strings first and then the nested objects through writeParcelable. The Parcel constructor reads
 * them back in that same order, and CREATOR rebuilds instances through it. toString puts a
 * runtime-built label before each value; the String values are wrapped in single quotes, while the
 * nested objects appear through their own toString with no quotes.
 */
package com.nornedor.api.client.model.advanceAppointment;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.SplitMixRandom;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.IoUtils;

public class ScheduleStartResponseModel implements Parcelable {

    private String alertsMail;
    private String emailCompanyAddress;
    private String emailPersonalAddress;
    private String mobilePhone;
    private String robinson;
    /**
     * These nested values travel through writeParcelable and readParcelable, so updatedDateModel
     * must itself be Parcelable, and a null value comes back as null.
     */
    private updatedDateModel upDateCompanyEmail;
    private  updatedDateModel upDateMovilPhone;
    private  updatedDateModel upDatePersonalEmail;

    //Getters y Setters
    public String getAlertsMail() {
        return alertsMail;
    }

    public void setAlertsMail(String alertsMail) {
        this.alertsMail = alertsMail;
    }

    public String getEmailCompanyAddress() {
        return emailCompanyAddress;
    }

    public void setEmailCompanyAddress(String emailCompanyAddress) {
        this.emailCompanyAddress = emailCompanyAddress;
    }

    public String getEmailPersonalAddress() {
        return emailPersonalAddress;
    }

    public void setEmailPersonalAddress(String emailPersonalAddress) {
        this.emailPersonalAddress = emailPersonalAddress;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getRobinson() {
        return robinson;
    }

    public void setRobinson(String robinson) {
        this.robinson = robinson;
    }

    public updatedDateModel getUpDateCompanyEmail() {
        return upDateCompanyEmail;
    }

    public void setUpDateCompanyEmail(updatedDateModel upDateCompanyEmail) {
        this.upDateCompanyEmail = upDateCompanyEmail;
    }

    public updatedDateModel getUpDateMovilPhone() {
        return upDateMovilPhone;
    }

    public void setUpDateMovilPhone(updatedDateModel upDateMovilPhone) {
        this.upDateMovilPhone = upDateMovilPhone;
    }

    public updatedDateModel getUpDatePersonalEmail() {
        return upDatePersonalEmail;
    }

    public void setUpDatePersonalEmail(updatedDateModel upDatePersonalEmail) {
        this.upDatePersonalEmail = upDatePersonalEmail;
    }

    /**
     * Leaves every field null until setters or the Parcel constructor fill them.
     */
    public ScheduleStartResponseModel() {
    }
    //Envio de datos resultantes de  clase al toString
    @Override
    public String toString() {
        // Field labels are decoded at runtime
        StringBuilder builder = new StringBuilder();
        // The first label's key and offset both come from KeySchedule's seed, and the short cast
        // keeps only their low 16 bits.
        short alertsMailKey = (short) (KeySchedule.seed() ^ 0xffffe167);
        short alertsMailOffset = (short) (KeySchedule.seed() ^ 0xffffad76);
        int[] alertsMailLabel = new int["".length()];
        CharCursor alertsMailCursor = new CharCursor("");
        int alertsMailLength = 0;
        while (alertsMailCursor.hasNext()) {
            int c = alertsMailCursor.next();
            Codec codec = Codec.of(c);
            // Shifts each decoded code point by key plus position plus offset before encoding it
            // back. The array length bounds the count, and alertsMailLength marks how many slots
            // are used.
            alertsMailLabel[alertsMailLength] = codec.encode(alertsMailKey + alertsMailLength + codec.decode(c) + alertsMailOffset);
            alertsMailLength++;
        }
        // Appends the two email addresses after labels from helper decoders, each value closed by
        // a quote.
        StringBuilder withEmails = builder.append(new String(alertsMailLabel, 0, alertsMailLength)).append(alertsMail).append('\'')
                .append(ZipPatcher.decode("",
                (short) (KeySchedule.seed() ^ 0xffffb263))).append(emailCompanyAddress).append('\'')
                .append(IoUtils.decode("", (short) (SplitMixRandom.seed() ^ 0x457),
                (short) (SplitMixRandom.seed() ^ 0x2796))).append(emailPersonalAddress).append('\'');
        // mobilePhone adds key and position and subtracts the offset, with both values taken from
        // RandomMixer.
        short mobilePhoneKey = (short) (RandomMixer.seed() ^ 0xffffcd3d);
        short mobilePhoneOffset = (short) (RandomMixer.seed() ^ 0xffff9669);
        int[] mobilePhoneLabel = new int["".length()];
        CharCursor mobilePhoneCursor = new CharCursor("");
        int mobilePhoneLength = 0;
        while (mobilePhoneCursor.hasNext()) {
            int c = mobilePhoneCursor.next();
            Codec codec = Codec.of(c);
            mobilePhoneLabel[mobilePhoneLength] = codec.encode(mobilePhoneKey + mobilePhoneLength + codec.decode(c) - mobilePhoneOffset);
            mobilePhoneLength++;
        }
        StringBuilder withMobilePhone = withEmails.append(new String(mobilePhoneLabel, 0, mobilePhoneLength)).append(mobilePhone).append('\'');
        // robinson subtracts three times the key plus the position and uses no offset.
        short robinsonKey = (short) (XorShiftRandom.seed() ^ 0x52bf);
        int[] robinsonLabel = new int["".length()];
        CharCursor robinsonCursor = new CharCursor("");
        int robinsonLength = 0;
        while (robinsonCursor.hasNext()) {
            int c = robinsonCursor.next();
            Codec codec = Codec.of(c);
            robinsonLabel[robinsonLength] = codec.encode(codec.decode(c) - (robinsonKey + robinsonKey + robinsonKey + robinsonLength));
            robinsonLength++;
        }
        StringBuilder withRobinson = withMobilePhone.append(new String(robinsonLabel, 0, robinsonLength)).append(robinson).append('\'');
        // This label adds key and position with no offset. The nested value follows without
        // quotes, and a null prints as the text null.
        short companyEmailKey = (short) (RandomMixer.seed() ^ 0xffffdaba);
        int[] companyEmailLabel = new int["".length()];
        CharCursor companyEmailCursor = new CharCursor("");
        int companyEmailLength = 0;
        while (companyEmailCursor.hasNext()) {
            int c = companyEmailCursor.next();
            Codec codec = Codec.of(c);
            companyEmailLabel[companyEmailLength] = codec.encode(companyEmailKey + companyEmailLength + codec.decode(c));
            companyEmailLength++;
        }
        StringBuilder withCompanyEmail = withRobinson.append(new String(companyEmailLabel, 0, companyEmailLength)).append(upDateCompanyEmail);
        // movilPhone adds three times the key plus the position, the reverse direction of the
        // robinson loop.
        short movilPhoneKey = (short) (XorShiftRandom.seed() ^ 0x3fb4);
        int[] movilPhoneLabel = new int["".length()];
        CharCursor movilPhoneCursor = new CharCursor("");
        int movilPhoneLength = 0;
        while (movilPhoneCursor.hasNext()) {
            int c = movilPhoneCursor.next();
            Codec codec = Codec.of(c);
            movilPhoneLabel[movilPhoneLength] = codec.encode(movilPhoneKey + movilPhoneKey + movilPhoneKey + movilPhoneLength + codec.decode(c));
            movilPhoneLength++;
        }
        // Appends the last nested object after a two-key helper label, then closes the text with a
        // brace.
        return withCompanyEmail.append(new String(movilPhoneLabel, 0, movilPhoneLength)).append(upDateMovilPhone)
                .append(IoUtils.unmask("", (short) (XorShiftRandom.seed() ^ 0x3729),
                (short) (XorShiftRandom.seed() ^ 0x7450))).append(upDatePersonalEmail).append('}').toString();
    }

    /**
     * Reads the five Strings and then the three nested objects, matching writeToParcel's order.
     * Changing the order on one side only would shift values between fields or misread the nested
     * data.
     */
    public ScheduleStartResponseModel(Parcel in) {
        alertsMail = in.readString();
        emailCompanyAddress = in.readString();
        emailPersonalAddress = in.readString();
        mobilePhone = in.readString();
        robinson = in.readString();
        // readParcelable needs a class loader that can find updatedDateModel's CREATOR, which is
        // why its own loader is passed in.
        upDateCompanyEmail = in.readParcelable(updatedDateModel.class.getClassLoader());
        upDateMovilPhone = in.readParcelable(updatedDateModel.class.getClassLoader());
        upDatePersonalEmail = in.readParcelable(updatedDateModel.class.getClassLoader());
    }

    //por defecto

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }
     //Añadir Datos Parcealbes
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alertsMail);
        dest.writeString(emailCompanyAddress);
        dest.writeString(emailPersonalAddress);
        dest.writeString(mobilePhone);
        dest.writeString(robinson);
        // Passes the incoming flags on to each nested object's own writeToParcel.
        dest.writeParcelable(upDateCompanyEmail,flags);
        dest.writeParcelable(upDateMovilPhone,flags);
        dest.writeParcelable(upDatePersonalEmail,flags);
    }
    //Creacion de Parcealbes
    public static final Creator<ScheduleStartResponseModel> CREATOR = new Creator<ScheduleStartResponseModel>() {
        @Override
        public ScheduleStartResponseModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the strings and nested objects
            // in order.
            return new ScheduleStartResponseModel(in);
        }

        @Override
        public ScheduleStartResponseModel[] newArray(int size) {
            // Returns an array of the given size with all slots null.
            return new ScheduleStartResponseModel[size];
        }
    };
}
