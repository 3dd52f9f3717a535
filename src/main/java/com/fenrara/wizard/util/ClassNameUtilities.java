package com.fenrara.wizard.util;

/**
 * The wizard processor's name splitting: the same as the push processor's.
 */
public class ClassNameUtilities extends com.fenrara.pushes.util.ClassNameUtilities {
}
