/*
 * Shows specialities or facilities from SearchSpecialityViewModel and lets the user filter them,
 * with each result list rendered by SearchSpeciality_Adapter. The SearchType extra sets the first
 * list: "Location" shows facilities and hides the toggle, and any other value shows specialities
 * with the toggle visible. The isLocationTapped flag flips on each tap and is shared with the text
 * watcher, so typing filters whichever list the toggle has chosen. Each update builds a new
 * adapter and sets it on the single RecyclerView, and SearchFrom is passed unchanged to every
 * adapter.
 */
package com.syberel.healthhub.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Adapters.SearchSpeciality_Adapter;
import com.syberel.healthhub.Models.SpecialitySearchModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.ViewModels.SearchSpecialityViewModel;

import java.util.ArrayList;

public class SearchSpecialityActivity extends BaseActivity implements View.OnClickListener {
    private TextView CancelButton, Location;
    private EditText SearchSpecialisations;
    private RecyclerView search_speciality_recyclerView;
    /**
     * SearchType must be present because equals is called on it directly. SearchFrom falls back to
     * "Home" when it is missing or empty.
     */
    private String SearchType, SearchFrom;

    /**
     * The flag is true while the toggle shows facilities. It starts false, so the first tap
     * switches to facilities.
     */
    boolean isLocationTapped = false;
    /**
     * The code always shows one of these two cards and hides the other: No_Results when a list is
     * empty, the suggestions card when it has entries.
     */
    CardView No_Results, search_suggestions_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_speciality);
        ShowStatusGradient(this);
        Intent intent = getIntent();
        SearchType = intent.getStringExtra("SearchType");
        SearchFrom = intent.getStringExtra("SearchFrom");
        if (SearchFrom == null || SearchFrom.isEmpty())
            SearchFrom = "Home";


        // Every listener below captures this model. Each tap and each keystroke calls observe
        // again, which adds another observer tied to this activity's lifecycle.
        SearchSpecialityViewModel model = ViewModelProviders.of(this).get(SearchSpecialityViewModel.class);
        SearchSpecialisations = findViewById(R.id.search_doctors_specialisation);
        search_speciality_recyclerView = findViewById(R.id.search_suggestions_RecyclerView);
        CancelButton = findViewById(R.id.cancel_button);
        Location = findViewById(R.id.location);
        No_Results = findViewById(R.id.No_Results);
        search_suggestions_layout = findViewById(R.id.search_suggestions_layout);
        SearchSpecialisations.setCustomSelectionActionModeCallback(disableCopy);

        // Toggles the suggestion list between facilities and specialities
        Location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap while specialities are showing sets the flag and loads facilities; a tap
                // while facilities are showing clears it and loads specialities. Either way the
                // full, unfiltered list replaces the current one, whatever text has been typed.
                if (!isLocationTapped) {
                    isLocationTapped = true;
                    model.getFacilities().observe(SearchSpecialityActivity.this, new androidx.lifecycle.Observer<ArrayList<SpecialitySearchModel>>() {
                        @Override
                        public void onChanged(@Nullable ArrayList<SpecialitySearchModel> list) {
                            // size is read without a null check, so the view model must deliver a
                            // list. An empty list shows No_Results and hides the suggestions card.
                            if(list.size() > 0)
                            {
                                SearchSpeciality_Adapter speciality_adapter = new SearchSpeciality_Adapter(SearchSpecialityActivity.this, list, SearchFrom);
                                search_speciality_recyclerView.setAdapter(speciality_adapter);
                                search_speciality_recyclerView.setItemAnimator(new DefaultItemAnimator());
                                No_Results.setVisibility(View.GONE);
                                search_suggestions_layout.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                No_Results.setVisibility(View.VISIBLE);
                                search_suggestions_layout.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    isLocationTapped = false;
                    model.getSpecialities().observe(SearchSpecialityActivity.this, new androidx.lifecycle.Observer<ArrayList<SpecialitySearchModel>>() {
                        @Override
                        public void onChanged(@Nullable ArrayList<SpecialitySearchModel> list) {
                            if(list.size() > 0)
                            {
                                SearchSpeciality_Adapter speciality_adapter = new SearchSpeciality_Adapter(SearchSpecialityActivity.this, list, SearchFrom);
                                search_speciality_recyclerView.setAdapter(speciality_adapter);
                                search_speciality_recyclerView.setItemAnimator(new DefaultItemAnimator());
                                No_Results.setVisibility(View.GONE);
                                search_suggestions_layout.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                No_Results.setVisibility(View.VISIBLE);
                                search_suggestions_layout.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
        CancelButton.setOnClickListener(this);
        // The divider and the layout manager are set only once; later updates just swap adapters
        // on the same RecyclerView.
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        search_speciality_recyclerView.addItemDecoration(dividerItemDecoration);
        search_speciality_recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        SearchSpecialisations.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1,
                                          int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The filter follows SearchType, or the toggle when it shows facilities. It is a
                // case-insensitive substring match, so an empty query (contains("") is true) lists
                // every entry.
                if (SearchType.equals("Location") || isLocationTapped) {
                    model.getFacilities().observe(SearchSpecialityActivity.this, new androidx.lifecycle.Observer<ArrayList<SpecialitySearchModel>>() {
                        @Override
                        public void onChanged(@Nullable ArrayList<SpecialitySearchModel> list) {

                            // The query comes from editable when onChanged runs. With "cardio"
                            // typed, "Cardiology Centre" is kept and "Dental Care" is dropped, and
                            // if nothing is kept the No_Results card replaces the suggestions.
                            ArrayList<SpecialitySearchModel> tempList = new ArrayList<SpecialitySearchModel>();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i)
                                        .getFacility_name()
                                        .toLowerCase()
                                        .contains(editable.toString().toLowerCase()))
                                    tempList.add(list.get(i));
                            }
                            if(tempList.size() > 0)
                            {
                                SearchSpeciality_Adapter speciality_adapter = new SearchSpeciality_Adapter(SearchSpecialityActivity.this, tempList, SearchFrom);
                                search_speciality_recyclerView.setAdapter(speciality_adapter);
                                search_speciality_recyclerView.setItemAnimator(new DefaultItemAnimator());
                                No_Results.setVisibility(View.GONE);
                                search_suggestions_layout.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                No_Results.setVisibility(View.VISIBLE);
                                search_suggestions_layout.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    model.getSpecialities().observe(SearchSpecialityActivity.this, new androidx.lifecycle.Observer<ArrayList<SpecialitySearchModel>>() {
                        @Override
                        public void onChanged(@Nullable ArrayList<SpecialitySearchModel> list) {
                            // The specialities list is matched through getFacility_name as well,
                            // the same getter that the facilities branch uses.
                            ArrayList<SpecialitySearchModel> tempList = new ArrayList<SpecialitySearchModel>();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i)
                                        .getFacility_name()
                                        .toLowerCase()
                                        .contains(editable.toString().toLowerCase()))
                                    tempList.add(list.get(i));
                            }
                            if(tempList.size() > 0)
                            {
                                SearchSpeciality_Adapter speciality_adapter = new SearchSpeciality_Adapter(SearchSpecialityActivity.this, tempList, SearchFrom);
                                search_speciality_recyclerView.setAdapter(speciality_adapter);
                                search_speciality_recyclerView.setItemAnimator(new DefaultItemAnimator());
                                No_Results.setVisibility(View.GONE);
                                search_suggestions_layout.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                No_Results.setVisibility(View.VISIBLE);
                                search_suggestions_layout.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });

        // Unlike the toggle and search observers, these first observers set the adapter without
        // checking the list size and never change the No_Results or suggestions visibility.
        if (SearchType.equals("Location")) {
            Location.setVisibility(View.GONE);
            model.getFacilities().observe(SearchSpecialityActivity.this, new androidx.lifecycle.Observer<ArrayList<SpecialitySearchModel>>() {
                @Override
                public void onChanged(@Nullable ArrayList<SpecialitySearchModel> list) {
                    SearchSpeciality_Adapter speciality_adapter = new SearchSpeciality_Adapter(SearchSpecialityActivity.this, list, SearchFrom);
                    search_speciality_recyclerView.setAdapter(speciality_adapter);
                    search_speciality_recyclerView.setItemAnimator(new DefaultItemAnimator());
                }
            });
        } else {
            Location.setVisibility(View.VISIBLE);
            model.getSpecialities().observe(SearchSpecialityActivity.this, new androidx.lifecycle.Observer<ArrayList<SpecialitySearchModel>>() {
                @Override
                public void onChanged(@Nullable ArrayList<SpecialitySearchModel> list) {
                    SearchSpeciality_Adapter speciality_adapter = new SearchSpeciality_Adapter(SearchSpecialityActivity.this, list, SearchFrom);
                    search_speciality_recyclerView.setAdapter(speciality_adapter);
                    search_speciality_recyclerView.setItemAnimator(new DefaultItemAnimator());
                }
            });
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK and a "result" extra equal to "success", in any
        // letter case, closes this screen. data and the extra are read without null checks.
        if (requestCode == 3 &&
                resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            if (result.equalsIgnoreCase("success")) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only CancelButton is registered with this listener, so any click closes the screen
        // without checking the view id.
        finish();
    }
}
