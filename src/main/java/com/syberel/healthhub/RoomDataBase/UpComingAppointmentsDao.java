/*
 * Declares the Room operations on the UpcomingAppointmentsList table: abort-on-conflict insert and
 * update of UpcomingAppointmentDetailsModel, deleting one model, clearing the table, and reading
 * rows highest uid first or by AppointmentID.
 */
package com.syberel.healthhub.RoomDataBase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel;

import java.util.List;

@Dao
public interface UpComingAppointmentsDao {
    /**
     * ABORT makes a conflicting row throw instead of replacing the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract void InsertUpComingAppointments(UpcomingAppointmentDetailsModel... UpcomingAppointmentDetails);

    @Delete
    public abstract void DeleteUpComingAppointments(UpcomingAppointmentDetailsModel UpcomingAppointmentDetails);

    @Update(onConflict = OnConflictStrategy.ABORT)
    public abstract void updateUpComingAppointments(UpcomingAppointmentDetailsModel... UpcomingAppointmentDetails);

    @Query("DELETE FROM  UpcomingAppointmentsList")
    public abstract void DeleteAll();

    /**
     * Descending uid puts the highest uid first.
     */
    @Query("SELECT * FROM  UpcomingAppointmentsList ORDER BY  uid  DESC")
    public abstract List<UpcomingAppointmentDetailsModel> GetUpComingAppointments();

    /**
     * Matches the AppointmentID column against the given string and returns one model rather than
     * a list.
     */
    @Query("SELECT * FROM  UpcomingAppointmentsList WHERE AppointmentID = :AppointmentID")
    public abstract  UpcomingAppointmentDetailsModel getUpComingAppointmentById(String AppointmentID);

}
