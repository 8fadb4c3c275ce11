/*
 * Robolectric tests that drive the feedback wizard in FeedbackActivity page by page through its
 * ViewPager, while TestSupport's fake servers capture what is sent. The helpers work on the
 * feedback field: page finds a page's view by fragment type, tap clicks and then drains the main
 * looper, and assertRefused checks that Next keeps an unanswered page and shows a toast. The first
 * test walks pages 0 to 6 and checks the captured fields and the stored preference. The second
 * checks a recreated wizard and the "Others" text. The third checks that DashboardActivity offers
 * the wizard only until the preference records a feedback.
 */
package com.syberel.healthhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syberel.healthhub.Activities.DashboardActivity;
import com.syberel.healthhub.Activities.FeedbackActivity;
import com.syberel.healthhub.Fragments.feedback.ContactFeedbackFragment;
import com.syberel.healthhub.Fragments.feedback.ExperienceFragment;
import com.syberel.healthhub.Fragments.feedback.QuestionFragment;
import com.syberel.healthhub.Fragments.feedback.RecommendationFragment;
import com.syberel.healthhub.Fragments.feedback.SelectServiceFragment;
import com.syberel.healthhub.Fragments.feedback.SmiliesFragment;
import com.syberel.healthhub.Fragments.feedback.ThanksFragment;
import com.syberel.healthhub.Helpers.ApplicationPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.ClinicServers;

/** J29 feedback wizard. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Assigned at the start of each test; every helper reads it, so it must be set first.
     */
    private FeedbackActivity feedback;

    private View page(Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the requested type. If none exists, an
        // AssertionError naming the type fails the test.
        for (Fragment fragment : feedback.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("No page " + type.getSimpleName());
    }

    private int currentPage() {
        // Zero-based, so the thanks page checked at the end is page 6.
        return ((ViewPager) feedback.findViewById(R.id.pager)).getCurrentItem();
    }

    private static void tap(View view) {
        view.performClick();
        // Runs whatever the click posted to the main thread, such as page changes and toasts,
        // before the test asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Next on an incomplete page keeps it and says why. */
    private void assertRefused(int expectedPage, int message) {
        // Cleared first so the toast read afterwards comes from this Next tap and not from an
        // earlier one.
        ShadowToast.reset();
        tap(feedback.findViewById(R.id.buttonNext));
        assertEquals(expectedPage, currentPage());
        assertEquals(feedback.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walkingThePagesSendsTheAnswersAndRemembersTheFeedback() {
        ClinicServers servers = TestSupport.servers();
        // The notification history starts the wizard with the appointment's details.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("AppointmentId", "5002").putExtra("FacilityId", "5").putExtra("FacilityName", "HealthHub Al Barsha")
                .putExtra("DoctorName", "Dr. Lina Haddad").putExtra("TeleHealth", "0").putExtra("Mobile", "0501234567")
                .putExtra("Email", "sara.ahmed@example.com").putExtra("UserName", "SARA AHMED").putExtra("userId", "HH1000001");
        feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();

        // Each page is checked the same way: first Next with nothing chosen must be refused, then
        // an answer is picked and Next moves on.
        assertRefused(0, R.string.feedback_error_text);
        tap(page(SmiliesFragment.class).findViewById(R.id.great_rl));
        tap(feedback.findViewById(R.id.buttonNext));
        assertEquals(1, currentPage());

        assertRefused(1, R.string.feedback_error_text);
        ViewGroup answers = page(QuestionFragment.class).findViewById(R.id.questionsLayout);
        // Child 1 is the second answer. That is why POSITIVE_FEEDBACK is later compared with index
        // 1 of the clinic-visit questions array.
        tap(answers.getChildAt(1));
        tap(feedback.findViewById(R.id.buttonNext));
        assertEquals(2, currentPage());

        assertRefused(2, R.string.feedback_error_text);
        tap(page(SelectServiceFragment.class).findViewById(R.id.btn_lab));
        tap(feedback.findViewById(R.id.buttonNext));
        assertEquals(3, currentPage());

        assertRefused(3, R.string.please_select_rating_for_each_option);
        RecyclerView ratings = page(ExperienceFragment.class).findViewById(R.id.experience_recyclerView);
        // With Lab chosen on page 2, the rating page shows three rows. All three need a rating
        // before Next is accepted.
        assertEquals(3, TestSupport.rows(ratings));
        for (int row = 0; row < 3; row++) {
            TestSupport.pauseBetweenTaps();
            tap(TestSupport.row(ratings, row).findViewById(R.id.icon_good));
        }
        tap(feedback.findViewById(R.id.buttonNext));
        assertEquals(4, currentPage());

        // The recommendation and contact pages are answered without first checking for a refusal.
        tap(page(RecommendationFragment.class).findViewById(R.id.feedback_rank_four_rl));
        tap(feedback.findViewById(R.id.buttonNext));
        assertEquals(5, currentPage());
        tap(page(ContactFeedbackFragment.class).findViewById(R.id.buttonYes));
        tap(feedback.findViewById(R.id.buttonNext));

        // Sending happens after the last Next, and the wizard reaches page 6 only after that, so
        // the test waits for it rather than asserting at once.
        TestSupport.waitFor(() -> currentPage() == 6);
        Map<String, String> sent = servers.feedbacks().get(0);
        assertEquals("HH1000001", sent.get("PATIENT_ID"));
        assertEquals("Yes", sent.get("CONTACT_USER"));
        // The TeleHealth extra "0" is what leads to "Clinic visit" here.
        assertEquals("Clinic visit", sent.get("CONSULTATION_MODE"));
        assertEquals("Lab", sent.get("OURSERVICE"));
        assertEquals(feedback.getResources().getStringArray(R.array.feebdack_questions_clinic_visit)[1], sent.get("POSITIVE_FEEDBACK"));
        // The sent feedback is remembered under the appointment id from the intent, 5002, which
        // the dashboard test relies on.
        assertTrue(ApplicationPreferences.getInstance(feedback).isFeedbackExists("5002"));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.buttonDone).getVisibility());
        assertEquals(View.VISIBLE, page(ThanksFragment.class).getVisibility());
    }

    @Test
    public void aRecreatedWizardGoesOnAndSendsTheTextAsTyped() {
        ClinicServers servers = TestSupport.servers();
        // The user name contains "&" and "=", which have meaning in form encoding; the test
        // expects it to arrive unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("AppointmentId", "5002").putExtra("FacilityId", "5").putExtra("TeleHealth", "0")
                .putExtra("UserName", "Sara & Ahmed = patient").putExtra("userId", "HH1000001");
        // The system recreates the screen, as on a rotation.
        feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().recreate().get();
        // After recreate, feedback holds the new activity instance, so lookups go to the recreated
        // wizard.
        tap(page(SmiliesFragment.class).findViewById(R.id.great_rl));
        tap(feedback.findViewById(R.id.buttonNext));
        assertEquals(1, currentPage());

        // "Others" takes a text, which stays while other answers are picked.
        ViewGroup answers = page(QuestionFragment.class).findViewById(R.id.questionsLayout);
        // Child 4 is the "Others" answer; tapping it reveals its text field.
        tap(answers.getChildAt(4));
        ((EditText) answers.getChildAt(4).findViewById(R.id.otherDetails)).setText("Parking & waiting");
        // Picking another answer must keep the Others field visible and keep its typed text.
        tap(answers.getChildAt(1));
        assertEquals(View.VISIBLE, answers.getChildAt(4).findViewById(R.id.otherDetails).getVisibility());
        assertEquals("Parking & waiting", ((EditText) answers.getChildAt(4).findViewById(R.id.otherDetails)).getText().toString());
        // Cleared again, no text is sent.
        ((EditText) answers.getChildAt(4).findViewById(R.id.otherDetails)).setText("");
        // Answer 1 is still selected, so Next is accepted even with the Others text now empty.
        tap(feedback.findViewById(R.id.buttonNext));
        tap(page(SelectServiceFragment.class).findViewById(R.id.btn_none));
        tap(feedback.findViewById(R.id.buttonNext));
        // Choosing none on page 2 skips the rating page, going straight from page 2 to page 4.
        assertEquals(4, currentPage());
        // The recommendation and contact pages are left unanswered, and Next is accepted on both.
        tap(feedback.findViewById(R.id.buttonNext));
        tap(feedback.findViewById(R.id.buttonNext));

        TestSupport.waitFor(() -> currentPage() == 6);
        Map<String, String> sent = servers.feedbacks().get(0);
        assertEquals("Sara & Ahmed = patient", sent.get("USER_NAME"));
        assertEquals("HH1000001", sent.get("PATIENT_ID"));
        // An empty Others text is sent as an empty string, not as a missing field.
        assertEquals("", sent.get("MESSAGE"));
    }

    @Test
    public void dashboardOffersTheWizardForAVisitOnlyUntilItsFeedbackIsSent() {
        TestSupport.servers();
        // The "Feedback" extra is what makes the dashboard offer the wizard for this appointment.
        Intent withFeedback = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("Feedback", "Feedback")
                .putExtra("AppointmentId", "5002").putExtra("FacilityId", "5").putExtra("UserName", "SARA AHMED").putExtra("userId", "HH1000001");
        Robolectric.buildActivity(DashboardActivity.class, withFeedback).setup();
        // Taps the positive button of the dialog the dashboard showed.
        tap(inDialogs(R.id.positiveBtn));
        Intent wizard = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), wizard.getComponent().getClassName());
        assertEquals("5002", wizard.getStringExtra("AppointmentId"));

        // FeedbackActivity records a sent feedback this way.
        ApplicationPreferences.getInstance(RuntimeEnvironment.getApplication()).setFeedbacks("5002");
        // Cleared so the dialog from the first dashboard does not count. The second dashboard must
        // show none now that 5002 is recorded.
        ShadowDialog.reset();
        Robolectric.buildActivity(DashboardActivity.class, withFeedback).setup();
        assertNull(inDialogs(R.id.positiveBtn));
    }

    /** The shown dialog holding this view, or null. */
    private static View inDialogs(int id) {
        // Returns the matching view from the first shown dialog that has one.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }
}
