package net.garbebex.fenrara.officelocator.android.sab.ui.customer.common;

/**
 * The look of the host's toolbar for a screen: background and text colours, and which of its parts show.
 */
public class ToolbarStyle {

    private final int backgroundColor;
    private final int textColor;
    private final boolean showTitle;
    private final boolean showLogo;
    private final boolean showShadow;

    public ToolbarStyle(int backgroundColor, int textColor, boolean showTitle, boolean showLogo, boolean showShadow) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.showTitle = showTitle;
        this.showLogo = showLogo;
        this.showShadow = showShadow;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isShowTitle() {
        return showTitle;
    }
}
