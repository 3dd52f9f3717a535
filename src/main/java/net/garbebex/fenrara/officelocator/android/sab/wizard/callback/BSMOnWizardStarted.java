package net.garbebex.fenrara.officelocator.android.sab.wizard.callback;

/**
 * Told when a wizard has started.
 */
public interface BSMOnWizardStarted {
}
