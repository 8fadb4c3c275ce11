/*
 * Implements the LoginDetailsDao operations against the LoginDetails table using Room's statement
 * helpers. The constructor builds four reusable statements on the one RoomDatabase: an insert and
 * an update that both bind all 31 columns of a LoginResponseModel in the same order, a delete
 * keyed on uid, and a whole-table delete. Each write method wraps its statement in a transaction,
 * so a call's work either commits together or rolls back when an exception escapes.
 * GetLoginDetails reads every row back, maps columns by name into new models, and turns the stored
 * 0/1 integers back into booleans.
 */
package com.syberel.healthhub.RoomDataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syberel.healthhub.Models.LoginResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Unchecked warnings are suppressed because the adapter fields are declared with raw types, while
 * the instances assigned to them are parameterized with LoginResponseModel.
 */
@SuppressWarnings("unchecked")
public final class LoginDetailsDao_Impl implements LoginDetailsDao {
  /**
   * The one database that the adapters, the shared statement and every transaction in this class
   * are built on and run against.
   */
  private final RoomDatabase  __db;

  /**
   * Holds the INSERT statement, set up once in the constructor and reused for each model passed to
   * InsertLoginDetails.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLoginResponseModel;

  /**
   * DELETE-by-uid statement; only the model's uid is read when it runs.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLoginResponseModel;

  /**
   * UPDATE statement that rewrites every column of the row whose uid matches the model's uid.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLoginResponseModel;

  /**
   * Parameterless DELETE for the whole table. It must be acquired before use and released
   * afterwards so the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only prepares the statement holders; nothing is executed against the database until one of the
   * DAO methods below runs.
   */
  public LoginDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginResponseModel = new EntityInsertionAdapter<LoginResponseModel>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the bind indexes used below: uid is 1, IsPasswordReset 17,
        // Status 30 and Msg 31. nullif(?, 0) stores NULL instead of 0 in uid, so a model whose uid
        // is still 0 is sent as NULL, while a uid of 7 is stored as 7. OR ABORT makes a constraint
        // conflict throw, and the caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `LoginDetails`(`uid`,`RegistrationId`,`RegistrationNo`,`HospitalLocationId`,`FacilityId`,`EncounterId`,`EncounterDate`,`UserId`,`Title`,`TitleId`,`Gender`,`FirstName`,`MiddleName`,`LastName`,`FacilityName`,`Email`,`IsPasswordReset`,`MobileNo`,`PasswordResetDate`,`Address`,`Sponsor`,`Payer`,`DOB`,`GenderName`,`EmergencyContactName`,`EmergencyContactNo`,`EmergencyContactRelation`,`InsuranceMemberId`,`ValidUpto`,`Status`,`Msg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginResponseModel value) {
        // uid is a primitive, so it is bound directly with no null check; a value of 0 reaches the
        // nullif above.
        stmt.bindLong(1, value.uid);
        // A String field is bound as SQL NULL when it is null, so it reads back as null, and as
        // text otherwise. The same pattern repeats for every String column up to index 31.
        if (value.RegistrationId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.RegistrationId);
        }
        if (value.RegistrationNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.RegistrationNo);
        }
        if (value.HospitalLocationId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.HospitalLocationId);
        }
        if (value.FacilityId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.FacilityId);
        }
        if (value.EncounterId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.EncounterId);
        }
        if (value.EncounterDate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.EncounterDate);
        }
        if (value.UserId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.UserId);
        }
        if (value.Title == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Title);
        }
        if (value.TitleId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.TitleId);
        }
        if (value.Gender == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.Gender);
        }
        if (value.FirstName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.FirstName);
        }
        if (value.MiddleName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.MiddleName);
        }
        if (value.LastName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.LastName);
        }
        if (value.FacilityName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.FacilityName);
        }
        if (value.Email == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.Email);
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. GetLoginDetails reverses this.
        final int _tmp;
        _tmp = value.IsPasswordReset ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.MobileNo == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.MobileNo);
        }
        if (value.PasswordResetDate == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.PasswordResetDate);
        }
        if (value.Address == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.Address);
        }
        if (value.Sponsor == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.Sponsor);
        }
        if (value.Payer == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.Payer);
        }
        if (value.DOB == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.DOB);
        }
        if (value.GenderName == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.GenderName);
        }
        if (value.EmergencyContactName == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.EmergencyContactName);
        }
        if (value.EmergencyContactNo == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.EmergencyContactNo);
        }
        if (value.EmergencyContactRelation == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.EmergencyContactRelation);
        }
        if (value.InsuranceMemberId == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.InsuranceMemberId);
        }
        if (value.ValidUpto == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.ValidUpto);
        }
        // Status uses the same 1/0 encoding as IsPasswordReset, at index 30.
        final int _tmp_1;
        _tmp_1 = value.Status ? 1 : 0;
        stmt.bindLong(30, _tmp_1);
        if (value.Msg == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.Msg);
        }
      }
    };
    // Deletes match on uid alone, so the other field values in the passed model are ignored. A uid
    // with no stored row deletes nothing.
    this.__deletionAdapterOfLoginResponseModel = new EntityDeletionOrUpdateAdapter<LoginResponseModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LoginDetails` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginResponseModel value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfLoginResponseModel = new EntityDeletionOrUpdateAdapter<LoginResponseModel>(__db) {
      @Override
      public String createQuery() {
        // Binds 32 parameters: the 31 SET values in the same order as the insert, then uid again
        // for the WHERE clause. The row is found by the model's current uid, so a model whose uid
        // matches no row updates nothing. OR ABORT turns a constraint conflict into an exception.
        // Unlike the insert, a uid of 0 is bound here as 0, not NULL.
        return "UPDATE OR ABORT `LoginDetails` SET `uid` = ?,`RegistrationId` = ?,`RegistrationNo` = ?,`HospitalLocationId` = ?,`FacilityId` = ?,`EncounterId` = ?,`EncounterDate` = ?,`UserId` = ?,`Title` = ?,`TitleId` = ?,`Gender` = ?,`FirstName` = ?,`MiddleName` = ?,`LastName` = ?,`FacilityName` = ?,`Email` = ?,`IsPasswordReset` = ?,`MobileNo` = ?,`PasswordResetDate` = ?,`Address` = ?,`Sponsor` = ?,`Payer` = ?,`DOB` = ?,`GenderName` = ?,`EmergencyContactName` = ?,`EmergencyContactNo` = ?,`EmergencyContactRelation` = ?,`InsuranceMemberId` = ?,`ValidUpto` = ?,`Status` = ?,`Msg` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginResponseModel value) {
        // Indexes 1 to 31 mirror the insert binder exactly. Moving one column's position means
        // changing both binders, the insert SQL and the update SQL together.
        stmt.bindLong(1, value.uid);
        if (value.RegistrationId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.RegistrationId);
        }
        if (value.RegistrationNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.RegistrationNo);
        }
        if (value.HospitalLocationId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.HospitalLocationId);
        }
        if (value.FacilityId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.FacilityId);
        }
        if (value.EncounterId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.EncounterId);
        }
        if (value.EncounterDate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.EncounterDate);
        }
        if (value.UserId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.UserId);
        }
        if (value.Title == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Title);
        }
        if (value.TitleId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.TitleId);
        }
        if (value.Gender == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.Gender);
        }
        if (value.FirstName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.FirstName);
        }
        if (value.MiddleName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.MiddleName);
        }
        if (value.LastName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.LastName);
        }
        if (value.FacilityName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.FacilityName);
        }
        if (value.Email == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.Email);
        }
        // Same 1/0 encoding for the boolean flag as in the insert binder.
        final int _tmp;
        _tmp = value.IsPasswordReset ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.MobileNo == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.MobileNo);
        }
        if (value.PasswordResetDate == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.PasswordResetDate);
        }
        if (value.Address == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.Address);
        }
        if (value.Sponsor == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.Sponsor);
        }
        if (value.Payer == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.Payer);
        }
        if (value.DOB == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.DOB);
        }
        if (value.GenderName == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.GenderName);
        }
        if (value.EmergencyContactName == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.EmergencyContactName);
        }
        if (value.EmergencyContactNo == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.EmergencyContactNo);
        }
        if (value.EmergencyContactRelation == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.EmergencyContactRelation);
        }
        if (value.InsuranceMemberId == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.InsuranceMemberId);
        }
        if (value.ValidUpto == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.ValidUpto);
        }
        final int _tmp_1;
        _tmp_1 = value.Status ? 1 : 0;
        stmt.bindLong(30, _tmp_1);
        if (value.Msg == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.Msg);
        }
        // This 32nd parameter fills WHERE `uid` = ?. Because index 1 also receives uid, the key
        // column is rewritten with the same value it already has.
        stmt.bindLong(32, value.uid);
      }
    };
    // Takes no bind arguments, so once it is released, the one compiled statement can be reused by
    // later DeleteAll calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LoginDetails";
        return _query;
      }
    };
  }

  /**
   * Runs every model's insert inside one transaction. If any insert throws,
   * setTransactionSuccessful is never reached, and endTransaction rolls back the rows already
   * inserted in this call. An empty varargs array commits an empty transaction.
   */
  @Override
  public void InsertLoginDetails(LoginResponseModel... model) {
    __db.beginTransaction();
    try {
      // The adapter binds and executes its INSERT once for each element of the array, in array
      // order.
      __insertionAdapterOfLoginResponseModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes a single model in its own transaction; a model whose uid is not stored leaves the
   * table unchanged.
   */
  @Override
  public void DeleteLoginDetails(LoginResponseModel model) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLoginResponseModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each model by uid within one transaction, so a failure on a later model also undoes
   * the updates already made to earlier models in the same call.
   */
  @Override
  public void updateLoginDetails(LoginResponseModel... model) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per model; the count of changed rows it returns is
      // discarded here.
      __updateAdapterOfLoginResponseModel.handleMultiple(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAll() {
    // The statement is taken from the shared holder before the transaction starts and handed back
    // in finally, after endTransaction, so it is released whether the delete succeeds or throws.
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

  /**
   * Reads the whole table with no WHERE or ORDER BY, so rows come back in whatever order SQLite
   * returns them. An empty table yields an empty list, never null. No transaction is opened for
   * this read.
   */
  @Override
  public List<LoginResponseModel> GetLoginDetails() {
    final String _sql = "SELECT * FROM LoginDetails";
    // Zero bind arguments. The query object comes from a shared pool and must be released, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a named column is absent from the result, and that exception still passes through the
      // finally cleanup.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfRegistrationId = _cursor.getColumnIndexOrThrow("RegistrationId");
      final int _cursorIndexOfRegistrationNo = _cursor.getColumnIndexOrThrow("RegistrationNo");
      final int _cursorIndexOfHospitalLocationId = _cursor.getColumnIndexOrThrow("HospitalLocationId");
      final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("FacilityId");
      final int _cursorIndexOfEncounterId = _cursor.getColumnIndexOrThrow("EncounterId");
      final int _cursorIndexOfEncounterDate = _cursor.getColumnIndexOrThrow("EncounterDate");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Title");
      final int _cursorIndexOfTitleId = _cursor.getColumnIndexOrThrow("TitleId");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("Gender");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("FirstName");
      final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("MiddleName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("LastName");
      final int _cursorIndexOfFacilityName = _cursor.getColumnIndexOrThrow("FacilityName");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("Email");
      final int _cursorIndexOfIsPasswordReset = _cursor.getColumnIndexOrThrow("IsPasswordReset");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("MobileNo");
      final int _cursorIndexOfPasswordResetDate = _cursor.getColumnIndexOrThrow("PasswordResetDate");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("Address");
      final int _cursorIndexOfSponsor = _cursor.getColumnIndexOrThrow("Sponsor");
      final int _cursorIndexOfPayer = _cursor.getColumnIndexOrThrow("Payer");
      final int _cursorIndexOfDOB = _cursor.getColumnIndexOrThrow("DOB");
      final int _cursorIndexOfGenderName = _cursor.getColumnIndexOrThrow("GenderName");
      final int _cursorIndexOfEmergencyContactName = _cursor.getColumnIndexOrThrow("EmergencyContactName");
      final int _cursorIndexOfEmergencyContactNo = _cursor.getColumnIndexOrThrow("EmergencyContactNo");
      final int _cursorIndexOfEmergencyContactRelation = _cursor.getColumnIndexOrThrow("EmergencyContactRelation");
      final int _cursorIndexOfInsuranceMemberId = _cursor.getColumnIndexOrThrow("InsuranceMemberId");
      final int _cursorIndexOfValidUpto = _cursor.getColumnIndexOrThrow("ValidUpto");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("Status");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("Msg");
      // The list is sized from the cursor's row count, so it does not have to grow while the rows
      // are read.
      final List<LoginResponseModel> _result = new ArrayList<LoginResponseModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoginResponseModel _item;
        // A fresh model is made for each row and its fields are assigned directly, which needs an
        // accessible no-argument constructor and accessible fields on LoginResponseModel.
        _item = new LoginResponseModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.uid = _tmpUid;
        final String _tmpRegistrationId;
        // getString returns null for a NULL column, so any field that was bound as NULL when
        // written comes back as null.
        _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
        _item.RegistrationId = _tmpRegistrationId;
        final String _tmpRegistrationNo;
        _tmpRegistrationNo = _cursor.getString(_cursorIndexOfRegistrationNo);
        _item.RegistrationNo = _tmpRegistrationNo;
        final String _tmpHospitalLocationId;
        _tmpHospitalLocationId = _cursor.getString(_cursorIndexOfHospitalLocationId);
        _item.HospitalLocationId = _tmpHospitalLocationId;
        final String _tmpFacilityId;
        _tmpFacilityId = _cursor.getString(_cursorIndexOfFacilityId);
        _item.FacilityId = _tmpFacilityId;
        final String _tmpEncounterId;
        _tmpEncounterId = _cursor.getString(_cursorIndexOfEncounterId);
        _item.EncounterId = _tmpEncounterId;
        final String _tmpEncounterDate;
        _tmpEncounterDate = _cursor.getString(_cursorIndexOfEncounterDate);
        _item.EncounterDate = _tmpEncounterDate;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.UserId = _tmpUserId;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.Title = _tmpTitle;
        final String _tmpTitleId;
        _tmpTitleId = _cursor.getString(_cursorIndexOfTitleId);
        _item.TitleId = _tmpTitleId;
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.Gender = _tmpGender;
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.FirstName = _tmpFirstName;
        final String _tmpMiddleName;
        _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        _item.MiddleName = _tmpMiddleName;
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.LastName = _tmpLastName;
        final String _tmpFacilityName;
        _tmpFacilityName = _cursor.getString(_cursorIndexOfFacilityName);
        _item.FacilityName = _tmpFacilityName;
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.Email = _tmpEmail;
        final boolean _tmpIsPasswordReset;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPasswordReset);
        // Any non-zero stored value counts as true: a stored 1 reads back as true and 0 as false.
        _tmpIsPasswordReset = _tmp != 0;
        _item.IsPasswordReset = _tmpIsPasswordReset;
        final String _tmpMobileNo;
        _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        _item.MobileNo = _tmpMobileNo;
        final String _tmpPasswordResetDate;
        _tmpPasswordResetDate = _cursor.getString(_cursorIndexOfPasswordResetDate);
        _item.PasswordResetDate = _tmpPasswordResetDate;
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.Address = _tmpAddress;
        final String _tmpSponsor;
        _tmpSponsor = _cursor.getString(_cursorIndexOfSponsor);
        _item.Sponsor = _tmpSponsor;
        final String _tmpPayer;
        _tmpPayer = _cursor.getString(_cursorIndexOfPayer);
        _item.Payer = _tmpPayer;
        final String _tmpDOB;
        _tmpDOB = _cursor.getString(_cursorIndexOfDOB);
        _item.DOB = _tmpDOB;
        final String _tmpGenderName;
        _tmpGenderName = _cursor.getString(_cursorIndexOfGenderName);
        _item.GenderName = _tmpGenderName;
        final String _tmpEmergencyContactName;
        _tmpEmergencyContactName = _cursor.getString(_cursorIndexOfEmergencyContactName);
        _item.EmergencyContactName = _tmpEmergencyContactName;
        final String _tmpEmergencyContactNo;
        _tmpEmergencyContactNo = _cursor.getString(_cursorIndexOfEmergencyContactNo);
        _item.EmergencyContactNo = _tmpEmergencyContactNo;
        final String _tmpEmergencyContactRelation;
        _tmpEmergencyContactRelation = _cursor.getString(_cursorIndexOfEmergencyContactRelation);
        _item.EmergencyContactRelation = _tmpEmergencyContactRelation;
        final String _tmpInsuranceMemberId;
        _tmpInsuranceMemberId = _cursor.getString(_cursorIndexOfInsuranceMemberId);
        _item.InsuranceMemberId = _tmpInsuranceMemberId;
        final String _tmpValidUpto;
        _tmpValidUpto = _cursor.getString(_cursorIndexOfValidUpto);
        _item.ValidUpto = _tmpValidUpto;
        final boolean _tmpStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        // Status is decoded the same way, with non-zero meaning true.
        _tmpStatus = _tmp_1 != 0;
        _item.Status = _tmpStatus;
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _item.Msg = _tmpMsg;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even when a column lookup or a read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
