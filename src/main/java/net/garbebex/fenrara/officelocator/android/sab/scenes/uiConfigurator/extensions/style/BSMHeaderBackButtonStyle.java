package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.style;

/**
 * How a header shows its back button.
 */
public enum BSMHeaderBackButtonStyle {
    BACK,
    NONE
}
