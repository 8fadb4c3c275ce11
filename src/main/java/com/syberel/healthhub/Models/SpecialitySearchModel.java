/*
 * Search row linking a doctor id to a facility id, name and description, each private behind a
 * getter and setter. The ints default to 0 and the strings to null until set.
 */
package com.syberel.healthhub.Models;

public class SpecialitySearchModel {
    /**
     * Field names mix cases, and the accessors keep the same spelling, for example getDoctor_Id.
     */
    private int Doctor_Id ;
    private int facility_Id;
    private String facility_name;
    private String facility_Description;

    public String getFacility_name() {
        return facility_name;
    }

    public void setFacility_name(String facility_name) {
        this.facility_name = facility_name;
    }

    public String getFacility_Description() {
        return facility_Description;
    }

    public void setFacility_Description(String facility_Description) {
        this.facility_Description = facility_Description;
    }

    public int getDoctor_Id() {
        return Doctor_Id;
    }

    public void setDoctor_Id(int doctor_Id) {
        Doctor_Id = doctor_Id;
    }

    public int getFacility_Id() {
        return facility_Id;
    }

    public void setFacility_Id(int facility_Id) {
        this.facility_Id = facility_Id;
    }
}
