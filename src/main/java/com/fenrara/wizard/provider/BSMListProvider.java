package com.fenrara.wizard.provider;

import com.fenrara.pushes.BSMPushListProvider;

/**
 * A list of the app's wizards, as the generated registry fills it: the same list as the push registries'.
 */
public class BSMListProvider<T> extends BSMPushListProvider<T> {
}
