/*
 * Declares the Room access to Profile_Picture: an insert that replaces on conflict, a read of the
 * row with the highest id, and a delete of every row.
 */
package com.syberel.healthhub.RoomDataBase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syberel.healthhub.Models.ProfilePictureModel;

/**
 * Keeps the signed-in patient's picture in a single row of Profile_Picture.
 */
@Dao
public interface ProfilePictureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void InsertProfilePicture(ProfilePictureModel profilePictureModel);

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM Profile_Picture ORDER BY id DESC LIMIT 1")
    public ProfilePictureModel GetProfilePicture();

    @Query("DELETE FROM Profile_Picture")
    public void DeleteAll();
}
