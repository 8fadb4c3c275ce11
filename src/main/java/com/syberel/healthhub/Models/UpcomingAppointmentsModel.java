/*
 * Appointments response: status, message and the AppointmentDetails list of appointments.
 */
package com.syberel.healthhub.Models;

import java.util.ArrayList;

public class UpcomingAppointmentsModel {
    public String Status;
    public String Msg;
    public ArrayList<UpcomingAppointmentDetailsModel> AppointmentDetails;
}
