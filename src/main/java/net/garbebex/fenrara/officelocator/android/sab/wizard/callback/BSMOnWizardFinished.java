package net.garbebex.fenrara.officelocator.android.sab.wizard.callback;

/** Told whether a wizard was gone through to its end. */
public interface BSMOnWizardFinished {
    void run(boolean finished);
}
