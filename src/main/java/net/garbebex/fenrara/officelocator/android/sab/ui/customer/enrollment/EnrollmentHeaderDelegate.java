/*
 * Looks up the enrollment header's child views once from the given ViewGroup, then fills them with
 * the header image, translated device labels and the device model. The constructor binds all four
 * views, so the header layout must contain those ids before any other method runs; a missing id
 * leaves its field null and later calls on it fail.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.enrollment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.DeviceConfig;
import net.garbebex.fenrara.officelocator.android.sab.utils.DeviceUtils;

public class EnrollmentHeaderDelegate {

    private static final int IMAGE_RES_ID = R.drawable.enrollment_header_selector;

    /**
     * fillViews resets the image to this disabled state every time it runs.
     */
    private static final boolean ENABLED_VALUE_BY_DEFAULT = false;

    private ViewGroup mEnrollmentHeader;
    private ImageView mImage;

    public TextView mSelectedDeviceTitle;
    public TextView mSelectedDeviceType;
    public TextView mSelectedDevice;

    public EnrollmentHeaderDelegate(ViewGroup enrollmentHeader) {
        mEnrollmentHeader = enrollmentHeader;
        findViews();
    }

    /**
     * Sets the image before the texts; the image is disabled again on each call, even if
     * setEnabled(true) was called earlier.
     */
    public void fillViews(Context context) {
        mImage.setImageResource(IMAGE_RES_ID);
        setEnabled(ENABLED_VALUE_BY_DEFAULT);

        loadUIText(context);
    }

    public void loadUIText(Context c) {
        mSelectedDeviceTitle.setText(Translator.t(R.string.lng_generic_device));
        // The device-type label follows DeviceUtils.isTablet(): tablets get the tablet title and
        // every other device gets the smartphone title.
        int deviceTypeStringIdentifier = DeviceUtils.isTablet() ? R.string.lng_generic_tabletTitle : R.string.lng_generic_smartPhoneTitle;
        mSelectedDeviceType.setText(Translator.t(deviceTypeStringIdentifier));
        mSelectedDevice.setText(DeviceConfig.getModel());
    }

    private void findViews() {
        mSelectedDeviceTitle = (TextView) mEnrollmentHeader.findViewById(R.id.enrollment_header_selected_device_title_tv);
        mSelectedDeviceType = (TextView) mEnrollmentHeader.findViewById(R.id.enrollment_header_selected_device_type_tv);
        mSelectedDevice = (TextView) mEnrollmentHeader.findViewById(R.id.enrollment_header_selected_device_tv);
        mImage = (ImageView) mEnrollmentHeader.findViewById(R.id.enrollment_header_iv);
    }

    public void setImageResource(int id) {
        mImage.setImageResource(id);
    }

    public void setEnabled(boolean enabled) {
        mImage.setEnabled(enabled);
    }

}
