/*
 * One validation message: a package-private status flag and message text, without accessors.
 */
package com.syberel.healthhub.Models;

public class GuestAppointmentOTPValidate {
    boolean status;
    String message;
}
