package net.garbebex.fenrara.officelocator.android.sab.ui.modal;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** Stands for the modal manager of the larger app that this source doesn't hold: its HTML (web) modals are not rebuilt, so none opens. */
public final class ModalManager {

    private ModalManager() {
    }

    public static void openModalHTML(FragmentActivity activity, int requestCode, String operation) {
        openModalHTML(activity, requestCode, operation, null);
    }

    public static void openModalHTML(FragmentActivity activity, int requestCode, String operation, Bundle extras) {
    }
}
