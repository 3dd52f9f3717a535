package net.garbebex.fenrara.officelocator.android.sab.app;

import net.garbebex.fenrara.officelocator.android.sab.intermediateoperation.BSMIntermediateOperationGuide;

import java.util.HashMap;
import java.util.Map;

/**
 * The guides of the native operations that an HTML5 page may run, by operation name. This source holds no
 * such guide, so the list is empty and a page's request for one is not run.
 */
public class BSMIntermediateOperationGuideList {

    private final Map<String, BSMIntermediateOperationGuide> guides = new HashMap<>();

    public BSMIntermediateOperationGuide getGuide(String operationName) {
        return guides.get(operationName);
    }
}
