/*
 * Receives three lists through separate methods: specialisations, doctors and upcoming
 * appointments. An implementer can handle each list whenever it is delivered, independently of the
 * other two.
 */
package com.syberel.healthhub.Interfaces;

import com.syberel.healthhub.Models.DoctorDetailsJsonModel;
import com.syberel.healthhub.Models.SpecialisationModel;
import com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel;

import java.util.ArrayList;

public interface Home_ICallback {
    void callbackSpecializations(ArrayList<SpecialisationModel> specialisationModelArrayList);
    void callbackDoctorsList(ArrayList<DoctorDetailsJsonModel> doctorDetailsModelArrayList);
    void callbackUpComingAppointments(ArrayList<UpcomingAppointmentDetailsModel> upComingAppointmentDetailsModelArrayList);
}
