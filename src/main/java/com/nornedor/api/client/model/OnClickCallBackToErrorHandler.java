package com.nornedor.api.client.model;

import android.app.Activity;
import android.os.Parcelable;

/**
 * What the button of an error screen does with the error it shows.
 */
public interface OnClickCallBackToErrorHandler extends Parcelable {

    void onClick(Activity activity, ErrorResponse error);
}
