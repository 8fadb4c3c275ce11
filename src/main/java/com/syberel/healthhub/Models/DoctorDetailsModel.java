package com.syberel.healthhub.Models;

/**
 * This class is used to Handle the doctor details coming from the server.
 */
public class DoctorDetailsModel {
    public int DoctorId;
    public int SpecialisationId;
    public String SpecialisationName;
    public String DoctorName;
    public String Education;
    public String CoreExpertise;
    public String Languages;
    public String Summary;
    public String ParkingFacility;
    public String Timings;
    public String EmployeeImage;
    /**
     * A single FacilityId and FacilityName per record, unlike DoctorDetailsJsonModel's
     * FacilityList.
     */
    public int FacilityId;
    public String FacilityName;
    public String Designation;
    public String Address;
    public String LastModifiedDate;
    public String LastSaveDate;
    /**
     * AllowOnLine is a String, not a boolean, so compare its text.
     */
    public String AllowOnLine;
}
