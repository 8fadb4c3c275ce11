/*
 * Stores, changes, deletes and reads SpecialisationModel rows in the Specialisations table through
 * one RoomDatabase. The constructor prepares four reusable statements: insert, delete by uid,
 * update by uid and delete-all. Each write method wraps its statement in a begin,
 * setTransactionSuccessful and end sequence, so an exception leaves the transaction unmarked and
 * it rolls back. The two read methods map cursor rows field by field into new SpecialisationModel
 * objects and close the cursor and release the query in a finally block.
 */
package com.syberel.healthhub.RoomDataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syberel.healthhub.Models.SpecialisationModel;

import java.util.ArrayList;
import java.util.List;

public final class SpecialisationDao_Impl implements SpecialisationDao {
  /**
   * Database that every adapter and statement below is bound to, and that opens the transactions
   * and runs the queries.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSpecialisationModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSpecialisationModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSpecialisationModel;

  /**
   * Delete-all statement shared across calls; each acquire must be paired with a release, as
   * DeleteAll does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SpecialisationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpecialisationModel = new EntityInsertionAdapter<SpecialisationModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so a model with uid 0 is inserted with no uid value
        // while uid 5 is written as 5; OR ABORT makes a conflicting row throw instead of being
        // replaced or skipped.
        return "INSERT OR ABORT INTO `Specialisations`(`uid`,`ID`,`Name`,`ResultType`,`SpecialisationImagePath`,`LastSaveDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpecialisationModel value) {
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.ID);
        if (value.Name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Name);
        }
        if (value.ResultType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ResultType);
        }
        if (value.SpecialisationImagePath == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.SpecialisationImagePath);
        }
        if (value.LastSaveDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.LastSaveDate);
        }
      }
    };
    this.__deletionAdapterOfSpecialisationModel = new EntityDeletionOrUpdateAdapter<SpecialisationModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by uid, so the other fields of the passed model play no part in
        // the delete.
        return "DELETE FROM `Specialisations` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpecialisationModel value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfSpecialisationModel = new EntityDeletionOrUpdateAdapter<SpecialisationModel>(__db) {
      @Override
      public String createQuery() {
        // The first six placeholders set every column and the seventh locates the row, so the row
        // is found by the model's current uid and uid is rewritten with the same value.
        return "UPDATE OR ABORT `Specialisations` SET `uid` = ?,`ID` = ?,`Name` = ?,`ResultType` = ?,`SpecialisationImagePath` = ?,`LastSaveDate` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpecialisationModel value) {
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.ID);
        if (value.Name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Name);
        }
        if (value.ResultType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ResultType);
        }
        if (value.SpecialisationImagePath == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.SpecialisationImagePath);
        }
        if (value.LastSaveDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.LastSaveDate);
        }
        // Same uid as position 1, used in the WHERE clause; a model whose uid matches no row
        // updates nothing.
        stmt.bindLong(7, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case table name still reaches Specialisations because SQLite table names are
        // case-insensitive.
        final String _query = "DELETE FROM specialisations";
        return _query;
      }
    };
  }

  @Override
  public void InsertSpecialisations(SpecialisationModel... Specialisation) {
    // One transaction covers all passed models: if the second of three inserts aborts, the
    // exception skips setTransactionSuccessful and endTransaction rolls back the first one too, so
    // none are stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpecialisationModel.insert(Specialisation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteSpecialisations(SpecialisationModel Specialisation) {
    __db.beginTransaction();
    try {
      // handle deletes the single given model; a uid that matches no row leaves the table
      // unchanged.
      __deletionAdapterOfSpecialisationModel.handle(Specialisation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSpecialisations(SpecialisationModel... Specialisation) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per model inside this one transaction, so a conflict
      // in any of them rolls back all the updates.
      __updateAdapterOfSpecialisationModel.handleMultiple(Specialisation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAll() {
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it is returned even when the delete throws.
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
  public List<SpecialisationModel> GetSpecialisationsByName(String Name) {
    // Rows come back highest uid first; for example uids 3, 7 and 5 are returned as 7, 5, 3.
    final String _sql = "SELECT * FROM specialisations WHERE Name = ? ORDER BY  uid  DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and Name = NULL is never true in SQL, so the result is an empty
    // list rather than the rows whose name is null.
    if (Name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if the
      // result lacks a column, before any row is read.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfResultType = _cursor.getColumnIndexOrThrow("ResultType");
      final int _cursorIndexOfSpecialisationImagePath = _cursor.getColumnIndexOrThrow("SpecialisationImagePath");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      // Capacity is set to the row count; an empty table yields an empty list, not null.
      final List<SpecialisationModel> _result = new ArrayList<SpecialisationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpecialisationModel _item;
        _item = new SpecialisationModel();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.ID = _cursor.getInt(_cursorIndexOfID);
        _item.Name = _cursor.getString(_cursorIndexOfName);
        _item.ResultType = _cursor.getString(_cursorIndexOfResultType);
        _item.SpecialisationImagePath = _cursor.getString(_cursorIndexOfSpecialisationImagePath);
        _item.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and query released here so both are freed even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SpecialisationModel> GetSpecialisations() {
    // No ORDER BY, so row order is whatever SQLite returns and callers should not rely on it.
    final String _sql = "SELECT * FROM specialisations";
    // There are no placeholders to bind, hence the 0 argument count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfResultType = _cursor.getColumnIndexOrThrow("ResultType");
      final int _cursorIndexOfSpecialisationImagePath = _cursor.getColumnIndexOrThrow("SpecialisationImagePath");
      final int _cursorIndexOfLastSaveDate = _cursor.getColumnIndexOrThrow("LastSaveDate");
      final List<SpecialisationModel> _result = new ArrayList<SpecialisationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpecialisationModel _item;
        _item = new SpecialisationModel();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.ID = _cursor.getInt(_cursorIndexOfID);
        _item.Name = _cursor.getString(_cursorIndexOfName);
        _item.ResultType = _cursor.getString(_cursorIndexOfResultType);
        _item.SpecialisationImagePath = _cursor.getString(_cursorIndexOfSpecialisationImagePath);
        _item.LastSaveDate = _cursor.getString(_cursorIndexOfLastSaveDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
