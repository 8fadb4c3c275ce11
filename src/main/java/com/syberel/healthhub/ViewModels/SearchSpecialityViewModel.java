/*
 * Builds the two pick lists of a search screen from the app database held by SplashScreenActivity.
 * One list holds specialisations followed by doctors; the other holds the facilities returned by
 * GetFacilityAllowOnline("1"), headed by an "All Locations" entry. Each getter creates its
 * LiveData and loads it synchronously on its first call only, so the database queries run on the
 * calling thread and later calls return the cached list. Every entry is a SpecialitySearchModel,
 * with Facility_Description naming its kind as "Facility", "Specialisation" or "Doctor".
 */
package com.syberel.healthhub.ViewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Models.DoctorDetailsModel;
import com.syberel.healthhub.Models.FacilityDetailsModel;
import com.syberel.healthhub.Models.SpecialisationModel;
import com.syberel.healthhub.Models.SpecialitySearchModel;

import java.util.ArrayList;
import java.util.Collections;

public class SearchSpecialityViewModel extends ViewModel {

    private MutableLiveData<ArrayList<SpecialitySearchModel>> specialitySearchList;
    private MutableLiveData<ArrayList<SpecialitySearchModel>> facilitySearchList;
    SpecialitySearchModel facilityModelObj;
    ArrayList<SpecialitySearchModel> facilitySearchObj = new ArrayList<SpecialitySearchModel>();
    ArrayList<FacilityDetailsModel> AllLocations = new ArrayList<>();


    public LiveData<ArrayList<SpecialitySearchModel>> getSpecialities() {
        if (specialitySearchList == null) {
            specialitySearchList = new MutableLiveData<ArrayList<SpecialitySearchModel>>();
            loadSpecialities();
        }
        return specialitySearchList;
    }

    public LiveData<ArrayList<SpecialitySearchModel>> getFacilities() {
        if (facilitySearchList == null) {
            facilitySearchList = new MutableLiveData<ArrayList<SpecialitySearchModel>>();
            loadLocations();

        }
        return facilitySearchList;
    }

    private void loadLocations() {
        // AllLocations is replaced by the query result. The cast requires the DAO to return an
        // ArrayList.
        AllLocations = (ArrayList<FacilityDetailsModel>) SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().GetFacilityAllowOnline("1");
        ArrayList<SpecialitySearchModel> listLocations = new ArrayList<>();
        // Names are deduplicated case-insensitively, keeping the first facility's id. For example,
        // City(1), city(2), Staff Block(3), Annex(4) gives City(1), Staff Block(3), Annex(4) in
        // listLocations, while only City and Annex reach facilitySearchObj.
        for (int i = 0; i < AllLocations.size(); i++) {
            if (!isAlreadyAdded(listLocations, AllLocations.get(i).FacilityName)) {
                facilityModelObj = new SpecialitySearchModel();
                facilityModelObj.setFacility_Description("Facility");
                facilityModelObj.setFacility_name(AllLocations.get(i).FacilityName);
                // The facility id is stored through setDoctor_Id, and the "All Locations" entry
                // below uses 0 in the same slot.
                facilityModelObj.setDoctor_Id(AllLocations.get(i).FacilityId);
                listLocations.add(facilityModelObj);
                // staff facilities are kept out of the location pick list
                if (!AllLocations.get(i).FacilityName.contains("Staff")) {
                    facilitySearchObj.add(facilityModelObj);
                }
            }
        }
        // Sorting uses case-sensitive compareTo and happens before the header is inserted at index
        // 0, so the example ends as All Locations, Annex, City.
        Collections.sort(facilitySearchObj, (o1, o2) -> o1.getFacility_name().compareTo(o2.getFacility_name()));
        facilityModelObj = new SpecialitySearchModel();
        facilityModelObj.setFacility_name("All Locations");
        facilityModelObj.setFacility_Description("Facility");
        facilityModelObj.setDoctor_Id(0);
        facilitySearchObj.add(0, facilityModelObj);
        // facilitySearchObj is a field that this method appends to. It is filled only once per
        // view model, because getFacilities runs this method only while its LiveData is null.
        facilitySearchList.setValue(facilitySearchObj);

    }

    /**
     * A linear case-insensitive scan, so building the list takes time quadratic in the number of
     * facilities.
     */
    private boolean isAlreadyAdded(ArrayList<SpecialitySearchModel> listLocations, String facilityName) {

        for (int i = 0; i < listLocations.size(); i++) {

            if (facilityName.equalsIgnoreCase(listLocations.get(i).getFacility_name())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Specialisations come first in database order, with their ID in Facility_Id. Doctors follow,
     * with their id in Doctor_Id. Neither group is sorted or deduplicated, and the casts require
     * both DAOs to return ArrayLists.
     */
    private void loadSpecialities() {
        ArrayList<SpecialitySearchModel> SpecialityList = new ArrayList<SpecialitySearchModel>();
        ArrayList<DoctorDetailsModel> DocList = (ArrayList<DoctorDetailsModel>) SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorList();
        ArrayList<SpecialisationModel> SpecialisationList = (ArrayList<SpecialisationModel>) SplashScreenActivity.MyAppDatabase.specialisationDao().GetSpecialisations();
        for (int i = 0; i < SpecialisationList.size(); i++) {
            SpecialitySearchModel specialitySearchObj = new SpecialitySearchModel();
            specialitySearchObj.setFacility_Description("Specialisation");
            specialitySearchObj.setFacility_name(SpecialisationList.get(i).Name);
            specialitySearchObj.setFacility_Id(SpecialisationList.get(i).ID);
            SpecialityList.add(specialitySearchObj);
        }
        for (int j = 0; j < DocList.size(); j++) {
            SpecialitySearchModel specialitySearchObj = new SpecialitySearchModel();
            specialitySearchObj.setFacility_Description("Doctor");
            specialitySearchObj.setFacility_name(DocList.get(j).DoctorName);
            specialitySearchObj.setDoctor_Id(DocList.get(j).DoctorId);
            SpecialityList.add(specialitySearchObj);
        }


        specialitySearchList.setValue(SpecialityList);
    }
}
