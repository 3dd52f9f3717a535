/*
 * Carries the input for scheduling an appointment: ten String fields and the boolean provisional,
 * each with a getter and setter, and parcels them for Android. writeToParcel writes the ten
 * strings and then the flag as one byte, and the public Parcel constructor reads them back in the
 * same order. ScheduleAppointmentInputDataForm calls both and appends its own fields after them,
 * so any change to this order changes its layout too. toString builds one line in which a label
 * comes before each field value. The date fields are plain strings, and nothing checks their
 * format.
 */
package com.nornedor.api.client.forms.advanceAppointment;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import integrity.ArithOps2;

/**
 * Entrada para programar cita.
 */
public class AppointmentInputDataForm implements Parcelable {

    public String getEmailGestor() {
        return emailGestor;
    }

    public void setEmailGestor(String emailGestor) {
        this.emailGestor = emailGestor;
    }

    public String getEntidad() {
        return entidad;
    }

    public void setEntidad(String entidad) {
        this.entidad = entidad;
    }

    public String getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }

    public String getFechaIni() {
        return fechaIni;
    }

    public void setFechaIni(String fechaIni) {
        this.fechaIni = fechaIni;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public String getNif() {
        return nif;
    }

    public void setNif(String nif) {
        this.nif = nif;
    }

    public String getNombreCliente() {
        return nombreCliente;
    }

    public void setNombreCliente(String nombreCliente) {
        this.nombreCliente = nombreCliente;
    }

    public String getNombreGestor() {
        return nombreGestor;
    }

    public void setNombreGestor(String nombreGestor) {
        this.nombreGestor = nombreGestor;
    }

    public String getOficina() {
        return oficina;
    }

    public void setOficina(String oficina) {
        this.oficina = oficina;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public boolean isProvisional() {
        return provisional;
    }

    public void setProvisional(boolean provisional) {
        this.provisional = provisional;
    }

    /**
     * The fields are public, so callers and the subclass's toString read them directly as well as
     * through the accessors. A new instance has all of them null and provisional false.
     */
    public String emailGestor;
    public String entidad;
    public String fechaFin;
    public String fechaIni;
    public String motivo;
    public String nif;
    public String nombreCliente;
    public String nombreGestor;
    public String oficina;
    public String telefono;
    public boolean provisional;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order matters: the Parcel constructor reads these in exactly this sequence. writeString
        // and readString keep null values as null.
        parcel.writeString(emailGestor);
        parcel.writeString(entidad);
        parcel.writeString(fechaFin);
        parcel.writeString(fechaIni);
        parcel.writeString(motivo);
        parcel.writeString(nif);
        parcel.writeString(nombreCliente);
        parcel.writeString(nombreGestor);
        parcel.writeString(oficina);
        parcel.writeString(telefono);
        // The flag is stored as 1 or 0. It is read back with != 0, so any non-zero byte counts as
        // true.
        parcel.writeByte((byte) (provisional ? 1 : 0));
    }

    public static final Creator<AppointmentInputDataForm> CREATOR = new Creator<AppointmentInputDataForm>() {
        @Override
        public AppointmentInputDataForm createFromParcel(Parcel parcel) {
            return new AppointmentInputDataForm(parcel);
        }

        @Override
        public AppointmentInputDataForm[] newArray(int i) {
            return new AppointmentInputDataForm[i];
        }
    };

    /**
     * Public, so the subclass can call super(parcel) and then keep reading its own fields from
     * where this constructor stops.
     */
    public AppointmentInputDataForm (Parcel parcel) {
        emailGestor = parcel.readString();
        entidad = parcel.readString();
        fechaFin = parcel.readString();
        fechaIni = parcel.readString();
        motivo = parcel.readString();
        nif = parcel.readString();
        nombreCliente = parcel.readString();
        nombreGestor = parcel.readString();
        oficina = parcel.readString();
        telefono = parcel.readString();
        provisional = parcel.readByte() != 0;
    }

    /**
     * Leaves every string null and provisional false. Both subclass constructors rely on it.
     */
    public AppointmentInputDataForm() {
    }

    /**
     * Each label is built from scratch with its own array, cursor and counter, so the position
     * index starts again at 0 for every label.
     */
    @Override
    public String toString() {
        // Las etiquetas de los campos se decodifican en tiempo de ejecución
        final StringBuilder sb = new StringBuilder();
        // Each code point moves down by twice the mask plus its index. With mask 4, index 1 moves
        // down by 4 + 4 + 1 = 9.
        short mask = (short) (KeySchedule.seed() ^ 0xffffc02c);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            Codec codec = Codec.forCodePoint(code);
            codes[length] = codec.fromCode(codec.toCode(code) - (mask + mask + length));
            length++;
        }
        // A single quote follows each string value to close it.
        StringBuilder sb1 = sb.append(new String(codes, 0, length)).append(emailGestor).append('\'');
        // Here the shift is upward, by mask1 plus offset1 plus the index. With mask1 2 and offset1
        // 5, index 0 moves up by 7.
        short mask1 = (short) (KeySchedule.seed() ^ 0xffffc97a);
        short offset1 = (short) (KeySchedule.seed() ^ 0xfffffc43);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int code = cursor1.next();
            Codec codec = Codec.forCodePoint(code);
            codes1[length1] = codec.fromCode(mask1 + length1 + codec.toCode(code) + offset1);
            length1++;
        }
        StringBuilder sb2 = sb1.append(new String(codes1, 0, length1)).append(entidad).append('\'');
        // Only one mask is used, so the shift down is mask2 plus the index.
        short mask2 = (short) (RandomMixer.seed() ^ 0xffff85bd);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int code = cursor2.next();
            Codec codec = Codec.forCodePoint(code);
            codes2[length2] = codec.fromCode(codec.toCode(code) - (mask2 + length2));
            length2++;
        }
        // Three labels are appended in one chain. The decode helpers take one or two 16-bit keys,
        // each derived from a seed XOR a constant.
        StringBuilder sb3 = sb2.append(new String(codes2, 0, length2)).append(fechaFin).append('\'')
                .append(ArithOps2.decodeText("", (short) (XorShiftRandom.seed() ^ 0x4ada),
                (short) (XorShiftRandom.seed() ^ 0x1a4f))).append(fechaIni).append('\'')
                .append(ZipPatcher.decode("", (short) (RandomMixer.seed() ^ 0xffff9557),
                (short) (RandomMixer.seed() ^ 0xfffff968))).append(motivo).append('\'');
        // The shift down is three times the mask plus the index. With mask3 2, index 3 moves down
        // by 2 + 2 + 2 + 3 = 9.
        short mask3 = (short) (KeySchedule.seed() ^ 0xffff8aef);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int code = cursor3.next();
            Codec codec = Codec.forCodePoint(code);
            codes3[length3] = codec.fromCode(codec.toCode(code) - (mask3 + mask3 + mask3 + length3));
            length3++;
        }
        StringBuilder sb4 = sb3.append(new String(codes3, 0, length3)).append(nif).append('\'');
        // The shift is upward, by mask4 plus the index.
        short mask4 = (short) (KeySchedule.seed() ^ 0xffff8cd3);
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int code = cursor4.next();
            Codec codec = Codec.forCodePoint(code);
            codes4[length4] = codec.fromCode(mask4 + length4 + codec.toCode(code));
            length4++;
        }
        StringBuilder sb5 = sb4.append(new String(codes4, 0, length4)).append(nombreCliente).append('\'');
        // The shift is upward, by three times mask5 plus the index.
        short mask5 = (short) (SplitMixRandom.seed() ^ 0x16a3);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int code = cursor5.next();
            Codec codec = Codec.forCodePoint(code);
            codes5[length5] = codec.fromCode(mask5 + mask5 + mask5 + length5 + codec.toCode(code));
            length5++;
        }
        StringBuilder sb6 = sb5.append(new String(codes5, 0, length5)).append(nombreGestor).append('\'');
        // The net change is down by mask6 plus the index, then up by offset6. With mask6 10,
        // offset6 4 and index 1, the code point moves down by 7.
        short mask6 = (short) (RandomMixer.seed() ^ 0xffffd3f7);
        short offset6 = (short) (RandomMixer.seed() ^ 0xffff8978);
        int[] codes6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int length6 = 0;
        while (cursor6.hasNext()) {
            int code = cursor6.next();
            Codec codec = Codec.forCodePoint(code);
            codes6[length6] = codec.fromCode(codec.toCode(code) - (mask6 + length6) + offset6);
            length6++;
        }
        // The office, telephone and provisional values close the text. provisional is appended as
        // "true" or "false" with no quote after it, and the brace ends the text.
        return sb6.append(new String(codes6, 0, length6)).append(oficina).append('\'')
                .append(PayloadLoader.decode("", (short) (SplitMixRandom.seed() ^ 0x4daf))).append(telefono)
                .append('\'').append(PayloadLoader.decodeText("", (short) (SplitMixRandom.seed() ^ 0x6d59)))
                .append(provisional).append('}').toString();
    }
}
