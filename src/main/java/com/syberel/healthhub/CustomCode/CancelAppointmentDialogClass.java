/*
 * Shows the cancel-appointment confirmation without a title bar and sends both buttons to one
 * click handler. The appointment given at construction is held until Yes is tapped, then passed to
 * the callback's cancelAppointment. Either button closes the dialog first; No does nothing else.
 */
package com.syberel.healthhub.CustomCode;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.syberel.healthhub.Interfaces.AlertDialogCallback;
import com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel;
import com.syberel.healthhub.R;

/**
 * Asks before an appointment is cancelled: Yes hands the appointment to the callback, No only
 * closes the dialog.
 */
public class CancelAppointmentDialogClass extends Dialog implements View.OnClickListener {

    /**
     * Receives the appointment on Yes. It may be null, and Yes then only closes the dialog.
     */
    private final AlertDialogCallback<UpcomingAppointmentDetailsModel> callback;
    private final UpcomingAppointmentDetailsModel appointment;

    public CancelAppointmentDialogClass(Activity activity, AlertDialogCallback<UpcomingAppointmentDetailsModel> callback,
                                        UpcomingAppointmentDetailsModel appointment) {
        super(activity);
        this.callback = callback;
        this.appointment = appointment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cancel_appointment_alert);
        findViewById(R.id.buttonYes).setOnClickListener(this);
        findViewById(R.id.buttonNo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.buttonYes && callback != null) {
            callback.cancelAppointment(appointment);
        }
    }
}
