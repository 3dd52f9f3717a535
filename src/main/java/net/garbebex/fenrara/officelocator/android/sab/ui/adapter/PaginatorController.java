package net.garbebex.fenrara.officelocator.android.sab.ui.adapter;

import java.util.List;

/**
 * Paging of the lists that load their items page by page.
 */
public final class PaginatorController {

    private PaginatorController() {
    }

    /**
     * An adapter that takes the items of the next page.
     */
    public interface AdapterBond {
        void addMore(List items);
    }
}
