package net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nornedor.api.client.model.insurances.InsuranceParameterModel;
import com.nornedor.api.client.model.insurances.OwnerAggregatorModel;
import com.nornedor.api.client.model.insurances.OwnerModel;
import com.nornedor.api.client.model.insurances.PPPsModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseInsuranceTest {

    @Test
    public void theSelectedHomeInsuranceGoesToTheWebViewParameters() {
        OwnerModel owner = new OwnerModel();
        owner.setName("Ana Ruiz");
        OwnerAggregatorModel owners = new OwnerAggregatorModel();
        owners.setOwners(Arrays.asList(owner));
        PPPsModel insurance = new PPPsModel();
        insurance.setNum("7");
        insurance.setEntity("0081");
        insurance.setContract("C-9");
        insurance.setDetailAllowed(true);
        insurance.setOwnerAggregator(owners);
        insurance.setCodProd("HM1");
        insurance.setProductDesc("Home plus");

        InsuranceParameterModel selected = new Home().prepareParameterToH5(insurance, Home.ID).getSelectedInsurance();

        assertEquals("7", selected.getCode());
        assertEquals("0081", selected.getContractEntity());
        assertEquals("C-9", selected.getContractNumber());
        assertTrue(selected.isHasDetail());
        assertEquals("Ana Ruiz", selected.getOwner());
        assertEquals("HM1", selected.getProductCode());
        assertEquals("Home plus", selected.getProductDesc());

        owners.setOwners(new ArrayList<>());
        assertEquals("no owner", "", new Home().prepareParameterToH5(insurance, Home.ID).getSelectedInsurance().getOwner());
    }
}
