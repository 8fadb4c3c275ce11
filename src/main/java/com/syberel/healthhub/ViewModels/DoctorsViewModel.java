/*
 * Builds the on-screen doctor list from the local Room database reached through
 * SplashScreenActivity.MyAppDatabase, with no network calls. Each entry point picks a starting set
 * of doctors (all of them, by specialisation, or by facility) and hands it to LoadData. LoadData
 * merges in profile fields, works out facility names and the online flag, drops doctors outside a
 * requested facility, removes repeated ids, sorts by name and publishes to one shared LiveData.
 * The three get methods fill that LiveData only when it does not yet exist, so the first one
 * called on an instance fixes its contents.
 */
package com.syberel.healthhub.ViewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Models.DoctorDetailsModel;
import com.syberel.healthhub.Models.FacilityDetailsModel;
import com.syberel.healthhub.Models.Master_DoctorsFacilitiesJoinModel;
import com.syberel.healthhub.Models.WCM_DoctorModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DoctorsViewModel extends ViewModel {
    private MutableLiveData<ArrayList<DoctorDetailsModel>> myDoctorsList;
    /**
     * Scratch values for the doctor being processed in LoadData, reset to "" and "0" after each
     * doctor is written.
     */
    String FacilityName = "";
    String allowOnLine = "0";
    /**
     * NotRequired marks a doctor to leave out when a facility filter is set; isRecordExist marks
     * an id already present in the output.
     */
    boolean isRecordExist = false, NotRequired = false;
    List<Master_DoctorsFacilitiesJoinModel> DoctorsByFacility;
    FacilityDetailsModel FacilityDetails;

    public LiveData<ArrayList<DoctorDetailsModel>> getMyDoctors() {
        if (myDoctorsList == null) {
            myDoctorsList = new MutableLiveData<ArrayList<DoctorDetailsModel>>();
            loadMyDoctors();
        }
        return myDoctorsList;
    }

    public LiveData<ArrayList<DoctorDetailsModel>> getMyDoctorsBySpecialisation(String SpecialisationId) {
        if (myDoctorsList == null) {
            myDoctorsList = new MutableLiveData<ArrayList<DoctorDetailsModel>>();
            loadMyDoctorsBySpecialisation(SpecialisationId);
        }
        return myDoctorsList;
    }

    public LiveData<ArrayList<DoctorDetailsModel>> getMyDoctorsByFacility(int FacilityId) {
        if (myDoctorsList == null) {
            myDoctorsList = new MutableLiveData<ArrayList<DoctorDetailsModel>>();
            loadMyDoctorsByFacilities(FacilityId);
        }
        return myDoctorsList;
    }

    /**
     * Unlike the other getters, this one reloads on every call, writing into the existing
     * LiveData. It must follow one of those getters, because LoadData calls setValue on
     * myDoctorsList.
     */
    public LiveData<ArrayList<DoctorDetailsModel>> getDoctorsByLocationAndSpecialisation(String SpecialisationId, int FacilityId) {
        LoadData(SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorsBy_SpecialisationName(SpecialisationId), FacilityId);
        return myDoctorsList;
    }

    private void loadMyDoctorsBySpecialisation(String SpecialisationId) {
        List<DoctorDetailsModel> TempDoctors = SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorsBy_SpecialisationName(SpecialisationId);
        LoadData(TempDoctors, 0);
    }

    private void loadMyDoctorsByFacilities(int FacilityId) {
        List<DoctorDetailsModel> TempDoctors = new ArrayList<DoctorDetailsModel>();
        // Id 0 means no filter, so every doctor-facility row is used.
        if (FacilityId == 0) {
            DoctorsByFacility = SplashScreenActivity.MyAppDatabase.MasterDoctorFacilitiesDao().GetDoctors();
        } else {
            DoctorsByFacility = SplashScreenActivity.MyAppDatabase.MasterDoctorFacilitiesDao().GetDoctorsByFacilityId(FacilityId);
        }
        // A doctor linked to several facilities yields one row per link here, and LoadData removes
        // the repeats. Rows whose details lookup returns null are skipped.
        if (DoctorsByFacility != null && DoctorsByFacility.size() > 0) {
            for (int i = 0; i < DoctorsByFacility.size(); i++) {
                DoctorDetailsModel tempDoctorsDetailsModel = SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorsDetailsByDoctorId(DoctorsByFacility.get(i).DoctorId);
                if (tempDoctorsDetailsModel != null) {
                    TempDoctors.add(tempDoctorsDetailsModel);
                }
            }
        }
        LoadData(TempDoctors, FacilityId);
    }

    private void loadMyDoctors() {
        List<DoctorDetailsModel> TempDoctors = SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorList();
        LoadData(TempDoctors, 0);
    }

    public void LoadData(List<DoctorDetailsModel> TempDoctors, int FacilityId) {
        ArrayList<DoctorDetailsModel> myTempDoctorsList = new ArrayList<DoctorDetailsModel>();
        for (int i = 0; i < TempDoctors.size(); i++) {
            NotRequired = false;
            // Profile fields from the WCM record overwrite the database row when that record
            // exists; without it, those fields keep their stored values.
            WCM_DoctorModel tempDoctor = SplashScreenActivity.MyAppDatabase.WCM_DoctorsDao().GetDoctorsBy_Id(TempDoctors.get(i).DoctorId);
            if (tempDoctor != null) {
                TempDoctors.get(i).EmployeeImage = tempDoctor.thumbnail;
                TempDoctors.get(i).CoreExpertise = tempDoctor.coreExpertise;
                TempDoctors.get(i).Summary = tempDoctor.summary;
                TempDoctors.get(i).Timings = tempDoctor.timings;
                TempDoctors.get(i).Designation = tempDoctor.designation;
                TempDoctors.get(i).Languages = tempDoctor.languages;
            }
            List<Master_DoctorsFacilitiesJoinModel> DoctorsFacilities = SplashScreenActivity.MyAppDatabase.MasterDoctorFacilitiesDao().GetFacilitiesByDoctorId(TempDoctors.get(i).DoctorId);
            // With a filter, NotRequired ends true only if no linked facility matches. For links 3
            // and 5 with filter 5, it becomes true after 3, then false at 5 before the break. A
            // doctor with no links never enters the loop and stays included.
            if (FacilityId != 0) {
                for (int j = 0; j < DoctorsFacilities.size(); j++) {
                    if (DoctorsFacilities.get(j).FacilityId == FacilityId) {
                        FacilityDetails = SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().GetFacilityByIdAndDoctor(DoctorsFacilities.get(j).FacilityId, DoctorsFacilities.get(j).DoctorId);
                        if (FacilityDetails != null) {
                            FacilityName = FacilityDetails.FacilityName;
                            allowOnLine = FacilityDetails.AllowOnLine;
                        }
                        NotRequired = false;
                        break;
                    } else {
                        NotRequired = true;
                    }
                }
            } else {
                // Without a filter, the names of facilities that allow online booking are joined
                // with ", ", skipping names already in the string. allowOnLine becomes "1" if any
                // of them allows it.
                for (int j = 0; j < DoctorsFacilities.size(); j++) {
                    List<FacilityDetailsModel> FacilityDetails = SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().GetFacilityByDoctor(DoctorsFacilities.get(j).DoctorId);
                    for (int k = 0; k <= FacilityDetails.size() - 1; k++) {
                        if ("1".equalsIgnoreCase(FacilityDetails.get(k).AllowOnLine)) {
                            // No separator is added after the last index. If that last facility is
                            // offline, the string ends in ", ": with X online and Y offline it
                            // becomes "X, ", which is trimmed to "X" below.
                            if (k == FacilityDetails.size() - 1) {
                                if (!FacilityName.contains(FacilityDetails.get(k).FacilityName)) {
                                    FacilityName = FacilityName + FacilityDetails.get(k).FacilityName;
                                }
                            } else {
                                if (!FacilityName.contains(FacilityDetails.get(k).FacilityName)) {
                                    FacilityName = FacilityName + FacilityDetails.get(k).FacilityName + ", ";
                                }
                            }
                            allowOnLine = "1";
                        }
                    }
                }
            }
            if (FacilityName.trim().endsWith(",")) {
                FacilityName = FacilityName.trim().substring(0, FacilityName.trim().length() - 1);
            }
            TempDoctors.get(i).FacilityName = FacilityName;
            TempDoctors.get(i).AllowOnLine = allowOnLine;
            FacilityName = "";
            allowOnLine = "0";
            // A filtered row carries the id of the facility it was matched on. Otherwise the id is
            // taken from the profile record, and only when that record exists.
            if (FacilityId != 0 && !DoctorsFacilities.isEmpty()) {
                TempDoctors.get(i).FacilityId = FacilityId;
            } else if (tempDoctor != null) {
                TempDoctors.get(i).FacilityId = tempDoctor.facilityId;
            }
            isRecordExist = false;
            // This linear scan keeps the first row for each DoctorId; later rows, such as those
            // from other facility links, are ignored.
            for (int j = 0; j < myTempDoctorsList.size(); j++) {
                if (myTempDoctorsList.get(j).DoctorId == TempDoctors.get(i).DoctorId) {
                    isRecordExist = true;
                    break;
                }
            }
            if(!isRecordExist){
                if(!NotRequired){
                    myTempDoctorsList.add(TempDoctors.get(i));
                }
            }
        }
        // The list is sorted by name, ignoring case, before publishing; setValue must run on the
        // main thread.
        Collections.sort(myTempDoctorsList, new Comparator<DoctorDetailsModel>() {
            @Override
            public int compare(DoctorDetailsModel first, DoctorDetailsModel second) {
                return first.DoctorName.compareToIgnoreCase(second.DoctorName);
            }
        });
        myDoctorsList.setValue(myTempDoctorsList);
    }
}
