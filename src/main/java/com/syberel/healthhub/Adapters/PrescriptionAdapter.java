/*
 * Binds a list of prescription models into RecyclerView rows, each showing the drug name and the
 * prescription details read directly from the model's public fields; the rows have no click
 * handling.
 */
package com.syberel.healthhub.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Models.VisitDetailsModels.PatientPrescriptionDetailModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;

public class PrescriptionAdapter extends RecyclerView.Adapter<PrescriptionAdapter.ViewHolder> {

    private ArrayList<PatientPrescriptionDetailModel> PatientPrescriptions_dataSet;
    private Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prescription_cell, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list appear once the adapter
     * is notified.
     */
    public PrescriptionAdapter(Context context, ArrayList<PatientPrescriptionDetailModel> PatientPrescription_Data) {
        this.context = context;
        this.PatientPrescriptions_dataSet = PatientPrescription_Data;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        TextView DrugName = holder.DrugName;
        TextView PrescriptionDetails = holder.PrescriptionDetails;

        // Both texts are set on every bind, so a recycled row never keeps an earlier
        // prescription's values.
        DrugName.setText(PatientPrescriptions_dataSet.get(position).DrugName);
        PrescriptionDetails.setText(PatientPrescriptions_dataSet.get(position).PrescriptionDetails);
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return PatientPrescriptions_dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView DrugName;
        TextView PrescriptionDetails;

        public ViewHolder(View itemView) {
            super(itemView);

            // Both ids must exist in prescription_cell, the layout onCreateViewHolder inflates, or
            // binding has no view to set text on.
            DrugName = itemView.findViewById(R.id.DrugName);
            PrescriptionDetails = itemView.findViewById(R.id.PrescriptionDetails);
        }
    }
}
