/*
 * Room data-access interface for the specialisations table. It offers bulk insert and update,
 * single-row delete, clearing the whole table, and two reads, one of them filtered by exact name.
 */
package com.syberel.healthhub.RoomDataBase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.syberel.healthhub.Models.SpecialisationModel;

import java.util.List;

@Dao
public interface SpecialisationDao {

    @Insert
    public void InsertSpecialisations(SpecialisationModel... Specialisation);

    @Delete
    public void DeleteSpecialisations(SpecialisationModel Specialisation);

    @Update
    public void updateSpecialisations(SpecialisationModel... Specialisation);

    @Query("DELETE FROM specialisations")
    public void DeleteAll();

    /**
     * Matches Name exactly and returns rows that share a name with the highest uid first. When
     * nothing matches, Room gives an empty list rather than null.
     */
    @Query("SELECT * FROM specialisations WHERE Name = :Name ORDER BY  uid  DESC")
    public List<SpecialisationModel> GetSpecialisationsByName(String Name);

    @Query("SELECT * FROM specialisations")
    public List<SpecialisationModel> GetSpecialisations();
}
