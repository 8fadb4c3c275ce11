/*
 * Lists the lab services of a visit, showing each service name in title case and a status that
 * reads "View" when the lab status is "Ready" and "In Progress" otherwise. Tapping a ready row
 * opens LabResultsActivity with lab, service and visit identifiers as extras. The activity is
 * started for a result with request code 3, so the calling activity can react when it returns.
 * Taps on rows with any other status do nothing. The registration, facility and doctor values come
 * from the VisitDetailsPassingData given at construction and are the same for every row.
 */
package com.syberel.healthhub.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Activities.LabResultsActivity;
import com.syberel.healthhub.Models.VisitDetailsModels.LabInfoDetailModel;
import com.syberel.healthhub.Models.VisitDetailsModels.VisitDetailsPassingData;
import com.syberel.healthhub.R;

import java.util.ArrayList;

public class LabReportsAdapter extends RecyclerView.Adapter<LabReportsAdapter.ViewHolder> {

    private Activity activity;
    private String ShowStatus;
    /**
     * Time of the last accepted tap, shared by every row of this adapter. It starts at
     * construction time, so taps in the first 600 ms after the adapter is built are also dropped.
     */
    private long mLastClickTime = System.currentTimeMillis();
    private ArrayList<LabInfoDetailModel> LabInfoDetails_dataSet;
    private VisitDetailsPassingData mVisitDetailsPassingData;

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView ServiceName,Status;
        public ViewHolder(View itemView){
            super(itemView);
            ServiceName = itemView.findViewById(R.id.ServiceName);
            Status = itemView.findViewById(R.id.Status);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preventing multiple clicks, using threshold of 600 ms
                    long now = System.currentTimeMillis();
                    // A tap less than 600 ms after the previous accepted one is ignored. For
                    // example, taps at 1000 ms and 1400 ms open only one screen.
                    if (now - mLastClickTime < 600){
                        return;
                    }
                    mLastClickTime = now;
                    String status = LabInfoDetails_dataSet.get(getPosition()).Status;
                    // The status test ignores case and matches the test in onBindViewHolder, so
                    // only rows showing "View" react to a tap.
                    if(status.equalsIgnoreCase("Ready")) {
                        Intent i = new Intent(activity, LabResultsActivity.class);
                        i.putExtra("LabNo",LabInfoDetails_dataSet.get(getPosition()).LabNo);
                        i.putExtra("RegistrationId", mVisitDetailsPassingData.registrationId);
                        i.putExtra("ServiceNo",LabInfoDetails_dataSet.get(getPosition()).ServiceId);
                        i.putExtra("ServiceName",LabInfoDetails_dataSet.get(getPosition()).ServiceName);
                        i.putExtra("DiagSampleId",LabInfoDetails_dataSet.get(getPosition()).DiagSampleId);
                        i.putExtra("DocumentName",LabInfoDetails_dataSet.get(getPosition()).DocumentName);
                        i.putExtra("OPIP",LabInfoDetails_dataSet.get(getPosition()).OPIP);
                        i.putExtra("LoginFacilityId", mVisitDetailsPassingData.facilityId);
                        i.putExtra("FacilityName", mVisitDetailsPassingData.facilityName);
                        i.putExtra("DoctorId", mVisitDetailsPassingData.doctorId);
                        // The report type is "External" when the row carries a non-empty document
                        // name, and "Lab" otherwise.
                        i.putExtra("ReportType", reportType());
                        activity.startActivityForResult(i, 3);
                    }
                }
                private String reportType(){
                    if(LabInfoDetails_dataSet.get(getPosition()).DocumentName != null && !LabInfoDetails_dataSet.get(getPosition()).DocumentName.isEmpty()){
                        return "External";
                    } else {
                        return "Lab";
                    }
                }
            });

        }
    }
    public LabReportsAdapter(Activity activity, ArrayList<LabInfoDetailModel> data,VisitDetailsPassingData object){
        this.activity = activity;
        this.LabInfoDetails_dataSet = data;
        this.mVisitDetailsPassingData = object;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lab_reports_cell,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView ServiceName = holder.ServiceName;
        TextView Status = holder.Status;
        ServiceName.setText(ChangeTextFormat(LabInfoDetails_dataSet.get(position).ServiceName));
        if(LabInfoDetails_dataSet.get(position).Status.equalsIgnoreCase("Ready")){
            // ShowStatus is a scratch field overwritten on every bind and holds no per-row state.
            ShowStatus = "View";
            Status.setTextColor(activity.getResources().getColor(R.color.colorGreen));
        } else {
            ShowStatus = "In Progress";
            Status.setTextColor(activity.getResources().getColor(R.color.colorOrangeGradientA));
        }
        Status.setText(ShowStatus);
    }
    /**
     * Lower-cases the name and capitalises the first letter of each space-separated word. For
     * example, "CBC PANEL" becomes "Cbc Panel " with a trailing space. Runs of spaces produce
     * empty pieces, which are skipped.
     */
    public String ChangeTextFormat(String ServiceName){
        String[] mServiceArray = ServiceName.toLowerCase().split(" ");
        StringBuilder mServiceBuilder = new StringBuilder();
        for (String s : mServiceArray) {
            if(s.length()>0) {
                String cap = s.substring(0, 1).toUpperCase() + s.substring(1);
                mServiceBuilder.append(cap + " ");
            }
        }
        return mServiceBuilder.toString();
    }

    @Override
    public int getItemCount() {
        return LabInfoDetails_dataSet.size();
    }
}
