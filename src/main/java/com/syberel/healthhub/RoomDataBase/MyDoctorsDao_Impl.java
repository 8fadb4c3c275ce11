/*
 * Stores and reads doctor records in DoctorDetailsTable through a RoomDatabase, implementing
 * MyDoctorsDao. The constructor builds four reusable statement helpers: insert, delete by
 * DoctorId, update by DoctorId and delete-all. The insert and update helpers bind a
 * DoctorDetailsModel's 18 fields to SQL parameters in one fixed column order, and each write
 * method wraps its helper in a transaction. The three read methods run SELECT * queries, look up
 * each column's cursor index by name once, then copy every row back into a new DoctorDetailsModel.
 * The column lists in the SQL text, the bind positions and the cursor mapping must stay aligned,
 * or values land in the wrong fields.
 */
package com.syberel.healthhub.RoomDataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syberel.healthhub.Models.DoctorDetailsModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDoctorsDao_Impl implements MyDoctorsDao {
  // The database every statement and query runs against; its beginTransaction,
  // setTransactionSuccessful and endTransaction calls frame each write method below.
  private final RoomDatabase __db;

  // Builds the INSERT OR ABORT statement and binds all 18 columns of one model per row; used only
  // by InsertDoctorDetails.
  private final EntityInsertionAdapter __insertionAdapterOfDoctorDetailsModel;

  // Deletes the row matched by the model's DoctorId alone, so the other fields of the passed model
  // have no effect.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDoctorDetailsModel;

  // Overwrites all 18 columns of the row whose DoctorId equals the model's current DoctorId.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDoctorDetailsModel;

  // Reusable statement that empties the table; DeleteAll acquires it before use and releases it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MyDoctorsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoctorDetailsModel = new EntityInsertionAdapter<DoctorDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure, for example a repeated DoctorId if that column is
        // unique, fail this statement with an exception and undo its change.
        return "INSERT OR ABORT INTO `DoctorDetailsTable`(`DoctorId`,`DoctorName`,`SpecialisationId`,`SpecialisationName`,`Education`,`Designation`,`EmployeeImage`,`Languages`,`Summary`,`CoreExpertise`,`Address`,`ParkingFacility`,`Timings`,`LastModifiedDate`,`FacilityName`,`FacilityId`,`LastSaveDate`,`AllowOnLine`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoctorDetailsModel value) {
        // Parameter positions are 1-based and follow the column list above: DoctorId is 1,
        // DoctorName 2, and so on up to AllowOnLine at 18.
        stmt.bindLong(1, value.DoctorId);
        // A null String field is bound as SQL NULL rather than passed to bindString. The numeric
        // fields DoctorId, SpecialisationId and FacilityId are bound directly with bindLong, with
        // no null branch.
        if (value.DoctorName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.DoctorName);
        }
        stmt.bindLong(3, value.SpecialisationId);
        if (value.SpecialisationName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.SpecialisationName);
        }
        if (value.Education == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Education);
        }
        if (value.Designation == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Designation);
        }
        if (value.EmployeeImage == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.EmployeeImage);
        }
        if (value.Languages == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Languages);
        }
        if (value.Summary == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Summary);
        }
        if (value.CoreExpertise == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.CoreExpertise);
        }
        if (value.Address == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.Address);
        }
        if (value.ParkingFacility == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.ParkingFacility);
        }
        if (value.Timings == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.Timings);
        }
        if (value.LastModifiedDate == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.LastModifiedDate);
        }
        if (value.FacilityName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.FacilityName);
        }
        // FacilityId sits at position 16, between FacilityName and LastSaveDate, exactly as in the
        // column list.
        stmt.bindLong(16, value.FacilityId);
        if (value.LastSaveDate == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.LastSaveDate);
        }
        if (value.AllowOnLine == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.AllowOnLine);
        }
      }
    };
    this.__deletionAdapterOfDoctorDetailsModel = new EntityDeletionOrUpdateAdapter<DoctorDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is bound, so a model with nothing but DoctorId set is enough to
        // delete its row.
        return "DELETE FROM `DoctorDetailsTable` WHERE `DoctorId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoctorDetailsModel value) {
        stmt.bindLong(1, value.DoctorId);
      }
    };
    this.__updateAdapterOfDoctorDetailsModel = new EntityDeletionOrUpdateAdapter<DoctorDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // DoctorId appears twice: position 1 writes the column and position 19 selects the row.
        // With the same model value in both, the row is found by its current DoctorId and that id
        // is written back unchanged.
        return "UPDATE OR ABORT `DoctorDetailsTable` SET `DoctorId` = ?,`DoctorName` = ?,`SpecialisationId` = ?,`SpecialisationName` = ?,`Education` = ?,`Designation` = ?,`EmployeeImage` = ?,`Languages` = ?,`Summary` = ?,`CoreExpertise` = ?,`Address` = ?,`ParkingFacility` = ?,`Timings` = ?,`LastModifiedDate` = ?,`FacilityName` = ?,`FacilityId` = ?,`LastSaveDate` = ?,`AllowOnLine` = ? WHERE `DoctorId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoctorDetailsModel value) {
        // Positions 1 to 18 repeat the insert binding order; changing the order in one adapter
        // without the other would store values under the wrong columns.
        stmt.bindLong(1, value.DoctorId);
        if (value.DoctorName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.DoctorName);
        }
        stmt.bindLong(3, value.SpecialisationId);
        if (value.SpecialisationName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.SpecialisationName);
        }
        if (value.Education == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Education);
        }
        if (value.Designation == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Designation);
        }
        if (value.EmployeeImage == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.EmployeeImage);
        }
        if (value.Languages == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Languages);
        }
        if (value.Summary == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Summary);
        }
        if (value.CoreExpertise == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.CoreExpertise);
        }
        if (value.Address == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.Address);
        }
        if (value.ParkingFacility == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.ParkingFacility);
        }
        if (value.Timings == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.Timings);
        }
        if (value.LastModifiedDate == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.LastModifiedDate);
        }
        if (value.FacilityName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.FacilityName);
        }
        stmt.bindLong(16, value.FacilityId);
        if (value.LastSaveDate == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.LastSaveDate);
        }
        if (value.AllowOnLine == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.AllowOnLine);
        }
        // Position 19 fills the WHERE clause, using the same DoctorId as position 1.
        stmt.bindLong(19, value.DoctorId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no parameters, so every row in the table is removed.
        String _query = "DELETE FROM DoctorDetailsTable";
        return _query;
      }
    };
  }

  @Override
  public void InsertDoctorDetails(DoctorDetailsModel... objAppointmentModel) {
    // All given models are inserted in one transaction. If any insert aborts, the exception skips
    // setTransactionSuccessful, and endTransaction then rolls back the earlier inserts of the same
    // call. An empty argument list commits a transaction that changes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDoctorDetailsModel.insert(objAppointmentModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteDoctorDetails(DoctorDetailsModel obj_GetAppointmentModel) {
    // Removes at most the one row carrying this DoctorId. If no row matches, nothing changes, and
    // the affected-row count from handle is discarded.
    __db.beginTransaction();
    try {
      __deletionAdapterOfDoctorDetailsModel.handle(obj_GetAppointmentModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDoctorDetails(DoctorDetailsModel... obj_GetAppointmentModel) {
    // Each model updates the row with its own DoctorId, all inside one transaction, so a failure
    // on any model undoes the whole call. Models whose DoctorId matches no row change nothing.
    __db.beginTransaction();
    try {
      __updateAdapterOfDoctorDetailsModel.handleMultiple(obj_GetAppointmentModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAll() {
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction. It therefore goes back to the shared holder even when the delete throws.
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
  public List<DoctorDetailsModel> GetDoctorList() {
    // Rows come back sorted by DoctorName ascending; SQLite places NULL names before all others.
    final String _sql = "SELECT * FROM DoctorDetailsTable ORDER BY DoctorName ASC";
    // The second argument is the number of bind parameters, zero here because the query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a named column is absent from
      // the result, so a table lacking any of these 18 columns fails here before any row is read.
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final int _cursorIndexOfDoctorName = _cursor.getColumnIndexOrThrow("DoctorName");
      final int _cursorIndexOfSpecialisationId = _cursor.getColumnIndexOrThrow("SpecialisationId");
      final int _cursorIndexOfSpecialisationName = _cursor.getColumnIndexOrThrow("SpecialisationName");
      final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("Education");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("Designation");
      final int _cursorIndexOfEmployeeImage = _cursor.getColumnIndexOrThrow("EmployeeImage");
      final int _cursorIndexOfLanguages = _cursor.getColumnIndexOrThrow("Languages");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("Summary");
      final int _cursorIndexOfCoreExpertise = _cursor.getColumnIndexOrThrow("CoreExpertise");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("Address");
      final int _cursorIndexOfParkingFacility = _cursor.getColumnIndexOrThrow("ParkingFacility");
      final int _cursorIndexOfTimings = _cursor.getColumnIndexOrThrow("Timings");
      final int _cursorIndexOfLastModifiedDate = _cursor.getColumnIndexOrThrow("LastModifiedDate");
      final int _cursorIndexOfFacilityName = _cursor.getColumnIndexOrThrow("FacilityName");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final int _cursorIndexOfAllowOnLine = _cursor.getColumnIndexOrThrow("AllowOnLine");
      // The list is sized from the cursor's row count. An empty table yields an empty list, not
      // null.
      final List<DoctorDetailsModel> _result = new ArrayList<DoctorDetailsModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DoctorDetailsModel _item;
        _item = new DoctorDetailsModel();
        // getInt reads the numeric columns. getString returns null for SQL NULL, so a null string
        // that was stored comes back as null.
        _item.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _item.DoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.SpecialisationId = _cursor.getInt(_cursorIndexOfSpecialisationId);
        _item.SpecialisationName = _cursor.getString(_cursorIndexOfSpecialisationName);
        _item.Education = _cursor.getString(_cursorIndexOfEducation);
        _item.Designation = _cursor.getString(_cursorIndexOfDesignation);
        _item.EmployeeImage = _cursor.getString(_cursorIndexOfEmployeeImage);
        _item.Languages = _cursor.getString(_cursorIndexOfLanguages);
        _item.Summary = _cursor.getString(_cursorIndexOfSummary);
        _item.CoreExpertise = _cursor.getString(_cursorIndexOfCoreExpertise);
        _item.Address = _cursor.getString(_cursorIndexOfAddress);
        _item.ParkingFacility = _cursor.getString(_cursorIndexOfParkingFacility);
        _item.Timings = _cursor.getString(_cursorIndexOfTimings);
        _item.LastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        _item.FacilityName = _cursor.getString(_cursorIndexOfFacilityName);
        _item.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _item.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _item.AllowOnLine = _cursor.getString(_cursorIndexOfAllowOnLine);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally happens even when mapping throws,
      // and returns the pooled query object for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DoctorDetailsModel GetDoctorsDetailsByDoctorId(int doctorId) {
    // The single parameter is filled with doctorId at index 1; the second argument to acquire
    // reserves that one slot.
    final String _sql = "SELECT * FROM DoctorDetailsTable where DoctorId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, doctorId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final int _cursorIndexOfDoctorName = _cursor.getColumnIndexOrThrow("DoctorName");
      final int _cursorIndexOfSpecialisationId = _cursor.getColumnIndexOrThrow("SpecialisationId");
      final int _cursorIndexOfSpecialisationName = _cursor.getColumnIndexOrThrow("SpecialisationName");
      final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("Education");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("Designation");
      final int _cursorIndexOfEmployeeImage = _cursor.getColumnIndexOrThrow("EmployeeImage");
      final int _cursorIndexOfLanguages = _cursor.getColumnIndexOrThrow("Languages");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("Summary");
      final int _cursorIndexOfCoreExpertise = _cursor.getColumnIndexOrThrow("CoreExpertise");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("Address");
      final int _cursorIndexOfParkingFacility = _cursor.getColumnIndexOrThrow("ParkingFacility");
      final int _cursorIndexOfTimings = _cursor.getColumnIndexOrThrow("Timings");
      final int _cursorIndexOfLastModifiedDate = _cursor.getColumnIndexOrThrow("LastModifiedDate");
      final int _cursorIndexOfFacilityName = _cursor.getColumnIndexOrThrow("FacilityName");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final int _cursorIndexOfAllowOnLine = _cursor.getColumnIndexOrThrow("AllowOnLine");
      final DoctorDetailsModel _result;
      // Only the first row is read: extra rows with the same DoctorId are ignored. When none
      // exists, the method returns null, so callers must check before using the result.
      if(_cursor.moveToFirst()) {
        _result = new DoctorDetailsModel();
        _result.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _result.DoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _result.SpecialisationId = _cursor.getInt(_cursorIndexOfSpecialisationId);
        _result.SpecialisationName = _cursor.getString(_cursorIndexOfSpecialisationName);
        _result.Education = _cursor.getString(_cursorIndexOfEducation);
        _result.Designation = _cursor.getString(_cursorIndexOfDesignation);
        _result.EmployeeImage = _cursor.getString(_cursorIndexOfEmployeeImage);
        _result.Languages = _cursor.getString(_cursorIndexOfLanguages);
        _result.Summary = _cursor.getString(_cursorIndexOfSummary);
        _result.CoreExpertise = _cursor.getString(_cursorIndexOfCoreExpertise);
        _result.Address = _cursor.getString(_cursorIndexOfAddress);
        _result.ParkingFacility = _cursor.getString(_cursorIndexOfParkingFacility);
        _result.Timings = _cursor.getString(_cursorIndexOfTimings);
        _result.LastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        _result.FacilityName = _cursor.getString(_cursorIndexOfFacilityName);
        _result.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _result.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _result.AllowOnLine = _cursor.getString(_cursorIndexOfAllowOnLine);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DoctorDetailsModel> GetDoctorsBy_SpecialisationName(String SpecialisationName) {
    // Matches SpecialisationName by exact equality, which in SQLite's default collation is
    // case-sensitive, so "cardiology" does not match "Cardiology".
    final String _sql = "SELECT * FROM DoctorDetailsTable where SpecialisationName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, but in SQL NULL = NULL is not true. A null name therefore
    // returns an empty list, even for rows whose SpecialisationName is NULL.
    if (SpecialisationName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SpecialisationName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final int _cursorIndexOfDoctorName = _cursor.getColumnIndexOrThrow("DoctorName");
      final int _cursorIndexOfSpecialisationId = _cursor.getColumnIndexOrThrow("SpecialisationId");
      final int _cursorIndexOfSpecialisationName = _cursor.getColumnIndexOrThrow("SpecialisationName");
      final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("Education");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("Designation");
      final int _cursorIndexOfEmployeeImage = _cursor.getColumnIndexOrThrow("EmployeeImage");
      final int _cursorIndexOfLanguages = _cursor.getColumnIndexOrThrow("Languages");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("Summary");
      final int _cursorIndexOfCoreExpertise = _cursor.getColumnIndexOrThrow("CoreExpertise");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("Address");
      final int _cursorIndexOfParkingFacility = _cursor.getColumnIndexOrThrow("ParkingFacility");
      final int _cursorIndexOfTimings = _cursor.getColumnIndexOrThrow("Timings");
      final int _cursorIndexOfLastModifiedDate = _cursor.getColumnIndexOrThrow("LastModifiedDate");
      final int _cursorIndexOfFacilityName = _cursor.getColumnIndexOrThrow("FacilityName");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final int _cursorIndexOfAllowOnLine = _cursor.getColumnIndexOrThrow("AllowOnLine");
      // The same cursor-to-model mapping as GetDoctorList, without any ordering clause, so row
      // order is whatever SQLite returns.
      final List<DoctorDetailsModel> _result = new ArrayList<DoctorDetailsModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DoctorDetailsModel _item;
        _item = new DoctorDetailsModel();
        _item.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _item.DoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.SpecialisationId = _cursor.getInt(_cursorIndexOfSpecialisationId);
        _item.SpecialisationName = _cursor.getString(_cursorIndexOfSpecialisationName);
        _item.Education = _cursor.getString(_cursorIndexOfEducation);
        _item.Designation = _cursor.getString(_cursorIndexOfDesignation);
        _item.EmployeeImage = _cursor.getString(_cursorIndexOfEmployeeImage);
        _item.Languages = _cursor.getString(_cursorIndexOfLanguages);
        _item.Summary = _cursor.getString(_cursorIndexOfSummary);
        _item.CoreExpertise = _cursor.getString(_cursorIndexOfCoreExpertise);
        _item.Address = _cursor.getString(_cursorIndexOfAddress);
        _item.ParkingFacility = _cursor.getString(_cursorIndexOfParkingFacility);
        _item.Timings = _cursor.getString(_cursorIndexOfTimings);
        _item.LastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        _item.FacilityName = _cursor.getString(_cursorIndexOfFacilityName);
        _item.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _item.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _item.AllowOnLine = _cursor.getString(_cursorIndexOfAllowOnLine);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
