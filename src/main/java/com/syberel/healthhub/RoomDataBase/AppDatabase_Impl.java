/*
 * Room database implementation that creates, validates and clears eleven SQLite tables and hands
 * out one data-access object per DAO type. RoomDatabase calls createOpenHelper, which wraps a
 * RoomOpenHelper whose delegate builds the schema on first creation, checks each table after a
 * migration, and wires the invalidation tracker when the file opens. The table list appears in
 * five places that must stay in step: createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables. Every DAO getter lazily builds its DAO once per
 * database instance with double-checked locking on this object, so all callers share the same DAO.
 */
package com.syberel.healthhub.RoomDataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete AppDatabase whose schema version is 2 and whose tables carry no foreign keys or indices
 * beyond their primary keys. A new table or column needs matching edits to the CREATE statement,
 * the TableInfo check, the tracker list, the drop list and the delete list, or opening after a
 * migration throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled at most once by its getter inside synchronized(this).
  // volatile lets the getter's first unlocked null check see a fully built DAO written by another
  // thread, so the lock is taken only until the field is set.
  private volatile SpecialisationDao _specialisationDao;

  private volatile UpComingAppointmentsDao _upComingAppointmentsDao;

  private volatile WCM_DoctorsDao _wCMDoctorsDao;

  private volatile WCM_FacilityDao _wCMFacilityDao;

  private volatile WcmPharmacyDao _wcmPharmacyDao;

  private volatile ProfilePictureDao _profilePictureDao;

  private volatile LoginDetailsDao _loginDetailsDao;

  private volatile FacilityDetailsDao _facilityDetailsDao;

  private volatile MyDoctorsDao _myDoctorsDao;

  private volatile NotificationsDao _notificationsDao;

  private volatile MasterDoctorFacilitiesDao _masterDoctorFacilitiesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 2. The first hash string passed after it must equal the
    // value createAllTables writes into room_master_table, because RoomOpenHelper compares the
    // stored identity hash with the expected one when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the AUTOINCREMENT surrogate key, so ID is an ordinary NOT NULL column and two
        // rows may share the same ID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Specialisations` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ID` INTEGER NOT NULL, `Name` TEXT, `ResultType` TEXT, `SpecialisationImagePath` TEXT, `LastSaveDate` TEXT)");
        // Every data column here is nullable TEXT, including the id and date fields. Only uid has
        // a NOT NULL rule, so any other value may read back as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UpcomingAppointmentDetails` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RegistrationNo` TEXT, `RegistrationId` TEXT, `AppointmentId` TEXT, `AppointmentDate` TEXT, `FromTime` TEXT, `FacilityID` TEXT, `DoctorId` TEXT, `DoctorName` TEXT, `Status` TEXT, `StatusColor` TEXT, `Facilityname` TEXT, `name` TEXT, `PaymentType` TEXT, `MinuteDiff` TEXT, `OnlineAppointment` TEXT, `AppDate` TEXT, `AppTime` TEXT, `EncounterId` TEXT, `TeleHealthAppointment` TEXT)");
        // doctorId and facilityId are NOT NULL integers but carry no unique rule. The same
        // doctor/facility pair can be stored more than once under different uid values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WCM_Doctors` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `doctorId` INTEGER NOT NULL, `facilityId` INTEGER NOT NULL, `name` TEXT, `thumbnail` TEXT, `designation` TEXT, `languages` TEXT, `clinicName` TEXT, `specialty` TEXT, `summary` TEXT, `coreExpertise` TEXT, `address` TEXT, `parkingFacility` TEXT, `timings` TEXT, `lastModifiedDate` TEXT, `LastSaveDate` TEXT)");
        // Only facilityId is NOT NULL besides uid. Both facilityPhoneNumber and phone exist as
        // separate nullable TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WCM_Facilities` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `facilityId` INTEGER NOT NULL, `name` TEXT, `thumbnail` TEXT, `description` TEXT, `specializations` TEXT, `parkingFacility` TEXT, `address` TEXT, `timings` TEXT, `mapLocation` TEXT, `lastModifiedDate` TEXT, `LastSaveDate` TEXT, `facilityPhoneNumber` TEXT, `phone` TEXT)");
        // The image bytes go in a nullable BLOB and a URI string sits beside it. id is the
        // autoincrement key here, not uid as in most other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile_Picture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ProfilePicture` BLOB, `LocalProfilePictureUri` TEXT)");
        // IsPasswordReset and Status are NOT NULL INTEGER, so the mapped fields must always give a
        // value. All 29 other data columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoginDetails` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RegistrationId` TEXT, `RegistrationNo` TEXT, `HospitalLocationId` TEXT, `FacilityId` TEXT, `EncounterId` TEXT, `EncounterDate` TEXT, `UserId` TEXT, `Title` TEXT, `TitleId` TEXT, `Gender` TEXT, `FirstName` TEXT, `MiddleName` TEXT, `LastName` TEXT, `FacilityName` TEXT, `Email` TEXT, `IsPasswordReset` INTEGER NOT NULL, `MobileNo` TEXT, `PasswordResetDate` TEXT, `Address` TEXT, `Sponsor` TEXT, `Payer` TEXT, `DOB` TEXT, `GenderName` TEXT, `EmergencyContactName` TEXT, `EmergencyContactNo` TEXT, `EmergencyContactRelation` TEXT, `InsuranceMemberId` TEXT, `ValidUpto` TEXT, `Status` INTEGER NOT NULL, `Msg` TEXT)");
        // Composite primary key of three NOT NULL columns. One facility can hold several rows, one
        // per AllowOnLine and DoctorId pair. An insert that repeats all three values clashes with
        // the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FacilitiesTable` (`FacilityId` INTEGER NOT NULL, `FacilityName` TEXT, `FacilityPhoneNo` TEXT, `LastSaveDate` TEXT, `AllowOnLine` TEXT NOT NULL, `DoctorId` INTEGER NOT NULL, PRIMARY KEY(`FacilityId`, `AllowOnLine`, `DoctorId`))");
        // DoctorId alone is the primary key, so this table holds at most one row per doctor.
        // Unlike FacilitiesTable, AllowOnLine here is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DoctorDetailsTable` (`DoctorId` INTEGER NOT NULL, `DoctorName` TEXT, `SpecialisationId` INTEGER NOT NULL, `SpecialisationName` TEXT, `Education` TEXT, `Designation` TEXT, `EmployeeImage` TEXT, `Languages` TEXT, `Summary` TEXT, `CoreExpertise` TEXT, `Address` TEXT, `ParkingFacility` TEXT, `Timings` TEXT, `LastModifiedDate` TEXT, `FacilityName` TEXT, `FacilityId` INTEGER NOT NULL, `LastSaveDate` TEXT, `AllowOnLine` TEXT, PRIMARY KEY(`DoctorId`))");
        // Each doctor/facility link is a separate row keyed by uid. Nothing stops the same
        // DoctorId and FacilityId pair from being stored twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Master_DoctorsFacilitiesJoin` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DoctorId` INTEGER NOT NULL, `FacilityId` INTEGER NOT NULL)");
        // facilityId here is TEXT, while the other facility tables store it as INTEGER. Latitude
        // and longitude are also kept as nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WcmPharmacy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `facilityId` TEXT, `name` TEXT, `uuid` TEXT, `address` TEXT, `timing` TEXT, `phone` TEXT, `latitude` TEXT, `longitude` TEXT)");
        // read is NOT NULL INTEGER. NotificationId is the AUTOINCREMENT key, so ids are not reused
        // after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`NotificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT, `Description` TEXT, `ReceivedDate` TEXT, `type` TEXT, `read` INTEGER NOT NULL, `data` TEXT)");
        // Bookkeeping table Room reads on every open to confirm that the stored schema matches
        // this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed id 42 keeps exactly one row, overwriting any earlier hash.
        // The string must stay identical to the first hash handed to RoomOpenHelper, or the open
        // fails its identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e62fa4450f6ab04dec22de6d415020c4\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares foreign keys, so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `Specialisations`");
        _db.execSQL("DROP TABLE IF EXISTS `UpcomingAppointmentDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `WCM_Doctors`");
        _db.execSQL("DROP TABLE IF EXISTS `WCM_Facilities`");
        _db.execSQL("DROP TABLE IF EXISTS `Profile_Picture`");
        _db.execSQL("DROP TABLE IF EXISTS `LoginDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `FacilitiesTable`");
        _db.execSQL("DROP TABLE IF EXISTS `DoctorDetailsTable`");
        _db.execSQL("DROP TABLE IF EXISTS `Master_DoctorsFacilitiesJoin`");
        _db.execSQL("DROP TABLE IF EXISTS `WcmPharmacy`");
        _db.execSQL("DROP TABLE IF EXISTS `Notifications`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL flag and position in the primary key,
        // where 0 means not part of the key. Here uid gets 1 as the sole key column.
        final HashMap<String, TableInfo.Column> _columnsSpecialisations = new HashMap<String, TableInfo.Column>(6);
        _columnsSpecialisations.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsSpecialisations.put("ID", new TableInfo.Column("ID", "INTEGER", true, 0));
        _columnsSpecialisations.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsSpecialisations.put("ResultType", new TableInfo.Column("ResultType", "TEXT", false, 0));
        _columnsSpecialisations.put("SpecialisationImagePath", new TableInfo.Column("SpecialisationImagePath", "TEXT", false, 0));
        _columnsSpecialisations.put("LastSaveDate", new TableInfo.Column("LastSaveDate", "TEXT", false, 0));
        // Empty foreign key and index sets mean the live table must have none either for equals to
        // succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialisations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecialisations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpecialisations = new TableInfo("Specialisations", _columnsSpecialisations, _foreignKeysSpecialisations, _indicesSpecialisations);
        // Reads the table's current columns, keys and indices from the open database. A table
        // missing after migration yields a TableInfo that does not equal the expected one, so the
        // check below throws.
        final TableInfo _existingSpecialisations = TableInfo.read(_db, "Specialisations");
        // Comparison covers columns by name, type, nullability and key position, plus the foreign
        // key and index sets. A migration that forgot one column or changed a NOT NULL flag fails
        // here.
        if (! _infoSpecialisations.equals(_existingSpecialisations)) {
          throw new IllegalStateException("Migration didn't properly handle Specialisations(com.syberel.healthhub.Models.SpecialisationModel).\n"
                  + " Expected:\n" + _infoSpecialisations + "\n"
                  + " Found:\n" + _existingSpecialisations);
        }
        // Twenty entries, matching the CREATE statement: uid as key column 1 and nineteen nullable
        // TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsUpcomingAppointmentDetails = new HashMap<String, TableInfo.Column>(20);
        _columnsUpcomingAppointmentDetails.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsUpcomingAppointmentDetails.put("RegistrationNo", new TableInfo.Column("RegistrationNo", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("RegistrationId", new TableInfo.Column("RegistrationId", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("AppointmentId", new TableInfo.Column("AppointmentId", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("AppointmentDate", new TableInfo.Column("AppointmentDate", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("FromTime", new TableInfo.Column("FromTime", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("FacilityID", new TableInfo.Column("FacilityID", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("DoctorId", new TableInfo.Column("DoctorId", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("DoctorName", new TableInfo.Column("DoctorName", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("Status", new TableInfo.Column("Status", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("StatusColor", new TableInfo.Column("StatusColor", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("Facilityname", new TableInfo.Column("Facilityname", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("PaymentType", new TableInfo.Column("PaymentType", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("MinuteDiff", new TableInfo.Column("MinuteDiff", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("OnlineAppointment", new TableInfo.Column("OnlineAppointment", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("AppDate", new TableInfo.Column("AppDate", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("AppTime", new TableInfo.Column("AppTime", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("EncounterId", new TableInfo.Column("EncounterId", "TEXT", false, 0));
        _columnsUpcomingAppointmentDetails.put("TeleHealthAppointment", new TableInfo.Column("TeleHealthAppointment", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpcomingAppointmentDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpcomingAppointmentDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpcomingAppointmentDetails = new TableInfo("UpcomingAppointmentDetails", _columnsUpcomingAppointmentDetails, _foreignKeysUpcomingAppointmentDetails, _indicesUpcomingAppointmentDetails);
        final TableInfo _existingUpcomingAppointmentDetails = TableInfo.read(_db, "UpcomingAppointmentDetails");
        if (! _infoUpcomingAppointmentDetails.equals(_existingUpcomingAppointmentDetails)) {
          throw new IllegalStateException("Migration didn't properly handle UpcomingAppointmentDetails(com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel).\n"
                  + " Expected:\n" + _infoUpcomingAppointmentDetails + "\n"
                  + " Found:\n" + _existingUpcomingAppointmentDetails);
        }
        // Sixteen entries, with doctorId and facilityId flagged NOT NULL to match their INTEGER
        // NOT NULL declarations.
        final HashMap<String, TableInfo.Column> _columnsWCMDoctors = new HashMap<String, TableInfo.Column>(16);
        _columnsWCMDoctors.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsWCMDoctors.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", true, 0));
        _columnsWCMDoctors.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", true, 0));
        _columnsWCMDoctors.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsWCMDoctors.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsWCMDoctors.put("designation", new TableInfo.Column("designation", "TEXT", false, 0));
        _columnsWCMDoctors.put("languages", new TableInfo.Column("languages", "TEXT", false, 0));
        _columnsWCMDoctors.put("clinicName", new TableInfo.Column("clinicName", "TEXT", false, 0));
        _columnsWCMDoctors.put("specialty", new TableInfo.Column("specialty", "TEXT", false, 0));
        _columnsWCMDoctors.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsWCMDoctors.put("coreExpertise", new TableInfo.Column("coreExpertise", "TEXT", false, 0));
        _columnsWCMDoctors.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsWCMDoctors.put("parkingFacility", new TableInfo.Column("parkingFacility", "TEXT", false, 0));
        _columnsWCMDoctors.put("timings", new TableInfo.Column("timings", "TEXT", false, 0));
        _columnsWCMDoctors.put("lastModifiedDate", new TableInfo.Column("lastModifiedDate", "TEXT", false, 0));
        _columnsWCMDoctors.put("LastSaveDate", new TableInfo.Column("LastSaveDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWCMDoctors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWCMDoctors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWCMDoctors = new TableInfo("WCM_Doctors", _columnsWCMDoctors, _foreignKeysWCMDoctors, _indicesWCMDoctors);
        final TableInfo _existingWCMDoctors = TableInfo.read(_db, "WCM_Doctors");
        if (! _infoWCMDoctors.equals(_existingWCMDoctors)) {
          throw new IllegalStateException("Migration didn't properly handle WCM_Doctors(com.syberel.healthhub.Models.WCM_DoctorModel).\n"
                  + " Expected:\n" + _infoWCMDoctors + "\n"
                  + " Found:\n" + _existingWCMDoctors);
        }
        // Fourteen entries. Both phone columns must exist after a migration, since each is checked
        // separately.
        final HashMap<String, TableInfo.Column> _columnsWCMFacilities = new HashMap<String, TableInfo.Column>(14);
        _columnsWCMFacilities.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsWCMFacilities.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", true, 0));
        _columnsWCMFacilities.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsWCMFacilities.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsWCMFacilities.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsWCMFacilities.put("specializations", new TableInfo.Column("specializations", "TEXT", false, 0));
        _columnsWCMFacilities.put("parkingFacility", new TableInfo.Column("parkingFacility", "TEXT", false, 0));
        _columnsWCMFacilities.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsWCMFacilities.put("timings", new TableInfo.Column("timings", "TEXT", false, 0));
        _columnsWCMFacilities.put("mapLocation", new TableInfo.Column("mapLocation", "TEXT", false, 0));
        _columnsWCMFacilities.put("lastModifiedDate", new TableInfo.Column("lastModifiedDate", "TEXT", false, 0));
        _columnsWCMFacilities.put("LastSaveDate", new TableInfo.Column("LastSaveDate", "TEXT", false, 0));
        _columnsWCMFacilities.put("facilityPhoneNumber", new TableInfo.Column("facilityPhoneNumber", "TEXT", false, 0));
        _columnsWCMFacilities.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWCMFacilities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWCMFacilities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWCMFacilities = new TableInfo("WCM_Facilities", _columnsWCMFacilities, _foreignKeysWCMFacilities, _indicesWCMFacilities);
        final TableInfo _existingWCMFacilities = TableInfo.read(_db, "WCM_Facilities");
        if (! _infoWCMFacilities.equals(_existingWCMFacilities)) {
          throw new IllegalStateException("Migration didn't properly handle WCM_Facilities(com.syberel.healthhub.Models.WCM_ClinicModel).\n"
                  + " Expected:\n" + _infoWCMFacilities + "\n"
                  + " Found:\n" + _existingWCMFacilities);
        }
        // Three entries. The key here is id, and ProfilePicture must keep BLOB as its type.
        final HashMap<String, TableInfo.Column> _columnsProfilePicture = new HashMap<String, TableInfo.Column>(3);
        _columnsProfilePicture.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProfilePicture.put("ProfilePicture", new TableInfo.Column("ProfilePicture", "BLOB", false, 0));
        _columnsProfilePicture.put("LocalProfilePictureUri", new TableInfo.Column("LocalProfilePictureUri", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfilePicture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfilePicture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfilePicture = new TableInfo("Profile_Picture", _columnsProfilePicture, _foreignKeysProfilePicture, _indicesProfilePicture);
        final TableInfo _existingProfilePicture = TableInfo.read(_db, "Profile_Picture");
        if (! _infoProfilePicture.equals(_existingProfilePicture)) {
          throw new IllegalStateException("Migration didn't properly handle Profile_Picture(com.syberel.healthhub.Models.ProfilePictureModel).\n"
                  + " Expected:\n" + _infoProfilePicture + "\n"
                  + " Found:\n" + _existingProfilePicture);
        }
        // Thirty-one entries. IsPasswordReset and Status are the only columns other than uid with
        // the NOT NULL flag set.
        final HashMap<String, TableInfo.Column> _columnsLoginDetails = new HashMap<String, TableInfo.Column>(31);
        _columnsLoginDetails.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsLoginDetails.put("RegistrationId", new TableInfo.Column("RegistrationId", "TEXT", false, 0));
        _columnsLoginDetails.put("RegistrationNo", new TableInfo.Column("RegistrationNo", "TEXT", false, 0));
        _columnsLoginDetails.put("HospitalLocationId", new TableInfo.Column("HospitalLocationId", "TEXT", false, 0));
        _columnsLoginDetails.put("FacilityId", new TableInfo.Column("FacilityId", "TEXT", false, 0));
        _columnsLoginDetails.put("EncounterId", new TableInfo.Column("EncounterId", "TEXT", false, 0));
        _columnsLoginDetails.put("EncounterDate", new TableInfo.Column("EncounterDate", "TEXT", false, 0));
        _columnsLoginDetails.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsLoginDetails.put("Title", new TableInfo.Column("Title", "TEXT", false, 0));
        _columnsLoginDetails.put("TitleId", new TableInfo.Column("TitleId", "TEXT", false, 0));
        _columnsLoginDetails.put("Gender", new TableInfo.Column("Gender", "TEXT", false, 0));
        _columnsLoginDetails.put("FirstName", new TableInfo.Column("FirstName", "TEXT", false, 0));
        _columnsLoginDetails.put("MiddleName", new TableInfo.Column("MiddleName", "TEXT", false, 0));
        _columnsLoginDetails.put("LastName", new TableInfo.Column("LastName", "TEXT", false, 0));
        _columnsLoginDetails.put("FacilityName", new TableInfo.Column("FacilityName", "TEXT", false, 0));
        _columnsLoginDetails.put("Email", new TableInfo.Column("Email", "TEXT", false, 0));
        _columnsLoginDetails.put("IsPasswordReset", new TableInfo.Column("IsPasswordReset", "INTEGER", true, 0));
        _columnsLoginDetails.put("MobileNo", new TableInfo.Column("MobileNo", "TEXT", false, 0));
        _columnsLoginDetails.put("PasswordResetDate", new TableInfo.Column("PasswordResetDate", "TEXT", false, 0));
        _columnsLoginDetails.put("Address", new TableInfo.Column("Address", "TEXT", false, 0));
        _columnsLoginDetails.put("Sponsor", new TableInfo.Column("Sponsor", "TEXT", false, 0));
        _columnsLoginDetails.put("Payer", new TableInfo.Column("Payer", "TEXT", false, 0));
        _columnsLoginDetails.put("DOB", new TableInfo.Column("DOB", "TEXT", false, 0));
        _columnsLoginDetails.put("GenderName", new TableInfo.Column("GenderName", "TEXT", false, 0));
        _columnsLoginDetails.put("EmergencyContactName", new TableInfo.Column("EmergencyContactName", "TEXT", false, 0));
        _columnsLoginDetails.put("EmergencyContactNo", new TableInfo.Column("EmergencyContactNo", "TEXT", false, 0));
        _columnsLoginDetails.put("EmergencyContactRelation", new TableInfo.Column("EmergencyContactRelation", "TEXT", false, 0));
        _columnsLoginDetails.put("InsuranceMemberId", new TableInfo.Column("InsuranceMemberId", "TEXT", false, 0));
        _columnsLoginDetails.put("ValidUpto", new TableInfo.Column("ValidUpto", "TEXT", false, 0));
        _columnsLoginDetails.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0));
        _columnsLoginDetails.put("Msg", new TableInfo.Column("Msg", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginDetails = new TableInfo("LoginDetails", _columnsLoginDetails, _foreignKeysLoginDetails, _indicesLoginDetails);
        final TableInfo _existingLoginDetails = TableInfo.read(_db, "LoginDetails");
        if (! _infoLoginDetails.equals(_existingLoginDetails)) {
          throw new IllegalStateException("Migration didn't properly handle LoginDetails(com.syberel.healthhub.Models.LoginResponseModel).\n"
                  + " Expected:\n" + _infoLoginDetails + "\n"
                  + " Found:\n" + _existingLoginDetails);
        }
        // Key positions follow PRIMARY KEY(FacilityId, AllowOnLine, DoctorId): FacilityId is 1,
        // AllowOnLine 2 and DoctorId 3. A migration that built the key in another column order
        // gives different positions and fails the check.
        final HashMap<String, TableInfo.Column> _columnsFacilitiesTable = new HashMap<String, TableInfo.Column>(6);
        _columnsFacilitiesTable.put("FacilityId", new TableInfo.Column("FacilityId", "INTEGER", true, 1));
        _columnsFacilitiesTable.put("FacilityName", new TableInfo.Column("FacilityName", "TEXT", false, 0));
        _columnsFacilitiesTable.put("FacilityPhoneNo", new TableInfo.Column("FacilityPhoneNo", "TEXT", false, 0));
        _columnsFacilitiesTable.put("LastSaveDate", new TableInfo.Column("LastSaveDate", "TEXT", false, 0));
        // AllowOnLine is NOT NULL here because it is part of the composite key.
        _columnsFacilitiesTable.put("AllowOnLine", new TableInfo.Column("AllowOnLine", "TEXT", true, 2));
        _columnsFacilitiesTable.put("DoctorId", new TableInfo.Column("DoctorId", "INTEGER", true, 3));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacilitiesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFacilitiesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFacilitiesTable = new TableInfo("FacilitiesTable", _columnsFacilitiesTable, _foreignKeysFacilitiesTable, _indicesFacilitiesTable);
        final TableInfo _existingFacilitiesTable = TableInfo.read(_db, "FacilitiesTable");
        if (! _infoFacilitiesTable.equals(_existingFacilitiesTable)) {
          throw new IllegalStateException("Migration didn't properly handle FacilitiesTable(com.syberel.healthhub.Models.FacilityDetailsModel).\n"
                  + " Expected:\n" + _infoFacilitiesTable + "\n"
                  + " Found:\n" + _existingFacilitiesTable);
        }
        // DoctorId is key position 1 and the only key column. SpecialisationId and FacilityId are
        // NOT NULL, and AllowOnLine is not.
        final HashMap<String, TableInfo.Column> _columnsDoctorDetailsTable = new HashMap<String, TableInfo.Column>(18);
        _columnsDoctorDetailsTable.put("DoctorId", new TableInfo.Column("DoctorId", "INTEGER", true, 1));
        _columnsDoctorDetailsTable.put("DoctorName", new TableInfo.Column("DoctorName", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("SpecialisationId", new TableInfo.Column("SpecialisationId", "INTEGER", true, 0));
        _columnsDoctorDetailsTable.put("SpecialisationName", new TableInfo.Column("SpecialisationName", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("Education", new TableInfo.Column("Education", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("Designation", new TableInfo.Column("Designation", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("EmployeeImage", new TableInfo.Column("EmployeeImage", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("Languages", new TableInfo.Column("Languages", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("Summary", new TableInfo.Column("Summary", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("CoreExpertise", new TableInfo.Column("CoreExpertise", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("Address", new TableInfo.Column("Address", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("ParkingFacility", new TableInfo.Column("ParkingFacility", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("Timings", new TableInfo.Column("Timings", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("LastModifiedDate", new TableInfo.Column("LastModifiedDate", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("FacilityName", new TableInfo.Column("FacilityName", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("FacilityId", new TableInfo.Column("FacilityId", "INTEGER", true, 0));
        _columnsDoctorDetailsTable.put("LastSaveDate", new TableInfo.Column("LastSaveDate", "TEXT", false, 0));
        _columnsDoctorDetailsTable.put("AllowOnLine", new TableInfo.Column("AllowOnLine", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorDetailsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoctorDetailsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoctorDetailsTable = new TableInfo("DoctorDetailsTable", _columnsDoctorDetailsTable, _foreignKeysDoctorDetailsTable, _indicesDoctorDetailsTable);
        final TableInfo _existingDoctorDetailsTable = TableInfo.read(_db, "DoctorDetailsTable");
        if (! _infoDoctorDetailsTable.equals(_existingDoctorDetailsTable)) {
          throw new IllegalStateException("Migration didn't properly handle DoctorDetailsTable(com.syberel.healthhub.Models.DoctorDetailsModel).\n"
                  + " Expected:\n" + _infoDoctorDetailsTable + "\n"
                  + " Found:\n" + _existingDoctorDetailsTable);
        }
        // Three entries. Only uid is a key column, which is why duplicate doctor/facility pairs
        // pass this check.
        final HashMap<String, TableInfo.Column> _columnsMasterDoctorsFacilitiesJoin = new HashMap<String, TableInfo.Column>(3);
        _columnsMasterDoctorsFacilitiesJoin.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsMasterDoctorsFacilitiesJoin.put("DoctorId", new TableInfo.Column("DoctorId", "INTEGER", true, 0));
        _columnsMasterDoctorsFacilitiesJoin.put("FacilityId", new TableInfo.Column("FacilityId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMasterDoctorsFacilitiesJoin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMasterDoctorsFacilitiesJoin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMasterDoctorsFacilitiesJoin = new TableInfo("Master_DoctorsFacilitiesJoin", _columnsMasterDoctorsFacilitiesJoin, _foreignKeysMasterDoctorsFacilitiesJoin, _indicesMasterDoctorsFacilitiesJoin);
        final TableInfo _existingMasterDoctorsFacilitiesJoin = TableInfo.read(_db, "Master_DoctorsFacilitiesJoin");
        if (! _infoMasterDoctorsFacilitiesJoin.equals(_existingMasterDoctorsFacilitiesJoin)) {
          throw new IllegalStateException("Migration didn't properly handle Master_DoctorsFacilitiesJoin(com.syberel.healthhub.Models.Master_DoctorsFacilitiesJoinModel).\n"
                  + " Expected:\n" + _infoMasterDoctorsFacilitiesJoin + "\n"
                  + " Found:\n" + _existingMasterDoctorsFacilitiesJoin);
        }
        // Nine entries with id as the key. facilityId is expected as nullable TEXT, so a migration
        // that made it INTEGER would fail here.
        final HashMap<String, TableInfo.Column> _columnsWcmPharmacy = new HashMap<String, TableInfo.Column>(9);
        _columnsWcmPharmacy.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWcmPharmacy.put("facilityId", new TableInfo.Column("facilityId", "TEXT", false, 0));
        _columnsWcmPharmacy.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsWcmPharmacy.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsWcmPharmacy.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsWcmPharmacy.put("timing", new TableInfo.Column("timing", "TEXT", false, 0));
        _columnsWcmPharmacy.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsWcmPharmacy.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsWcmPharmacy.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWcmPharmacy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWcmPharmacy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWcmPharmacy = new TableInfo("WcmPharmacy", _columnsWcmPharmacy, _foreignKeysWcmPharmacy, _indicesWcmPharmacy);
        final TableInfo _existingWcmPharmacy = TableInfo.read(_db, "WcmPharmacy");
        if (! _infoWcmPharmacy.equals(_existingWcmPharmacy)) {
          throw new IllegalStateException("Migration didn't properly handle WcmPharmacy(com.syberel.healthhub.Models.WcmPharmacyModel).\n"
                  + " Expected:\n" + _infoWcmPharmacy + "\n"
                  + " Found:\n" + _existingWcmPharmacy);
        }
        // Seven entries, with read the only NOT NULL column besides NotificationId.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(7);
        _columnsNotifications.put("NotificationId", new TableInfo.Column("NotificationId", "INTEGER", true, 1));
        _columnsNotifications.put("Title", new TableInfo.Column("Title", "TEXT", false, 0));
        _columnsNotifications.put("Description", new TableInfo.Column("Description", "TEXT", false, 0));
        _columnsNotifications.put("ReceivedDate", new TableInfo.Column("ReceivedDate", "TEXT", false, 0));
        _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsNotifications.put("read", new TableInfo.Column("read", "INTEGER", true, 0));
        _columnsNotifications.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("Notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "Notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          throw new IllegalStateException("Migration didn't properly handle Notifications(com.syberel.healthhub.Models.NotificationModel).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
      }
    }, "e62fa4450f6ab04dec22de6d415020c4", "ab32e37d01b43cd4cefb3a23de92e002");
    // Copies the context and database name from the builder's configuration and attaches the
    // callback above, so every create, open and migration event goes through RoomOpenHelper. A
    // null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the SQLite implementation is chosen
    // outside this class. RoomDatabase keeps the returned helper, and clearAllTables later reaches
    // it through getOpenHelper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Specialisations","UpcomingAppointmentDetails","WCM_Doctors","WCM_Facilities","Profile_Picture","LoginDetails","FacilitiesTable","DoctorDetailsTable","Master_DoctorsFacilitiesJoin","WcmPharmacy","Notifications");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // beginTransaction goes through RoomDatabase rather than straight to _db, so the
      // invalidation tracker is told about the writes when the transaction ends.
      super.beginTransaction();
      // Plain DELETE keeps the AUTOINCREMENT counters in sqlite_sequence. If Specialisations last
      // held uid 57, the next row inserted after clearing gets uid 58, not 1.
      _db.execSQL("DELETE FROM `Specialisations`");
      _db.execSQL("DELETE FROM `UpcomingAppointmentDetails`");
      _db.execSQL("DELETE FROM `WCM_Doctors`");
      _db.execSQL("DELETE FROM `WCM_Facilities`");
      _db.execSQL("DELETE FROM `Profile_Picture`");
      _db.execSQL("DELETE FROM `LoginDetails`");
      _db.execSQL("DELETE FROM `FacilitiesTable`");
      _db.execSQL("DELETE FROM `DoctorDetailsTable`");
      _db.execSQL("DELETE FROM `Master_DoctorsFacilitiesJoin`");
      _db.execSQL("DELETE FROM `WcmPharmacy`");
      _db.execSQL("DELETE FROM `Notifications`");
      // Marks the work as committed. Without it, endTransaction rolls back every DELETE.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is always closed, even when a DELETE throws. In that
      // case it rolls back instead of committing.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log pages into the main database file. Closing the
      // returned cursor releases it at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had its own outer transaction
      // open, the vacuum is skipped and the file keeps its size.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SpecialisationDao specialisationDao() {
    if (_specialisationDao != null) {
      return _specialisationDao;
    } else {
      synchronized(this) {
        if(_specialisationDao == null) {
          // The DAO is built with this database, so its queries run through this instance's open
          // helper and transactions.
          _specialisationDao = new SpecialisationDao_Impl(this);
        }
        return _specialisationDao;
      }
    }
  }

  @Override
  public UpComingAppointmentsDao upComingAppointmentsDao() {
    if (_upComingAppointmentsDao != null) {
      return _upComingAppointmentsDao;
    } else {
      synchronized(this) {
        if(_upComingAppointmentsDao == null) {
          _upComingAppointmentsDao = new UpComingAppointmentsDao_Impl(this);
        }
        return _upComingAppointmentsDao;
      }
    }
  }

  @Override
  public WCM_DoctorsDao WCM_DoctorsDao() {
    if (_wCMDoctorsDao != null) {
      return _wCMDoctorsDao;
    } else {
      synchronized(this) {
        if(_wCMDoctorsDao == null) {
          _wCMDoctorsDao = new WCM_DoctorsDao_Impl(this);
        }
        return _wCMDoctorsDao;
      }
    }
  }

  @Override
  public WCM_FacilityDao WCM_FacilityDao() {
    if (_wCMFacilityDao != null) {
      return _wCMFacilityDao;
    } else {
      synchronized(this) {
        if(_wCMFacilityDao == null) {
          _wCMFacilityDao = new WCM_FacilityDao_Impl(this);
        }
        return _wCMFacilityDao;
      }
    }
  }

  @Override
  public WcmPharmacyDao WcmPharmacyDao() {
    if (_wcmPharmacyDao != null) {
      return _wcmPharmacyDao;
    } else {
      synchronized(this) {
        if(_wcmPharmacyDao == null) {
          _wcmPharmacyDao = new WcmPharmacyDao_Impl(this);
        }
        return _wcmPharmacyDao;
      }
    }
  }

  @Override
  public ProfilePictureDao ProfilePictureDao() {
    if (_profilePictureDao != null) {
      return _profilePictureDao;
    } else {
      synchronized(this) {
        if(_profilePictureDao == null) {
          _profilePictureDao = new ProfilePictureDao_Impl(this);
        }
        return _profilePictureDao;
      }
    }
  }

  @Override
  public LoginDetailsDao LoginDetailsDao() {
    if (_loginDetailsDao != null) {
      return _loginDetailsDao;
    } else {
      synchronized(this) {
        if(_loginDetailsDao == null) {
          _loginDetailsDao = new LoginDetailsDao_Impl(this);
        }
        return _loginDetailsDao;
      }
    }
  }

  @Override
  public FacilityDetailsDao FacilityDetailsDao() {
    if (_facilityDetailsDao != null) {
      return _facilityDetailsDao;
    } else {
      synchronized(this) {
        if(_facilityDetailsDao == null) {
          _facilityDetailsDao = new FacilityDetailsDao_Impl(this);
        }
        return _facilityDetailsDao;
      }
    }
  }

  @Override
  public MyDoctorsDao MyDoctorsDao() {
    if (_myDoctorsDao != null) {
      return _myDoctorsDao;
    } else {
      synchronized(this) {
        if(_myDoctorsDao == null) {
          _myDoctorsDao = new MyDoctorsDao_Impl(this);
        }
        return _myDoctorsDao;
      }
    }
  }

  @Override
  public NotificationsDao NotificationsDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  @Override
  public MasterDoctorFacilitiesDao MasterDoctorFacilitiesDao() {
    if (_masterDoctorFacilitiesDao != null) {
      return _masterDoctorFacilitiesDao;
    } else {
      synchronized(this) {
        if(_masterDoctorFacilitiesDao == null) {
          _masterDoctorFacilitiesDao = new MasterDoctorFacilitiesDao_Impl(this);
        }
        return _masterDoctorFacilitiesDao;
      }
    }
  }
}
