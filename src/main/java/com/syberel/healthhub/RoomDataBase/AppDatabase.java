/*
 * Room database declaration that registers eleven entity classes and exposes eleven abstract DAO
 * accessors. Room generates the concrete implementation at build time. Callers build an instance
 * with Room's builder and then fetch DAOs from it, such as FacilityDetailsDao.
 */
package com.syberel.healthhub.RoomDataBase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.syberel.healthhub.Models.*;

/**
 * Room checks the schema hash when the database opens, so changing any listed entity's columns
 * requires raising version and providing a migration or destructive fallback.
 */
@Database(entities = {LoginResponseModel.class, FacilityDetailsModel.class, WCM_ClinicModel.class, DoctorDetailsModel.class, UpcomingAppointmentDetailsModel.class, NotificationModel.class,
        Master_DoctorsFacilitiesJoinModel.class, SpecialisationModel.class, WCM_DoctorModel.class, WcmPharmacyModel.class, ProfilePictureModel.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {


    public abstract LoginDetailsDao LoginDetailsDao();

    public abstract FacilityDetailsDao FacilityDetailsDao();

    public abstract WCM_FacilityDao WCM_FacilityDao();

    public abstract MyDoctorsDao MyDoctorsDao();

    public abstract UpComingAppointmentsDao upComingAppointmentsDao();

    public abstract NotificationsDao NotificationsDao();

    public abstract MasterDoctorFacilitiesDao MasterDoctorFacilitiesDao();

    public abstract SpecialisationDao specialisationDao();

    public abstract WCM_DoctorsDao WCM_DoctorsDao();

    public abstract WcmPharmacyDao WcmPharmacyDao();

    public abstract ProfilePictureDao ProfilePictureDao();

}
