/*
 * One clinic record with ids, name, thumbnail, description, specializations, parking, address,
 * timings, map location, dates and two phone fields, all public. The empty constructor leaves the
 * ints 0 and the strings null. The full constructor assigns each argument to the field of the same
 * name.
 */
package com.syberel.healthhub.Models;

public class WCM_ClinicModel {
    public int uid;

    public int facilityId;

    public String name;

    public String thumbnail;

    public String description;

    public String specializations;

    public String parkingFacility;

    public String address;

    public String timings;

    public String mapLocation;

    public String lastModifiedDate;

    public String LastSaveDate;

    public String facilityPhoneNumber;

    public String phone;

    public WCM_ClinicModel() {
    }

    /**
     * Arguments follow field declaration order; lastSaveDate lands in the capitalised LastSaveDate
     * field.
     */
    public WCM_ClinicModel(int uid, int facilityId, String name, String thumbnail, String description, String specializations, String parkingFacility, String address, String timings, String mapLocation, String lastModifiedDate, String lastSaveDate, String facilityPhoneNumber, String phone) {
        this.uid = uid;
        this.facilityId = facilityId;
        this.name = name;
        this.thumbnail = thumbnail;
        this.description = description;
        this.specializations = specializations;
        this.parkingFacility = parkingFacility;
        this.address = address;
        this.timings = timings;
        this.mapLocation = mapLocation;
        this.lastModifiedDate = lastModifiedDate;
        // No this prefix is needed, because the field name differs in case from the parameter.
        LastSaveDate = lastSaveDate;
        this.facilityPhoneNumber = facilityPhoneNumber;
        this.phone = phone;
    }
}
