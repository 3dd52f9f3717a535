/*
 * An ArrayAdapter that lists signers. Each row shows only the name of one IntervenerModel in the
 * title view of listview_holder_item, and no row can be selected or clicked.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nornedor.api.client.model.servicing.IntervenerModel;

import java.util.ArrayList;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMTextView;

public class SignersAdapter extends ArrayAdapter<IntervenerModel> {

    private Context mContext;
    private int mLayoutID;

    /**
     * The same layout id is passed to the superclass and stored in mLayoutID, which getView uses
     * to inflate rows.
     */
    public SignersAdapter(Context context, ArrayList<IntervenerModel> signersList) {
        super(context, R.layout.listview_holder_item, signersList);
        mLayoutID = R.layout.listview_holder_item;
        mContext = context;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes all rows disabled, so the list shows them but
        // does not report clicks on them.
        return false;
    }

    @Override
    public boolean hasStableIds() {
        // ArrayAdapter uses the position as the item id, so ids stay stable only while the list
        // itself does not change.
        return true;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View vi;

        // Each call inflates a new row, with attachToRoot false, so that the ListView attaches the
        // row itself.
        convertView = inflater.inflate(mLayoutID, parent, false);
        vi = convertView;

        IntervenerModel signer = getItem(position);

        BSMTextView titleView= vi.findViewById(R.id.listview_holder_item_title);
        // Only the signer's getNombre value is shown; the row displays no other field.
        titleView.setText(signer.getNombre());

        return vi;
    }

}
