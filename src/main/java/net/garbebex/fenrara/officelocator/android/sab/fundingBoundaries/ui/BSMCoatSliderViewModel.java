package net.garbebex.fenrara.officelocator.android.sab.fundingBoundaries.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The simulator's instalment slider: the range of instalments and the one chosen.
 */
public class BSMCoatSliderViewModel implements Parcelable {

    private int minimum;
    private int maximum;
    private int selected;

    public BSMCoatSliderViewModel(int minimum, int maximum, int selected) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.selected = selected;
    }

    protected BSMCoatSliderViewModel(Parcel in) {
        minimum = in.readInt();
        maximum = in.readInt();
        selected = in.readInt();
    }

    public int getMinimum() {
        return minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public int getSelected() {
        return selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minimum);
        dest.writeInt(maximum);
        dest.writeInt(selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BSMCoatSliderViewModel> CREATOR = new Creator<BSMCoatSliderViewModel>() {
        @Override
        public BSMCoatSliderViewModel createFromParcel(Parcel in) {
            return new BSMCoatSliderViewModel(in);
        }

        @Override
        public BSMCoatSliderViewModel[] newArray(int size) {
            return new BSMCoatSliderViewModel[size];
        }
    };
}
