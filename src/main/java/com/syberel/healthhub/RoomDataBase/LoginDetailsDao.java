/*
 * Declares the Room operations on Logintable rows mapped to LoginResponseModel: batch insert and
 * update, single-row delete, clearing the table, and reading every row.
 */
package com.syberel.healthhub.RoomDataBase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.syberel.healthhub.Models.LoginResponseModel;

import java.util.List;

@Dao
public interface LoginDetailsDao {

    @Insert
    void InsertLoginDetails(LoginResponseModel... loginResponseModels);

    @Update
    void updateLoginDetails(LoginResponseModel... loginResponseModels);

    @Delete
    void DeleteLoginDetails(LoginResponseModel loginResponseModel);

    /**
     * Removes every row without needing an entity, unlike DeleteLoginDetails.
     */
    @Query("DELETE FROM Logintable")
    void DeleteAll();

    @Query("SELECT * FROM Logintable ")
    List<LoginResponseModel> GetLoginDetails();

}
