package net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nornedor.api.client.model.offices.OfficeModel;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders.BSMOfficeLocatorPreviewListViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseIdkLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory.IdkLocationFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.BSMOfficeLocatorOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.HuaweiOfficeLocatorFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.OfficeLocatorFragment;
import net.garbebex.fenrara.officelocator.android.sab.utils.MarketUtils;
import net.garbebex.fenrara.officelocator.android.sab.utils.NavigationUtils;

/**
 * The office locator's activity, opened by BSMOfficeLocatorOperation: the operation's office as a row
 * with its distance from the user, or else the map of the nearby offices of the device's map service.
 */
public class BSMOfficeLocatorActivity extends BaseActivity implements BaseIdkLocationManager.LocationReady {

    private BSMOfficeLocatorOperation mOperation;
    private BaseIdkLocationManager mLocationManager;
    private boolean mCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCreated = true;
        showOperation();
    }

    public BSMOfficeLocatorOperation getOperation() {
        return mOperation;
    }

    public void setOperation(BSMOfficeLocatorOperation operation) {
        mOperation = operation;
        if (mCreated) {
            showOperation();
        }
    }

    private void showOperation() {
        OfficeModel office = mOperation != null ? mOperation.getOffice() : null;
        if (office != null) {
            if (mLocationManager == null) {
                mLocationManager = IdkLocationFactory.createLocationFactory(this);
            }
            showOffice(mLocationManager.requestLocation(this));
        } else if (getSupportFragmentManager().findFragmentById(VIEW_FRAME) == null) {
            int service = MarketUtils.serviceAvailable(this);
            Fragment map = service == MarketUtils.SERVICE_GOOGLE ? OfficeLocatorFragment.newInstance()
                    : service == MarketUtils.SERVICE_HUAWEI ? HuaweiOfficeLocatorFragment.newInstance() : null;
            if (map != null) {
                NavigationUtils.navigateToFragment(this, map, VIEW_FRAME, false);
            }
        }
    }

    private void showOffice(BaseLatLng userLocation) {
        Fragment map = getSupportFragmentManager().findFragmentById(VIEW_FRAME);
        if (map != null) {
            getSupportFragmentManager().beginTransaction().remove(map).commitNow();
        }
        ViewGroup frame = findViewById(VIEW_FRAME);
        frame.removeAllViews();
        View row = getLayoutInflater().inflate(R.layout.bsm_office_locator_preview_list_item, frame, false);
        frame.addView(row);
        new BSMOfficeLocatorPreviewListViewHolder(row, userLocation, true).bindModel(mOperation.getOffice());
    }

    @Override
    public void onNewLocationResolved(BaseLatLng location) {
        if (mOperation != null && mOperation.getOffice() != null) {
            showOffice(location);
        }
    }

    @Override
    protected void onDestroy() {
        if (mLocationManager != null) {
            mLocationManager.stopLocationUpdates();
        }
        super.onDestroy();
    }
}
