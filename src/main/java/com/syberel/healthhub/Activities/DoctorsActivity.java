/*
 * Lists doctors for booking, filtered by specialty, by facility or not at all depending on the
 * Type extra. The user can narrow the list by typing a name or picking a location. Each list is
 * observed from DoctorsViewModel. Every emission builds a fresh BookAppointments_Doctors_Adapter,
 * or shows the No_Results card when nothing is left. Location picking goes through
 * SearchSpecialityActivity under request code 5, and a success under request code 2 is forwarded
 * to this activity's caller.
 */
package com.syberel.healthhub.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Adapters.BookAppointments_Doctors_Adapter;
import com.syberel.healthhub.Models.DoctorDetailsModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.ViewModels.DoctorsViewModel;

import java.util.ArrayList;

public class DoctorsActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private RecyclerView book_appointments_doctors_recyclerView;
    private ImageView doctorProfile_back;

    EditText Registration_Search;
    LinearLayout location;
    /**
     * The specialty extra is shown in the header and reused when filtering by location.
     */
    String specialty;
    TextView specialityName;
    CardView No_Results;
    DoctorsViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctors);
        ShowStatusGradient(this);

        Intent it = getIntent();
        String Type = it.getStringExtra("Type");
        // A missing FacilityId becomes 0; it is used only for the Facility type.
        int FacilityId = it.getIntExtra("FacilityId", 0);
        specialty = it.getStringExtra("specialty");
        doctorProfile_back = findViewById(R.id.doctorProfile_back);
        doctorProfile_back.setOnClickListener(this);
        location = findViewById(R.id.location);
        location.setOnClickListener(this);
        Registration_Search = findViewById(R.id.registration_id);
        specialityName = findViewById(R.id.specialityName);
        specialityName.setText(specialty);
        Registration_Search.addTextChangedListener(this);
        No_Results = findViewById(R.id.No_Results);
        book_appointments_doctors_recyclerView = findViewById(R.id.doctors_recycler_view);
        book_appointments_doctors_recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Registration_Search.setCustomSelectionActionModeCallback(disableCopy);
        // ViewModelProviders scopes the view model to this activity, so the same instance survives
        // configuration changes.
        model = ViewModelProviders.of(this).get(DoctorsViewModel.class);
        // Type picks the query: "specialty" and "Facility" must match exactly, including case, and
        // any other value lists all doctors.
        if (Type.equals("specialty")) {
            model.getMyDoctorsBySpecialisation(specialty).observe(this, list -> {
                if (list.size() > 0) {
                    BookAppointments_Doctors_Adapter bookAppointments_doctors_adapter = new BookAppointments_Doctors_Adapter(this, list);

                    book_appointments_doctors_recyclerView.setAdapter(bookAppointments_doctors_adapter);
                    book_appointments_doctors_recyclerView.setItemAnimator(new DefaultItemAnimator());
                    No_Results.setVisibility(View.GONE);
                    book_appointments_doctors_recyclerView.setVisibility(View.VISIBLE);
                } else {
                    No_Results.setVisibility(View.VISIBLE);
                    book_appointments_doctors_recyclerView.setVisibility(View.GONE);
                }
            });
        } else if (Type.equals("Facility")) {
            // The location picker is hidden when listing a single facility's doctors.
            location.setVisibility(View.GONE);
            model.getMyDoctorsByFacility(FacilityId).observe(this, list -> {
                if (list.size() > 0) {
                    BookAppointments_Doctors_Adapter bookAppointments_doctors_adapter = new BookAppointments_Doctors_Adapter(this, list);

                    book_appointments_doctors_recyclerView.setAdapter(bookAppointments_doctors_adapter);
                    book_appointments_doctors_recyclerView.setItemAnimator(new DefaultItemAnimator());
                    No_Results.setVisibility(View.GONE);
                    book_appointments_doctors_recyclerView.setVisibility(View.VISIBLE);
                } else {
                    No_Results.setVisibility(View.VISIBLE);
                    book_appointments_doctors_recyclerView.setVisibility(View.GONE);
                }
            });
        } else {
            model.getMyDoctors().observe(this, list -> {
                if (list.size() > 0) {
                    BookAppointments_Doctors_Adapter bookAppointments_doctors_adapter = new BookAppointments_Doctors_Adapter(this, list);

                    book_appointments_doctors_recyclerView.setAdapter(bookAppointments_doctors_adapter);
                    book_appointments_doctors_recyclerView.setItemAnimator(new DefaultItemAnimator());
                    No_Results.setVisibility(View.GONE);
                    book_appointments_doctors_recyclerView.setVisibility(View.VISIBLE);
                } else {
                    No_Results.setVisibility(View.VISIBLE);
                    book_appointments_doctors_recyclerView.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The getters share one list; only the newest filter keeps observing it.
        model.getMyDoctors().removeObservers(this);
        // The search always filters the full getMyDoctors list, not the specialty or facility list
        // chosen in onCreate. Matching is a case-insensitive substring test on DoctorName. An
        // empty box keeps every doctor, and "an" keeps both "Anna" and "Ryan".
        model.getMyDoctors().observe(this, list -> {
            ArrayList<DoctorDetailsModel> MyDoctors = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).DoctorName.toLowerCase().contains(s.toString().toLowerCase())) {
                    MyDoctors.add(list.get(i));
                }
            }
            if (MyDoctors.size() > 0) {
                BookAppointments_Doctors_Adapter bookAppointments_doctors_adapter = new BookAppointments_Doctors_Adapter(this, MyDoctors);
                book_appointments_doctors_recyclerView.setAdapter(bookAppointments_doctors_adapter);
                book_appointments_doctors_recyclerView.setItemAnimator(new DefaultItemAnimator());
                No_Results.setVisibility(View.GONE);
                book_appointments_doctors_recyclerView.setVisibility(View.VISIBLE);
            } else {
                No_Results.setVisibility(View.VISIBLE);
                book_appointments_doctors_recyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only afterTextChanged does work; this callback and onTextChanged are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.doctorProfile_back:
                finish();
                break;
            case R.id.location:

                // The extras ask the search screen for a location choice, which comes back under
                // request code 5.
                Intent SearchIntent = new Intent(this, SearchSpecialityActivity.class);
                SearchIntent.putExtra("SearchType", "Location");
                SearchIntent.putExtra("SearchFrom", "DoctorList");
                startActivityForResult(SearchIntent, 5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result under code 2 is passed back to this activity's caller, and the
        // screen closes.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getStringExtra("result").equalsIgnoreCase("success")) {
                    Intent it = getIntent();
                    it.putExtra("result", "success");
                    setResult(Activity.RESULT_OK, it);
                    finish();
                }
            }
        } else if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing SelectedLocation becomes 0, which keeps every doctor the query
                // returns.
                int LocationId = data.getIntExtra("SelectedLocation", 0);
                // All the doctor getters share one list, so the earlier filters stop observing it.
                model.getMyDoctors().removeObservers(this);
                // Rows are filtered again here by FacilityId. Example: LocationId 7 keeps only
                // rows whose FacilityId is 7, and an empty result shows the No_Results card.
                model.getDoctorsByLocationAndSpecialisation(specialty, LocationId).observe(this, list -> {
                    ArrayList<DoctorDetailsModel> MyDoctors = new ArrayList<>();
                    if (LocationId == 0) {
                        MyDoctors.addAll(list);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).FacilityId == LocationId) {
                                MyDoctors.add(list.get(i));
                            }
                        }
                    }
                    if (MyDoctors.size() > 0) {
                        BookAppointments_Doctors_Adapter bookAppointments_doctors_adapter = new BookAppointments_Doctors_Adapter(this, MyDoctors);

                        book_appointments_doctors_recyclerView.setAdapter(bookAppointments_doctors_adapter);
                        book_appointments_doctors_recyclerView.setItemAnimator(new DefaultItemAnimator());
                        No_Results.setVisibility(View.GONE);
                        book_appointments_doctors_recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        No_Results.setVisibility(View.VISIBLE);
                        book_appointments_doctors_recyclerView.setVisibility(View.GONE);
                    }
                });

            }
        }
    }
}
