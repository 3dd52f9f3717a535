/*
 * Holds the data for one fund as strings, AmountModel values and a DateEntity, and lets Android
 * pass it between components through a Parcel. writeToParcel and the Parcel constructor read and
 * write the same 23 fields in the same order, so the two must change together. toString takes the
 * text from BaseModel and swaps one runtime-decoded segment for a labelled listing of every field,
 * which replacementString builds. getFechaVentaFormatedString reparses the stored sale date with
 * two patterns built at runtime, and returns the raw text when parsing fails.
 */
package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.BaseModel;
import com.nornedor.api.client.model.DateEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.integrity.Codec;
import app.integrity.CharCursor;
import decoding.MaskSource;
import decoding.SaltSource;
import decoding.SeedSource;
import decoding.ShiftSource;
import decoding.StringCipher;
import decoding.StringCodec;
import decoding.StringMask;
import decoding.TextCipher;
import decoding.TextCodec;

/**
 * Representation a single fund
 */
public class FundExtendedModel  extends BaseModel implements Parcelable {
	/*
	 * ************************************************************************
	 * ****************************ATRIBUTOS*********************************
	 * ************************************************************************
	 */

	private String codigoFondo;
	private String codisin;
	private String comisionGestora;
	private String cuentaParticipe;
	private String desFondoClase;
	private String descripcion;
	/**
	 * The only DateEntity field; the default constructor leaves it null, and
	 * getFechaValorLiqFormatedString reads it directly.
	 */
	private DateEntity fechaValorLiq;
	private String fondoClase;
	private String fundFileName;
	private String fundType;
	private AmountModel importeOpPend;
	private String indiceOperacion;
	private String inversionMinima;
	/**
	 * Unlike the other amount fields, the default constructor does not create this one, so it
	 * stays null until it is set or read from a parcel.
	 */
	private AmountModel numParticipaciones;
	private AmountModel saldoActual;
	private String saldoMinimo;
	private AmountModel valorLiquidativo;
	private String comisionReembol;
	/**
	 * Kept as raw text; getFechaVentaFormatedString parses it each time it is called instead of
	 * storing a parsed date.
	 */
	private String fechaVenta;
	private String indgar;
	private String retencion;
	private static final String FORMAT_POINTS_DATE = "";
	private static final String FORMAT_HYPHEN_DATE_US = "";
	private AmountModel revalorizacion;
	private AmountModel saldoNeto;

	/*
	 * ************************************************************************
	 * ****************************CONSTRUCTORES*****************************
	 * ************************************************************************
	 */
	public FundExtendedModel() {
		// Five of the six AmountModel fields get an empty instance here, so their getters return
		// non-null on a freshly built object; numParticipaciones and fechaValorLiq still start as
		// null.
		super();
		importeOpPend = new AmountModel();
		saldoActual = new AmountModel();
		valorLiquidativo = new AmountModel();
		revalorizacion = new AmountModel();
		saldoNeto = new AmountModel();
	}


	/**
	 * Android uses this creator to rebuild instances from a Parcel; it must stay a public static
	 * field named CREATOR to be found.
	 */
	public static Parcelable.Creator<FundExtendedModel> CREATOR = new Parcelable.Creator<FundExtendedModel>() {
		public FundExtendedModel createFromParcel(Parcel in) {
			// Hands off to the Parcel constructor, which consumes values in the exact order
			// writeToParcel produced them.
			return new FundExtendedModel(in);
		}

		public FundExtendedModel[] newArray(int size) {
			// Returns an array of nulls of the requested size, as the Parcelable contract expects.
			return new FundExtendedModel[size];
		}
	};


	/**
	 * Overrides the BaseModel check so an instance never reports itself empty, whatever its fields
	 * hold.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}

	/*
	 * ************************************************************************
	 * ****************************GETTERS Y SETTERS*************************
	 * ************************************************************************
	 */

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

	public DateEntity getFechaValorLiq() {
		return fechaValorLiq;
	}

	public void setFechaValorLiq(DateEntity fechaValorLiq) {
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

	public AmountModel getNumParticipaciones() {
		return numParticipaciones;
	}

	public void setNumParticipaciones(AmountModel numParticipaciones) {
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

	public String getComisionReembol() {
		return comisionReembol;
	}

	public void setComisionReembol(String comisionReembol) {
		this.comisionReembol = comisionReembol;
	}

	public String getFechaVenta() {
		return fechaVenta;
	}

	public void setFechaVenta(String fechaVenta) {
		this.fechaVenta = fechaVenta;
	}

	public String getIndgar() {
		return indgar;
	}

	public void setIndgar(String indgar) {
		this.indgar = indgar;
	}

	public String getRetencion() {
		return retencion;
	}

	public void setRetencion(String retencion) {
		this.retencion = retencion;
	}


	public AmountModel getRevalorizacion() {
		return revalorizacion;
	}

	public void setRevalorizacion(AmountModel revalorizacion) {
		this.revalorizacion = revalorizacion;
	}


	public AmountModel getSaldoNeto() {
		return saldoNeto;
	}

	public void setSaldoNeto(AmountModel saldoNeto) {
		this.saldoNeto = saldoNeto;
	}

	/**
	 * Joins day, month and year of fechaValorLiq in that order, with the literal separators
	 * between them; fechaValorLiq must be set first, or the dereference throws
	 * NullPointerException.
	 */
	public String getFechaValorLiqFormatedString() {
		return fechaValorLiq.getDay() + "" + fechaValorLiq.getMonth() + ""
				+ fechaValorLiq.getYear();
	}

	public String getFechaVentaFormatedString() {
		String fechaVentaFormatted;
		// both date patterns are decoded at runtime
		short parseKey = (short) (SeedSource.value() ^ 0xffffadc8);
		// The array is sized to the source text, and parseLength counts only the slots actually
		// filled, so the String built below uses just those.
		int[] parseCodes = new int["".length()];
		CharCursor parseReader = new CharCursor("");
		int parseLength = 0;
		while (parseReader.hasNext()) {
			int codePoint = parseReader.next();
			Codec mapper = Codec.of(codePoint);
			// Each character is moved by the key plus its own position; for example, with key 5 at
			// index 2 and a source offset of 10, Codec receives fromOffset(17).
			parseCodes[parseLength] = mapper.fromOffset(parseKey + parseLength + mapper.toOffset(codePoint));
			parseLength++;
		}
		// format1 is the input pattern, used only to parse fechaVenta.
		SimpleDateFormat format1 = new SimpleDateFormat(new String(parseCodes, 0, parseLength));
		short outputKey = (short) (SaltSource.value() ^ 0xffffb92f);
		int[] outputCodes = new int["".length()];
		CharCursor outputReader = new CharCursor("");
		int outputLength = 0;
		while (outputReader.hasNext()) {
			int codePoint = outputReader.next();
			Codec mapper = Codec.of(codePoint);
			// This loop adds the key three times rather than once; with key 4 at index 1 and
			// offset 20, it yields fromOffset(33).
			outputCodes[outputLength] = mapper.fromOffset(outputKey + outputKey + outputKey + outputLength + mapper.toOffset(codePoint));
			outputLength++;
		}
		// format2 is the output pattern; both formatters are created per call, so no
		// SimpleDateFormat instance is shared between threads.
		SimpleDateFormat format2 = new SimpleDateFormat(new String(outputCodes, 0, outputLength));
		try {
			// Parsing with format1 and then formatting with format2 converts the date from one
			// layout to the other.
			fechaVentaFormatted = format2.format(format1.parse(fechaVenta));
		} catch (ParseException e) {
			// On unparseable text the stored value is returned unchanged, so callers always get a
			// string back instead of an exception.
			fechaVentaFormatted = fechaVenta;

		}

		return fechaVentaFormatted;
	}

	@Override
	public String toString() {
		// Starts from the BaseModel text; only the decoded segment below is altered.
		String base = super.toString();
		// decode the part of the base text that gets replaced
		short key = (short) (ShiftSource.value() ^ 0x4502);
		// Both the key and the shift come from ShiftSource, XORed with different constants, so
		// they differ even though the source value is shared.
		short keyShift = (short) (ShiftSource.value() ^ 0x155);
		int[] codes = new int["".length()];
		CharCursor reader = new CharCursor("");
		int length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			Codec mapper = Codec.of(codePoint);
			// Here the position-adjusted key is subtracted and the shift added: with key 7, index
			// 0, shift 3 and offset 30, the result is fromOffset(26).
			codes[length] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + length) + keyShift);
			length++;
		}
		// String.replace swaps every occurrence of the decoded segment; if the segment does not
		// occur, the BaseModel text comes back untouched.
		return base.replace(new String(codes, 0, length), replacementString());
	}

	/**
	 * Builds the listing that toString substitutes: each field gets a runtime-decoded label, then
	 * its value, then a closing quote, ending with a brace. Null fields print as "null" through
	 * StringBuilder.append.
	 */
	private String replacementString() {
		// field labels are decoded at runtime
		StringBuilder builder = new StringBuilder()
				.append(StringMask.decode("", (short) (SeedSource.value() ^ 0xfffffbbf),
				(short) (SeedSource.value() ^ 0xffffa242))).append(codigoFondo).append('\'');
		// The key and the shift are both taken from ShiftSource with separate constants; the
		// formula below adds the key and the index, then subtracts the shift.
		short codisinKey = (short) (ShiftSource.value() ^ 0x736d);
		short codisinShift = (short) (ShiftSource.value() ^ 0x72d2);
		int[] codisinCodes = new int["".length()];
		CharCursor codisinReader = new CharCursor("");
		int codisinLength = 0;
		while (codisinReader.hasNext()) {
			int codePoint = codisinReader.next();
			Codec mapper = Codec.of(codePoint);
			codisinCodes[codisinLength] = mapper.fromOffset(codisinKey + codisinLength + mapper.toOffset(codePoint) - codisinShift);
			codisinLength++;
		}
		// Labels from StringCipher and StringCodec are decoded by those helpers instead of an
		// inline loop; each call carries its own key, so the keys cannot be swapped between
		// labels.
		StringBuilder withCuenta = builder.append(new String(codisinCodes, 0, codisinLength)).append(codisin).append('\'')
				.append(StringCipher.decode("", (short) (SaltSource.value() ^ 0xffffc051)))
				.append(comisionGestora).append('\'')
				.append(StringCodec.decode("",
				(short) (MaskSource.value() ^ 0x2705))).append(cuentaParticipe).append('\'');
		// There is a single key here, which the loop below applies three times, plus the index.
		short desFondoKey = (short) (MaskSource.value() ^ 0x722b);
		int[] desFondoCodes = new int["".length()];
		CharCursor desFondoReader = new CharCursor("");
		int desFondoLength = 0;
		while (desFondoReader.hasNext()) {
			int codePoint = desFondoReader.next();
			Codec mapper = Codec.of(codePoint);
			desFondoCodes[desFondoLength] = mapper.fromOffset(desFondoKey + desFondoKey + desFondoKey + desFondoLength + mapper.toOffset(codePoint));
			desFondoLength++;
		}
		StringBuilder withDesFondo = withCuenta.append(new String(desFondoCodes, 0, desFondoLength)).append(desFondoClase).append('\'');
		short descripcionKey = (short) (ShiftSource.value() ^ 0x4c81);
		short descripcionShift = (short) (ShiftSource.value() ^ 0x68c3);
		int[] descripcionCodes = new int["".length()];
		CharCursor descripcionReader = new CharCursor("");
		int descripcionLength = 0;
		while (descripcionReader.hasNext()) {
			int codePoint = descripcionReader.next();
			Codec mapper = Codec.of(codePoint);
			// Same shape as the loop in toString: the offset minus (key plus index) plus the
			// shift.
			descripcionCodes[descripcionLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (descripcionKey + descripcionLength) + descripcionShift);
			descripcionLength++;
		}
		// This chain appends six fields, fetching their labels through several different helper
		// decoders; fechaValorLiq is appended as an object, so its own toString supplies the text.
		StringBuilder withFundType = withDesFondo.append(new String(descripcionCodes, 0, descripcionLength)).append(descripcion).append('\'')
				.append(TextCipher.decode("", (short) (MaskSource.value() ^ 0x209)))
				.append(fechaValorLiq).append('\'')
				.append(TextCipher.unmask("", (short) (MaskSource.value() ^ 0x6b02)))
				.append(fondoClase).append('\'')
				.append(StringCodec.unmask("", (short) (SaltSource.value() ^ 0xffffb49d),
				(short) (SaltSource.value() ^ 0xffff85c4))).append(fundFileName).append('\'')
				.append(TextCodec.decode("", (short) (ShiftSource.value() ^ 0x4080))).append(fundType)
				.append('\'');
		// Both the key and the shift are subtracted in the formula below, unlike the loop above,
		// where the shift is added.
		short importeKey = (short) (ShiftSource.value() ^ 0x56d8);
		short importeShift = (short) (ShiftSource.value() ^ 0x4a62);
		int[] importeCodes = new int["".length()];
		CharCursor importeReader = new CharCursor("");
		int importeLength = 0;
		while (importeReader.hasNext()) {
			int codePoint = importeReader.next();
			Codec mapper = Codec.of(codePoint);
			// For example, with key 2, shift 1, index 3 and offset 40, the result is fromOffset(40
			// - 5 - 1) = fromOffset(34).
			importeCodes[importeLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (importeKey + importeLength) - importeShift);
			importeLength++;
		}
		// importeOpPend is an AmountModel, so its toString provides the value text.
		StringBuilder withIndice = withFundType.append(new String(importeCodes, 0, importeLength)).append(importeOpPend).append('\'')
				.append(TextCodec.unmask("", (short) (SeedSource.value() ^ 0xffffbbd2),
				(short) (SeedSource.value() ^ 0xffff9189))).append(indiceOperacion).append('\'');
		// The key is tripled and then subtracted, together with the index.
		short inversionKey = (short) (ShiftSource.value() ^ 0x6cf1);
		int[] inversionCodes = new int["".length()];
		CharCursor inversionReader = new CharCursor("");
		int inversionLength = 0;
		while (inversionReader.hasNext()) {
			int codePoint = inversionReader.next();
			Codec mapper = Codec.of(codePoint);
			// With key 1, index 0 and offset 9, the result is fromOffset(9 - 3) = fromOffset(6).
			inversionCodes[inversionLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (inversionKey + inversionKey + inversionKey + inversionLength));
			inversionLength++;
		}
		StringBuilder withParticipaciones = withIndice.append(new String(inversionCodes, 0, inversionLength)).append(inversionMinima).append('\'')
				.append(StringCodec.decode("", (short) (MaskSource.value() ^ 0x4b8b)))
				.append(numParticipaciones).append('\'');
		// Uses the tripled-key formula again, but adds the key instead of subtracting it.
		short saldoActualKey = (short) (ShiftSource.value() ^ 0x1615);
		int[] saldoActualCodes = new int["".length()];
		CharCursor saldoActualReader = new CharCursor("");
		int saldoActualLength = 0;
		while (saldoActualReader.hasNext()) {
			int codePoint = saldoActualReader.next();
			Codec mapper = Codec.of(codePoint);
			saldoActualCodes[saldoActualLength] = mapper.fromOffset(saldoActualKey + saldoActualKey + saldoActualKey + saldoActualLength + mapper.toOffset(codePoint));
			saldoActualLength++;
		}
		StringBuilder withSaldoMinimo = withParticipaciones.append(new String(saldoActualCodes, 0, saldoActualLength)).append(saldoActual).append('\'')
				.append(StringMask.unmask("", (short) (ShiftSource.value() ^ 0x5a91),
				(short) (ShiftSource.value() ^ 0x1eb3))).append(saldoMinimo).append('\'');
		// The key is added twice here, plus the index.
		short valorKey = (short) (MaskSource.value() ^ 0x6d3c);
		int[] valorCodes = new int["".length()];
		CharCursor valorReader = new CharCursor("");
		int valorLength = 0;
		while (valorReader.hasNext()) {
			int codePoint = valorReader.next();
			Codec mapper = Codec.of(codePoint);
			valorCodes[valorLength] = mapper.fromOffset(valorKey + valorKey + valorLength + mapper.toOffset(codePoint));
			valorLength++;
		}
		// valorLiquidativo is appended without a trailing quote; the next decoded label directly
		// follows its text.
		StringBuilder withValor = withSaldoMinimo.append(new String(valorCodes, 0, valorLength)).append(valorLiquidativo);
		// The doubled key and the index are subtracted from each offset.
		short comisionKey = (short) (ShiftSource.value() ^ 0x1453);
		int[] comisionCodes = new int["".length()];
		CharCursor comisionReader = new CharCursor("");
		int comisionLength = 0;
		while (comisionReader.hasNext()) {
			int codePoint = comisionReader.next();
			Codec mapper = Codec.of(codePoint);
			comisionCodes[comisionLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (comisionKey + comisionKey + comisionLength));
			comisionLength++;
		}
		StringBuilder withFechaVenta = withValor.append(new String(comisionCodes, 0, comisionLength)).append(comisionReembol).append('\'')
				.append(StringCodec.unmask("", (short) (SaltSource.value() ^ 0xfffff241),
				(short) (SaltSource.value() ^ 0xffff8abb))).append(fechaVenta).append('\'');
		// The simplest variant: each offset minus the key plus the index, with no shift.
		short indgarKey = (short) (SaltSource.value() ^ 0xffff9d6e);
		int[] indgarCodes = new int["".length()];
		CharCursor indgarReader = new CharCursor("");
		int indgarLength = 0;
		while (indgarReader.hasNext()) {
			int codePoint = indgarReader.next();
			Codec mapper = Codec.of(codePoint);
			// With key 6, index 2 and offset 50, the result is fromOffset(42).
			indgarCodes[indgarLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (indgarKey + indgarLength));
			indgarLength++;
		}
		StringBuilder withIndgar = withFechaVenta.append(new String(indgarCodes, 0, indgarLength)).append(indgar).append('\'');
		// Key and shift both come from MaskSource, and both are subtracted below.
		short retencionKey = (short) (MaskSource.value() ^ 0x7877);
		short retencionShift = (short) (MaskSource.value() ^ 0x3050);
		int[] retencionCodes = new int["".length()];
		CharCursor retencionReader = new CharCursor("");
		int retencionLength = 0;
		while (retencionReader.hasNext()) {
			int codePoint = retencionReader.next();
			Codec mapper = Codec.of(codePoint);
			retencionCodes[retencionLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (retencionKey + retencionLength) - retencionShift);
			retencionLength++;
		}
		// The last three fields are appended before the closing brace that ends the listing.
		return withIndgar.append(new String(retencionCodes, 0, retencionLength)).append(retencion).append('\'')
				.append(TextCodec.unmask("", (short) (SaltSource.value() ^ 0xffffba7c),
				(short) (SaltSource.value() ^ 0xfffff398))).append(revalorizacion).append('\'')
				.append(StringCipher.decode("", (short) (SeedSource.value() ^ 0xffffbd09)))
				.append(saldoNeto).append('\'').append('}').toString();
	}


	/*
	 * PARCELABLE
	 */

	public int describeContents() {
		// Returns 0 because the parcel carries no file descriptors.
		return 0;
	}

	/**
	 * Writes strings and nested Parcelables in a fixed order; the Parcel constructor reads them
	 * back positionally, so inserting, removing or reordering a line here requires the same change
	 * there.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(codigoFondo);
		dest.writeString(codisin);
		dest.writeString(comisionGestora);
		dest.writeString(cuentaParticipe);
		dest.writeString(desFondoClase);
		dest.writeString(descripcion);
		// Nested objects are written with flags 0, and readParcelable restores them using the
		// class loader passed in the constructor.
		dest.writeParcelable(fechaValorLiq, 0);
		dest.writeString(fondoClase);
		dest.writeString(fundFileName);
		dest.writeString(fundType);
		dest.writeParcelable(importeOpPend, 0);
		dest.writeString(indiceOperacion);
		dest.writeString(inversionMinima);
		dest.writeParcelable(numParticipaciones, 0);
		dest.writeParcelable(saldoActual, 0);
		dest.writeString(saldoMinimo);
		dest.writeParcelable(valorLiquidativo, 0);
		dest.writeString(comisionReembol);
		dest.writeString(fechaVenta);
		dest.writeString(indgar);
		dest.writeString(retencion);
		dest.writeParcelable(revalorizacion, 0);
		dest.writeParcelable(saldoNeto, 0);
	}

	/**
	 * Reads the fields in writeToParcel order; it does not call the no-argument constructor, so
	 * every amount field comes only from the parcel.
	 */
	public FundExtendedModel(Parcel in) {
		codigoFondo = in.readString();
		codisin = in.readString();
		comisionGestora = in.readString();
		cuentaParticipe = in.readString();
		desFondoClase = in.readString();
		descripcion = in.readString();
		// The DateEntity class loader lets readParcelable find the nested type; AmountModel fields
		// below pass their own class loader for the same reason.
		fechaValorLiq = in.readParcelable(DateEntity.class.getClassLoader());
		fondoClase = in.readString();
		fundFileName = in.readString();
		fundType = in.readString();
		importeOpPend = in.readParcelable(AmountModel.class.getClassLoader());
		indiceOperacion = in.readString();
		inversionMinima = in.readString();
		numParticipaciones = in.readParcelable(AmountModel.class
				.getClassLoader());
		saldoActual = in.readParcelable(AmountModel.class.getClassLoader());
		saldoMinimo = in.readString();
		valorLiquidativo = in
				.readParcelable(AmountModel.class.getClassLoader());
		comisionReembol = in.readString();
		fechaVenta = in.readString();
		indgar = in.readString();
		retencion = in.readString();
		revalorizacion = in
				.readParcelable(AmountModel.class.getClassLoader());
		saldoNeto = in.readParcelable(AmountModel.class.getClassLoader());
	}
}
