/*
 * Holds one product string and carries it between Android components as a Parcelable.
 * writeToParcel writes the string, and the private Parcel constructor, reached through CREATOR,
 * reads it back in the same order. toString puts a label decoded at runtime in front of the
 * product.
 */
package com.nornedor.api.client.forms.product;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;

/**
 * Form utilizado para la lista de productos
 */
public final class ProductsDetailsForm implements Parcelable {

	/**
	 * describeContents returns this value; zero flags no special contents, such as file
	 * descriptors, in the parcel.
	 */
	private static final int VALUE_ZERO = 0;
	/**
	 * PRODUCT {@link java.lang.String}
	 */
	private String product;

	public ProductsDetailsForm(final String product) {
		this.product = product;
	}

	private ProductsDetailsForm(final Parcel in) {
		this.product = in.readString();
	}

	public String getProduct() {
		return this.product;
	}

	public void setProduct(final String product) {
		this.product = product;
	}

	@Override
	public String toString() {
		// Etiqueta decodificada en tiempo de ejecución
		return ZipPatcher.decode("",
				(short) (RandomMixer.value() ^ 0xffffbfc8), (short) (RandomMixer.value() ^ 0xffff8e21))
			+ this.product + "";
	}

	/**
	 * The Parcelable contract requires this static field; Android looks it up by name to rebuild
	 * instances from a Parcel.
	 */
	public static final Creator<ProductsDetailsForm> CREATOR = new Creator<ProductsDetailsForm>() {

		@Override
		public ProductsDetailsForm createFromParcel(final Parcel in) {
			return new ProductsDetailsForm(in);
		}

		@Override
		public ProductsDetailsForm[] newArray(final int size) {
			return new ProductsDetailsForm[size];
		}
	};

	@Override
	public int describeContents() {
		return VALUE_ZERO;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(this.product);
	}
}
