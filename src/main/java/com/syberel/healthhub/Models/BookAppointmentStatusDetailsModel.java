/*
 * Booking outcome as two strings: a status and a message.
 */
package com.syberel.healthhub.Models;

public class BookAppointmentStatusDetailsModel {
    public String Status;
    public String Message;

}
