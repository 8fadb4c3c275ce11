/*
 * Fetches the user's notification history from the server, stores any entries the local
 * notifications table lacks, and lists the whole table newest first, or shows an empty-state panel
 * when the table is empty. onCreateView builds the list and calls loadNotifications. Its LiveData
 * callback writes to the table through the shared database on SplashScreenActivity, then calls
 * updateNotifications to rebuild the list and adapter. A tap reaches onItemClicked, which picks a
 * screen from the entry's type and text and may set static fields on DashboardActivity first. The
 * host activity must be a DashboardActivity for the visits branch and a BaseActivity for the
 * in-app branch.
 */
package com.syberel.healthhub.Fragments.notifications;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Activities.BaseActivity;
import com.syberel.healthhub.Activities.DashboardActivity;
import com.syberel.healthhub.Activities.FeedbackActivity;
import com.syberel.healthhub.Activities.SearchSpecialityActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Adapters.NotificationAdapter;
import com.syberel.healthhub.Helpers.ApplicationPreferences;
import com.syberel.healthhub.Interfaces.ListItemClickCallback;
import com.syberel.healthhub.Models.LoginResponseModel;
import com.syberel.healthhub.Models.NotificationModel;
import com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.RoomDataBase.NotificationsDao;
import com.syberel.healthhub.Util.DateUtility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own adapter's click callback, so onItemClicked receives positions into
 * notificationList.
 */
public class NotificationsFragment extends Fragment implements ListItemClickCallback {

    private RecyclerView recyclerView;
    /**
     * updateNotifications replaces this list rather than refilling it. onItemClicked indexes it by
     * adapter position, so it must be the same list the current adapter was built over.
     */
    private List<NotificationModel> notificationList = new ArrayList<>();
    private NotificationAdapter mAdapter;
    private NotificationsViewModel mNotificationsViewModel;
    private CardView notificationCard;
    private LinearLayout noNotificationsLayout;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // This must be assigned before loadNotifications runs, because that method calls straight
        // into it.
        mNotificationsViewModel =
                ViewModelProviders.of(this).get(NotificationsViewModel.class);
        View root = inflater.inflate(R.layout.activity_notification, container, false);
        recyclerView = root.findViewById(R.id.notification_recyclerview);
        notificationCard = root.findViewById(R.id.notificationCard);
        noNotificationsLayout = root.findViewById(R.id.noNotificationsLayout);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        loadNotifications();
        return root;
    }

    public void loadNotifications() {
        // The registration number comes from the first stored login row. With no row stored,
        // get(0) throws before any request is made.
        List<LoginResponseModel> userLoginDetails = SplashScreenActivity.MyAppDatabase.LoginDetailsDao().GetLoginDetails();

        // The indicator is hidden only inside the observer, so it stays up until the view model
        // publishes a value.
        mNotificationsViewModel.ShowIndicator(getContext());
        // observe is tied to the fragment's lifecycle. Each getNotificationHistory call returns a
        // new LiveData, so each call of this method adds one more observer.
        mNotificationsViewModel.getNotificationHistory(getActivity(), userLoginDetails.get(0).RegistrationNo).observe(this, notificationResponses -> {
            mNotificationsViewModel.HideIndicator(getContext());
            // A null result (error) or an empty one leaves the table and the shown list untouched.
            // updateNotifications is reached only when at least one response arrived.
            if (notificationResponses != null && !notificationResponses.isEmpty()) {
                for (int count = 0; count < notificationResponses.size(); count++) {
                    // Entries with no registration number are skipped entirely and never stored.
                    if (notificationResponses.get(count).getRegNo() != null) {
                        String notificationText = notificationResponses.get(count).getNotificationText();
                        String notificationType = "";
                        // Text of the form type$message is split: the part before the first $
                        // becomes the type and the part after it the shown text. For example,
                        // "LabResultReady$Your result is ready" gives type "LabResultReady" and
                        // text "Your result is ready". Pieces after a second $ are ignored here.
                        // If nothing follows the $, split drops the empty piece and reading index
                        // 1 throws. That exception is caught, leaving the type set to the first
                        // piece and the text as the whole raw string.
                        if (notificationResponses.get(count).getNotificationText().contains("$")) {
                            try {
                                String notificationArray[] = notificationResponses.get(count).getNotificationText().split("\\$");
                                if (notificationArray != null && notificationArray.length > 0) {
                                    notificationType = notificationArray[0];
                                    notificationText = notificationArray[1];
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // The full raw text is kept as the model's data, because onItemClicked
                        // splits it again for feedback fields and passes it to showTHB.
                        NotificationModel notificationModel = new NotificationModel("Notification", notificationText,
                                new DateUtility().getNotificationServerTime(notificationResponses.get(count).getNotificationDate()),
                                notificationType, true, notificationResponses.get(count).getNotificationText());
                        NotificationsDao notificationsDao = SplashScreenActivity.MyAppDatabase.NotificationsDao();
                        // Duplicates are judged by the parsed text alone. Two notifications with
                        // the same message but a different type or date are stored only once.
                        if (!notificationsDao.isNotificationIsExists(notificationText)) {
                            notificationsDao.insertNotification(notificationModel);
                        }
                    }
                }
                updateNotifications();
            }
        });
    }

    @Override
    public void onItemClicked(int position) {
        // Branch order matters. Any description containing "cancelled" or "Cancelled", or the type
        // LabResultReady, goes to booking first, even when the type is a feedback type.
        NotificationModel notificationData = notificationList.get(position);
        if(notificationList.get(position) != null && (notificationList.get(position).getDescription().contains("cancelled") ||
                notificationList.get(position).getDescription().contains("Cancelled")) || notificationList.get(position).getType().equalsIgnoreCase("LabResultReady")) {
            // Opens the location search for booking. The static
            // DashboardActivity.bookAppointmentFromNotificationStart flag is set before starting,
            // with request code 4.
            Intent intent = new Intent(getActivity(), SearchSpecialityActivity.class);
            intent.putExtra("SearchType", "Location");
            DashboardActivity.bookAppointmentFromNotificationStart = true;
            startActivityForResult(intent, 4);
        } else if(notificationData != null && (notificationData.getType().equalsIgnoreCase("PatientFeedback")
                || notificationData.getType().equalsIgnoreCase("Patient Feedback") || notificationData.getType().equalsIgnoreCase("Feedback"))){
            String[] notificationArray = null;
            UpcomingAppointmentDetailsModel appointmentDetails = null;
            try{
                // The raw data is read as $-separated fields with the appointment id at index 9.
                // If there are fewer than ten pieces, index 9 throws and is caught after
                // notificationArray is already assigned, so the length check below still applies.
                if(notificationData.getData().contains("$")){
                    notificationArray = notificationData.getData().split("\\$");
                    appointmentDetails = SplashScreenActivity.MyAppDatabase.upComingAppointmentsDao().getUpComingAppointmentById(notificationArray[9]);
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
            // Every case that yields no appointment id (no $ at all, fewer than ten pieces) shows
            // the same already-submitted toast as an id already recorded in
            // ApplicationPreferences.
            if(notificationArray == null || notificationArray.length < 10 || ApplicationPreferences.getInstance(getActivity()).isFeedbackExists(notificationArray[9])){
                Toast.makeText(getActivity(), getString(R.string.feedback_already_submitted_text), Toast.LENGTH_SHORT).show();
            } else {
                // Refreshes the static login details. The local-appointment branch reads mobile,
                // email, name and registration number from them.
                List<LoginResponseModel> loginResponse = SplashScreenActivity.MyAppDatabase.LoginDetailsDao().GetLoginDetails();
                if(loginResponse != null && loginResponse.size()  > 0){
                    DashboardActivity.LoginUserDetails = loginResponse.get(0);
                }
                // An appointment found in the local table supplies the facility, doctor and
                // telehealth values. Otherwise they come from the raw fields: 2 facility name, 3
                // facility id, 4 telehealth, 5 doctor, 6 mobile, 7 user id, 8 email, 9 appointment
                // id.
                if(appointmentDetails != null){
                    Intent intent = new Intent(getActivity(),FeedbackActivity.class);
                    intent.putExtra("AppointmentId", appointmentDetails.AppointmentId);
                    intent.putExtra("FacilityId", appointmentDetails.FacilityID);
                    DashboardActivity.feedbackFacilityId = appointmentDetails.FacilityID;
                    intent.putExtra("FacilityName", appointmentDetails.Facilityname);
                    intent.putExtra("DoctorName", appointmentDetails.DoctorName);
                    intent.putExtra("TeleHealth", appointmentDetails.TeleHealthAppointment);
                    intent.putExtra("Mobile",DashboardActivity.LoginUserDetails.MobileNo);
                    intent.putExtra("Email",DashboardActivity.LoginUserDetails.Email);
                    intent.putExtra("UserName",DashboardActivity.LoginUserDetails.FirstName + " " + DashboardActivity.LoginUserDetails.LastName);
                    intent.putExtra("userId",DashboardActivity.LoginUserDetails.RegistrationNo);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    try{
                        Intent intent = new Intent(getActivity(),FeedbackActivity.class);
                        intent.putExtra("AppointmentId", notificationArray[9]);
                        intent.putExtra("FacilityId", notificationArray[3]);
                        DashboardActivity.feedbackFacilityId = notificationArray[3];
                        intent.putExtra("FacilityName", notificationArray[2]);
                        intent.putExtra("DoctorName", notificationArray[5]);
                        intent.putExtra("TeleHealth", notificationArray[4]);
                        intent.putExtra("Mobile", notificationArray[6]);
                        intent.putExtra("Email", notificationArray[8]);
                        // No raw field holds the patient's name, so it comes from the stored login.
                        intent.putExtra("UserName", DashboardActivity.LoginUserDetails == null ? null
                                : DashboardActivity.LoginUserDetails.FirstName + " " + DashboardActivity.LoginUserDetails.LastName);
                        intent.putExtra("userId",notificationArray[7]);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
        } else if(notificationList.get(position).getType().equalsIgnoreCase("CovidResult")){
           // Only the text after the first "http" is searched. split removes that prefix, so it is
           // added back in front of the trimmed piece before the link is opened in a viewer.
           if(notificationList.get(position).getDescription().contains("http://") || notificationList.get(position).getDescription().contains("https://")){
               String array[] = notificationList.get(position).getDescription().split("http");
               if(array.length > 1){
                   String linkPart = array[1].trim();
                   // The link ends at the first space, or at the end of the text
                   int linkEnd = linkPart.indexOf(" ");
                   String covidLink = linkEnd >= 0 ? linkPart.substring(0, linkEnd) : linkPart;
                   if(!covidLink.isEmpty()){
                       Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http" + covidLink));
                       startActivity(intent);
                   }
               }
           }
        } else if(notificationList.get(position).getType().equalsIgnoreCase("BookAppointment")
                || notificationList.get(position).getType().equalsIgnoreCase("BookedAppointment")
                || notificationList.get(position).getType().equalsIgnoreCase("RescheduleAppointment")
                || notificationList.get(position).getType().equalsIgnoreCase("UpComingAppointment")){
            ((DashboardActivity) getActivity()).showUserVisits();
        } else if(notificationList.get(position).getType().equalsIgnoreCase("AppNotification")){
            ((BaseActivity) getActivity()).showTHB(notificationList.get(position).getData());
        }
    }

    /**
     * Rebuilds the shown list from the whole notifications table, not only from the latest
     * response.
     */
    private void updateNotifications(){
        // clear empties the old list, which the previous adapter still holds, before the field is
        // pointed at the DAO's new list.
        notificationList.clear();
        NotificationsDao notificationsDao = SplashScreenActivity.MyAppDatabase.NotificationsDao();
        notificationList = notificationsDao.GetNotifications();

        // Sorts newest first. Both dates are parsed with the pattern "dd-MM-yyyyHH:mm:ss" (date
        // and time run together), and the right value is compared to the left. A stored date that
        // fails to parse throws IllegalArgumentException out of Collections.sort and out of this
        // method.
        Collections.sort(notificationList, new Comparator<NotificationModel>() {
            final DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyyHH:mm:ss", Locale.US);

            @Override
            public int compare(NotificationModel lvalue, NotificationModel rvalue) {
                try {
                    return simpleDateFormat.parse(rvalue.getReceivedDate()).compareTo(simpleDateFormat.parse(lvalue.getReceivedDate()));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        });
        mAdapter = new NotificationAdapter(notificationList, this);
        // This runs after the table was read, so the models in notificationList carry their read
        // status from before this update.
        notificationsDao.updateReadStatus(false);
        mAdapter.notifyDataSetChanged();
        // With no rows, the card is hidden, the empty panel is shown, and no adapter is set on the
        // RecyclerView.
        if (notificationList.isEmpty()) {
            notificationCard.setVisibility(View.GONE);
            noNotificationsLayout.setVisibility(View.VISIBLE);
        } else {
            notificationCard.setVisibility(View.VISIBLE);
            noNotificationsLayout.setVisibility(View.GONE);
            recyclerView.setAdapter(mAdapter);
        }
    }
}
