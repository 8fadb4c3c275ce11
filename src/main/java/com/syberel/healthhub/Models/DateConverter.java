package com.syberel.healthhub.Models;

import java.util.Date;

/**
 * Class to convert type Date to Long and vice versa
 */
public class DateConverter {
    /**
     * Static method to convert type Date to Long
     *
     * @param date This param indicates date value
     * @return Long value of date
     */
    public static Long toTimestamp(Date date) {
        // Null stays null, so unboxing the result without a check can throw.
        return date == null ? null : date.getTime();
    }

    /**
     * Static method to convert type Long to Date
     *
     * @param timestamp This param indicates long value of timestamp
     * @return Date value of date
     */
    public static Date toDate(Long timestamp) {
        // A null timestamp gives a null Date, not the epoch.
        return timestamp == null ? null : new Date(timestamp);
    }
}
