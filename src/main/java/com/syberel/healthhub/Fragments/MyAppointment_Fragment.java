/*
 * Shows a signed-in user's appointments in two tabs, upcoming and past, in one list; guests see a
 * placeholder panel instead. Appointments come from a LiveData in the activity-scoped
 * HomeViewModel. Each delivery is split by comparing each appointment's date and time with the
 * current time and checking its status, then sorted. The chosen list goes into a fresh adapter.
 * The isUpcomingAppointments flag records the tab being shown, so swipe refresh and cancellation
 * reload the same tab. LoadMyAppointments must bind the views before any load runs, because the
 * observer writes to the swipe layout, the empty-result view and the list.
 */
package com.syberel.healthhub.Fragments;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syberel.healthhub.Activities.DashboardActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Adapters.UpcomingAppointments_Adapter;
import com.syberel.healthhub.CustomCode.CancelledAppointmentDialogClass;
import com.syberel.healthhub.Helpers.StringDateComparator;
import com.syberel.healthhub.Helpers.StringReverseDateComparator;
import com.syberel.healthhub.Interfaces.AlertDialogCallback;
import com.syberel.healthhub.Interfaces.CancelAppointmentCallBack;
import com.syberel.healthhub.Interfaces.Home_ICallback;
import com.syberel.healthhub.Models.DoctorDetailsJsonModel;
import com.syberel.healthhub.Models.SpecialisationModel;
import com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.ViewModels.HomeViewModel;
import com.syberel.healthhub.ViewModels.MyAppointmentsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Serves as click listener for both tab buttons, swipe-refresh listener and the adapter's
 * AlertDialogCallback for cancelling an appointment.
 */
public class MyAppointment_Fragment extends BaseFragment implements Home_ICallback, View.OnClickListener, AlertDialogCallback<UpcomingAppointmentDetailsModel>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * MyVisitsLayout holds the appointment UI for signed-in users, NoDetailsLayout is the guest
     * placeholder, and No_Results shows when the selected tab's list is empty.
     */
    LinearLayout MyVisitsLayout, NoDetailsLayout, No_Results;
    private Button UpcomingAppointments, PastAppointments;
    private RecyclerView upcoming_appointments_recyclerView;
    private HomeViewModel mHomeViewModel;
    /**
     * Starts at construction time, so a tab tap within 400 ms of the fragment being created is
     * ignored.
     */
    private long mLastClickTime = System.currentTimeMillis();
    /**
     * Tab currently shown; refresh, cancellation and server reloads read it to decide which list
     * to rebuild.
     */
    boolean isUpcomingAppointments = true;
    private MyAppointmentsViewModel model;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Host callback that is told to refresh its screen after a server reload of the upcoming tab.
     */
    CancelAppointmentCallBack CACallBack;

    public MyAppointment_Fragment() {

    }

    /**
     * The activity must implement CancelAppointmentCallBack or this cast throws. CACallBack is set
     * here, or from the host in onCreateView, and it is called after a server reload of the
     * upcoming tab.
     */
    public MyAppointment_Fragment(Activity activity) {
        CACallBack=(CancelAppointmentCallBack)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A fragment that the system recreated came through the no-argument constructor.
        if (CACallBack == null) {
            CACallBack = (CancelAppointmentCallBack) getActivity();
        }

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_my_appointments, container, false);

        NoDetailsLayout = rootView.findViewById(R.id.no_details_layout);
        MyVisitsLayout = rootView.findViewById(R.id.my_visits_layout);
        // Scoped to the activity, so this fragment shares the same HomeViewModel instance with the
        // activity's other fragments.
        mHomeViewModel= ViewModelProviders.of(getActivity()).get(HomeViewModel.class);

        // Guests skip LoadMyAppointments, so the swipe layout, tab buttons and list stay unbound.
        if(!SplashScreenActivity.isGuestLogin)
        {
            isUpcomingAppointments=true;
            // Always opens on the upcoming tab; the flag is reset just above.
            LoadMyAppointments(rootView);
            MyVisitsLayout.setVisibility(View.VISIBLE);
            NoDetailsLayout.setVisibility(View.GONE);
        }
        else {
            NoDetailsLayout.setVisibility(View.VISIBLE);
            MyVisitsLayout.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Binds the tab and list views and starts the first load; LoadAppointments depends on these
     * fields being set.
     */
    public void LoadMyAppointments(View rootView) {

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        UpcomingAppointments=rootView.findViewById(R.id.upcoming_appointments);
        PastAppointments=rootView.findViewById(R.id.past_appointments);
        No_Results=rootView.findViewById(R.id.No_Results);

        UpcomingAppointments.setOnClickListener(this);
        PastAppointments.setOnClickListener(this);

        upcoming_appointments_recyclerView = rootView.findViewById(R.id.my_appointments_recycler_view);
        upcoming_appointments_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The spinner is turned on here and cleared by the observer once data arrives.
        mSwipeRefreshLayout.setRefreshing(true);

        // Passes false for getDataFromServer; only swipe refresh and a successful cancellation
        // pass true.
        LoadAppointments(getActivity(),isUpcomingAppointments,false);

    }

    /**
     * Entry point for callers outside the fragment. The null check covers a fragment whose views
     * were never bound, such as in guest mode.
     */
    public void ReLoadAppointments(Activity activity,boolean isUpcomingAppointments,boolean getDatafromServer) {
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
            LoadAppointments(activity, isUpcomingAppointments,getDatafromServer);
    }

    /**
     * Registers an observer on the appointments LiveData. Each delivery rebuilds both lists, but
     * only the list for the isUAppointments argument is shown. The argument, not the field,
     * chooses the tab.
     */
    public void LoadAppointments(Activity activity, boolean isUAppointments,boolean getDataFromServer) {
        try {
            // Covers a call that arrives before onCreateView has run; the cast fails if the
            // activity is not a DashboardActivity, and the catch below handles that.
            if(mHomeViewModel==null)
               mHomeViewModel= ViewModelProviders.of(((DashboardActivity)activity)).get(HomeViewModel.class);

            mHomeViewModel.getUpcomingAppointments(activity,getDataFromServer).observe(this, appointments -> {

                ArrayList<UpcomingAppointmentDetailsModel> upComingAppointments = new ArrayList<>();
                ArrayList<UpcomingAppointmentDetailsModel> pastAppointments= new ArrayList<>();

                if (appointments != null && appointments.size() > 0) {
                    for(int i=0;i<=appointments.size()-1;i++) {
                        Date aptDateTime = ConvertToDateTime(appointments.get(i).AppDate + " " + appointments.get(i).AppTime);
                        Date dateTime = new Date();

                        // Example: a future appointment with status "Booked" goes to upcoming,
                        // while one with status "cancel" in any letter case goes to past. Anything
                        // at or before now goes to past whatever its status.
                        if (dateTime.before(aptDateTime)) {

                            if(appointments.get(i).Status.equalsIgnoreCase("Cancel")) {
                                pastAppointments.add(appointments.get(i));
                            } else {
                                upComingAppointments.add(appointments.get(i));
                            }

                        } else {
                            pastAppointments.add(appointments.get(i));
                        }
                    }
                }

                // Stops the spinner started by LoadMyAppointments, ReLoadAppointments, a
                // cancellation or a swipe.
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);

                // Each list is sorted with its own comparator, so upcoming and past use different
                // date orderings.
                Collections.sort(upComingAppointments, new StringReverseDateComparator());
                Collections.sort(pastAppointments, new StringDateComparator());

                if(isUAppointments) {

                    // The host is told to refresh only when upcoming data was fetched from the
                    // server.
                    if(getDataFromServer)
                    {
                        CACallBack.RefreshScreen();
                    }

                    if(upComingAppointments.size()>0)
                    {
                        No_Results.setVisibility(View.GONE);
                    } else {
                        No_Results.setVisibility(View.VISIBLE);
                    }

                    UpdateUI(upComingAppointments,true);
                } else {
                    if(pastAppointments.size()>0)
                    {
                        No_Results.setVisibility(View.GONE);

                    } else {
                        No_Results.setVisibility(View.VISIBLE);
                    }

                    UpdateUI(pastAppointments,false);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the adapter on every load instead of updating the old one. The fragment itself is
     * passed so the adapter can call back into cancelAppointment.
     */
    public void  UpdateUI(ArrayList<UpcomingAppointmentDetailsModel> appointments,boolean isUpcomingAppointments)
    {
        UpcomingAppointments_Adapter upcomingAppointments_adapter = new UpcomingAppointments_Adapter(getActivity(), false, appointments,isUpcomingAppointments,getContext(),this);
        upcoming_appointments_recyclerView.setAdapter(upcomingAppointments_adapter);
        upcoming_appointments_recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onClick(View v) {

        // Ignore clicks that follow the previous one too quickly
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - mLastClickTime;
        // Example: a second tap 250 ms after the last accepted one is dropped, while one 400 ms or
        // more later goes through and resets the timer.
        if (elapsedTime < 400L) {
            return;
        }
        mLastClickTime = currentTime;

        // Each tab restyles the two buttons as selected and unselected, records the tab, and
        // reloads from the existing data, not from the server.
        switch (v.getId()) {
            case R.id.upcoming_appointments:

                UpcomingAppointments.setBackgroundResource(R.drawable.button_rounded_corner);
                PastAppointments.setBackgroundResource(R.drawable.frame_rounded_corner);
                UpcomingAppointments.setTextColor(getResources().getColor(R.color.colorWhite));
                PastAppointments.setTextColor(getResources().getColor(R.color.colorGray));
                isUpcomingAppointments=true;
                LoadAppointments(getActivity(),true,false);

                break;

            case R.id.past_appointments:

                PastAppointments.setBackgroundResource(R.drawable.button_rounded_corner);
                UpcomingAppointments.setBackgroundResource(R.drawable.frame_rounded_corner);
                UpcomingAppointments.setTextColor(getResources().getColor(R.color.colorGray));
                PastAppointments.setTextColor(getResources().getColor(R.color.colorWhite));
                isUpcomingAppointments=false;
                LoadAppointments(getActivity(),false,false);

                break;
        }
    }

        /**
         * Sends a cancellation request through the activity-scoped MyAppointmentsViewModel, using
         * the appointment's id and registration id and fixed values for the other arguments. The
         * activity is the lifecycle owner of the result observer.
         */
        @Override
        public void cancelAppointment(UpcomingAppointmentDetailsModel appointment) {

            model=ViewModelProviders.of(getActivity()).get(MyAppointmentsViewModel.class);

            model.getCancelledAppointmentStatus(getActivity(), "0",
                    "No Payment",
                    "",
                    "",
                    appointment.AppointmentId,
                    "264",
                    "Request by Patient",
                    appointment.RegistrationId).observe(getActivity(), cancelledAppointment -> {

                // The check is case-sensitive, so a null result or a status without the lowercase
                // "success" leaves the screen unchanged.
                if (cancelledAppointment != null && (cancelledAppointment.Status.contains("success"))) {

                    CancelledAppointmentDialogClass cad = new CancelledAppointmentDialogClass(getActivity());
                    // Clears the window's default background so only the dialog layout's own
                    // drawing shows.
                    cad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    cad.show();
                    mSwipeRefreshLayout.setRefreshing(true);
                    // Reloads the current tab from the server so the cancelled appointment moves
                    // to the past list.
                    LoadAppointments(getActivity(),isUpcomingAppointments,true);
                }

            });
        }

    @Override
    public void onRefresh() {
        // The swipe gesture has already shown the spinner, so this only reloads the current tab
        // from the server.
        LoadAppointments(getActivity(),isUpcomingAppointments,true);

    }

    /**
     * These Home_ICallback methods do nothing; appointments arrive through the HomeViewModel
     * LiveData instead.
     */
    @Override
    public void callbackUpComingAppointments(ArrayList<UpcomingAppointmentDetailsModel> upcomingAppointments) {
        
    }

    @Override
    public void callbackSpecializations(ArrayList<SpecialisationModel> specializations) {

    }

    @Override
    public void callbackDoctorsList(ArrayList<DoctorDetailsJsonModel> Doctors) {

    }


}
