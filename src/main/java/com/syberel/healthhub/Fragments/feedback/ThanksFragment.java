/*
 * Inflates the thank-you layout; the fragment keeps no state and reads no arguments.
 */
package com.syberel.healthhub.Fragments.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syberel.healthhub.R;

/**
 * Last page of the feedback wizard, shown once the answers are sent.
 */
public class ThanksFragment extends Fragment {

    /**
     * Kept public and empty so the framework can re-create the fragment from saved state.
     */
    public ThanksFragment() {
        // Required empty public constructor
    }

    public static ThanksFragment newInstance() {
        ThanksFragment fragment = new ThanksFragment();
        // An empty bundle is attached, so getArguments returns a bundle rather than null.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.thanks_feedback_layout, container, false);
    }
}
