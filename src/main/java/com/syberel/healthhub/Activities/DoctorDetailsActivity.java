/*
 * Shows one doctor's profile and lets the user either book with them or call for appointment
 * information. onCreate resolves the doctor and facility from Intent extras and the database
 * reached through SplashScreenActivity. It fills the name, specialty, languages, clinic and an
 * HTML summary shown in a WebView, then chooses between the booking button and the call text based
 * on AllowOnLine. onClick debounces taps and starts either guest login or booking with request
 * code 1. onActivityResult passes a success from that screen back to this activity's caller.
 */
package com.syberel.healthhub.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syberel.healthhub.Models.DoctorDetailsModel;
import com.syberel.healthhub.Models.FacilityDetailsModel;
import com.syberel.healthhub.Models.Master_DoctorsFacilitiesJoinModel;
import com.syberel.healthhub.Models.WCM_DoctorModel;
import com.syberel.healthhub.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DoctorDetailsActivity  extends BaseActivity implements View.OnClickListener {
    private ImageView doctorProfile_back,DoctorImage;
    private Button  RequestAppointment;
    private TextView Doctor_name, Doctors_specialisation,Speaks,Clinic,Timings,activityTitle,appointmentsInfoText;
    private int DoctorId,FacilityId;
    /**
     * Set to true once a second facility name is appended to FacilityName.
     */
    boolean MultipleFacilities = false;
    String FacilityName,LocationName,Name;
    private String AllowOnLine;
    private String specialityTxt;
    private TextView speaksTitle,speaksMark;
    private LinearLayout clinicRow;
    private WebView doctorDetails;
    private String from;
    /**
     * Starts at creation time, so a tap within 600 ms of the screen opening is also ignored.
     */
    private long mLastClickTime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_details);
        ShowStatusGradient(this);
        // Missing ids become 0, and a FacilityId of 0 triggers the facility lookups below.
        DoctorId = getIntent().getIntExtra("Doctor_Id", 0);
        FacilityId = getIntent().getIntExtra("FacilityId", 0);
        FacilityName = getIntent().getStringExtra("FacilityName");
        Name = getIntent().getStringExtra("Name");
        AllowOnLine = getIntent().getStringExtra("AllowOnLine");
        from = getIntent().getStringExtra("From");
        specialityTxt = getIntent().getStringExtra("Speciality") ;
        Speaks = findViewById(R.id.Speaks);
        Clinic = findViewById(R.id.Clinic);
        Timings = findViewById(R.id.Timings);
        speaksTitle = findViewById(R.id.speaksTitle);
        speaksMark = findViewById(R.id.speaksMark);
        clinicRow = findViewById(R.id.clinicRow);
        Doctor_name = findViewById(R.id.doctor_name);
        Doctors_specialisation = findViewById(R.id.doctors_specialisation);
        DoctorImage = findViewById(R.id.doctor_image);
        doctorDetails = findViewById(R.id.doctorDetails);
        doctorProfile_back = findViewById(R.id.doctorProfile_back);
        RequestAppointment = findViewById(R.id.request_appointment);
        appointmentsInfoText = findViewById(R.id.appointmentsInfoText);
        activityTitle = findViewById(R.id.activityTitle) ;
        RequestAppointment.setOnClickListener(this);
        doctorProfile_back.setOnClickListener(this);
        appointmentsInfoText.setOnClickListener(this);



        WCM_DoctorModel doctor = SplashScreenActivity.MyAppDatabase.WCM_DoctorsDao().GetDoctorsBy_Id(DoctorId);
        // With no facility id but a facility name, the id is taken from the doctor's facilities by
        // case-insensitive name match. If several facilities match, the last one wins.
        if (FacilityId == 0 ){
            if (FacilityName != null && !FacilityName.equalsIgnoreCase("")) {
                ArrayList<FacilityDetailsModel> FacilitiesList = (ArrayList<FacilityDetailsModel>) SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().GetFacilityByDoctor(DoctorId);
                for (int i = 0; i < FacilitiesList.size(); i++) {
                    if (FacilitiesList.get(i).FacilityName.equalsIgnoreCase(FacilityName)){
                        FacilityId = FacilitiesList.get(i).FacilityId;
                    }
                }
            }
        }
        // By operator precedence this reads (name is empty) || (id is still 0). It runs when no id
        // was passed and the name search found none, or when the name is empty, and then rebuilds
        // the clinic text from the facilities joined to the doctor.
        if (FacilityName != null && FacilityName.equalsIgnoreCase("") || FacilityId == 0) {
            List<Master_DoctorsFacilitiesJoinModel> list = SplashScreenActivity.MyAppDatabase.MasterDoctorFacilitiesDao().GetFacilitiesByDoctorId(DoctorId);
            for (int i = 0; i < list.size(); i++) {
                FacilityDetails = SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().GetFacilityByIdAndDoctor(list.get(i).FacilityId, DoctorId);
                if (FacilityDetails != null) {
                    // With no name passed, the first facility sets both name and id. Each later
                    // facility is appended after " , " and marks MultipleFacilities. Example:
                    // facilities A and B give FacilityName "A , B", A's id and MultipleFacilities
                    // true.
                    if (FacilityName == null) {
                        FacilityName = FacilityDetails.FacilityName;
                        FacilityId =FacilityDetails.FacilityId;
                        MultipleFacilities = false;
                    } else if (FacilityName != null && !FacilityName.isEmpty()) {
                        if (!isExistingFacility(FacilityName,FacilityDetails.FacilityName))
                            FacilityName = FacilityName + " , " + FacilityDetails.FacilityName;
                        MultipleFacilities = true;
                    } else {
                        FacilityName = FacilityDetails.FacilityName;
                    }
                    // A null or "0" value is refreshed from each facility. Once a facility reports
                    // any other value, it stays for the rest of the loop and for the final
                    // visibility check.
                    if(AllowOnLine == null || AllowOnLine.equalsIgnoreCase("0"))
                        AllowOnLine = FacilityDetails.AllowOnLine;
                    //If Offline
                    if ("0".equalsIgnoreCase(FacilityDetails.AllowOnLine)) {
                        RequestAppointment.setVisibility(View.GONE);
                        appointmentsInfoText.setVisibility(View.VISIBLE);
                        clinicRow.setVisibility(View.GONE);
                    } else {
                        //If Online
                        clinicRow.setVisibility(View.VISIBLE);
                        RequestAppointment.setVisibility(View.VISIBLE);
                        appointmentsInfoText.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Both extras are read again here. MultipleFacilities defaults to true when the caller
            // did not send it.
            FacilityName = getIntent().getStringExtra("FacilityName");
            MultipleFacilities = getIntent().getBooleanExtra("MultipleFacilities", true);
        }
        Clinic.setText(FacilityName);


        if (doctor != null) {
            // Names containing COVID19 drop the "Dr." text. The broader COVID check below then
            // swaps the name for the Name extra.
            if(doctor.name != null && (doctor.name.contains("COVID19") || doctor.name.contains("covid19"))){
                Doctor_name.setText(doctor.name.replace("Dr.",""));
            }else {
                Doctor_name.setText(doctor.name);
            }
            Timings.setText(doctor.timings);
            // When specialty is null or empty, this label is replaced by the SpecialisationName
            // from the doctor details record, if that record has one.
            Doctors_specialisation.setText("( " + doctor.specialty + " )");
            if(doctor.specialty == null || doctor.specialty.isEmpty()){
                DoctorDetailsModel doctorDetailsModel = SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorsDetailsByDoctorId(DoctorId);
                if (doctorDetailsModel != null && doctorDetailsModel.SpecialisationName!=null )
                    Doctors_specialisation.setText("( "+doctorDetailsModel.SpecialisationName+" )");
            }
            if(doctor.name != null && (doctor.name.contains("COVID") || doctor.name.contains("covid"))) {
                activityTitle.setText("Covid 19");
                Doctor_name.setText(Name);
                if(specialityTxt != null){
                    Doctors_specialisation.setText("( "+specialityTxt+" )");
                }
            }
            // Turns the HTML entity &amp; back into a plain ampersand. A null or empty language
            // string hides the Speaks title and its mark.
            if(doctor.languages != null)
                doctor.languages = doctor.languages.replace("&amp;","&");
            Speaks.setText(doctor.languages);
            if(doctor.languages == null || doctor.languages.isEmpty()){
                speaksTitle.setVisibility(View.GONE);
                speaksMark.setVisibility(View.GONE);
            }



            String htmlContent ="";
            // A name containing "pcr" or "covid19 vaccine" in any case shows fixed text from
            // string resources. Other doctors get Core Expertise and Summary sections built from
            // their own fields, each added only when non-empty.
            if(doctor!= null && doctor.name!=null && doctor.name.toLowerCase().contains("pcr"))
            {
                if(specialityTxt != null){
                    Doctors_specialisation.setText("( "+specialityTxt+" )");
                }
                htmlContent = getString(R.string.covid_pcr_test_content);
            }else if(doctor!= null && doctor.name!=null && doctor.name.toLowerCase().contains("covid19 vaccine"))
            {
                if(specialityTxt != null){
                    Doctors_specialisation.setText("( "+specialityTxt+" )");
                }
                htmlContent = getString(R.string.covid_vaccine_pfzier_content);
            }
            else {
                if (!doctor.coreExpertise.isEmpty()){
                    htmlContent = "<p> <br><b>Core Expertise</b></p>"+doctor.coreExpertise+"</p>";
                }
                if (!doctor.summary.isEmpty()){
                    htmlContent = htmlContent + "<p><b>\tSummary\t</b></p>"+doctor.summary+"</p>";
                }
            }
            // Wraps the content in a page with black 16px text and a justified paragraph.
            String text = "<html><body style=\"color:black;font-family:Graphik-Regular;font-size:16px;\"'background-color:transparent' >" +
                    "<p align=\"justify\">"
                    + htmlContent
                    + "</p>"
                    + "</body></html>";

            // Removes one fixed inline margin and font style fragment when it appears literally.
            // replaceAll reads the fragment as a regular expression, so its "." matches any
            // character.
            String textCleaned = text != null &&text.contains("style=\"margin: 0in; margin-bottom: .0001pt;\">"+
                    "<span style=\"font-family: 'Calibri',sans-serif; color: #0e101a;\"") ?
                    text.replaceAll("style=\"margin: 0in; margin-bottom: .0001pt;\">"+
                            "<span style=\"font-family: 'Calibri',sans-serif; color: #0e101a;\"","") : text;
            doctorDetails.loadData(textCleaned, "text/html", null) ;
            doctorDetails.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            // The photo URL is the wcm_image_url resource followed by the thumbnail. A progress
            // animation shows while loading, and the profile drawable shows on error.
            Picasso.get().load(getString(R.string.wcm_image_url)+doctor.thumbnail)
                    .error(R.drawable.profile)
                    .placeholder(R.drawable.progress_animation)
                    .into(DoctorImage);
        } else {
            // Without a doctor record, the Name extra is shown for COVID entries and the facility
            // name otherwise.
            if(Name != null && Name.toLowerCase().contains("covid")){
                activityTitle.setText("Covid 19");
                Doctor_name.setText(Name);
            }else {
                Doctor_name.setText(FacilityName);
            }
            // Only PCR and vaccine names get body text; any other Name loads a page with no
            // content.
            if(Name != null){

                String htmlContent ="";
                if(Name.toLowerCase().contains("pcr"))
                {
                    if(specialityTxt != null){
                        Doctors_specialisation.setText("( "+specialityTxt+" )");
                    }
                    htmlContent = getString(R.string.covid_pcr_test_content);
                }else if(Name.toLowerCase().contains("covid19 vaccine"))
                {
                    if(specialityTxt != null){
                        Doctors_specialisation.setText("( "+specialityTxt+" )");
                    }
                    htmlContent = getString(R.string.covid_vaccine_pfzier_content);
                }
                String text = "<html><body style=\"color:black;font-family:Graphik-Regular;font-size:16px;\"'background-color:transparent' >" +
                        "<p align=\"justify\">"
                        + htmlContent
                        + "</p>"
                        + "</body></html>";

                String textCleaned = text != null &&text.contains("style=\"margin: 0in; margin-bottom: .0001pt;\">"+
                        "<span style=\"font-family: 'Calibri',sans-serif; color: #0e101a;\"") ?
                        text.replaceAll("style=\"margin: 0in; margin-bottom: .0001pt;\">"+
                                "<span style=\"font-family: 'Calibri',sans-serif; color: #0e101a;\"","") : text;
                doctorDetails.loadData(textCleaned, "text/html", null) ;
                doctorDetails.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            }
            // doctor is always null in this branch, so the languages row is always hidden.
            if(doctor == null || doctor.languages == null || doctor.languages.isEmpty()){
                speaksTitle.setVisibility(View.GONE);
                speaksMark.setVisibility(View.GONE);
            }

        }

        // A null AllowOnLine counts as online, because only "0" matches here. Offline hides
        // booking and the clinic row, and shows the call text unless the name contains one fixed
        // substring. Online shows the clinic row and booking, except for names containing another
        // fixed substring, which get the call text instead.
        if ("0".equalsIgnoreCase(AllowOnLine)){
            //If Offline
            RequestAppointment.setVisibility(View.GONE);
            if (Doctor_name.getText().toString().contains("DFC Drive Thru")){
                appointmentsInfoText.setVisibility(View.GONE);
            }else {
                appointmentsInfoText.setVisibility(View.VISIBLE);
            }
            clinicRow.setVisibility(View.GONE);
        }else {
            if(!Doctor_name.getText().toString().contains("AFG Vaccin")){
                RequestAppointment.setVisibility(View.VISIBLE);
                appointmentsInfoText.setVisibility(View.GONE);
            }else {
                RequestAppointment.setVisibility(View.GONE);
                appointmentsInfoText.setVisibility(View.VISIBLE);
            }
            //If Online
            clinicRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is a substring check, so a facility name already inside the joined text, such as "Care"
     * inside "Day Care", is not appended again.
     */
    private boolean isExistingFacility(String actual, String target){
        if (actual.contains(target))
            return true;
        else
            return false;
    }

    /**
     * Holds the last facility fetched in onCreate's loop. It stays null when the doctor has no
     * joined facilities.
     */
    FacilityDetailsModel FacilityDetails;

    @Override
    public void onClick(View v) {
        // Example: a tap at 1000 ms after one accepted at 600 ms is dropped, since 400 < 600. Only
        // accepted taps move mLastClickTime forward.
        long currentClickTime = System.currentTimeMillis();
        // Ignore clicks that come too quickly after the previous one
        if ((currentClickTime - mLastClickTime) < 600) { return; }
        mLastClickTime = currentClickTime ;

        switch (v.getId()) {
            case R.id.doctorProfile_back:
                finish();
                break;
            case R.id.request_appointment:

                // Guests go through GuestLoginActivity with the same extras the booking screen
                // gets. Both use request code 1, which onActivityResult checks.
                if (SplashScreenActivity.isGuestLogin) {
                    Intent it = new Intent(this, GuestLoginActivity.class);
                    it.putExtra("Doctor_Id",DoctorId);
                    it.putExtra("FacilityName",FacilityName);
                    it.putExtra("FacilityId",FacilityId);
                    it.putExtra("MultipleFacilities",MultipleFacilities);
                    startActivityForResult(it,1);

                } else {
                    Intent it = new Intent(this, BookAppointmentActivity.class);
                    it.putExtra("Doctor_Id",DoctorId);
                    it.putExtra("FacilityName",FacilityName);
                    it.putExtra("FacilityId",FacilityId);
                    it.putExtra("MultipleFacilities",MultipleFacilities);
                    startActivityForResult(it,1);

                }

                break;
            case R.id.appointmentsInfoText:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + getString(R.string.appointment_info_number)));
                startActivity(callIntent);
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success from either screen, the original Intent is returned with result=success so
        // the caller can close too. Any other result leaves this screen open.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            if(data.getStringExtra("result").equalsIgnoreCase("success")){

                Intent it = getIntent();
                it.putExtra("result","success");
                setResult(Activity.RESULT_OK,it);
                finish();
            }
        }
    }
}
