/*
 * Loads the home screen's data (upcoming appointments, the doctor list with its facilities,
 * specialisations, and a catalogue of doctors, clinics and pharmacies) from the network, keeps
 * copies in Room tables reached through SplashScreenActivity.MyAppDatabase, and publishes lists
 * through LiveData. Each public getter first stores the calling activity, then runs a private
 * loader. Most loaders read the first cached row's save date to decide whether to download again.
 * Response callbacks clear the matching tables, insert fresh rows stamped with today's date, and
 * set the LiveData, while the activity field drives progress indicators, toasts and error dialogs.
 */
package com.syberel.healthhub.ViewModels;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syberel.healthhub.Activities.BaseActivity;
import com.syberel.healthhub.Activities.DashboardActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Models.DoctorDetailsJsonModel;
import com.syberel.healthhub.Models.DoctorDetailsModel;
import com.syberel.healthhub.Models.FacilityDetailsModel;
import com.syberel.healthhub.Models.Master_DoctorsFacilitiesJoinModel;
import com.syberel.healthhub.Models.MyDoctorsModel;
import com.syberel.healthhub.Models.SpecialisationModel;
import com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel;
import com.syberel.healthhub.Models.UpcomingAppointmentsModel;
import com.syberel.healthhub.Models.WCM_ClinicModel;
import com.syberel.healthhub.Models.WCM_DoctorModel;
import com.syberel.healthhub.Models.WCM_RootObject;
import com.syberel.healthhub.R;
import com.syberel.healthhub.RoomDataBase.WcmPharmacyDao;
import com.syberel.healthhub.network.APIClient;
import com.syberel.healthhub.network.ArrayResponseHandler;
import com.syberel.healthhub.network.ResponseHandler;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeViewModel extends BaseViewModel {
    public static final String PREFERENCES_FILE_NAME = "HealthHub";
    /**
     * All three flags start true, so the first check against an empty table always downloads. Each
     * flag is only recomputed when its table has rows; with an empty table it keeps whatever value
     * it had last.
     */
    public boolean is_WCM_Service_Changed=true, is_DoctorsListChanged=true, is_SpecialisationsChanged=true;
    /**
     * Observers receive appointments from this holder. A refresh replaces the instance, so callers
     * must observe the object returned by getUpcomingAppointments rather than one they kept
     * earlier.
     */
    public MutableLiveData<ArrayList<UpcomingAppointmentDetailsModel>> upcomingAppointmentsList;
    public MutableLiveData<ArrayList<DoctorDetailsJsonModel>> myDoctorsList;
    public MutableLiveData<ArrayList<SpecialisationModel>> SpecialisationsList;
    /**
     * Rebuilt from scratch on every specialisation response, then both published and saved row by
     * row.
     */
    private ArrayList<SpecialisationModel> SpecialisationsObj;
    /**
     * The most recent activity passed to any getter. Callbacks use it for indicators, toasts and
     * errors, and onError casts it to BaseActivity, so it must be a BaseActivity subclass or that
     * cast throws ClassCastException.
     */
    private Activity activity;

    /**
     * When this list is non-empty, loadMyDoctors publishes it directly instead of calling the
     * doctor service.
     */
    private ArrayList<DoctorDetailsJsonModel> MyDoctorsObj;
    /**
     * Saved dates are written in this format, using the default locale, and compared as the dates
     * they parse to. Changing the pattern or locale makes rows already stored unreadable.
     */
    SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * Captured once when the view model is created. Every save stamp and freshness check uses this
     * instant, so a view model that lives past midnight still treats the earlier day as today.
     */
    Date today = Calendar.getInstance().getTime();

    /** True when a saved "dd-MMM-yyyy" date lies before today. */
    private boolean isSavedBeforeToday(String lastSaveDate) throws ParseException {
        // Formatting today and parsing it back drops the time of day, so both sides are midnight
        // of their day and the comparison works at day level. A row saved yesterday gives true; a
        // row saved today gives equal instants and false. An unparsable date throws
        // ParseException, which the callers' outer catch blocks absorb.
        return df.parse(lastSaveDate).before(df.parse(df.format(today)));
    }

    /**
     * Stores the activity, then loads once on the first call. Later calls reload only when
     * isRefreshData is true; otherwise they return the existing holder and whatever value it
     * already has.
     */
    public LiveData<ArrayList<UpcomingAppointmentDetailsModel>> getUpcomingAppointments(Activity mActivity, boolean isRefreshData) {
        activity = mActivity;
        if (upcomingAppointmentsList == null) {
            upcomingAppointmentsList = new MutableLiveData<ArrayList<UpcomingAppointmentDetailsModel>>();
            // First call: load the data
            loadUpcomingAppointments(mActivity);
        }
        else {
            if(isRefreshData)
            {
                // A fresh holder is created before reloading, so the response goes to the new
                // instance and observers still attached to the old one get nothing more.
                upcomingAppointmentsList = new MutableLiveData<ArrayList<UpcomingAppointmentDetailsModel>>();

                // Reload the data on request
                loadUpcomingAppointments(mActivity);
            }
        }
        return upcomingAppointmentsList;
    }

    /**
     * Only the first call triggers loading, both the doctor list and the catalogue refresh. Later
     * calls return the same holder without reloading, unlike getDoctors, which always starts over.
     */
    public LiveData<ArrayList<DoctorDetailsJsonModel>> getMyDoctors(Activity mActivity) {
        activity = mActivity;
        if (myDoctorsList == null) {
            myDoctorsList = new MutableLiveData<ArrayList<DoctorDetailsJsonModel>>();
            // Load the data only on the first call
            loadMyDoctors();
            // This only refreshes the catalogue tables; it never sets myDoctorsList, so the
            // returned LiveData is filled by loadMyDoctors alone.
            getWCM_DoctorsList();

        }
        return myDoctorsList;
    }

    /**
     * On the first call the list is loaded, and because getSpecialisationsList sets the flag
     * before its request returns, a flag left true by that load makes the check below load a
     * second time at once. Later calls reload only while the flag is true.
     */
    public LiveData<ArrayList<SpecialisationModel>> getSpecialisations(Activity mActivity) {
        activity = mActivity;
        if (SpecialisationsList == null) {
            SpecialisationsList = new MutableLiveData<ArrayList<SpecialisationModel>>();
            loadSpecializations();
        }
        if(is_SpecialisationsChanged)
        {
            loadSpecializations();
        }
        return SpecialisationsList;
    }

    private void loadUpcomingAppointments(Activity mActivity) {
        getUpComingAppointmentsList(mActivity);
    }

    private void loadSpecializations() {
        getSpecialisationsList();
    }

    /**
     * Publishes the in-memory list when it has entries; an empty or null list falls through to the
     * dated cache check and network fetch in getMyDoctorsList.
     */
    private void loadMyDoctors() {
        if (MyDoctorsObj != null && MyDoctorsObj.size() > 0)
        {
            myDoctorsList.setValue(MyDoctorsObj);
        }

        else
        {
            getMyDoctorsList();
        }
    }

    /**
     * Refreshes the local catalogue of doctors, clinics and pharmacies from the content service
     * once per day. Nothing is published to LiveData here; other screens read the tables.
     */
    private void getWCM_DoctorsList() {
        try{
            // Refresh from the service only when no saved date exists or the saved date is before today
            List<WCM_DoctorModel> wcm_doctorModel = SplashScreenActivity.MyAppDatabase.WCM_DoctorsDao().GetDoctorDetails();

            if(wcm_doctorModel!=null&&wcm_doctorModel.size()>0)
            {
                // Only the first row's LastSaveDate decides freshness for the whole table. A saved
                // date of today skips the download.
                if(!isSavedBeforeToday(wcm_doctorModel.get(0).LastSaveDate))
                {
                    // A first row saved today marks the catalogue as current and skips the request
                    // below.
                    is_WCM_Service_Changed = false;
                }
                else
                {
                    System.out.println("earlier");
                    is_WCM_Service_Changed = true;
                }

            }

            // With an empty doctors table the flag is not recomputed, so it still holds the result
            // of the previous check.
            if(is_WCM_Service_Changed) {
                // A GET against the wcm_url resource with the path "HHApp_Data". The handler runs
                // when the response arrives, and the outer try only covers the synchronous steps
                // above, not the callback.
                APIClient.getInstance().jsonObjectGetRequest(activity,
                        activity.getString(R.string.wcm_url), "HHApp_Data", new ResponseHandler() {
                            @Override
                            public void onResponse(JSONObject response) {
                                WCM_RootObject WCM_Root;
                                Gson GSON_Obj = new Gson();
                                if (response != null) {
                                    try {

                                        // Gson maps the whole response onto WCM_RootObject; a
                                        // malformed body raises JsonParseException, caught below.
                                        WCM_Root = GSON_Obj.fromJson(response.toString(), WCM_RootObject.class);
                                        if(WCM_Root!=null)
                                        {
                                            // All three tables are cleared whenever a root object
                                            // parses, even if healthhub or one of its lists is
                                            // missing. In that case the matching table stays empty
                                            // until the next download.
                                            SplashScreenActivity.MyAppDatabase.WCM_DoctorsDao().DeleteAll();
                                            SplashScreenActivity.MyAppDatabase.WCM_FacilityDao().DeleteAll();

                                            // Insert The pharmacy details
                                            SplashScreenActivity.MyAppDatabase.WcmPharmacyDao().deleteAll();

                                            // Pharmacies are inserted as the parsed objects
                                            // themselves, while doctors and clinics below are
                                            // copied field by field into new entities.
                                            if (WCM_Root.healthhub!=null&&WCM_Root.healthhub.pharmacies != null && !WCM_Root.healthhub.pharmacies.isEmpty()) {
                                                WcmPharmacyDao dao = SplashScreenActivity.MyAppDatabase.WcmPharmacyDao();
                                                for (int i = 0; i < WCM_Root.healthhub.pharmacies.size(); i++) {
                                                    // Insert one by one
                                                    dao.insertPharmacy(WCM_Root.healthhub.pharmacies.get(i));
                                                }
                                            }

                                            if(WCM_Root.healthhub!=null && WCM_Root.healthhub.Doctors!=null && !WCM_Root.healthhub.Doctors.isEmpty())
                                            {
                                                for (int i = 0; i < WCM_Root.healthhub.Doctors.size(); i++)
                                                {
                                                    WCM_DoctorModel wcmModel = new WCM_DoctorModel();
                                                    wcmModel.address = WCM_Root.healthhub.Doctors.get(i).address;
                                                    wcmModel.clinicName = WCM_Root.healthhub.Doctors.get(i).clinicName;
                                                    wcmModel.coreExpertise = WCM_Root.healthhub.Doctors.get(i).coreExpertise;
                                                    wcmModel.designation = WCM_Root.healthhub.Doctors.get(i).designation;
                                                    wcmModel.facilityId = WCM_Root.healthhub.Doctors.get(i).facilityId;
                                                    wcmModel.timings = WCM_Root.healthhub.Doctors.get(i).timings;
                                                    wcmModel.doctorId = WCM_Root.healthhub.Doctors.get(i).doctorId;
                                                    wcmModel.languages = WCM_Root.healthhub.Doctors.get(i).languages;
                                                    // Every doctor row gets today's date, so the next
                                                    // freshness check finds the table current for the
                                                    // rest of the day.
                                                    wcmModel.LastSaveDate = df.format(today);
                                                    wcmModel.lastModifiedDate = WCM_Root.healthhub.Doctors.get(i).lastModifiedDate;
                                                    wcmModel.name = WCM_Root.healthhub.Doctors.get(i).name;
                                                    wcmModel.parkingFacility = WCM_Root.healthhub.Doctors.get(i).parkingFacility;
                                                    wcmModel.specialty = WCM_Root.healthhub.Doctors.get(i).specialty;
                                                    wcmModel.summary = WCM_Root.healthhub.Doctors.get(i).summary;
                                                    wcmModel.thumbnail = WCM_Root.healthhub.Doctors.get(i).thumbnail;

                                                    SplashScreenActivity.MyAppDatabase.WCM_DoctorsDao().InsertDoctorDetails(wcmModel);
                                                }
                                            }

                                            if(WCM_Root.healthhub!=null && WCM_Root.healthhub.Clinics!=null && !WCM_Root.healthhub.Clinics.isEmpty())
                                            {
                                                for (int i = 0; i < WCM_Root.healthhub.Clinics.size(); i++)
                                                {
                                                    WCM_ClinicModel clinicModel = new WCM_ClinicModel();
                                                    clinicModel.address = WCM_Root.healthhub.Clinics.get(i).address;
                                                    clinicModel.description = WCM_Root.healthhub.Clinics.get(i).description;
                                                    clinicModel.facilityId = WCM_Root.healthhub.Clinics.get(i).facilityId;
                                                    clinicModel.lastModifiedDate = WCM_Root.healthhub.Clinics.get(i).lastModifiedDate;
                                                    // Clinic rows are stamped the same way, although the
                                                    // freshness check above reads only the doctors
                                                    // table.
                                                    clinicModel.LastSaveDate = df.format(today);
                                                    clinicModel.mapLocation = WCM_Root.healthhub.Clinics.get(i).mapLocation;
                                                    clinicModel.name = WCM_Root.healthhub.Clinics.get(i).name;
                                                    clinicModel.timings = WCM_Root.healthhub.Clinics.get(i).timings;
                                                    clinicModel.thumbnail = WCM_Root.healthhub.Clinics.get(i).thumbnail;
                                                    clinicModel.specializations = WCM_Root.healthhub.Clinics.get(i).specializations;
                                                    clinicModel.parkingFacility = WCM_Root.healthhub.Clinics.get(i).parkingFacility;
                                                    clinicModel.phone = WCM_Root.healthhub.Clinics.get(i).phone;
                                                    SplashScreenActivity.MyAppDatabase.WCM_FacilityDao().InsertFacility(clinicModel);
                                                }
                                            }

                                        }
                                    }
                                    catch(NumberFormatException NumEx)
                                    {
                                        Log.e("Error", "NumberFormatException");
                                    }
                                    catch(JsonParseException JsnEx)
                                    {
                                        Log.e("Error", "JsonParseException");
                                    }
                                }
                                Log.d("Response", response.toString());
                            }

                            // Network failures are shown through the hosting BaseActivity; the
                            // tables keep their previous contents because nothing was deleted yet.
                            @Override
                            public void onError(String error) {
                                ((BaseActivity) activity).showError(error);
                            }
                        });
            }
        }
        catch(Exception Ex)
        {
            ShowToastAlert(activity, Ex.getMessage());
            Log.e("Error", "Exception");
        }catch (OutOfMemoryError outofm){
            ShowToastAlert(activity, outofm.getMessage());
            Log.e("Error", "OutOfMemoryError");
            outofm.printStackTrace();
        }

    }


    /**
     * Always downloads with no date check: it posts the logged-in user's hospital location,
     * facility and registration ids, replaces the appointments table, and publishes the stored
     * rows.
     */
    private void getUpComingAppointmentsList(Activity mActivity) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("HospitalLocationId", DashboardActivity.LoginUserDetails.HospitalLocationId);
            jsonObject.put("FacilityId", DashboardActivity.LoginUserDetails.FacilityId);
            jsonObject.put("RegistrationId", DashboardActivity.LoginUserDetails.RegistrationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIClient.getInstance().jsonObjectRequest(mActivity,
                mActivity.getString(R.string.base_url),
                "upcomingappointmentstatus/", Request.Method.POST, jsonObject,
                new ResponseHandler() {
                    @Override
                    public void onResponse(JSONObject response) {
                        UpcomingAppointmentsModel appointments;
                        Gson GSON_Obj = new Gson();
                        if (response != null) {
                            Log.e("Response", response.toString());


                            try {
                                //Delete Existing Upcoming registrations
                                SplashScreenActivity.MyAppDatabase.upComingAppointmentsDao().DeleteAll();


                                appointments = GSON_Obj.fromJson(response.toString(), UpcomingAppointmentsModel.class);
                                // A null object or missing AppointmentDetails publishes an empty
                                // list, so observers always get a value once a non-null response
                                // arrives.
                                if (appointments != null && appointments.AppointmentDetails != null) {
                                    // Store in Local Database
                                    for (int i = 0; i < appointments.AppointmentDetails.size(); i++) {
                                        SplashScreenActivity.MyAppDatabase.upComingAppointmentsDao().InsertUpComingAppointments(appointments.AppointmentDetails.get(i));
                                    }

                                    // Publishes what the table holds after insertion rather than
                                    // the parsed list, so the UI sees rows exactly as the DAO
                                    // returns them.
                                    upcomingAppointmentsList.setValue((ArrayList<UpcomingAppointmentDetailsModel>) SplashScreenActivity.MyAppDatabase.upComingAppointmentsDao().GetUpComingAppointments());
                                }
                                else
                                {
                                    upcomingAppointmentsList.setValue(new ArrayList<UpcomingAppointmentDetailsModel>());
                                }

                            } catch (NumberFormatException NumEx) {
                                ShowToastAlert(mActivity, NumEx.getMessage());
                            } catch (JsonParseException JsnEx) {
                                ShowToastAlert(mActivity, JsnEx.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ((BaseActivity) mActivity).showError(error);
                    }
                });
    }

    /**
     * Fetches all doctors with their facilities when the cached list is missing or dated before
     * today. It rebuilds the doctor and facility tables and adds doctor–facility pairs to the join
     * table.
     */
    private void getMyDoctorsList() {
        try{
            // Comparing last saved date with current date : If change =True else False.
            List<DoctorDetailsModel> myDoctors = SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorList();

            if(myDoctors!=null&&myDoctors.size()>0)
            {
                // A saved date equal to today counts as fresh.
                if(isSavedBeforeToday(myDoctors.get(0).LastSaveDate))
                {
                    // Same rule as the catalogue check: a first row dated before today forces a
                    // download, and one dated today keeps the cache.
                    is_DoctorsListChanged =true;
                }
                else
                {
                    System.out.println("earlier");
                    is_DoctorsListChanged = false;
                }

            }

            if(is_DoctorsListChanged) {
                // The indicator shown here is hidden on every callback path below: success, no
                // results, each caught exception and onError.
                ShowIndicator(activity);

                JSONObject jsonObject = new JSONObject();

                try {
                    // The request body carries only SpecializationId set to 0.
                    jsonObject.put("SpecializationId", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The same POST is sent twice, to the same path with the same body object, and the
                // two handlers run the same steps. Each response clears and rebuilds the doctor
                // and facility tables, so the response handled last decides what stays stored.
                APIClient.getInstance().jsonObjectRequest(activity,
                        activity.getString(R.string.base_url),
                        "doctorlistbyspecialisationid/", Request.Method.POST,
                        jsonObject, new ResponseHandler() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MyDoctorsModel doctorsObj;
                                Gson GSON_Obj = new Gson();
                                if (response != null) {
                                    try {
                                        doctorsObj = GSON_Obj.fromJson(response.toString(), MyDoctorsModel.class);


                                        if(doctorsObj!=null && doctorsObj.DoctorList!=null)
                                        {
                                            // The parsed list is published before the database
                                            // work. The same objects are then changed in place by
                                            // the prefix stripping below, so observers hold
                                            // entries whose names may change after they receive
                                            // them.
                                            myDoctorsList.setValue(doctorsObj.DoctorList);
                                            // Only the doctor and facility tables are cleared; the
                                            // join table written through
                                            // StoreFacilityAndDoctorCombinations keeps its rows
                                            // across refreshes.
                                            SplashScreenActivity.MyAppDatabase.MyDoctorsDao().DeleteAll();
                                            SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().DeleteAll();

                                            for (int i = 0; i < doctorsObj.DoctorList.size(); i++) {
                                                // Doctors without any facility are neither stored
                                                // nor linked, though they remain in the published
                                                // list.
                                                if (doctorsObj.DoctorList.get(i).FacilityList != null && !doctorsObj.DoctorList.get(i).FacilityList.isEmpty()) {
                                                    // After the clear, a doctor id seen earlier in the
                                                    // same response is already stored, so only its first
                                                    // occurrence creates a row; its facilities are still
                                                    // processed.
                                                    if (SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorsDetailsByDoctorId(doctorsObj.DoctorList.get(i).DoctorId) == null) {
                                                        DoctorDetailsModel DoctorModel = new DoctorDetailsModel();
                                                        DoctorModel.Designation = doctorsObj.DoctorList.get(i).Designation;
                                                        DoctorModel.DoctorId = doctorsObj.DoctorList.get(i).DoctorId;
                                                        // Any name containing "Dr." loses its first three
                                                        // characters, wherever the text appears. For example
                                                        // "Dr. Name" becomes " Name" with the leading space
                                                        // kept.
                                                        if (doctorsObj.DoctorList.get(i).DoctorName.contains("Dr.")) {
                                                            doctorsObj.DoctorList.get(i).DoctorName = doctorsObj.DoctorList.get(i).DoctorName.substring(3);
                                                        }
                                                        DoctorModel.DoctorName = doctorsObj.DoctorList.get(i).DoctorName;
                                                        DoctorModel.Education = doctorsObj.DoctorList.get(i).Education;
                                                        DoctorModel.LastSaveDate = df.format(today);
                                                        DoctorModel.SpecialisationName = doctorsObj.DoctorList.get(i).SpecialisationName;
                                                        DoctorModel.SpecialisationId = doctorsObj.DoctorList.get(i).SpecialisationId;

                                                        SplashScreenActivity.MyAppDatabase.MyDoctorsDao().InsertDoctorDetails(DoctorModel);
                                                    }

                                                    for (int f = 0; f < doctorsObj.DoctorList.get(i).FacilityList.size(); f++) {
                                                        // A facility row is reused only if one already
                                                        // matches this facility id, online flag and doctor
                                                        // id together; otherwise a new row is built.
                                                        FacilityDetailsModel fModel = SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().GetFacilityByIdAndAllowOnline(doctorsObj.DoctorList.get(i).FacilityList.get(f).FacilityId, doctorsObj.DoctorList.get(i).FacilityList.get(f).AllowOnLine, doctorsObj.DoctorList.get(i).DoctorId);
                                                        if (fModel == null) {
                                                            FacilityDetailsModel facilityModel = new FacilityDetailsModel();
                                                            facilityModel.FacilityId = doctorsObj.DoctorList.get(i).FacilityList.get(f).FacilityId;

                                                            facilityModel.FacilityName = doctorsObj.DoctorList.get(i).FacilityList.get(f).FacilityName;
                                                            facilityModel.FacilityPhoneNo = doctorsObj.DoctorList.get(i).FacilityList.get(f).FacilityPhoneNo;
                                                            facilityModel.AllowOnLine = doctorsObj.DoctorList.get(i).FacilityList.get(f).AllowOnLine;

                                                            facilityModel.DoctorId = doctorsObj.DoctorList.get(i).DoctorId;
                                                            // Facilities whose name contains "Staff Clinic" are
                                                            // neither stored nor linked to the doctor.
                                                            if (!facilityModel.FacilityName.contains("Staff Clinic")) {
                                                                SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().InsertFacility(facilityModel);

                                                                // Storing Facility Ids
                                                                StoreFacilityAndDoctorCombinations(doctorsObj.DoctorList.get(i).DoctorId, doctorsObj.DoctorList.get(i).FacilityList.get(f).FacilityId);
                                                            }
                                                        } else {
                                                            // An existing facility row only needs its
                                                            // doctor–facility pair checked, since the facility
                                                            // itself is already stored.
                                                            if (!fModel.FacilityName.contains("Staff Clinic")) {
                                                                StoreFacilityAndDoctorCombinations(doctorsObj.DoctorList.get(i).DoctorId, fModel.FacilityId);
                                                            }

                                                        }

                                                    }
                                                }
                                            }
                                            // Reached only after every doctor has been processed.
                                            // An exception of another type thrown above escapes
                                            // before this line and leaves the indicator showing.
                                            HideIndicator(activity);
                                        }
                                        else
                                        {
                                            HideIndicator(activity);
                                            ShowToastAlert(activity, "No Results Found");
                                        }
                                    }
                                    catch(NumberFormatException NumEx)
                                    {
                                        HideIndicator(activity);
                                        ShowToastAlert(activity, NumEx.getMessage());
                                    }
                                    catch(JsonParseException JsnEx)
                                    {
                                        HideIndicator(activity);
                                        ShowToastAlert(activity, JsnEx.getMessage());
                                    }
                                }
                                Log.d("Response111", response.toString());
                            }

                            @Override
                            public void onError(String error) {
                                HideIndicator(activity);
                                ((BaseActivity) activity).showError(error);
                            }
                        });

                // Second identical request, handled the same way as the first; whichever of the
                // two responses arrives later overwrites the tables again.
                APIClient.getInstance().jsonObjectRequest(activity,
                        activity.getString(R.string.base_url),
                        "doctorlistbyspecialisationid/", Request.Method.POST,
                        jsonObject, new ResponseHandler() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MyDoctorsModel doctorsObj;
                                Gson GSON_Obj = new Gson();
                                if (response != null) {
                                    try {
                                        doctorsObj = GSON_Obj.fromJson(response.toString(), MyDoctorsModel.class);


                                        if(doctorsObj!=null && doctorsObj.DoctorList!=null)
                                        {
                                            myDoctorsList.setValue(doctorsObj.DoctorList);
                                            SplashScreenActivity.MyAppDatabase.MyDoctorsDao().DeleteAll();
                                            SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().DeleteAll();

                                            for (int i = 0; i < doctorsObj.DoctorList.size(); i++) {
                                                if (doctorsObj.DoctorList.get(i).FacilityList != null && !doctorsObj.DoctorList.get(i).FacilityList.isEmpty()) {
                                                    if (SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorsDetailsByDoctorId(doctorsObj.DoctorList.get(i).DoctorId) == null) {
                                                        DoctorDetailsModel DoctorModel = new DoctorDetailsModel();
                                                        DoctorModel.Designation = doctorsObj.DoctorList.get(i).Designation;
                                                        DoctorModel.DoctorId = doctorsObj.DoctorList.get(i).DoctorId;
                                                        // Same prefix stripping as in the first handler. If
                                                        // the objects published above are the same
                                                        // instances, names already stripped are not stripped
                                                        // again unless they still contain "Dr.".
                                                        if (doctorsObj.DoctorList.get(i).DoctorName.contains("Dr.")) {
                                                            doctorsObj.DoctorList.get(i).DoctorName = doctorsObj.DoctorList.get(i).DoctorName.substring(3);
                                                        }
                                                        DoctorModel.DoctorName = doctorsObj.DoctorList.get(i).DoctorName;
                                                        DoctorModel.Education = doctorsObj.DoctorList.get(i).Education;
                                                        DoctorModel.LastSaveDate = df.format(today);
                                                        DoctorModel.SpecialisationName = doctorsObj.DoctorList.get(i).SpecialisationName;
                                                        DoctorModel.SpecialisationId = doctorsObj.DoctorList.get(i).SpecialisationId;

                                                        SplashScreenActivity.MyAppDatabase.MyDoctorsDao().InsertDoctorDetails(DoctorModel);
                                                    }

                                                    for (int f = 0; f < doctorsObj.DoctorList.get(i).FacilityList.size(); f++) {
                                                        FacilityDetailsModel fModel = SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().GetFacilityByIdAndAllowOnline(doctorsObj.DoctorList.get(i).FacilityList.get(f).FacilityId, doctorsObj.DoctorList.get(i).FacilityList.get(f).AllowOnLine, doctorsObj.DoctorList.get(i).DoctorId);
                                                        if (fModel == null) {
                                                            FacilityDetailsModel facilityModel = new FacilityDetailsModel();
                                                            facilityModel.FacilityId = doctorsObj.DoctorList.get(i).FacilityList.get(f).FacilityId;

                                                            facilityModel.FacilityName = doctorsObj.DoctorList.get(i).FacilityList.get(f).FacilityName;
                                                            facilityModel.FacilityPhoneNo = doctorsObj.DoctorList.get(i).FacilityList.get(f).FacilityPhoneNo;
                                                            facilityModel.AllowOnLine = doctorsObj.DoctorList.get(i).FacilityList.get(f).AllowOnLine;

                                                            facilityModel.DoctorId = doctorsObj.DoctorList.get(i).DoctorId;
                                                            if (!facilityModel.FacilityName.contains("Staff Clinic")) {
                                                                SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().InsertFacility(facilityModel);

                                                                // Storing Facility Ids
                                                                StoreFacilityAndDoctorCombinations(doctorsObj.DoctorList.get(i).DoctorId, doctorsObj.DoctorList.get(i).FacilityList.get(f).FacilityId);
                                                            }
                                                        } else {
                                                            if (!fModel.FacilityName.contains("Staff Clinic")) {
                                                                StoreFacilityAndDoctorCombinations(doctorsObj.DoctorList.get(i).DoctorId, fModel.FacilityId);
                                                            }

                                                        }

                                                    }
                                                }
                                            }
                                            HideIndicator(activity);
                                        }
                                        else
                                        {
                                            HideIndicator(activity);
                                            ShowToastAlert(activity, "No Results Found");
                                        }
                                    }
                                    catch(NumberFormatException NumEx)
                                    {
                                        HideIndicator(activity);
                                        ShowToastAlert(activity, NumEx.getMessage());
                                    }
                                    catch(JsonParseException JsnEx)
                                    {
                                        HideIndicator(activity);
                                        ShowToastAlert(activity, JsnEx.getMessage());
                                    }
                                }
                                // Logs the raw response after handling.
                                Log.d("Response>>>", response.toString());
                            }

                            @Override
                            public void onError(String error) {
                                HideIndicator(activity);
                                ((BaseActivity) activity).showError(error);
                            }
                        });
            }


        }
        catch(Exception Ex)
        {
            ShowToastAlert(activity, Ex.getMessage());
        }catch (OutOfMemoryError outofm){
            outofm.printStackTrace();
            ShowToastAlert(activity, outofm.getMessage());
        }
    }

    /**
     * Adds a doctor–facility pair to the join table only when the DAO reports no existing pair, so
     * repeated calls for the same ids leave exactly one row.
     */
    public void StoreFacilityAndDoctorCombinations(int doctorId, int facilityId){
        if (SplashScreenActivity.MyAppDatabase.MasterDoctorFacilitiesDao().GetDoctorsFacilityExist(doctorId, facilityId) == null) {
            Master_DoctorsFacilitiesJoinModel docFactModel = new Master_DoctorsFacilitiesJoinModel();
            docFactModel.FacilityId = facilityId;
            docFactModel.DoctorId = doctorId;
            SplashScreenActivity.MyAppDatabase.MasterDoctorFacilitiesDao().InsertDoctorDetails(docFactModel);
        }
    }

    /**
     * Loads specialisations from the network when the cache is stale or the flag is still set;
     * otherwise it publishes the cached rows. Every downloaded row gets today's save date.
     */
    private void getSpecialisationsList() {
        try{
            // Comparing last saved date with current date : If change =True else False.
            List<SpecialisationModel> specialisationModel = SplashScreenActivity.MyAppDatabase.specialisationDao().GetSpecialisations();

            if(specialisationModel!=null&&specialisationModel.size()>0)
            {
                // As in getMyDoctorsList: rows saved today count as fresh.
                if(isSavedBeforeToday(specialisationModel.get(0).LastSaveDate))
                {
                    // A first row saved before today sets the flag, which also makes
                    // getSpecialisations run this method again on its next call.
                    is_SpecialisationsChanged =true;
                }
                else
                {
                    System.out.println("earlier");
                    is_SpecialisationsChanged = false;
                }

            }

            if(is_SpecialisationsChanged) {
                APIClient.getInstance().jsonArrayGetRequest(activity,
                        activity.getString(R.string.base_url), "specialisationlist/", new ArrayResponseHandler() {
                            @Override
                            public void onResponse(JSONArray response) {
                                if (response != null) {
                                    try {

                                        // Parses the array by hand rather than with Gson. A
                                        // JSONException on one element skips that element and
                                        // keeps the rest, so a response of ten items with one
                                        // missing "Name" publishes and saves nine.
                                        SpecialisationsObj = new ArrayList<SpecialisationModel>();
                                        for (int i = 0; i < response.length(); i++) {
                                            try {
                                                JSONObject specialisationJson = response.getJSONObject(i);
                                                SpecialisationModel spModel = new SpecialisationModel();
                                                spModel.ID = specialisationJson.getInt("ID");
                                                spModel.Name = specialisationJson.getString("Name");
                                                spModel.ResultType = specialisationJson.getString("ResultType");
                                                spModel.SpecialisationImagePath = specialisationJson.getString("SpecialisationImagePath");
                                                spModel.LastSaveDate = df.format(today);
                                                SpecialisationsObj.add(spModel);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        // Published before the table is rewritten; the table is
                                        // then cleared and refilled from the same list, so cache
                                        // and LiveData hold the same entries.
                                        SpecialisationsList.setValue(SpecialisationsObj);
                                        SplashScreenActivity.MyAppDatabase.specialisationDao().DeleteAll();
                                        for (int i = 0; i < SpecialisationsObj.size(); i++) {
                                            SplashScreenActivity.MyAppDatabase.specialisationDao().InsertSpecialisations(SpecialisationsObj.get(i));
                                        }
                                    } catch (NumberFormatException NumEx) {

                                    } catch (JsonParseException JsnEx) {

                                    }
                                }
                                // Logs the raw array after handling.
                                Log.d("Response", response.toString());
                            }

                            @Override

                            public void onError(String error) {
                                ((BaseActivity) activity).showError(error);
                            }
                        });
            }
            else
            {
                // Reached when the first cached row is dated today, and also when the table is
                // empty but the flag was left false by an earlier check, in which case an empty
                // list is published.
                List<SpecialisationModel> specialisationModels =SplashScreenActivity.MyAppDatabase.specialisationDao().GetSpecialisations();
                SpecialisationsList.setValue((ArrayList<SpecialisationModel>) specialisationModels);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();

        }
        catch(OutOfMemoryError outofme)
        {
            outofme.printStackTrace();
        }
    }

    /**
     * Unlike getMyDoctors, each call replaces the holder and reloads both the doctor list and the
     * catalogue, so callers must observe the instance returned here.
     */
    public LiveData<ArrayList<DoctorDetailsJsonModel>> getDoctors(Activity mActivity) {
        activity = mActivity;
        myDoctorsList = new MutableLiveData<ArrayList<DoctorDetailsJsonModel>>();
        loadMyDoctors();
        getWCM_DoctorsList();
        return myDoctorsList;
    }

}
