package com.syberel.healthhub.Helpers;

import com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel;

import java.util.Comparator;

/**
 * Orders appointments newest first by AppDate and AppTime ("dd-MM-yyyy HH:mm:ss"), as the past
 * visits are listed.
 */
public class StringDateComparator implements Comparator<UpcomingAppointmentDetailsModel> {

    @Override
    public int compare(UpcomingAppointmentDetailsModel first, UpcomingAppointmentDetailsModel second) {
        return new StringReverseDateComparator().compare(second, first);
    }
}
