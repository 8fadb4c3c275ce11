/*
 * Pairs one DoctorId with one FacilityId under its own uid.
 */
package com.syberel.healthhub.Models;

public class Master_DoctorsFacilitiesJoinModel {

    public int uid;
    public int DoctorId;
    public int FacilityId;

}
