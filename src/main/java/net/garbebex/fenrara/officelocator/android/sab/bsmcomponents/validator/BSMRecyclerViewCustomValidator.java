/*
 * Validates a RecyclerView of mobile top-up choices by requiring at least one checked item in its
 * adapter. The adapter must be a MobileTopUpAmountAdapter or a MobileTopUpOperatorAdapter. When
 * nothing is checked, the adapter is told that no item is selected and that the validation button
 * was clicked, then it is redrawn with notifyDataSetChanged.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.validator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedor.validator.IDKValidator;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.adapter.MobileTopUpAmountAdapter;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.adapter.MobileTopUpOperatorAdapter;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.amount.MobileTopUpOperativeAmountModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.operators.MobileTopUpOperativeOperatorsModel;

public class BSMRecyclerViewCustomValidator extends IDKValidator {

    @Override
    public boolean validate(View viewToShoot) {
        if (viewToShoot instanceof RecyclerView) {
            RecyclerView recyclerview = (RecyclerView) viewToShoot;
            if (recyclerview.getAdapter() instanceof MobileTopUpAmountAdapter) {
                return amountListValidator((MobileTopUpAmountAdapter) recyclerview.getAdapter());
            } else if (recyclerview.getAdapter() instanceof MobileTopUpOperatorAdapter) {
                return operatorListValidator((MobileTopUpOperatorAdapter) recyclerview.getAdapter());
            }
        }
        // Any other view or adapter type fails without changing any adapter.
        return false;
    }

    public boolean operatorListValidator(MobileTopUpOperatorAdapter adapter) {
        for (MobileTopUpOperativeOperatorsModel model : adapter.getListOperators()) {
            if (model.isChecked()) {
                return true;
            }
        }
        // This is also reached for an empty list, since the loop then finds nothing checked. A
        // passing check leaves the adapter flags as they were.
        operatorValidator(adapter, false, true);
        return false;
    }

    private boolean amountListValidator(MobileTopUpAmountAdapter adapter) {
        for (MobileTopUpOperativeAmountModel model : adapter.getListAmount()) {
            if (model.isChecked()) {
                return true;
            }
        }
        amountValidator(adapter, false, true);
        return false;
    }

    private void amountValidator(MobileTopUpAmountAdapter adapter, boolean isValid, boolean isButtonClicked) {
        adapter.hasItemSelected(isValid);
        adapter.setButtonValidatorClicked(isButtonClicked);
        // notifyDataSetChanged makes the RecyclerView bind its rows again, so they are redrawn
        // with the new flags.
        adapter.notifyDataSetChanged();
    }

    private void operatorValidator(MobileTopUpOperatorAdapter adapter, boolean isValid, boolean isButtonClicked) {
        adapter.hasItemSelected(isValid);
        adapter.setButtonValidatorClicked(isButtonClicked);
        adapter.notifyDataSetChanged();
    }
}
