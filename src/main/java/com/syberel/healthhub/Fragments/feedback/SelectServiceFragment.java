/*
 * Offers four service buttons (lab, radiology, both, none). A tap writes the matching label string
 * to the hosting FeedbackActivity and then calls its resetSelectedExperience. The fragment keeps
 * no state of its own, because the activity holds the choice. The host must be a FeedbackActivity
 * or the casts in onClick throw.
 */
package com.syberel.healthhub.Fragments.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syberel.healthhub.Activities.FeedbackActivity;
import com.syberel.healthhub.R;

/**
 * Use the {@link SelectServiceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SelectServiceFragment extends Fragment implements View.OnClickListener {


    /**
     * Unlike the sibling feedback fragments, this sets no arguments Bundle; nothing here reads
     * arguments.
     */
    public static SelectServiceFragment newInstance() {
        return new SelectServiceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_select_service, container, false);
    }

    /**
     * Listeners are wired here, once the inflated layout can be reached through getView; the null
     * check skips wiring when no view exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getView() != null) {
            getView().findViewById(R.id.btn_lab).setOnClickListener(this);
            getView().findViewById(R.id.btn_radiology).setOnClickListener(this);
            getView().findViewById(R.id.btn_both).setOnClickListener(this);
            getView().findViewById(R.id.btn_none).setOnClickListener(this);
        }

    }


    /**
     * Each branch stores a fixed label, e.g. btn_radiology stores "Radiology", and then calls
     * resetSelectedExperience, always after the service is set. Any other id hits default and
     * leaves the activity untouched.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.btn_lab:
                ((FeedbackActivity)getActivity()).setSelectedService("Lab");
                ((FeedbackActivity)getActivity()).resetSelectedExperience();

                break ;

            case R.id.btn_radiology:
                ((FeedbackActivity)getActivity()).setSelectedService("Radiology");
                ((FeedbackActivity)getActivity()).resetSelectedExperience();
                break ;

            case R.id.btn_both:
                ((FeedbackActivity)getActivity()).setSelectedService("Both");
                ((FeedbackActivity)getActivity()).resetSelectedExperience();
                break ;

            case R.id.btn_none:
                ((FeedbackActivity)getActivity()).setSelectedService("None");
                ((FeedbackActivity)getActivity()).resetSelectedExperience();
                break ;

            default:
                break;
        }


    }



}
