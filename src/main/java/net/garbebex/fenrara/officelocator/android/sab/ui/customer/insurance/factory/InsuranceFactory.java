package net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.factory;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.BaseInsurance;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.Death;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.Health;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.Home;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.Life;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.Other;

/**
 * Makes the insurance category of a group id (the ID of each category); null for an id that has
 * no category.
 */
public class InsuranceFactory {

    public BaseInsurance createInsurance(int groupId) {
        switch (groupId) {
            case Life.ID:
                return new Life();
            case Home.ID:
                return new Home();
            case Health.ID:
                return new Health();
            case Death.ID:
                return new Death();
            case Other.ID:
                return new Other();
            default:
                return null;
        }
    }
}
