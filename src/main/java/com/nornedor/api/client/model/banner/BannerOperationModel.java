/*
 * Describes one banner action with its title, subtitle, icon, parameters and link, and moves them
 * between Android components as a Parcelable. It implements ActionOperation by exposing the action
 * and params. writeToParcel and the private Parcel constructor handle the six fields in one fixed
 * order, and CREATOR routes unparceling to that constructor. toString builds a labelled dump of
 * the fields, decoding each label with its own key and formula.
 */
package com.nornedor.api.client.model.banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.ActionOperation;
import com.nornedor.api.client.model.ParamsModel;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;

public class BannerOperationModel implements ActionOperation, Parcelable {

    private String action;
    /**
     * Has no accessor in this class, yet it is written, read and printed like the other fields.
     */
    private String title;
    private String subtitle;
    private String icon;
    private ParamsModel params;
    private String linkUrl;

    public BannerOperationModel() {
        // default constructor
    }

    @Override
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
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

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // each label below is decoded character by character
        short actionKey = (short) (KeySchedule.current() ^ 0xffffa6e4);
        int[] actionCodes = new int["".length()];
        CharCursor actionCursor = new CharCursor("");
        int actionLength = 0;
        while (actionCursor.hasNext()) {
            int ch = actionCursor.next();
            Codec codec = Codec.forChar(ch);
            actionCodes[actionLength] = codec.fromOffset(actionKey + actionLength + codec.toOffset(ch));
            actionLength++;
        }
        // The title's label comes from a helper rather than an inline loop, keyed by a RandomMixer
        // value XORed with a constant.
        StringBuilder withTitle = builder.append(new String(actionCodes, 0, actionLength)).append(action).append('\'')
                .append(AssetExtractor.unscramble("", (short) (RandomMixer.mix() ^ 0xffffe9c6))).append(title)
                .append('\'');
        // The subtitle label uses two SplitMixRandom values drawn in this order: each offset is
        // reduced by key plus index and then raised by the shift.
        short subtitleKey = (short) (SplitMixRandom.nextValue() ^ 0x2e21);
        short subtitleShift = (short) (SplitMixRandom.nextValue() ^ 0x3e98);
        int[] subtitleCodes = new int["".length()];
        CharCursor subtitleCursor = new CharCursor("");
        int subtitleLength = 0;
        while (subtitleCursor.hasNext()) {
            int ch = subtitleCursor.next();
            Codec codec = Codec.forChar(ch);
            subtitleCodes[subtitleLength] = codec.fromOffset(codec.toOffset(ch) - (subtitleKey + subtitleLength) + subtitleShift);
            subtitleLength++;
        }
        StringBuilder withSubtitle = withTitle.append(new String(subtitleCodes, 0, subtitleLength)).append(subtitle).append('\'');
        // The icon label adds twice the key plus the index to each offset; with a key of 3, index
        // 1 moves up by 7.
        short iconKey = (short) (KeySchedule.current() ^ 0xffff9c38);
        int[] iconCodes = new int["".length()];
        CharCursor iconCursor = new CharCursor("");
        int iconLength = 0;
        while (iconCursor.hasNext()) {
            int ch = iconCursor.next();
            Codec codec = Codec.forChar(ch);
            iconCodes[iconLength] = codec.fromOffset(iconKey + iconKey + iconLength + codec.toOffset(ch));
            iconLength++;
        }
        StringBuilder withIcon = withSubtitle.append(new String(iconCodes, 0, iconLength)).append(icon).append('\'');
        // The params label mirrors the icon formula with a subtraction: offsets drop by twice the
        // key plus the index.
        short paramsKey = (short) (SplitMixRandom.nextValue() ^ 0x6da9);
        int[] paramsCodes = new int["".length()];
        CharCursor paramsCursor = new CharCursor("");
        int paramsLength = 0;
        while (paramsCursor.hasNext()) {
            int ch = paramsCursor.next();
            Codec codec = Codec.forChar(ch);
            paramsCodes[paramsLength] = codec.fromOffset(codec.toOffset(ch) - (paramsKey + paramsKey + paramsLength));
            paramsLength++;
        }
        // params prints through its own toString, and the link label's two keys are drawn in
        // argument order from KeySchedule before linkUrl and the closing brace.
        return withIcon.append(new String(paramsCodes, 0, paramsLength)).append(params).append('\'')
                .append(ReflectiveLoader.decodeKeyed("", (short) (KeySchedule.current() ^ 0xffffe25f),
                (short) (KeySchedule.current() ^ 0xfffff60f))).append(linkUrl).append('}').toString();
    }

    // ----------------------------------------------- //
    //  PARCELABLE
    // ----------------------------------------------- //

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six values go out in a fixed order that the Parcel constructor must read back
        // identically; adding, removing or reordering a field here without the same change there
        // shifts every later value.
        dest.writeString(this.action);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.icon);
        dest.writeParcelable(this.params, 0);
        dest.writeString(this.linkUrl);
    }

    public static final Creator<BannerOperationModel> CREATOR = new Creator<BannerOperationModel>() {

        @Override
        public BannerOperationModel createFromParcel(Parcel source) {
            return new BannerOperationModel(source);
        }

        @Override
        public BannerOperationModel[] newArray(int size) {
            return new BannerOperationModel[size];
        }
    };

    private BannerOperationModel(Parcel in) {
        this.action = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.icon = in.readString();
        // Uses ParamsModel's class loader so the nested Parcelable's class can be resolved; params
        // written as null reads back as null.
        this.params = in.readParcelable(ParamsModel.class.getClassLoader());
        this.linkUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
