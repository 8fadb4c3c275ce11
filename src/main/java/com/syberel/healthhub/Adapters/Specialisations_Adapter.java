/*
 * Shows specialisation names as RecyclerView rows, each with an icon chosen by the exact name; a
 * tap on a row opens DoctorsActivity filtered to that specialty. Binding and tapping both read the
 * same adapter-held list by position. Taps pass through one click timestamp on the adapter, so all
 * rows share a single 600 ms debounce.
 */
package com.syberel.healthhub.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Activities.DoctorsActivity;
import com.syberel.healthhub.Models.SpecialisationModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;

public class Specialisations_Adapter extends RecyclerView.Adapter<Specialisations_Adapter.ViewHolder> {

    private int screenWidth = 0;
    /**
     * Set when the adapter is built, so taps in the first 600 ms after that are dropped too.
     */
    private long mLastClickTime = System.currentTimeMillis();
    private Context context;
    private ArrayList<SpecialisationModel> specialisation_dataSet;

    /**
     * Keeps the list by reference. The context later launches DoctorsActivity with plain
     * startActivity, so no result comes back here.
     */
    public Specialisations_Adapter(Context context, ArrayList<SpecialisationModel> specialisation) {
        this.context = context;
        this.specialisation_dataSet = specialisation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.specialisation_cell, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Specialisations_Adapter.ViewHolder holder, int position) {

        TextView specialisation_name = holder.specialisation_name;
        ImageView specialisation_image = holder.specialisation_image;

        // The raw Name is shown as given; only the icon below depends on matching it.
        specialisation_name.setText(specialisation_dataSet.get(position).Name);

        // Matching is exact and case-sensitive, so "dental" or "Dental " falls to the default
        // icon. A null Name throws NullPointerException, because a switch on a String calls its
        // hashCode.
        switch (specialisation_dataSet.get(position).Name) {
            case "Dental":
                specialisation_image.setImageResource(R.drawable.dental);
                break;
            case "Dermatology":
                specialisation_image.setImageResource(R.drawable.dermatology);
                break;
            case "Endocrinology":
                specialisation_image.setImageResource(R.drawable.endocrynology);
                break;
            case "ENT":
                specialisation_image.setImageResource(R.drawable.ent);
                break;
            case "Family Medicine":
                specialisation_image.setImageResource(R.drawable.familymedicine);
                break;
            case "General Practice":
                specialisation_image.setImageResource(R.drawable.generalpractice);
                break;
            case "Gastroenterology":
                specialisation_image.setImageResource(R.drawable.gastronology);
                break;
            case "Obstetrics & Gynaecology":
                specialisation_image.setImageResource(R.drawable.obstetricsgynaecology);
                break;
            case "Paediatrics":
                specialisation_image.setImageResource(R.drawable.paediatrics);
                break;
            // "Cardiologist" and "Cardiology" are separate labels with separate drawables.
            case "Cardiologist":
                specialisation_image.setImageResource(R.drawable.cardiologists);
                break;
            case "Cardiology":
                specialisation_image.setImageResource(R.drawable.cardiology);
                break;
            case "Internal Medicine":
                specialisation_image.setImageResource(R.drawable.internalmedicine);
                break;
            case "Orthopaedics":
                specialisation_image.setImageResource(R.drawable.orthopaedics);
                break;
            case "COVID19 Vaccine":
                specialisation_image.setImageResource(R.drawable.ic_covid_vaccine);
                break;
            case "COVID19 PCR Test":
                specialisation_image.setImageResource(R.drawable.ic_covid_19_drive_through);
                break;
            // Both spellings fall through to one shared anesthesia icon.
            case "Anesthesia":
            case "Anesthesiology":
                specialisation_image.setImageResource(R.drawable.ic_anesthesia);
                break;
            case "Physiotherapy":
                specialisation_image.setImageResource(R.drawable.ic_physiotherapy);
                break;
            case "Pulmonology":
                specialisation_image.setImageResource(R.drawable.ic_pulmonology);
                break;
            case "Neurology":
                specialisation_image.setImageResource(R.drawable.ic_neurology);
                break;
            case "Neurosurgery":
                specialisation_image.setImageResource(R.drawable.ic_neurosurgery);
                break;
            case "Ophthalmology":
                specialisation_image.setImageResource(R.drawable.ic_opthamology);
                break;
            case "Radiology":
                specialisation_image.setImageResource(R.drawable.ic_radiology);
                break;
            case "Urology":
                specialisation_image.setImageResource(R.drawable.ic_urology);
                break;
            // Every branch, including this default, sets an image, so a recycled row never keeps
            // the icon of the name it showed before.
            default:
                specialisation_image.setImageResource(R.drawable.thumb_drawable);
        }
    }

    @Override
    public int getItemCount() {
        return specialisation_dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView specialisation_name;
        ImageView specialisation_image;

        public ViewHolder(View itemView) {
            super(itemView);

            // Both ids must exist in specialisation_cell, the layout inflated in
            // onCreateViewHolder.
            specialisation_name = itemView.findViewById(R.id.specialisation_label);
            specialisation_image = itemView.findViewById(R.id.specialisation_icon);

            // The whole row is clickable, not only the label or the icon.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentClickTime = System.currentTimeMillis();
                    long elapsedTime = currentClickTime - mLastClickTime;
                    // Example: with the last accepted tap at 5000 ms, a tap at 5300 ms (elapsed
                    // 300) is dropped. A tap at 5650 ms (elapsed 650) opens the list and becomes
                    // the new baseline.
                    if (elapsedTime < 600) {
                        return;
                    }
                    mLastClickTime = currentClickTime;
                    // getPosition picks the row's current entry. Its name goes out as the
                    // "specialty" extra with Type "specialty", the same pair the search adapter
                    // sends for specialisation results.
                    String selected_speciality = specialisation_dataSet.get(ViewHolder.this.getPosition()).Name;
                    Intent i = new Intent(context, DoctorsActivity.class);
                    i.putExtra("Type", "specialty");
                    i.putExtra("specialty", selected_speciality);
                    context.startActivity(i);
                }
            });

        }
    }
}
