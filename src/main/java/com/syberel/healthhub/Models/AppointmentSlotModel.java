/*
 * Response holding status, message, doctor days and the AppointmentSlote list of time slots.
 */
package com.syberel.healthhub.Models;

import java.util.ArrayList;

public class AppointmentSlotModel {
    public boolean Status;
    public String StatusMessage;
    public String DoctorDays;
    public int GenricStatusCode;
    public ArrayList<AppointmentSlotDetailsModel> AppointmentSlote;
}
