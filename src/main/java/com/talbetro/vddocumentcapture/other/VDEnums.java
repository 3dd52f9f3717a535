package com.talbetro.vddocumentcapture.other;

/**
 * Capture types delivered to the delegate, the supported documents (by their legacy number in the
 * documents database) and their travel-document formats.
 */
public class VDEnums {
    public enum VDCaptureType {
        VD_OBVERSE_WITHOUT_FLASH,
        VD_OBVERSE_WITH_FLASH,
        VD_REVERSE_WITHOUT_FLASH,
        VD_REVERSE_WITH_FLASH,
        VD_OBVERSE_PASSPORT_WITHOUT_FLASH
    }

    public enum VDDocumentType {
        VD_ERROR_DOCUMENT(-1),
        VD_PASSPORT(0),
        VD_ES_IDCARD_2015(1),
        VD_ES_DRIVINGLICENSE_2013(2),
        VD_PT_IDCARD_2007(3);

        public static final VDDocumentType[] values = values();

        private final int mLegacyID;

        VDDocumentType(int legacyID) {
            mLegacyID = legacyID;
        }

        public static VDDocumentType fromInt(int legacyID) {
            for (VDDocumentType type : values) {
                if (type.mLegacyID == legacyID) {
                    return type;
                }
            }
            return VD_ERROR_DOCUMENT;
        }

        public int getOrdinal() {
            return ordinal();
        }
    }

    public enum VDDocumentTypeTravel {
        TD1,
        TD2,
        TD3,
        TD_AT_DL
    }
}
