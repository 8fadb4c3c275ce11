/*
 * Implements MasterDoctorFacilitiesDao on a RoomDatabase for the Master_DoctorsFacilitiesJoin
 * table, where each row pairs a DoctorId with a FacilityId under a uid key. The constructor builds
 * an insert adapter, a delete adapter, an update adapter and a shared delete-all statement. Each
 * one holds its SQL and the way a model's fields bind to it. The write methods run these inside a
 * database transaction. The read methods bind their arguments to a pooled query, copy each cursor
 * row into a new model, and free the cursor and query in a finally block.
 */
package com.syberel.healthhub.RoomDataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syberel.healthhub.Models.Master_DoctorsFacilitiesJoinModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MasterDoctorFacilitiesDao_Impl implements MasterDoctorFacilitiesDao {
  /**
   * Every method here queries this database or opens its transactions on it; the adapters and
   * shared statement are built against the same instance.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMaster_DoctorsFacilitiesJoinModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMaster_DoctorsFacilitiesJoinModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMaster_DoctorsFacilitiesJoinModel;

  /**
   * A reusable DELETE with no arguments; DeleteAll must release what it acquires so the statement
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MasterDoctorFacilitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaster_DoctorsFacilitiesJoinModel = new EntityInsertionAdapter<Master_DoctorsFacilitiesJoinModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so a model with uid 0 leaves the key to SQLite
        // instead of storing 0. OR ABORT makes a constraint conflict throw, and
        // InsertDoctorDetails then never reaches setTransactionSuccessful.
        return "INSERT OR ABORT INTO `Master_DoctorsFacilitiesJoin`(`uid`,`DoctorId`,`FacilityId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          Master_DoctorsFacilitiesJoinModel value) {
        // Parameter positions follow the column list in the query: uid, then DoctorId, then
        // FacilityId.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.DoctorId);
        stmt.bindLong(3, value.FacilityId);
      }
    };
    this.__deletionAdapterOfMaster_DoctorsFacilitiesJoinModel = new EntityDeletionOrUpdateAdapter<Master_DoctorsFacilitiesJoinModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by uid alone, so the DoctorId and FacilityId of the model passed in
        // play no part in which row is removed.
        return "DELETE FROM `Master_DoctorsFacilitiesJoin` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Master_DoctorsFacilitiesJoinModel value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfMaster_DoctorsFacilitiesJoinModel = new EntityDeletionOrUpdateAdapter<Master_DoctorsFacilitiesJoinModel>(__db) {
      @Override
      public String createQuery() {
        // uid is bound twice, once as the new value and once in the WHERE clause. An update
        // therefore writes the same uid back and can only change DoctorId and FacilityId of the
        // row that already has it. A model whose uid matches no row changes nothing.
        return "UPDATE OR ABORT `Master_DoctorsFacilitiesJoin` SET `uid` = ?,`DoctorId` = ?,`FacilityId` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          Master_DoctorsFacilitiesJoinModel value) {
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.DoctorId);
        stmt.bindLong(3, value.FacilityId);
        stmt.bindLong(4, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Master_DoctorsFacilitiesJoin";
        return _query;
      }
    };
  }

  @Override
  public void InsertDoctorDetails(Master_DoctorsFacilitiesJoinModel... model) {
    // The whole batch runs in one transaction, so if any insert throws, endTransaction runs
    // without the success mark and none of the models are kept; an empty array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaster_DoctorsFacilitiesJoinModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteDoctorDetails(Master_DoctorsFacilitiesJoinModel doctorDetails) {
    __db.beginTransaction();
    try {
      // handle deletes the row whose uid matches; a uid that matches no row is not an error.
      __deletionAdapterOfMaster_DoctorsFacilitiesJoinModel.handle(doctorDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDoctorDetails(Master_DoctorsFacilitiesJoinModel... model) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each model, all inside this one transaction.
      __updateAdapterOfMaster_DoctorsFacilitiesJoinModel.handleMultiple(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the pool even when the delete throws.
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
  public List<Master_DoctorsFacilitiesJoinModel> GetDoctorsByFacilityId(int facilityId) {
    final String _sql = "SELECT * FROM Master_DoctorsFacilitiesJoin  where FacilityId=?";
    // Takes a pooled query sized for one argument; the release in finally gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, facilityId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop, so reading SELECT * does not
      // depend on column order, and a missing column throws before any row is read.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      // The list is presized to the row count; an id with no rows yields an empty list, never
      // null.
      final List<Master_DoctorsFacilitiesJoinModel> _result = new ArrayList<Master_DoctorsFacilitiesJoinModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Master_DoctorsFacilitiesJoinModel _item;
        _item = new Master_DoctorsFacilitiesJoinModel();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _item.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Master_DoctorsFacilitiesJoinModel> GetFacilitiesByDoctorId(int doctorId) {
    // Same read path as GetDoctorsByFacilityId, filtered on DoctorId instead.
    final String _sql = "SELECT * FROM Master_DoctorsFacilitiesJoin where DoctorId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, doctorId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final List<Master_DoctorsFacilitiesJoinModel> _result = new ArrayList<Master_DoctorsFacilitiesJoinModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Master_DoctorsFacilitiesJoinModel _item;
        _item = new Master_DoctorsFacilitiesJoinModel();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _item.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Master_DoctorsFacilitiesJoinModel> GetDoctors() {
    // With no WHERE or ORDER BY clause, every join row comes back in whatever order SQLite returns
    // it.
    final String _sql = "SELECT * FROM Master_DoctorsFacilitiesJoin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final List<Master_DoctorsFacilitiesJoinModel> _result = new ArrayList<Master_DoctorsFacilitiesJoinModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Master_DoctorsFacilitiesJoinModel _item;
        _item = new Master_DoctorsFacilitiesJoinModel();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _item.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Master_DoctorsFacilitiesJoinModel GetDoctorsFacilityExist(int doctorId, int facilityId) {
    final String _sql = "SELECT * FROM Master_DoctorsFacilitiesJoin where DoctorId=? AND FacilityId=?";
    // Two arguments, bound in placeholder order: doctorId first, then facilityId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, doctorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, facilityId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final Master_DoctorsFacilitiesJoinModel _result;
      // Only the first matching row is read, and any duplicate pairs are ignored. No match returns
      // null, which lets callers use the result as an existence test.
      if(_cursor.moveToFirst()) {
        _result = new Master_DoctorsFacilitiesJoinModel();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.DoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
        _result.FacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
