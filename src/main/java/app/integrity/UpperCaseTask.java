/*
 * When run, replaces the shared static output with the shared input upper-cased.
 */
package app.integrity;

public final class UpperCaseTask implements Runnable {

    @Override
    public void run() {

        CaseConversionState.output = CaseConversionState.input.toUpperCase();
    }
}
