package net.garbebex.fenrara.officelocator.android.sab.app;

/**
 * The app's session: the user it is for and the operations that the bank has closed. The code reaches the
 * session and its managers by reflection.
 */
public final class Session {

    private static final Session INSTANCE = new Session();

    private final UserManager userManager = new UserManager();
    private final BlackListManager blackListManager = new BlackListManager();

    private Session() {
    }

    public static Session getInstance() {
        return INSTANCE;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public BlackListManager getBlackListManager() {
        return blackListManager;
    }
}
