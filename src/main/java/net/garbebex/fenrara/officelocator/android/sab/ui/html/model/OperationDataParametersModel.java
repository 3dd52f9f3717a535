package net.garbebex.fenrara.officelocator.android.sab.ui.html.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.insurances.InsuranceParameterModel;

/**
 * The parameters that an operation hands to the HTML5 (web) view: the selected insurance, or the page's
 * model (JSON) that a native operation hands back.
 */
public class OperationDataParametersModel implements Parcelable {

    private InsuranceParameterModel selectedInsurance;
    private String modelJson;

    public OperationDataParametersModel() {
    }

    protected OperationDataParametersModel(Parcel in) {
        selectedInsurance = in.readParcelable(InsuranceParameterModel.class.getClassLoader());
        modelJson = in.readString();
    }

    public static final Creator<OperationDataParametersModel> CREATOR = new Creator<OperationDataParametersModel>() {
        @Override
        public OperationDataParametersModel createFromParcel(Parcel in) {
            return new OperationDataParametersModel(in);
        }

        @Override
        public OperationDataParametersModel[] newArray(int size) {
            return new OperationDataParametersModel[size];
        }
    };

    public InsuranceParameterModel getSelectedInsurance() {
        return selectedInsurance;
    }

    public void setSelectedInsurance(InsuranceParameterModel selectedInsurance) {
        this.selectedInsurance = selectedInsurance;
    }

    public void setModelJson(String modelJson) {
        this.modelJson = modelJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(selectedInsurance, flags);
        dest.writeString(modelJson);
    }
}
