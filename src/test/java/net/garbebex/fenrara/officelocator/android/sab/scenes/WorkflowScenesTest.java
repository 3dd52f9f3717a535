package net.garbebex.fenrara.officelocator.android.sab.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMBackConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMButtonTitleConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMCloseConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMContinueConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMImageConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMOnActionConfigurable;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMPhysicalConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMProgressBarConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMStyleConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMSubtitleConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMTitleConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.BSMContinueButtonTitleExtension;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.BSMDefaultBackButtonExtension;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.BSMDefaultCloseButtonExtension;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.BSMDefaultContinueButtonExtension;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.BSMDefaultHeaderStyleExtension;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.BSMDefaultImageExtension;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.BSMDefaultPhysicalButtonExtension;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.BSMDefaultProgressBarExtension;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.BSMDefaultSubtitleExtension;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.BSMDefaultTitleExtension;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.BSMHideContinueButtonExtension;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.BSMUiConfiguratorExtension;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.style.BSMHeaderBackButtonStyle;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMHeaderStepWorkFlowData;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMWorkFlowDispatcher;

import org.junit.Test;

/** A workflow scene's header and buttons follow its step through the UI configurator extensions. */
public class WorkflowScenesTest {

    /** A header that records what the extensions set on it. */
    static class Header implements BSMTitleConfigurableComponent, BSMSubtitleConfigurableComponent, BSMImageConfigurableComponent,
            BSMButtonTitleConfigurableComponent, BSMContinueConfigurableComponent, BSMBackConfigurableComponent,
            BSMCloseConfigurableComponent, BSMPhysicalConfigurableComponent, BSMProgressBarConfigurableComponent,
            BSMStyleConfigurableComponent {
        String title, subtitle, buttonTitle;
        int image, steps, step, titleStyle;
        boolean continueHidden, closeHidden;
        BSMHeaderBackButtonStyle backStyle;
        BSMOnActionConfigurable back, close, next, physical;

        public void setTitle(String title) { this.title = title; }
        public void setSubtitle(String collapsed, String expanded) { subtitle = collapsed + "/" + expanded; }
        public void setImage(int image) { this.image = image; }
        public void setButtonTitle(String buttonTitle) { this.buttonTitle = buttonTitle; }
        public void setActionContinue(BSMOnActionConfigurable action) { next = action; }
        public void hideButton(boolean hidden) { continueHidden = hidden; }
        public void setActionBack(BSMOnActionConfigurable action) { back = action; }
        public void doBackAction() { back.run(null); }
        public void setActionClose(BSMOnActionConfigurable action) { close = action; }
        public void doCloseAction() { close.run(null); }
        public void setActionPhysical(BSMOnActionConfigurable action) { physical = action; }
        public void configureSteps(int count) { steps = count; }
        public void setCurrentStep(int current) { step = current; }
        public void setCollapsingStyle(int style) { }
        public void setCloseButtonHidden(boolean hidden) { closeHidden = hidden; }
        public void setBackButtonStyle(BSMHeaderBackButtonStyle style) { backStyle = style; }
        public void setTitleStyle(int style) { titleStyle = style; }
        public void setSubtitleStyle(int style) { }
    }

    private static BSMHeaderStepWorkFlowData step(String title, boolean hideContinue) {
        BSMHeaderStepWorkFlowData data = new BSMHeaderStepWorkFlowData();
        data.setTitle(title);
        data.setSubtitle(title + " short", title + " long");
        data.setButtonTitle("Continue " + title);
        data.setHeaderImage(title.length());
        data.setStyles(7, 8);
        data.setHiddenContinueButton(hideContinue);
        return data;
    }

    @Test
    public void headerAndButtonsFollowTheStep() {
        List<BSMUiConfiguratorExtension> extensions = Arrays.asList(new BSMDefaultTitleExtension(), new BSMDefaultSubtitleExtension(),
                new BSMDefaultImageExtension(), new BSMContinueButtonTitleExtension(), new BSMDefaultContinueButtonExtension(),
                new BSMHideContinueButtonExtension(), new BSMDefaultBackButtonExtension(), new BSMDefaultCloseButtonExtension(),
                new BSMDefaultPhysicalButtonExtension(), new BSMDefaultProgressBarExtension(), new BSMDefaultHeaderStyleExtension());
        BSMWorkFlowDispatcher workflow = new BSMWorkFlowDispatcher(null, Arrays.asList(step("Data", false), step("Sign", true)), extensions);
        Header header = new Header();
        workflow.addComponent("header", header);

        assertEquals("Data", header.title);
        assertEquals("Data short/Data long", header.subtitle);
        assertEquals("Continue Data", header.buttonTitle);
        assertEquals(4, header.image);
        assertEquals(2, header.steps);
        assertEquals(0, header.step);
        assertEquals(7, header.titleStyle);
        assertNull(header.back);
        assertEquals(BSMHeaderBackButtonStyle.NONE, header.backStyle);
        assertFalse(header.continueHidden);
        assertFalse(header.closeHidden);

        header.next.run(null);
        assertEquals("Sign", header.title);
        assertEquals(1, header.step);
        assertTrue(header.continueHidden);
        assertEquals(BSMHeaderBackButtonStyle.BACK, header.backStyle);

        header.physical.run(null);
        assertEquals("Data", header.title);
        assertEquals(0, header.step);

        header.physical.run(null);
        assertTrue(workflow.isClosed());
    }
}
