/*
 * Runs a seven-page feedback flow inside a ViewPager and, at the end, sends everything collected
 * as query parameters of one request URL. The Next button checks the current page's state, which
 * is kept in this activity's fields and read or written through its public getters and setters,
 * then moves forward. The back arrow, the Skip button and the system back step backward. The
 * chosen service decides whether the experience page is skipped in both directions. The adapter
 * records each page fragment by its index, so the activity can call the question and experience
 * fragments directly. On page 5 the URL is built from the fields, with intent extras falling back
 * to the stored login row, and a non-null response moves the pager to the thanks page.
 */
package com.syberel.healthhub.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syberel.healthhub.Fragments.feedback.ContactFeedbackFragment;
import com.syberel.healthhub.Fragments.feedback.ExperienceFragment;
import com.syberel.healthhub.Fragments.feedback.QuestionFragment;
import com.syberel.healthhub.Fragments.feedback.RecommendationFragment;
import com.syberel.healthhub.Fragments.feedback.SelectServiceFragment;
import com.syberel.healthhub.Fragments.feedback.SmiliesFragment;
import com.syberel.healthhub.Fragments.feedback.ThanksFragment;
import com.syberel.healthhub.Helpers.ApplicationPreferences;
import com.syberel.healthhub.Models.FeedbackExpModel;
import com.syberel.healthhub.Models.LoginResponseModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.Util.page_indicators.LinePageIndicator;
import com.syberel.healthhub.network.APIClient;
import com.syberel.healthhub.network.StringResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/*
 * FeedbackActivity hosts the feedback steps in a ViewPager:
 * smilies, questions, service selection, experience, recommendation, contact and thanks
 * */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Service values are always compared with equals against ourService, so a setter must pass one
     * of these exact strings for the page-2 and page-3 checks to match.
     */
    public static final String SERVICE_NONE = "None";
    public static final String SERVICE_LAB = "Lab";
    public static final String SERVICE_RADIOLOGY = "Radiology";
    public static final String SERVICE_BOTH = "Both";
    public static final String SERVICE_INITIAL = "Initial";
    /**
     * Pages change only through setCurrentItem calls in onClick, onBackPressed and the submit
     * callback.
     */
    private ViewPager vpPager;
    private FeedbackPagerAdapter adapterViewPager;
    private ImageView feedbackBack;
    /**
     * Next triggers the submit on page 5. Skip behaves like the back arrow. Done is shown only
     * after a successful submit.
     */
    private Button next, skip, buttonDone;
    /**
     * Assigned both in getItem and in instantiateItem, so it also points at a page-1 fragment that
     * the fragment manager restored rather than created.
     */
    public QuestionFragment mQuestionFragment;
    // APP VARS
    public LoginResponseModel loginUserDetails = null;
    /**
     * These come from the launching intent and stay null when an extra, or the whole extras
     * bundle, is missing. The get* helpers below then fall back to loginUserDetails.
     */
    private String facilityName, FacilityId, appointmentId, mobile, email, teleHealth, userId, userName;
    /**
     * The page-1 Next check and both answer-joining methods read this same list instance. Nothing
     * here replaces it.
     */
    private ArrayList<String> answerArray = new ArrayList<>();
    /**
     * 0 means no smiley has been picked, which is why page 0 requires a value above 0.
     */
    private int selectedSmily = 0;
    /**
     * Sent as is if the recommendation setter is never called.
     */
    private int userRecommendation = 5;
    private boolean isContact = false;
    List<FeedbackExpModel> filterList = new ArrayList<>();

    /**
     * The adapter fills this list so that each index equals its page number, for created and
     * restored pages alike. The page-2 forward step and the back navigation both read index 3 as
     * the experience page.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts empty, so the message parameter is an empty value unless setOtherText is called.
     */
    private String otherText = "";

    /**
     * Has no setter here, so "1" is always the value that is sent.
     */
    private String pahrmacy_name = "1";
    /**
     * Each rating uses 0 for unanswered. Any positive value counts as answered in allLabQAnswered
     * and allRadiologyQAnswered.
     */
    private int lab_service_rating = 0;
    private int lab_courtesy_staff_rating = 0;
    private int lab_information_provided_rating = 0;
    private int radiology_service_rating = 0;
    private int radiology_courtesy_staff_rating = 0;
    private int radiology_information_provided_rating = 0;

    /**
     * Starting at SERVICE_INITIAL blocks Next on page 2 until a service is set.
     */
    String ourService = SERVICE_INITIAL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        vpPager = findViewById(R.id.pager);
        next = findViewById(R.id.buttonNext);
        skip = findViewById(R.id.buttonSkip);
        feedbackBack = findViewById(R.id.feedback_back);
        buttonDone = findViewById(R.id.buttonDone);
        LinePageIndicator circlePageIndicator = findViewById(R.id.indicator);
        adapterViewPager = new FeedbackPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);
        // ViewPager raises limits below 1 to 1, so the neighbour on each side is still created.
        // This is what makes page 1 and page 3 exist by the time onClick reads them.
        vpPager.setOffscreenPageLimit(0);
        vpPager.addOnPageChangeListener(this);
        // A fake drag is begun and never ended here, which makes ViewPager ignore finger swipes.
        // The user can move only with the buttons.
        vpPager.beginFakeDrag();
        circlePageIndicator.setViewPager(vpPager);
        next.setOnClickListener(this);
        skip.setOnClickListener(this);
        feedbackBack.setOnClickListener(this);
        buttonDone.setOnClickListener(this);
        // If getExtras() returns null, the first read throws and every extra field stays null.
        try {
            facilityName = getIntent().getExtras().getString("FacilityName");
            FacilityId = getIntent().getExtras().getString("FacilityId");
            appointmentId = getIntent().getExtras().getString("AppointmentId");
            mobile = getIntent().getExtras().getString("Mobile");
            email = getIntent().getExtras().getString("Email");
            userId = getIntent().getExtras().getString("userId");
            teleHealth = getIntent().getExtras().getString("TeleHealth");
            userName = getIntent().getExtras().getString("UserName");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        retrieveLoginDetailsFromDB();
    }

    // Method to retrieve Login details from Database
    private void retrieveLoginDetailsFromDB() {
        // Only the first stored login row is used. An empty or null result leaves loginUserDetails
        // null, and the fallbacks check for that.
        List<LoginResponseModel> lrm = SplashScreenActivity.MyAppDatabase.LoginDetailsDao().GetLoginDetails();
        if (lrm != null && lrm.size() > 0) {
            loginUserDetails = lrm.get(0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.feedback_back:
            // Skip does not jump ahead. It steps back exactly like the back arrow.
            case R.id.buttonSkip:
                onBackPressed();
                break;
            case R.id.buttonNext:
                if (vpPager.getCurrentItem() == 0) {
                    // means Smily Fragment
                    if (selectedSmily > 0) {
                        vpPager.setCurrentItem(vpPager.getCurrentItem() + 1, true);
                        // mQuestionFragment is set when the adapter shows page 1, so that page
                        // must exist before this call.
                        mQuestionFragment.updateTitle();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.feedback_error_text), Toast.LENGTH_SHORT).show();
                    }
                } else if (vpPager.getCurrentItem() == 1) {
                    // means Question Fragment
                    if (!answerArray.isEmpty()) {
                        vpPager.setCurrentItem(vpPager.getCurrentItem() + 1, true);
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.feedback_error_text), Toast.LENGTH_SHORT).show();
                    }
                } else if (vpPager.getCurrentItem() == 2) {
                    // When page 2 is current, page 3 already exists as its neighbour, so index 3
                    // is filled. The instanceof checks still guard the cast.
                    Fragment f = fragments.get(3);
                    // For SERVICE_NONE this first jumps to page 3 without animation. The check
                    // below then moves one more, so the trace is 2 → 3 → 4 and the experience page
                    // is skipped.
                    if (ourService.equals(SERVICE_NONE)) {
                        vpPager.setCurrentItem(vpPager.getCurrentItem() + 1, false);
                        if (f instanceof ExperienceFragment) {
                            ((ExperienceFragment) f).hideExp();
                        }
                    } else if (f instanceof ExperienceFragment) {
                        ((ExperienceFragment) f).setData();
                    }
                    // Any other chosen service lands here and advances by one to page 3. The
                    // setData call above has already prepared that page.
                    if (ourService.length() == 0 || ourService.equals(SERVICE_INITIAL)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.feedback_error_text), Toast.LENGTH_SHORT).show();
                    } else {
                        vpPager.setCurrentItem(vpPager.getCurrentItem() + 1, true);
                    }
                } else if (vpPager.getCurrentItem() == 3) {
                    // means Experience Fragment
                    if (checkQuestionsAnswered()) {
                        // ok, next
                        vpPager.setCurrentItem(vpPager.getCurrentItem() + 1, true);
                    } else {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.please_select_rating_for_each_option), Toast.LENGTH_SHORT).show();
                    }
                } else if (vpPager.getCurrentItem() == 4) {
                    // means Recommendation Fragment
                    vpPager.setCurrentItem(vpPager.getCurrentItem() + 1, true);
                    // The label changes here because the next Next press, on page 5, submits
                    // instead of moving.
                    next.setText(getString(R.string.feedback_submt_text));
                } else if (vpPager.getCurrentItem() == 5) {
                    // means Final Submit on Contact Details Fragment
                    // Post Feedback to Server
                    updateUserFeedback();
                } else if (vpPager.getCurrentItem() == 6) {
                    try {
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                break;
            case R.id.buttonDone:
                try {
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    /*
     * PagerAdapter Class with 7 Pages, one per feedback step
     * */
    public class FeedbackPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must stay in step with the cases 0–6 in getItem and with the page numbers tested in
         * onClick and onBackPressed.
         */
        private int NUM_ITEMS = 7;

        public FeedbackPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // The FragmentPagerAdapter in its base class calls this only when no fragment for the
            // position is already held by the fragment manager. Restored fragments bypass it,
            // which is why instantiateItem also records pages.
            switch (position) {
                case 0:
                    return SmiliesFragment.newInstance();
                case 1:
                    mQuestionFragment = QuestionFragment.newInstance();
                    return mQuestionFragment;
                case 2:
                    return SelectServiceFragment.newInstance();
                case 3:
                    return ExperienceFragment.newInstance();
                case 4:
                    return RecommendationFragment.newInstance();
                case 5:
                    return ContactFeedbackFragment.newInstance();
                case 6:
                    return ThanksFragment.newInstance();
                // Positions outside 0–6 are not expected with a count of 7. They get a fresh
                // smiley page.
                default:
                    return SmiliesFragment.newInstance();
            }
        }

        // Each shown page is recorded here under its number, whether getItem created it or the
        // fragment manager restored it after the activity was recreated.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Pages can be created out of order. For example, if the pager restores at page 4,
            // pages 3, 4 and 5 come first, so indexes 0–2 are padded with null before set is
            // called.
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, fragment);
            if (position == 1) {
                mQuestionFragment = (QuestionFragment) fragment;
            }
            return fragment;
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            // For example, position 3 gives "Page 3".
            return "Page " + position;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // These three callbacks only write log lines. No navigation or state depends on
        // page-change events.
        Log.e("onPageScrolled", "onPageScrolled");
    }

    @Override
    public void onPageSelected(int position) {
        Log.e("onPageScrolled", "onPageSelected");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e("onPageScrolled", "onPageScrollStateChanged");
    }

    @Override
    public void onBackPressed() {
        if (vpPager.getCurrentItem() > 0) {
            // The thanks page closes the activity instead of going back to the contact page.
            if (vpPager.getCurrentItem() == 6) {
                finish();
            } else if (vpPager.getCurrentItem() == 4) {
                next.setText(getString(R.string.next));
                // On page 4 this is always true. If the service is SERVICE_NONE, the pager jumps
                // to 3 without animation and the step below moves it to 2, mirroring the skip made
                // on the way forward.
                if ((vpPager.getCurrentItem() - 1) == 3) {
                    Fragment f = fragments.get(3);
                    if (ourService.equals(SERVICE_NONE)) {
                        vpPager.setCurrentItem(vpPager.getCurrentItem() - 1, false);
                        if (f instanceof ExperienceFragment) {
                            ((ExperienceFragment) f).hideExp();
                        }
                    } else if (f instanceof ExperienceFragment) {
                        ((ExperienceFragment) f).setData();
                    }
                }
                vpPager.setCurrentItem(vpPager.getCurrentItem() - 1, true);

            } else {
                // Pages 1, 2, 3 and 5 simply step back one.
                vpPager.setCurrentItem(vpPager.getCurrentItem() - 1, true);
            }
        } else {
            // Page 0 leaves the activity through the default back handling.
            super.onBackPressed();
        }
    }

    /*
     * Returns List of selected answers
     * */
    public ArrayList<String> getAnswerArray() {
        return answerArray;
    }

    //Setter for Selected Smily
    public void setSelectedSmily(int smily) {
        this.selectedSmily = smily;
    }

    //Getter for Selected Smily
    public int getSelectedSmily() {
        return selectedSmily;
    }

    public int getUserRecommendation() {
        return userRecommendation;
    }

    // Recommendation Setter for User
    public void setUserRecommendation(int recommendation) {
        this.userRecommendation = recommendation;
    }

    public void setContact(boolean contact) {
        this.isContact = contact;
    }

    public boolean isContact() {
        return isContact;
    }

    private String getContactUser() {
        // Turns the contact flag into the "Yes"/"No" text appended to the URL.
        String contact = "No";
        if (isContact) {
            contact = "Yes";
        }
        return contact;
    }

    public void setOtherText(String text) {
        otherText = text;
    }

    private String getPositiveAnswers() {
        // Exactly one of this method and getNegativeAnswers returns the joined answers. Which one
        // depends on isPostiveReaction. For example, answers ["A","B"] with smiley 4 give "A,B"
        // here and "" from getNegativeAnswers.
        boolean isPostive = isPostiveReaction();
        StringBuilder answers = new StringBuilder();
        if (isPostive && !answerArray.isEmpty()) {
            for (int ind = 0; ind < answerArray.size(); ind++) {
                if (ind == 0) {
                    answers = new StringBuilder(answerArray.get(ind));
                } else {
                    answers.append(",");
                    answers.append(answerArray.get(ind));
                }
            }
            return answers.toString();
        }
        return "";

    }

    private String getNegativeAnswers() {
        boolean isPostive = isPostiveReaction();
        StringBuilder answers = new StringBuilder();
        // Same comma join as getPositiveAnswers, used for smileys other than 4 and 5.
        if (!isPostive && !answerArray.isEmpty()) {
            for (int ind = 0; ind < answerArray.size(); ind++) {
                if (ind == 0) {
                    answers = new StringBuilder(answerArray.get(ind));
                } else {
                    answers.append(",");
                    answers.append(answerArray.get(ind));
                }
            }
            return answers.toString();
        }
        return "";
    }

    private String getMobile() {
        // A non-null mobile extra wins, even an empty one. Only a missing extra falls back to the
        // login row.
        if (mobile == null) {
            if (loginUserDetails != null) {
                return loginUserDetails.MobileNo;
            }
            return "";
        }
        return mobile;
    }

    private String getUserName() {
        if (userName == null) {
            if (loginUserDetails != null) {
                // Joins first and last name with one space. For example, "Ana" and "Lee" give "Ana
                // Lee".
                return loginUserDetails.FirstName + " " + loginUserDetails.LastName;
            }
            return "";
        }
        return userName;
    }

    private String getPatientId() {
        if (userId == null) {
            if (loginUserDetails != null) {
                return loginUserDetails.RegistrationNo;

            }
            return "";
        }
        return userId;
    }

    private String getEmail() {
        // Unlike the other fallbacks, an empty email extra is also replaced by the login row's
        // email.
        if (email != null && email.length() != 0) {
            return email;
        }
        if (loginUserDetails != null) {
            return loginUserDetails.Email;
        }
        return "";
    }

    private String getFacilityId() {
        // The order is the intent extra, then DashboardActivity's static feedbackFacilityId, then
        // the fixed default "5".
        if (FacilityId == null && DashboardActivity.feedbackFacilityId != null) {
            return DashboardActivity.feedbackFacilityId;
        } else if (FacilityId == null && DashboardActivity.feedbackFacilityId == null) {
            return "5";
        }
        return FacilityId;
    }

    private String getOtherText() {
        return otherText == null ? "" : otherText;
    }

    // A null value is sent as the text "null", as it was before encoding.
    private static String encoded(String value) {
        try {
            // Every Java platform must support UTF-8, so the catch branch is not expected to run.
            // For example, "a b&c" becomes "a+b%26c", which keeps the user's text from breaking
            // the query string.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /*
     * Purpose: Sending Feedback Details to server
     * */
    private void updateUserFeedback() {
        // The dialog cannot be cancelled, which stops taps on the activity during the request.
        // Both callbacks dismiss it.
        final ProgressDialog mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait...");
        mDialog.setCancelable(false);
        mDialog.show();
        // The answers and the user's own text are URL-encoded; the other values are appended as
        // they stand. Ratings pass through mapValueToText, so an unanswered rating is sent as an
        // empty value.
        String postingUrl = getString(R.string.wcm_url) + "Survey_Forms_Submission?" + getString(R.string.feedback_selected_reaction) +
                getSelectedReaction(selectedSmily) + getString(R.string.feedback_negative_feedback) +
                encoded(getNegativeAnswers()) + getString(R.string.feedback_positive_feedback) + encoded(getPositiveAnswers()) +
                getString(R.string.feedback_user_name) + encoded(getUserName()) +
                getString(R.string.feedback_patinet_id) + encoded(getPatientId()) + getString(R.string.feedback_user_mobile_number) + encoded(getMobile()) +
                getString(R.string.feedback_user_email) + encoded(getEmail()) + getString(R.string.feedback_message) + encoded(getOtherText()) +
                getString(R.string.feedback_consultation_mode) + getVisitType() +
                getString(R.string.feedback_contact_user) + getContactUser() +
                getString(R.string.feedback_clinic_name) + getFacilityId() +
                getString(R.string.feedback_device_type) + getString(R.string.feedback_deviceType_text) +
                getString(R.string.feedback_recommendation) + getUserRecommendation()
                + "&OURSERVICE=" + getSelectedService() + "&PAHRMACY_NAME=" + getPahrmacy_name() +
                "&LAB_SERVICE_RATING=" + mapValueToText(getLab_service_rating()) +
                "&LAB_COURTESY_STAFF_RATING=" + mapValueToText(getLab_courtesy_staff_rating()) +
                "&LAB_INFORMATION_PROVIDED_RATING=" + mapValueToText(getLab_information_provided_rating()) +
                "&RADIOLOGY_SERVICE_RATING=" + mapValueToText(getRadiology_service_rating()) +
                "&RADIOLOGY_COURTESY_STAFF_RATING=" + mapValueToText(getRadiology_courtesy_staff_rating()) +
                "&RADIOLOGY_INFORMATION_PROVIDED_RATING=" + mapValueToText(getRadiology_information_provided_rating());
        APIClient.getInstance().stringRequest(this, postingUrl, new StringResponseHandler() {
            @Override
            public void onResponse(String response) {
                // Update Pref for Appointment
                ApplicationPreferences.getInstance(getApplicationContext()).setFeedbacks(appointmentId);
                if (mDialog != null) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
                // This toast shows even when the response is null and the pager stays on page 5.
                Toast.makeText(getApplicationContext(), getString(R.string.feedback_success), Toast.LENGTH_SHORT).show();
                if (response != null) {
                    // Only if, response is not null
                    next.setVisibility(View.GONE);
                    skip.setVisibility(View.GONE);
                    // Swapping Next and Skip for Done on the thanks page leaves Done and the back
                    // arrow as the ways out.
                    buttonDone.setVisibility(View.VISIBLE);
                    vpPager.setCurrentItem(vpPager.getCurrentItem() + 1, true);
                }
            }

            @Override
            public void onError(String err) {
                if (mDialog != null) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
                // The pager stays on page 5, so the user can press Submit again.
                showError(err);
            }
        });
    }

    private String getVisitType() {
        // Only "1", in any case, selects telehealth. A null or any other value gives the
        // clinic-visit text, because equalsIgnoreCase returns false for null.
        if (!"1".equalsIgnoreCase(teleHealth)) {
            return getString(R.string.clinicvisit_text);
        } else {
            return getString(R.string.telehealth_text);
        }
    }

    public Boolean isPostiveReaction() {
        // Smileys 4 and 5 count as positive. 1 to 3, and 0, count as negative.
        if (selectedSmily == 4 || selectedSmily == 5) {
            return true;
        }
        return false;
    }


    public String getTeleHealth() {
        return teleHealth;
    }

    public List<FeedbackExpModel> getSelectedExperience() {
        // Returns the live list. resetSelectedExperience and setSelectedExperience replace it, so
        // a reference kept from an earlier call can go stale.
        return filterList;
    }

    public void resetSelectedExperience() {
        // Clearing all six ratings as well means checkQuestionsAnswered fails until the new
        // service's questions are rated again.
        filterList = new ArrayList<>();
        resetLabQ();
        resetRadiologyQ();
    }

    public void setSelectedExperience(List<FeedbackExpModel> list) {
        // Copies the list, so later changes to the caller's list do not reach filterList. The
        // elements themselves are shared.
        filterList = new ArrayList<>(list);
    }

    public String getSelectedService() {
        return ourService;
    }

    public void setSelectedService(String ourService) {
        this.ourService = ourService;
    }

    public String getPahrmacy_name() {
        return pahrmacy_name;
    }

    public int getLab_service_rating() {
        return lab_service_rating;
    }

    public void setLab_service_rating(int lab_service_rating) {
        this.lab_service_rating = lab_service_rating;
    }

    public int getLab_courtesy_staff_rating() {
        return lab_courtesy_staff_rating;
    }

    public void setLab_courtesy_staff_rating(int lab_courtesy_staff_rating) {
        this.lab_courtesy_staff_rating = lab_courtesy_staff_rating;
    }

    public int getLab_information_provided_rating() {
        return lab_information_provided_rating;
    }

    public void setLab_information_provided_rating(int lab_information_provided_rating) {
        this.lab_information_provided_rating = lab_information_provided_rating;
    }

    public int getRadiology_service_rating() {
        return radiology_service_rating;
    }

    public void setRadiology_service_rating(int radiology_service_rating) {
        this.radiology_service_rating = radiology_service_rating;
    }

    public int getRadiology_courtesy_staff_rating() {
        return radiology_courtesy_staff_rating;
    }

    public void setRadiology_courtesy_staff_rating(int radiology_courtesy_staff_rating) {
        this.radiology_courtesy_staff_rating = radiology_courtesy_staff_rating;
    }

    public int getRadiology_information_provided_rating() {
        return radiology_information_provided_rating;
    }

    public void setRadiology_information_provided_rating(int radiology_information_provided_rating) {
        this.radiology_information_provided_rating = radiology_information_provided_rating;
    }

    boolean checkQuestionsAnswered() {
        // Each chosen service needs all three of its ratings above 0. SERVICE_BOTH needs all six.
        // SERVICE_NONE and SERVICE_INITIAL return false, but Next skips page 3 for SERVICE_NONE.
        if (ourService.equals(SERVICE_RADIOLOGY)) {
            return allRadiologyQAnswered();
        } else if (ourService.equals(SERVICE_LAB)) {
            return allLabQAnswered();
        } else if (ourService.equals(SERVICE_BOTH)) {
            return allLabQAnswered() && allRadiologyQAnswered();
        } else {
            return false;
        }
    }

    boolean allLabQAnswered() {
        return getLab_service_rating() > 0 &&
                getLab_courtesy_staff_rating() > 0 &&
                getLab_information_provided_rating() > 0;
    }

    boolean allRadiologyQAnswered() {
        return getRadiology_service_rating() > 0 &&
                getRadiology_courtesy_staff_rating() > 0 &&
                getRadiology_information_provided_rating() > 0;
    }

    public void resetLabQ() {
        setLab_service_rating(0);
        setLab_courtesy_staff_rating(0);
        setLab_information_provided_rating(0);

    }

    public void resetRadiologyQ() {
        setRadiology_service_rating(0);
        setRadiology_courtesy_staff_rating(0);
        setRadiology_information_provided_rating(0);
    }

    private String getSelectedReaction(int selectedSmily) {

        // 0 and 5 both give "excellent". 5 reaches it through the default branch. For example,
        // smiley 2 is sent as "bad".
        switch (selectedSmily) {

            case 0:
                return "excellent";
            case 1:
                return "veryBad";

            case 2:
                return "bad";

            case 3:
                return "neutral";

            case 4:
                return "good";

            default:
                return "excellent";
        }
    }

    private String mapValueToText(int val) {
        switch (val) {
            // An unanswered rating of 0 becomes an empty parameter value. 5, or any value not
            // listed, becomes "Excellent". For example, 4 is sent as "Great".
            case 0:
                return "";
            case 1:
                return "Very Bad";
            case 2:
                return "Bad";
            case 3:
                return "Neutral";
            case 4:
                return "Great";
            default:
                return "Excellent";
        }
    }
}
