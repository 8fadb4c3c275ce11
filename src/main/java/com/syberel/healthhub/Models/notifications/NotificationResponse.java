/*
 * Three private strings exposed through getters only, with no setters. The date is kept as text
 * and not parsed here.
 */
package com.syberel.healthhub.Models.notifications;

/**
 * One entry of the notification history; NotificationText is "Type$Text$...".
 */
public class NotificationResponse {
    private String RegNo;
    private String NotificationText;
    private String NotificationDate;

    public String getRegNo() {
        return RegNo;
    }

    public String getNotificationText() {
        return NotificationText;
    }

    public String getNotificationDate() {
        return NotificationDate;
    }
}
