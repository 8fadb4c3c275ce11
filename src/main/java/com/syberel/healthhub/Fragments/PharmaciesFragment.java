/*
 * Lists the pharmacies held in the app's local database in a vertical, divider-separated list. The
 * rows are read directly from the database access object while the view is being created, then
 * handed to a new adapter.
 */
package com.syberel.healthhub.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Adapters.Pharmacies_Adapter;
import com.syberel.healthhub.Models.WcmPharmacyModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;

public class PharmaciesFragment extends Fragment {

    private RecyclerView Pharmacies_recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_pharmacies, container, false);
        Pharmacies_recyclerView=rootView.findViewById(R.id.pharmacies);
        // Draws a divider line between pharmacy rows.
        Pharmacies_recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        Pharmacies_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        LoadPharmacies();

        return rootView;
    }

    /**
     * Reads the pharmacy rows synchronously from the database held by SplashScreenActivity, then
     * casts the result to an ArrayList for the adapter.
     */
    public void LoadPharmacies() {

        ArrayList<WcmPharmacyModel> pharmacies = (ArrayList<WcmPharmacyModel>)
                SplashScreenActivity.MyAppDatabase.WcmPharmacyDao().getPharmacies();

        // A null or empty result sets no adapter, so the list stays blank with no placeholder.
        if (pharmacies != null && pharmacies.size() > 0) {
            Pharmacies_Adapter pharmacies_Adapter = new Pharmacies_Adapter(getActivity(), pharmacies);
            Pharmacies_recyclerView.setAdapter(pharmacies_Adapter);
            Pharmacies_recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

}
