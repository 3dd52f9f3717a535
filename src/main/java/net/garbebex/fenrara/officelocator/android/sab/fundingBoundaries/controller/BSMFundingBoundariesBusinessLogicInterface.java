/*
 * Contract for the funding-boundaries flow. Its operations take forms or models and hand the
 * outcome to an OnResult callback, or report failure through an OnError callback, instead of
 * returning a value. Beside these it declares plain accessors for the current selections: the
 * funding boundary, the account, the destination and the fee. Implementations keep those
 * selections as state between calls. The interface itself fixes no call order.
 */
package net.garbebex.fenrara.officelocator.android.sab.fundingBoundaries.controller;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnError;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnResult;
import com.nornedor.api.client.forms.ADD.ADDForm;
import com.nornedor.api.client.forms.fundingBoundaries.BSMFundingBoundariesFeesSimulationForm;
import com.nornedor.api.client.forms.fundingBoundaries.BSMFundingBoundariesQueryForm;
import com.nornedor.api.client.model.BooleanResponseModel;
import com.nornedor.api.client.model.ResultResponseModel;
import com.nornedor.api.client.model.fundingBoundaries.BSMFundingBoundariesEnterpriseSimulationModel;
import com.nornedor.api.client.model.fundingBoundaries.BSMFundingBoundariesFeesSimulationListModel;
import com.nornedor.api.client.model.fundingBoundaries.BSMFundingBoundariesFeesSimulationModel;
import com.nornedor.api.client.model.fundingBoundaries.BSMFundingBoundariesNewContractDataModel;
import com.nornedor.api.client.model.fundingBoundaries.BSMFundingBoundariesQueryDataModel;
import com.nornedor.api.client.model.fundingBoundaries.BSMFundingBoundariesQueryModel;
import com.nornedor.api.client.model.fundingBoundaries.BSMFundingBoundariesSimulationDataModel;
import com.nornedor.api.client.model.fundingBoundaries.BSMFundingBoundariesSimulationModel;
import com.nornedor.api.client.model.instantSelling.BSMISellingAccountModel;
import com.nornedor.api.client.model.instantSelling.BSMISellingAlertContractModel;
import com.nornedor.api.client.model.instantSelling.BSMISellingGenericContractDataModel;
import com.nornedor.api.client.model.insurances.OwnerModel;
import com.nornedor.api.client.model.servicing.SignersModel;

import java.util.List;

public interface BSMFundingBoundariesBusinessLogicInterface {
    /**
     * Runs a query from the given form and delivers the query data model to onResult.
     */
    void query(BSMFundingBoundariesQueryForm forms, OnResult<BSMFundingBoundariesQueryDataModel> onResult, OnError onError);

    /**
     * Fetches the owners for one query model, usually the account picked earlier.
     */
    void accountOwners(BSMFundingBoundariesQueryModel model, OnResult<OwnerModel> onResult, OnError onError);

    /**
     * Simulates with the signers, the alert contract and an amount. The amount is passed as a
     * String, so any parsing or format check is the implementation's job.
     */
    void simulation(SignersModel signersModel, BSMISellingAlertContractModel alertContractModel, String amount, OnResult<BSMFundingBoundariesSimulationDataModel> onResult, OnError onError);

    /**
     * Checks a second key entered through an ADDForm and answers with a boolean response model.
     */
    void validateSecondKey(ADDForm forms, OnResult<BooleanResponseModel> onResult, OnError onError);

    /**
     * Simulates fees from a form, together with a button label string.
     */
    void feesSimulation(BSMFundingBoundariesFeesSimulationForm feesSimulationForm, String buttonText, OnResult<BSMFundingBoundariesFeesSimulationListModel> onResult, OnError onError);

    /**
     * Activates from generic contract data and returns new-contract data.
     */
    void activation(BSMISellingGenericContractDataModel dataModel, OnResult<BSMFundingBoundariesNewContractDataModel> onResult, OnError onError);

    /**
     * Creates a contract from the signers, the alert contract, a prior simulation result, an
     * amount and a destination. The destination is a String, matching the entries that
     * getDestinations returns.
     */
    void newContract(SignersModel signers, BSMISellingAlertContractModel mAlertContractModel, BSMFundingBoundariesSimulationModel simulationModel, String amount, String destination, OnResult<BSMFundingBoundariesNewContractDataModel> onResult, OnError onError);

    /**
     * Synchronous getters and setters from here on share state that the callback operations can
     * read.
     */
    String getCurrentAmount();

    BSMISellingAccountModel getSelectedFundingBoundaries();

    void setSelectedFundingBoundaires(BSMISellingAccountModel model);

    /**
     * The list is built by the implementation, so its order and contents depend on that
     * implementation.
     */
    List<String> getDestinations();

    void setSelectedDestination(String selectedDestination);

    BSMFundingBoundariesQueryModel getSelectedAccount();

    void setSelectedAccount(BSMFundingBoundariesQueryModel account);

    void setSelectedFee(BSMFundingBoundariesFeesSimulationModel model);

    /**
     * Variant of simulation for micro-enterprises that yields an enterprise simulation model.
     */
    void simulationMicroEnterprises(SignersModel signersModel, BSMISellingAlertContractModel alertContractModel, String amount, final OnResult<BSMFundingBoundariesEnterpriseSimulationModel> onResult, OnError onError);

    /**
     * Takes only callbacks, so no request data comes from its parameters.
     */
    void notificationEmailEnterprises(final OnResult<ResultResponseModel> onResult, OnError onError);
}
