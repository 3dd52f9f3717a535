package net.garbebex.fenrara.officelocator.android.sab.ui.customer;

import android.content.Intent;

import com.nornedor.api.client.model.ParamsModel;

import net.garbebex.fenrara.officelocator.android.sab.ui.html.model.OperationDataParametersModel;

/**
 * Stand-in for the app's operative manager, in the plainest form its callers need. The catalogue
 * of operative blocks and the HTML5 (web) container that shows an operation are host pieces that
 * are not rebuilt: an operation that names no known block becomes a block of its own, and
 * goToOperativeBlockOthersWithName hands the operation on by starting CustomerActivity with the
 * params and the operation's parameters as extras.
 */
public final class OperativeManager {

    private static final String EXTRA_PARAMS = "params";
    private static final String EXTRA_OPERATION_PARAMETERS = "operationParameters";

    private OperativeManager() {
    }

    /** Whether name is the operative block that the params already point at. */
    public static boolean isOperativeBlockName(ParamsModel paramsModel, String name) {
        return name != null && name.equals(paramsModel.getOperationBlock());
    }

    /** Makes the operation named name the operative block of the params. */
    public static void knowOperativeBlock(ParamsModel paramsModel, String name) {
        paramsModel.setOperationBlock(name);
    }

    public static void goToOperativeBlockOthersWithName(CustomerActivity activity, ParamsModel paramsModel,
                                                        OperationDataParametersModel operationDataParametersModel) {
        Intent intent = new Intent(activity, CustomerActivity.class);
        intent.putExtra(EXTRA_PARAMS, paramsModel);
        intent.putExtra(EXTRA_OPERATION_PARAMETERS, operationDataParametersModel);
        activity.startActivity(intent);
    }
}
