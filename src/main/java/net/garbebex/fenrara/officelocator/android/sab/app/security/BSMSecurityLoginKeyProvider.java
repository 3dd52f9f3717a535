package net.garbebex.fenrara.officelocator.android.sab.app.security;

import com.nornedor.api.client.forms.session.SessionForm;

/**
 * Provides the login key of a session.
 *
 */
public final class BSMSecurityLoginKeyProvider {
	
	/**
	 * Builds the login key from the user name followed by the csid.
	 * @param sessionForm the session data.
	 * @return the login key.
	 */
	public static String getKey(SessionForm sessionForm) {
		String loginKey = "";
		// No separator is used: user "ana" with csid "12" gives "ana12", the same key as "an" with
		// "a12".
		loginKey = loginKey.concat(sessionForm.getUserName()).concat(sessionForm.getCsid());
		return loginKey;
	}
	
}
