package com.syberel.healthhub.CustomCode;

import android.app.Activity;

import com.syberel.healthhub.R;

/**
 * Tells the patient that the appointment is cancelled, with the hotline to book again.
 */
public class CancelledAppointmentDialogClass extends CustomAlertDialogClass {

    public CancelledAppointmentDialogClass(Activity activity) {
        super(activity, activity.getString(R.string.appointment_cancelled_text), activity.getString(R.string.cancelled));
    }
}
