/*
 * Implements WcmPharmacyDao by storing and reading WcmPharmacy rows as WcmPharmacyModel objects
 * through the RoomDatabase given to the constructor. The constructor prepares insert,
 * delete-by-id, update-by-id and delete-all statements. Each write method runs one of them inside
 * its own transaction, so an exception undoes that call. getPharmacies selects the whole table and
 * copies each row into a new model through its setters, closing the cursor and releasing the query
 * in finally. The model is reached only through getters and setters: id is bound as a number and
 * every other column as text.
 */
package com.syberel.healthhub.RoomDataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syberel.healthhub.Models.WcmPharmacyModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WcmPharmacyDao_Impl implements WcmPharmacyDao {
  /**
   * Shared database for all statements; the write methods begin and end their transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWcmPharmacyModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWcmPharmacyModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWcmPharmacyModel;

  /**
   * Reusable DELETE for deleteAll; each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WcmPharmacyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWcmPharmacyModel = new EntityInsertionAdapter<WcmPharmacyModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than 0: id 0 is written as NULL, while id
        // 12 is written as 12. OR ABORT turns a conflicting id into an exception.
        return "INSERT OR ABORT INTO `WcmPharmacy`(`id`,`facilityId`,`name`,`uuid`,`address`,`timing`,`phone`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WcmPharmacyModel value) {
        // Bind positions 1 to 9 follow the column list above. facilityId, latitude and longitude
        // are bound as text, not numbers, and each null getter value is bound as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getFacilityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFacilityId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getTiming() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTiming());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLongitude());
        }
      }
    };
    // Only the id is bound, so a model needs just its id to delete the matching row; an id with no
    // match deletes nothing.
    this.__deletionAdapterOfWcmPharmacyModel = new EntityDeletionOrUpdateAdapter<WcmPharmacyModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WcmPharmacy` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WcmPharmacyModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Overwrites all nine columns of the row with the same id. Position 10 repeats id for the
    // WHERE clause, so an id with no row is skipped without error.
    this.__updateAdapterOfWcmPharmacyModel = new EntityDeletionOrUpdateAdapter<WcmPharmacyModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `WcmPharmacy` SET `id` = ?,`facilityId` = ?,`name` = ?,`uuid` = ?,`address` = ?,`timing` = ?,`phone` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WcmPharmacyModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getFacilityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFacilityId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getTiming() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTiming());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLongitude());
        }
        // Same value as position 1, so the update never changes a row's id.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WcmPharmacy";
        return _query;
      }
    };
  }

  @Override
  public void insertPharmacy(WcmPharmacyModel... pharmacyModel) {
    // One transaction covers the whole batch. A conflict throws before setTransactionSuccessful,
    // so endTransaction also undoes the earlier rows of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWcmPharmacyModel.insert(pharmacyModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePharmacy(WcmPharmacyModel pharmacyModel) {
    __db.beginTransaction();
    try {
      // Deletes the one row matching this model's id; the affected-row count from handle is not
      // returned.
      __deletionAdapterOfWcmPharmacyModel.handle(pharmacyModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePharmacy(WcmPharmacyModel... pharmacyModel) {
    __db.beginTransaction();
    try {
      // Each model is updated in turn under the same transaction; the affected-row count from
      // handleMultiple is dropped.
      __updateAdapterOfWcmPharmacyModel.handleMultiple(pharmacyModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after it in finally, so the shared statement
    // goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WcmPharmacyModel> getPharmacies() {
    // Reads the whole table with no ORDER BY, so list order is unspecified; a table with no rows
    // gives an empty list.
    final String _sql = "SELECT * FROM WcmPharmacy";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Names are resolved to positions once; a missing column makes getColumnIndexOrThrow throw
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("facilityId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfTiming = _cursor.getColumnIndexOrThrow("timing");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      // Presized from the row count so filling the list does not reallocate.
      final List<WcmPharmacyModel> _result = new ArrayList<WcmPharmacyModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WcmPharmacyModel _item;
        _item = new WcmPharmacyModel();
        // Values go in through the model's setters, one row at a time; NULL text columns arrive as
        // null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setFacilityId(_cursor.getString(_cursorIndexOfFacilityId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setTiming(_cursor.getString(_cursorIndexOfTiming));
        _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to its pool whether the loop finishes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
