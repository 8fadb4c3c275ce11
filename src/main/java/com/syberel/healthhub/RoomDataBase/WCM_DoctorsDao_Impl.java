/*
 * Implements the WCM_DoctorsDao interface against the WCM_Doctors table of a Room database,
 * converting WCM_DoctorModel objects into SQL parameter bindings and cursor rows back into models.
 * The constructor builds four reusable statement helpers on the same RoomDatabase: an insert
 * adapter, a delete adapter keyed on uid, an update adapter keyed on uid, and a shared delete-all
 * statement. Each write method wraps its helper in beginTransaction, setTransactionSuccessful and
 * endTransaction, so a batch either commits whole or rolls back whole. Each read method acquires a
 * pooled RoomSQLiteQuery, looks up every column index by name, copies rows into new models, and
 * closes the cursor and releases the query in a finally block.
 */
package com.syberel.healthhub.RoomDataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syberel.healthhub.Models.WCM_DoctorModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WCM_DoctorsDao_Impl implements WCM_DoctorsDao {
  // The single database that every adapter, shared statement and query in this class runs against,
  // so all of them share its transactions.
  private final RoomDatabase __db;

  // Raw-typed field holding an adapter whose anonymous subclass is typed to WCM_DoctorModel; it
  // builds the insert statement and binds one model per execution.
  private final EntityInsertionAdapter __insertionAdapterOfWCM_DoctorModel;

  // Used by DeleteDoctorDetails; it binds only the uid, so the other fields of the passed model
  // play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWCM_DoctorModel;

  // Used by updateDoctorDetails; it rewrites every column of the row whose uid matches the model's
  // uid.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWCM_DoctorModel;

  // One compiled DELETE statement reused across DeleteAll calls; each use must pair acquire with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WCM_DoctorsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWCM_DoctorModel = new EntityInsertionAdapter<WCM_DoctorModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns the next rowid itself: a
        // fresh model with uid 0 gets a new key, while a model with uid 7 is inserted as 7. OR
        // ABORT makes a duplicate uid or other constraint failure throw instead of overwriting,
        // and the enclosing transaction then rolls the batch back.
        return "INSERT OR ABORT INTO `WCM_Doctors`(`uid`,`doctorId`,`facilityId`,`name`,`thumbnail`,`designation`,`languages`,`clinicName`,`specialty`,`summary`,`coreExpertise`,`address`,`parkingFacility`,`timings`,`lastModifiedDate`,`LastSaveDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WCM_DoctorModel value) {
        // Placeholder positions 1 to 16 follow the column order in createQuery, so adding or
        // reordering a column means changing both the query and these bind calls. The first three
        // fields are ints bound as longs and therefore never NULL.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.doctorId);
        stmt.bindLong(3, value.facilityId);
        // Every string field that is null is bound as SQL NULL explicitly instead of being passed
        // to bindString; the same pattern repeats for positions 4 through 16.
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.thumbnail);
        }
        if (value.designation == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.designation);
        }
        if (value.languages == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.languages);
        }
        if (value.clinicName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.clinicName);
        }
        if (value.specialty == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.specialty);
        }
        if (value.summary == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.summary);
        }
        if (value.coreExpertise == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.coreExpertise);
        }
        if (value.address == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.address);
        }
        if (value.parkingFacility == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.parkingFacility);
        }
        if (value.timings == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.timings);
        }
        if (value.lastModifiedDate == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.lastModifiedDate);
        }
        if (value.LastSaveDate == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.LastSaveDate);
        }
      }
    };
    this.__deletionAdapterOfWCM_DoctorModel = new EntityDeletionOrUpdateAdapter<WCM_DoctorModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on uid alone; a model whose uid has no row deletes nothing and raises no error.
        return "DELETE FROM `WCM_Doctors` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WCM_DoctorModel value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfWCM_DoctorModel = new EntityDeletionOrUpdateAdapter<WCM_DoctorModel>(__db) {
      @Override
      public String createQuery() {
        // Sets all sixteen columns, uid included, and then filters on uid through a seventeenth
        // placeholder; because both positions receive the same value, the update never changes a
        // row's key. OR ABORT makes a constraint failure throw.
        return "UPDATE OR ABORT `WCM_Doctors` SET `uid` = ?,`doctorId` = ?,`facilityId` = ?,`name` = ?,`thumbnail` = ?,`designation` = ?,`languages` = ?,`clinicName` = ?,`specialty` = ?,`summary` = ?,`coreExpertise` = ?,`address` = ?,`parkingFacility` = ?,`timings` = ?,`lastModifiedDate` = ?,`LastSaveDate` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WCM_DoctorModel value) {
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.doctorId);
        stmt.bindLong(3, value.facilityId);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.thumbnail);
        }
        if (value.designation == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.designation);
        }
        if (value.languages == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.languages);
        }
        if (value.clinicName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.clinicName);
        }
        if (value.specialty == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.specialty);
        }
        if (value.summary == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.summary);
        }
        if (value.coreExpertise == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.coreExpertise);
        }
        if (value.address == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.address);
        }
        if (value.parkingFacility == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.parkingFacility);
        }
        if (value.timings == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.timings);
        }
        if (value.lastModifiedDate == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.lastModifiedDate);
        }
        if (value.LastSaveDate == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.LastSaveDate);
        }
        // Binds the same uid again, this time for the WHERE clause, so the row to update is
        // located by the model's current uid.
        stmt.bindLong(17, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM WCM_Doctors";
        return _query;
      }
    };
  }

  @Override
  public void InsertDoctorDetails(WCM_DoctorModel... WCM_DoctorModels) {
    // The transaction groups all inserts in the varargs array; if any insert fails, the ones
    // before it are undone too.
    __db.beginTransaction();
    try {
      // Executes the insert once per array element. An empty call inserts nothing and commits an
      // empty transaction.
      __insertionAdapterOfWCM_DoctorModel.insert(WCM_DoctorModels);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction without a prior setTransactionSuccessful, as happens when insert
      // throws, rolls back every change made inside it.
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteDoctorDetails(WCM_DoctorModel table) {
    __db.beginTransaction();
    try {
      // Deletes the single row matching the model's uid inside its own transaction.
      __deletionAdapterOfWCM_DoctorModel.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDoctorDetails(WCM_DoctorModel... WCM_DoctorModels) {
    __db.beginTransaction();
    try {
      // Runs the update once per model. Models whose uid matches no row are skipped without error,
      // and an exception from any one of them rolls back all of them.
      __updateAdapterOfWCM_DoctorModel.handleMultiple(WCM_DoctorModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAll() {
    // The statement is acquired before the transaction opens and released in finally after it
    // closes, so it returns to the pool even when the delete throws.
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
  public List<WCM_DoctorModel> GetDoctorDetails() {
    final String _sql = "SELECT * FROM WCM_Doctors";
    // A pooled query with zero bind arguments; it must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column is found by name rather than by position, and getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, so a schema mismatch fails before any row
      // is read.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("doctorId");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("facilityId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfLanguages = _cursor.getColumnIndexOrThrow("languages");
      final int _cursorIndexOfClinicName = _cursor.getColumnIndexOrThrow("clinicName");
      final int _cursorIndexOfSpecialty = _cursor.getColumnIndexOrThrow("specialty");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfCoreExpertise = _cursor.getColumnIndexOrThrow("coreExpertise");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfParkingFacility = _cursor.getColumnIndexOrThrow("parkingFacility");
      final int _cursorIndexOfTimings = _cursor.getColumnIndexOrThrow("timings");
      final int _cursorIndexOfLastModifiedDate = _cursor.getColumnIndexOrThrow("lastModifiedDate");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      // The initial capacity equals the row count, so the list does not grow while rows are
      // copied.
      final List<WCM_DoctorModel> _result = new ArrayList<WCM_DoctorModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WCM_DoctorModel _item;
        _item = new WCM_DoctorModel();
        // Integer columns are read with getInt and string columns with getString, which returns
        // null for SQL NULL, so null fields survive a round trip through insert and read.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.doctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _item.facilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.designation = _cursor.getString(_cursorIndexOfDesignation);
        _item.languages = _cursor.getString(_cursorIndexOfLanguages);
        _item.clinicName = _cursor.getString(_cursorIndexOfClinicName);
        _item.specialty = _cursor.getString(_cursorIndexOfSpecialty);
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.coreExpertise = _cursor.getString(_cursorIndexOfCoreExpertise);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.parkingFacility = _cursor.getString(_cursorIndexOfParkingFacility);
        _item.timings = _cursor.getString(_cursorIndexOfTimings);
        _item.lastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        _item.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _result.add(_item);
      }
      // An empty table yields an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WCM_DoctorModel GetDoctorsBy_Id(int id) {
    // SQLite column names are case-insensitive, so DoctorId here matches the doctorId column.
    final String _sql = "SELECT * FROM WCM_Doctors where DoctorId=?";
    // One bind argument: the requested doctor id, placed at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("doctorId");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("facilityId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfLanguages = _cursor.getColumnIndexOrThrow("languages");
      final int _cursorIndexOfClinicName = _cursor.getColumnIndexOrThrow("clinicName");
      final int _cursorIndexOfSpecialty = _cursor.getColumnIndexOrThrow("specialty");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfCoreExpertise = _cursor.getColumnIndexOrThrow("coreExpertise");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfParkingFacility = _cursor.getColumnIndexOrThrow("parkingFacility");
      final int _cursorIndexOfTimings = _cursor.getColumnIndexOrThrow("timings");
      final int _cursorIndexOfLastModifiedDate = _cursor.getColumnIndexOrThrow("lastModifiedDate");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final WCM_DoctorModel _result;
      // Only the first matching row is used. If several rows share a doctorId, the rest are
      // ignored; if none match, the method returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new WCM_DoctorModel();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.doctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _result.facilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _result.designation = _cursor.getString(_cursorIndexOfDesignation);
        _result.languages = _cursor.getString(_cursorIndexOfLanguages);
        _result.clinicName = _cursor.getString(_cursorIndexOfClinicName);
        _result.specialty = _cursor.getString(_cursorIndexOfSpecialty);
        _result.summary = _cursor.getString(_cursorIndexOfSummary);
        _result.coreExpertise = _cursor.getString(_cursorIndexOfCoreExpertise);
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        _result.parkingFacility = _cursor.getString(_cursorIndexOfParkingFacility);
        _result.timings = _cursor.getString(_cursorIndexOfTimings);
        _result.lastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        _result.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on both the found and not-found paths,
      // and also when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WCM_DoctorModel> GetDoctorsBy_FacilityId(int FacilityId) {
    // Returns every doctor whose facilityId equals the argument; for example, facility 3 with two
    // doctors yields a list of two, and an unknown facility yields an empty list.
    final String _sql = "SELECT * FROM WCM_Doctors where facilityId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, FacilityId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("doctorId");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("facilityId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfLanguages = _cursor.getColumnIndexOrThrow("languages");
      final int _cursorIndexOfClinicName = _cursor.getColumnIndexOrThrow("clinicName");
      final int _cursorIndexOfSpecialty = _cursor.getColumnIndexOrThrow("specialty");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfCoreExpertise = _cursor.getColumnIndexOrThrow("coreExpertise");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfParkingFacility = _cursor.getColumnIndexOrThrow("parkingFacility");
      final int _cursorIndexOfTimings = _cursor.getColumnIndexOrThrow("timings");
      final int _cursorIndexOfLastModifiedDate = _cursor.getColumnIndexOrThrow("lastModifiedDate");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final List<WCM_DoctorModel> _result = new ArrayList<WCM_DoctorModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WCM_DoctorModel _item;
        _item = new WCM_DoctorModel();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.doctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _item.facilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.designation = _cursor.getString(_cursorIndexOfDesignation);
        _item.languages = _cursor.getString(_cursorIndexOfLanguages);
        _item.clinicName = _cursor.getString(_cursorIndexOfClinicName);
        _item.specialty = _cursor.getString(_cursorIndexOfSpecialty);
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.coreExpertise = _cursor.getString(_cursorIndexOfCoreExpertise);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.parkingFacility = _cursor.getString(_cursorIndexOfParkingFacility);
        _item.timings = _cursor.getString(_cursorIndexOfTimings);
        _item.lastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        _item.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WCM_DoctorModel> GetDoctorsBy_Specialisation(String specialisation) {
    // Uses SQL equality with SQLite's default binary comparison, so the match is exact and
    // case-sensitive: "Cardiology" does not match a stored "cardiology".
    final String _sql = "SELECT * FROM WCM_Doctors where specialty=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, but specialty = NULL is never true in SQL, so a null
    // specialisation returns an empty list rather than the rows whose specialty is null.
    if (specialisation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specialisation);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("doctorId");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("facilityId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfLanguages = _cursor.getColumnIndexOrThrow("languages");
      final int _cursorIndexOfClinicName = _cursor.getColumnIndexOrThrow("clinicName");
      final int _cursorIndexOfSpecialty = _cursor.getColumnIndexOrThrow("specialty");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfCoreExpertise = _cursor.getColumnIndexOrThrow("coreExpertise");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfParkingFacility = _cursor.getColumnIndexOrThrow("parkingFacility");
      final int _cursorIndexOfTimings = _cursor.getColumnIndexOrThrow("timings");
      final int _cursorIndexOfLastModifiedDate = _cursor.getColumnIndexOrThrow("lastModifiedDate");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final List<WCM_DoctorModel> _result = new ArrayList<WCM_DoctorModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WCM_DoctorModel _item;
        _item = new WCM_DoctorModel();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.doctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _item.facilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.designation = _cursor.getString(_cursorIndexOfDesignation);
        _item.languages = _cursor.getString(_cursorIndexOfLanguages);
        _item.clinicName = _cursor.getString(_cursorIndexOfClinicName);
        _item.specialty = _cursor.getString(_cursorIndexOfSpecialty);
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.coreExpertise = _cursor.getString(_cursorIndexOfCoreExpertise);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.parkingFacility = _cursor.getString(_cursorIndexOfParkingFacility);
        _item.timings = _cursor.getString(_cursorIndexOfTimings);
        _item.lastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        _item.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _result.add(_item);
      }
      // Like the other list queries, this returns an empty list rather than null when nothing
      // matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
