/*
 * Builds the navigation menu as three sections, main, products and interest, each a list of entry
 * strings with an optional title, returned by getDefaultMenuModel in that fixed order. Entry
 * strings are rebuilt at run time, either by decoder helpers or by inline loops that shift each
 * character's codec index by a key and its position. Optional entries are added only when a
 * visibility check returns true. Those checks fetch session, user and blacklist objects through
 * reflection, using class and method names built at run time, then combine the user's login type,
 * brand, device type, a stored preference and whether an operation is closed. The main section
 * blocks the calling thread until an asynchronous blocked-status callback has fired.
 */
package net.garbebex.fenrara.officelocator.android.sab.menu;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnResult;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBrokerFactory;
import com.nornedor.api.client.model.session.UserModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.integrity.SplitMixRandom;
import integrity.PathDecoder;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import integrity.NameDecoder;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import integrity.LabelDecoder;
import integrity.TokenDecoder;
import integrity.TextDecoder;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.app.BlackListManager;
import net.garbebex.fenrara.officelocator.android.sab.app.BrandManager;
import net.garbebex.fenrara.officelocator.android.sab.app.SabApplication;
import net.garbebex.fenrara.officelocator.android.sab.app.Session;
import net.garbebex.fenrara.officelocator.android.sab.menu.dataProvider.model.NavigationMenuSectionFactoryModel;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.utils.DeviceUtils;
import net.garbebex.fenrara.officelocator.android.sab.utils.Ops;
import net.garbebex.fenrara.officelocator.android.sab.utils.SabPreferences;

/**
 * Navigation menu default model generator
 */
public final class NavigationMenuDefault {

    /**
     * Private so the class is never instantiated; all work goes through the static
     * getDefaultMenuModel.
     */
    private NavigationMenuDefault() {
    }

    /**
     * Returns a new list of exactly three sections in the order main, products, interest.
     * userHasAutoRenting is only passed through to the auto-renting check. Any exception from the
     * reflective checks, checked ones included, reaches the caller unwrapped even though none is
     * declared.
     */
    public static ArrayList<NavigationMenuSectionFactoryModel> getDefaultMenuModel(Boolean userHasAutoRenting) {
        final ArrayList<NavigationMenuSectionFactoryModel> sections = new ArrayList<>();
        // Runs first and may block until the operation manager's callback fires, so the other two
        // sections are not built until it returns.
        sections.add(addMainSection());
        sections.add(addProductsSections(userHasAutoRenting));
        sections.add(addInterestSection());
        return sections;
    }

    private static NavigationMenuSectionFactoryModel addMainSection() {
        // Holds the main section's entries; it is final so the anonymous callback below can append
        // to it.
        final ArrayList<String> mainMenuStrings = new ArrayList<>();
        // First entry, decoded from a string and two keys; each key is a generator value XORed
        // with a constant and cut to 16 bits by the short cast.
        mainMenuStrings.add(TextDecoder.decode("",
                (short) (RandomMixer.key() ^ 0xffffd652), (short) (RandomMixer.key() ^ 0xffffe81e)));
        short key = (short) (SplitMixRandom.key() ^ 0x2ff6);
        // Sized to the encoded string's length, the most characters the loop can emit; length
        // counts how many slots were written, and only that many are used to build the String.
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            // Adds twice the key plus the position to the codec index, then maps the result back
            // through the same codec. For example, key 4, position 1 and index 10 give
            // fromIndex(19).
            chars[length] = codec.fromIndex(key + key + length + codec.toIndex(ch));
            length++;
        }
        // Second entry, always present.
        mainMenuStrings.add(new String(chars, 0, length));

        // Hand-off flag between the callback and this thread; the same object is the monitor both
        // sides synchronize on.
        final AtomicBoolean finishedLoading = new AtomicBoolean(false);
        // Asks whether the operation named by the decoded path is blocked; the answer arrives
        // through OnResult, possibly on another thread.
        OperationRequestBrokerFactory.getOperationManager()
                .isBlocked(PathDecoder.decode("", (short) (XorShiftRandom.key() ^ 0x1594)),
                new OnResult<Boolean>() {
            @Override
            public void run(Object operation, Boolean result) {
                // The third entry appears only when the operation is not blocked. It is appended
                // before the flag is set under the monitor, so the waiting thread sees the added
                // entry once it resumes.
                if (!result) {
                    mainMenuStrings.add(TextDecoder.unscramble("", (short) (XorShiftRandom.key() ^ 0x35b7),
                            (short) (XorShiftRandom.key() ^ 0x2884)));
                }
                // Setting the flag and notifying under the monitor means the waiter either finds
                // the flag already true or is woken by notifyAll, so the signal cannot be lost
                // between its check and its wait.
                synchronized (finishedLoading) {
                    finishedLoading.set(true);
                    finishedLoading.notifyAll();
                }
            }
        });

        // Blocking call to wait for operation status
        synchronized (finishedLoading) {
            // Re-checks the flag in a loop, so a spurious wakeup or an interrupt goes back to
            // waiting. If the callback already ran on this thread inside isBlocked, the flag is
            // true and no wait happens.
            while (!finishedLoading.get()) {
                try {
                    // Releases the monitor while waiting, so the callback can acquire it to set
                    // the flag.
                    finishedLoading.wait();
                } catch (final InterruptedException e) {
                    // Just continue
                }
            }
        }

        // A null title leaves the main section untitled. It holds two or three entries, depending
        // on the blocked check.
        return new NavigationMenuSectionFactoryModel<>(null, mainMenuStrings);
    }

    /**
     * Builds the products section. Five entries always come first. Up to four optional ones follow
     * in the fixed order Kelvin, business, auto-renting, test sample, each added only when its
     * check returns true.
     */
    private static NavigationMenuSectionFactoryModel addProductsSections(Boolean userHasAutoRenting) {
        final ArrayList<String> productsStrings = new ArrayList<>();
        // The first entry's key and offset both come from KeySchedule, each XORed with its own
        // constant.
        short firstKey = (short) (KeySchedule.key() ^ 0xffff9804);
        short firstOffset = (short) (KeySchedule.key() ^ 0xffff98ba);
        int[] firstChars = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstLength = 0;
        while (firstCursor.hasNext()) {
            int ch = firstCursor.next();
            Codec codec = Codec.of(ch);
            // Adds key, position and offset to the codec index. With key 2, offset 3, position 0
            // and index 7 the output is fromIndex(12).
            firstChars[firstLength] = codec.fromIndex(firstKey + firstLength + codec.toIndex(ch) + firstOffset);
            firstLength++;
        }
        productsStrings.add(new String(firstChars, 0, firstLength));
        // The second entry uses a subtracting shift with a single key and no offset.
        short secondKey = (short) (SplitMixRandom.key() ^ 0x2feb);
        int[] secondChars = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondLength = 0;
        while (secondCursor.hasNext()) {
            int ch = secondCursor.next();
            Codec codec = Codec.of(ch);
            // Subtracts key plus position from the index, the reverse direction of the adding
            // loops. Key 5, position 3 and index 10 give fromIndex(2).
            secondChars[secondLength] = codec.fromIndex(codec.toIndex(ch) - (secondKey + secondLength));
            secondLength++;
        }
        productsStrings.add(new String(secondChars, 0, secondLength));
        // The third entry's key and offset both come from XorShiftRandom.
        short thirdKey = (short) (XorShiftRandom.key() ^ 0x4848);
        short thirdOffset = (short) (XorShiftRandom.key() ^ 0x4fb4);
        int[] thirdChars = new int["".length()];
        CharCursor thirdCursor = new CharCursor("");
        int thirdLength = 0;
        while (thirdCursor.hasNext()) {
            int ch = thirdCursor.next();
            Codec codec = Codec.of(ch);
            // Subtracts the key-plus-position shift and then the offset. Key 1, offset 2, position
            // 4 and index 20 give fromIndex(13).
            thirdChars[thirdLength] = codec.fromIndex(codec.toIndex(ch) - (thirdKey + thirdLength) - thirdOffset);
            thirdLength++;
        }
        productsStrings.add(new String(thirdChars, 0, thirdLength));
        // The fourth and fifth entries come from decoder helpers, one taking two keys and the
        // other a single key.
        productsStrings.add(NameDecoder.decode("", (short) (SplitMixRandom.key() ^ 0x64bd), (short) (SplitMixRandom.key() ^ 0x631e)));
        productsStrings.add(LabelDecoder.decode("", (short) (SplitMixRandom.key() ^ 0x276b)));
        // Each check below runs its own reflective lookups and may throw. In that case the
        // exception escapes and no section is returned.
        if (isKelvinMenuItemShown()) {
            short key = (short) (KeySchedule.key() ^ 0xffff8760);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                // Single key plus position. Key 3, position 2 and index 8 give fromIndex(13).
                chars[length] = codec.fromIndex(key + length + codec.toIndex(ch));
                length++;
            }
            productsStrings.add(new String(chars, 0, length));
        }
        if (isBusinessMenuItemShown()) {
            short key = (short) (SplitMixRandom.key() ^ 0x3077);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                // Triple key plus position. Key 2, position 1 and index 5 give fromIndex(12).
                chars[length] = codec.fromIndex(key + key + key + length + codec.toIndex(ch));
                length++;
            }
            productsStrings.add(new String(chars, 0, length));
        }
        // The caller's flag only matters in the branch where the stored preference says the user
        // has no auto-renting.
        if (isAutoRentingMenuItemShown(userHasAutoRenting)) {
            short key = (short) (SplitMixRandom.key() ^ 0xb37);
            short offset = (short) (SplitMixRandom.key() ^ 0x2f03);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                // Subtracts key plus position, then adds the offset. Index 10, key 3, position 2
                // and offset 4 give fromIndex(9).
                chars[length] = codec.fromIndex(codec.toIndex(ch) - (key + length) + offset);
                length++;
            }
            productsStrings.add(new String(chars, 0, length));
        }
        // The last optional entry depends only on the testSample operation's blacklist status.
        if (isTestSampleItemShown()) {
            productsStrings.add(PathDecoder.unscramble("", (short) (SplitMixRandom.key() ^ 0x576c)));
        }
        // Unlike the other two sections, this title comes from a translated string resource rather
        // than a decoded string.
        return new NavigationMenuSectionFactoryModel<>(Translator.t(R.string.lng_informational_products), productsStrings);
    }

    /**
     * Builds the interest section. A first and a last entry are always present. Up to three
     * optional ones sit between them in the order rate-my-app, wallet, and the entry shown for
     * brands other than ActivoBank.
     */
    private static NavigationMenuSectionFactoryModel addInterestSection() {
        final ArrayList<String> interestStrings = new ArrayList<>();
        short firstKey = (short) (SplitMixRandom.key() ^ 0x20d2);
        int[] firstChars = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstLength = 0;
        while (firstCursor.hasNext()) {
            int ch = firstCursor.next();
            Codec codec = Codec.of(ch);
            // Subtracting shift. Key 1, position 0 and index 6 give fromIndex(5).
            firstChars[firstLength] = codec.fromIndex(codec.toIndex(ch) - (firstKey + firstLength));
            firstLength++;
        }
        interestStrings.add(new String(firstChars, 0, firstLength));
        // Decoded with two KeySchedule-derived keys only when the rate check passes.
        if (shouldShowRateMyAppMenuItem()) {
            interestStrings.add(TextDecoder.unscramble("", (short) (KeySchedule.key() ^ 0xffff85be),
                    (short) (KeySchedule.key() ^ 0xffffc701)));
        }
        // The wallet check itself already returns false for ActivoBank, so under that brand
        // neither this entry nor the next one appears.
        if (isWalletMenuItemShown()) {
            short key = (short) (KeySchedule.key() ^ 0xffffdab8);
            short offset = (short) (KeySchedule.key() ^ 0xffffaa29);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                // Key plus position plus index, minus the offset. Key 6, offset 2, position 0 and
                // index 3 give fromIndex(7).
                chars[length] = codec.fromIndex(key + length + codec.toIndex(ch) - offset);
                length++;
            }
            interestStrings.add(new String(chars, 0, length));
        }
        // Depends on brand alone, with no session or user lookup.
        if (!BrandManager.isBrandActivoBank()) {
            short key = (short) (RandomMixer.key() ^ 0xffffe7b0);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                // Subtracts three times the key plus the position. Key 1, position 2 and index 9
                // give fromIndex(4).
                chars[length] = codec.fromIndex(codec.toIndex(ch) - (key + key + key + length));
                length++;
            }
            interestStrings.add(new String(chars, 0, length));
        }
        // The last entry is always added, after all optional ones.
        short lastKey = (short) (SplitMixRandom.key() ^ 0x6ec6);
        int[] lastChars = new int["".length()];
        CharCursor lastCursor = new CharCursor("");
        int lastLength = 0;
        while (lastCursor.hasNext()) {
            int ch = lastCursor.next();
            Codec codec = Codec.of(ch);
            // Key plus position plus index. Key 2, position 3 and index 1 give fromIndex(6).
            lastChars[lastLength] = codec.fromIndex(lastKey + lastLength + codec.toIndex(ch));
            lastLength++;
        }
        interestStrings.add(new String(lastChars, 0, lastLength));
        // This section's title is decoded the same way as its entries, using triple the key.
        short titleKey = (short) (KeySchedule.key() ^ 0xfffffdb2);
        int[] titleChars = new int["".length()];
        CharCursor titleCursor = new CharCursor("");
        int titleLength = 0;
        while (titleCursor.hasNext()) {
            int ch = titleCursor.next();
            Codec codec = Codec.of(ch);
            titleChars[titleLength] = codec.fromIndex(titleKey + titleKey + titleKey + titleLength + codec.toIndex(ch));
            titleLength++;
        }
        String title = new String(titleChars, 0, titleLength);
        return new NavigationMenuSectionFactoryModel<>(title, interestStrings);
    }

    /**
     * Decides the rate-my-app entry. Once the session and its blacklist are found, the entry is
     * hidden if the rate operation is closed. If it is open, a user with login type 1 on
     * BancSabadell shows it. Any other login type also shows it only when a second user lookup
     * reports type 2 and the brand is BancSabadell. Otherwise it returns false.
     */
    private static boolean shouldShowRateMyAppMenuItem() {
        try {
            // Class.forName throws ClassNotFoundException if the built name does not resolve; the
            // outer catch passes that on unchanged.
            final Class<?> sessionClass = Class.forName(NameDecoder.unscramble("",
                    (short) (XorShiftRandom.key() ^ 0xd04)));
            short sessionMethodKey = (short) (SplitMixRandom.key() ^ 0x3ca7);
            short sessionMethodOffset = (short) (SplitMixRandom.key() ^ 0x582c);
            int[] sessionMethodChars = new int["".length()];
            CharCursor sessionMethodCursor = new CharCursor("");
            int sessionMethodLength = 0;
            while (sessionMethodCursor.hasNext()) {
                int ch = sessionMethodCursor.next();
                Codec codec = Codec.of(ch);
                // Subtracts key plus position and then the offset, so it is the mirror of the
                // adding loops above.
                sessionMethodChars[sessionMethodLength] = codec.fromIndex(codec.toIndex(ch) - (sessionMethodKey + sessionMethodLength) - sessionMethodOffset);
                sessionMethodLength++;
            }
            final Session session;
            try {
                // getDeclaredMethod finds a parameterless method declared on that class itself,
                // private ones included. setAccessible allows calling a non-public one, and
                // invoke(null) calls it as a static method.
                final Method getSession = sessionClass.getDeclaredMethod(new String(sessionMethodChars, 0, sessionMethodLength));
                getSession.setAccessible(true);
                session = (Session) getSession.invoke(null);
            } catch (InvocationTargetException e) {
                // Unwraps the exception thrown inside the invoked method, so the caller sees the
                // original one rather than the reflection wrapper.
                throw e.getCause();
            }
            final BlackListManager blacklist;
            try {
                // getMethod finds only public methods but includes inherited ones. The blacklist
                // getter is then invoked on the session instance rather than statically.
                final Method getBlackList = Class.forName(NameDecoder.decode("",
                        (short) (SplitMixRandom.key() ^ 0x2081), (short) (SplitMixRandom.key() ^ 0x14b1)))
                        .getMethod(LabelDecoder.decode("", (short) (XorShiftRandom.key() ^ 0x52e8)));
                getBlackList.setAccessible(true);
                blacklist = (BlackListManager) getBlackList.invoke(session);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // All later steps run only while the rate operation is not closed; a closed one falls
            // straight to the final return false.
            if (!blacklist.getOperationStatusClosed(Ops.rateOperation.toString())) {
                short userClassKey = (short) (RandomMixer.key() ^ 0xffffcfa3);
                int[] userClassChars = new int["".length()];
                CharCursor userClassCursor = new CharCursor("");
                int userClassLength = 0;
                while (userClassCursor.hasNext()) {
                    int ch = userClassCursor.next();
                    Codec codec = Codec.of(ch);
                    userClassChars[userClassLength] = codec.fromIndex(userClassKey + userClassLength + codec.toIndex(ch));
                    userClassLength++;
                }
                // The class that declares the user getter, resolved by a name built in the loop
                // above.
                final Class<?> userClass = Class.forName(new String(userClassChars, 0, userClassLength));
                short userMethodKey = (short) (SplitMixRandom.key() ^ 0x61f7);
                int[] userMethodChars = new int["".length()];
                CharCursor userMethodCursor = new CharCursor("");
                int userMethodLength = 0;
                while (userMethodCursor.hasNext()) {
                    int ch = userMethodCursor.next();
                    Codec codec = Codec.of(ch);
                    userMethodChars[userMethodLength] = codec.fromIndex(userMethodKey + userMethodKey + userMethodKey + userMethodLength + codec.toIndex(ch));
                    userMethodLength++;
                }
                final UserModel user;
                try {
                    final Method getUser = userClass.getMethod(new String(userMethodChars, 0, userMethodLength));
                    getUser.setAccessible(true);
                    // The first user comes from the same session that supplied the blacklist.
                    user = (UserModel) getUser.invoke(session);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Login type 1 skips the second lookup. Any other type, for example 3, must be
                // confirmed as type 2 on the user from the second class, or the method returns
                // false at once.
                if (user.getLoginType() != 1) {
                    final Class<?> loggedUserClass = Class.forName(TextDecoder.decode("",
                            (short) (RandomMixer.key() ^ 0xffffa0e7), (short) (RandomMixer.key() ^ 0xffffc9ce)));
                    short loggedUserKey = (short) (SplitMixRandom.key() ^ 0x7a78);
                    int[] loggedUserChars = new int["".length()];
                    CharCursor loggedUserCursor = new CharCursor("");
                    int loggedUserLength = 0;
                    while (loggedUserCursor.hasNext()) {
                        int ch = loggedUserCursor.next();
                        Codec codec = Codec.of(ch);
                        loggedUserChars[loggedUserLength] = codec.fromIndex(loggedUserKey + loggedUserKey + loggedUserLength + codec.toIndex(ch));
                        loggedUserLength++;
                    }
                    final UserModel loggedUser;
                    try {
                        final Method getLoggedUser = loggedUserClass.getMethod(new String(loggedUserChars, 0, loggedUserLength));
                        getLoggedUser.setAccessible(true);
                        // The second user getter is also invoked on the original session.
                        loggedUser = (UserModel) getLoggedUser.invoke(session);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // For example, a first user of type 3 and a second of type 2 passes; a second
                    // user of type 4 hides the entry.
                    if (loggedUser.getLoginType() != 2) {
                        return false;
                    }
                }
                // Even after the login checks pass, the entry is shown only for the BancSabadell
                // brand.
                if (BrandManager.isBrandBancSabadell()) {
                    return true;
                }
            }
            return false;
        } catch (Throwable throwable) {
            // Routes every failure, checked or not, through sneakyThrow, so it propagates
            // unchanged while this method declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Decides the Kelvin entry. It returns true only when a first session exists, the user from a
     * second session is not null, a third session's user has login type 2, and the kelvinRetail
     * operation is not closed in the blacklist taken from a fourth session. A null session or null
     * user returns false before the later lookups run.
     */
    private static boolean isKelvinMenuItemShown() {
        try {
            short sessionClassKey = (short) (XorShiftRandom.key() ^ 0x4163);
            int[] sessionClassChars = new int["".length()];
            CharCursor sessionClassCursor = new CharCursor("");
            int sessionClassLength = 0;
            while (sessionClassCursor.hasNext()) {
                int ch = sessionClassCursor.next();
                Codec codec = Codec.of(ch);
                // Subtracts twice the key plus the position. Key 1, position 0 and index 4 give
                // fromIndex(2).
                sessionClassChars[sessionClassLength] = codec.fromIndex(codec.toIndex(ch) - (sessionClassKey + sessionClassKey + sessionClassLength));
                sessionClassLength++;
            }
            final Class<?> sessionClass = Class.forName(new String(sessionClassChars, 0, sessionClassLength));
            short sessionMethodKey = (short) (XorShiftRandom.key() ^ 0x5858);
            short sessionMethodOffset = (short) (XorShiftRandom.key() ^ 0x1d4b);
            int[] sessionMethodChars = new int["".length()];
            CharCursor sessionMethodCursor = new CharCursor("");
            int sessionMethodLength = 0;
            while (sessionMethodCursor.hasNext()) {
                int ch = sessionMethodCursor.next();
                Codec codec = Codec.of(ch);
                // Adds key, position and offset. Key 1, offset 1, position 1 and index 2 give
                // fromIndex(5).
                sessionMethodChars[sessionMethodLength] = codec.fromIndex(sessionMethodKey + sessionMethodLength + codec.toIndex(ch) + sessionMethodOffset);
                sessionMethodLength++;
            }
            final Session session;
            try {
                final Method getSession = sessionClass.getDeclaredMethod(new String(sessionMethodChars, 0, sessionMethodLength));
                getSession.setAccessible(true);
                session = (Session) getSession.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A null session returns false without any user lookup.
            if (session != null) {
                short userSessionClassKey = (short) (XorShiftRandom.key() ^ 0x3f6e);
                int[] userSessionClassChars = new int["".length()];
                CharCursor userSessionClassCursor = new CharCursor("");
                int userSessionClassLength = 0;
                while (userSessionClassCursor.hasNext()) {
                    int ch = userSessionClassCursor.next();
                    Codec codec = Codec.of(ch);
                    // Subtracting shift with a single key and no offset.
                    userSessionClassChars[userSessionClassLength] = codec.fromIndex(codec.toIndex(ch) - (userSessionClassKey + userSessionClassLength));
                    userSessionClassLength++;
                }
                final Class<?> userSessionClass = Class.forName(new String(userSessionClassChars, 0, userSessionClassLength));
                final Session userSession;
                try {
                    final Method getUserSession = userSessionClass.getDeclaredMethod(TextDecoder.unscramble("",
                            (short) (KeySchedule.key() ^ 0xffffd991), (short) (KeySchedule.key() ^ 0xffffa65d)));
                    getUserSession.setAccessible(true);
                    userSession = (Session) getUserSession.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                short userClassKey = (short) (SplitMixRandom.key() ^ 0x679f);
                short userClassOffset = (short) (SplitMixRandom.key() ^ 0x6a41);
                int[] userClassChars = new int["".length()];
                CharCursor userClassCursor = new CharCursor("");
                int userClassLength = 0;
                while (userClassCursor.hasNext()) {
                    int ch = userClassCursor.next();
                    Codec codec = Codec.of(ch);
                    // Adds key and position, then subtracts the offset.
                    userClassChars[userClassLength] = codec.fromIndex(userClassKey + userClassLength + codec.toIndex(ch) - userClassOffset);
                    userClassLength++;
                }
                final Class<?> userClass = Class.forName(new String(userClassChars, 0, userClassLength));
                final UserModel user;
                try {
                    final Method getUser = userClass.getMethod(LabelDecoder.decode("",
                            (short) (RandomMixer.key() ^ 0xffffc09a)));
                    getUser.setAccessible(true);
                    // The user getter is invoked on the session from the second static getter, not
                    // on the one just null-checked.
                    user = (UserModel) getUser.invoke(userSession);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // A null user also returns false; only a present user leads on to the login-type
                // and blacklist lookups.
                if (user != null) {
                    final Class<?> newSessionClass = Class.forName(TokenDecoder.decode("",
                            (short) (XorShiftRandom.key() ^ 0x19ed)));
                    short newSessionKey = (short) (KeySchedule.key() ^ 0xffffc64f);
                    int[] newSessionChars = new int["".length()];
                    CharCursor newSessionCursor = new CharCursor("");
                    int newSessionLength = 0;
                    while (newSessionCursor.hasNext()) {
                        int ch = newSessionCursor.next();
                        Codec codec = Codec.of(ch);
                        // Triple key plus position. Key 1, position 4 and index 0 give
                        // fromIndex(7).
                        newSessionChars[newSessionLength] = codec.fromIndex(newSessionKey + newSessionKey + newSessionKey + newSessionLength + codec.toIndex(ch));
                        newSessionLength++;
                    }
                    final Session newSession;
                    try {
                        final Method getNewSession = newSessionClass.getDeclaredMethod(new String(newSessionChars, 0, newSessionLength));
                        getNewSession.setAccessible(true);
                        newSession = (Session) getNewSession.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    short newUserClassKey = (short) (XorShiftRandom.key() ^ 0x6e53);
                    short newUserClassOffset = (short) (XorShiftRandom.key() ^ 0x1c09);
                    int[] newUserClassChars = new int["".length()];
                    CharCursor newUserClassCursor = new CharCursor("");
                    int newUserClassLength = 0;
                    while (newUserClassCursor.hasNext()) {
                        int ch = newUserClassCursor.next();
                        Codec codec = Codec.of(ch);
                        // Subtracts key plus position, then adds the offset.
                        newUserClassChars[newUserClassLength] = codec.fromIndex(codec.toIndex(ch) - (newUserClassKey + newUserClassLength) + newUserClassOffset);
                        newUserClassLength++;
                    }
                    final Class<?> newUserClass = Class.forName(new String(newUserClassChars, 0, newUserClassLength));
                    short newUserMethodKey = (short) (RandomMixer.key() ^ 0xffff9d09);
                    int[] newUserMethodChars = new int["".length()];
                    CharCursor newUserMethodCursor = new CharCursor("");
                    int newUserMethodLength = 0;
                    while (newUserMethodCursor.hasNext()) {
                        int ch = newUserMethodCursor.next();
                        Codec codec = Codec.of(ch);
                        // Double key plus position. Key 3, position 1 and index 2 give
                        // fromIndex(9).
                        newUserMethodChars[newUserMethodLength] = codec.fromIndex(newUserMethodKey + newUserMethodKey + newUserMethodLength + codec.toIndex(ch));
                        newUserMethodLength++;
                    }
                    final int userLoginType;
                    try {
                        final Method getNewUserModel = newUserClass.getMethod(new String(newUserMethodChars, 0, newUserMethodLength));
                        getNewUserModel.setAccessible(true);
                        // Reads the login type at once; the UserModel itself is not kept.
                        userLoginType = ((UserModel) getNewUserModel.invoke(newSession)).getLoginType();
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    final Session blacklistSession;
                    try {
                        final Method getBlacklistSession = Class.forName(PathDecoder.decode("",
                                (short) (KeySchedule.key() ^ 0xffff91a7)))
                                .getDeclaredMethod(TokenDecoder.unscramble("",
                                        (short) (RandomMixer.key() ^ 0xffffd22a), (short) (RandomMixer.key() ^ 0xffff8ccd)));
                        getBlacklistSession.setAccessible(true);
                        // Fetches a session again for the blacklist rather than reusing any of the
                        // earlier ones.
                        blacklistSession = (Session) getBlacklistSession.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    final Class<?> blacklistClass = Class.forName(NameDecoder.unscramble("",
                            (short) (SplitMixRandom.key() ^ 0x2f5)));
                    short blacklistKey = (short) (RandomMixer.key() ^ 0xffff8f7a);
                    short blacklistOffset = (short) (RandomMixer.key() ^ 0xffffa25b);
                    int[] blacklistChars = new int["".length()];
                    CharCursor blacklistCursor = new CharCursor("");
                    int blacklistLength = 0;
                    while (blacklistCursor.hasNext()) {
                        int ch = blacklistCursor.next();
                        Codec codec = Codec.of(ch);
                        // Subtracts key plus position, then the offset.
                        blacklistChars[blacklistLength] = codec.fromIndex(codec.toIndex(ch) - (blacklistKey + blacklistLength) - blacklistOffset);
                        blacklistLength++;
                    }
                    final BlackListManager blacklist;
                    try {
                        final Method getBlackList = blacklistClass.getMethod(new String(blacklistChars, 0, blacklistLength));
                        getBlackList.setAccessible(true);
                        blacklist = (BlackListManager) getBlackList.invoke(blacklistSession);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Both conditions must hold. An open kelvinRetail operation with login type 4
                    // still returns false, and so does type 2 with the operation closed.
                    if (!blacklist.getOperationStatusClosed(Ops.kelvinRetail.toString()) && userLoginType == 2) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Decides the business entry. It returns true when a first session is present, the user from a
     * second session is not null, and a third session's user has login type 2 or 4. No blacklist
     * or brand is consulted.
     */
    private static boolean isBusinessMenuItemShown() {
        try {
            final Session oldSession;
            try {
                final Method getOldSession = Class.forName(PathDecoder.decode("",
                        (short) (XorShiftRandom.key() ^ 0x7a47)))
                        .getDeclaredMethod(TokenDecoder.unscramble("",
                                (short) (RandomMixer.key() ^ 0xffffb7b1), (short) (RandomMixer.key() ^ 0xfffff776)));
                getOldSession.setAccessible(true);
                oldSession = (Session) getOldSession.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A null first session returns false before any further lookup.
            if (oldSession != null) {
                final Class<?> currentSessionClass = Class.forName(NameDecoder.unscramble("",
                        (short) (RandomMixer.key() ^ 0xffffea64)));
                short currentSessionKey = (short) (RandomMixer.key() ^ 0xffffa44a);
                short currentSessionOffset = (short) (RandomMixer.key() ^ 0xffffd04e);
                int[] currentSessionChars = new int["".length()];
                CharCursor currentSessionCursor = new CharCursor("");
                int currentSessionLength = 0;
                while (currentSessionCursor.hasNext()) {
                    int ch = currentSessionCursor.next();
                    Codec codec = Codec.of(ch);
                    // Subtracts key plus position, then the offset.
                    currentSessionChars[currentSessionLength] = codec.fromIndex(codec.toIndex(ch) - (currentSessionKey + currentSessionLength) - currentSessionOffset);
                    currentSessionLength++;
                }
                final Session currentSession;
                try {
                    final Method getCurrentSession = currentSessionClass.getDeclaredMethod(new String(currentSessionChars, 0, currentSessionLength));
                    getCurrentSession.setAccessible(true);
                    currentSession = (Session) getCurrentSession.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                short userClassKey = (short) (XorShiftRandom.key() ^ 0x5822);
                short userClassOffset = (short) (XorShiftRandom.key() ^ 0x1728);
                int[] userClassChars = new int["".length()];
                CharCursor userClassCursor = new CharCursor("");
                int userClassLength = 0;
                while (userClassCursor.hasNext()) {
                    int ch = userClassCursor.next();
                    Codec codec = Codec.of(ch);
                    // Adds key and position, then subtracts the offset.
                    userClassChars[userClassLength] = codec.fromIndex(userClassKey + userClassLength + codec.toIndex(ch) - userClassOffset);
                    userClassLength++;
                }
                final Class<?> userClass = Class.forName(new String(userClassChars, 0, userClassLength));
                final UserModel user;
                try {
                    final Method getUser = userClass.getMethod(LabelDecoder.decode("",
                            (short) (SplitMixRandom.key() ^ 0x1327)));
                    getUser.setAccessible(true);
                    user = (UserModel) getUser.invoke(currentSession);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // A null user returns false; the login type is read only from the separately
                // fetched third session.
                if (user != null) {
                    final Session session;
                    try {
                        final Method getSession = Class.forName(TokenDecoder.decode("",
                                (short) (XorShiftRandom.key() ^ 0x44d3)))
                                .getDeclaredMethod(LabelDecoder.unscramble("",
                                        (short) (XorShiftRandom.key() ^ 0x630)));
                        getSession.setAccessible(true);
                        session = (Session) getSession.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    final int userLoginType;
                    try {
                        final Method getUserModel = Class.forName(TextDecoder.decode("",
                                (short) (SplitMixRandom.key() ^ 0x3cf2), (short) (SplitMixRandom.key() ^ 0x2e70)))
                                .getMethod(PathDecoder.unscramble("", (short) (XorShiftRandom.key() ^ 0x421a)));
                        getUserModel.setAccessible(true);
                        userLoginType = ((UserModel) getUserModel.invoke(session)).getLoginType();
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Types 2 and 4 show the entry; type 1, for example, falls through to false.
                    if (userLoginType == 2 || userLoginType == 4) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Decides the auto-renting entry. The path to true is narrow: login type 1, brand
     * BancSabadell, stored preference false, argument explicitly false, and the autorenting
     * operation not closed. Every other combination returns false.
     */
    private static boolean isAutoRentingMenuItemShown(Boolean userHasAutoRenting) {
        try {
            short sessionClassKey = (short) (XorShiftRandom.key() ^ 0x4684);
            int[] sessionClassChars = new int["".length()];
            CharCursor sessionClassCursor = new CharCursor("");
            int sessionClassLength = 0;
            while (sessionClassCursor.hasNext()) {
                int ch = sessionClassCursor.next();
                Codec codec = Codec.of(ch);
                // Subtracts twice the key plus the position, the same form the Kelvin check uses
                // for its session class.
                sessionClassChars[sessionClassLength] = codec.fromIndex(codec.toIndex(ch) - (sessionClassKey + sessionClassKey + sessionClassLength));
                sessionClassLength++;
            }
            final Class<?> sessionClass = Class.forName(new String(sessionClassChars, 0, sessionClassLength));
            final Session session;
            try {
                final Method getSession = sessionClass.getDeclaredMethod(TokenDecoder.unscramble("",
                        (short) (XorShiftRandom.key() ^ 0x6b37), (short) (XorShiftRandom.key() ^ 0x10b7)));
                getSession.setAccessible(true);
                session = (Session) getSession.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            final int userLoginType;
            try {
                final Method getUser = Class.forName(NameDecoder.unscramble("",
                        (short) (SplitMixRandom.key() ^ 0x5afc)))
                        .getMethod(TextDecoder.unscramble("", (short) (XorShiftRandom.key() ^ 0x50c8),
                                (short) (XorShiftRandom.key() ^ 0x49d4)));
                getUser.setAccessible(true);
                // The login type comes from a user getter invoked on the session just fetched.
                userLoginType = ((UserModel) getUser.invoke(session)).getLoginType();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Only login type 1 on BancSabadell continues; any other type or brand returns false.
            if (userLoginType == 1 && BrandManager.isBrandBancSabadell()) {
                final SabApplication app;
                try {
                    final Method getApp = Class.forName(NameDecoder.decode("",
                            (short) (KeySchedule.key() ^ 0xffffc0f0), (short) (KeySchedule.key() ^ 0xffffa278)))
                            .getDeclaredMethod(LabelDecoder.decode("",
                                    (short) (KeySchedule.key() ^ 0xffffef33)));
                    getApp.setAccessible(true);
                    // The application instance comes from a static getter and is needed to read
                    // the stored preference.
                    app = (SabApplication) getApp.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // If the stored preference already says the user has auto-renting, this branch is
                // skipped and the method returns false.
                if (!SabPreferences.getHasAutoRenting(app)) {
                    // A null argument is treated like true and hides the entry. The null test
                    // comes first, so unboxing userHasAutoRenting cannot throw.
                    if (userHasAutoRenting == null || userHasAutoRenting) {
                        return false;
                    }

                    final Class<?> newSessionClass = Class.forName(TokenDecoder.decode("",
                            (short) (RandomMixer.key() ^ 0xffffb9f2)));
                    short newSessionKey = (short) (SplitMixRandom.key() ^ 0x16aa);
                    int[] newSessionChars = new int["".length()];
                    CharCursor newSessionCursor = new CharCursor("");
                    int newSessionLength = 0;
                    while (newSessionCursor.hasNext()) {
                        int ch = newSessionCursor.next();
                        Codec codec = Codec.of(ch);
                        // Triple key plus position. Key 2, position 0 and index 1 give
                        // fromIndex(7).
                        newSessionChars[newSessionLength] = codec.fromIndex(newSessionKey + newSessionKey + newSessionKey + newSessionLength + codec.toIndex(ch));
                        newSessionLength++;
                    }
                    final Session newSession;
                    try {
                        final Method getNewSession = newSessionClass.getDeclaredMethod(new String(newSessionChars, 0, newSessionLength));
                        getNewSession.setAccessible(true);
                        newSession = (Session) getNewSession.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    short blacklistClassKey = (short) (SplitMixRandom.key() ^ 0x1b1b);
                    short blacklistClassOffset = (short) (SplitMixRandom.key() ^ 0x5eda);
                    int[] blacklistClassChars = new int["".length()];
                    CharCursor blacklistClassCursor = new CharCursor("");
                    int blacklistClassLength = 0;
                    while (blacklistClassCursor.hasNext()) {
                        int ch = blacklistClassCursor.next();
                        Codec codec = Codec.of(ch);
                        // Subtracts key plus position, then adds the offset.
                        blacklistClassChars[blacklistClassLength] = codec.fromIndex(codec.toIndex(ch) - (blacklistClassKey + blacklistClassLength) + blacklistClassOffset);
                        blacklistClassLength++;
                    }
                    final Class<?> blacklistClass = Class.forName(new String(blacklistClassChars, 0, blacklistClassLength));
                    final BlackListManager blacklist;
                    try {
                        final Method getBlackList = blacklistClass.getMethod(PathDecoder.unscramble("",
                                (short) (RandomMixer.key() ^ 0xffffafad)));
                        getBlackList.setAccessible(true);
                        blacklist = (BlackListManager) getBlackList.invoke(newSession);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // With every earlier condition met, the entry shows exactly when the
                    // autorenting operation is not closed.
                    if (!blacklist.getOperationStatusClosed(Ops.autorenting.toString())) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Decides the wallet entry from the session user's login type, the device type and the brand,
     * with no blacklist lookup.
     */
    private static boolean isWalletMenuItemShown() {
        try {
            final Session session;
            try {
                final Method getSession = Class.forName(TextDecoder.decode("",
                        (short) (RandomMixer.key() ^ 0xfffff685), (short) (RandomMixer.key() ^ 0xffffeee7)))
                        .getDeclaredMethod(PathDecoder.unscramble("",
                                (short) (KeySchedule.key() ^ 0xffffcedf)));
                getSession.setAccessible(true);
                session = (Session) getSession.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            final Class<?> userClass = Class.forName(PathDecoder.decode("",
                    (short) (RandomMixer.key() ^ 0xffff93a5)));
            short userMethodKey = (short) (RandomMixer.key() ^ 0xffff8ded);
            short userMethodOffset = (short) (RandomMixer.key() ^ 0xffff8362);
            int[] userMethodChars = new int["".length()];
            CharCursor userMethodCursor = new CharCursor("");
            int userMethodLength = 0;
            while (userMethodCursor.hasNext()) {
                int ch = userMethodCursor.next();
                Codec codec = Codec.of(ch);
                // Adds key, position and offset. Key 2, offset 1, position 2 and index 3 give
                // fromIndex(8).
                userMethodChars[userMethodLength] = codec.fromIndex(userMethodKey + userMethodLength + codec.toIndex(ch) + userMethodOffset);
                userMethodLength++;
            }
            final int userLoginType;
            try {
                final Method getUser = userClass.getMethod(new String(userMethodChars, 0, userMethodLength));
                getUser.setAccessible(true);
                userLoginType = ((UserModel) getUser.invoke(session)).getLoginType();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Login type 2, a tablet or the ActivoBank brand each hide the entry. Login type 1 on
            // a phone under BancSabadell shows it.
            return (userLoginType != 2
                    && !DeviceUtils.isTablet()
                    && !BrandManager.isBrandActivoBank());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Decides the test-sample entry from the blacklist alone. It looks at no user, login type or
     * brand.
     */
    private static boolean isTestSampleItemShown() {
        try {
            short sessionClassKey = (short) (XorShiftRandom.key() ^ 0x5f30);
            short sessionClassOffset = (short) (XorShiftRandom.key() ^ 0x5629);
            int[] sessionClassChars = new int["".length()];
            CharCursor sessionClassCursor = new CharCursor("");
            int sessionClassLength = 0;
            while (sessionClassCursor.hasNext()) {
                int ch = sessionClassCursor.next();
                Codec codec = Codec.of(ch);
                // Adds key and position, then subtracts the offset.
                sessionClassChars[sessionClassLength] = codec.fromIndex(sessionClassKey + sessionClassLength + codec.toIndex(ch) - sessionClassOffset);
                sessionClassLength++;
            }
            final Class<?> sessionClass = Class.forName(new String(sessionClassChars, 0, sessionClassLength));
            final Session session;
            try {
                final Method getSession = sessionClass.getDeclaredMethod(LabelDecoder.decode("", (short) (XorShiftRandom.key() ^ 0x3d63)));
                getSession.setAccessible(true);
                session = (Session) getSession.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            short blacklistClassKey = (short) (KeySchedule.key() ^ 0xffffdd2f);
            int[] blacklistClassChars = new int["".length()];
            CharCursor blacklistClassCursor = new CharCursor("");
            int blacklistClassLength = 0;
            while (blacklistClassCursor.hasNext()) {
                int ch = blacklistClassCursor.next();
                Codec codec = Codec.of(ch);
                // Single key plus position. Key 1, position 1 and index 1 give fromIndex(3).
                blacklistClassChars[blacklistClassLength] = codec.fromIndex(blacklistClassKey + blacklistClassLength + codec.toIndex(ch));
                blacklistClassLength++;
            }
            final Class<?> blacklistClass = Class.forName(new String(blacklistClassChars, 0, blacklistClassLength));
            final BlackListManager blacklist;
            try {
                final Method getBlackList = blacklistClass.getMethod(LabelDecoder.unscramble("",
                        (short) (RandomMixer.key() ^ 0xffffb0bc)));
                getBlackList.setAccessible(true);
                blacklist = (BlackListManager) getBlackList.invoke(session);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // True exactly when the testSample operation is not closed.
            return !blacklist.getOperationStatusClosed(Ops.testSample.toString());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown as is. At
        // the call sites T is inferred as RuntimeException, so callers need no throws clause. The
        // RuntimeException return type only lets them write throw sneakyThrow(...) so the compiler
        // sees that branch end; the method never returns normally.
        throw (T) thrown;
    }
}
