package net.garbebex.fenrara.officelocator.android.sab.controller;

/**
 * The step where the user signs the operation with the second key.
 */
public class SecondKeyStep extends Step {

    public static SecondKeyStep fragment(Class fragmentClass) {
        SecondKeyStep step = new SecondKeyStep();
        step.fragmentClass = fragmentClass;
        return step;
    }
}
