/*
 * Stores and reads rows of FacilitiesTable, copying each row's six columns to and from the fields
 * of FacilityDetailsModel. The constructor builds one insert adapter, one delete adapter, one
 * update adapter and a shared whole-table delete statement, all tied to the same database. Each
 * write method runs its adapter or statement between beginTransaction and endTransaction, so a
 * failure rolls back the whole call. Each read method binds its arguments into a pooled query,
 * walks the cursor using column indexes looked up once, and closes the cursor and releases the
 * query in a finally block. The delete and update adapters find a row by FacilityId, AllowOnLine
 * and DoctorId together.
 */
package com.syberel.healthhub.RoomDataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syberel.healthhub.Models.FacilityDetailsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so using them with FacilityDetailsModel
 * arguments raises the unchecked warnings suppressed here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FacilityDetailsDao_Impl implements FacilityDetailsDao {
  // Every adapter and query in this class runs against this database, and the write methods open
  // their transactions on it.
  private final RoomDatabase __db;

  // Builds the INSERT statement and binds it for each model passed to InsertFacility.
  private final EntityInsertionAdapter __insertionAdapterOfFacilityDetailsModel;

  // Finds the row to delete by the FacilityId, AllowOnLine and DoctorId of the given model.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFacilityDetailsModel;

  // Rewrites all six columns of the row that matches the model's FacilityId, AllowOnLine and
  // DoctorId.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFacilityDetailsModel;

  // DeleteAll reuses this statement, so it must be acquired before each use and released
  // afterwards so it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // All adapters are created once here and reused on every call.
  public FacilityDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFacilityDetailsModel = new EntityInsertionAdapter<FacilityDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint clash throws. InsertFacility then skips
        // setTransactionSuccessful, and every row of that call is rolled back.
        return "INSERT OR ABORT INTO `FacilitiesTable`(`FacilityId`,`FacilityName`,`FacilityPhoneNo`,`LastSaveDate`,`AllowOnLine`,`DoctorId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FacilityDetailsModel value) {
        // Parameters 1 to 6 follow the order of the column list. The two int fields are bound
        // directly, and each String field is bound with bindNull when it is null.
        stmt.bindLong(1, value.FacilityId);
        if (value.FacilityName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.FacilityName);
        }
        if (value.FacilityPhoneNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.FacilityPhoneNo);
        }
        if (value.LastSaveDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.LastSaveDate);
        }
        if (value.AllowOnLine == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.AllowOnLine);
        }
        stmt.bindLong(6, value.DoctorId);
      }
    };
    this.__deletionAdapterOfFacilityDetailsModel = new EntityDeletionOrUpdateAdapter<FacilityDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause compares with = ?. A NULL parameter is never equal to anything in SQL,
        // so a model whose AllowOnLine is null deletes no row.
        return "DELETE FROM `FacilitiesTable` WHERE `FacilityId` = ? AND `AllowOnLine` = ? AND `DoctorId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FacilityDetailsModel value) {
        // Parameters 1 to 3 follow the WHERE clause order: FacilityId, AllowOnLine, DoctorId.
        stmt.bindLong(1, value.FacilityId);
        if (value.AllowOnLine == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.AllowOnLine);
        }
        stmt.bindLong(3, value.DoctorId);
      }
    };
    this.__updateAdapterOfFacilityDetailsModel = new EntityDeletionOrUpdateAdapter<FacilityDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // The first six parameters set the new values and the last three locate the row, and both
        // groups come from the same model. The three key columns are therefore written back
        // unchanged, so only FacilityName, FacilityPhoneNo and LastSaveDate actually change. For
        // example, a model with FacilityId 5, AllowOnLine "A" and DoctorId 9 updates only a row
        // already holding 5, "A" and 9.
        return "UPDATE OR ABORT `FacilitiesTable` SET `FacilityId` = ?,`FacilityName` = ?,`FacilityPhoneNo` = ?,`LastSaveDate` = ?,`AllowOnLine` = ?,`DoctorId` = ? WHERE `FacilityId` = ? AND `AllowOnLine` = ? AND `DoctorId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FacilityDetailsModel value) {
        stmt.bindLong(1, value.FacilityId);
        if (value.FacilityName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.FacilityName);
        }
        if (value.FacilityPhoneNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.FacilityPhoneNo);
        }
        if (value.LastSaveDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.LastSaveDate);
        }
        if (value.AllowOnLine == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.AllowOnLine);
        }
        stmt.bindLong(6, value.DoctorId);
        // Parameters 7 to 9 repeat the key values for the WHERE clause. A null AllowOnLine matches
        // no row here either, so the update then changes nothing.
        stmt.bindLong(7, value.FacilityId);
        if (value.AllowOnLine == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.AllowOnLine);
        }
        stmt.bindLong(9, value.DoctorId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so running this removes the facilities of every doctor.
        final String _query = "DELETE FROM FacilitiesTable";
        return _query;
      }
    };
  }

  @Override
  public void InsertFacility(final FacilityDetailsModel... facilities) {
    // All models in the varargs array are inserted in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction also rolls back the rows inserted
    // before it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFacilityDetailsModel.insert(facilities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteFacility(final FacilityDetailsModel facility) {
    __db.beginTransaction();
    try {
      // handle runs the delete for this one model. When no row matches, no error is raised and the
      // table is left unchanged.
      __deletionAdapterOfFacilityDetailsModel.handle(facility);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFacility(final FacilityDetailsModel... facilities) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per model inside this one transaction, so an ABORT
      // conflict on any model undoes the updates for the others.
      __updateAdapterOfFacilityDetailsModel.handleMultiple(facilities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAll() {
    // The statement is acquired before the transaction and released only after endTransaction, in
    // the finally block. It is therefore returned even when the delete throws.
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
  public List<FacilityDetailsModel> GetFacility() {
    // There is no filter and no ORDER BY, so the list order is whatever SQLite returns. An empty
    // table gives an empty list, never null.
    final String _sql = "SELECT * FROM FacilitiesTable ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws if the
      // table lacks one of these columns, so the call fails before any row is read.
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final int _cursorIndexOfFacilityName = _cursor.getColumnIndexOrThrow("FacilityName");
      final int _cursorIndexOfFacilityPhoneNo = _cursor.getColumnIndexOrThrow("FacilityPhoneNo");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final int _cursorIndexOfAllowOnLine = _cursor.getColumnIndexOrThrow("AllowOnLine");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      // getCount gives the number of matched rows and is used to presize the list.
      final List<FacilityDetailsModel> _result = new ArrayList<FacilityDetailsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FacilityDetailsModel _item;
        _item = new FacilityDetailsModel();
        _item.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _item.FacilityName = _cursor.getString(_cursorIndexOfFacilityName);
        _item.FacilityPhoneNo = _cursor.getString(_cursorIndexOfFacilityPhoneNo);
        _item.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _item.AllowOnLine = _cursor.getString(_cursorIndexOfAllowOnLine);
        _item.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the pooled RoomSQLiteQuery
      // even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FacilityDetailsModel GetFacilityBy_Id(final int facility_Id) {
    // SQLite matches column names without regard to case, so facilityId here refers to the
    // FacilityId column.
    final String _sql = "SELECT * FROM FacilitiesTable where facilityId=? ";
    // The second argument to acquire is the number of ? placeholders in the SQL, here 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, facility_Id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final int _cursorIndexOfFacilityName = _cursor.getColumnIndexOrThrow("FacilityName");
      final int _cursorIndexOfFacilityPhoneNo = _cursor.getColumnIndexOrThrow("FacilityPhoneNo");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final int _cursorIndexOfAllowOnLine = _cursor.getColumnIndexOrThrow("AllowOnLine");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final FacilityDetailsModel _result;
      // Only the first matching row is mapped, and the method returns null when nothing matches.
      // If several doctors have rows with this FacilityId, the one returned is whichever SQLite
      // yields first.
      if(_cursor.moveToFirst()) {
        _result = new FacilityDetailsModel();
        _result.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _result.FacilityName = _cursor.getString(_cursorIndexOfFacilityName);
        _result.FacilityPhoneNo = _cursor.getString(_cursorIndexOfFacilityPhoneNo);
        _result.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _result.AllowOnLine = _cursor.getString(_cursorIndexOfAllowOnLine);
        _result.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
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
  public FacilityDetailsModel GetFacilityByIdAndDoctor(final int facility_Id, final int DoctorId) {
    // Filters on both FacilityId and DoctorId, so a facility id stored for two doctors resolves to
    // the requested doctor's row.
    final String _sql = "SELECT * FROM FacilitiesTable where facilityId=? AND DoctorId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, facility_Id);
    // Placeholders are numbered from 1, in the order they appear in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, DoctorId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final int _cursorIndexOfFacilityName = _cursor.getColumnIndexOrThrow("FacilityName");
      final int _cursorIndexOfFacilityPhoneNo = _cursor.getColumnIndexOrThrow("FacilityPhoneNo");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final int _cursorIndexOfAllowOnLine = _cursor.getColumnIndexOrThrow("AllowOnLine");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final FacilityDetailsModel _result;
      // Returns null when no row has both values.
      if(_cursor.moveToFirst()) {
        _result = new FacilityDetailsModel();
        _result.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _result.FacilityName = _cursor.getString(_cursorIndexOfFacilityName);
        _result.FacilityPhoneNo = _cursor.getString(_cursorIndexOfFacilityPhoneNo);
        _result.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _result.AllowOnLine = _cursor.getString(_cursorIndexOfAllowOnLine);
        _result.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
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
  public List<FacilityDetailsModel> GetFacilityByDoctor(final int DoctorId) {
    // Returns all facilities of one doctor. An unknown DoctorId yields an empty list.
    final String _sql = "SELECT * FROM FacilitiesTable where DoctorId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, DoctorId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final int _cursorIndexOfFacilityName = _cursor.getColumnIndexOrThrow("FacilityName");
      final int _cursorIndexOfFacilityPhoneNo = _cursor.getColumnIndexOrThrow("FacilityPhoneNo");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final int _cursorIndexOfAllowOnLine = _cursor.getColumnIndexOrThrow("AllowOnLine");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final List<FacilityDetailsModel> _result = new ArrayList<FacilityDetailsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FacilityDetailsModel _item;
        _item = new FacilityDetailsModel();
        _item.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _item.FacilityName = _cursor.getString(_cursorIndexOfFacilityName);
        _item.FacilityPhoneNo = _cursor.getString(_cursorIndexOfFacilityPhoneNo);
        _item.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _item.AllowOnLine = _cursor.getString(_cursorIndexOfAllowOnLine);
        _item.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FacilityDetailsModel> GetFacilityByDoctorAllowOnline(final int DoctorId,
      final String Allowonline) {
    final String _sql = "SELECT * FROM FacilitiesTable where DoctorId=? AND AllowOnLine=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, DoctorId);
    _argIndex = 2;
    // A null Allowonline is bound as NULL, and AllowOnLine=NULL is never true in SQL. The result
    // is then an empty list, not the rows whose AllowOnLine is null.
    if (Allowonline == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Allowonline);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final int _cursorIndexOfFacilityName = _cursor.getColumnIndexOrThrow("FacilityName");
      final int _cursorIndexOfFacilityPhoneNo = _cursor.getColumnIndexOrThrow("FacilityPhoneNo");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final int _cursorIndexOfAllowOnLine = _cursor.getColumnIndexOrThrow("AllowOnLine");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final List<FacilityDetailsModel> _result = new ArrayList<FacilityDetailsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FacilityDetailsModel _item;
        _item = new FacilityDetailsModel();
        _item.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _item.FacilityName = _cursor.getString(_cursorIndexOfFacilityName);
        _item.FacilityPhoneNo = _cursor.getString(_cursorIndexOfFacilityPhoneNo);
        _item.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _item.AllowOnLine = _cursor.getString(_cursorIndexOfAllowOnLine);
        _item.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FacilityDetailsModel GetFacilityByIdAndAllowOnline(final int facility_Id,
      final String Allowonline, final int DoctorId) {
    // Filters on the same three columns that the delete and update adapters use to find a row.
    final String _sql = "SELECT * FROM FacilitiesTable where facilityId=? AND AllowOnLine=? AND DoctorId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, facility_Id);
    _argIndex = 2;
    if (Allowonline == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Allowonline);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, DoctorId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final int _cursorIndexOfFacilityName = _cursor.getColumnIndexOrThrow("FacilityName");
      final int _cursorIndexOfFacilityPhoneNo = _cursor.getColumnIndexOrThrow("FacilityPhoneNo");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final int _cursorIndexOfAllowOnLine = _cursor.getColumnIndexOrThrow("AllowOnLine");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final FacilityDetailsModel _result;
      // Returns null when nothing matches, which includes every call with a null Allowonline.
      if(_cursor.moveToFirst()) {
        _result = new FacilityDetailsModel();
        _result.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _result.FacilityName = _cursor.getString(_cursorIndexOfFacilityName);
        _result.FacilityPhoneNo = _cursor.getString(_cursorIndexOfFacilityPhoneNo);
        _result.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _result.AllowOnLine = _cursor.getString(_cursorIndexOfAllowOnLine);
        _result.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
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
  public FacilityDetailsModel GetFacilityByAllowOnline(final int facility_Id,
      final String Allowonline) {
    // Unlike GetFacilityByIdAndAllowOnline, this applies no DoctorId filter. When several doctors
    // have this facility, the first row returned wins.
    final String _sql = "SELECT * FROM FacilitiesTable where facilityId=? AND AllowOnLine=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, facility_Id);
    _argIndex = 2;
    if (Allowonline == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Allowonline);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final int _cursorIndexOfFacilityName = _cursor.getColumnIndexOrThrow("FacilityName");
      final int _cursorIndexOfFacilityPhoneNo = _cursor.getColumnIndexOrThrow("FacilityPhoneNo");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final int _cursorIndexOfAllowOnLine = _cursor.getColumnIndexOrThrow("AllowOnLine");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final FacilityDetailsModel _result;
      // Maps only the first row and returns null when there is none.
      if(_cursor.moveToFirst()) {
        _result = new FacilityDetailsModel();
        _result.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _result.FacilityName = _cursor.getString(_cursorIndexOfFacilityName);
        _result.FacilityPhoneNo = _cursor.getString(_cursorIndexOfFacilityPhoneNo);
        _result.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _result.AllowOnLine = _cursor.getString(_cursorIndexOfAllowOnLine);
        _result.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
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
  public List<FacilityDetailsModel> GetFacilityAllowOnline(final String Allowonline) {
    // Returns the facilities of every doctor whose AllowOnLine equals the argument. A null
    // argument matches nothing and yields an empty list.
    final String _sql = "SELECT * FROM FacilitiesTable where  AllowOnLine=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (Allowonline == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Allowonline);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final int _cursorIndexOfFacilityName = _cursor.getColumnIndexOrThrow("FacilityName");
      final int _cursorIndexOfFacilityPhoneNo = _cursor.getColumnIndexOrThrow("FacilityPhoneNo");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final int _cursorIndexOfAllowOnLine = _cursor.getColumnIndexOrThrow("AllowOnLine");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final List<FacilityDetailsModel> _result = new ArrayList<FacilityDetailsModel>(_cursor.getCount());
      // Each cursor row becomes a new model object, so entries in the list never share an
      // instance.
      while(_cursor.moveToNext()) {
        final FacilityDetailsModel _item;
        _item = new FacilityDetailsModel();
        _item.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _item.FacilityName = _cursor.getString(_cursorIndexOfFacilityName);
        _item.FacilityPhoneNo = _cursor.getString(_cursorIndexOfFacilityPhoneNo);
        _item.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _item.AllowOnLine = _cursor.getString(_cursorIndexOfAllowOnLine);
        _item.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
