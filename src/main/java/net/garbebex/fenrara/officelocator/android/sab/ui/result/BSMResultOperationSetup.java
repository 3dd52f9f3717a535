package net.garbebex.fenrara.officelocator.android.sab.ui.result;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the setup of an operation's result screen: its title, description, info text, button text and tracking tag.
 */
public class BSMResultOperationSetup {

    public static final String TITLE = "title";
    public static final String DESCRIPTION_TEXT = "descriptionText";
    public static final String BUTTON_TEXT = "buttonText";
    public static final String INFO_TEXT = "infoText";
    public static final String TEALIUM_TAG = "tealiumTag";

    private final Map<String, Object> map = new HashMap<>();

    public BSMResultOperationSetup setTitle(String title) {
        map.put(TITLE, title);
        return this;
    }

    public BSMResultOperationSetup setDescriptionText(String descriptionText) {
        map.put(DESCRIPTION_TEXT, descriptionText);
        return this;
    }

    public BSMResultOperationSetup setInfoText(String infoText) {
        map.put(INFO_TEXT, infoText);
        return this;
    }

    public BSMResultOperationSetup setButtonText(String buttonText) {
        map.put(BUTTON_TEXT, buttonText);
        return this;
    }

    public BSMResultOperationSetup setTealiumTag(int tealiumTag) {
        map.put(TEALIUM_TAG, tealiumTag);
        return this;
    }

    public Map<String, Object> buildMap() {
        return new HashMap<>(map);
    }
}
