/*
 * Declares Room data access for the Master_DoctorDetails table: inserting, updating and deleting
 * DoctorDetailsModel rows, clearing the table, and reading all doctors, one doctor by doctorId, or
 * those matching a specialisation.
 */
package com.syberel.healthhub.RoomDataBase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.syberel.healthhub.Models.DoctorDetailsModel;

import java.util.List;

@Dao
public interface MyDoctorsDao {
    @Insert
    void InsertDoctorDetails(DoctorDetailsModel... model);

    @Delete
    void DeleteDoctorDetails(DoctorDetailsModel doctorDetails);

    @Update
    void updateDoctorDetails(DoctorDetailsModel... model);

    @Query("DELETE FROM Master_DoctorDetails")
    public void DeleteAll();

    @Query("SELECT * FROM Master_DoctorDetails ORDER BY doctorId DESC ")
    public List<DoctorDetailsModel> GetDoctorList();

    /**
     * Returns null when no row has that doctorId.
     */
    @Query("SELECT * FROM Master_DoctorDetails  where doctorId=:Doc_ID")
    public DoctorDetailsModel GetDoctorsDetailsByDoctorId(int Doc_ID);


    /**
     * No wildcards are added, so callers must put % in specialisationName to get a partial match.
     */
    @Query("SELECT * FROM Master_DoctorDetails  where specialisation like :specialisationName")
    public List<DoctorDetailsModel> GetDoctorsBy_SpecialisationName(String specialisationName);
}
