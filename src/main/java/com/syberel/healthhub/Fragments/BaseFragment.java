package com.syberel.healthhub.Fragments;

import androidx.fragment.app.Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the dashboard's tab fragments.
 */
public class BaseFragment extends Fragment {

    /**
     * Parses an appointment's "dd-MM-yyyy HH:mm:ss" date and time; null when it does not parse.
     */
    public Date ConvertToDateTime(String dateTime) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
