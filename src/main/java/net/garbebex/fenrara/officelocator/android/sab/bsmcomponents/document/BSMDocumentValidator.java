package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.document;

import java.util.ArrayList;
import java.util.List;

/**
 * The documents an operation asks the user to accept, and whether each is accepted with a switch.
 */
public class BSMDocumentValidator {

    private final List<BSMTextDocument> documents = new ArrayList<>();
    private boolean requiresSwitch;

    public void addDocument(BSMTextDocument document) {
        documents.add(document);
    }

    public List<BSMTextDocument> getDocuments() {
        return documents;
    }

    public void setRequiresSwitch(boolean requiresSwitch) {
        this.requiresSwitch = requiresSwitch;
    }

    public boolean isRequiresSwitch() {
        return requiresSwitch;
    }
}
