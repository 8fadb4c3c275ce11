/*
 * Declares the NotificationTable queries: inserting, updating and deleting NotificationModel rows,
 * setting read status in bulk, listing by Id, and count or existence checks keyed by read status,
 * AppointmentNumber or NotificationTypeFlag.
 */
package com.syberel.healthhub.RoomDataBase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syberel.healthhub.Models.NotificationModel;

import java.util.List;

@Dao
public interface NotificationsDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insertNotification(NotificationModel... objNotificationModel);

    /**
     * No WHERE clause, so every notification receives the given read status at once.
     */
    @Query("UPDATE NotificationTable set IsRead=:IsReadStatus")
    public void updateReadStatus(final Boolean IsReadStatus);

    @Update
    public void updateNotifications(NotificationModel... objNotificationModel);

    @Delete
    public void DeleteNotifications(NotificationModel obj_NotificationModel);

    @Query("Delete from  NotificationTable")public void DeleteAll();

    @Query("SELECT * FROM NotificationTable ORDER BY Id")
    List<NotificationModel> GetNotifications();

    /**
     * Counts rows whose IsRead equals the argument, for example unread ones when passed false.
     */
    @Query("Select count(*) from NotificationTable where IsRead = :IsReadStatus")
    public int getCount(final Boolean IsReadStatus);

    @Query("Select EXISTS (SELECT * from NotificationTable where AppointmentNumber=:AppointmentNumber)")
    public boolean isNotificationIsExists(String AppointmentNumber);

    @Query("Select count(*) from NotificationTable where NotificationTypeFlag=:NotificationTypeFlag")
    public int isNotificationExists(String NotificationTypeFlag);

    /**
     * True when a notification of this type exists for any appointment other than the one given.
     */
    @Query("Select EXISTS (SELECT * from NotificationTable where NotificationTypeFlag=:NotificationTypeFlag and  AppointmentNumber !=:AppointmentNumber)")
    public boolean isNotificationIsExists(String NotificationTypeFlag,String AppointmentNumber);
}
