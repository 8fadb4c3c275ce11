package com.syberel.healthhub.Models;

/*Response Model for appointment APIs*/
public class AppointmentResponseModel {
    /**
     * Status is text here, unlike the boolean Status in the OTP and password models.
     */
    public String Status;
    public String Message;
}
