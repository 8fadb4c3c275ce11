/*
 * One notification with title, description, received date, read flag, id, type and data, all
 * exposed through getters and setters. The six-argument constructor fills everything except
 * NotificationId, which stays 0 until set. The no-argument constructor leaves the strings null and
 * read false.
 */
package com.syberel.healthhub.Models;

public class NotificationModel {
    private String Title;
    private String Description;
    private String ReceivedDate;
    private boolean read;
    /**
     * Public, unlike the other fields, so it can be written directly or through setNotificationId.
     */
    public int NotificationId;
    private String type;
    private String data;


    /**
     * Argument order differs from field order: type comes before read here.
     */
    public NotificationModel(String title, String description, String receivedDate, String type, boolean read, String data) {
        Title = title;
        Description = description;
        ReceivedDate = receivedDate;
        this.type = type;
        this.read = read;
        this.data = data;
    }

    public NotificationModel() {
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getReceivedDate() {
        return ReceivedDate;
    }

    public void setReceivedDate(String receivedDate) {
        ReceivedDate = receivedDate;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getNotificationId() {
        return NotificationId;
    }

    public void setNotificationId(int notificationId) {
        NotificationId = notificationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
