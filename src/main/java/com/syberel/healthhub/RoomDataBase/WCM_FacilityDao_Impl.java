/*
 * Stores and reads facility rows of the WCM_Facilities table as WCM_ClinicModel objects, on top of
 * the RoomDatabase passed to the constructor. The constructor builds four reusable statement
 * holders: insert, delete by uid, update by uid, and delete all. Each write method runs its holder
 * inside its own transaction on that shared database, so an exception part-way undoes the changes
 * of that call. The two read methods run a SELECT and copy each cursor row, column by column, into
 * a new model, closing the cursor and releasing the query in a finally block.
 */
package com.syberel.healthhub.RoomDataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syberel.healthhub.Models.WCM_ClinicModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WCM_FacilityDao_Impl implements WCM_FacilityDao {
  /**
   * Database every statement and query below runs against; each write method begins and ends its
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert holder built once in the constructor and reused by InsertFacility for every model in a
   * batch.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWCM_ClinicModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWCM_ClinicModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWCM_ClinicModel;

  /**
   * Shared DELETE statement; DeleteAll must hand it back with release after each use so later
   * calls can acquire it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WCM_FacilityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWCM_ClinicModel = new EntityInsertionAdapter<WCM_ClinicModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a model with uid 0 is written without an
        // explicit key value, while uid 7 is written as 7. OR ABORT makes a constraint conflict,
        // such as an existing uid, throw instead of replacing the row.
        return "INSERT OR ABORT INTO `WCM_Facilities`(`uid`,`facilityId`,`name`,`thumbnail`,`description`,`specializations`,`parkingFacility`,`address`,`timings`,`mapLocation`,`lastModifiedDate`,`LastSaveDate`,`facilityPhoneNumber`,`phone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WCM_ClinicModel value) {
        // Placeholder numbers follow the column list in createQuery: 1 is uid, 2 is facilityId,
        // then name through phone are 3 to 14. Reordering either side stores values in the wrong
        // columns. Each String field that is null is bound as NULL rather than passed to
        // bindString.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.facilityId);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.thumbnail);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.specializations == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.specializations);
        }
        if (value.parkingFacility == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.parkingFacility);
        }
        if (value.address == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.address);
        }
        if (value.timings == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.timings);
        }
        if (value.mapLocation == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.mapLocation);
        }
        if (value.lastModifiedDate == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.lastModifiedDate);
        }
        if (value.LastSaveDate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.LastSaveDate);
        }
        if (value.facilityPhoneNumber == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.facilityPhoneNumber);
        }
        if (value.phone == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.phone);
        }
      }
    };
    // Deletes by key only: just uid is bound, so the other fields of the passed model are ignored,
    // and a uid with no row deletes nothing.
    this.__deletionAdapterOfWCM_ClinicModel = new EntityDeletionOrUpdateAdapter<WCM_ClinicModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WCM_Facilities` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WCM_ClinicModel value) {
        stmt.bindLong(1, value.uid);
      }
    };
    // Rewrites every column of the row whose uid matches. Placeholder 15 repeats uid for the WHERE
    // clause, so a model whose uid has no row changes nothing and raises no error.
    this.__updateAdapterOfWCM_ClinicModel = new EntityDeletionOrUpdateAdapter<WCM_ClinicModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `WCM_Facilities` SET `uid` = ?,`facilityId` = ?,`name` = ?,`thumbnail` = ?,`description` = ?,`specializations` = ?,`parkingFacility` = ?,`address` = ?,`timings` = ?,`mapLocation` = ?,`lastModifiedDate` = ?,`LastSaveDate` = ?,`facilityPhoneNumber` = ?,`phone` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WCM_ClinicModel value) {
        // Positions 1 to 14 match the SET list in the same order as the insert binding, so the two
        // bind methods must be kept in step when a column is added.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.facilityId);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.thumbnail);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.specializations == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.specializations);
        }
        if (value.parkingFacility == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.parkingFacility);
        }
        if (value.address == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.address);
        }
        if (value.timings == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.timings);
        }
        if (value.mapLocation == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.mapLocation);
        }
        if (value.lastModifiedDate == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.lastModifiedDate);
        }
        if (value.LastSaveDate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.LastSaveDate);
        }
        if (value.facilityPhoneNumber == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.facilityPhoneNumber);
        }
        if (value.phone == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.phone);
        }
        // Binds the key for WHERE `uid` = ?. Because position 1 sets uid to the same value, the
        // key itself never changes through this update.
        stmt.bindLong(15, value.uid);
      }
    };
    // Removes every row with no condition; one compiled statement is shared across calls instead
    // of being rebuilt each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WCM_Facilities";
        return _query;
      }
    };
  }

  @Override
  public void InsertFacility(WCM_ClinicModel... facility) {
    // All models of one call are inserted in a single transaction. If any row conflicts, OR ABORT
    // throws, setTransactionSuccessful is skipped, and endTransaction rolls back the rows already
    // inserted in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWCM_ClinicModel.insert(facility);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteFacility(WCM_ClinicModel facility) {
    __db.beginTransaction();
    try {
      // handle runs the delete for this one model; the affected-row count it reports is not passed
      // back to the caller.
      __deletionAdapterOfWCM_ClinicModel.handle(facility);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFacility(WCM_ClinicModel... facility) {
    __db.beginTransaction();
    try {
      // handleMultiple updates each model in turn inside this one transaction; models with unknown
      // uids are skipped without error.
      __updateAdapterOfWCM_ClinicModel.handleMultiple(facility);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAll() {
    // The statement is acquired before the transaction and released only after endTransaction, in
    // finally, so it returns to the holder even when the delete throws.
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
  public List<WCM_ClinicModel> GetFacility() {
    // Reads the whole table with no ordering clause, so list order is whatever SQLite returns. An
    // empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM WCM_Facilities";
    // The 0 is the number of bind arguments; the query object comes from a pool and is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks one of these columns, for example after a schema change that drops
      // phone.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("facilityId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfSpecializations = _cursor.getColumnIndexOrThrow("specializations");
      final int _cursorIndexOfParkingFacility = _cursor.getColumnIndexOrThrow("parkingFacility");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfTimings = _cursor.getColumnIndexOrThrow("timings");
      final int _cursorIndexOfMapLocation = _cursor.getColumnIndexOrThrow("mapLocation");
      final int _cursorIndexOfLastModifiedDate = _cursor.getColumnIndexOrThrow("lastModifiedDate");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final int _cursorIndexOfFacilityPhoneNumber = _cursor.getColumnIndexOrThrow("facilityPhoneNumber");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      // Sized from the row count so the list need not grow while filling.
      final List<WCM_ClinicModel> _result = new ArrayList<WCM_ClinicModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WCM_ClinicModel _item;
        _item = new WCM_ClinicModel();
        // uid and facilityId are read as int; text columns holding NULL come back as null fields
        // on the model.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.facilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.specializations = _cursor.getString(_cursorIndexOfSpecializations);
        _item.parkingFacility = _cursor.getString(_cursorIndexOfParkingFacility);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.timings = _cursor.getString(_cursorIndexOfTimings);
        _item.mapLocation = _cursor.getString(_cursorIndexOfMapLocation);
        _item.lastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        _item.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _item.facilityPhoneNumber = _cursor.getString(_cursorIndexOfFacilityPhoneNumber);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the normal
      // path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WCM_ClinicModel> GetFacilityBy_Id(int facilityId) {
    // Returns all rows whose facilityId equals the argument. facilityId is not the key used by
    // update and delete, so the list can hold zero, one or several models; no match gives an empty
    // list.
    final String _sql = "SELECT * FROM WCM_Facilities where facilityId=?";
    // Reserves one bind slot, which is filled at index 1 with facilityId widened to long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, facilityId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // This mapping repeats GetFacility's, so a column change must be made in both loops.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("facilityId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfSpecializations = _cursor.getColumnIndexOrThrow("specializations");
      final int _cursorIndexOfParkingFacility = _cursor.getColumnIndexOrThrow("parkingFacility");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfTimings = _cursor.getColumnIndexOrThrow("timings");
      final int _cursorIndexOfMapLocation = _cursor.getColumnIndexOrThrow("mapLocation");
      final int _cursorIndexOfLastModifiedDate = _cursor.getColumnIndexOrThrow("lastModifiedDate");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final int _cursorIndexOfFacilityPhoneNumber = _cursor.getColumnIndexOrThrow("facilityPhoneNumber");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final List<WCM_ClinicModel> _result = new ArrayList<WCM_ClinicModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WCM_ClinicModel _item;
        _item = new WCM_ClinicModel();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.facilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.specializations = _cursor.getString(_cursorIndexOfSpecializations);
        _item.parkingFacility = _cursor.getString(_cursorIndexOfParkingFacility);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.timings = _cursor.getString(_cursorIndexOfTimings);
        _item.mapLocation = _cursor.getString(_cursorIndexOfMapLocation);
        _item.lastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        _item.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _item.facilityPhoneNumber = _cursor.getString(_cursorIndexOfFacilityPhoneNumber);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
