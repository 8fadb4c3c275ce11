/*
 * Joins AppDate and AppTime with a space, parses the result with one SimpleDateFormat and compares
 * the dates in ascending order.
 */
package com.syberel.healthhub.Helpers;

import com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Orders appointments soonest first by AppDate and AppTime ("dd-MM-yyyy HH:mm:ss"), as the
 * upcoming visits are listed.
 */
public class StringReverseDateComparator implements Comparator<UpcomingAppointmentDetailsModel> {

    private final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);

    @Override
    public int compare(UpcomingAppointmentDetailsModel first, UpcomingAppointmentDetailsModel second) {
        return toDate(first).compareTo(toDate(second));
    }

    private Date toDate(UpcomingAppointmentDetailsModel model) {
        try {
            return format.parse(model.AppDate + " " + model.AppTime);
        } catch (ParseException e) {
            // An unparseable value becomes the epoch, so such appointments sort before every
            // parsed one. For example, a null AppTime gives a string ending in "null", which fails
            // to parse and lands here.
            return new Date(0);
        }
    }
}
