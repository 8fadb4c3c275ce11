/*
 * Keeps one shared object holding the guest's data, plus helpers for authorization headers, date
 * and time reformatting, and capitalising names. getInstance creates the object on first use.
 * GetBearerAuthorization reads the access token from that same object's GuestInformation, so the
 * token has to be stored there before the header is built. Each date and time helper pairs an
 * input pattern with an output pattern and delegates to parseDate.
 */
package com.syberel.healthhub.Singleton;

import android.app.Activity;
import android.util.Base64;

import com.syberel.healthhub.Models.GuestModel;
import com.syberel.healthhub.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Singleton {

    private static Singleton _instance;
    /**
     * Shared through the single instance, so anything stored here stays for as long as the process
     * runs.
     */
    public GuestModel GuestInformation = new GuestModel();

    private Singleton() {

    }

    //Lazy Instantiation
    //Static factory method
    public static Singleton getInstance()
    {
        // The first call creates the instance, and every later call returns that same object.
        if (_instance == null) {
            _instance = new Singleton();
        }
        return _instance;
    }

    public String GetBasicAuthorization(Activity activity) {
        // Built the same way as the login service's header, but from the authorization_userName
        // and authorization_password resources.
        return String.format("Basic %s", Base64.encodeToString(String.format("%s:%s", activity.getString(R.string.authorization_userName), activity.getString(R.string.authorization_password)).getBytes(), Base64.DEFAULT)).replaceAll("\n", "");
    }

    public String GetBearerAuthorization() {
        // A null AccessToken is formatted as the text "null", which gives "Bearer null".
        return String.format("Bearer %s", String.format("%s", Singleton.getInstance().GuestInformation.AccessToken)).replaceAll("\n", "");
    }

    public String DateConverter(String date) {
        SimpleDateFormat incomingFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // An input of day 05 and month 03 becomes "05, Mar".
        SimpleDateFormat outGoingFormat = new SimpleDateFormat("dd, MMM", Locale.US);
        return parseDate(date,incomingFormat,outGoingFormat);
    }

    public String DateConverterDay(String date) {
        SimpleDateFormat incomingFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // The same input as above becomes "05, 03", with the month as a number.
        SimpleDateFormat outGoingFormat = new SimpleDateFormat("dd, MM", Locale.US);
        return parseDate(date,incomingFormat,outGoingFormat);
    }

    public String DateConverterYear(String date) {
        SimpleDateFormat incomingFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        SimpleDateFormat outGoingFormat = new SimpleDateFormat("yyyy", Locale.US);
        return parseDate(date,incomingFormat,outGoingFormat);
    }

    public String TimeConverter(String time) {
        SimpleDateFormat incomingFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // "14:30:00" becomes "02:30 PM".
        SimpleDateFormat outGoingFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        return parseDate(time,incomingFormat,outGoingFormat);
    }
    /**
     * Returns null when parsing fails. A null input string is not caught here and throws.
     */
    public String parseDate(String d,SimpleDateFormat incomingFormat, SimpleDateFormat outGoingFormat){
        String formattedStringDate = null;
        try {
            Date date = incomingFormat.parse(d);
            formattedStringDate = outGoingFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedStringDate;
    }
    public String ChangeTextFormat(String name) {
        // The name is split on single spaces, and empty pieces from repeated spaces are skipped.
        // Each word gets a trailing space, so "ALPHA  beta" becomes "Alpha Beta ". A null name
        // throws.
        String[] strArray = name.toLowerCase().split(" ");
        StringBuilder builder = new StringBuilder();
        for (String s : strArray) {
            if (s.length() > 0) {
                String cap = s.substring(0, 1).toUpperCase() + s.substring(1);
                builder.append(cap + " ");
            }
        }
        return builder.toString();
    }
}
