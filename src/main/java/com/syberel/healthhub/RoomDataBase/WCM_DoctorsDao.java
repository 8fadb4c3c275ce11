/*
 * Declares the data-access operations for WCM_DoctorModel records: batch insert and update,
 * single-record and full deletion, and queries for all doctors or by id, specialisation or
 * facility.
 */
package com.syberel.healthhub.RoomDataBase;

import com.syberel.healthhub.Models.WCM_DoctorModel;

import java.util.List;

public interface WCM_DoctorsDao {
    public void InsertDoctorDetails(WCM_DoctorModel... coursesModels);

    public void DeleteDoctorDetails(WCM_DoctorModel coursesModel);

    public void updateDoctorDetails(WCM_DoctorModel... coursesModels);

    public void DeleteAll();

    public List<WCM_DoctorModel> GetDoctorDetails();

    public WCM_DoctorModel GetDoctorsBy_Id(int Id);

    public List<WCM_DoctorModel> GetDoctorsBy_Specialisation(String Specialisation);

    public List<WCM_DoctorModel> GetDoctorsBy_FacilityId(int FacilityId);

}
