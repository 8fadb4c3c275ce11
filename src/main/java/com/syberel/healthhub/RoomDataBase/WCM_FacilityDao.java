/*
 * Declares the Room operations for WCM_ClinicModel rows in the WCM_Facilities table: insert,
 * delete, update, clear all, read all and read by Id.
 */
package com.syberel.healthhub.RoomDataBase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syberel.healthhub.Models.WCM_ClinicModel;

import java.util.List;

@Dao
public interface WCM_FacilityDao {

    /**
     * REPLACE means an insert whose primary key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void InsertFacility(WCM_ClinicModel... EventDetails);


    @Delete
    public void DeleteFacility(WCM_ClinicModel EventDetails);


    @Update
    public void updateFacility(WCM_ClinicModel... EventDetails);

    @Query("DELETE FROM WCM_Facilities")
    public void DeleteAll();

    @Query("SELECT * FROM WCM_Facilities")
    public List<WCM_ClinicModel> GetFacility();

    /**
     * Returns a list, which is empty when no row has that Id.
     */
    @Query("SELECT * FROM WCM_Facilities where Id=:Id")
    public List<WCM_ClinicModel> GetFacilityBy_Id(int Id);
}
