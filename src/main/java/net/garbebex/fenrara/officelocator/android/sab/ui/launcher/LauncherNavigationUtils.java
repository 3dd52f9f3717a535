/*
 * Routes the launcher screen to its destinations: fragments in the main frame, operations opened
 * through ActionManager or an operation broker, and, after login, the customer activity plus one
 * follow-up wizard or modal. onLogin is the dispatcher. It may first update the stored VTPC seed
 * and start auto-enrolment, then lets the first matching branch of an ordered chain pick the
 * follow-up, and finally clears the login extras and copies the last-access-with-fingerprint flag
 * into the user model. Application, session and user objects are reached by reflective calls, and
 * their failures are rethrown unchanged through sneakyThrow. bundlePushData and VTPC_KEY_PREFIX
 * are the shared static state.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnFinished;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBrokerFactory;
import com.nornedor.api.client.model.ParamsModel;
import com.nornedor.api.client.model.session.UserModel;
import com.nornedor.lib.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

import net.garbebex.fenrara.android.navigation.callback.BSMOnCreated;
import net.garbebex.fenrara.android.navigation.operation.BSMOperationManager;
import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.app.BrandManager;
import net.garbebex.fenrara.officelocator.android.sab.app.SabApplication;
import net.garbebex.fenrara.officelocator.android.sab.app.Session;
import net.garbebex.fenrara.officelocator.android.sab.app.UserManager;
import net.garbebex.fenrara.officelocator.android.sab.autoenrollment.operation.AutoenrollmentOperationGuide;
import net.garbebex.fenrara.officelocator.android.sab.autoenrollment.utils.AutoenrollmentUtils;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeControllerFactory;
import net.garbebex.fenrara.officelocator.android.sab.navigation.ActivityRunnable;
import net.garbebex.fenrara.officelocator.android.sab.navigation.BSMNavigationUtils;
import net.garbebex.fenrara.officelocator.android.sab.push.firebase.BundlePushData;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.activeManagement.BSMWizardActiveManagementForm;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.enableNotifications.EnableNotificationsHelper;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.enableNotifications.EnableNotificationsWizard;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.fingerprint.FingerprintOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.fingerprint.fingerlogin.FingerprintController;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.fingerprint.informationaltutorial.FingerprintEnrolmentReminderTutorial;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.vtpc.EnrollmentUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.vtpc.TpcHelper;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.vtpc.TpcHelperFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.vtpc.VTPCOfflineFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.agent.ActiveAgentUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.agent.AgentFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.agent.SupportActionsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.home.HomeFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.login.LoginFragmentDelegate;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.newcustomer.NewCustomerFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.modal.ModalConfigurateToolbarActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.modal.ModalManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.HuaweiOfficeLocatorFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.OfficeLocatorFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.vtpc.enrollmentassistant.VtpcEnrollmentAssistantActivity;
import net.garbebex.fenrara.officelocator.android.sab.utils.BSMDateUtils;
import net.garbebex.fenrara.officelocator.android.sab.utils.BuildVariantsUtils;
import net.garbebex.fenrara.officelocator.android.sab.utils.DeviceUtils;
import net.garbebex.fenrara.officelocator.android.sab.utils.MarketUtils;
import net.garbebex.fenrara.officelocator.android.sab.utils.NavigationUtils;
import net.garbebex.fenrara.officelocator.android.sab.utils.SabPreferences;
import net.garbebex.fenrara.officelocator.android.sab.wizard.activity.BSMWizardActivity;
import net.garbebex.fenrara.officelocator.android.sab.wizard.callback.BSMOnWizardFinished;
import net.garbebex.fenrara.officelocator.android.sab.wizard.controller.BSMWizardBizumActivation;
import net.garbebex.fenrara.officelocator.android.sab.wizard.manager.BSMWizardManager;

public class LauncherNavigationUtils {

    /**
     * Shows the home fragment first, with the caller's extras as its arguments. Only when the
     * launch did not come from a deeplink and the device is a tablet in landscape does it then
     * load the active-management panel on top of it.
     */
    public static void startNavigation(FragmentActivity fragmentActivity, Bundle extras) {
        navigateToHome(fragmentActivity, extras);

        if((!SabPreferences.getIsFromDeeplink(fragmentActivity.getBaseContext())) && DeviceUtils.isTabletLandscape(fragmentActivity)) {
            ActiveAgentUtils.loadActiveManagement(fragmentActivity);
        }
     }

    /**
     * Push payload that is consulted after login. When it is non-null, requestCesOperation and the
     * fingerprint-enrolment reminder path each hand it to a handler found by reflection. The
     * fingerprint path sets it to null once its handler reports the push as consumed; the CES path
     * leaves it as it is. Being public and static, one value is shared by every caller in the
     * process.
     */
    public static BundlePushData bundlePushData;

    /**
     * Runs after a successful login. extrasFragment must be non-null unless the early return below
     * is taken, because the VTPC-notification branch and the closing cleanup both call into it.
     * Any Throwable raised inside, checked or not, leaves the method unwrapped.
     */
    public static void onLogin(FragmentActivity fragmentActivity, int requestCode, ParamsModel paramsModel, LoginExtrasFragment extrasFragment,
                               OperativeController operativeController, boolean logInAfterModal, boolean vtpcNotification,
                               boolean fingerprintLogin, String key, boolean showVTPCBadge, boolean fromModalHTML, boolean showFingerprintEnrolment) {
        try {
            // A pending login callback short-circuits everything. The customer activity opens and
            // the method returns at once, skipping the seed upkeep, the follow-up chain, the
            // extras cleanup and the fingerprint flag copy.
            if (LoginFragmentDelegate.getLoginCallback() != null) {
                launchCustomerActivity(paramsModel, fragmentActivity, operativeController);
                return;
            }
            // Created up front because the VTPC-badge branch further down resets the badge flag
            // through this helper.
            TpcHelper tpcHelper = TpcHelperFactory.createTpcHelper();

            // Class and method names used by reflection are decoded at runtime
            if (!shouldLaunchVtpcAssistant()) {
                // Seed and auto-enrolment upkeep runs only when the VTPC assistant is not about to
                // be shown. getDeclaredMethod also finds non-public methods, which is why
                // setAccessible(true) precedes the call. invoke(null, ...) requires the target to
                // be static, and the result is cast to SabApplication for use as the preferences
                // context.
                Class<?> ownerClass = Class.forName(PayloadLoader.decode("",
                        (short) (KeySchedule.key() ^ 0xffff9e62)));
                Class[] paramTypes = new Class[0];
                Object[] args = new Object[0];
                Method getter = ownerClass.getDeclaredMethod(PayloadLoader.unmask("",
                        (short) (RandomMixer.key() ^ 0xffff94fa)), paramTypes);
                Object result;
                try {
                    getter.setAccessible(true);
                    result = getter.invoke(null, args);
                } catch (InvocationTargetException e) {
                    // Reflection wraps anything the target throws in InvocationTargetException.
                    // Rethrowing getCause() lets the original exception reach the outer catch and
                    // leave through sneakyThrow, as if the method had been called directly.
                    throw e.getCause();
                }
                // The stored inscription seed is examined only while isSeedUndefined reports true
                // for the application. Once it reports false, this whole block is skipped on later
                // logins.
                if (SabPreferences.isSeedUndefined((SabApplication) result)) {
                    // Each character of the source text is read through CharCursor and mapped to a
                    // number by the Codec chosen for it. That number is shifted by both masks plus
                    // its index, mapped back and collected as a code point. For example, with
                    // masks 5 and 7, a character whose decoded value is 40 at index 2 becomes 5 +
                    // 2 + 40 + 7 = 54 before encode. The (short) casts keep each mask to 16 bits,
                    // but the sum itself is done in int.
                    short mask1 = (short) (XorShiftRandom.key() ^ 0x7064);
                    short mask2 = (short) (XorShiftRandom.key() ^ 0x76d7);
                    // The buffer is sized by the source length, and count tracks how many slots
                    // were written, so new String(codes, 0, count) uses only the filled part. That
                    // String constructor treats each int as a Unicode code point and throws
                    // IllegalArgumentException for an invalid one.
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        Codec codec = Codec.of(ch);
                        codes[count] = codec.encode(mask1 + count + codec.decode(ch) + mask2);
                        count++;
                    }
                    // The assembled text is used as a class name. Class.forName throws
                    // ClassNotFoundException when nothing matches, and that exception reaches the
                    // caller through the outer catch.
                    Class<?> ownerClass1 = Class.forName(new String(codes, 0, count));
                    Class[] paramTypes1 = new Class[0];
                    Object[] args1 = new Object[0];
                    Method getter1 = ownerClass1.getDeclaredMethod(ZipPatcher.decode("",
                            (short) (XorShiftRandom.key() ^ 0x55ce)), paramTypes1);
                    Object result1;
                    try {
                        getter1.setAccessible(true);
                        result1 = getter1.invoke(null, args1);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // This second lookup yields the application object whose preferences hold the
                    // raw seed string read below.
                    SabApplication app = (SabApplication) result1;
                    short mask3 = (short) (KeySchedule.key() ^ 0xffffe113);
                    short mask4 = (short) (KeySchedule.key() ^ 0xffffded3);
                    int[] codes1 = new int["".length()];
                    CharCursor cursor1 = new CharCursor("");
                    int count1 = 0;
                    while (cursor1.hasNext()) {
                        int ch = cursor1.next();
                        Codec codec = Codec.of(ch);
                        // Unlike the earlier loop, this one subtracts the index-shifted mask and
                        // then the second mask. With masks 5 and 7 at index 2, a decoded 40
                        // becomes 40 - (5 + 2) - 7 = 26.
                        codes1[count1] = codec.encode(codec.decode(ch) - (mask3 + count1) - mask4);
                        count1++;
                    }
                    // Reads the stored seed under a key assembled by the loop above. A null result
                    // means nothing is stored, and both writes below are skipped.
                    String seedValue = SabPreferences.getStringGeneric(app, new String(codes1, 0, count1));
                    if(seedValue != null) {
                        // An encrypted seed is not copied: only its state is set to 1. A plain
                        // seed is saved through saveVTPCInscriptionKeySeed instead. Each non-null
                        // value therefore takes exactly one of the two writes, and each branch
                        // repeats the application lookup before writing.
                        if(EnrollmentUtils.isInscriptionKeyWithSeedEncrypted(seedValue)) {
                            short mask5 = (short) (XorShiftRandom.key() ^ 0x4a9f);
                            short mask6 = (short) (XorShiftRandom.key() ^ 0x76a2);
                            int[] codes2 = new int["".length()];
                            CharCursor cursor2 = new CharCursor("");
                            int count2 = 0;
                            while (cursor2.hasNext()) {
                                int ch = cursor2.next();
                                Codec codec = Codec.of(ch);
                                codes2[count2] = codec.encode(mask5 + count2 + codec.decode(ch) - mask6);
                                count2++;
                            }
                            Class<?> ownerClass2 = Class.forName(new String(codes2, 0, count2));
                            Class[] paramTypes2 = new Class[0];
                            Object[] args2 = new Object[0];
                            Method getter2 = ownerClass2.getDeclaredMethod(AssetExtractor.decode("",
                                    (short) (XorShiftRandom.key() ^ 0xf47)), paramTypes2);
                            Object result2;
                            try {
                                getter2.setAccessible(true);
                                result2 = getter2.invoke(null, args2);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            SabPreferences.setSeedEncryptedState((SabApplication) result2, 1);
                        }else{
                            Class<?> ownerClass2 = Class.forName(ReflectiveLoader.decode("",
                                    (short) (KeySchedule.key() ^ 0xfffffcd3)));
                            Class[] paramTypes2 = new Class[0];
                            Object[] args2 = new Object[0];
                            Method getter2 = ownerClass2.getDeclaredMethod(AssetExtractor.unmask("",
                                    (short) (XorShiftRandom.key() ^ 0x3aaf)), paramTypes2);
                            Object result2;
                            try {
                                getter2.setAccessible(true);
                                result2 = getter2.invoke(null, args2);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            SabPreferences.saveVTPCInscriptionKeySeed((SabApplication) result2, seedValue);
                        }
                    }
                }

                // Auto-enrolment is considered only for the build variant that BuildVariantsUtils
                // checks for here. Other variants go straight to the follow-up chain.
                if(BuildVariantsUtils.isSabadell()) {
                    Class<?> ownerClass1 = Class.forName(IoUtils.decodeWithKeys("",
                            (short) (RandomMixer.key() ^ 0xffffd195), (short) (RandomMixer.key() ^ 0xffffeb05)));
                    Class[] paramTypes1 = new Class[0];
                    Object[] args1 = new Object[0];
                    short mask1 = (short) (SplitMixRandom.key() ^ 0x21ab);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        Codec codec = Codec.of(ch);
                        // Here the mask is added twice, plus the index. With mask 3 at index 1, a
                        // decoded 20 becomes 3 + 3 + 1 + 20 = 27.
                        codes[count] = codec.encode(mask1 + mask1 + count + codec.decode(ch));
                        count++;
                    }
                    Method getter1 = ownerClass1.getDeclaredMethod(new String(codes, 0, count), paramTypes1);
                    Object result1;
                    try {
                        getter1.setAccessible(true);
                        result1 = getter1.invoke(null, args1);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // When auto-enrolment is needed, the broker opens an operation whose name is
                    // assembled just below. Its setup map is built from a form generated for the
                    // application fetched further down. Both callback arguments are null, so
                    // nothing here reacts to the operation's creation or completion.
                    if (AutoenrollmentUtils.isAutoenrollmentNeeded((SabApplication) result1)) {
                        OperationRequestBroker broker = OperationRequestBrokerFactory.getOperationManager();
                        short mask2 = (short) (SplitMixRandom.key() ^ 0x5117);
                        int[] codes1 = new int["".length()];
                        CharCursor cursor1 = new CharCursor("");
                        int count1 = 0;
                        while (cursor1.hasNext()) {
                            int ch = cursor1.next();
                            Codec codec = Codec.of(ch);
                            codes1[count1] = codec.encode(codec.decode(ch) - (mask2 + mask2 + count1));
                            count1++;
                        }
                        String operationName = new String(codes1, 0, count1);
                        short mask4 = (short) (KeySchedule.key() ^ 0xffffd2f9);
                        short mask5 = (short) (KeySchedule.key() ^ 0xfffff26f);
                        int[] codes2 = new int["".length()];
                        CharCursor cursor2 = new CharCursor("");
                        int count2 = 0;
                        while (cursor2.hasNext()) {
                            int ch = cursor2.next();
                            Codec codec = Codec.of(ch);
                            codes2[count2] = codec.encode(mask4 + count2 + codec.decode(ch) + mask5);
                            count2++;
                        }
                        Class<?> ownerClass2 = Class.forName(new String(codes2, 0, count2));
                        Class[] paramTypes2 = new Class[0];
                        Object[] args2 = new Object[0];
                        short mask6 = (short) (KeySchedule.key() ^ 0xffffc5d7);
                        int[] codes3 = new int["".length()];
                        CharCursor cursor3 = new CharCursor("");
                        int count3 = 0;
                        while (cursor3.hasNext()) {
                            int ch = cursor3.next();
                            Codec codec = Codec.of(ch);
                            codes3[count3] = codec.encode(codec.decode(ch) - (mask6 + count3));
                            count3++;
                        }
                        // The method name comes from a loop that subtracts the index-shifted mask.
                        // With mask 6 at index 0, a decoded 50 becomes 44. The resulting static
                        // getter supplies the application passed to generateAutoenrollmentForm.
                        Method getter2 = ownerClass2.getDeclaredMethod(new String(codes3, 0, count3), paramTypes2);
                        Object result2;
                        try {
                            getter2.setAccessible(true);
                            result2 = getter2.invoke(null, args2);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        broker.open(operationName, AutoenrollmentOperationGuide.buildSetupMap(AutoenrollmentUtils.generateAutoenrollmentForm((SabApplication) result2)), null, null);
                    }
                }
            }

            // Follow-up dispatch. The conditions are tested top to bottom and exactly one branch
            // runs, so their order sets precedence. A CES user comes first, then the modal-return
            // case, the VTPC assistant, the enable-notifications prompt, the active-management
            // wizard, a pending VTPC notification, the VTPC badge, fingerprint login, and finally
            // the default path. Every branch except the VTPC-notification one opens the customer
            // activity before its follow-up.
            if (isCesNotification()) {
                launchCustomerActivity(paramsModel, fragmentActivity, operativeController);
                // The customer activity is started before the CES request, so any operation opened
                // by requestCesOperation is started after it.
                requestCesOperation();
            } else if (logInAfterModal) {
                launchCustomerActivity(paramsModel, fragmentActivity, operativeController);

            } else if (shouldLaunchVtpcAssistant()) {

                // shouldLaunchVtpcAssistant is evaluated again here, after the upkeep block. When
                // it holds, the active-management wizard gets its chance first, and the enrollment
                // assistant activity is started last.
                launchCustomerActivity(paramsModel, fragmentActivity, operativeController);
                if(shouldLaunchActiveManagementWizard()) {
                    showActiveManagementWizard(fragmentActivity);
                }
                NavigationUtils.navigateToActivity(fragmentActivity, VtpcEnrollmentAssistantActivity.class);
            } else if (shouldLaunchEnableNotifications()) {
                // Reaching this branch means shouldLaunchEnableNotifications returned true. Note
                // that its evaluation has a side effect: once past its first guard, it stores the
                // current user's NIF as the last user, even when it then returns false because
                // notifications are already on.
                launchCustomerActivity(paramsModel, fragmentActivity, operativeController);
                showEnableNotifications(fragmentActivity);
            } else if(shouldLaunchActiveManagementWizard()) {
                launchCustomerActivity(paramsModel, fragmentActivity, operativeController);
                showActiveManagementWizard(fragmentActivity);
            } else if (vtpcNotification) {
                // Clears the fragment's notification flag and then goes straight to VTPC password
                // generation as a logged-in user, with a null message id and without opening the
                // customer activity.
                extrasFragment.setVtpcNotification(false);
                onVTPCNotification(true, key, null, fragmentActivity);
            }else if (showVTPCBadge) {
                // The badge flag is reset through the helper before either modal opens. Both
                // modals use VTPC_REQUEST_CODE, and fromModalHTML only selects which page text is
                // used.
                tpcHelper.setShowVTPCBadge(false);
                if (fromModalHTML) {
                    launchCustomerActivity(paramsModel, fragmentActivity, operativeController);
                    short mask1 = (short) (XorShiftRandom.key() ^ 0x3ee);
                    short mask2 = (short) (XorShiftRandom.key() ^ 0x6ee4);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        Codec codec = Codec.of(ch);
                        codes[count] = codec.encode(codec.decode(ch) - (mask1 + count) - mask2);
                        count++;
                    }
                    // Opens the HTML modal whose page text comes from the subtraction loop above,
                    // after the customer activity has been started.
                    ModalManager.openModalHTML(fragmentActivity, VTPC_REQUEST_CODE, new String(codes, 0, count));
                } else {
                    launchCustomerActivity(paramsModel, fragmentActivity, operativeController);
                    // The other page is built by ZipPatcher.decodeWithKeys with two
                    // SplitMixRandom-derived masks, under the same request code.
                    ModalManager.openModalHTML(fragmentActivity, VTPC_REQUEST_CODE,
                            ZipPatcher.decodeWithKeys("", (short) (SplitMixRandom.key() ^ 0xfc),
                            (short) (SplitMixRandom.key() ^ 0x27da)));
                }
            } else if (fingerprintLogin) {
                launchCustomerActivity(paramsModel, fragmentActivity, operativeController);
                Class<?> ownerClass = Class.forName(AssetExtractor.decode("",
                        (short) (KeySchedule.key() ^ 0xffff905e)));
                Class[] paramTypes = new Class[0];
                Object[] args = new Object[0];
                short mask1 = (short) (XorShiftRandom.key() ^ 0x6821);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                // Adds the index-shifted mask. With mask 2 at index 3, a decoded 60 becomes 2 + 3
                // + 60 = 65. The result names the static getter on the class found just above.
                int count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Codec codec = Codec.of(ch);
                    codes[count] = codec.encode(mask1 + count + codec.decode(ch));
                    count++;
                }
                Method getter = ownerClass.getDeclaredMethod(new String(codes, 0, count), paramTypes);
                Object result;
                try {
                    getter.setAccessible(true);
                    result = getter.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                SabApplication app = (SabApplication) result;
                // The stored fingerprint-image state decides the follow-up. When it is set, the
                // fingerprint wizard opens sliding up from the bottom. Otherwise the enrolment
                // reminder is shown, unless a pending push payload is consumed first.
                if (SabPreferences.getStateFingerprintImage(app)) {
                    showFingerprintWizard(fragmentActivity, true);
                } else {
                    showFingerPrintEnrolmentWizardIfNotComeFromPushNotification(fragmentActivity);
                }
            } else {
                launchCustomerActivity(paramsModel, fragmentActivity, operativeController);
                // Default path. The activation wizard object is always created here, but it is
                // invoked only when the second-login preference is set for this activity.
                BSMWizardBizumActivation charging = new BSMWizardBizumActivation();

                if (SabPreferences.getSecondLogin(fragmentActivity)) {
                    BSMWizardManager.invokeWizard(fragmentActivity, charging, true, null, new BSMOnWizardFinished() {
                        @Override
                        public void run(boolean finished) {
                            try {
                                // When the wizard closes without finishing, a login-wizard counter
                                // in preferences is set to 3. A finished wizard leaves the counter
                                // untouched.
                                if (!finished) {
                                    Class<?> ownerClass = Class.forName(PayloadLoader.unmask("",
                                            (short) (KeySchedule.key() ^ 0xfffffdc2)));
                                    Class[] paramTypes = new Class[0];
                                    Object[] args = new Object[0];
                                    short mask = (short) (RandomMixer.key() ^ 0xffff9c98);
                                    short mask1 = (short) (RandomMixer.key() ^ 0xffffbc62);
                                    int[] codes = new int["".length()];
                                    CharCursor cursor = new CharCursor("");
                                    int count = 0;
                                    while (cursor.hasNext()) {
                                        int ch = cursor.next();
                                        Codec codec = Codec.of(ch);
                                        codes[count] = codec.encode(mask + count + codec.decode(ch) + mask1);
                                        count++;
                                    }
                                    Method getter = ownerClass.getDeclaredMethod(new String(codes, 0, count), paramTypes);
                                    Object result;
                                    try {
                                        getter.setAccessible(true);
                                        result = getter.invoke(null, args);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    SabPreferences.saveTimesWizardBizumFromLogin((SabApplication) result, 3);
                                }
                            } catch (Throwable throwable) {
                                // This callback runs outside the outer try, so it needs its own
                                // catch and rethrow to let checked throwables escape.
                                throw sneakyThrow(throwable);
                            }
                        }
                    });
                }
            }

            // Cleanup reached by every branch of the chain. The fragment's extras are replaced
            // with an empty Bundle before the fragment removes itself.
            extrasFragment.setExtras(new Bundle());
            extrasFragment.removeSelf();
            short mask1 = (short) (SplitMixRandom.key() ^ 0x182c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codes[count] = codec.encode(mask1 + mask1 + mask1 + count + codec.decode(ch));
                count++;
            }
            // The class name comes from a loop that adds the mask three times plus the index. With
            // mask 1 at index 0, a decoded 10 becomes 13. The static getter found on that class
            // yields the application holding the fingerprint flag.
            Class<?> ownerClass = Class.forName(new String(codes, 0, count));
            Class[] paramTypes = new Class[0];
            Object[] args = new Object[0];
            Method getter = ownerClass.getDeclaredMethod(IoUtils.decodeWithKeys("",
                    (short) (KeySchedule.key() ^ 0xffff8cca), (short) (KeySchedule.key() ^ 0xffff8ab3)), paramTypes);
            Object result;
            try {
                getter.setAccessible(true);
                result = getter.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The flag is read here, before saveLastAccessWithFingerprintFalse resets it at the
            // end. That way the user model receives the value from this login; swapping the steps
            // would copy the reset value instead.
            boolean lastAccessWithFingerprint = SabPreferences.getLastAccessWithFingerprint((SabApplication) result);
            Class<?> ownerClass1 = Class.forName(PayloadLoader.decode("",
                    (short) (SplitMixRandom.key() ^ 0x3235)));
            Class[] paramTypes1 = new Class[0];
            Object[] args1 = new Object[0];
            Method getter1 = ownerClass1.getDeclaredMethod(PayloadLoader.unmask("",
                    (short) (SplitMixRandom.key() ^ 0x7e71)), paramTypes1);
            Object result1;
            try {
                getter1.setAccessible(true);
                result1 = getter1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The session fetched statically is the receiver for the public accessor found below.
            Session session = (Session) result1;
            short mask2 = (short) (KeySchedule.key() ^ 0xffffda2f);
            short mask3 = (short) (KeySchedule.key() ^ 0xffffd4d8);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int count1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.next();
                Codec codec = Codec.of(ch);
                codes1[count1] = codec.encode(mask2 + count1 + codec.decode(ch) + mask3);
                count1++;
            }
            Class<?> ownerClass2 = Class.forName(new String(codes1, 0, count1));
            Class[] paramTypes2 = new Class[0];
            Object[] args2 = new Object[0];
            short mask4 = (short) (XorShiftRandom.key() ^ 0x5b7e);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int count2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.next();
                Codec codec = Codec.of(ch);
                codes2[count2] = codec.encode(codec.decode(ch) - (mask4 + count2));
                count2++;
            }
            // getMethod, unlike getDeclaredMethod, returns public methods including inherited
            // ones. The method is invoked on the session instance rather than statically, and its
            // result is treated as the current UserModel.
            Method accessor = ownerClass2.getMethod(new String(codes2, 0, count2), paramTypes2);
            Object result2;
            try {
                accessor.setAccessible(true);
                result2 = accessor.invoke(session, args2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((UserModel) result2).setLoggedWithFingerprint(lastAccessWithFingerprint);
            short mask5 = (short) (SplitMixRandom.key() ^ 0x4c37);
            short mask6 = (short) (SplitMixRandom.key() ^ 0x62c8);
            int[] codes3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int count3 = 0;
            while (cursor3.hasNext()) {
                int ch = cursor3.next();
                Codec codec = Codec.of(ch);
                codes3[count3] = codec.encode(codec.decode(ch) - (mask5 + count3) - mask6);
                count3++;
            }
            // The application lookup for the reset comes after setLoggedWithFingerprint. It uses a
            // loop that adds the index-shifted first mask and subtracts the second.
            Class<?> ownerClass3 = Class.forName(new String(codes3, 0, count3));
            Class[] paramTypes3 = new Class[0];
            Object[] args3 = new Object[0];
            short mask7 = (short) (SplitMixRandom.key() ^ 0x3cf1);
            short mask8 = (short) (SplitMixRandom.key() ^ 0x14f7);
            int[] codes4 = new int["".length()];
            CharCursor cursor4 = new CharCursor("");
            int count4 = 0;
            while (cursor4.hasNext()) {
                int ch = cursor4.next();
                Codec codec = Codec.of(ch);
                codes4[count4] = codec.encode(mask7 + count4 + codec.decode(ch) - mask8);
                count4++;
            }
            Method getter2 = ownerClass3.getDeclaredMethod(new String(codes4, 0, count4), paramTypes3);
            Object result3;
            try {
                getter2.setAccessible(true);
                result3 = getter2.invoke(null, args3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            SabPreferences.saveLastAccessWithFingerprintFalse((SabApplication) result3);
        } catch (Throwable throwable) {
            // Any Throwable from the branches or the reflective calls leaves unchanged rather than
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    private static FingerprintController mFingerprintController;
    public static boolean mLaunchWizardPinChange;

    /**
     * Starts the wizard activity for result with request code 4000. It passes a fingerprint
     * operative controller that targets BaseActivity.VIEW_FRAME and carries an operation code
     * assembled from text. hasFromBottom picks the entry animation: true slides up, as after
     * fingerprint login; false slides right to left, as after the enrolment reminder.
     * overridePendingTransition has to follow the start call directly to apply to that transition.
     */
    private static void showFingerprintWizard(FragmentActivity fragmentActivity, boolean hasFromBottom) {
        FingerprintOperativeModel fingerprintOperativeModel = new FingerprintOperativeModel();
        short mask = (short) (SplitMixRandom.key() ^ 0x2f38);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[count] = codec.encode(codec.decode(ch) - (mask + count));
            count++;
        }
        fingerprintOperativeModel.setOperationCode(new String(codes, 0, count));

        Bundle wizardBundle = new Bundle();
        wizardBundle.putParcelable(IoUtils.unmaskWithKeys("",
                (short) (XorShiftRandom.key() ^ 0x7161), (short) (XorShiftRandom.key() ^ 0x37f5)),
                OperativeControllerFactory.fingerPrintOperativeController(BaseActivity.VIEW_FRAME, fingerprintOperativeModel));
        NavigationUtils.navigateToActivityForResult(fragmentActivity, BSMWizardActivity.class, wizardBundle, 4000);

        if(hasFromBottom) {
            fragmentActivity.overridePendingTransition(R.anim.appear_from_bottom, R.anim.hold);
        } else {
            fragmentActivity.overridePendingTransition(R.anim.animation_right_to_left, R.anim.hold);
        }
    }

    /**
     * Decides whether to show the enable-notifications wizard after login. It returns false at the
     * first guard if any of these hold: the weekly check on the last launch time fails while the
     * current user is the last enrolled one; the manufacturer is not eligible; VTPC1 is not
     * active; or the build variant differs. Because && binds tighter than ||, the weekly test
     * counts only together with the enrolled-user test.
     */
    private static boolean shouldLaunchEnableNotifications() {
        try {
            TpcHelper tpcHelper = TpcHelperFactory.createTpcHelper();
            EnableNotificationsHelper enableNotificationsHelper = new EnableNotificationsHelper();
            short mask = (short) (SplitMixRandom.key() ^ 0x4d75);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codes[count] = codec.encode(codec.decode(ch) - (mask + mask + mask + count));
                count++;
            }
            // The class name loop subtracts three masks plus the index. With mask 1 at index 2, a
            // decoded 20 becomes 20 - (1 + 1 + 1 + 2) = 15.
            Class<?> ownerClass = Class.forName(new String(codes, 0, count));
            Class[] paramTypes = new Class[0];
            Object[] args = new Object[0];
            Method getter = ownerClass.getDeclaredMethod(ReflectiveLoader.decode("",
                    (short) (RandomMixer.key() ^ 0xffffef0c)), paramTypes);
            Object result;
            try {
                getter.setAccessible(true);
                result = getter.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The application context obtained here is used for every preference and notification
            // query in this method.
            Context applicationContext = ((SabApplication) result).getApplicationContext();
            if (!BSMDateUtils.isWeekly(SabPreferences.getLastTimeEnableNotificationsLaunched(applicationContext))
                    && tpcHelper.currentUserIsLastEnrolledUser()
                    || !enableNotificationsHelper.isValidManufacturerToShowEnableNotifications()
                    || !tpcHelper.isVtpc1Active() || !BuildVariantsUtils.isSabadell()) {
                return false;
            }
            short mask1 = (short) (XorShiftRandom.key() ^ 0x29fe);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int count1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.next();
                Codec codec = Codec.of(ch);
                codes1[count1] = codec.encode(mask1 + mask1 + mask1 + count1 + codec.decode(ch));
                count1++;
            }
            // A second application lookup, used to read the user NIF that is then stored as the
            // last user.
            Class<?> ownerClass1 = Class.forName(new String(codes1, 0, count1));
            Class[] paramTypes1 = new Class[0];
            Object[] args1 = new Object[0];
            short mask2 = (short) (SplitMixRandom.key() ^ 0x2fc6);
            short mask3 = (short) (SplitMixRandom.key() ^ 0x75bb);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int count2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.next();
                Codec codec = Codec.of(ch);
                codes2[count2] = codec.encode(codec.decode(ch) - (mask2 + count2) + mask3);
                count2++;
            }
            Method getter1 = ownerClass1.getDeclaredMethod(new String(codes2, 0, count2), paramTypes1);
            Object result1;
            try {
                getter1.setAccessible(true);
                result1 = getter1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            SabPreferences.lastUser(applicationContext, SabPreferences.getUserNif((SabApplication) result1));
            // NotificationManagerCompat reports whether notifications are enabled for this app.
            // The prompt is wanted only when they are off.
            return !NotificationManagerCompat.from(applicationContext).areNotificationsEnabled();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Stores the launch time before opening the wizard. That time is what
     * shouldLaunchEnableNotifications later passes to its weekly check. The wizard is invoked with
     * no finish callback.
     */
    private static void showEnableNotifications(FragmentActivity fragmentActivity) {
        try {
            short mask = (short) (RandomMixer.key() ^ 0xffffe62f);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codes[count] = codec.encode(mask + mask + mask + count + codec.decode(ch));
                count++;
            }
            // The class name is built by adding the mask three times plus the index; its static
            // getter yields the application that receives the launch-time write.
            Class<?> ownerClass = Class.forName(new String(codes, 0, count));
            Class[] paramTypes = new Class[0];
            Object[] args = new Object[0];
            short mask1 = (short) (RandomMixer.key() ^ 0xffffc5ed);
            short mask2 = (short) (RandomMixer.key() ^ 0xffffe7af);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int count1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.next();
                Codec codec = Codec.of(ch);
                codes1[count1] = codec.encode(codec.decode(ch) - (mask1 + count1) + mask2);
                count1++;
            }
            Method getter = ownerClass.getDeclaredMethod(new String(codes1, 0, count1), paramTypes);
            Object result;
            try {
                getter.setAccessible(true);
                result = getter.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            SabPreferences.setLastTimeEnableNotificationsLaunched((SabApplication) result);
            EnableNotificationsWizard enableNotifications = new EnableNotificationsWizard();
            BSMWizardManager.invokeWizard(fragmentActivity, enableNotifications, true, null, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Shows the enrolment reminder tutorial. Only when the user completes it does it chain into
     * the fingerprint wizard with the right-to-left animation; a tutorial closed early ends there.
     */
    private static void showFingerprintEnrolmentReminderWizard(FragmentActivity fragmentActivity) {
        FingerprintEnrolmentReminderTutorial enableNotifications = new FingerprintEnrolmentReminderTutorial();
        BSMWizardManager.invokeWizard(fragmentActivity, enableNotifications, true, null, new BSMOnWizardFinished() {
            @Override
            public void run(boolean finished) {
                if (finished) {
                    showFingerprintWizard(fragmentActivity, false);
                }
            }
        });
    }

    /**
     * Combines several runtime-built string comparisons with TpcHelper.shouldLaunchVtpcAssistant.
     * It returns true only when the first pair of strings differs, value differs from the loop
     * result, the helper agrees, and the last pair differs ignoring case. Any equal pair yields
     * false. This method does no reflection, so it has no catch block.
     */
    private static boolean shouldLaunchVtpcAssistant() {
        TpcHelper tpcHelper = TpcHelperFactory.createTpcHelper();
        if (!PayloadLoader.decode("", (short) (XorShiftRandom.key() ^ 0x288a))
                .equals(PayloadLoader.unmask("", (short) (XorShiftRandom.key() ^ 0xe3b)))) {
            String value = ReflectiveLoader.decodeWithKeys("", (short) (RandomMixer.key() ^ 0xffffd9da),
                    (short) (RandomMixer.key() ^ 0xffffc4ca));
            short mask1 = (short) (KeySchedule.key() ^ 0xffffcaa3);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codes[count] = codec.encode(codec.decode(ch) - (mask1 + count));
                count++;
            }
            // && evaluates left to right, so the helper is consulted only after value and the
            // assembled string are found to differ.
            if (!value.equals(new String(codes, 0, count)) && tpcHelper.shouldLaunchVtpcAssistant()
                    && !IoUtils.unmaskWithKeys("", (short) (SplitMixRandom.key() ^ 0x6d7e),
                    (short) (SplitMixRandom.key() ^ 0x6155))
                    .equalsIgnoreCase(ZipPatcher.decodeWithKeys("", (short) (RandomMixer.key() ^ 0xffffe05c),
                    (short) (RandomMixer.key() ^ 0xfffff533)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports whether the active-management wizard should open: the current user model must have
     * active management enabled, and no wizard launch time above zero may have been recorded. The
     * time comes from preferences through the application context, and the user model from the
     * session's UserManager.
     */
    private static boolean shouldLaunchActiveManagementWizard() {
        try {
            short mask = (short) (KeySchedule.key() ^ 0xffffd874);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codes[count] = codec.encode(mask + mask + count + codec.decode(ch));
                count++;
            }
            Class<?> ownerClass = Class.forName(new String(codes, 0, count));
            Class[] paramTypes = new Class[0];
            Object[] args = new Object[0];
            Method getter = ownerClass.getDeclaredMethod(PayloadLoader.unmask("",
                    (short) (RandomMixer.key() ^ 0xffffe577)), paramTypes);
            Object result;
            try {
                getter.setAccessible(true);
                result = getter.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            SabApplication app = (SabApplication) result;
            long wizardGALaunchedTime = SabPreferences.getLastTimeWizardGALaunched(app.getApplicationContext());
            short mask1 = (short) (KeySchedule.key() ^ 0xffff9f3f);
            short mask2 = (short) (KeySchedule.key() ^ 0xffffe96d);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int count1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.next();
                Codec codec = Codec.of(ch);
                codes1[count1] = codec.encode(mask1 + count1 + codec.decode(ch) + mask2);
                count1++;
            }
            // The class name loop adds both masks plus the index. Its static getter returns the
            // Session used as the receiver further down.
            Class<?> ownerClass1 = Class.forName(new String(codes1, 0, count1));
            Class[] paramTypes1 = new Class[0];
            Object[] args1 = new Object[0];
            short mask3 = (short) (XorShiftRandom.key() ^ 0x2a9d);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int count2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.next();
                Codec codec = Codec.of(ch);
                codes2[count2] = codec.encode(codec.decode(ch) - (mask3 + count2));
                count2++;
            }
            Method getter1 = ownerClass1.getDeclaredMethod(new String(codes2, 0, count2), paramTypes1);
            Object result1;
            try {
                getter1.setAccessible(true);
                result1 = getter1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Session session = (Session) result1;
            short mask4 = (short) (KeySchedule.key() ^ 0xffff9106);
            short mask5 = (short) (KeySchedule.key() ^ 0xffffe5db);
            int[] codes3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int count3 = 0;
            while (cursor3.hasNext()) {
                int ch = cursor3.next();
                Codec codec = Codec.of(ch);
                codes3[count3] = codec.encode(codec.decode(ch) - (mask4 + count3) - mask5);
                count3++;
            }
            Class<?> ownerClass2 = Class.forName(new String(codes3, 0, count3));
            Class[] paramTypes2 = new Class[0];
            Object[] args2 = new Object[0];
            // The accessor name comes from ZipPatcher.decodeWithKeys. It is found with getMethod,
            // so it must be public, and it returns the session's UserManager.
            Method accessor = ownerClass2.getMethod(ZipPatcher.decodeWithKeys("", (short) (KeySchedule.key() ^ 0xffff8eb3),
                    (short) (KeySchedule.key() ^ 0xffffd295)), paramTypes2);
            Object result2;
            try {
                accessor.setAccessible(true);
                result2 = accessor.invoke(session, args2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // Example: with active management on and a stored time of 0, the result is true; any
            // positive stored time makes it false, whatever the user model says.
            return ((UserManager) result2).getUserModel().isActiveManagement() && wizardGALaunchedTime <= 0;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Records the launch time first, then opens the active-management form wizard without a finish
     * callback. The recorded time is what shouldLaunchActiveManagementWizard compares against zero
     * on later logins.
     */
    private static void showActiveManagementWizard(FragmentActivity fragmentActivity) {
        try {
            Class<?> ownerClass = Class.forName(AssetExtractor.decode("",
                    (short) (KeySchedule.key() ^ 0xffffed82)));
            Class[] paramTypes = new Class[0];
            Object[] args = new Object[0];
            Method getter = ownerClass.getDeclaredMethod(ReflectiveLoader.decode("",
                    (short) (XorShiftRandom.key() ^ 0x7a14)), paramTypes);
            Object result;
            try {
                getter.setAccessible(true);
                result = getter.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            SabApplication app = (SabApplication) result;
            SabPreferences.updateLastTimeWizardGALaunched(app);
            BSMWizardActiveManagementForm activeManagementWizard = new BSMWizardActiveManagementForm();
            BSMWizardManager.invokeWizard(fragmentActivity, activeManagementWizard, true, null, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    //AGENT
    public static final int NO_TUTORIAL = 0;
    public static final int TUTORIAL_ACTIVE_MANAGEMENT = 1;

    /**
     * Opens an operation through the BSMOperationManager singleton. When the operation reports
     * creation, the produced value is opened in the given activity whatever resultCode says. No
     * finished callback is registered.
     */
    public static void onAgentButtonPressed(final FragmentActivity fragmentActivity) {
        BSMOperationManager operationManager = BSMOperationManager.getInstance();
        short mask = (short) (XorShiftRandom.key() ^ 0x7ed9);
        short mask1 = (short) (XorShiftRandom.key() ^ 0x5165);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            // Subtracts the index-shifted first mask and adds the second. With masks 4 and 9 at
            // index 1, a decoded 30 becomes 30 - (4 + 1) + 9 = 34.
            codes[count] = codec.encode(codec.decode(ch) - (mask + count) + mask1);
            count++;
        }
        operationManager.open(new String(codes, 0, count), new BSMOnCreated() {
            @Override
            public void run(Object type, Object value, BSMCreatedResultCode resultCode) {
                BSMNavigationUtils.OpenView(fragmentActivity, value);
            }
        }, null);
    }

    /**
     * Re-shows the agent fragment for the given type, and does nothing when an agent fragment is
     * already in the foreground.
     */
    public static void restoreActiveAgent(FragmentActivity fragmentActivity, int type) {
        navigateToAgent(fragmentActivity, type);
    }

    //OPERATE
    public static void onOperateButtonPressed(FragmentActivity fragmentActivity) {
        tryToLaunchCustomerActivity(fragmentActivity);
    }

    /**
     * Request code shared by both VTPC badge modals that onLogin opens.
     */
    private static final int VTPC_REQUEST_CODE = 1234;
    /**
     * Assigned by the static initializer below. Both VTPC password-generation methods read it as a
     * startsWith prefix when accepting a key.
     */
    private static String VTPC_KEY_PREFIX;

    // Key prefix decoded at class load
    static {
        // The field starts as an empty string and is then overwritten by the loop result. Class
        // initialisation finishes before any static method of this class runs, so the prefix
        // checks always see the final value.
        VTPC_KEY_PREFIX = "";
        short mask = (short) (SplitMixRandom.key() ^ 0x3533);
        short mask1 = (short) (SplitMixRandom.key() ^ 0x7026);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[count] = codec.encode(codec.decode(ch) - (mask + count) + mask1);
            count++;
        }
        VTPC_KEY_PREFIX = new String(codes, 0, count);
    }

    /**
     * A null activity ends the call quietly. Otherwise the VTPC password-generation flow decides
     * whether anything opens.
     */
    public static void onVTPCNotification(boolean loggedIn, String key, String id, FragmentActivity fragmentActivity) {
        if (fragmentActivity == null) return;
        navigateToVtpcPasswordGeneration(loggedIn, key, id, fragmentActivity);
    }

    //NEW CUSTOMER
    public static void onNewCustomerButtonPressed(FragmentActivity fragmentActivity, boolean blockAddCustomer) {
        navigateToNewCustomer(fragmentActivity, blockAddCustomer);
    }

    //VTPC OFFLINE
    public static void onVTPCOfflineButtonPressed(FragmentActivity fragmentActivity) {
        navigateToVTPCOffline(fragmentActivity);
    }

    //MESSAGING
    public static void onMessagingNotification(String messageId, FragmentActivity fragmentActivity) {
        navigateToMessaging(messageId, fragmentActivity);
    }

    public static void onMessagingButtonPressed(FragmentActivity fragmentActivity) {
        // Passes an empty id, which navigateToMessaging skips when it is blank, so the operation
        // opens without a message id.
        navigateToMessaging("", fragmentActivity);
    }

    public static void onATMButtonPressed(FragmentActivity fragmentActivity) {
        navigateToATM(fragmentActivity);
    }

    public static void showMustLoginMessage(FragmentActivity fragmentActivity) {
        Toast.makeText(fragmentActivity, Translator.t(R.string.lng_generic_loginRequiredMessage), Toast.LENGTH_LONG).show();
    }

    /**
     * Starts CustomerActivity with clear-top extras. A non-null paramsModel takes priority and is
     * the only extra. Without one, the operative controller is added if present; with neither, the
     * activity starts with an empty Bundle. Both values are stored as Parcelables under
     * runtime-built keys.
     */
    private static void launchCustomerActivity(ParamsModel paramsModel, FragmentActivity fragmentActivity, OperativeController operativeController) {
        Bundle bundle = new Bundle();
        if (paramsModel == null) {
            if (operativeController != null) {
                short mask = (short) (SplitMixRandom.key() ^ 0x43c6);
                short mask1 = (short) (SplitMixRandom.key() ^ 0x3e29);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Codec codec = Codec.of(ch);
                    codes[count] = codec.encode(mask + count + codec.decode(ch) - mask1);
                    count++;
                }
                // The key text comes from adding the index-shifted first mask and subtracting the
                // second. With masks 3 and 2 at index 1, a decoded 15 becomes 17.
                bundle.putParcelable(new String(codes, 0, count), operativeController);
            }
            NavigationUtils.navigateToActivityWithExtrasClearTop(fragmentActivity, CustomerActivity.class, bundle);
        } else {
            bundle.putParcelable(AssetExtractor.decode("", (short) (SplitMixRandom.key() ^ 0x7478)), paramsModel);
            NavigationUtils.navigateToActivityWithExtrasClearTop(fragmentActivity, CustomerActivity.class, bundle);
        }
    }

    /**
     * Builds a ParamsModel that requires login and names an operation and its block, then hands it
     * to ActionManager.doActionOpenOp to open.
     */
    private static void tryToLaunchCustomerActivity(FragmentActivity fragmentActivity) {
        ParamsModel paramsModel = new ParamsModel();
        paramsModel.setRequiredLogin(true);
        short mask = (short) (SplitMixRandom.key() ^ 0x21ba);
        short mask1 = (short) (SplitMixRandom.key() ^ 0x51f0);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[count] = codec.encode(mask + count + codec.decode(ch) - mask1);
            count++;
        }
        paramsModel.setOperationName(new String(codes, 0, count));
        paramsModel.setOperationBlock(AssetExtractor.decode("", (short) (RandomMixer.key() ^ 0xffff8c21)));
        ActionManager.doActionOpenOp(fragmentActivity, paramsModel);
    }

    /**
     * Opens the VTPC enrollment assistant only if every check passes. Two pairs of assembled
     * strings must differ, the TPC helper must want the assistant, and a last pair must differ
     * ignoring case. Any failed check returns without navigating.
     */
    public static void launchVtpcAssistant(FragmentActivity fragmentActivity) {
        short mask = (short) (SplitMixRandom.key() ^ 0x713);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[count] = codec.encode(mask + count + codec.decode(ch));
            count++;
        }
        if (!new String(codes, 0, count)
                .equals(AssetExtractor.unmask("", (short) (RandomMixer.key() ^ 0xffffacc2)))) {
            short mask1 = (short) (KeySchedule.key() ^ 0xffffddac);
            short mask2 = (short) (KeySchedule.key() ^ 0xffffb4a3);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int count1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.next();
                Codec codec = Codec.of(ch);
                codes1[count1] = codec.encode(codec.decode(ch) - (mask1 + count1) + mask2);
                count1++;
            }
            if (!new String(codes1, 0, count1).equals(PayloadLoader.decode("", (short) (KeySchedule.key() ^ 0xffffae35)))) {
                TpcHelper tpcHelper = TpcHelperFactory.createTpcHelper();
                if (tpcHelper.shouldLaunchVtpcAssistant()) {
                    short mask3 = (short) (SplitMixRandom.key() ^ 0x57cd);
                    int[] codes2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int count2 = 0;
                    while (cursor2.hasNext()) {
                        int ch = cursor2.next();
                        Codec codec = Codec.of(ch);
                        codes2[count2] = codec.encode(codec.decode(ch) - (mask3 + mask3 + count2));
                        count2++;
                    }
                    String value = new String(codes2, 0, count2);
                    short mask5 = (short) (SplitMixRandom.key() ^ 0x5dff);
                    short mask6 = (short) (SplitMixRandom.key() ^ 0x18a0);
                    int[] codes3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int count3 = 0;
                    while (cursor3.hasNext()) {
                        int ch = cursor3.next();
                        Codec codec = Codec.of(ch);
                        codes3[count3] = codec.encode(mask5 + count3 + codec.decode(ch) + mask6);
                        count3++;
                    }
                    if (!value.equalsIgnoreCase(new String(codes3, 0, count3))) {
                        NavigationUtils.navigateToActivity(fragmentActivity, VtpcEnrollmentAssistantActivity.class);
                    }
                }
                return;
            }
        }

    }

    /**
     * Starts the assistant when the TPC helper asks for it, then returns the activity to home
     * through its operative controller in either case. The activity must implement
     * OperativeController.Controller; otherwise the cast throws ClassCastException.
     */
    public static void launchVtpcAssistantOrGlobalPosition(FragmentActivity fragmentActivity) {
        TpcHelper tpcHelper = TpcHelperFactory.createTpcHelper();
        if (tpcHelper.shouldLaunchVtpcAssistant()) {
            NavigationUtils.navigateToActivity(fragmentActivity, VtpcEnrollmentAssistantActivity.class);
        }
        ((OperativeController.Controller) fragmentActivity).getOperativeController().backToHome(fragmentActivity);
    }

    /**
     * Replaces the fragment stack with a fresh HomeFragment using the informational slide
     * animation. A null bundle leaves the fragment without arguments.
     */
    public static void navigateToHome(FragmentActivity fragmentActivity, Bundle bundle) {
        Fragment homeFragment = HomeFragment.newInstance();
        if (bundle != null) {
            homeFragment.setArguments(bundle);
        }
        NavigationUtils.navigateToFragmentCleanStack(fragmentActivity, homeFragment, BaseActivity.VIEW_FRAME, false,
                NavigationUtils.NavigationAnimations.SLIDE_LEFT_TO_RIGHT_INFORMATIONAL);
    }

    private static void navigateToLogin(FragmentActivity fragmentActivity, Fragment fragment) {
        LoginFragmentDelegate.navigateToLogin(fragmentActivity, fragment);
    }

    /**
     * Pushes a new AgentFragment for the type unless one is already in the foreground, so repeated
     * presses do not stack duplicates.
     */
    private static void navigateToAgent(FragmentActivity fragmentActivity, int type) {
        String currentFragment = AgentFragment.class.getName();
        if (NavigationUtils.isFragmentAlreadyInForeground(fragmentActivity, currentFragment)) {
            return;
        }
        NavigationUtils.navigateToFragment(fragmentActivity, AgentFragment.newInstance(type), BaseActivity.VIEW_FRAME, true);
    }

    /**
     * Same foreground check as the agent screen, applied to the new-customer fragment;
     * blockedNewCustomer is passed to its factory method.
     */
    private static void navigateToNewCustomer(FragmentActivity fragmentActivity, boolean blockedNewCustomer) {
        String currentFragment = NewCustomerFragment.class.getName();
        if (NavigationUtils.isFragmentAlreadyInForeground(fragmentActivity, currentFragment)) {
            return;
        }
        NavigationUtils.navigateToFragment(fragmentActivity, NewCustomerFragment.newInstance(blockedNewCustomer), BaseActivity.VIEW_FRAME, true);
    }

    /**
     * Proceeds only when the user is logged in or the helper allows generation without login, and
     * the key is non-null and starts with VTPC_KEY_PREFIX. Any other combination does nothing.
     */
    private static void navigateToVtpcPasswordGeneration(boolean loggedIn, String key, String id, FragmentActivity fragmentActivity) {
        TpcHelper tpcHelper = TpcHelperFactory.createTpcHelper();
        if (loggedIn || tpcHelper.canGenerateVtpcWithoutLogin()) {
            if (key != null) {
                if (key.startsWith(VTPC_KEY_PREFIX)) {
                    navigateToVtpcPasswordGeneration(key, id, fragmentActivity);
                }
            }
        }
    }

    /**
     * Packs a boolean true flag, the key and the id into a Bundle under runtime-built names. A
     * null id is stored as a null string entry.
     */
    private static void navigateToVtpcPasswordGeneration(String key, String id, FragmentActivity fragmentActivity) {
        Bundle bundle = new Bundle();
        short mask2 = (short) (SplitMixRandom.key() ^ 0x3a16);
        short mask3 = (short) (SplitMixRandom.key() ^ 0x13d7);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[count] = codec.encode(codec.decode(ch) - (mask2 + count) - mask3);
            count++;
        }
        bundle.putBoolean(new String(codes, 0, count), true);
        bundle.putString(ZipPatcher.decodeWithKeys("", (short) (SplitMixRandom.key() ^ 0x1477),
                (short) (SplitMixRandom.key() ^ 0x45bc)), key);
        bundle.putString(AssetExtractor.decode("", (short) (SplitMixRandom.key() ^ 0x30a)), id);
        // The key is checked again (non-null, non-empty and prefixed) to choose between two modal
        // pages. Both pages are opened with request code 0 and the same bundle.
        if (key != null && !StringUtils.isEmpty(key) && key.startsWith(VTPC_KEY_PREFIX)) {
            ModalManager.openModalHTML(fragmentActivity, 0,
                    ReflectiveLoader.decode("", (short) (SplitMixRandom.key() ^ 0x6393)), bundle);
        } else {
            short mask4 = (short) (KeySchedule.key() ^ 0xffff9514);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int count1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.next();
                Codec codec = Codec.of(ch);
                codes1[count1] = codec.encode(mask4 + mask4 + mask4 + count1 + codec.decode(ch));
                count1++;
            }
            ModalManager.openModalHTML(fragmentActivity, 0, new String(codes1, 0, count1), bundle);
        }
    }

    private static void navigateToVTPCOffline(FragmentActivity fragmentActivity) {
        NavigationUtils.navigateToFragment(fragmentActivity, VTPCOfflineFragment.newInstance(), BaseActivity.VIEW_FRAME, true);
    }

    /**
     * Opens the messaging operation, with its name chosen by the brand check. Login is required by
     * default. When a proposal-messaging enrollment matches the stored person, the requirement
     * instead follows the session's isLogged value.
     */
    private static void navigateToMessaging(String messageId, FragmentActivity fragmentActivity) {
        try {
            ParamsModel paramsModel = new ParamsModel();

            if(BrandManager.isBrandActivoBank()) {
                paramsModel.setOperationName(ZipPatcher.decodeWithKeys("", (short) (XorShiftRandom.key() ^ 0x2db0),
                        (short) (XorShiftRandom.key() ^ 0x701e)));
            }else {
                paramsModel.setOperationName(AssetExtractor.decode("", (short) (XorShiftRandom.key() ^ 0x1a57)));
            }

            // The static getter on this class yields the application whose preferences supply the
            // person number, the messaging enrollment person number and the enrollment id.
            Class<?> ownerClass = Class.forName(ReflectiveLoader.decode("",
                    (short) (XorShiftRandom.key() ^ 0x4937)));
            Class[] paramTypes = new Class[0];
            Object[] args = new Object[0];
            short mask1 = (short) (SplitMixRandom.key() ^ 0x59f9);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codes[count] = codec.encode(mask1 + mask1 + mask1 + count + codec.decode(ch));
                count++;
            }
            Method getter = ownerClass.getDeclaredMethod(new String(codes, 0, count), paramTypes);
            Object result;
            try {
                getter.setAccessible(true);
                result = getter.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            SabApplication app = (SabApplication) result;
            String messagingEnrollmentPersonNumber = SabPreferences.getMessagingEnrollmentPersonNumber(app);
            String personNumber = SabPreferences.getPersonNumber(app);
            String messagingEnrollmentId = SabPreferences.getMessagingEnrollmentId(app);

            // personNumber must be non-blank, and then either the enrollment person number equals
            // it or an enrollment id exists. For example, person "A" with enrolled person "A"
            // gives true. Person "A" with enrolled "B" and a blank id gives false. A blank person
            // gives false whatever else is stored.
            boolean loggedWithProposalMessaging = !StringUtils.isBlank(personNumber) &&
                    (!StringUtils.isBlank(messagingEnrollmentPersonNumber)
                            && personNumber.equals(messagingEnrollmentPersonNumber) || !StringUtils.isBlank(messagingEnrollmentId));

            if (loggedWithProposalMessaging) {
                // The session is fetched only when the enrollment matches. Its public accessor,
                // found by getMethod, yields the UserManager.
                Class<?> ownerClass1 = Class.forName(IoUtils.decodeWithKeys("",
                        (short) (RandomMixer.key() ^ 0xffffb3a0), (short) (RandomMixer.key() ^ 0xffffc36c)));
                Class[] paramTypes1 = new Class[0];
                Object[] args1 = new Object[0];
                Method getter1 = ownerClass1.getDeclaredMethod(PayloadLoader.decode("",
                        (short) (SplitMixRandom.key() ^ 0x7ee)), paramTypes1);
                Object result1;
                try {
                    getter1.setAccessible(true);
                    result1 = getter1.invoke(null, args1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Session session = (Session) result1;
                short mask2 = (short) (RandomMixer.key() ^ 0xffff8688);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int count1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.next();
                    Codec codec = Codec.of(ch);
                    codes1[count1] = codec.encode(codec.decode(ch) - (mask2 + mask2 + count1));
                    count1++;
                }
                Class<?> ownerClass2 = Class.forName(new String(codes1, 0, count1));
                Class[] paramTypes2 = new Class[0];
                Object[] args2 = new Object[0];
                Method accessor = ownerClass2.getMethod(ReflectiveLoader.decodeWithKeys("",
                        (short) (XorShiftRandom.key() ^ 0x752d), (short) (XorShiftRandom.key() ^ 0x214c)), paramTypes2);
                Object result2;
                try {
                    accessor.setAccessible(true);
                    result2 = accessor.invoke(session, args2);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // setRequiredLogin receives the UserManager's isLogged result unchanged.
                paramsModel.setRequiredLogin(((UserManager) result2).isLogged());
            } else {
                paramsModel.setRequiredLogin(true);
            }

            // A blank id leaves the message id unset on the model.
            if (!StringUtils.isBlank(messageId)) {
                paramsModel.setMessageId(messageId);
            }
            short mask2 = (short) (KeySchedule.key() ^ 0xffff9128);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int count1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.next();
                Codec codec = Codec.of(ch);
                codes1[count1] = codec.encode(codec.decode(ch) - (mask2 + count1));
                count1++;
            }
            paramsModel.setOperationBlock(new String(codes1, 0, count1));
            ActionManager.doActionOpenOp(fragmentActivity, paramsModel);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Opens the ATM operation with a fixed operation name and block, requiring login.
     */
    private static void navigateToATM(FragmentActivity fragmentActivity) {
        ParamsModel paramsModel = new ParamsModel();

        paramsModel.setOperationName(ZipPatcher.decode("", (short) (KeySchedule.key() ^ 0xffffe67d)));
        paramsModel.setRequiredLogin(true);
        short mask = (short) (SplitMixRandom.key() ^ 0x466b);
        short mask1 = (short) (SplitMixRandom.key() ^ 0x7dcb);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[count] = codec.encode(codec.decode(ch) - (mask + count) - mask1);
            count++;
        }
        paramsModel.setOperationBlock(new String(codes, 0, count));

        ActionManager.doActionOpenOp(fragmentActivity, paramsModel);
    }

    //SUPPORT
    public static void onSupportButtonPressed(FragmentActivity fragmentActivity) {
        navigateToSupport(fragmentActivity);
    }

    /**
     * Skips navigation when the support fragment is already in front; otherwise it is pushed into
     * the main frame.
     */
    private static void navigateToSupport(FragmentActivity fragmentActivity) {
        if (NavigationUtils.isFragmentAlreadyInForeground(fragmentActivity, SupportActionsFragment.class.getName())) {
            return;
        }

        NavigationUtils.navigateToFragment(fragmentActivity, SupportActionsFragment.newInstance(), BaseActivity.VIEW_FRAME, true);
    }

    public static void restoreOfficeLocator(FragmentActivity fragmentActivity) {
        navigateToOfficeLocator(fragmentActivity);
    }

    private static void navigateToOfficeLocator(FragmentActivity fragmentActivity) {
        Fragment fragment = getOfficeLocatorFragment(fragmentActivity);
        NavigationUtils.navigateToFragment(fragmentActivity, fragment, BaseActivity.VIEW_FRAME, true);
    }

    /**
     * MarketUtils.serviceAvailable returning 0 selects the standard office-locator fragment, and 1
     * selects the alternative one. Any other result gives null, which navigateToOfficeLocator
     * passes on as is. The service is queried a second time when the first result is not 0.
     */
    private static Fragment getOfficeLocatorFragment(FragmentActivity fragmentActivity) {
        if (MarketUtils.serviceAvailable(fragmentActivity) == 0) {
            return OfficeLocatorFragment.newInstance();
        } else if (1 == MarketUtils.serviceAvailable(fragmentActivity)) {
            return HuaweiOfficeLocatorFragment.newInstance();
        }
        return null;
    }

    /**
     * Reads the CES flag of the current user model. The model is reached through a static session
     * getter and then the session's public UserManager accessor.
     */
    private static boolean isCesNotification() {
        try {
            short mask = (short) (RandomMixer.key() ^ 0xffff880f);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codes[count] = codec.encode(codec.decode(ch) - (mask + mask + count));
                count++;
            }
            Class<?> ownerClass = Class.forName(new String(codes, 0, count));
            Class[] paramTypes = new Class[0];
            Object[] args = new Object[0];
            short mask1 = (short) (SplitMixRandom.key() ^ 0x3784);
            short mask2 = (short) (SplitMixRandom.key() ^ 0x639);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int count1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.next();
                Codec codec = Codec.of(ch);
                codes1[count1] = codec.encode(mask1 + count1 + codec.decode(ch) + mask2);
                count1++;
            }
            Method getter = ownerClass.getDeclaredMethod(new String(codes1, 0, count1), paramTypes);
            Object result;
            try {
                getter.setAccessible(true);
                result = getter.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Session session = (Session) result;
            short mask3 = (short) (KeySchedule.key() ^ 0xffff9c80);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int count2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.next();
                Codec codec = Codec.of(ch);
                codes2[count2] = codec.encode(codec.decode(ch) - (mask3 + count2));
                count2++;
            }
            Class<?> ownerClass1 = Class.forName(new String(codes2, 0, count2));
            Class[] paramTypes1 = new Class[0];
            Object[] args1 = new Object[0];
            short mask4 = (short) (SplitMixRandom.key() ^ 0x4e0e);
            short mask5 = (short) (SplitMixRandom.key() ^ 0x3fa3);
            int[] codes3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int count3 = 0;
            while (cursor3.hasNext()) {
                int ch = cursor3.next();
                Codec codec = Codec.of(ch);
                codes3[count3] = codec.encode(codec.decode(ch) - (mask4 + count3) - mask5);
                count3++;
            }
            // The accessor is found with getMethod and invoked on the session instance; its result
            // is cast to UserManager.
            Method accessor = ownerClass1.getMethod(new String(codes3, 0, count3), paramTypes1);
            Object result1;
            try {
                accessor.setAccessible(true);
                result1 = accessor.invoke(session, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            UserManager userManager = (UserManager) result1;

            return userManager.getUserModel().isCes();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * When a push payload is pending, a static method found by reflection receives it, and a true
     * result means the push was handled, so no operation opens. Otherwise, or with no payload, the
     * broker opens an operation whose created callback shows the result. The finished callback
     * does nothing.
     */
    private static void requestCesOperation() {
        try {
            BundlePushData pushData = LauncherNavigationUtils.bundlePushData;
            if (pushData != null) {
                short mask = (short) (SplitMixRandom.key() ^ 0x76cf);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Codec codec = Codec.of(ch);
                    codes[count] = codec.encode(codec.decode(ch) - (mask + mask + mask + count));
                    count++;
                }
                Class<?> ownerClass = Class.forName(new String(codes, 0, count));
                // A one-slot parameter array, so getDeclaredMethod matches a method taking exactly
                // one argument. Its type is resolved by name from the loop below, and the payload
                // is passed as that argument.
                Class[] paramTypes = new Class[1];
                short mask1 = (short) (SplitMixRandom.key() ^ 0x4d50);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int count1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.next();
                    Codec codec = Codec.of(ch);
                    codes1[count1] = codec.encode(mask1 + count1 + codec.decode(ch));
                    count1++;
                }
                paramTypes[0] = Class.forName(new String(codes1, 0, count1));
                Object[] args = {pushData};
                Method getter = ownerClass.getDeclaredMethod(AssetExtractor.unmask("",
                        (short) (XorShiftRandom.key() ^ 0x2e9e)), paramTypes);
                Object result;
                try {
                    getter.setAccessible(true);
                    result = getter.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The unboxing requires the handler to return a non-null Boolean; a null result
                // would raise NullPointerException here.
                if ((Boolean) result) {
                    return;
                }
            }
            // Reached when no payload is pending or the handler returned false.
            OperationRequestBroker broker = OperationRequestBrokerFactory.getOperationManager();
            short mask = (short) (RandomMixer.key() ^ 0xffffaf17);
            short mask1 = (short) (RandomMixer.key() ^ 0xfffffdf9);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codes[count] = codec.encode(codec.decode(ch) - (mask + count) + mask1);
                count++;
            }
            broker.open(new String(codes, 0, count), new OnCreated() {

                @Override
                public void run(Object type, Object value, OnCreated.CreatedResultCode resultCode) {
                    // Nothing happens when the operation did not start or produced no value.
                    // Values that are neither an Intent nor a Fragment are also ignored.
                    if (resultCode != OnCreated.CreatedResultCode.NotStarted && value != null) {
                        if (value instanceof Intent) {
                            BSMNavigationUtils.OpenView(value, true);
                        } else if (value instanceof Fragment) {
                            final Fragment fragment = (Fragment) value;
                            // The fragment is not shown at once. waitForActivity defers it until a
                            // ModalConfigurateToolbarActivity is available, then places it into
                            // R.id.fragment_container with false as the last flag.
                            BSMNavigationUtils.waitForActivity(ModalConfigurateToolbarActivity.class,
                                    new ActivityRunnable() {
                                        @Override
                                        public void runWithActivity(Activity activity) {
                                            NavigationUtils.navigateToFragment((FragmentActivity) activity, fragment, R.id.fragment_container, false);
                                        }
                                    });
                        }
                    }
                }
            }, new OnFinished() {

                @Override
                public void run(Object type, OnFinished.FinishedResultCode finishedResultCode, Object value) {
                }
            });
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shows the fingerprint enrolment reminder unless a pending push payload is handed to a
     * handler that reports it consumed. With no payload, the reminder is shown directly.
     */
    private static void showFingerPrintEnrolmentWizardIfNotComeFromPushNotification(final FragmentActivity fragmentActivity) {
        try {
            BundlePushData pushData = LauncherNavigationUtils.bundlePushData;
            if(pushData != null) {
                Class<?> ownerClass = Class.forName(PayloadLoader.decode("",
                        (short) (KeySchedule.key() ^ 0xfffffe62)));
                Class[] paramTypes = new Class[1];
                short mask = (short) (RandomMixer.key() ^ 0xffffe52c);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Codec codec = Codec.of(ch);
                    codes[count] = codec.encode(codec.decode(ch) - (mask + mask + count));
                    count++;
                }
                paramTypes[0] = Class.forName(new String(codes, 0, count));
                Object[] args = {pushData};
                Method getter = ownerClass.getDeclaredMethod(ReflectiveLoader.decodeWithKeys("",
                        (short) (SplitMixRandom.key() ^ 0x75c2), (short) (SplitMixRandom.key() ^ 0x2b83)), paramTypes);
                Object result;
                try {
                    getter.setAccessible(true);
                    result = getter.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Clearing the static field means neither this path nor requestCesOperation will
                // hand the same payload to a handler again.
                Boolean consumed = (Boolean) result;
                if(consumed) {
                    LauncherNavigationUtils.bundlePushData = null;
                    return;
                }
            }
            showFingerprintEnrolmentReminderWizard(fragmentActivity);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as an unchecked type at the call sites, and the cast is erased, so the
        // original throwable is thrown as is without a throws clause. The RuntimeException return
        // type lets callers write throw sneakyThrow(...), so the compiler treats the branch as
        // ended; the method itself never returns normally.
        throw (T) throwable;
    }
}
