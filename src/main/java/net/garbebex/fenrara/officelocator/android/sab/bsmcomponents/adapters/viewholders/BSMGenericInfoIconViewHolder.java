/*
 * Binds a BSMGenericInfoIconViewModel to the icon-and-text component of a recycler row. The
 * component is found once in the constructor and refreshed on each bindModel call; the model
 * itself is not stored.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items.BSMGenericInfoIconComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMGenericInfoIconViewModel;

public class BSMGenericInfoIconViewHolder extends RecyclerView.ViewHolder {
    public BSMGenericInfoIconComponent genericInfoIconComponent;

    public BSMGenericInfoIconViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        genericInfoIconComponent = itemView.findViewById(R.id.bsm_recyclerview_generic_info_icon_item_component);
    }

    public void bindModel(Object pModel){
        BSMGenericInfoIconViewModel model = (BSMGenericInfoIconViewModel) pModel;
        genericInfoIconComponent.setDrawable(model.getIcon().getDrawable());
        // Typeface and text are copied out of the model's BSMTextView, so that view only serves as
        // a source. toString() is called on its text, so that text must not be null.
        genericInfoIconComponent.getText().setTypeface(model.getBsmTextView().getTypeface());
        genericInfoIconComponent.setText(model.getBsmTextView().getText().toString());
        genericInfoIconComponent.setButtonVisibility(model.isButtonVisible());
        // When the model has no button text, setButtonText is skipped and whatever button text the
        // component already holds is left in place.
        if(model.getButtonText() != null)
            genericInfoIconComponent.setButtonText(model.getButtonText());
    }
}
