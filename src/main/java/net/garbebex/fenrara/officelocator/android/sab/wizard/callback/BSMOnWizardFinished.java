package net.garbebex.fenrara.officelocator.android.sab.wizard.callback;

/**
 * Told when a wizard ends, and whether it was finished.
 */
public interface BSMOnWizardFinished {
    void run(boolean finished);
}
