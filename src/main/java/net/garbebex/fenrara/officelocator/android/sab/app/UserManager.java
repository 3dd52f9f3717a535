package net.garbebex.fenrara.officelocator.android.sab.app;

import com.nornedor.api.client.model.session.UserModel;

/**
 * The session's user: logged in once the login has given the session a user.
 */
public class UserManager {

    private UserModel userModel;

    public UserModel getUserModel() {
        return userModel;
    }

    public boolean isLogged() {
        return userModel != null;
    }
}
