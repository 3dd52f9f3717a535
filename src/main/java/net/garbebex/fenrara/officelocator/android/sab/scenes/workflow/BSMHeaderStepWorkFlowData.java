package net.garbebex.fenrara.officelocator.android.sab.scenes.workflow;

/**
 * What a workflow step shows in its header: texts, image (drawable resource), styles (style resources) and
 * whether the continue button is hidden.
 */
public class BSMHeaderStepWorkFlowData {

    private String title;
    private String collapsedSubtitle;
    private String expandedSubtitle;
    private String buttonTitle;
    private int headerImage;
    private int collapsingStyle;
    private int bsmTitleStyle;
    private int bsmSubtitleStyle;
    private boolean hiddenContinueButton;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCollapsedSubtitle() {
        return collapsedSubtitle;
    }

    public String getExpandedSubtitle() {
        return expandedSubtitle;
    }

    public void setSubtitle(String collapsedSubtitle, String expandedSubtitle) {
        this.collapsedSubtitle = collapsedSubtitle;
        this.expandedSubtitle = expandedSubtitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public int getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(int headerImage) {
        this.headerImage = headerImage;
    }

    public int getCollapsingStyle() {
        return collapsingStyle;
    }

    public void setCollapsingStyle(int collapsingStyle) {
        this.collapsingStyle = collapsingStyle;
    }

    public int getBsmTitleStyle() {
        return bsmTitleStyle;
    }

    public int getBsmSubtitleStyle() {
        return bsmSubtitleStyle;
    }

    public void setStyles(int bsmTitleStyle, int bsmSubtitleStyle) {
        this.bsmTitleStyle = bsmTitleStyle;
        this.bsmSubtitleStyle = bsmSubtitleStyle;
    }

    public boolean isHiddenContinueButton() {
        return hiddenContinueButton;
    }

    public void setHiddenContinueButton(boolean hiddenContinueButton) {
        this.hiddenContinueButton = hiddenContinueButton;
    }
}
