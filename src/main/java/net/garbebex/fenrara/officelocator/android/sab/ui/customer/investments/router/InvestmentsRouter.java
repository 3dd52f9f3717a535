/*
 * Routes from the investment screens: opens a commercial launcher for an account and ISIN, or
 * starts an operative with title, subtitle and a new-flow flag.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.router;

import com.nornedor.api.client.model.AccountModel;

import net.garbebex.fenrara.officelocator.android.sab.bases.router.BaseRouter;

public interface InvestmentsRouter extends BaseRouter {

    void openLauncherComercial(AccountModel accountModel, String isin);

    void openOperative(String operativeId, String title, String subtitle, boolean isNewFlow);
}
