/*
 * Declares the pharmacy operations on the WcmPharmacy table: batch insert, single delete and batch
 * update by entity, clearing the table, and reading all rows into a list; WcmPharmacyDao_Impl
 * carries them out.
 */
package com.syberel.healthhub.RoomDataBase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.syberel.healthhub.Models.WcmPharmacyModel;

import java.util.List;

@Dao
public interface WcmPharmacyDao {

    @Insert
    void insertPharmacy(WcmPharmacyModel... pharmacyModel);

    @Delete
    void deletePharmacy(WcmPharmacyModel pharmacyModel);

    @Update
    void updatePharmacy(WcmPharmacyModel... pharmacyModel);

    @Query("DELETE FROM WcmPharmacy")
    void deleteAll();

    @Query("SELECT * FROM WcmPharmacy")
    List<WcmPharmacyModel> getPharmacies();


}
