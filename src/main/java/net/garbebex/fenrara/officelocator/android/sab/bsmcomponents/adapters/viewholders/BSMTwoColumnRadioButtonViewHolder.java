/*
 * Binds a two-column radio-button row: it sets the column adapter and the checked state from the
 * model, and forwards clicks with the holder's adapter position.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMTwoColumnRadioButtonComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMTwoColumnRadioButtonViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;

public class BSMTwoColumnRadioButtonViewHolder extends BSMRecyclerViewHolder {

    private BSMTwoColumnRadioButtonComponent twoColumnRadioButtonComponent;

    public BSMTwoColumnRadioButtonViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        twoColumnRadioButtonComponent = (BSMTwoColumnRadioButtonComponent) itemView.findViewById(R.id.bsm_recyclerview_two_column_radio_button);
    }

    @Override
    public void bindModel(Object viewModel) {
        final BSMTwoColumnRadioButtonViewModel viewModelRadioButton = (BSMTwoColumnRadioButtonViewModel) viewModel;

        twoColumnRadioButtonComponent.setAdapter(viewModelRadioButton.getTwoColumnAdapter());
        // The checked state is set on every bind, so a recycled row matches its new model.
        twoColumnRadioButtonComponent.setChecked(viewModelRadioButton.isChecked());
        // A new listener replaces the old one on every bind. A click calls getOnItemClick() with
        // no null check, so the model must supply a listener for any row that can be clicked.
        twoColumnRadioButtonComponent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModelRadioButton.getOnItemClick().onItemClicked(getAdapterPosition());
            }
        });
    }

    @Override
    public View getComponent() {
        return twoColumnRadioButtonComponent;
    }
}
