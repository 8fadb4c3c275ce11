/*
 * Room DAO for the facilitydetailmodel table, which AppDatabase registers through
 * FacilityDetailsModel. Inserts and updates replace rows on key conflict, and one query clears the
 * whole table. Reads filter by Id, doctorid, allow_Online or Is_Print_Packages. They return a list
 * where several rows can match and a single model for keyed lookups, which Room returns as null
 * when no row matches.
 */
package com.syberel.healthhub.RoomDataBase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syberel.healthhub.Models.FacilityDetailsModel;

import java.util.List;

/**
 * In the two lookups that take a facilityId parameter, that value is compared against the
 * Is_Print_Packages column, not against an id column.
 */
@Dao
public interface FacilityDetailsDao {

    //Insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void InsertFacility(FacilityDetailsModel... facilities);

    //Delete
    @Delete
    void DeleteFacility(FacilityDetailsModel facility);


    //Delete All
    @Query("DELETE from facilitydetailmodel")
    void DeleteAll();


    //Update
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateFacility(FacilityDetailsModel... facilities);

    //GetAll
    @Transaction
    @Query("SELECT * from facilitydetailmodel")
    List<FacilityDetailsModel> GetFacility();

    //GetBy allow_Online
    @Transaction
    @Query("SELECT * from facilitydetailmodel where Allow_Online ==:allow_Online")
    List<FacilityDetailsModel> GetFacilityAllowOnline(String allow_Online);

    //GetBy id & allow_Online
    @Transaction
    @Query("SELECT * from facilitydetailmodel where Id ==:id and allow_Online ==:allow_Online")
    FacilityDetailsModel GetFacilityByAllowOnline(int id, String allow_Online);

    //GetById Allow online and Is print packages
    @Transaction
    @Query("SELECT * from facilitydetailmodel where Id ==:id and allow_Online ==:allow_Online and Is_Print_Packages ==:facilityId")
    FacilityDetailsModel GetFacilityByIdAndAllowOnline(int id, String allow_Online, int facilityId);

    //GetById and Is print packages
    @Transaction
    @Query("SELECT * from facilitydetailmodel where Id ==:id and Is_Print_Packages ==:facilityId")
    FacilityDetailsModel GetFacilityByIdAndDoctor(int id, int facilityId);

    /**
     * Lists every facility row for one doctor, whatever its allow_Online value.
     */
    @Query("SELECT * from facilitydetailmodel where doctorid=:doctor_id")
    List<FacilityDetailsModel> GetFacilityByDoctor(int doctor_id);

    /**
     * Single-row lookup by id alone; returns null when no row has that id.
     */
    @Query("SELECT * from facilitydetailmodel where id =:id")
    FacilityDetailsModel GetFacilityBy_Id(int id);

    /**
     * Adds an allow_Online filter to the doctor filter; SQLite compares text exactly, so the flag
     * string must match the stored text character for character.
     */
    @Query("SELECT * from facilitydetailmodel where doctorid=:doctor_id and allow_Online=:allow_Online")
    List<FacilityDetailsModel> GetFacilityByDoctorAllowOnline(int doctor_id, String allow_Online);


}
