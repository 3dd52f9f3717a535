/*
 * Extends AppointmentInputDataForm with two private strings, email and usuario. Parceling calls
 * the parent first and then appends these two values. The Parcel constructor reads them back in
 * that order, so the parent's layout always comes first in the stream. A copy constructor takes
 * the parent's eleven values through its getters, and toString gives labels to every inherited
 * field as well as the two new ones.
 */
package com.nornedor.api.client.forms.advanceAppointment;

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
import integrity.ArithOps2;

public class ScheduleAppointmentInputDataForm extends AppointmentInputDataForm implements Parcelable {

    /**
     * Unlike the inherited fields, these two are private and reachable only through their
     * accessors.
     */
    private String email;
    private String usuario;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    @Override
    public int describeContents() {
        // Delegates to the parent, which returns 0.
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parent's eleven values go first, then email and usuario, matching the reads in the
        // Parcel constructor.
        super.writeToParcel(parcel, i);
        parcel.writeString(email);
        parcel.writeString(usuario);
    }

    /**
     * A separate CREATOR, so that unparceling through this class builds a
     * ScheduleAppointmentInputDataForm rather than the parent type.
     */
    public static final Parcelable.Creator<ScheduleAppointmentInputDataForm> CREATOR = new Creator<ScheduleAppointmentInputDataForm>() {
        @Override
        public ScheduleAppointmentInputDataForm createFromParcel(Parcel parcel) {
            return new ScheduleAppointmentInputDataForm(parcel);
        }

        @Override
        public ScheduleAppointmentInputDataForm[] newArray(int i) {
            return new ScheduleAppointmentInputDataForm[i];
        }
    };

    /**
     * super(parcel) reads all of the parent's fields first, which leaves the parcel positioned at
     * email.
     */
    public ScheduleAppointmentInputDataForm(Parcel parcel) {
        super(parcel);
        email = parcel.readString();
        usuario = parcel.readString();
    }

    @Override
    public String toString() {
        // Las etiquetas de los campos se decodifican en tiempo de ejecución
        final StringBuilder sb = new StringBuilder()
                .append(ArithOps2.decodeText("",
                (short) (SplitMixRandom.seed() ^ 0x84d), (short) (SplitMixRandom.seed() ^ 0xeca))).append(emailGestor)
                .append('\'')
                .append(ZipPatcher.decode("", (short) (XorShiftRandom.seed() ^ 0x7385),
                (short) (XorShiftRandom.seed() ^ 0x58bc))).append(entidad).append('\'');
        // The shift down is three times the mask plus the index. With mask 1, index 2 moves down
        // by 5.
        short mask = (short) (RandomMixer.seed() ^ 0xffffb46f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            Codec codec = Codec.forCodePoint(code);
            codes[length] = codec.fromCode(codec.toCode(code) - (mask + mask + mask + length));
            length++;
        }
        StringBuilder sb1 = sb.append(new String(codes, 0, length)).append(fechaFin).append('\'');
        // The shift is upward, by mask1 plus the index.
        short mask1 = (short) (KeySchedule.seed() ^ 0xffffeb50);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int code = cursor1.next();
            Codec codec = Codec.forCodePoint(code);
            codes1[length1] = codec.fromCode(mask1 + length1 + codec.toCode(code));
            length1++;
        }
        // The labels for fechaIni, motivo and nif are appended in one chain, and a quote closes
        // each value.
        StringBuilder sb2 = sb1.append(new String(codes1, 0, length1)).append(fechaIni).append('\'')
                .append(ArithOps.decode("",
                (short) (RandomMixer.seed() ^ 0xffffdb13))).append(motivo).append('\'')
                .append(ArithOps2.decode("", (short) (KeySchedule.seed() ^ 0xffffa14c),
                (short) (KeySchedule.seed() ^ 0xffffa465))).append(nif).append('\'');
        // The shift is upward, by twice mask2 plus the index. With mask2 3, index 1 moves up by 7.
        short mask2 = (short) (KeySchedule.seed() ^ 0xffff9dbd);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int code = cursor2.next();
            Codec codec = Codec.forCodePoint(code);
            codes2[length2] = codec.fromCode(mask2 + mask2 + length2 + codec.toCode(code));
            length2++;
        }
        StringBuilder sb3 = sb2.append(new String(codes2, 0, length2)).append(nombreCliente).append('\'');
        // The shift down is twice mask3 plus the index.
        short mask3 = (short) (SplitMixRandom.seed() ^ 0x2d);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int code = cursor3.next();
            Codec codec = Codec.forCodePoint(code);
            codes3[length3] = codec.fromCode(codec.toCode(code) - (mask3 + mask3 + length3));
            length3++;
        }
        StringBuilder sb4 = sb3.append(new String(codes3, 0, length3)).append(nombreGestor).append('\'');
        // The shift is upward, by mask4 plus offset4 plus the index.
        short mask4 = (short) (KeySchedule.seed() ^ 0xffff851d);
        short offset4 = (short) (KeySchedule.seed() ^ 0xffffd4f3);
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int code = cursor4.next();
            Codec codec = Codec.forCodePoint(code);
            codes4[length4] = codec.fromCode(mask4 + length4 + codec.toCode(code) + offset4);
            length4++;
        }
        StringBuilder sb5 = sb4.append(new String(codes4, 0, length4)).append(oficina).append('\'');
        // The shift down is mask5 plus the index.
        short mask5 = (short) (KeySchedule.seed() ^ 0xffffb93c);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int code = cursor5.next();
            Codec codec = Codec.forCodePoint(code);
            codes5[length5] = codec.fromCode(codec.toCode(code) - (mask5 + length5));
            length5++;
        }
        // provisional gets no quote after it. email and usuario follow, each closed by a quote,
        // and the brace ends the text.
        return sb5.append(new String(codes5, 0, length5)).append(telefono).append('\'')
                .append(ArithOps2.decodeText("", (short) (XorShiftRandom.seed() ^ 0x738b),
                (short) (XorShiftRandom.seed() ^ 0x62f))).append(provisional)
                .append(ZipPatcher.decode("", (short) (RandomMixer.seed() ^ 0xffffc549),
                (short) (RandomMixer.seed() ^ 0xffffc6d8))).append(email).append('\'')
                .append(ArithOps.decodeText("", (short) (RandomMixer.seed() ^ 0xfffff6e6))).append(usuario)
                .append('\'').append('}').toString();
    }

    /**
     * Copies all of the parent's values through its getters. The Strings are shared, which is
     * harmless because Strings are immutable. A null source gives the same state as the no-arg
     * constructor. email and usuario stay null either way.
     */
    public ScheduleAppointmentInputDataForm(AppointmentInputDataForm appointmentInputDataForm){
        super();
        if (appointmentInputDataForm != null){
            setEmailGestor(appointmentInputDataForm.getEmailGestor());
            setEntidad(appointmentInputDataForm.getEntidad());
            setFechaFin(appointmentInputDataForm.getFechaFin());
            setFechaIni(appointmentInputDataForm.getFechaIni());
            setMotivo(appointmentInputDataForm.getMotivo());
            setNif(appointmentInputDataForm.getNif());
            setNombreCliente(appointmentInputDataForm.getNombreCliente());
            setNombreGestor(appointmentInputDataForm.getNombreGestor());
            setOficina(appointmentInputDataForm.getOficina());
            setTelefono(appointmentInputDataForm.getTelefono());
            setProvisional(appointmentInputDataForm.isProvisional());
        }
    }

    /**
     * Leaves every field at its default: null strings and provisional false.
     */
    public ScheduleAppointmentInputDataForm() {
    }
}
