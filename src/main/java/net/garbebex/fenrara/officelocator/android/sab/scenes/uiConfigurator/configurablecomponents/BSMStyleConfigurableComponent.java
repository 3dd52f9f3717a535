package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.style.BSMHeaderBackButtonStyle;

/**
 * A header whose style follows the step: collapsing style, close and back buttons, title and subtitle styles
 * (style resources).
 */
public interface BSMStyleConfigurableComponent extends BSMConfigurableComponent {

    void setCollapsingStyle(int collapsingStyle);

    void setCloseButtonHidden(boolean hidden);

    void setBackButtonStyle(BSMHeaderBackButtonStyle backButtonStyle);

    void setTitleStyle(int titleStyle);

    void setSubtitleStyle(int subtitleStyle);
}
