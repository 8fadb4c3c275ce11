/*
 * Lists mixed search results (facilities, specialisations and doctors), where each model's
 * description string marks the kind of row. Binding shows the name and, for non-facility rows, the
 * description, which is hidden when the name contains "COVID19". A row tap is debounced through
 * one adapter-wide timestamp and then routed on that description. A facility either goes back to
 * the calling activity as a result or opens DoctorsActivity for that facility. A specialisation
 * opens DoctorsActivity by specialty, and anything else opens DoctorDetailsActivity for a doctor.
 * Every route casts the context to Activity, so the context must be one.
 */
package com.syberel.healthhub.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Activities.DoctorDetailsActivity;
import com.syberel.healthhub.Activities.DoctorsActivity;
import com.syberel.healthhub.Models.SpecialitySearchModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;

public class SearchSpeciality_Adapter  extends RecyclerView.Adapter<SearchSpeciality_Adapter.ViewHolder>{

    private int screenWidth = 0;
    private long mLastClickTime = System.currentTimeMillis();
    /**
     * Names the screen that opened the search. A value containing "DoctorList" makes a facility
     * tap return a result instead of opening a new screen.
     */
    private String SearchFrom;
    private Context context;
    private ArrayList<SpecialitySearchModel> speciality_search_dataSet;

    public SearchSpeciality_Adapter(Context context, ArrayList<SpecialitySearchModel> speciality_search, String From) {
        this.context = context;
        SearchFrom = From;
        this.speciality_search_dataSet = speciality_search;
    }

    @NonNull
    @Override
    public SearchSpeciality_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_speciality_cell, parent, false);
        return new SearchSpeciality_Adapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchSpeciality_Adapter.ViewHolder holder, int position) {

        TextView speciality_name = holder.speciality_name;
        TextView speciality_Description = holder.speciality_Description;

        speciality_name.setText(speciality_search_dataSet.get(position).getFacility_name());

        // Uses contains, so any description with "Facility" in it skips this block and the
        // description view is not set here.
        if(!speciality_search_dataSet.get(position).getFacility_Description().contains("Facility")){
            speciality_Description.setText(speciality_search_dataSet.get(position).getFacility_Description());
            // Example: the name "COVID19 Vaccine" with the description "Specialisation" gets its
            // text set but stays hidden.
            if(speciality_search_dataSet.get(position).getFacility_name().contains(("COVID19"))){
                speciality_Description.setVisibility(View.GONE);
            }else{
                speciality_Description.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return speciality_search_dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView speciality_name;
        TextView speciality_Description;

        public ViewHolder(View itemView) {
            super(itemView);

            speciality_name = itemView.findViewById(R.id.speciality);
            speciality_Description = itemView.findViewById(R.id.specialityDescription);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentClickTime = System.currentTimeMillis();
                    long elapsedTime = currentClickTime - mLastClickTime;
                    // Uses the same 600 ms window as the other adapters, shared by all rows
                    // because mLastClickTime lives on the adapter.
                    if (elapsedTime < 600) {
                        return;
                    }
                    mLastClickTime = currentClickTime;

                    int SpecialityId;
                    // One id field serves both kinds of row: it is the facility id for facility
                    // rows and the doctor id for doctor rows.
                    SpecialityId=speciality_search_dataSet.get(ViewHolder.this.getPosition()).getDoctor_Id();
                    String selected_speciality = speciality_search_dataSet.get(ViewHolder.this.getPosition()).getFacility_name();
                    String selected_Description =speciality_search_dataSet.get(ViewHolder.this.getPosition()).getFacility_Description();
                    // The tap uses exact equals, unlike the contains check in onBindViewHolder, so
                    // a description such as "Facility X" falls through to the doctor branch.
                    if(selected_Description.equals("Facility")){
                        if(SearchFrom.contains("DoctorList")) {
                            // Reuses the intent that started this activity and adds the chosen id
                            // as "SelectedLocation". Finishing then hands it to the caller's
                            // onActivityResult with RESULT_OK.
                            android.content.Intent intent = ((Activity)context).getIntent();
                            intent.putExtra("SelectedLocation",SpecialityId);
                            ((Activity)context).setResult(Activity.RESULT_OK,intent);
                            ((Activity)context).finish();//finishing activity
                        }else {
                            // Every route here that starts an activity uses request code 3.
                            Intent i = new Intent(context, DoctorsActivity.class);
                            i.putExtra("Type", "Facility");
                            i.putExtra("specialty", selected_speciality);
                            i.putExtra("FacilityId", SpecialityId);
                            ((Activity) context).startActivityForResult(i, 3);
                        }
                    } else if(selected_Description.equals("Specialisation")){
                        Intent i = new Intent(context,DoctorsActivity.class);
                        i.putExtra("Type","specialty");
                        i.putExtra("specialty", selected_speciality);
                        ((Activity)context).startActivityForResult(i,3);
                    }else{
                        Intent i = new Intent(context,DoctorDetailsActivity.class);
                        i.putExtra("Doctor_Id",SpecialityId);
                        i.putExtra("Name", selected_speciality);
                        i.putExtra("From", "Search");
                        ((Activity)context).startActivityForResult(i,3);
                    }
                }
            });

        }
    }
}
