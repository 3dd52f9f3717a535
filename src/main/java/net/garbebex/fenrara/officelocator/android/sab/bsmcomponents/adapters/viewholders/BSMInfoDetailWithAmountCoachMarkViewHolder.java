/*
 * Fills a double-line detail row with a coach mark from a
 * BSMInfoDetailDoubleLineWithCoachMarkViewModel. bindModel copies titles, amount, balance, origin
 * amount or commission, subtitles and image into the component. It then sets the coach mark state
 * and chooses the amount and balance colors by testing their string forms against prefixes built
 * at runtime. It also records the model's document flag in a public field.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMInfoDetailDoubleLineCoachMarkComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMInfoDetailDoubleLineWithCoachMarkViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;

public class BSMInfoDetailWithAmountCoachMarkViewHolder extends BSMRecyclerViewHolder{

    public BSMInfoDetailDoubleLineCoachMarkComponent infoDetailDoubleLineCoachMarkComponent;
    /**
     * Public and rewritten on every bind, so code holding this holder can read the last bound
     * model's document flag without keeping the model.
     */
    public boolean isHasDocument;

    public BSMInfoDetailWithAmountCoachMarkViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        infoDetailDoubleLineCoachMarkComponent = itemView.findViewById(R.id.bsm_recyclerview_info_detail_double_line_item_coach_mark_component_idc);
    }

    @Override
    public void bindModel(Object pModel) {

        // The cast throws ClassCastException for any other model type, before anything is written
        // to the component.
        BSMInfoDetailDoubleLineWithCoachMarkViewModel model = (BSMInfoDetailDoubleLineWithCoachMarkViewModel) pModel;

        isHasDocument= model.isHasDocument();
        infoDetailDoubleLineCoachMarkComponent.setTitleLeft(model.getTitleLeft());
        // The amount's currency feeds both setCurrency and setCurrencySymbol, while the balance
        // uses its own currency through setBalCurrency.
        infoDetailDoubleLineCoachMarkComponent.setTitleRight(model.getAmount().getValue());
        infoDetailDoubleLineCoachMarkComponent.setCurrency(model.getAmount().getCurrency());
        infoDetailDoubleLineCoachMarkComponent.setBalCurrency(model.getBalance().getCurrency());
        infoDetailDoubleLineCoachMarkComponent.setBalance(model.getBalance().getValue());
        infoDetailDoubleLineCoachMarkComponent.setOriginAmountOrCommission(model.getOriginAmountOrCommission());
        infoDetailDoubleLineCoachMarkComponent.setOriginAmountOrCommissionAmount(model.getOriginAmountOrCommissionAmount());
        infoDetailDoubleLineCoachMarkComponent.setCurrencySymbol(model.getAmount().getCurrency());
        infoDetailDoubleLineCoachMarkComponent.setSubtitleLeft(model.getSubtitleLeft());
        infoDetailDoubleLineCoachMarkComponent.setSecondSubtitleLeft(model.getSecondSubtitleLeft());
        infoDetailDoubleLineCoachMarkComponent.setSubtitleRight(model.getSubtitleRight());
        infoDetailDoubleLineCoachMarkComponent.setImage(model.getImage());

        // Both branches write the coach mark state, so a recycled row never keeps the state from
        // an earlier model.
        if (model.isHasCoachMark())
            infoDetailDoubleLineCoachMarkComponent.showCoachMark();
        else
            infoDetailDoubleLineCoachMarkComponent.hideCoachMark();

        //Set color to letters
        if(model.getAmount().toString().startsWith(PayloadLoader.decode("", (short) (SplitMixRandom.seed() ^ 0xd50)))){
            // The test uses the amount's toString() form against a prefix built at runtime by
            // PayloadLoader.decode. A match gives black text and anything else gives green.
            infoDetailDoubleLineCoachMarkComponent.setColor(R.color.bsm_black_clr);
        }else{
            infoDetailDoubleLineCoachMarkComponent.setColor(R.color.bsm_green_clr);
        }

        // The balance gets the same kind of prefix test with a separately built string. A match
        // uses the red account color, otherwise gray.
        if(model.getBalance().toString().startsWith(PayloadLoader.unmask("*", (short) (RandomMixer.seed() ^ 0xffffc902)))){
            infoDetailDoubleLineCoachMarkComponent.setBalColor(R.color.bsm_red_account);
        }else{
            infoDetailDoubleLineCoachMarkComponent.setBalColor(R.color.text_gray);
        }

        if(model.isHasColorSplitText()){
            // Applied only when the model asks for split coloring; otherwise setSubtitleRightColor
            // is not called on this bind.
            infoDetailDoubleLineCoachMarkComponent.setSubtitleRightColor(R.color.account_movement_split_color);
        }
    }

    @Override
    public View getComponent() {
        // Returns the detail component rather than the row view.
        return infoDetailDoubleLineCoachMarkComponent;
    }

}
