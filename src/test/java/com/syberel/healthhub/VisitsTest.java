/*
 * Checks the visit details screen and the lab report screen it opens, against the backend that
 * TestSupport.servers() resets before each test. Each test builds VisitDetailsActivity, waits on
 * the main looper until its lists fill from the network, then checks rows, texts and which
 * sections show. Report tests tap a row, build LabResultsActivity from the intent the tap started,
 * and watch its external cache dir for the PDF.
 */
package com.syberel.healthhub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.syberel.healthhub.Activities.LabResultsActivity;
import com.syberel.healthhub.Activities.VisitDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import backend.ClinicServers;

/** J27 visit details, J28 lab report. */
@RunWith(RobolectricTestRunner.class)
public class VisitsTest {

    /**
     * Kept so a test can take the backend down; the next setUp resets it.
     */
    private ClinicServers servers;

    @Before
    public void setUp() {
        servers = TestSupport.servers();
    }

    /** VisitDetailsActivity with the extras the appointments list gives an attended visit. */
    private static VisitDetailsActivity openVisit(String doctorId, String facilityId, String encounterId, String registrationId) {
        // Tests vary only the doctor, facility, encounter and registration ids: encounter 9001 is
        // the one with data in every section, and 9002 the one whose sections are empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitDetailsActivity.class)
                .putExtra("Doctor_Id", doctorId).putExtra("Doctor_Name", "Doctor").putExtra("FacilityName", "Clinic")
                .putExtra("appointment_day", "07, Dec").putExtra("appointment_year", "2026").putExtra("appointment_time", "09:30 AM")
                .putExtra("speciality", "").putExtra("FacilityId", facilityId).putExtra("EncounterId", encounterId).putExtra("RegistrationId", registrationId);
        return Robolectric.buildActivity(VisitDetailsActivity.class, intent).setup().get();
    }

    private static int rows(VisitDetailsActivity visit, int id) {
        // TestSupport.rows gives -1 before the adapter is set, so conditions such as == 4 stay
        // false instead of throwing while the list is still empty.
        return TestSupport.rows((RecyclerView) visit.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void visitDetailsFillEachSectionAndOpenOneAtATime() {
        VisitDetailsActivity visit = openVisit("12", "5", "9001", "1001");
        // Only the lab report list is waited for; the other sections are asserted at once, so they
        // must be filled by the time it has 4 rows.
        TestSupport.waitFor(() -> rows(visit, R.id.lab_reports_list_view) == 4);
        assertEquals(1, rows(visit, R.id.diagnosis_list_view));
        assertEquals(1, rows(visit, R.id.prescription_list_view));
        assertEquals(1, rows(visit, R.id.invoice_list_view));
        assertEquals("165", ((TextView) visit.findViewById(R.id.height)).getText().toString());
        assertEquals("118/76", ((TextView) visit.findViewById(R.id.bpValue)).getText().toString());
        assertEquals("Dental caries, unspecified", ((TextView) TestSupport.row(visit.findViewById(R.id.diagnosis_list_view), 0)
                .findViewById(R.id.name_label)).getText().toString().trim());

        click(visit.findViewById(R.id.diagnosis_layout));
        assertEquals(View.VISIBLE, visit.findViewById(R.id.show_diagnosis_layout).getVisibility());
        click(visit.findViewById(R.id.lab_reports_layout));
        assertEquals(View.VISIBLE, visit.findViewById(R.id.show_lab_reports_layout).getVisibility());
        // Opening the lab reports section closes the diagnosis one, so at most one section is open
        // at a time.
        assertEquals(View.GONE, visit.findViewById(R.id.show_diagnosis_layout).getVisibility());
    }

    @Test
    public void reportAndVisitThatCannotBeFetchedEndTheWait() {
        VisitDetailsActivity visit = openVisit("12", "5", "9001", "1001");
        TestSupport.waitFor(() -> rows(visit, R.id.lab_reports_list_view) == 4);
        servers.setUnavailable(true);
        // The row is tapped after the list loaded, so the screen still opens; the test passes only
        // if its failed fetch (503) dismisses the progress dialog within waitFor's 15 s.
        openReport(visit, 0);
        TestSupport.waitFor(() -> !TestSupport.progressShown());
        // A second visit screen opened while the backend is down must also clear its wait after
        // its own request fails.
        openVisit("12", "5", "9001", "1001");
        TestSupport.waitFor(() -> !TestSupport.progressShown());
    }

    @Test
    public void sectionsWithoutDataShowTheirNoResultsLayout() {
        VisitDetailsActivity visit = openVisit("13", "6", "9002", "1002");
        TestSupport.waitFor(() -> visit.findViewById(R.id.show_diagnosis_no_results).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, visit.findViewById(R.id.lab_reports_no_results).getVisibility());
        assertEquals(View.VISIBLE, visit.findViewById(R.id.prescription_no_results).getVisibility());
        assertEquals(View.VISIBLE, visit.findViewById(R.id.invoice_no_results).getVisibility());
        assertEquals(View.GONE, visit.findViewById(R.id.vitals_no_results).getVisibility());
    }

    /**
     * Reads the JSON file the backend loads, by a path relative to the working directory, and
     * decodes the base64 Pdf of the first labReports entry; rows 0 and 2 are both expected to
     * yield these bytes.
     */
    private static byte[] standInPdf() throws Exception {
        JsonElement data = JsonParser.parseString(new String(Files.readAllBytes(ClinicServers.DEFAULT_DATA), "UTF-8"));
        return Base64.decode(data.getAsJsonObject().getAsJsonArray("labReports").get(0).getAsJsonObject().get("Pdf").getAsString(), Base64.DEFAULT);
    }

    /** Taps the lab report row and opens the screen it starts. */
    private static LabResultsActivity openReport(VisitDetailsActivity visit, int position) {
        // Screens ignore a tap within 600 ms of the previous one, so pausing first keeps this tap
        // from being dropped.
        TestSupport.pauseBetweenTaps();
        TestSupport.row(visit.findViewById(R.id.lab_reports_list_view), position).performClick();
        // Not waited for: the tap must start the activity synchronously, or report is null and the
        // next line throws.
        Intent report = shadowOf(visit).getNextStartedActivity();
        assertEquals(LabResultsActivity.class.getName(), report.getComponent().getClassName());
        return Robolectric.buildActivity(LabResultsActivity.class, report).setup().get();
    }

    private static File[] cachedFiles(LabResultsActivity report) {
        File[] files = report.getExternalCacheDir().listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void readyReportIsWrittenToTheCacheShownAndShared() throws Exception {
        VisitDetailsActivity visit = openVisit("12", "5", "9001", "1001");
        TestSupport.waitFor(() -> rows(visit, R.id.lab_reports_list_view) == 4);
        LabResultsActivity report = openReport(visit, 0);
        // The length check is needed because the file can exist before its bytes are written.
        TestSupport.waitFor(() -> cachedFiles(report).length == 1 && cachedFiles(report)[0].length() > 0);
        assertArrayEquals(standInPdf(), Files.readAllBytes(cachedFiles(report)[0].toPath()));
        assertEquals(View.VISIBLE, report.findViewById(R.id.pdfView).getVisibility());

        // The share item must wrap an ACTION_SEND in a chooser and hand over the PDF as a content
        // URI under the app's provider authority rather than as a file path.
        shadowOf(report).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", file.getScheme());
        assertEquals("com.syberel.healthhub.provider", file.getAuthority());
    }

    @Test
    public void externalDocumentIsFetchedFromPatientReports() throws Exception {
        VisitDetailsActivity visit = openVisit("12", "5", "9001", "1001");
        TestSupport.waitFor(() -> rows(visit, R.id.lab_reports_list_view) == 4);
        LabResultsActivity report = openReport(visit, 2);
        TestSupport.waitFor(() -> new File(report.getExternalCacheDir(), "dental-xray.pdf").length() > 0);
        assertArrayEquals(standInPdf(), Files.readAllBytes(new File(report.getExternalCacheDir(), "dental-xray.pdf").toPath()));
    }

    @Test
    public void reportTheServerLacksShowsItsMessage() {
        VisitDetailsActivity visit = openVisit("12", "5", "9001", "1001");
        TestSupport.waitFor(() -> rows(visit, R.id.lab_reports_list_view) == 4);
        LabResultsActivity report = openReport(visit, 3);
        // A report the backend lacks shows the server's message in this layout and writes nothing
        // to the cache.
        TestSupport.waitFor(() -> report.findViewById(R.id.enablePermissionLayout).getVisibility() == View.VISIBLE);
        assertEquals("The report is not available yet", ((TextView) report.findViewById(R.id.errorText)).getText().toString());
        assertTrue(cachedFiles(report).length == 0);
    }
}
