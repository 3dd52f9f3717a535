package net.garbebex.fenrara.officelocator.android.sab.ui.launcher.newcustomer;

import android.os.Bundle;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/** Stands for the new customer screen of the larger app that this source doesn't hold: it shows nothing. */
public class NewCustomerFragment extends BaseFragment {

    public static NewCustomerFragment newInstance(boolean blockedNewCustomer) {
        NewCustomerFragment fragment = new NewCustomerFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("blockedNewCustomer", blockedNewCustomer);
        fragment.setArguments(arguments);
        return fragment;
    }
}
