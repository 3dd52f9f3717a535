/*
 * Models one menu entry: an action string, title, subtitle, icon name and a ParamsModel. Through
 * ActionOperation it exposes getAction and getParams. writeToParcel writes the five fields in a
 * fixed order, and CREATOR calls the private Parcel constructor, which reads them back in that
 * same order. Any field added or reordered must change both places together. toString builds every
 * label with an inline loop.
 */
package com.nornedor.api.client.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.ActionOperation;
import com.nornedor.api.client.model.ParamsModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;

public class MenuOperationModel implements ActionOperation, Parcelable {

    private String action;
    private String title;
    private String subtitle;
    private String icon;
    private ParamsModel params;

    public MenuOperationModel() {
    }

    /**
     * Satisfies ActionOperation, so callers can dispatch on this entry without knowing its
     * concrete type.
     */
    @Override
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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public ParamsModel getParams() {
        return params;
    }

    public void setParams(ParamsModel params) {
        this.params = params;
    }

    @Override
    public String toString() {
        // Field labels are kept encoded and decoded on each call.
        StringBuilder builder = new StringBuilder();
        // Each key is a generator value XORed with a constant and truncated to its low 16 bits by
        // the short cast.
        short actionKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x2b5d);
        int[] actionChars = new int["".length()];
        CharCursor actionCursor = new CharCursor("");
        int actionLength = 0;
        while (actionCursor.hasNext()) {
            int codePoint = actionCursor.nextCodePoint();
            Codec codec = Codec.forChar(codePoint);
            // Shifts each code point down by key plus position. With key 3, index 2 moves down by
            // 5.
            actionChars[actionLength] = codec.fromValue(codec.toValue(codePoint) - (actionKey + actionLength));
            actionLength++;
        }
        builder.append(new String(actionChars, 0, actionLength)).append(action).append('\'');
        short titleKey = (short) (XorShiftRandom.nextInt() ^ 0x2f26);
        short titleShift = (short) (XorShiftRandom.nextInt() ^ 0x75b0);
        int[] titleChars = new int["".length()];
        CharCursor titleCursor = new CharCursor("");
        int titleLength = 0;
        while (titleCursor.hasNext()) {
            int codePoint = titleCursor.nextCodePoint();
            Codec codec = Codec.forChar(codePoint);
            // Subtracts key plus position, then the second key as well. With key 1 and shift 2,
            // index 0 moves down by 3.
            titleChars[titleLength] = codec.fromValue(codec.toValue(codePoint) - (titleKey + titleLength) - titleShift);
            titleLength++;
        }
        builder.append(new String(titleChars, 0, titleLength)).append(title).append('\'');
        short subtitleKey = (short) (XorShiftRandom.nextInt() ^ 0xe96);
        short subtitleShift = (short) (XorShiftRandom.nextInt() ^ 0x48b8);
        int[] subtitleChars = new int["".length()];
        CharCursor subtitleCursor = new CharCursor("");
        int subtitleLength = 0;
        while (subtitleCursor.hasNext()) {
            int codePoint = subtitleCursor.nextCodePoint();
            Codec codec = Codec.forChar(codePoint);
            // Adds key plus position, then subtracts the second key. With key 4 and shift 1, index
            // 2 moves up by 5.
            subtitleChars[subtitleLength] = codec.fromValue(subtitleKey + subtitleLength + codec.toValue(codePoint) - subtitleShift);
            subtitleLength++;
        }
        builder.append(new String(subtitleChars, 0, subtitleLength)).append(subtitle).append('\'');
        short iconKey = (short) (KeySchedule.nextKey() ^ 0xffff842f);
        int[] iconChars = new int["".length()];
        CharCursor iconCursor = new CharCursor("");
        int iconLength = 0;
        while (iconCursor.hasNext()) {
            int codePoint = iconCursor.nextCodePoint();
            Codec codec = Codec.forChar(codePoint);
            // Shifts down by three times the key plus position.
            iconChars[iconLength] = codec.fromValue(codec.toValue(codePoint) - (iconKey + iconKey + iconKey + iconLength));
            iconLength++;
        }
        builder.append(new String(iconChars, 0, iconLength)).append(icon).append('\'');
        short paramsKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x2139);
        int[] paramsChars = new int["".length()];
        CharCursor paramsCursor = new CharCursor("");
        int paramsLength = 0;
        while (paramsCursor.hasNext()) {
            int codePoint = paramsCursor.nextCodePoint();
            Codec codec = Codec.forChar(codePoint);
            // Shifts up by key plus position.
            paramsChars[paramsLength] = codec.fromValue(paramsKey + paramsLength + codec.toValue(codePoint));
            paramsLength++;
        }
        // params is the one value not wrapped in quote characters. The dump closes with '}'.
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
        dest.writeString(this.subtitle);
        dest.writeString(this.icon);
        // params is written as a nested Parcelable, with flags 0.
        dest.writeParcelable(this.params, 0);
    }

    /**
     * Private, so the only way to rebuild from a Parcel is through CREATOR.
     */
    private MenuOperationModel(Parcel in) {
        this.action = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.icon = in.readString();
        // ParamsModel's class loader is passed so the nested object written by writeParcelable can
        // be resolved.
        this.params = in.readParcelable(ParamsModel.class.getClassLoader());
    }

    public static final Creator<MenuOperationModel> CREATOR = new Creator<MenuOperationModel>() {
        @Override
        public MenuOperationModel createFromParcel(Parcel source) {
            return new MenuOperationModel(source);
        }

        @Override
        public MenuOperationModel[] newArray(int size) {
            return new MenuOperationModel[size];
        }
    };
}
