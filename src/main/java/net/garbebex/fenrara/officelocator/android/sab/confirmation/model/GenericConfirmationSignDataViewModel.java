package net.garbebex.fenrara.officelocator.android.sab.confirmation.model;

import net.garbebex.fenrara.officelocator.android.sab.utils.analytics.TagManagerCustomData;

import java.util.LinkedHashMap;

/**
 * What the generic confirm-and-sign screen shows: title, button text, the fields (label to value) and its
 * analytics tags.
 */
public class GenericConfirmationSignDataViewModel {

    private String title;
    private String buttonText;
    private String tagTealium;
    private TagManagerCustomData tagManagerCustomData;
    private LinkedHashMap<String, String> fields;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getTagTealium() {
        return tagTealium;
    }

    public void setTagTealium(String tagTealium) {
        this.tagTealium = tagTealium;
    }

    public TagManagerCustomData getTagManagerCustomData() {
        return tagManagerCustomData;
    }

    public void setTagManagerCustomData(TagManagerCustomData tagManagerCustomData) {
        this.tagManagerCustomData = tagManagerCustomData;
    }

    public LinkedHashMap<String, String> getFields() {
        return fields;
    }

    public void setFields(LinkedHashMap<String, String> fields) {
        this.fields = fields;
    }
}
