/*
 * Enumerations shared across the library, covering detection modes, error codes, template
 * proximity results, camera choice and detected analysis types.
 */
package com.talbetro.vdlibraryimageprocessing;

public class ValiDasConstants {
    public enum DetectionMode {
        MODE_OBJECT_XML,
        MODE_OBJECT_PYRAMID,
        MODE_RECTANGLE
    }

    public enum ErrorCodes{
        SERVER_UPLOAD_FAILURE,
        SERVER_GET_FAILURE,
        SIGN_IN_ERROR,
        LOG_IN_ERROR,
        ANALYZE_DOCUMENT_ERROR,
        ANALYZE_SELFIE_ERROR,
        ANALYZE_VIDEO_ERROR,
        COUNTRY_DOCUMENTS_ERROR,
        DATA_ERROR,
        CONFIRM_ERROR,
        SCORES_ERROR,
        VALIDATION_ERROR,
        UNKNOWN_ERROR
    }

    /**
     * Values passed to the app through IValiDas.templateDistance.
     */
    public enum TemplateProximity {
        ERROR,
        NOT_FOUND,
        EXTREMELY_FAR,
        FAR,
        MIDDLE_DISTANCE,
        CLOSE,
        VERY_CLOSE,
        EXTREMELY_CLOSE,
        CENTERED,
        NOT_CENTERED
    }

    /**
     * Argument to ValiDas.calculateFps.
     */
    public enum cameraType {
        FRONT_CAMERA,
        BACK_CAMERA
    }

    /**
     * Reported to the app through IValiDas.documentDetected.
     */
    public enum AnalysisType {
        OBVERSE_WITHOUT_FLASH,
        OBVERSE_WITH_FLASH,
        REVERSE_WITHOUT_FLASH,
        REVERSE_WITH_FLASH,
        PASSPORT_WITHOUT_FLASH,
        SELFIE,
        VIDEO,
        RECTANGLE_BOX_OBVERSE,
        RECTANGLE_BOX_REVERSE
    }
}
