package com.syberel.healthhub.Models;

/**
 * This class is Model class for facility details
 */
public class FacilityDetailsModel {
    public int FacilityId;
    public int DoctorId;
    public String FacilityName;
    public String FacilityPhoneNo;
    /**
     * AllowOnLine is text, as in DoctorDetailsModel, so compare it as a string.
     */
    public String AllowOnLine;
    public String LastSaveDate;

}
