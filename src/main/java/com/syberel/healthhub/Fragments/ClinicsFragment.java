/*
 * Shows a vertical, divider-separated list of clinics that allow online booking. onCreateView sets
 * up the RecyclerView and then calls LoadClinics, which reads facilities and their details from
 * the Room database held by SplashScreenActivity and hands the filtered list to Clinics_Adapter.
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
import com.syberel.healthhub.Adapters.Clinics_Adapter;
import com.syberel.healthhub.Models.FacilityDetailsModel;
import com.syberel.healthhub.Models.WCM_ClinicModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClinicsFragment extends Fragment
{
    private RecyclerView clinics_recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        View clinics_view = inflater.inflate(R.layout.layout_clinics, container, false);

        clinics_recyclerView = clinics_view.findViewById(R.id.clinics_recyclerView);
        clinics_recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        clinics_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        LoadClinics();

        return clinics_view;

    }

    public void LoadClinics()
    {
        List<WCM_ClinicModel> clinics = SplashScreenActivity.MyAppDatabase.WCM_FacilityDao().GetFacility();

        // String.compareTo is case-sensitive, so every uppercase initial sorts before any
        // lowercase one: "Zeta" comes before "alpha".
        Collections.sort(clinics, (s1, s2) -> s1.name.compareTo(s2.name));
        ArrayList<WCM_ClinicModel> FacilitiesMaster = new ArrayList<>();
        if(clinics != null && clinics.size() >0)
        {
            for(int i =0 ; i< clinics.size(); i++)
            {

                // A clinic is kept only when a details row comes back for its facilityId, that
                // row's AllowOnLine equals "1" in any case, and the name lacks "Staff Clinic".
                // That substring test is case-sensitive, so "staff clinic" stays in.
                FacilityDetailsModel location = SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().GetFacilityByAllowOnline(clinics.get(i).facilityId, "1");
                if (location != null)
                {
                    if ("1".equalsIgnoreCase(location.AllowOnLine))
                    {
                        if(!clinics.get(i).name.contains("Staff Clinic"))
                            FacilitiesMaster.add(clinics.get(i));
                    }
                }
            }
        }

            // The adapter is attached only when the facility query returned rows, and it gets the
            // filtered list, which may be empty.
            if (clinics != null && clinics.size()>0)
            {
                Clinics_Adapter myAdapter = new Clinics_Adapter(getActivity(), FacilitiesMaster);
                clinics_recyclerView.setAdapter(myAdapter);
                clinics_recyclerView.setItemAnimator(new DefaultItemAnimator());
            }
    }

}
