package com.syberel.healthhub.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Models.VisitDetailsModels.PatientDiagnosisHistoryModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;

/**
 * A read-only list of the patient's diagnoses, one ICDDescription per row. Rows have no click
 * handling.
 */
public class DiagnosisAdapter extends RecyclerView.Adapter<DiagnosisAdapter.ViewHolder>{

    private Context context;
    private ArrayList<PatientDiagnosisHistoryModel> PatientDiagnosis_dataSet;

    // Holds references to the row's views
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView name_label;

        // Provide a constructor function
        public ViewHolder(View itemView) {

            super(itemView);
            name_label = itemView.findViewById(R.id.name_label);
        }
    }

    // Provide a suitable constructor
    public DiagnosisAdapter(Context context, ArrayList<PatientDiagnosisHistoryModel> PatientDiagnosis_dataSet) {
        this.context=context;
        // The list is kept by reference. Callers that change it must notify the adapter before the
        // rows update.
        this.PatientDiagnosis_dataSet=PatientDiagnosis_dataSet;
    }

    // Create new views (invoked by the layout manager)
    // Specify the row layout file and click for each row
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rowItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.diagnosis_cell, parent, false);
        ViewHolder viewHolder=new ViewHolder(rowItem);

        return viewHolder;
    }

    //Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder mViewHolder, final int i) {

        TextView name=mViewHolder.name_label;
        // Each bind overwrites the text, so a recycled row never keeps an old description.
        name.setText(PatientDiagnosis_dataSet.get(i).ICDDescription);
    }

    // Return the size of your items (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return PatientDiagnosis_dataSet.size();
    }
}
