/*
 * Lists the facility locations for one doctor in a title-less dialog, using a vertical
 * RecyclerView with dividers between rows. The constructor stores the list and the selection
 * callback, and builds the heading from the doctor name. onCreate inflates the layout, shows the
 * heading and passes both the list and the callback to MultipleLocation_Adapter. The dialog itself
 * never calls the callback. Touching outside the dialog does not close it.
 */
package com.syberel.healthhub.CustomCode;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Adapters.MultipleLocation_Adapter;
import com.syberel.healthhub.Interfaces.MultipleLocationSelectedCallback;
import com.syberel.healthhub.Models.FacilityDetailsModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;

public class MultipleLocationDialogClass extends Dialog {

    public Activity activity;
    String DoctorName;
    ArrayList<FacilityDetailsModel> FacilityDetails;
    MultipleLocationSelectedCallback<FacilityDetailsModel> callback;
    TextView Doctor_Name;
    private RecyclerView MultipleLocationRecyclerView;

    public MultipleLocationDialogClass(Activity activity, ArrayList<FacilityDetailsModel> facilityDetails, MultipleLocationSelectedCallback<FacilityDetailsModel> callback, String doctorName) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        this.FacilityDetails = facilityDetails;
        // The heading is the doctor name, a space, then the localized available_multi_location
        // string. It is resolved here, at construction, with the activity's resources.
        this.DoctorName = doctorName + " " +activity.getString(R.string.available_multi_location);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.multiple_location_alert);
        this.setCanceledOnTouchOutside(false);
        MultipleLocationRecyclerView = findViewById(R.id.MultipleLocationRecyclerView);
        Doctor_Name = findViewById(R.id.doctor_name);
        Doctor_Name.setText(DoctorName);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        MultipleLocationRecyclerView.setLayoutManager(layoutManager);
        // The divider decoration and the LinearLayoutManager use the same vertical orientation, so
        // a line appears between stacked rows.
        MultipleLocationRecyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        // The adapter gets the dialog context, the stored list and the callback. Any selection
        // handling happens through the callback it holds.
        MultipleLocation_Adapter MultipleLocationAdapter = new MultipleLocation_Adapter(getContext(), FacilityDetails, callback);
        MultipleLocationRecyclerView.setAdapter(MultipleLocationAdapter);
        MultipleLocationRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
