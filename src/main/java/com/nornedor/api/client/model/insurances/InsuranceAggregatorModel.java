package com.nornedor.api.client.model.insurances;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * The customer's insurances by group.
 */
public class InsuranceAggregatorModel implements Parcelable {

    private List<PPPsModel> death;
    private List<PPPsModel> health;
    private List<PPPsModel> home;
    private List<PPPsModel> life;
    private List<PPPsModel> other;

    public InsuranceAggregatorModel() {
    }

    protected InsuranceAggregatorModel(Parcel in) {
        death = in.createTypedArrayList(PPPsModel.CREATOR);
        health = in.createTypedArrayList(PPPsModel.CREATOR);
        home = in.createTypedArrayList(PPPsModel.CREATOR);
        life = in.createTypedArrayList(PPPsModel.CREATOR);
        other = in.createTypedArrayList(PPPsModel.CREATOR);
    }

    public static final Creator<InsuranceAggregatorModel> CREATOR = new Creator<InsuranceAggregatorModel>() {
        @Override
        public InsuranceAggregatorModel createFromParcel(Parcel in) {
            return new InsuranceAggregatorModel(in);
        }

        @Override
        public InsuranceAggregatorModel[] newArray(int size) {
            return new InsuranceAggregatorModel[size];
        }
    };

    public List<PPPsModel> getDeath() {
        return death;
    }

    public void setDeath(List<PPPsModel> death) {
        this.death = death;
    }

    public List<PPPsModel> getHealth() {
        return health;
    }

    public void setHealth(List<PPPsModel> health) {
        this.health = health;
    }

    public List<PPPsModel> getHome() {
        return home;
    }

    public void setHome(List<PPPsModel> home) {
        this.home = home;
    }

    public List<PPPsModel> getLife() {
        return life;
    }

    public void setLife(List<PPPsModel> life) {
        this.life = life;
    }

    public List<PPPsModel> getOther() {
        return other;
    }

    public void setOther(List<PPPsModel> other) {
        this.other = other;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(death);
        dest.writeTypedList(health);
        dest.writeTypedList(home);
        dest.writeTypedList(life);
        dest.writeTypedList(other);
    }
}
