/*
 * Implements ProfilePictureDao: the insert goes through an entity adapter, the delete-all through
 * a reusable shared statement, and the read maps at most one cursor row into a model. Writes run
 * in transactions that commit only when no exception is thrown.
 */
package com.syberel.healthhub.RoomDataBase;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syberel.healthhub.Models.ProfilePictureModel;

/**
 * Room data access for the Profile_Picture table, keyed by id.
 */
@SuppressWarnings("unchecked")
public final class ProfilePictureDao_Impl implements ProfilePictureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProfilePictureModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProfilePictureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfilePictureModel = new EntityInsertionAdapter<ProfilePictureModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an existing id overwrite that row, and nullif(?, 0)
        // gives an id of 0 a new row id. For example, inserting id 1 twice leaves one row, while
        // inserting id 0 twice adds two.
        return "INSERT OR REPLACE INTO `Profile_Picture`(`id`,`ProfilePicture`,`LocalProfilePictureUri`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfilePictureModel value) {
        stmt.bindLong(1, value.id);
        // The picture is bound as a BLOB and the URI as text; either may be null and is then
        // stored as SQL NULL.
        if (value.ProfilePicture == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.ProfilePicture);
        }
        if (value.LocalProfilePictureUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.LocalProfilePictureUri);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Profile_Picture";
        return _query;
      }
    };
  }

  @Override
  public void InsertProfilePicture(ProfilePictureModel profilePictureModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfilePictureModel.insert(profilePictureModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ProfilePictureModel GetProfilePicture() {
    // Sorting by highest id with LIMIT 1 means that, with several rows, only the highest-numbered
    // one is returned.
    final String _sql = "SELECT * FROM Profile_Picture ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProfilePicture = _cursor.getColumnIndexOrThrow("ProfilePicture");
      final int _cursorIndexOfLocalProfilePictureUri = _cursor.getColumnIndexOrThrow("LocalProfilePictureUri");
      final ProfilePictureModel _result;
      if(_cursor.moveToFirst()) {
        _result = new ProfilePictureModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.ProfilePicture = _cursor.getBlob(_cursorIndexOfProfilePicture);
        _result.LocalProfilePictureUri = _cursor.getString(_cursorIndexOfLocalProfilePictureUri);
      } else {
        // An empty table gives null, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and query are released even when reading throws, for example when a column name
      // is missing.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void DeleteAll() {
    // Acquired before the transaction and released in finally, so the compiled statement is reused
    // across calls.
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
}
