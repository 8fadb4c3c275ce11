package com.syberel.healthhub.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtility {

    /**
     **************************************************************************************************
     * Function Name : getTimeDifference()
     * Description : Get time difference between the current time plus five minutes and the current time;
     *               the parameters are not used
     * @param startDate, endDate
     * @return Time Difference
     * **********************************************************************************************
     */
    public long getTimeDifference(String startDate, String endDate) {
        Calendar startCalendar = Calendar.getInstance(Locale.US);
        // startCalendar holds the moment of the call; endCalendar is rebuilt from the same clock
        // with five minutes added, so the result is about 300000 ms.
        Calendar endCalendar = Calendar.getInstance(Locale.US);
        try {
            Date date = new Date();
            int day = date.getDate();
            // Date.getYear() counts from 1900
            int year = date.getYear() + 1900;
            // Date.getMonth is zero-based like Calendar.MONTH, so unlike the year it needs no
            // adjustment.
            int month = date.getMonth();
            int hour = date.getHours();
            int min = date.getMinutes();
            int sec = date.getSeconds();
            endCalendar.set(Calendar.DAY_OF_MONTH, day);
            endCalendar.set(Calendar.YEAR, year);
            endCalendar.set(Calendar.MONTH, month);
            endCalendar.set(Calendar.HOUR_OF_DAY, hour);
            // Lenient Calendar carries the overflow: minute 58 plus 5 gives minute 03 of the next
            // hour.
            endCalendar.set(Calendar.MINUTE, min + 5);   // Added 5 minutes to delay in time while comparing
            endCalendar.set(Calendar.SECOND, sec);
            // The milliseconds of each calendar remain from its creation, so the difference can
            // stray from 300000 by the few ms between the getInstance calls.
            long endTime = endCalendar.getTimeInMillis();
            long startTime = startCalendar.getTimeInMillis();
            return (endTime - startTime);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only if the block above throws.
        return 0L;

    }
    /**
     * *************************************************************************************************
     * Function Name  : currentTime
     * Description    : Returns Current Time
     * @return currentTime
     * *************************************************************************************************
     */
    public String currentTime() {
        Calendar localTime = Calendar.getInstance();
        // The year and hour abut with no separator, e.g. "yyyy" followed directly by "14:07:09";
        // anything parsing this string must use the same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyyHH:mm:ss", Locale.US);
        return sdf.format(localTime.getTime());
    }

    /**
     **************************************************************************************************
     * Function Name : getNotificationServerTime()
     * Description : Convert a server date to the notification date time format
     * @return formattedStringDate
     * **********************************************************************************************
     */
    public String getNotificationServerTime(String dateTime) {
        // Returns "" on parse failure, not null as Singleton.parseDate does. The time part is
        // always 00:00:00 since the input carries only a date.
        String formattedStringDate = "";
        SimpleDateFormat incomingFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        SimpleDateFormat outGoingFormat = new SimpleDateFormat("dd-MM-yyyyHH:mm:ss", Locale.US);
        try {
            Date date = incomingFormat.parse(dateTime);
            formattedStringDate = outGoingFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedStringDate;
    }

    /**
     **************************************************************************************************
     * Function Name : getNotificationTime()
     * Description : Get date time for notification display
     * @return formattedStringDate
     * **********************************************************************************************
     */
    public String getNotificationTime(String dateTime) {
        String formattedStringDate = "";
        // Abutting numeric fields parse by pattern width, so the year must be exactly four digits
        // for the hour to be read correctly.
        SimpleDateFormat incomingFormat = new SimpleDateFormat("dd-MM-yyyyHH:mm:ss", Locale.US);
        // A single d drops the leading zero: day 05 prints as "5".
        SimpleDateFormat outGoingFormat = new SimpleDateFormat("d MMM yyyy", Locale.US);
        try {
            Date date = incomingFormat.parse(dateTime);
            formattedStringDate = outGoingFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedStringDate;
    }
}
