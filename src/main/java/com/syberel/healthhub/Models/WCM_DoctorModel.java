/*
 * One doctor record with ids, name, thumbnail, specialty, expertise, languages, parking, summary,
 * address, timings, clinic name, designation and dates, all public strings except the three ints.
 */
package com.syberel.healthhub.Models;

public class WCM_DoctorModel {
    public int uid;

    public int doctorId;

    public int facilityId;

    public String name;

    public String thumbnail;

    public String specialty;

    public String coreExpertise;

    public String languages;

    public String parkingFacility;

    public String summary;

    public String address;

    public String timings;

    public String clinicName;

    public String designation;

    public String lastModifiedDate;

    public String LastSaveDate;
}
