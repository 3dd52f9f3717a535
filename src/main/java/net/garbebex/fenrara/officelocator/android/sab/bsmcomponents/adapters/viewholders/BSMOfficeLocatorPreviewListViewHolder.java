/*
 * Binds an OfficeModel to a row of the office preview list. The title is the name, with a
 * separator and the office number appended only when the locator operation classes the model as an
 * office. The subtitle joins the address, postal code and location with separators built at
 * runtime. The icon, the closed flag and the distance from the user's location also go to the
 * component. The operation is taken from the BSMOfficeLocatorActivity found through
 * BSMNavigationUtils when the holder is built, so construction needs that activity to be
 * available.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.nornedor.api.client.model.offices.OfficeModel;

import app.integrity.Codec;
import app.integrity.CharCursor;
import app.integrity.KeyMask;
import app.integrity.KeyOffset;
import app.integrity.KeySchedule;
import app.integrity.StringCipher;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items.BSMOfficeLocatorPreviewListComponent;
import net.garbebex.fenrara.officelocator.android.sab.navigation.BSMNavigationUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.LocationUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory.LatLngFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.BSMOfficeLocatorOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.ui.BSMOfficeLocatorActivity;

public class BSMOfficeLocatorPreviewListViewHolder extends BSMRecyclerViewHolder {

    /**
     * The row component, found by id in the constructor and returned by getComponent.
     */
    private BSMOfficeLocatorPreviewListComponent mBSMOfficeLocatorPreviewListComponent;
    private BSMOfficeLocatorOperation mOperation;
    private Context mContext;
    private BaseLatLng mUserLocation;
    /**
     * Passed to setDistance together with the computed distance; the distance itself is computed
     * on every bind.
     */
    private boolean mShouldShowDistance;

    /**
     * Public separator strings, both assigned once in the static initializer below, before any
     * instance exists.
     */
    public static final String SPACED_HYPHEN;
    public static final String SPACED_COMMA;

    static {
        // separator literals decoded at runtime
        short key1 = (short) (KeySchedule.get() ^ 0xfffffb8a);
        short key2 = (short) (KeySchedule.get() ^ 0xffffc7fd);
        int[] codes = new int["WcU".length()];
        CharCursor cursor = new CharCursor("WcU");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Codec codec = Codec.forChar(ch);
            // Each character's codec value gets key1 plus its index added and key2 subtracted,
            // then is mapped back through the same Codec.
            codes[length] = codec.fromValue(key1 + length + codec.toValue(ch) - key2);
            length++;
        }
        SPACED_HYPHEN = new String(codes, 0, length);
        // Decoded by StringCipher with a key derived from KeyMask.get().
        SPACED_COMMA = StringCipher.decode("eZ", (short) (KeyMask.get() ^ 0xfffffd31));
    }

    public BSMOfficeLocatorPreviewListViewHolder(View itemView, BaseLatLng userLocation, boolean shouldShowDistance) {
        super(itemView);
        mContext = itemView.getContext();

        // The cast assumes the activity's operation is a BSMOfficeLocatorOperation; the reference
        // is kept and reused for every bind.
        mOperation = (BSMOfficeLocatorOperation) BSMNavigationUtils.getActivity(BSMOfficeLocatorActivity.class).getOperation();

        mUserLocation = userLocation;
        mShouldShowDistance = shouldShowDistance;
        ButterKnife.inject(this, itemView);
        mBSMOfficeLocatorPreviewListComponent = (BSMOfficeLocatorPreviewListComponent) itemView.findViewById(R.id.bsm_office_locator_preview_list_component_item);
    }

    @Override
    public void bindModel(Object viewModel) {
        OfficeModel officeModel = (OfficeModel) viewModel;
        officeModel.describeContents();
        String title = officeModel.getName();
        // Only models the operation treats as offices get the separator and getNum() appended; any
        // other kind shows just the name.
        if (mOperation.isOffice(officeModel)) {
            short key = (short) (KeyMask.get() ^ 0xffff8589);
            int[] codes = new int["r~p".length()];
            CharCursor cursor = new CharCursor("r~p");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Codec codec = Codec.forChar(ch);
                // Each character's codec value is increased by key plus its index, then mapped
                // back through the same Codec.
                codes[length] = codec.fromValue(key + length + codec.toValue(ch));
                length++;
            }
            title += new String(codes, 0, length) + officeModel.getNum();
        }

        // Address, then a separator restored with a KeyOffset-derived key, then the postal code.
        String subtitle = officeModel.getAddress() + StringCipher.restore("+\u001e", (short) (KeyOffset.get() ^ 0x22a6)) + officeModel.getPostalCode();
        short key1 = (short) (KeyMask.get() ^ 0xffff8dd4);
        short key2 = (short) (KeyMask.get() ^ 0xffffa3b3);
        int[] codes = new int["cX".length()];
        CharCursor cursor = new CharCursor("cX");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Codec codec = Codec.forChar(ch);
            // Each character's codec value is reduced by key1 plus its index and increased by
            // key2, then mapped back through the same Codec.
            codes[length] = codec.fromValue(codec.toValue(ch) - (key1 + length) + key2);
            length++;
        }
        subtitle += new String(codes, 0, length) + officeModel.getLocation();
        mBSMOfficeLocatorPreviewListComponent.setOfficeAtmIcon(mOperation.getFontIcon(mContext, officeModel));
        mBSMOfficeLocatorPreviewListComponent.setTitle(title);
        mBSMOfficeLocatorPreviewListComponent.setSubtitle(subtitle);
        mBSMOfficeLocatorPreviewListComponent.setClosed(officeModel.getClosed());

        // The branch point is built from the model's latitude and longitude through LatLngFactory,
        // and its distance from mUserLocation is handed to the component along with the show flag.
        BaseLatLng branchPoint = LatLngFactory.createLatLng(mContext, officeModel.getPoint().getLat(), officeModel.getPoint().getLng());
        mBSMOfficeLocatorPreviewListComponent.setDistance(LocationUtils.distanceBetweenPoints(mUserLocation, branchPoint), mShouldShowDistance);
    }

    @Override
    public View getComponent() {
        return mBSMOfficeLocatorPreviewListComponent;
    }
}
