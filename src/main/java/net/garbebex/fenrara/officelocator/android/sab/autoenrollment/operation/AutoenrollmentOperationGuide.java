package net.garbebex.fenrara.officelocator.android.sab.autoenrollment.operation;

import java.util.HashMap;
import java.util.Map;

/** Stands for the autoenrollment operation guide of the larger app that this source doesn't hold. */
public final class AutoenrollmentOperationGuide {

    private AutoenrollmentOperationGuide() {
    }

    public static Map<String, Object> buildSetupMap(Object form) {
        return new HashMap<>();
    }
}
