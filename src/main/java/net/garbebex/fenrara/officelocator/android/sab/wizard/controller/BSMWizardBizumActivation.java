package net.garbebex.fenrara.officelocator.android.sab.wizard.controller;

/** Stands for a wizard of the larger app that this source doesn't hold. */
public class BSMWizardBizumActivation {
}
