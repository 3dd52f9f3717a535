/*
 * Immutable holder for the dialog's title and optional button texts, read by the component from
 * its data source's first option. When the one-argument constructor leaves the button texts null,
 * the component shows translated accept and cancel labels instead.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.genericdialog;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces.BSMOptionsSelectorDataSourceOption;

public class BSMGenericDialogDataSourceModel implements BSMOptionsSelectorDataSourceOption {

    private String mTitleText;

    private String mPositiveButtonText;
    private String mNegativeButtonText;

    /**
     * Leaves both button texts null, so the default labels are used.
     */
    public BSMGenericDialogDataSourceModel(String titleText) {
        this.mTitleText = titleText;
    }

    public BSMGenericDialogDataSourceModel(String titleText, String positiveButtonText, String negativeButtonText) {
        this.mTitleText = titleText;
        this.mPositiveButtonText = positiveButtonText;
        this.mNegativeButtonText = negativeButtonText;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public String getPositiveButtonText() {
        return mPositiveButtonText;
    }

    public String getNegativeButtonText() {
        return mNegativeButtonText;
    }
}
