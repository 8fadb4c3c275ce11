/*
 * Implements each NotificationsDao method against the Notifications table. Whole-model inserts,
 * updates and deletes go through Room's entity adapters. The bulk read-flag update and the
 * delete-all use reusable shared statements. Counts and existence checks use one-off queries that
 * read a single integer. Each write runs in its own transaction, which commits only when no
 * exception is thrown, and each read releases its cursor and query in finally.
 */
package com.syberel.healthhub.RoomDataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syberel.healthhub.Models.NotificationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for the Notifications table, keyed by NotificationId. The flag the DAO calls
 * IsRead is the `read` column, the body it calls AppointmentNumber is `Description` and the
 * NotificationTypeFlag is `type`.
 */
@SuppressWarnings("unchecked")
public final class NotificationsDao_Impl implements NotificationsDao {
  private final RoomDatabase __db;

  /**
   * The insert uses OR ABORT, so inserting an existing NotificationId fails with a constraint
   * error and rolls the transaction back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNotificationModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNotificationModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNotificationModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationModel = new EntityInsertionAdapter<NotificationModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. For example, a
        // new model with id 0 gets a fresh id, while id 7 is inserted as 7.
        return "INSERT OR ABORT INTO `Notifications`(`NotificationId`,`Title`,`Description`,`ReceivedDate`,`type`,`read`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
        bindNotification(stmt, value);
      }
    };
    this.__deletionAdapterOfNotificationModel = new EntityDeletionOrUpdateAdapter<NotificationModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Notifications` WHERE `NotificationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
        // Deletion matches the primary key only; the model's other fields are ignored.
        stmt.bindLong(1, value.getNotificationId());
      }
    };
    this.__updateAdapterOfNotificationModel = new EntityDeletionOrUpdateAdapter<NotificationModel>(__db) {
      @Override
      public String createQuery() {
        // The SET list also rewrites NotificationId from the model, and the model's id is bound
        // again as placeholder 8 for the WHERE clause.
        return "UPDATE OR ABORT `Notifications` SET `NotificationId` = ?,`Title` = ?,`Description` = ?,`ReceivedDate` = ?,`type` = ?,`read` = ?,`data` = ? WHERE `NotificationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
        bindNotification(stmt, value);
        stmt.bindLong(8, value.getNotificationId());
      }
    };
    this.__preparedStmtOfUpdateReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it sets the read flag of every row at once.
        final String _query = "UPDATE Notifications set `read`=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from  Notifications";
        return _query;
      }
    };
  }

  /**
   * Binds placeholders 1 to 7 in the column order shared by the INSERT and UPDATE queries.
   * Reordering either query needs the same change here.
   */
  private static void bindNotification(SupportSQLiteStatement stmt, NotificationModel value) {
    stmt.bindLong(1, value.getNotificationId());
    bindNullable(stmt, 2, value.getTitle());
    bindNullable(stmt, 3, value.getDescription());
    bindNullable(stmt, 4, value.getReceivedDate());
    bindNullable(stmt, 5, value.getType());
    // read is stored as an integer, true as 1 and false as 0, which matches the != 0 test used
    // when rows are read.
    final int _tmp = value.isRead() ? 1 : 0;
    stmt.bindLong(6, _tmp);
    bindNullable(stmt, 7, value.getData());
  }

  /**
   * A null string must be bound with bindNull, because bindString does not accept null.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertNotification(NotificationModel... objNotificationModel) {
    __db.beginTransaction();
    try {
      // Varargs rows are all inserted inside the one transaction, so a failure on any row rolls
      // back all of them.
      __insertionAdapterOfNotificationModel.insert(objNotificationModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotifications(NotificationModel... objNotificationModel) {
    __db.beginTransaction();
    try {
      // Each model is updated by its id; a model whose id matches no row changes nothing.
      __updateAdapterOfNotificationModel.handleMultiple(objNotificationModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteNotifications(NotificationModel obj_NotificationModel) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationModel.handle(obj_NotificationModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReadStatus(final Boolean IsReadStatus) {
    // Acquired before the transaction and released in finally, so the compiled statement can be
    // reused by the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final Integer _tmp;
      // A null argument binds SQL NULL and so sets read to NULL in every row.
      _tmp = IsReadStatus == null ? null : (IsReadStatus ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadStatus.release(_stmt);
    }
  }

  @Override
  public void DeleteAll() {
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
  public List<NotificationModel> GetNotifications() {
    // Rows come back in ascending NotificationId order.
    final String _sql = "SELECT * FROM Notifications ORDER BY NotificationId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("NotificationId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfReceivedDate = _cursor.getColumnIndexOrThrow("ReceivedDate");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationModel _item;
        _item = new NotificationModel();
        _item.setNotificationId(_cursor.getInt(_cursorIndexOfNotificationId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setReceivedDate(_cursor.getString(_cursorIndexOfReceivedDate));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        // Any non-zero stored value reads back as true.
        _item.setRead(_cursor.getInt(_cursorIndexOfRead) != 0);
        _item.setData(_cursor.getString(_cursorIndexOfData));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount(final Boolean IsReadStatus) {
    final String _sql = "Select count(*) from Notifications where `read` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    // read = NULL is never true in SQL, so a null argument counts 0 rows.
    _tmp = IsReadStatus == null ? null : (IsReadStatus ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return queryInt(_statement);
  }

  @Override
  public boolean isNotificationIsExists(String AppointmentNumber) {
    // EXISTS yields 1 or 0, turned into a boolean. The argument is matched by exact text against
    // the Description column.
    final String _sql = "Select EXISTS (SELECT * from Notifications where Description=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindArgument(_statement, 1, AppointmentNumber);
    return queryInt(_statement) != 0;
  }

  @Override
  public int isNotificationExists(String NotificationTypeFlag) {
    // Returns the number of rows of that type, not a boolean.
    final String _sql = "Select count(*) from Notifications where type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindArgument(_statement, 1, NotificationTypeFlag);
    return queryInt(_statement);
  }

  @Override
  public boolean isNotificationIsExists(String NotificationTypeFlag, String AppointmentNumber) {
    // True when a row of that type exists whose Description differs from the given value. A row
    // with a NULL Description never counts, because != against NULL is not true.
    final String _sql = "Select EXISTS (SELECT * from Notifications where type=? and  Description !=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindArgument(_statement, 1, NotificationTypeFlag);
    bindArgument(_statement, 2, AppointmentNumber);
    return queryInt(_statement) != 0;
  }

  /**
   * Same null handling as bindNullable, applied to query arguments instead of statements.
   */
  private static void bindArgument(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Reads column 0 of the first row, or returns 0 when no row comes back, and always closes the
   * cursor and releases the query.
   */
  private int queryInt(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
