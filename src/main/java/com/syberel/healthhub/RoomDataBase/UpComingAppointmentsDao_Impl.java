/*
 * Persists UpcomingAppointmentDetailsModel objects in the UpcomingAppointmentDetails table of a
 * RoomDatabase and reads them back. The constructor builds one insertion adapter, one deletion
 * adapter, one update adapter and one shared delete-all statement. Each write method wraps one of
 * these in a transaction that commits only if the statement finishes without throwing. The two
 * read methods run a RoomSQLiteQuery, copy each cursor row column by column into a new model, and
 * close the cursor and release the query in finally. All methods share the single __db handle
 * given to the constructor, and delete and update find rows by the model's uid.
 */
package com.syberel.healthhub.RoomDataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared with raw types, so calls such as insert and handleMultiple
 * on them raise unchecked warnings that this annotation silences.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UpComingAppointmentsDao_Impl implements UpComingAppointmentsDao {
  // The database that every adapter and query in this class runs against; it also owns the
  // transactions that the write methods open and end.
  private final RoomDatabase __db;

  // Writes whole models with INSERT OR REPLACE; only InsertUpComingAppointments uses it.
  private final EntityInsertionAdapter __insertionAdapterOfUpcomingAppointmentDetailsModel;

  // Deletes the row whose uid equals the model's uid; the model's other fields play no part.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUpcomingAppointmentDetailsModel;

  // Rewrites every column of the row matched by uid, including uid itself.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUpcomingAppointmentDetailsModel;

  // Reusable statement that empties the table; DeleteAll acquires it before each use and releases
  // it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all four statement holders once, up front, so that each DAO call only binds values and
  // executes.
  public UpComingAppointmentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpcomingAppointmentDetailsModel = new EntityInsertionAdapter<UpcomingAppointmentDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so uid 0 binds NULL while uid 12 binds 12.
        // Because of OR REPLACE, a row that clashes on a unique key is deleted and replaced
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `UpcomingAppointmentDetails`(`uid`,`RegistrationNo`,`RegistrationId`,`AppointmentId`,`AppointmentDate`,`FromTime`,`FacilityID`,`DoctorId`,`DoctorName`,`Status`,`StatusColor`,`Facilityname`,`name`,`PaymentType`,`MinuteDiff`,`OnlineAppointment`,`AppDate`,`AppTime`,`EncounterId`,`TeleHealthAppointment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpcomingAppointmentDetailsModel value) {
        // Placeholder positions follow the column list in the query. A column added to the table
        // needs a new bind index here and in the update adapter's bind, in the same order.
        stmt.bindLong(1, value.uid);
        // Each nullable String field is bound as SQL NULL when it is null, because bindString
        // rejects null. The same pattern repeats for positions 3 to 20.
        if (value.RegistrationNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.RegistrationNo);
        }
        if (value.RegistrationId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.RegistrationId);
        }
        if (value.AppointmentId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.AppointmentId);
        }
        if (value.AppointmentDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.AppointmentDate);
        }
        if (value.FromTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.FromTime);
        }
        if (value.FacilityID == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.FacilityID);
        }
        if (value.DoctorId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.DoctorId);
        }
        if (value.DoctorName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.DoctorName);
        }
        if (value.Status == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.Status);
        }
        if (value.StatusColor == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.StatusColor);
        }
        if (value.Facilityname == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.Facilityname);
        }
        if (value.name == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.name);
        }
        if (value.PaymentType == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.PaymentType);
        }
        if (value.MinuteDiff == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.MinuteDiff);
        }
        if (value.OnlineAppointment == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.OnlineAppointment);
        }
        if (value.AppDate == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.AppDate);
        }
        if (value.AppTime == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.AppTime);
        }
        if (value.EncounterId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.EncounterId);
        }
        if (value.TeleHealthAppointment == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.TeleHealthAppointment);
        }
      }
    };
    this.__deletionAdapterOfUpcomingAppointmentDetailsModel = new EntityDeletionOrUpdateAdapter<UpcomingAppointmentDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // Only uid is bound, so a model whose uid is not in the table deletes nothing and raises
        // no error.
        return "DELETE FROM `UpcomingAppointmentDetails` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpcomingAppointmentDetailsModel value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfUpcomingAppointmentDetailsModel = new EntityDeletionOrUpdateAdapter<UpcomingAppointmentDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation undoes this statement and throws. The 21st
        // placeholder is the WHERE uid, so the row is found by the model's own uid.
        return "UPDATE OR ABORT `UpcomingAppointmentDetails` SET `uid` = ?,`RegistrationNo` = ?,`RegistrationId` = ?,`AppointmentId` = ?,`AppointmentDate` = ?,`FromTime` = ?,`FacilityID` = ?,`DoctorId` = ?,`DoctorName` = ?,`Status` = ?,`StatusColor` = ?,`Facilityname` = ?,`name` = ?,`PaymentType` = ?,`MinuteDiff` = ?,`OnlineAppointment` = ?,`AppDate` = ?,`AppTime` = ?,`EncounterId` = ?,`TeleHealthAppointment` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpcomingAppointmentDetailsModel value) {
        // Positions 1 to 20 fill the SET list exactly as the insert binding fills its columns.
        stmt.bindLong(1, value.uid);
        if (value.RegistrationNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.RegistrationNo);
        }
        if (value.RegistrationId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.RegistrationId);
        }
        if (value.AppointmentId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.AppointmentId);
        }
        if (value.AppointmentDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.AppointmentDate);
        }
        if (value.FromTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.FromTime);
        }
        if (value.FacilityID == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.FacilityID);
        }
        if (value.DoctorId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.DoctorId);
        }
        if (value.DoctorName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.DoctorName);
        }
        if (value.Status == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.Status);
        }
        if (value.StatusColor == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.StatusColor);
        }
        if (value.Facilityname == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.Facilityname);
        }
        if (value.name == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.name);
        }
        if (value.PaymentType == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.PaymentType);
        }
        if (value.MinuteDiff == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.MinuteDiff);
        }
        if (value.OnlineAppointment == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.OnlineAppointment);
        }
        if (value.AppDate == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.AppDate);
        }
        if (value.AppTime == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.AppTime);
        }
        if (value.EncounterId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.EncounterId);
        }
        if (value.TeleHealthAppointment == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.TeleHealthAppointment);
        }
        // Position 21 fills the WHERE clause with the same uid. For a model with uid 4 this runs
        // SET uid = 4 ... WHERE uid = 4, which leaves the key unchanged.
        stmt.bindLong(21, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so this lowercase name reaches the same table
        // the adapters write to.
        final String _query = "DELETE FROM upcomingappointmentdetails";
        return _query;
      }
    };
  }

  // Inserts all given models in one transaction. If binding or executing any of them throws,
  // endTransaction runs without the success mark and the whole batch is rolled back. An empty
  // array writes nothing.
  @Override
  public void InsertUpComingAppointments(UpcomingAppointmentDetailsModel... upcomingAppointmentDetailsModels) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUpcomingAppointmentDetailsModel.insert(upcomingAppointmentDetailsModels);
      // Success is marked only after the write, so an exception skips this line and endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes one row, matched by uid, inside its own transaction; the row count that handle returns
  // is discarded.
  @Override
  public void DeleteUpComingAppointments(UpcomingAppointmentDetailsModel coursesModel) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUpcomingAppointmentDetailsModel.handle(coursesModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies each model's update in turn within one transaction, so if any update aborts, the whole
  // batch is rolled back.
  @Override
  public void updateUpComingAppointments(UpcomingAppointmentDetailsModel... upcomingAppointmentDetailsModels) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUpcomingAppointmentDetailsModel.handleMultiple(upcomingAppointmentDetailsModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears every row. The shared statement is acquired before the transaction and released after
  // it ends, even on failure, so later calls can reuse it.
  @Override
  public void DeleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; this method does not pass that
      // number on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every stored appointment, ordered by AppointmentId descending. An empty table yields
  // an empty list; this method never returns null.
  @Override
  public List<UpcomingAppointmentDetailsModel> GetUpComingAppointments() {
    final String _sql = "SELECT * FROM upcomingappointmentdetails  ORDER BY AppointmentId DESC";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws if a
      // column is missing, so a result lacking any of these 20 columns fails here instead of
      // reading the wrong data.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfRegistrationNo = _cursor.getColumnIndexOrThrow("RegistrationNo");
      final int _cursorIndexOfRegistrationId = _cursor.getColumnIndexOrThrow("RegistrationId");
      final int _cursorIndexOfAppointmentId = _cursor.getColumnIndexOrThrow("AppointmentId");
      final int _cursorIndexOfAppointmentDate = _cursor.getColumnIndexOrThrow("AppointmentDate");
      final int _cursorIndexOfFromTime = _cursor.getColumnIndexOrThrow("FromTime");
      final int _cursorIndexOfFacilityID = _cursor.getColumnIndexOrThrow("FacilityID");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final int _cursorIndexOfDoctorName = _cursor.getColumnIndexOrThrow("DoctorName");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("Status");
      final int _cursorIndexOfStatusColor = _cursor.getColumnIndexOrThrow("StatusColor");
      final int _cursorIndexOfFacilityname = _cursor.getColumnIndexOrThrow("Facilityname");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPaymentType = _cursor.getColumnIndexOrThrow("PaymentType");
      final int _cursorIndexOfMinuteDiff = _cursor.getColumnIndexOrThrow("MinuteDiff");
      final int _cursorIndexOfOnlineAppointment = _cursor.getColumnIndexOrThrow("OnlineAppointment");
      final int _cursorIndexOfAppDate = _cursor.getColumnIndexOrThrow("AppDate");
      final int _cursorIndexOfAppTime = _cursor.getColumnIndexOrThrow("AppTime");
      final int _cursorIndexOfEncounterId = _cursor.getColumnIndexOrThrow("EncounterId");
      final int _cursorIndexOfTeleHealthAppointment = _cursor.getColumnIndexOrThrow("TeleHealthAppointment");
      // The list's capacity is set to the row count, so it does not grow while filling.
      final List<UpcomingAppointmentDetailsModel> _result = new ArrayList<UpcomingAppointmentDetailsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpcomingAppointmentDetailsModel _item;
        _item = new UpcomingAppointmentDetailsModel();
        // uid is read with getInt; every other column is read with getString.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.RegistrationNo = _cursor.getString(_cursorIndexOfRegistrationNo);
        _item.RegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
        _item.AppointmentId = _cursor.getString(_cursorIndexOfAppointmentId);
        _item.AppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
        _item.FromTime = _cursor.getString(_cursorIndexOfFromTime);
        _item.FacilityID = _cursor.getString(_cursorIndexOfFacilityID);
        _item.DoctorId = _cursor.getString(_cursorIndexOfDoctorId);
        _item.DoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.Status = _cursor.getString(_cursorIndexOfStatus);
        _item.StatusColor = _cursor.getString(_cursorIndexOfStatusColor);
        _item.Facilityname = _cursor.getString(_cursorIndexOfFacilityname);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.PaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        _item.MinuteDiff = _cursor.getString(_cursorIndexOfMinuteDiff);
        _item.OnlineAppointment = _cursor.getString(_cursorIndexOfOnlineAppointment);
        _item.AppDate = _cursor.getString(_cursorIndexOfAppDate);
        _item.AppTime = _cursor.getString(_cursorIndexOfAppTime);
        _item.EncounterId = _cursor.getString(_cursorIndexOfEncounterId);
        _item.TeleHealthAppointment = _cursor.getString(_cursorIndexOfTeleHealthAppointment);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns them even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one appointment by AppointmentId and returns null when no row matches.
  @Override
  public UpcomingAppointmentDetailsModel getUpComingAppointmentById(String appointmentId) {
    final String _sql = "SELECT * FROM upcomingappointmentdetails  WHERE  AppointmentId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and AppointmentId = NULL is never true in SQL, so a null argument
    // always yields a null result.
    if (appointmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appointmentId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfRegistrationNo = _cursor.getColumnIndexOrThrow("RegistrationNo");
      final int _cursorIndexOfRegistrationId = _cursor.getColumnIndexOrThrow("RegistrationId");
      final int _cursorIndexOfAppointmentId = _cursor.getColumnIndexOrThrow("AppointmentId");
      final int _cursorIndexOfAppointmentDate = _cursor.getColumnIndexOrThrow("AppointmentDate");
      final int _cursorIndexOfFromTime = _cursor.getColumnIndexOrThrow("FromTime");
      final int _cursorIndexOfFacilityID = _cursor.getColumnIndexOrThrow("FacilityID");
      final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("DoctorId");
      final int _cursorIndexOfDoctorName = _cursor.getColumnIndexOrThrow("DoctorName");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("Status");
      final int _cursorIndexOfStatusColor = _cursor.getColumnIndexOrThrow("StatusColor");
      final int _cursorIndexOfFacilityname = _cursor.getColumnIndexOrThrow("Facilityname");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPaymentType = _cursor.getColumnIndexOrThrow("PaymentType");
      final int _cursorIndexOfMinuteDiff = _cursor.getColumnIndexOrThrow("MinuteDiff");
      final int _cursorIndexOfOnlineAppointment = _cursor.getColumnIndexOrThrow("OnlineAppointment");
      final int _cursorIndexOfAppDate = _cursor.getColumnIndexOrThrow("AppDate");
      final int _cursorIndexOfAppTime = _cursor.getColumnIndexOrThrow("AppTime");
      final int _cursorIndexOfEncounterId = _cursor.getColumnIndexOrThrow("EncounterId");
      final int _cursorIndexOfTeleHealthAppointment = _cursor.getColumnIndexOrThrow("TeleHealthAppointment");
      final UpcomingAppointmentDetailsModel _result;
      // Only the first matching row is mapped. The query has no ORDER BY, so when several rows
      // share an AppointmentId, SQLite decides which comes first.
      if(_cursor.moveToFirst()) {
        _result = new UpcomingAppointmentDetailsModel();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.RegistrationNo = _cursor.getString(_cursorIndexOfRegistrationNo);
        _result.RegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
        _result.AppointmentId = _cursor.getString(_cursorIndexOfAppointmentId);
        _result.AppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
        _result.FromTime = _cursor.getString(_cursorIndexOfFromTime);
        _result.FacilityID = _cursor.getString(_cursorIndexOfFacilityID);
        _result.DoctorId = _cursor.getString(_cursorIndexOfDoctorId);
        _result.DoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _result.Status = _cursor.getString(_cursorIndexOfStatus);
        _result.StatusColor = _cursor.getString(_cursorIndexOfStatusColor);
        _result.Facilityname = _cursor.getString(_cursorIndexOfFacilityname);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.PaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        _result.MinuteDiff = _cursor.getString(_cursorIndexOfMinuteDiff);
        _result.OnlineAppointment = _cursor.getString(_cursorIndexOfOnlineAppointment);
        _result.AppDate = _cursor.getString(_cursorIndexOfAppDate);
        _result.AppTime = _cursor.getString(_cursorIndexOfAppTime);
        _result.EncounterId = _cursor.getString(_cursorIndexOfEncounterId);
        _result.TeleHealthAppointment = _cursor.getString(_cursorIndexOfTeleHealthAppointment);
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
