package net.garbebex.fenrara.officelocator.android.sab.app.talratia;

/**
 * The risk SDK's assessment items as the app reads them; the SDK fills them (it is not present here, so an
 * item stays uninitialised).
 */
public final class TasDra {

    private TasDra() {
    }

    /** One item of a risk assessment: its score and its additional data, once the SDK has filled it. */
    public static class TasDraItemInfoWrap {

        private boolean initialized;
        private int itemValue;
        private String additionalData;

        public boolean isInitialized() {
            return initialized;
        }

        public int getItemValue() {
            return itemValue;
        }

        public String getAdditionalData() {
            return additionalData;
        }
    }
}
