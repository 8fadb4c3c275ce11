/*
 * Lets a signed-in user or a guest pick a date and a free time slot for a doctor at a facility,
 * book or reschedule that appointment, and then optionally put it in the device calendar. onCreate
 * reads the doctor, facility and reschedule data from the launching intent and the local database,
 * may open a location-picker dialog, and fills the header. A calendar date change runs
 * setSelectedDay, which builds selectedDate and loads that day's slots into the grid through the
 * view model, and tapping a free slot sets selectedTimeSlot and shows the confirm button.
 * Confirming sends the booking; on success checkForCalender either writes the event, first
 * deleting the old one on a reschedule, or asks for calendar permission, and moveToDashboard hands
 * the result back to the caller. selectedDate, selectedTimeSlot, facilityId and isReschedule are
 * shared state that the booking and calendar steps read, so a date and a slot must be chosen
 * before confirming.
 */
package com.syberel.healthhub.Activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import com.syberel.healthhub.Adapters.TextViewAdapter;
import com.syberel.healthhub.CustomCode.MultipleLocationDialogClass;
import com.syberel.healthhub.Helpers.GridViewScrollable;
import com.syberel.healthhub.Interfaces.MultipleLocationSelectedCallback;
import com.syberel.healthhub.Models.AppointmentSlotDetailsModel;
import com.syberel.healthhub.Models.DoctorDetailsModel;
import com.syberel.healthhub.Models.FacilityDetailsModel;
import com.syberel.healthhub.Models.GridObjectModel;
import com.syberel.healthhub.Models.Master_DoctorsFacilitiesJoinModel;
import com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel;
import com.syberel.healthhub.Models.WCM_ClinicModel;
import com.syberel.healthhub.Models.WCM_DoctorModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.Singleton.Singleton;
import com.syberel.healthhub.Util.Constants;
import com.syberel.healthhub.ViewModels.BookAppointmentViewModel;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BookAppointmentActivity extends BaseActivity implements View.OnClickListener, MultipleLocationSelectedCallback, CalendarView.OnDateChangeListener {


    private ImageView doctorProfileBack;
    private CalendarView calendarView;
   TextView doctorName;
    ImageView doctorProfilePicture;
    TextView locationAndSpeciality;
    /**
     * Shown in an alert when a date's slot list comes back empty; it is static, so every instance
     * of the activity shares one value.
     */
    public static String AvailableSlotsMessage="";
    BookAppointmentViewModel model;
    /**
     * Date in "yyyy-MM-dd" form built by setSelectedDay; it is sent with the slot and booking
     * requests and split again when the calendar event is made.
     */
    String selectedDate;
    /**
     * Slot tapped in the grid; it stays null until a free slot is tapped, and
     * bookAppointmentRequest sends nothing while it is null.
     */
    AppointmentSlotDetailsModel selectedTimeSlot;
    GridViewScrollable gridView;
    WCM_DoctorModel doctorDetails;
    FacilityDetailsModel FacilityDetails;
    int facilityId;
    int doctorId;

    TextViewAdapter myAdapter;
    String facilityName;
    Button confirm;
    /**
     * Replaced on every slot load; its positions match timeSlotList, so one grid position indexes
     * both lists.
     */
    ArrayList<AppointmentSlotDetailsModel> appointmentSlots=new ArrayList<>();

    MultipleLocationDialogClass MultipleLocationDialogAlert;
    /**
     * When true, onCreate opens the location-picker dialog so the user chooses which facility to
     * book at.
     */
    boolean MultipleFacilities;
    boolean isReschedule=false;
    /**
     * Filled only on a reschedule; deleteEvent reads the part of appointmentInitialDate before "/"
     * as "dd-MM-yyyy".
     */
    String   appointmentId,appointmentInitialDate,appointmentInitialTime;
    /**
     * First status message of a new booking, handed to DashboardActivity by moveToDashboard; it
     * stays null on a reschedule.
     */
    String successMsg;
    /**
     * AllowOnLine flag of the location picked in the dialog; only "1" lets the user book there.
     */
    String allowOnLine;
    /**
     * Grid items rebuilt on each slot load; state 1 marks the selected slot and state 0 the rest.
     */
    ArrayList<GridObjectModel> timeSlotList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_appointment);
        ShowStatusGradient(this);

       model= ViewModelProviders.of(this).get(BookAppointmentViewModel.class);
       doctorProfilePicture = findViewById(R.id.doctor_picture);
       doctorName = findViewById(R.id.doctor_name);
       locationAndSpeciality = findViewById(R.id.location);
       doctorProfileBack = findViewById(R.id.doctorProfile_back);
       calendarView = findViewById(R.id.calendarView);
       confirm = findViewById(R.id.confirm_button);


       // One second before now keeps today selectable while every earlier day is blocked.
       calendarView.setMinDate(System.currentTimeMillis()-1000);
        calendarView.setOnDateChangeListener(this);


        doctorProfileBack.setOnClickListener(this);
        confirm.setOnClickListener(this);
        try {
            // Each extra is read only when present, so a missing one leaves the field at its
            // default of 0, null or false.
            if (getIntent().hasExtra("Doctor_Id")) { //we get doctor id, facility id and facility name from the intent

                doctorId = getIntent().getIntExtra("Doctor_Id", 0);
            }

            if (getIntent().hasExtra("FacilityId")) {

                facilityId = getIntent().getIntExtra("FacilityId", 0);
            }
            if (getIntent().hasExtra("FacilityName")) {

                facilityName = getIntent().getStringExtra("FacilityName");
            }

            if (getIntent().hasExtra("MultipleFacilities")) {

                MultipleFacilities = getIntent().getBooleanExtra("MultipleFacilities",true);
            }

            if (getIntent().hasExtra("reschedule")) {
                isReschedule = getIntent().getExtras().getBoolean("reschedule");
            }
            // A facility id of 0 means none was passed, so it is looked up among the doctor's
            // facilities by case-insensitive name; the last match wins, and it stays 0 when
            // nothing matches.
            if(facilityId==0)
            { ArrayList<FacilityDetailsModel> facilityDetailsModels=(ArrayList<FacilityDetailsModel>)SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().GetFacilityByDoctor(doctorId);
                for(int i=0;i<facilityDetailsModels.size();i++)
                {
                    if(facilityDetailsModels.get(i).FacilityName.equalsIgnoreCase(facilityName))
                        facilityId=facilityDetailsModels.get(i).FacilityId;
                }
            }

            // On a reschedule the parcelable "Data" overrides the doctor, facility and name read
            // from the extras above.
            if(isReschedule) { // if isreschedule true
                UpcomingAppointmentDetailsModel data = getIntent().getExtras().getParcelable("Data");

                doctorId = Integer.parseInt(data.DoctorId);
                // FacilityID may list several comma-separated ids; the first one stands until a
                // location is picked.
                facilityId = Integer.parseInt(data.FacilityID.split(",")[0].trim());
                facilityName = data.Facilityname;
                appointmentId = data.AppointmentId;

                    // More than one id, e.g. "3,7" giving two entries, turns on the location
                    // picker.
                    MultipleFacilities = (Arrays.asList(data.FacilityID.split(","))).size() > 1;

                appointmentInitialDate = data.AppointmentDate;
                appointmentInitialTime = data.FromTime;
                //parse date
                String date = Singleton.getInstance().DateConverterDay(data.AppDate);
                String year = Singleton.getInstance().DateConverterYear(data.AppDate);

                String[] dateBreakage = date.split(",");
                int day = Integer.parseInt(dateBreakage[0]);
                int month = Integer.parseInt(dateBreakage[1].trim());
                int years = Integer.parseInt(year);

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, years);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DATE, day);
                long milliTime = calendar.getTimeInMillis();

                // Moves the calendar view to the old appointment's day; setSelectedDay gets false
                // because the month is already 1-based, and it also loads that day's slots.
                calendarView.setDate(milliTime, true, true);
                setSelectedDay(years, month, day, false);
            }

            // Looked up after the reschedule overrides so the final ids are used; either result
            // may be null, which the header code below handles.
            doctorDetails = SplashScreenActivity.MyAppDatabase.WCM_DoctorsDao().GetDoctorsBy_Id(doctorId);
            FacilityDetails=SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().GetFacilityBy_Id(facilityId);

        }
        catch (NumberFormatException ex)
        {ex.printStackTrace();}


        // The picker lists only the doctor's facilities whose AllowOnline value is "1", found by
        // the DoctorId of the first doctor-facility link row.
        if(MultipleFacilities)
        {
            ArrayList<FacilityDetailsModel> FacilityNameList = new ArrayList<>();
            List<Master_DoctorsFacilitiesJoinModel> linkLocation = SplashScreenActivity.MyAppDatabase.MasterDoctorFacilitiesDao().GetFacilitiesByDoctorId(doctorId);
            FacilityNameList = (ArrayList<FacilityDetailsModel>) SplashScreenActivity.MyAppDatabase.
                    FacilityDetailsDao().GetFacilityByDoctorAllowOnline(linkLocation.get(0).DoctorId,"1");
            // The dialog is built with the doctor's name, so it is shown only when the doctor
            // record and its name exist.
            if(doctorDetails==null || doctorDetails.name==null) ;
                else {
                MultipleLocationDialogAlert = new MultipleLocationDialogClass(this,  FacilityNameList,this,this.doctorDetails.name);
                MultipleLocationDialogAlert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                MultipleLocationDialogAlert.show();

                // Back closes both the dialog and the activity, since the booking needs a chosen
                // location; the listener returns true for every key, so the dialog treats all keys
                // as handled.
                MultipleLocationDialogAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode,
                                         KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            finish();
                            MultipleLocationDialogAlert.dismiss();
                            finish();

                        }
                        return true;
                    }
                });
            }
        }

        gridView = findViewById(R.id.grid_view);

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Grid height follows screen width, e.g. a 1080 px wide screen gives 1080 / 2.6, cast down
        // to 415 px.
        params.height = (int) (SplashScreenActivity.screenWidth / 2.6);
        gridView.setLayoutParams(params);

        if(doctorDetails != null){
            // For doctor names containing "z covid" the shown name comes from the MyDoctors table
            // instead of the WCM record.
            if(this.doctorDetails.name.contains("z covid")) {

                DoctorDetailsModel doctorDetailsModel = SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorsDetailsByDoctorId(this.doctorDetails.doctorId);
                doctorName.setText(doctorDetailsModel.DoctorName);
            }else {
            doctorName.setText(doctorDetails.name);
        }

            // A missing or empty specialty shows only the facility name.
            if(doctorDetails.specialty==null || doctorDetails.specialty.isEmpty())
            {locationAndSpeciality.setText(facilityName);}else {
                locationAndSpeciality.setText(doctorDetails.specialty + " , " + facilityName);
            }
        Picasso.get()
                .load(getString(R.string.wcm_image_url) + doctorDetails.thumbnail)
                .error(R.drawable.profile)
                .placeholder(R.drawable.progress_animation)
                .into(doctorProfilePicture);
        }
        else if(doctorId>0)
        {
            DoctorDetailsModel doctorDetailsModel=SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorsDetailsByDoctorId(doctorId);
            if(doctorDetailsModel!=null)
            {
                doctorName.setText(doctorDetailsModel.DoctorName);
                locationAndSpeciality.setText(facilityName);
            }
        }
        else{ doctorName.setText(facilityName);}

        // Starts with an empty list and is not attached to the grid here; loadAppointments builds
        // and attaches a new adapter.
        myAdapter = new TextViewAdapter(BookAppointmentActivity.this, new ArrayList<GridObjectModel>());

        // Unavailable slots ignore taps; otherwise every item is cleared to state 0, the slot is
        // stored, and only the tapped item is set to 1 before the grid redraws.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (!timeSlotList.get(position).isAvailable()) {
                //do nothing as this is not available
            } else {
                for (int i = 0; i <= timeSlotList.size() - 1; i++) {
                    timeSlotList.get(i).setState(0);
                }

                if (appointmentSlots.size() >= position)
                    selectedTimeSlot = appointmentSlots.get(position);

                // The confirm button appears only after a real slot has been stored.
                if (selectedTimeSlot != null)
                    confirm.setVisibility(View.VISIBLE);

                timeSlotList.get(position).setState(1);
                myAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Dispatches taps: confirm sends the booking and the back arrow closes the screen.
        switch (v.getId()) {
            case R.id.confirm_button:
                bookAppointmentRequest();
                break;


            case R.id.location:
                getIntent();
                break;

            case R.id.doctorProfile_back:
                finish();
                break;
        }
    }



    /**
     * Sends the booking or reschedule for the chosen slot and date and reacts to the reply;
     * registered users and guests differ only in where the personal details come from and in how a
     * reply is judged.
     */
    public void bookAppointmentRequest() {
        if (!SplashScreenActivity.isGuestLogin ) {

            // Nothing is sent without a logged-in user and a chosen slot; the dashboard alert text
            // is cleared first so a failed booking leaves no stale success message.
            if (DashboardActivity.LoginUserDetails != null && selectedTimeSlot!=null) {
                DashboardActivity.BookAppointmentAlertMessage=null;
                   // HospitalLocationId is stored as text and parsed here; the reply is observed
                   // for the lifetime of this activity.
                   model.bookAppointment(BookAppointmentActivity.this,DashboardActivity.LoginUserDetails.RegistrationId,
                           Integer.parseInt(DashboardActivity.LoginUserDetails.HospitalLocationId),
                           facilityId,
                           selectedTimeSlot.SlotInterval,
                           selectedDate,
                           selectedTimeSlot.TimeSlot,
                           doctorId,1,
                           DashboardActivity.LoginUserDetails.FirstName+" "+DashboardActivity.LoginUserDetails.LastName,
                           DashboardActivity.LoginUserDetails.Email,
                           DashboardActivity.LoginUserDetails.MobileNo,
                          isReschedule,
                           appointmentId,
                           DashboardActivity.LoginUserDetails.RegistrationNo).observe(this, model -> {
                       // A reschedule counts as done only when the status text matches the
                       // reschedule_success string ignoring case; any other reply shows its
                       // message.
                       if(isReschedule)
                       {  if(model!=null && getString(R.string.reschedule_success).equalsIgnoreCase(model.getStatus())) {
                            checkForCalender();
                       }else if (model != null) { ShowAlert(model.getMessage()); }

                       }
                       else if (model != null) {
                           // A new booking counts as done only when a status entry exists and
                           // AppointmentId parses to a number above 0; then the message is kept,
                           // the calendar step runs and the booking counter rises.
                           if (model.StatusList.size() > 0) {
                               if(tryParseInt(model.AppointmentId)>0) {
                                   successMsg = model.StatusList.get(0).Message;
                                   checkForCalender();
                                   LoadForGoogleRatingAndFeedBack();
                               }

                                else
                               { ShowAlert(model.StatusList.get(0).Message); }

                           }


                       }

                   });

            }
        }

        else {
            // Guests book with an empty registration id and number, location 1, and the name,
            // email and phone from the stored guest details.
            if(Singleton.getInstance().GuestInformation != null && selectedTimeSlot!=null ) {
                DashboardActivity.BookAppointmentAlertMessage=null;
                model.bookAppointment(BookAppointmentActivity.this, "", 1, facilityId, selectedTimeSlot.SlotInterval,
                        selectedDate, selectedTimeSlot.TimeSlot, doctorId, 1, Singleton.getInstance().GuestInformation.UserFullName, Singleton.getInstance().GuestInformation.EmailAddress, Singleton.getInstance().GuestInformation.MobileNumber,
                        isReschedule, appointmentId, "").observe(this, model -> {

                            if(isReschedule) {
                                if (model != null && getString(R.string.reschedule_success).equalsIgnoreCase(model.getStatus())) {

                                        checkForCalender();
                                }else if (model != null) { ShowAlert(model.getMessage()); }

                            }
                            else if (model != null) {
                                // Here the AppointmentId is checked first, and a failed booking
                                // falls back to the reply's own message when there is no status
                                // entry.
                                if(tryParseInt(model.AppointmentId)>0) {
                                    if (model.StatusList.size() > 0)
                                        successMsg = model.StatusList.get(0).Message;

                                    checkForCalender();
                                    LoadForGoogleRatingAndFeedBack();
                                }

                                else   if(model.StatusList!=null && model.StatusList.size() > 0) {
                                    ShowAlert(model.StatusList.get(0).Message);
                                }
                                else{ ShowAlert(model.getMessage());}

                            }
                        });
            }
        }
    }

    /**
     * Counts successful bookings in the "GoogleReview" preferences until the feedback flag is
     * true, after which the count stops changing; the flag is written back as false.
     */
    public void LoadForGoogleRatingAndFeedBack() {
        SharedPreferences preferences = getSharedPreferences("GoogleReview", Context.MODE_PRIVATE);
        int count = preferences.getInt("AppointmentBookingCount", 0);
        boolean Isfeedback = preferences.getBoolean("isGoogleFeedbackGiven", false);
        if (!Isfeedback) {
            SharedPreferences.Editor editor = preferences.edit();
            count=count+1;
            editor.putInt("AppointmentBookingCount",count);
            editor.putBoolean("isGoogleFeedbackGiven", false);
            editor.apply();
        }
    }


    /**
     * With write permission already granted the event is added at once; otherwise the user is
     * asked, "yes" goes on to addToCalender and its permission request, and "no" returns to the
     * dashboard.
     */
    private void checkForCalender() {

        if (!isCalenderPermissionEnabled()) {

            showAlertWithAction(this,null,getString(R.string.add_to_calender_text),
                    getString(R.string.yes),getString(R.string.no),
                    true,true,
                    ((dialog, which) -> {
                        addToCalender();
                        dialog.dismiss();
                    }),((dialog, which) -> {
                        moveToDashboard();
                        dialog.dismiss();
                    }));

        } else {
            addToCalender();
        }
    }

    /**
     * Builds selectedDate and loads its slots; monthActual true means the month came 0-based from
     * CalendarView, so month 0 and day 7 become "01" and "07".
     */
    private void setSelectedDay(int year, int monthOfYear, int dayOfMonth, Boolean monthActual) {

        monthOfYear =  monthActual ? monthOfYear + 1 : monthOfYear;
        selectedDate = year + "-" + String.format("%02d", monthOfYear) + "-" + String.format("%02d", dayOfMonth);

        // Parsing and re-formatting with Locale.US renders the date again in that locale, so the
        // text sent onward does not follow the device's number format; a parse failure keeps the
        // first string.
        try {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = formatter.parse(selectedDate);
            selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        loadAppointments();
    }

    @Override
    public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {

        // CalendarView months are 0-based, so monthActual is true here.
        setSelectedDay(year, month,dayOfMonth,true);
    }

    /**
     * Fetches the slots for the current doctor, facility and date and rebuilds the grid from the
     * reply.
     */
    private void loadAppointments() {

        model.getAppointments(BookAppointmentActivity.this, String.valueOf(doctorId), selectedDate, String.valueOf(facilityId))
                .observe(this, appointments -> {
                    // Keeps the raw reply so a grid position maps back to its slot; a null reply
                    // gives an empty grid that stays visible.
                    appointmentSlots = appointments;


                    timeSlotList = new ArrayList<>();
                    if (appointments != null) {
                        for (AppointmentSlotDetailsModel appointment : appointments) {
                            timeSlotList.add(new GridObjectModel(appointment.TimeSlot, 0, appointment.IsAvailable));
                        }
                    }


                    myAdapter = new TextViewAdapter(BookAppointmentActivity.this, timeSlotList);
                    gridView.setAdapter(myAdapter);
                    // Any earlier pick is dropped with the new list, so confirm hides until a new
                    // slot is tapped.
                    confirm.setVisibility(View.GONE);
                    // An empty list shows the no-slots alert and hides the grid.
                    if(appointmentSlots!=null && appointmentSlots.size()<=0){ShowAlert(AvailableSlotsMessage); gridView.setVisibility(View.GONE);}
                    else gridView.setVisibility(View.VISIBLE);
                });
    }


    /**
     * Called by the location dialog with the chosen facility; it stores the id and name used by
     * later slot loads and the booking, but does not reload slots itself.
     */
    @Override
    public void SelectedLocation(FacilityDetailsModel facilityNameModel) {
      
        facilityName=facilityNameModel.FacilityName;
        facilityId=facilityNameModel.FacilityId;
        allowOnLine=facilityNameModel.AllowOnLine;

        // A location with AllowOnLine "1" shows the specialty-and-location header and the confirm
        // button; any other value hides both.
        if (allowOnLine.equalsIgnoreCase("1")) {
            locationAndSpeciality.setText(doctorDetails.specialty+" , "+facilityName);
            locationAndSpeciality.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.VISIBLE);


        }
        else
        {
            locationAndSpeciality.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
        }
        MultipleLocationDialogAlert.dismiss();
    }


    /**
     * True only on API 23 and above with WRITE_CALENDAR granted, so older devices always get the
     * yes/no prompt.
     */
    private boolean isCalenderPermissionEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both read and write are needed; a missing one requests both under
     * REQUEST_CALENDER_PERMISSION, and the answer arrives in onRequestPermissionsResult. Below API
     * 23 permissions are granted at install, so it saves at once.
     */
    private void addToCalender() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED  &&
                    checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {

                saveAppiontmentInCalender();

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, Constants.REQUEST_CALENDER_PERMISSION);
            }
        } else {
            saveAppiontmentInCalender();
        }


    }

    /**
     * Returns a Google Maps directions link for the clinic whose name equals ClinicCode, skipping
     * names that contain "Staff Clinic"; no match gives an empty string, and any exception returns
     * ClinicCode unchanged.
     */
    public String GetPharmacyLocation(String ClinicCode) {

        //find the clinic by name and build a Google Maps directions URL from its stored "lat,long" map location
        try {
            String mapLocationUrl = "";

            ArrayList<WCM_ClinicModel> facility = (ArrayList<WCM_ClinicModel>) SplashScreenActivity.MyAppDatabase.
                    WCM_FacilityDao().GetFacility();

            for (int i = 0; i < facility.size(); i++) {
                if (!facility.get(i).name.contains("Staff Clinic")) {

                    if (facility.get(i).name.equals(ClinicCode)) {

                        // mapLocation is "latitude,longitude" text; each part is parsed as a float
                        // and put back into the link.
                        String[] BranchDetailsLongLat = facility.get(i).mapLocation.split(",");
                        float Lat = 00;
                        float Long = 00;
                        if (BranchDetailsLongLat != null && BranchDetailsLongLat.length > 0) {
                            Lat = Float.parseFloat(BranchDetailsLongLat[0]);
                            Long = Float.parseFloat(BranchDetailsLongLat[1]);
                        }
                        mapLocationUrl = "http://maps.google.com/maps?daddr=" + Lat + "," + Long;
                        break;
                    }

                }
            }

            return mapLocationUrl;

        } catch (Exception ex) {
            return ClinicCode;
        }
    }

    private void saveAppiontmentInCalender() {
        // 1.Getting the Map Location
        String MapLocationUrl;
        // Directions use the first matching clinic record's "lat,long" location; with no record
        // the link searches the clinic name instead.
        List<WCM_ClinicModel> FacilityDetailsList = SplashScreenActivity.MyAppDatabase.WCM_FacilityDao().GetFacilityBy_Id(facilityId);
        if (FacilityDetailsList != null && !FacilityDetailsList.isEmpty()) {
            String[] mapLocationDetails = FacilityDetailsList.get(0).mapLocation.split(",");
            MapLocationUrl = "https://maps.google.com/?q=" + mapLocationDetails[0] + "," + mapLocationDetails[1] + "&directionsmode=driving";
        } else {
            MapLocationUrl = "https://maps.google.com/maps?daddr=\"" + doctorDetails.clinicName + "\"";
        }

        String descp = getString(R.string.calender_desc_text) + doctorDetails.name+
                "\nTap on the below link to get your directions:" +
                "\nGoogle Maps : <a href=\"" + MapLocationUrl + "\">" + MapLocationUrl + "</a>";
        String title = getString(R.string.calender_title_text);


        //create time
        String[] timeSplit = selectedTimeSlot.TimeSlot.split(":");
        int hour = Integer.parseInt(timeSplit[0]);
        int minute = Integer.parseInt(timeSplit[1]);

        String[] dateSplit = selectedDate.split("-");
        int year =  Integer.parseInt(dateSplit[0]);
        int month =  Integer.parseInt(dateSplit[1]);
        int day =  Integer.parseInt(dateSplit[2]);

        int endHour = hour;
        int endMin = minute + selectedTimeSlot.SlotInterval;

        if (selectedTimeSlot.SlotInterval + minute >= 60) {
            endHour = hour + 1;
            endMin = endMin - 60;
        }

        // On a reschedule the old event with the same title is removed from the old day before the
        // new one is written.
        if(isReschedule)
            deleteEvent(title);

        // selectedDate's month is 1-based, so month - 1 is passed to Calendar.
        Calendar startCal = Calendar.getInstance();
        //Event start time
        startCal.set(year, month - 1, day, hour, minute);

        long startMilliTime = startCal.getTimeInMillis();

        Calendar endCal = Calendar.getInstance();
        //Event end time
        endCal.set(year, month - 1, day, endHour, endMin);

       long endMilliTime = endCal.getTimeInMillis();


        ContentResolver cr = getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, startMilliTime);
        values.put(CalendarContract.Events.DTEND, endMilliTime);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, descp);
        values.put(CalendarContract.Events.EVENT_LOCATION, doctorDetails.clinicName);
        // The event's time zone is a fixed value rather than the device's own.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Dubai");

        // Without write permission on API 23 and above it returns here, before the insert and
        // before moveToDashboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        try {
            // The event goes into the device's calendar that the user can write to, the primary
            // one first.
            Cursor calendars = cr.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID},
                    CalendarContract.Calendars.VISIBLE + " = ? AND " + CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
                    new String[]{"1", String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)},
                    CalendarContract.Calendars.IS_PRIMARY + " DESC");
            // When no calendar matches, CALENDAR_ID is left out of the values.
            if (calendars != null) {
                if (calendars.moveToFirst()) {
                    values.put(CalendarContract.Events.CALENDAR_ID, calendars.getLong(0));
                }
                calendars.close();
            }

            // Any failure in the query, the insert or reading the id is printed and ignored, and
            // moveToDashboard still runs.
            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

            // get the event ID that is the last element in the Uri
            long eventID = Long.parseLong(uri.getLastPathSegment());

        } catch (Exception ex) {
            ex.printStackTrace();

        }

        moveToDashboard();

    }

    /**
     * Passes the outcome back through DashboardActivity's static fields and the result intent,
     * marks the result RESULT_OK and closes the screen.
     */
    private void moveToDashboard() {
        if(DashboardActivity.bookAppointmentFromNotificationStart)
        {DashboardActivity.bookAppointmentFromNotificationStatus=true;}
        DashboardActivity.BookAppointmentAlertMessage=successMsg;
        DashboardActivity.isRescheduleSuccess=isReschedule;
        Intent intent = getIntent();
        intent.putExtra("result", "success");
        intent.putExtra("isReschedule",isReschedule);
        intent.putExtra("status", true);
        setResult(RESULT_OK, intent );
        finish();
    }

    /**
     * Deletes the old appointment's events by title: every event that starts and ends within the
     * old day and has a matching title, ignoring case, is removed.
     */
    private void deleteEvent(String title){
        Uri calendarDataUri = Uri.parse("content://com.android.calendar/events");
        // The text before "/" is split on "-" as day, month, year, and the month goes to Calendar
        // as month - 1.
        String[] arrayTime = appointmentInitialDate.split("/");

        String[] dateSplit = arrayTime[0].split("-");
        int year = Integer.parseInt(dateSplit[2]);
        int month = Integer.parseInt(dateSplit[1]);
        int day = Integer.parseInt(dateSplit[0]);

        Calendar startCal = Calendar.getInstance();
        //Event start time
        startCal.set(year, month - 1, day, 00, 00);
        long startMilliTime = startCal.getTimeInMillis();
        Calendar endCal = Calendar.getInstance();
        //Event end time
        endCal.set(year, month - 1, day+1, 00, 00);
        long endMilliTime = endCal.getTimeInMillis();

        String[] whereArgs = new String[] {startMilliTime + "", endMilliTime + "" };
        String whereClause = "(" + "dtstart" + " >= ?"
                + " AND " + "dtend" + " <= ?) ";
        //delete event
        Cursor event = getContentResolver().query(calendarDataUri, null, whereClause, whereArgs, null);
        if(event!=null) {
            // Rows are walked from the first, exactly getCount() times, and each is checked before
            // moving on.
            event.moveToFirst();
            for (int i = 0; i < event.getCount(); i++) {
                String eventTitle = event.getString(event.getColumnIndex(CalendarContract.Events.TITLE));
                String eventId = event.getString(event.getColumnIndex(CalendarContract.Events._ID));
                if (eventTitle != null && eventTitle.equalsIgnoreCase(title))
                {
                    Uri event2delete = ContentUris.withAppendedId(calendarDataUri,Integer.parseInt(eventId));
                    getContentResolver().delete(event2delete,null,null);
                }
                event.moveToNext();
            }
            event.close();
        }
    }

    /**
     * Writes the event only when this is the calendar request and every permission was granted; a
     * denial, another request code or an exception during the save returns to the dashboard.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            if (requestCode == Constants.REQUEST_CALENDER_PERMISSION && hasAllPermissionsGranted(grantResults)) {
                saveAppiontmentInCalender();
            } else {
                moveToDashboard();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            moveToDashboard();
        }
    }

}
