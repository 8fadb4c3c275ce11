/*
 * Builds the dashboard home screen. It switches between a signed-in view, with upcoming
 * appointments and a notification badge, and a signed-out or guest view with a login button and
 * rotating banners, and it wires the search, call and WhatsApp shortcuts. Specialisations and
 * upcoming appointments come as LiveData from an activity-scoped HomeViewModel, the notification
 * count comes from Room, and banners come from a Volley GET. Banners and appointments share one
 * screen area: updateAppointments shows the list when a future, non-cancelled entry exists and
 * otherwise falls back to loadBanners. model must be assigned in onCreateView before
 * onActivityCreated loads appointments.
 */
package com.syberel.healthhub.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.syberel.healthhub.Activities.BaseActivity;
import com.syberel.healthhub.Activities.ChatBotActivity;
import com.syberel.healthhub.Activities.DashboardActivity;
import com.syberel.healthhub.Activities.LoginActivity;
import com.syberel.healthhub.Activities.SearchSpecialityActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Adapters.ImagePagerAdapter;
import com.syberel.healthhub.Adapters.Specialisations_Adapter;
import com.syberel.healthhub.Adapters.UpcomingAppointments_Adapter;
import com.syberel.healthhub.Helpers.StringReverseDateComparator;
import com.syberel.healthhub.Interfaces.ViewPagerClicker;
import com.syberel.healthhub.Models.BannerResponse;
import com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.Singleton.Singleton;
import com.syberel.healthhub.ViewModels.HomeViewModel;
import com.syberel.healthhub.network.APIClient;
import com.google.gson.Gson;
import com.kenilt.loopingviewpager.scroller.AutoScroller;
import com.kenilt.loopingviewpager.widget.LoopingViewPager;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home_Fragment extends BaseFragment implements View.OnClickListener, ViewPagerClicker
{
    TextView welcome_message;
    TextView today_date;
    Button location_search;
    Button doctors_search;
    LinearLayout NoDetailsFound;
    private RelativeLayout callBtn;
    private RelativeLayout callBtnLogin;
    private RelativeLayout callWhatsapp;
    private RelativeLayout callWhatsappBtn;
    private RelativeLayout viewPagerContainer;
    private RecyclerView specialisations_recyclerView;
    private RecyclerView upcoming_appointments_recyclerView;
    private LoopingViewPager viewPager;
    private CircleIndicator indicator;
    private LinearLayout appointmentLayout;
    private RelativeLayout notificationLayout;
    private RelativeLayout LoginButton;


    private RelativeLayout notificationBadge;
    private TextView notificationCount;

    /**
     * Created lazily by getBannerImages, which starts the network request only when it creates
     * this object. Later calls reuse it, so banners are fetched at most once per fragment
     * instance.
     */
    private MutableLiveData<ArrayList<BannerResponse>> bannerImages;
    /**
     * Assigned in onCreateView. onActivityCreated relies on it already being set, and
     * forceUpdateDoctorsList checks it for null.
     */
    HomeViewModel model;

    /**
     * Debounce timestamp for onClick. It starts at construction time, so taps within 600 ms of the
     * fragment being created are ignored.
     */
    private long mLastClickTime = System.currentTimeMillis();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        doctors_search = root.findViewById(R.id.doctors_search);
        location_search = root.findViewById(R.id.location_search);
        welcome_message = root.findViewById(R.id.welcome_message);
        NoDetailsFound = root.findViewById(R.id.NoDetailsFound);
        LoginButton = root.findViewById(R.id.loginButton);

        viewPager = root.findViewById(R.id.view_pager);
        appointmentLayout = root.findViewById(R.id.appointmentLayout);
        indicator = root.findViewById(R.id.indicator);
        viewPagerContainer = root.findViewById(R.id.viewPagerContainer);
        upcoming_appointments_recyclerView = root.findViewById(R.id.upcoming_appointments);
        notificationLayout = root.findViewById(R.id.notificationLayout);
        notificationCount = root.findViewById(R.id.notificationCount);
        notificationBadge = root.findViewById(R.id.notificationBadge);
        callBtn = root.findViewById(R.id.call_mobile);
        callBtnLogin = root.findViewById(R.id.call_mobile_login);
        callWhatsapp = root.findViewById(R.id.call_whatsapp);
        callWhatsappBtn = root.findViewById(R.id.call_whatsapp_btn);

        notificationLayout.setOnClickListener(this);
        LoginButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });

        today_date = root.findViewById(R.id.today_date);

        // Signed-in users get appointments and the notification bell in place of banners. Without
        // user details the banner request starts and the login button shows.
        if (DashboardActivity.LoginUserDetails != null)
        {
            String firstName = DashboardActivity.LoginUserDetails.FirstName;
            firstName = Singleton.getInstance().ChangeTextFormat(firstName);

            welcome_message.setText(getActivity().getText(R.string.name_watermark) + " " + firstName);
            viewPager.setVisibility(View.GONE);
            viewPagerContainer.setVisibility(View.GONE);
            appointmentLayout.setVisibility(View.VISIBLE);

            notificationLayout.setVisibility(View.VISIBLE);
            LoginButton.setVisibility(View.GONE);

            updateNotificationCount();
        }
        else
        {

            loadBanners();
            notificationLayout.setVisibility(View.GONE);
            LoginButton.setVisibility(View.VISIBLE);
        }

        // Runs after the block above and can override it. Guests get the guest greeting and no
        // bell, and for non-guests the login button is hidden. The button therefore stays visible
        // only for a guest without login details.
        if(SplashScreenActivity.isGuestLogin)
        {
            welcome_message.setText(getActivity().getText(R.string.welcome_guest));
            notificationLayout.setVisibility(View.GONE);
        }
        else
            LoginButton.setVisibility(View.GONE);

        Calendar current = Calendar.getInstance();
        Date date = current.getTime();

        System.out.println("Current time => " + date);

        // The pattern gives a short weekday name, a " , " separator, the full month name and a
        // two-digit day, using the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE"+" , "+"MMMM dd");
        String todaysDate = dateFormat.format(date);

        today_date.setText(todaysDate);

        location_search.setOnClickListener(this);
        doctors_search.setOnClickListener(this);
        callBtn.setOnClickListener(this);
        callBtnLogin.setOnClickListener(this);
        callWhatsapp.setOnClickListener(this);
        callWhatsappBtn.setOnClickListener(this);

        // Scoped to the hosting activity, so the view model outlives this fragment's recreation
        // and is shared with other fragments of that activity.
        model = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);

        // The horizontal layout manager for the appointment list is set only for non-guest
        // sessions.
        if(!SplashScreenActivity.isGuestLogin)
        {
            upcoming_appointments_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        }
          //Get Doctor List
        model.getMyDoctors(getActivity());

        //Get Speciality List
        specialisations_recyclerView = root.findViewById(R.id.specialisations);
        specialisations_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Each emission of the specialisation list builds a fresh adapter. Observing with the
        // fragment as owner stops delivery once the fragment is destroyed.
        model.getSpecialisations(getActivity()).observe(this, myDataset -> {

            Specialisations_Adapter myAdapter = new Specialisations_Adapter(getActivity(), myDataset);
            specialisations_recyclerView.setAdapter(myAdapter);
            specialisations_recyclerView.setItemAnimator(new DefaultItemAnimator());
        });

        return root;
    }

    /**
     * Runs after onCreateView, so model is set by the time appointments are requested, here with
     * silenceProcess false.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        LoadUpcomingAppointments(getActivity(),false);
    }

    /**
     * The Room count is read synchronously on the calling thread. Any count above zero shows the
     * badge with the number as text; zero hides it.
     */
    public void updateNotificationCount()
    {
        //Fetch Count from Room
        int count = SplashScreenActivity.MyAppDatabase.NotificationsDao().getCount(true);

        if(count > 0) {

            notificationBadge.setVisibility(View.VISIBLE);
            notificationCount.setText(count+"");
        }
        else{
            notificationBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Each call adds one more observer to the shared banner LiveData. A null or empty list changes
     * nothing. A non-empty list fills the looping pager and its indicator, hides the appointment
     * area and turns on automatic scrolling.
     */
    private void loadBanners()
    {
        getBannerImages().observe(this, new Observer<ArrayList<BannerResponse>>()
        {
            @Override
            public void onChanged(ArrayList<BannerResponse> bannerResponses)
            {
                if (bannerResponses != null && !bannerResponses.isEmpty())
                {
                    ImagePagerAdapter adapter = new ImagePagerAdapter(Home_Fragment.this.getContext(), bannerResponses,Home_Fragment.this);
                    viewPager.setAdapter(adapter);
                    indicator.setViewPager(viewPager);

                    viewPager.setVisibility(View.VISIBLE);
                    viewPagerContainer.setVisibility(View.VISIBLE);
                    appointmentLayout.setVisibility(View.GONE);

                    AutoScroller autoScroller = new AutoScroller(viewPager, null, 10000);
                    autoScroller.setAutoScroll(true);
                }
            }
        });
    }

    /**
     * Each call registers another observer on the LiveData that the view model returns, passing
     * silenceProcess through unchanged. Every delivered list goes to updateAppointments.
     */
    public void LoadUpcomingAppointments(Activity context, boolean silenceProcess)
    {
        model.getUpcomingAppointments(context,silenceProcess).observe(this, myDataset ->
        {
            updateAppointments(context, myDataset);
        });
    }
    /**
     * An entry is kept when its AppDate and AppTime, joined with a space and parsed by
     * ConvertToDateTime, lie after the current moment, and its Status is not "Cancel" in any
     * letter case. A status such as "Cancelled" is not equal to "Cancel", so it is kept.
     */
    private void updateAppointments(Activity context, ArrayList<UpcomingAppointmentDetailsModel> myDataset)
    {

        ArrayList<UpcomingAppointmentDetailsModel> upcomingAppointmentsModels = new ArrayList<>();
        if(myDataset!=null && myDataset.size()>0)
        {
            for (int i = 0; i <= myDataset.size() - 1; i++)
            {
                Date date = new Date();
                Date filterDate = ConvertToDateTime(myDataset.get(i).AppDate+" "+myDataset.get(i).AppTime);

                if(date.before(filterDate)   )
                {
                    if(!myDataset.get(i).Status.equalsIgnoreCase("Cancel"))
                    {
                        upcomingAppointmentsModels.add(myDataset.get(i));
                    }
                }
            }
        }

        // StringReverseDateComparator fixes the order before the list reaches the adapter.
        Collections.sort(upcomingAppointmentsModels,new StringReverseDateComparator());

        // A non-empty list hides the banner area and shows appointments. An empty one hands the
        // area to loadBanners, which shows banners only if the fetched list has entries.
        // NoDetailsFound is hidden in both branches.
        if (upcomingAppointmentsModels != null && upcomingAppointmentsModels.size() > 0)
        {
            NoDetailsFound.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            viewPagerContainer.setVisibility(View.GONE);

            appointmentLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            NoDetailsFound.setVisibility(View.GONE);
            loadBanners();
        }

        // The adapter is set even for an empty list. Its callback casts context to
        // DashboardActivity and selects the navView item whose id it receives.
        UpcomingAppointments_Adapter myAdapter = new UpcomingAppointments_Adapter(context, true, upcomingAppointmentsModels,true,context,getActivity(), appointmentId ->
        {
            ((DashboardActivity)context).navView.setSelectedItemId(appointmentId);
        });
        upcoming_appointments_recyclerView.setAdapter(myAdapter);
        upcoming_appointments_recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onClick(View v)
    {
        // Taps under 600 ms after the last handled one are dropped, and mLastClickTime is left
        // unchanged. With a handled tap at 1000 ms, a tap at 1400 ms is dropped (400 < 600) and
        // one at 1700 ms is handled.
        if ((System.currentTimeMillis() - mLastClickTime) < 600)
        {
            return;
        }

        mLastClickTime = System.currentTimeMillis();

        switch (v.getId()) {
            case R.id.doctors_search:
                Intent intent = new Intent(getActivity(), ChatBotActivity.class);
                // Started through the activity, so the result for request code 4 reaches the
                // activity's onActivityResult rather than this fragment's.
                getActivity().startActivityForResult(intent, 4);
                break;
            case R.id.location_search:
                showLocationChooserAlert();
                break;

            case R.id.notificationLayout:
                ((DashboardActivity) getActivity()).showNotifications();
                break;
            // Both call buttons dial the same number through openCall(false), and both WhatsApp
            // buttons open the same chat.
            case R.id.call_mobile:
            case R.id.call_mobile_login:
                openCall(false);
                break;
            case R.id.call_whatsapp:
            case R.id.call_whatsapp_btn:
                openWhatsapp();
                break;

        }
    }

    /**
     * The first call creates the LiveData and fires the request. The result arrives later through
     * postValue, so callers must observe rather than read the value at once.
     */
    public LiveData<ArrayList<BannerResponse>> getBannerImages()
    {
        if (bannerImages == null) {
            bannerImages = new MutableLiveData<ArrayList<BannerResponse>>();
            requestBannerImages();
        }

        return bannerImages;

    }

    private void requestBannerImages()
    {

        try
        {
            // GET to the banner endpoint under the wcm_url resource. Each array element is mapped
            // to a BannerResponse with Gson, two fixed image URLs are dropped, and the rest are
            // posted to bannerImages.
            RequestQueue queue = APIClient.requestQueue(getContext());
            String url = getString(R.string.wcm_url)+"HHApp_Banners";
            JsonArrayRequest postRequest = new JsonArrayRequest(Request.Method.GET, url,
                    null, new Response.Listener<JSONArray>()
            {
                @Override
                public void onResponse(JSONArray response)
                {

                    Gson gson = new Gson();
                    ArrayList<BannerResponse> _values = new ArrayList<>();
                    ArrayList<BannerResponse> bannerImages = new ArrayList<>();
                    for (int index = 0; index < response.length(); index++)
                    {
                        // An element that cannot be read as a JSON object is printed and skipped,
                        // so one bad entry does not stop the others.
                        try
                        {
                            JSONObject object = response.getJSONObject(index);
                            _values.add(gson.fromJson(object.toString(), BannerResponse.class));
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                    }

                    // Leave out two specific banners
                    for(int i = 0; i<_values.size(); i++)
                    {
                        // The whole image URL must match, letter case ignored. Any other URL, or a
                        // null image, passes both tests.
                        if(!("https://www.clinicportal.example/wps/wcm/connect/portal/0e77e1fb-b3fe-4f38-822f-4c21ba86f492/desktop/Banner-3.jpg?MOD=AJPERES&amp;CACHEID=ROOTWORKSPACE.Z18_JALI1J40MGKDB0Q28IE6811063-0e77e1fb-b3fe-4f38-822f-4c21ba86f492-desktop-n21xGwS").equalsIgnoreCase(_values.get(i).getImage()))
                        {
                            if(!("https://www.clinicportal.example/wps/wcm/connect/portal/d9b6c044-d95c-4921-99f0-722a446edbbc/desktop/Banner-1.jpg?MOD=AJPERES&amp;CACHEID=ROOTWORKSPACE.Z18_JALI1J40MGKDB0Q28IE6811063-d9b6c044-d95c-4921-99f0-722a446edbbc-desktop-n5vqLdW").equalsIgnoreCase(_values.get(i).getImage()))
                                bannerImages.add(_values.get(i));
                        }
                    }

                    // Home_Fragment.this is needed because the local list shadows the field.
                    // postValue may be called from any thread and delivers on the main thread,
                    // where loadBanners' observers run.
                    Home_Fragment.this.bannerImages.postValue(bannerImages);


                    try
                    {
                        Log.d("Response", response.toString());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // On failure nothing is posted, so loadBanners' observers never fire and the
                    // banner area keeps its current visibility. Only exceptions raised while
                    // reading the error body are logged.
                    try
                    {
                        if (error.networkResponse != null)
                        {
                            String errorString = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                        }
                    }
                    catch (Exception ex)
                    {
                        Log.e("Error","Ex"+ex.getLocalizedMessage());
                    }
                }
            })
            {
                @Override
                public Map<String, String> getHeaders()
                {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }

                @Override
                public byte[] getBody()
                {
                    // Returning null means the GET carries no request body.
                    return null;
                }

                @Override
                public String getBodyContentType()
                {
                    return "application/json; charset=utf-8";
                }
            };

            // Volley's DefaultRetryPolicy adds the current timeout times the multiplier on each
            // retry. The first attempt waits 30000 ms, the single retry waits 30000 + 30000 × 1.0
            // = 60000 ms, and then the error listener runs.
            int socketTimeout = 30000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            postRequest.setRetryPolicy(policy);
            queue.add(postRequest);
        }
        catch (Exception e)
        {
            // Exceptions while building or queueing the request are only printed. One example is
            // getContext or getString throwing because the fragment is detached.
            e.printStackTrace();
        }

    }
    /**
     * Clears five Room tables, then raises the view model's change flags before calling getDoctors
     * and getSpecialisations, so those calls run with the flags already set. myDoctorsList is set
     * to null first, so its observers see an empty value before the reload.
     */
    public void forceUpdateDoctorsList(Activity activity)
    {
        SplashScreenActivity.MyAppDatabase.MyDoctorsDao().DeleteAll();
        SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().DeleteAll();
        SplashScreenActivity.MyAppDatabase.WCM_DoctorsDao().DeleteAll();
        SplashScreenActivity.MyAppDatabase.WCM_FacilityDao().DeleteAll();
        SplashScreenActivity.MyAppDatabase.specialisationDao().DeleteAll();

        // Without a model only the tables are cleared and nothing is reloaded.
        if (model!=null)
        {
            model.is_DoctorsListChanged = true;
            model.is_WCM_Service_Changed = true;

            model.myDoctorsList.setValue(null);
            model.getDoctors(activity);
            model.is_SpecialisationsChanged = true;
            model.getSpecialisations(activity);
        }
    }

    private void openWhatsapp()
    {
        // Checks the package through BaseActivity's helper. The getActivity() cast assumes the
        // host extends BaseActivity.
        if(((BaseActivity)getActivity()).WhatsAppInstalledOrNot("com.whatsapp"))
        {
            try
            {
                String number = getString(R.string.whatsapp_number_text);
                String whatsAppMsg;

                whatsAppMsg = " ";
                // The phone number comes from a string resource and the prefilled text is a single
                // space. Any exception from parsing or starting the intent is swallowed without
                // feedback.
                String url = "https://api.whatsapp.com/send?phone="+ number +"&text=" + whatsAppMsg;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            } catch (Exception e) {
            }
        }
        else
        {
            Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            // Without WhatsApp, a toast is shown and a market: URI for its package is opened.
            Uri uri = Uri.parse("market://details?id=" + "com.whatsapp");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(marketIntent);
        }
    }
    private void openCall(boolean isMetlife)
    {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission. The flag picks which string resource supplies the number.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);

        if (!isMetlife)
        {


            phoneIntent.setData(Uri.parse("tel:" + getResources().getString(R.string.emergency_Number)));
            startActivity(phoneIntent);
        }
        else
        {
            phoneIntent.setData(Uri.parse("tel:" + getResources().getString(R.string.metlife_banneraction_number)));

            startActivity(phoneIntent);
        }
    }

    @Override
    public void onItemClicked(String url,int index)
    {

        // A banner whose URL contains the marker string dials the alternate number; every other
        // banner dials the emergency number.
        if(url.contains("METLIFE_BANNER"))
        {
            openCall(true);
        }
        else
        {
            openCall(false);
        }
    }
    public void showLocationChooserAlert()
    {
        // The dialog is cancelable and has no title bar.
        final Dialog alertDialog = new Dialog(getContext());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(true);
        alertDialog.setContentView(R.layout.telehealth_chooser);
        // btn_doctors starts the Doctor search and btn_location the Location search. Both dismiss
        // the dialog first and reuse request code 4.
        Button doctors_button = alertDialog.findViewById(R.id.btn_doctors);
        Button location_button = alertDialog.findViewById(R.id.btn_location);

        doctors_button.setOnClickListener(v ->
        {
            alertDialog.dismiss();
            Intent intent = new Intent(getActivity(), SearchSpecialityActivity.class);
            intent.putExtra("SearchType", "Doctor");
            getActivity().startActivityForResult(intent, 4);
        });
        location_button.setOnClickListener(v ->
        {
            alertDialog.dismiss();
            Intent intent = new Intent(getActivity(), SearchSpecialityActivity.class);
            intent.putExtra("SearchType", "Location");
            getActivity().startActivityForResult(intent, 4);
        });


        // A transparent window background leaves only the layout's own drawing visible.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.CENTER);

        alertDialog.show();
    }
}
