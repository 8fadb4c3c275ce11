/*
 * Inflates R.layout.layout_about_us as the fragment's view and leaves attaching it to the
 * container to the fragment manager, with no other behaviour.
 */
package com.syberel.healthhub.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syberel.healthhub.R;

public class AboutUsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.layout_about_us, container, false);

    }

}
