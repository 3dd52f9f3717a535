package net.garbebex.fenrara.officelocator.android.sab.fundingBoundaries.controller;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Base of the funding-boundaries business logics: the destinations a customer can fund (code to text),
 * which each kind of customer fills in its own way.
 */
public abstract class BSMFundingBoundariesBusinessLogic {

    protected LinkedHashMap<String, String> mFundingBoundarieDestinations;

    public BSMFundingBoundariesBusinessLogic() {
        initDestinations();
    }

    public abstract void initDestinations();

    /** The destinations' texts, in order. */
    public List<String> getDestinations() {
        return new ArrayList<>(mFundingBoundarieDestinations.values());
    }
}
