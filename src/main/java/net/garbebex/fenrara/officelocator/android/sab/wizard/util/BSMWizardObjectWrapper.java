package net.garbebex.fenrara.officelocator.android.sab.wizard.util;

import android.util.SparseArray;

/**
 * Keeps objects that can't travel in an Intent (an operation, say) under an int id that can: push one to
 * get its id, pop it with the id on the other side.
 */
public final class BSMWizardObjectWrapper {

    private static final SparseArray<Object> objects = new SparseArray<>();
    private static int nextId;

    private BSMWizardObjectWrapper() {
    }

    public static synchronized int pushObject(Object object) {
        int id = nextId++;
        objects.put(id, object);
        return id;
    }

    /** The object kept under the id, which stays kept. */
    public static synchronized Object peekObject(int id) {
        return objects.get(id);
    }

    public static synchronized Object popObject(int id) {
        Object object = objects.get(id);
        objects.remove(id);
        return object;
    }
}
