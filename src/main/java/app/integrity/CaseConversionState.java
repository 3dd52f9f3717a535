package app.integrity;

/** The text UpperCaseTask reads and the upper-case copy it writes. */
public final class CaseConversionState {
    public static String input;
    public static String output;
}
