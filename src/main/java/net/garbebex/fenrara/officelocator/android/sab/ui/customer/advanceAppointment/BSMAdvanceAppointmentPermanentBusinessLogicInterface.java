/*
 * Declares the four appointment and profile operations offered to the screen, each returning
 * nothing and reporting its outcome through a result callback and an error callback.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.advanceAppointment;

import com.nornedor.api.client.forms.advanceAppointment.AdvanceAppointmentForm;
import com.nornedor.api.client.forms.advanceAppointment.CreateAppointmentForm;
import com.nornedor.api.client.forms.advanceAppointment.SendAppointmentForm;
import com.nornedor.api.client.model.advanceAppointment.AdvanceAppointmentDataModel;
import com.nornedor.api.client.model.advanceAppointment.CreateAppointmentModel;
import com.nornedor.api.client.model.advanceAppointment.SendAppointmentModel;
import com.nornedor.api.client.model.contact.EditProfileModel;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

public interface BSMAdvanceAppointmentPermanentBusinessLogicInterface {

    /**
     * The form describes the appointment data wanted; the model goes to onResult and any
     * ErrorResponse goes to onError.
     */
    void getAdvanceAppointmentData(AdvanceAppointmentForm form, BSMOnResult<AdvanceAppointmentDataModel> onResult, BSMOnError onError);
    /**
     * Takes no form; the implementation shown rejects a null onResult with
     * IllegalArgumentException before sending anything.
     */
    void getProfileInformation(BSMOnResult<EditProfileModel> onResult, BSMOnError onError);
    /**
     * Creation and sending each take their own form type and report the matching model type.
     */
    void createAdvanceAppointment(CreateAppointmentForm form, BSMOnResult<CreateAppointmentModel> onResult, BSMOnError onError);
    void sendAdvanceAppointment(SendAppointmentForm form, BSMOnResult<SendAppointmentModel> onResult, BSMOnError onError);
}
