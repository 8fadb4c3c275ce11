package com.syberel.healthhub.Models;

import java.util.ArrayList;

/**
 * This class is used to Handle the doctor details coming from the server.
 * Holds the doctor's facilities as an ArrayList of facility models
 */
public class DoctorDetailsJsonModel {

    public int DoctorId;
    public int SpecialisationId;
    public String SpecialisationName;
    public String DoctorName;
    public String Education;
    public String EmployeeImage;
    /**
     * One doctor can list several facilities; Gson leaves this null if the key is absent.
     */
    public ArrayList<FacilityDetailsModel> FacilityList;
    public String Designation;
}
