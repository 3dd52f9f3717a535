package net.garbebex.fenrara.officelocator.android.sab.ui.customer.errorclicktocall;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.document.BSMDocumentValidator;
import net.garbebex.fenrara.officelocator.android.sab.model.OperativeBaseModel;

/**
 * The data of a call-me-back request: the documents to accept, the state of its result and its kind.
 */
public class ClickToCallOperativeModel extends OperativeBaseModel {

    private transient BSMDocumentValidator documentValidator;
    private int operativeResultDataState;
    private BSMCallMeBackFactory.BSMCallMeBackOperationType operationType;

    public BSMDocumentValidator getDocumentValidator() {
        return documentValidator;
    }

    public void setDocumentValidator(BSMDocumentValidator documentValidator) {
        this.documentValidator = documentValidator;
    }

    public int getOperativeResultDataState() {
        return operativeResultDataState;
    }

    public void setOperativeResultDataState(int operativeResultDataState) {
        this.operativeResultDataState = operativeResultDataState;
    }

    public BSMCallMeBackFactory.BSMCallMeBackOperationType getOperationType() {
        return operationType;
    }

    public void setOperationType(BSMCallMeBackFactory.BSMCallMeBackOperationType operationType) {
        this.operationType = operationType;
    }
}
