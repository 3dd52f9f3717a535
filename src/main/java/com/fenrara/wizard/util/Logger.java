package com.fenrara.wizard.util;

import javax.annotation.processing.Messager;

/**
 * The wizard processor's logger: the same as the push processor's.
 */
public class Logger extends com.fenrara.pushes.util.Logger {

    public Logger(Messager messager) {
        super(messager);
    }
}
