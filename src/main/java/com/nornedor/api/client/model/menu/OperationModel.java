/*
 * Models an operation entry with an action, title, icon and a ParamsModel. It is the same shape as
 * MenuOperationModel but has no subtitle and does not implement ActionOperation. writeToParcel
 * writes the four fields in order, and the private Parcel constructor, reached through CREATOR,
 * reads them back in that same order. toString builds three labels through helper classes and the
 * last one with an inline loop.
 */
package com.nornedor.api.client.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.ParamsModel;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.XorShiftRandom;

public class OperationModel implements Parcelable {

    private String action;
    private String title;
    private String icon;
    private ParamsModel params;

    public OperationModel() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ParamsModel getParams() {
        return params;
    }

    public void setParams(ParamsModel params) {
        this.params = params;
    }

    /**
     * Each helper takes a literal plus one or two keys, formed from a generator value XORed with a
     * constant and cut to a short.
     */
    @Override
    public String toString() {
        // Field labels are kept encoded and decoded on each call.
        StringBuilder builder = new StringBuilder()
                .append(AssetExtractor.decodeName("",
                        (short) (RandomMixer.nextMixed() ^ 0xffff94e7))).append(action).append('\'')
                .append(IoUtils.decodeLabel("", (short) (KeySchedule.nextKey() ^ 0xffffca3b),
                        (short) (KeySchedule.nextKey() ^ 0xffff846b))).append(title).append('\'')
                .append(PayloadLoader.decodeText("", (short) (RandomMixer.nextMixed() ^ 0xffff9aa3))).append(icon)
                .append('\'');
        short paramsKey = (short) (XorShiftRandom.nextInt() ^ 0x516d);
        // Sized by the literal's char count. paramsLength records how many code points were
        // actually produced.
        int[] paramsChars = new int["+ qcueryD".length()];
        CharCursor paramsCursor = new CharCursor("+ qcueryD");
        int paramsLength = 0;
        while (paramsCursor.hasNext()) {
            int codePoint = paramsCursor.nextCodePoint();
            Codec codec = Codec.forChar(codePoint);
            // Shifts down by twice the key plus position. With key 1, index 0 moves down by 2 and
            // index 1 by 3.
            paramsChars[paramsLength] = codec.fromValue(codec.toValue(codePoint) - (paramsKey + paramsKey + paramsLength));
            paramsLength++;
        }
        // params gets no quote characters around it, and the dump closes with '}'.
        return builder.append(new String(paramsChars, 0, paramsLength)).append(params).append('}').toString();
    }

    // metodi per Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        // The write order here must match the reads in the Parcel constructor.
        dest.writeParcelable(this.params, 0);
    }

    private OperationModel(Parcel in) {
        this.action = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        // Uses ParamsModel's class loader to resolve the nested Parcelable.
        this.params = in.readParcelable(ParamsModel.class.getClassLoader());
    }

    public static final Creator<OperationModel> CREATOR = new Creator<OperationModel>() {
        @Override
        public OperationModel createFromParcel(Parcel source) {
            return new OperationModel(source);
        }

        @Override
        public OperationModel[] newArray(int size) {
            return new OperationModel[size];
        }
    };
}
