/*
 * Declares Room queries on the Master_Doctors_Facilities_Join table: grouped and filtered lists, a
 * lookup of one row by HospitalLocationId and FacilityId, and insert, update, delete and clear-all
 * writes.
 */
package com.syberel.healthhub.RoomDataBase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.syberel.healthhub.Models.Master_DoctorsFacilitiesJoinModel;

import java.util.List;

/**
 * The grouped reads return one row per FacilityId or HospitalLocationId. SQLite fills columns
 * outside the GROUP BY from one row of each group, so which duplicate's DoctorName or FacilityName
 * appears is not fixed. GetDoctorsFacilityExist returns a single model, or null when no row
 * matches.
 */
@Dao
public interface MasterDoctorFacilitiesDao {
    /*DOCTORS LIST BY DOCTOR ID*/
    @Query("SELECT * FROM Master_Doctors_Facilities_Join where HospitalLocationId= :doctorId group by FacilityId order by DoctorName ASC")
    public List<Master_DoctorsFacilitiesJoinModel> GetFacilitiesByDoctorId(int doctorId);

    /*DOCTORS LIST BY FACILITY ID*/
    @Query("SELECT * FROM Master_Doctors_Facilities_Join where FacilityId= :facilityId group by HospitalLocationId order by FacilityName ASC")
    public List<Master_DoctorsFacilitiesJoinModel> GetDoctorsByFacilityId(int facilityId);

    /*DOCTORS LIST*/
    @Query("SELECT * FROM Master_Doctors_Facilities_Join group by HospitalLocationId order by FirstName ASC")
    public List<Master_DoctorsFacilitiesJoinModel> GetDoctors();

    /*CHECK DOCTOR ID IS EXISTS*/
    @Query("SELECT * FROM Master_Doctors_Facilities_Join WHERE HospitalLocationId = :doctorId AND FacilityId= :facilityId")
    public Master_DoctorsFacilitiesJoinModel GetDoctorsFacilityExist(int doctorId,int facilityId);

    /*INSERT DATA*/
    @Insert
    public void InsertDoctorDetails(Master_DoctorsFacilitiesJoinModel... doctorsFacilitiesJoinModels);

    /*UPDATE DATA*/
    @Update
    public void updateDoctorDetails(Master_DoctorsFacilitiesJoinModel... doctorsFacilitiesJoinModels);

    /*DELETE DATA*/
    @Delete
    void DeleteDoctorDetails(Master_DoctorsFacilitiesJoinModel doctorsFacilitiesJoinModel);

    /*DELETE ALL DATA*/
    @Query("DELETE FROM Master_Doctors_Facilities_Join")
    void DeleteAll();
}
