/*
 * Holds the texts, flags and click listeners for one option in a dialog. Title and subtitle are
 * fixed by the constructor. Everything else, including two sub-items, a secondary subtitle and
 * three listeners, is set afterwards through setters.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds;

import android.view.View;

/**
 * Has no behaviour of its own; whatever builds the dialog reads these values.
 */
public class OperativeDialogOption {
    private String title;
    private String subTitle;
    private String secondarySubtitle;
    /**
     * This flag is kept apart from secondarySubtitle, so the text can be set while still hidden,
     * or the reverse.
     */
    private boolean isSecondarySubtitleVisible;
    private String titleSubitem1;
    private String subTitleSubitem1;
    private String titleSubitem2;
    private String subTitleSubitem2;
    /**
     * Stays false unless setEnableDrag is called; the constructor sets it to false explicitly.
     */
    private boolean enableDrag;
    private boolean shouldInvertBold;
    /**
     * All three listeners are null until set, so code reading them must handle null.
     */
    private View.OnClickListener listenerFirstOption;
    private View.OnClickListener listenerSecondOption;
    private View.OnClickListener listenerUniqueOption;

    /**
     * Title and subtitle have no setters, so they cannot change after construction; all other text
     * fields start as null and the flags start as false.
     */
    public OperativeDialogOption(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
        enableDrag = false;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSecondarySubtitle() {
        return secondarySubtitle;
    }

    public void setSecondarySubtitle(String secondarySubtitle) {
        this.secondarySubtitle = secondarySubtitle;
    }

    public boolean isSecondarySubtitleVisible() {
        return isSecondarySubtitleVisible;
    }

    public void setSecondarySubtitleVisible(
            boolean secondarySubtitleVisible) {
        isSecondarySubtitleVisible = secondarySubtitleVisible;
    }

    public String getTitleSubitem1() {
        return titleSubitem1;
    }

    public void setTitleSubitem1(String titleSubitem1) {
        this.titleSubitem1 = titleSubitem1;
    }

    public String getSubTitleSubitem1() {
        return subTitleSubitem1;
    }

    public void setSubTitleSubitem1(String subTitleSubitem1) {
        this.subTitleSubitem1 = subTitleSubitem1;
    }

    public String getTitleSubitem2() {
        return titleSubitem2;
    }

    public void setTitleSubitem2(String titleSubitem2) {
        this.titleSubitem2 = titleSubitem2;
    }

    public String getSubTitleSubitem2() {
        return subTitleSubitem2;
    }

    public void setSubTitleSubitem2(String subTitleSubitem2) {
        this.subTitleSubitem2 = subTitleSubitem2;
    }

    public boolean isEnableDrag() {
        return enableDrag;
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    public boolean isShouldInvertBold() {
        return shouldInvertBold;
    }

    public void setShouldInvertBold(boolean shouldInvertBold) {
        this.shouldInvertBold = shouldInvertBold;
    }

    public View.OnClickListener getListenerFirstOption() {
        return listenerFirstOption;
    }

    public void setListenerFirstOption(View.OnClickListener listenerFirstOption) {
        this.listenerFirstOption = listenerFirstOption;
    }

    public View.OnClickListener getListenerSecondOption() {
        return listenerSecondOption;
    }

    public void setListenerSecondOption(
            View.OnClickListener listenerSecondOption) {
        this.listenerSecondOption = listenerSecondOption;
    }

    public View.OnClickListener getListenerUniqueOption() {
        return listenerUniqueOption;
    }

    public void setListenerUniqueOption(
            View.OnClickListener listenerUniqueOption) {
        this.listenerUniqueOption = listenerUniqueOption;
    }
}
