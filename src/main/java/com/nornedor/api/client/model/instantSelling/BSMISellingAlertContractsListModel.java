/*
 * Wraps a list of alert contract models so the whole list can cross a Parcel. Each element is
 * written and rebuilt through the element class's CREATOR. toString puts a label built at runtime
 * before the list's own text.
 */
package com.nornedor.api.client.model.instantSelling;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.integrity.SplitMixRandom;
import app.integrity.ZipPatcher;

public class BSMISellingAlertContractsListModel implements Parcelable {

	private ArrayList<BSMISellingAlertContractModel> alertContract;

	public BSMISellingAlertContractsListModel() {
	}

	/**
	 * Returns the stored list itself, not a copy, so the caller's changes to it show up in this
	 * object.
	 */
	public ArrayList<BSMISellingAlertContractModel> getContracts() {
		return alertContract;
	}

	public void setContracts(ArrayList<BSMISellingAlertContractModel> alertContract) {
		this.alertContract = alertContract;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.alertContract);
	}

	private BSMISellingAlertContractsListModel(Parcel in) {
		// createTypedArrayList rebuilds each entry with the element CREATOR. A null list written
		// by writeTypedList comes back as null, not as an empty list.
		this.alertContract = in.createTypedArrayList(BSMISellingAlertContractModel.CREATOR);
	}

	public static final Parcelable.Creator<BSMISellingAlertContractsListModel> CREATOR = new Parcelable.Creator<BSMISellingAlertContractsListModel>() {
		@Override
		public BSMISellingAlertContractsListModel createFromParcel(Parcel source) {
			return new BSMISellingAlertContractsListModel(source);
		}

		@Override
		public BSMISellingAlertContractsListModel[] newArray(int size) {
			return new BSMISellingAlertContractsListModel[size];
		}
	};

	@Override
	public String toString() {
		return ZipPatcher.decode("", (short) (SplitMixRandom.nextKey() ^ 0x4d42)) + alertContract + "";
	}

}
