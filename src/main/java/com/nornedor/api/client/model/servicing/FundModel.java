/*
 * Holds one investment fund position as fourteen string fields plus three AmountModel amounts, and
 * shows it in list views through IDKDisplayData, using the formatted current balance as the value
 * and the fund code as the title. Instances come from four sources: an empty constructor, a
 * FundSettlementModel's fund, a FundExtendedModel whose liquidation date object is flattened into
 * a single string, or a Parcel. writeToParcel and the Parcel constructor must handle all seventeen
 * fields in exactly the same order, and CREATOR exposes that constructor to Android's
 * unmarshalling. toString assembles a key='value' dump whose labels are built at runtime from
 * code-point loops and decoder calls.
 */
package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.BaseModel;
import com.nornedor.api.client.model.IDKDisplayData;
import com.nornedor.formatter.IDKAmountFormatter;
import com.nornedor.lib.StringUtils;

import app.integrity.CharCursor;
import app.integrity.Codec;
import obfuscation.FieldDecoder;
import obfuscation.KeySource;
import obfuscation.LabelDecoder;
import obfuscation.MaskSource;
import obfuscation.NameDecoder;
import obfuscation.SaltSource;
import obfuscation.SeedSource;
import obfuscation.TextDecoder;
import obfuscation.ValueDecoder;

public class FundModel extends BaseModel implements Parcelable, IDKDisplayData, Cloneable {

    /**
     * The three amounts are non-null only after the no-argument constructor; the other
     * constructors may leave them null, which is why isEmpty checks saldoActual for null.
     */
    private AmountModel importeOpPend;
    private AmountModel saldoActual;
    private AmountModel valorLiquidativo;
    private String codigoFondo;
    private String codisin;
    private String comisionGestora;
    private String cuentaParticipe;
    private String desFondoClase;
    private String descripcion;
    private String fechaValorLiq;
    private String fondoClase;
    private String fundFileName;
    private String fundType;
    private String indiceOperacion;
    private String inversionMinima;
    private String numParticipaciones;
    private String saldoMinimo;

    /**
     * Delegates to whichever constructor matches the return type of getFund, so the copy logic
     * lives in one place; a null model throws NullPointerException before any field is set.
     */
    public FundModel(FundSettlementModel model) {
        this(model.getFund());
    }

    /**
     * This is the only constructor that allocates fresh AmountModel instances, so getters return
     * non-null amounts for an object built here; every string field stays null.
     */
    public FundModel() {
        importeOpPend = new AmountModel();
        saldoActual = new AmountModel();
        valorLiquidativo = new AmountModel();
    }

    /**
     * Copies every field from the extended model and stores the AmountModel objects its getters
     * return, without wrapping them. Two getters are dereferenced, so getFechaValorLiq and
     * getNumParticipaciones must not return null or construction throws NullPointerException. The
     * date is stored as a string, not a date object.
     */
    public FundModel(FundExtendedModel fundExtendedModel) {
        codigoFondo = fundExtendedModel.getCodigoFondo();
        codisin = fundExtendedModel.getCodisin();
        comisionGestora = fundExtendedModel.getComisionGestora();
        cuentaParticipe = fundExtendedModel.getCuentaParticipe();
        desFondoClase = fundExtendedModel.getDesFondoClase();
        descripcion = fundExtendedModel.getDescripcion();
        // The date string is assembled as day, first separator, month, second separator, year, in
        // that order; each separator comes from the decode loop that follows its part.
        StringBuilder builder = new StringBuilder().append(fundExtendedModel.getFechaValorLiq().getDay());
        // decode the separator between day and month
        short key = (short) (SeedSource.get() ^ 0x2a0c);
        // The output array is sized to the source's char count, and length tracks how many code
        // points were actually written, so new String uses only the filled part.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            Codec codec = Codec.forCode(code);
            codes[length] = codec.fromValue(key + key + length + codec.toValue(code));
            length++;
        }
        StringBuilder builder1 = builder.append(new String(codes, 0, length))
                .append(fundExtendedModel.getFechaValorLiq().getMonth());
        // decode the separator between month and year
        short key1 = (short) (SaltSource.get() ^ 0xffffc3c0);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int code = cursor1.next();
            Codec codec = Codec.forCode(code);
            codes1[length1] = codec.fromValue(codec.toValue(code) - (key1 + key1 + length1));
            length1++;
        }
        fechaValorLiq = builder1.append(new String(codes1, 0, length1))
                .append(fundExtendedModel.getFechaValorLiq().getYear()).toString();
        fondoClase = fundExtendedModel.getFondoClase();
        fundFileName = fundExtendedModel.getFundFileName();
        fundType = fundExtendedModel.getFundType();
        importeOpPend = fundExtendedModel.getImporteOpPend();
        indiceOperacion = fundExtendedModel.getIndiceOperacion();
        inversionMinima = fundExtendedModel.getInversionMinima();
        // Only the value of the participation count is kept, so any other data that object carries
        // is dropped here.
        numParticipaciones = fundExtendedModel.getNumParticipaciones().getValue();
        saldoActual = fundExtendedModel.getSaldoActual();
        saldoMinimo = fundExtendedModel.getSaldoMinimo();
        valorLiquidativo = fundExtendedModel.getValorLiquidativo();
    }

    public String getCodigoFondo() {
        return codigoFondo;
    }

    public void setCodigoFondo(String codigoFondo) {
        this.codigoFondo = codigoFondo;
    }

    public String getCodisin() {
        return codisin;
    }

    public void setCodisin(String codisin) {
        this.codisin = codisin;
    }

    public String getComisionGestora() {
        return comisionGestora;
    }

    public void setComisionGestora(String comisionGestora) {
        this.comisionGestora = comisionGestora;
    }

    public String getCuentaParticipe() {
        return cuentaParticipe;
    }

    public void setCuentaParticipe(String cuentaParticipe) {
        this.cuentaParticipe = cuentaParticipe;
    }

    public String getDesFondoClase() {
        return desFondoClase;
    }

    public void setDesFondoClase(String desFondoClase) {
        this.desFondoClase = desFondoClase;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getFechaValorLiq() {
        return fechaValorLiq;
    }

    public void setFechaValorLiq(String fechaValorLiq) {
        this.fechaValorLiq = fechaValorLiq;
    }

    public String getFondoClase() {
        return fondoClase;
    }

    public void setFondoClase(String fondoClase) {
        this.fondoClase = fondoClase;
    }

    public String getFundFileName() {
        return fundFileName;
    }

    public void setFundFileName(String fundFileName) {
        this.fundFileName = fundFileName;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public AmountModel getImporteOpPend() {
        return importeOpPend;
    }

    public void setImporteOpPend(AmountModel importeOpPend) {
        this.importeOpPend = importeOpPend;
    }

    public String getIndiceOperacion() {
        return indiceOperacion;
    }

    public void setIndiceOperacion(String indiceOperacion) {
        this.indiceOperacion = indiceOperacion;
    }

    public String getInversionMinima() {
        return inversionMinima;
    }

    public void setInversionMinima(String inversionMinima) {
        this.inversionMinima = inversionMinima;
    }

    public String getNumParticipaciones() {
        return numParticipaciones;
    }

    public void setNumParticipaciones(String numParticipaciones) {
        this.numParticipaciones = numParticipaciones;
    }

    public AmountModel getSaldoActual() {
        return saldoActual;
    }

    public void setSaldoActual(AmountModel saldoActual) {
        this.saldoActual = saldoActual;
    }

    public String getSaldoMinimo() {
        return saldoMinimo;
    }

    public void setSaldoMinimo(String saldoMinimo) {
        this.saldoMinimo = saldoMinimo;
    }

    public AmountModel getValorLiquidativo() {
        return valorLiquidativo;
    }

    public void setValorLiquidativo(AmountModel valorLiquidativo) {
        this.valorLiquidativo = valorLiquidativo;
    }

    /**
     * Delegates entirely to IDKAmountFormatter, so what a null or empty saldoActual displays
     * depends on that formatter.
     */
    @Override
    public String getValue() {
        return IDKAmountFormatter.format(saldoActual);
    }

    @Override
    public String getTitle() {
        // The fund code is preferred as the title; when StringUtils reports it empty, descripcion
        // is shown instead, even if that is also null.
        if (!StringUtils.isEmpty(codigoFondo)) {
            return codigoFondo;
        } else {
            return descripcion;
        }
    }

    /**
     * Every fund row reports itself as clickable, whatever its data.
     */
    @Override
    public boolean isClickable() {
        return true;
    }

    /**
     * Returns null rather than an empty array, so callers must null-check before iterating the
     * menu items.
     */
    @Override
    public IDKDisplayData[] getMenuItems() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        // A position counts as empty when there is no balance object or the balance itself reports
        // empty; the other amounts are not consulted.
        return saldoActual == null || saldoActual.isEmpty();
    }

    @Override
    public String toString() {
        // Produces a brace-closed listing where each label is decoded at runtime and each value is
        // followed by a closing quote. Null strings and null amounts print as "null" through
        // StringBuilder.append, and the amounts print through their own toString.
        StringBuilder builder = new StringBuilder();
        // each label below is decoded at runtime
        short key = (short) (SeedSource.get() ^ 0x258);
        short offset = (short) (SeedSource.get() ^ 0x5bd5);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            Codec codec = Codec.forCode(code);
            codes[length] = codec.fromValue(key + length + codec.toValue(code) + offset);
            length++;
        }
        StringBuilder builder1 = builder.append(new String(codes, 0, length)).append(codigoFondo).append('\'');
        // Subtracts key plus position from each value; the shift runs opposite to the first
        // label's loop.
        short key1 = (short) (SaltSource.get() ^ 0xffffccda);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int code = cursor1.next();
            Codec codec = Codec.forCode(code);
            codes1[length1] = codec.fromValue(codec.toValue(code) - (key1 + length1));
            length1++;
        }
        StringBuilder builder2 = builder1.append(new String(codes1, 0, length1)).append(codisin).append('\'');
        // Key and offset both come from KeySource and are subtracted together with the position;
        // the label after comisionGestora is produced by TextDecoder from its own two keys instead
        // of a loop.
        short key2 = (short) (KeySource.get() ^ 0x4e85);
        short offset2 = (short) (KeySource.get() ^ 0x1664);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int code = cursor2.next();
            Codec codec = Codec.forCode(code);
            codes2[length2] = codec.fromValue(codec.toValue(code) - (key2 + length2) - offset2);
            length2++;
        }
        StringBuilder builder3 = builder2.append(new String(codes2, 0, length2)).append(comisionGestora).append('\'')
                .append(TextDecoder.decode("", (short) (KeySource.get() ^ 0x7e05),
                (short) (KeySource.get() ^ 0x5b1d))).append(cuentaParticipe).append('\'');
        // Subtracts three times the key plus the position, and the next three labels come from
        // decoder calls rather than loops.
        short key3 = (short) (SeedSource.get() ^ 0x548);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int code = cursor3.next();
            Codec codec = Codec.forCode(code);
            codes3[length3] = codec.fromValue(codec.toValue(code) - (key3 + key3 + key3 + length3));
            length3++;
        }
        StringBuilder builder4 = builder3.append(new String(codes3, 0, length3)).append(desFondoClase).append('\'')
                .append(LabelDecoder.decodeShifted("", (short) (SeedSource.get() ^ 0x524))).append(descripcion)
                .append('\'').append(FieldDecoder.decodeShifted("", (short) (SeedSource.get() ^ 0x22da)))
                .append(fechaValorLiq).append('\'');
        // Subtracts key plus position but adds the offset back; the labels that follow up to
        // saldoActual all come from decoder calls, each with its own runtime key.
        short key4 = (short) (SaltSource.get() ^ 0xffffac92);
        short offset4 = (short) (SaltSource.get() ^ 0xffff9e9f);
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int code = cursor4.next();
            Codec codec = Codec.forCode(code);
            codes4[length4] = codec.fromValue(codec.toValue(code) - (key4 + length4) + offset4);
            length4++;
        }
        StringBuilder builder5 = builder4.append(new String(codes4, 0, length4)).append(fondoClase).append('\'')
                .append(NameDecoder.decodeShifted("", (short) (KeySource.get() ^ 0x50db)))
                .append(fundFileName).append('\'')
                .append(NameDecoder.decodeMasked("", (short) (MaskSource.get() ^ 0xffffad6a)))
                .append(fundType).append('\'')
                .append(LabelDecoder.decode("", (short) (MaskSource.get() ^ 0xffffbf03),
                (short) (MaskSource.get() ^ 0xffffa4a6))).append(importeOpPend).append('\'')
                .append(TextDecoder.decodeShifted("",
                (short) (SaltSource.get() ^ 0xfffff992))).append(indiceOperacion).append('\'')
                .append(ValueDecoder.decode("", (short) (SeedSource.get() ^ 0x79ee),
                (short) (SeedSource.get() ^ 0x2189))).append(inversionMinima).append('\'')
                .append(TextDecoder.decode("",
                (short) (MaskSource.get() ^ 0xffff9631), (short) (MaskSource.get() ^ 0xffffd2ac)))
                .append(numParticipaciones).append('\'')
                .append(FieldDecoder.decodeMasked("", (short) (KeySource.get() ^ 0x5340))).append(saldoActual)
                .append('\'');
        // The last loop adds key plus position, and the closing label before valorLiquidativo is
        // decoded by FieldDecoder before the final brace is appended.
        short key5 = (short) (KeySource.get() ^ 0xba7);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int code = cursor5.next();
            Codec codec = Codec.forCode(code);
            codes5[length5] = codec.fromValue(key5 + length5 + codec.toValue(code));
            length5++;
        }
        return builder5.append(new String(codes5, 0, length5)).append(saldoMinimo).append('\'')
                .append(FieldDecoder.decodeShifted("", (short) (SeedSource.get() ^ 0x4b25)))
                .append(valorLiquidativo).append('}').toString();
    }

    /**
     * Narrows the return type to FundModel so callers need no cast.
     */
    @Override
    public FundModel clone() {
        try {
            // Relies on the superclass clone; with Object.clone this copies field references, so
            // the clone shares the three AmountModel instances with the original.
            return (FundModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this branch only runs if a superclass refuses cloning;
            // it is rethrown unchecked to keep the override free of checked exceptions.
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Field order here is the wire format and must match the Parcel constructor line for line;
     * adding or reordering a field requires the same change there, or every later field is read
     * from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.codigoFondo);
        dest.writeString(this.codisin);
        dest.writeString(this.comisionGestora);
        dest.writeString(this.cuentaParticipe);
        dest.writeString(this.desFondoClase);
        dest.writeString(this.descripcion);
        dest.writeString(this.fechaValorLiq);
        dest.writeString(this.fondoClase);
        dest.writeString(this.fundFileName);
        dest.writeString(this.fundType);
        // writeParcelable records the class name and accepts null, so a missing amount round-trips
        // as null; the flags are always 0.
        dest.writeParcelable(this.importeOpPend, 0);
        dest.writeString(this.indiceOperacion);
        dest.writeString(this.inversionMinima);
        dest.writeString(this.numParticipaciones);
        dest.writeParcelable(this.saldoActual, 0);
        dest.writeString(this.saldoMinimo);
        dest.writeParcelable(this.valorLiquidativo, 0);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; unlike the no-argument
     * constructor, amounts written as null come back null.
     */
    public FundModel(Parcel in) {
        this.codigoFondo = in.readString();
        this.codisin = in.readString();
        this.comisionGestora = in.readString();
        this.cuentaParticipe = in.readString();
        this.desFondoClase = in.readString();
        this.descripcion = in.readString();
        this.fechaValorLiq = in.readString();
        this.fondoClase = in.readString();
        this.fundFileName = in.readString();
        this.fundType = in.readString();
        // AmountModel's class loader is passed so the nested parcelable class can be resolved when
        // unmarshalling.
        this.importeOpPend = in.readParcelable(AmountModel.class.getClassLoader());
        this.indiceOperacion = in.readString();
        this.inversionMinima = in.readString();
        this.numParticipaciones = in.readString();
        this.saldoActual = in.readParcelable(AmountModel.class.getClassLoader());
        this.saldoMinimo = in.readString();
        this.valorLiquidativo = in.readParcelable(AmountModel.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR when recreating FundModel from a Parcel, so
     * renaming it breaks unmarshalling.
     */
    public static Parcelable.Creator<FundModel> CREATOR = new Parcelable.Creator<FundModel>() {
        @Override
        public FundModel createFromParcel(Parcel source) {
            return new FundModel(source);
        }

        @Override
        public FundModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills.
            return new FundModel[size];
        }
    };
}
