package net.garbebex.fenrara.android.navigation.extension;

/**
 * The type of the extensions that the navigation library applies to an operation's scenes.
 */
public interface BSMExtension {
}
