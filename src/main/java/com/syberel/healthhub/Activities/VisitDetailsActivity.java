/*
 * Shows the details of one visit: a header with doctor, specialty, location and appointment date
 * and time, then five collapsible sections for diagnoses, vitals, lab reports, prescriptions and
 * invoices. onCreate reads all identifiers from the launching intent. It fills the header from the
 * local doctor table when a row is found and from the extras otherwise, then asks
 * VisitDetailsViewModel for the visit data and fills each section when that LiveData emits. Each
 * list section gets its own adapter, and each empty section shows its no-results view instead.
 * onClick handles the back button and makes the section headers behave as an accordion.
 */
package com.syberel.healthhub.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Adapters.DiagnosisAdapter;
import com.syberel.healthhub.Adapters.InvoiceAdapter;
import com.syberel.healthhub.Adapters.LabReportsAdapter;
import com.syberel.healthhub.Adapters.PrescriptionAdapter;
import com.syberel.healthhub.Models.VisitDetailsModels.VisitDetailsPassingData;
import com.syberel.healthhub.Models.VisitDetailsModels.VisitDetailsResponseModel;
import com.syberel.healthhub.Models.WCM_DoctorModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.ViewModels.VisitDetailsViewModel;

import org.apache.commons.text.StringEscapeUtils;

public class VisitDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView visit_details_back;
    private TextView DoctorName;
    private TextView Speciality;
    private TextView Location;
    private TextView appointment_day;
    private TextView appointment_year;
    private TextView appointment_time;

    /**
     * Each section uses three views: the tappable header, the content container it shows or hides,
     * and an arrow rotated to 90 degrees while the section is open.
     */
    private LinearLayout diagnosis_layout;
    private LinearLayout show_diagnosis_layout;
    private ImageView diagnosis_arrow;

    private LinearLayout vitals_layout;
    private LinearLayout show_vitals_layout;
    private ImageView vital_arrow;

    private LinearLayout lab_reports_layout;
    private LinearLayout show_lab_reports_layout;
    /**
     * Shown only when the visit has lab reports; hidden together with the list otherwise.
     */
    private LinearLayout lab_reports_message;
    private ImageView lab_reports_arrow;

    private LinearLayout prescription_layout;
    private LinearLayout show_prescription_layout;
    private ImageView prescription_arrow;

    private LinearLayout invoice_layout;
    private LinearLayout show_invoice_layout;
    private ImageView invoice_arrow;

    RecyclerView DiagnosisRecyclerView;
    RecyclerView LabReportsRecyclerView;
    RecyclerView PrescriptionRecyclerView;
    RecyclerView InvoiceRecyclerView;

    /**
     * Supplies the visit data as LiveData; obtained in onCreate and observed with this activity as
     * lifecycle owner.
     */
    VisitDetailsViewModel model;

    /**
     * No-results placeholders, one per section, switched against the incoming data in the
     * observer.
     */
    LinearLayout show_diagnosis_no_results;
    LinearLayout vitals_no_results;
    /**
     * Scroll container for the vital tiles; hidden as a whole when no vital record comes back.
     */
    HorizontalScrollView vitalsLayout;
    LinearLayout lab_reports_no_results;
    LinearLayout prescription_no_results;
    LinearLayout invoice_no_results;
    LinearLayout invoice_header;
    /**
     * Per-vital rows, each hidden when its value is missing.
     */
    LinearLayout height_layout;
    LinearLayout weight_layout;
    LinearLayout temp_layout;
    LinearLayout bmi_layout;
    LinearLayout bsa_layout;
    LinearLayout bp_layout;

    /**
     * Value labels inside those rows.
     */
    private TextView Height;
    private TextView Weight;
    private TextView Temp;
    private TextView BMI;
    private TextView BSA;
    private TextView bpValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // here use layout of activity activity_visit_details
        setContentView(R.layout.activity_visit_details);

        // to set color of status bar
        ShowStatusGradient(this);


        // All visit identifiers come from the launching intent. These locals are captured by the
        // observer below, and the lab reports adapter receives several of them.
        String Doctor_Id                        = getIntent().getStringExtra("Doctor_Id");
        String Doctor_name                      = getIntent().getStringExtra("Doctor_Name");
        String appointment_day_passing          = getIntent().getStringExtra("appointment_day");
        String appointment_year_passing         = getIntent().getStringExtra("appointment_year");
        String appointment_time_passing         = getIntent().getStringExtra("appointment_time");
        String FacilityId_Local                 = getIntent().getStringExtra("FacilityId");
        String FacilityName_passing             = getIntent().getStringExtra("FacilityName");
        String EncounterId                      = getIntent().getStringExtra("EncounterId");
        String registrationId                   = getIntent().getStringExtra("RegistrationId");
        String speciality                       = getIntent().getStringExtra("speciality");

        // doctor details from the local database
        WCM_DoctorModel model_details = SplashScreenActivity.MyAppDatabase.WCM_DoctorsDao().GetDoctorsBy_Id(Integer.parseInt(Doctor_Id));

        // The doctor lookup just above needs Doctor_Id to be a decimal integer: a missing or
        // non-numeric extra makes Integer.parseInt throw NumberFormatException before any view is
        // bound.
        DoctorName = findViewById(R.id.doctor_name);
        Speciality = findViewById(R.id.speciality);
        Location = findViewById(R.id.location);
        appointment_day = findViewById(R.id.appointment_day);
        appointment_year = findViewById(R.id.appointment_year);
        appointment_time = findViewById(R.id.appointment_time);

        // List views for the four list sections; vitals use fixed labels instead.
        DiagnosisRecyclerView = findViewById(R.id.diagnosis_list_view);
        LabReportsRecyclerView = findViewById(R.id.lab_reports_list_view);
        PrescriptionRecyclerView = findViewById(R.id.prescription_list_view);
        InvoiceRecyclerView = findViewById(R.id.invoice_list_view);


        show_diagnosis_no_results = findViewById(R.id.show_diagnosis_no_results);
        vitals_no_results = findViewById(R.id.vitals_no_results);
        vitalsLayout = findViewById(R.id.vitals);
        lab_reports_no_results = findViewById(R.id.lab_reports_no_results);
        prescription_no_results = findViewById(R.id.prescription_no_results);
        invoice_no_results = findViewById(R.id.invoice_no_results);
        invoice_header = findViewById(R.id.invoice_header);
        height_layout = findViewById(R.id.height_layout);
        weight_layout = findViewById(R.id.weight_layout);
        temp_layout = findViewById(R.id.temp_layout);
        bmi_layout = findViewById(R.id.bmi_layout);
        bsa_layout = findViewById(R.id.bsa_layout);
        bp_layout = findViewById(R.id.bp_layout);


       // a divider is added between items in the RecyclerView.
       DiagnosisRecyclerView.addItemDecoration(new DividerItemDecoration(VisitDetailsActivity.this, DividerItemDecoration.VERTICAL));
       LabReportsRecyclerView.addItemDecoration(new DividerItemDecoration(VisitDetailsActivity.this, DividerItemDecoration.VERTICAL));
       PrescriptionRecyclerView.addItemDecoration(new DividerItemDecoration(VisitDetailsActivity.this, DividerItemDecoration.VERTICAL));
       InvoiceRecyclerView.addItemDecoration(new DividerItemDecoration(VisitDetailsActivity.this, DividerItemDecoration.VERTICAL));


        // use a linear layout manager since the RecyclerView is vertically scrollable.
        DiagnosisRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        LabReportsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        PrescriptionRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        InvoiceRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));



        // Date and time text is shown exactly as passed, with no parsing or formatting.
        appointment_day.setText(appointment_day_passing);
        appointment_year.setText(appointment_year_passing);
        appointment_time.setText(appointment_time_passing);


        visit_details_back = findViewById(R.id.visit_details_back);
        // This activity is the single click listener for the back button and all five section
        // headers; onClick tells them apart by view id.
        visit_details_back.setOnClickListener(this);

        // The local doctor row supplies name and specialty. Without a row, every header field
        // falls back to the intent extras, which may be null.
        if (model_details != null) {
            DoctorName.setText(model_details.name);
            // Only the "&amp;" entity is decoded in the specialty, e.g. "Ear &amp; Nose" becomes
            // "Ear & Nose"; other entities stay as written.
            if(model_details.specialty.trim().contains("&amp;")){
                Speciality.setText(model_details.specialty.replace("&amp;","&"));
            }else{
                Speciality.setText(model_details.specialty);
            }

            // A facility name passed in the intent takes precedence over the doctor's clinic name.
            // The clinic name is HTML-unescaped in full, so "North &amp; South Clinic" becomes
            // "North & South Clinic".
            if (FacilityName_passing != null) {
                Location.setText(FacilityName_passing);
            } else {
                Location.setText(StringEscapeUtils.unescapeHtml4(model_details.clinicName));
            }
        } else {
            DoctorName.setText(Doctor_name);
            Location.setText(FacilityName_passing);
            Speciality.setText(speciality);
        }


        // This is to Show Diagnosis Details
        diagnosis_layout = findViewById(R.id.diagnosis_layout);
        show_diagnosis_layout = findViewById(R.id.show_diagnosis_layout);
        diagnosis_arrow = findViewById(R.id.diagnosis_arrow);
        diagnosis_layout.setOnClickListener(this);


        // This is for the vitals section
        vitals_layout = findViewById(R.id.vitals_layout);
        show_vitals_layout = findViewById(R.id.show_vitals_layout);
        vital_arrow = findViewById(R.id.vital_arrow);
        vitals_layout.setOnClickListener(this);


        // This is for vital details
        BMI     = findViewById(R.id.bmi);
        BSA     = findViewById(R.id.bsa);
        Temp    = findViewById(R.id.temp);
        Height  = findViewById(R.id.height);
        Weight  = findViewById(R.id.weight);
        bpValue = findViewById(R.id.bpValue);


        // This is to Show LAb Reports Details
        lab_reports_layout = findViewById(R.id.lab_reports_layout);
        show_lab_reports_layout = findViewById(R.id.show_lab_reports_layout);
        lab_reports_message = findViewById(R.id.lab_reports_message);
        lab_reports_arrow = findViewById(R.id.lab_reports_arrow);
        lab_reports_layout.setOnClickListener(this);


        // This is to Show Prescription Details
        prescription_layout = findViewById(R.id.prescription_layout);
        show_prescription_layout = findViewById(R.id.show_prescription_layout);
        prescription_arrow = findViewById(R.id.prescription_arrow);
        prescription_layout.setOnClickListener(this);


        // This is to Show Invoice Details
        invoice_layout = findViewById(R.id.invoice_layout);
        show_invoice_layout = findViewById(R.id.show_invoice_layout);
        invoice_arrow = findViewById(R.id.invoice_arrow);
        invoice_layout.setOnClickListener(this);


        // The ViewModel is scoped to this activity. Observing with this as owner delivers updates
        // only while the activity is at least started, and removes the observer when the activity
        // is destroyed.
        model = ViewModelProviders.of(this).get(VisitDetailsViewModel.class);
        // The facility, registration and encounter ids select the visit; when and how often data
        // arrives is decided by the ViewModel.
        model.getVitalDetails(this, FacilityId_Local, registrationId, EncounterId).observe(this, new Observer<VisitDetailsResponseModel>() {
            @Override
            public void onChanged(VisitDetailsResponseModel VisitDetailsListModel) {


                // A null emission leaves every section exactly as the layout or an earlier
                // emission set it.
                if (VisitDetailsListModel != null) {
                    // to populate the diagnosis history through recyclerview
                    if (VisitDetailsListModel.PatientDiagnosisHistory != null && VisitDetailsListModel.PatientDiagnosisHistory.size() > 0) {
                        // The adapter receives the list directly; an emission with items replaces
                        // any earlier adapter.
                        DiagnosisAdapter adapter = new DiagnosisAdapter(VisitDetailsActivity.this, VisitDetailsListModel.PatientDiagnosisHistory);
                        DiagnosisRecyclerView.setAdapter(adapter);
                        // A default animator is attached each time an adapter is set.
                        DiagnosisRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        show_diagnosis_no_results.setVisibility(View.GONE);
                    } else {
                        show_diagnosis_no_results.setVisibility(View.VISIBLE);
                    }

                    // to show vitals details
                    if (VisitDetailsListModel.PatientVitalResult != null && VisitDetailsListModel.PatientVitalResult.size() > 0) {
                        // Only the first vital record is shown, even if the list holds several.
                        // Each vital is shown when non-null and non-empty, and its whole row is
                        // hidden otherwise. No code here makes a hidden row visible again, so a
                        // later emission that carries the value leaves it hidden.
                        if (VisitDetailsListModel.PatientVitalResult.get(0).Height != null && !VisitDetailsListModel.PatientVitalResult.get(0).Height.isEmpty() && VisitDetailsListModel.PatientVitalResult.get(0).Height !="") {
                            Height.setText(VisitDetailsListModel.PatientVitalResult.get(0).Height);
                        } else {
                            height_layout.setVisibility(View.GONE);
                        }
                        if (VisitDetailsListModel.PatientVitalResult.get(0).Weight != null && !VisitDetailsListModel.PatientVitalResult.get(0).Weight.isEmpty() && VisitDetailsListModel.PatientVitalResult.get(0).Weight !="") {
                            Weight.setText(VisitDetailsListModel.PatientVitalResult.get(0).Weight);
                        } else {
                            weight_layout.setVisibility(View.GONE);
                        }

                        if (VisitDetailsListModel.PatientVitalResult.get(0).Temperature != null && !VisitDetailsListModel.PatientVitalResult.get(0).Temperature.isEmpty() && VisitDetailsListModel.PatientVitalResult.get(0).Temperature !="") {
                            Temp.setText(VisitDetailsListModel.PatientVitalResult.get(0).Temperature);
                        } else {
                            temp_layout.setVisibility(View.GONE);
                        }
                        if (VisitDetailsListModel.PatientVitalResult.get(0).BMI != null && !VisitDetailsListModel.PatientVitalResult.get(0).BMI.isEmpty() && VisitDetailsListModel.PatientVitalResult.get(0).BMI !="") {
                            BMI.setText(VisitDetailsListModel.PatientVitalResult.get(0).BMI);
                        } else {
                            bmi_layout.setVisibility(View.GONE);
                        }

                        // Blood pressure needs both parts non-null and a non-empty diastolic
                        // value. It is shown as systolic/diastolic, so 120 and 80 give "120/80".
                        if (VisitDetailsListModel.PatientVitalResult.get(0).BPSystolic != null && VisitDetailsListModel.PatientVitalResult.get(0).BPDiastolic != null && !VisitDetailsListModel.PatientVitalResult.get(0).BPDiastolic.isEmpty() && VisitDetailsListModel.PatientVitalResult.get(0).BPDiastolic !="") {
                            bpValue.setText(VisitDetailsListModel.PatientVitalResult.get(0).BPSystolic + "/" + VisitDetailsListModel.PatientVitalResult.get(0).BPDiastolic);
                        } else {
                            bp_layout.setVisibility(View.GONE);
                        }

                        // Body surface area follows the same show-or-hide rule as the other
                        // vitals.
                        if (VisitDetailsListModel.PatientVitalResult.get(0).BSA != null && !VisitDetailsListModel.PatientVitalResult.get(0).BSA.isEmpty() && VisitDetailsListModel.PatientVitalResult.get(0).BSA != "") {
                            BSA.setText(VisitDetailsListModel.PatientVitalResult.get(0).BSA);
                        } else {
                            bsa_layout.setVisibility(View.GONE);
                        }
                        // The vitals container is shown whenever at least one record exists, even
                        // if every individual row was hidden.
                        vitals_no_results.setVisibility(View.GONE);
                        vitalsLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Without any vital record, the placeholder replaces the whole container.
                        vitals_no_results.setVisibility(View.VISIBLE);
                        vitalsLayout.setVisibility(View.GONE);
                    }


                    // to populate the lab reports through recyclerview
                    if (VisitDetailsListModel.LabInfoDetails != null && VisitDetailsListModel.LabInfoDetails.size() > 0) {
                        // Lab report rows get the doctor, facility and registration details from
                        // the intent, bundled in VisitDetailsPassingData, not values taken from
                        // the response.
                        VisitDetailsPassingData visitDetailsPassingData = new VisitDetailsPassingData(Doctor_Id, Doctor_name, FacilityId_Local, FacilityName_passing, registrationId);
                        LabReportsAdapter adapter = new LabReportsAdapter(VisitDetailsActivity.this, VisitDetailsListModel.LabInfoDetails, visitDetailsPassingData);
                        LabReportsRecyclerView.setAdapter(adapter);
                        LabReportsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        lab_reports_no_results.setVisibility(View.GONE);
                        // The message view follows the list: visible with reports, hidden
                        // alongside the placeholder.
                        lab_reports_message.setVisibility(View.VISIBLE);
                    } else {
                        lab_reports_no_results.setVisibility(View.VISIBLE);
                        lab_reports_message.setVisibility(View.GONE);
                    }

                    // to populate the prescriptions through recyclerview
                    if (VisitDetailsListModel.PatientPrescriptionDetails != null && VisitDetailsListModel.PatientPrescriptionDetails.size() > 0) {
                        // Same pattern as diagnoses: the adapter is set and the placeholder hidden
                        // only when there are prescriptions.
                        PrescriptionAdapter adapter = new PrescriptionAdapter(VisitDetailsActivity.this, VisitDetailsListModel.PatientPrescriptionDetails);
                        PrescriptionRecyclerView.setAdapter(adapter);
                        PrescriptionRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        prescription_no_results.setVisibility(View.GONE);

                    } else {
                        prescription_no_results.setVisibility(View.VISIBLE);
                    }


                    // to populate the invoices through recyclerview
                    if (VisitDetailsListModel.PatientPaymentDetails != null && VisitDetailsListModel.PatientPaymentDetails.size() > 0) {
                        // Invoices also toggle a column header, shown only alongside rows and
                        // hidden together with the placeholder.
                        InvoiceAdapter adapter = new InvoiceAdapter(VisitDetailsActivity.this, VisitDetailsListModel.PatientPaymentDetails);
                        InvoiceRecyclerView.setAdapter(adapter);
                        InvoiceRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        invoice_no_results.setVisibility(View.GONE);
                        invoice_header.setVisibility(View.VISIBLE);
                    } else {
                        invoice_no_results.setVisibility(View.VISIBLE);
                        invoice_header.setVisibility(View.GONE);
                    }
                }
            }
        });

    }


    @Override
    public void onClick(View view) {

        // Dispatch on the clicked view's id; ids not listed fall through with no effect.
        int id = view.getId();

        switch (id) {
            // Back just finishes, returning to whichever screen started this one.
            case R.id.visit_details_back:
                finish();
                break;
            case R.id.diagnosis_layout:
                // Accordion rule: opening a section hides the other four, resets their arrows to 0
                // degrees and rotates its own to 90, so one section is open after any tap that
                // opens one. Tapping an open section's header only closes it and resets its own
                // arrow. The open test checks only for GONE, so an INVISIBLE content view is
                // treated as open and gets closed.
                if (show_diagnosis_layout.getVisibility() == View.GONE) {
                    show_diagnosis_layout.setVisibility(View.VISIBLE);
                    show_vitals_layout.setVisibility(View.GONE);
                    show_lab_reports_layout.setVisibility(View.GONE);
                    show_prescription_layout.setVisibility(View.GONE);
                    show_invoice_layout.setVisibility(View.GONE);
                    diagnosis_arrow.setRotation(90);
                    vital_arrow.setRotation(0);
                    lab_reports_arrow.setRotation(0);
                    prescription_arrow.setRotation(0);
                    invoice_arrow.setRotation(0);
                } else {
                    show_diagnosis_layout.setVisibility(View.GONE);
                    diagnosis_arrow.setRotation(0);
                }
                break;
            case R.id.vitals_layout:
                // The same toggle for vitals, with vital_arrow as the rotated arrow.
                if (show_vitals_layout.getVisibility() == View.GONE) {
                    show_diagnosis_layout.setVisibility(View.GONE);
                    show_vitals_layout.setVisibility(View.VISIBLE);
                    show_lab_reports_layout.setVisibility(View.GONE);
                    show_prescription_layout.setVisibility(View.GONE);
                    show_invoice_layout.setVisibility(View.GONE);
                    diagnosis_arrow.setRotation(0);
                    vital_arrow.setRotation(90);
                    lab_reports_arrow.setRotation(0);
                    prescription_arrow.setRotation(0);
                    invoice_arrow.setRotation(0);
                } else {
                    show_vitals_layout.setVisibility(View.GONE);
                    vital_arrow.setRotation(0);
                }

                break;
            case R.id.lab_reports_layout:
                // The same toggle for lab reports.
                if (show_lab_reports_layout.getVisibility() == View.GONE) {
                    show_diagnosis_layout.setVisibility(View.GONE);
                    show_vitals_layout.setVisibility(View.GONE);
                    show_lab_reports_layout.setVisibility(View.VISIBLE);
                    show_prescription_layout.setVisibility(View.GONE);
                    show_invoice_layout.setVisibility(View.GONE);
                    diagnosis_arrow.setRotation(0);
                    vital_arrow.setRotation(0);
                    lab_reports_arrow.setRotation(90);
                    prescription_arrow.setRotation(0);
                    invoice_arrow.setRotation(0);
                } else {
                    show_lab_reports_layout.setVisibility(View.GONE);
                    lab_reports_arrow.setRotation(0);
                }
                break;
            case R.id.prescription_layout:
                // The same toggle for prescriptions.
                if (show_prescription_layout.getVisibility() == View.GONE) {
                    show_diagnosis_layout.setVisibility(View.GONE);
                    show_vitals_layout.setVisibility(View.GONE);
                    show_lab_reports_layout.setVisibility(View.GONE);
                    show_prescription_layout.setVisibility(View.VISIBLE);
                    show_invoice_layout.setVisibility(View.GONE);
                    diagnosis_arrow.setRotation(0);
                    vital_arrow.setRotation(0);
                    lab_reports_arrow.setRotation(0);
                    prescription_arrow.setRotation(90);
                    invoice_arrow.setRotation(0);
                } else {
                    show_prescription_layout.setVisibility(View.GONE);
                    prescription_arrow.setRotation(0);
                }
                break;
            case R.id.invoice_layout:
                // The same toggle for invoices.
                if (show_invoice_layout.getVisibility() == View.GONE) {
                    show_diagnosis_layout.setVisibility(View.GONE);
                    show_vitals_layout.setVisibility(View.GONE);
                    show_lab_reports_layout.setVisibility(View.GONE);
                    show_prescription_layout.setVisibility(View.GONE);
                    show_invoice_layout.setVisibility(View.VISIBLE);
                    diagnosis_arrow.setRotation(0);
                    vital_arrow.setRotation(0);
                    lab_reports_arrow.setRotation(0);
                    prescription_arrow.setRotation(0);
                    invoice_arrow.setRotation(90);
                } else {
                    show_invoice_layout.setVisibility(View.GONE);
                    invoice_arrow.setRotation(0);
                }

                break;
        }


    }



}
