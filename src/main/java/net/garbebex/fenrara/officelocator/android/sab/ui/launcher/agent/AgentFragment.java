package net.garbebex.fenrara.officelocator.android.sab.ui.launcher.agent;

import android.os.Bundle;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/** Stands for the agent screen of the larger app that this source doesn't hold: it shows nothing. */
public class AgentFragment extends BaseFragment {

    public static AgentFragment newInstance(int type) {
        AgentFragment fragment = new AgentFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        fragment.setArguments(arguments);
        return fragment;
    }
}
