package net.garbebex.fenrara.officelocator.android.sab.app.talratia;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the risk SDK's assessment in the background, from the given item on. The SDK (not present here)
 * gives no items, so the assessment is empty.
 */
public class GetRisks extends AsyncTask<Void, Void, List<Risk>> {

    private final int firstItem;

    public GetRisks(int firstItem) {
        this.firstItem = firstItem;
    }

    @Override
    protected List<Risk> doInBackground(Void... voids) {
        return new ArrayList<>();
    }
}
