/*
 * Shows one lab report, fetched through LabResultViewModel, as a PDF or an image and lets the user
 * share it. onCreate reads the sample, registration, lab and service identifiers and uses
 * ReportType to choose between the external request and the internal one, showing a progress
 * dialog that cannot be cancelled while it waits. The observer stores the returned model in
 * labResult and passes it to writeResponseBodyToDisk. That method decodes the Base64 payload into
 * a file in the external cache, keeps the file in pdf for the share item and loads it into a
 * viewer.
 */
package com.syberel.healthhub.Activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Models.LabResultModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.ViewModels.LabResultViewModel;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

public class LabResultsActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    RecyclerView resultRecyleView;
    PDFView pdfView;
    ImageView image;
    TextView errorText;
    private static final int PERMISSIONS_REQUEST_READ_MEDIA = 301;

    LabResultViewModel model;
    LabResultModel labResult;
    /**
     * The value is compared with "External", ignoring case, both in onCreate and in
     * writeResponseBodyToDisk. That comparison chooses the request, the file name and the payload
     * field, and the ReportType extra must be present because equalsIgnoreCase is called on it
     * directly.
     */
    String reportType = "";
    /**
     * Holds the last file that writeResponseBodyToDisk wrote, PDF or image. It stays null until
     * then, and in that case the share item sends nothing.
     */
    File pdf;
    /**
     * The code shows this layout for every failure here: a missing report, an empty payload, a bad
     * file write, a page error or a denied permission. errorText holds the message.
     */
    LinearLayout enablePermissionLayout;
    private ProgressDialog mDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_result);
        ShowStatusGradient(this);
        resultRecyleView = findViewById(R.id.resultRecycleView);
        enablePermissionLayout = findViewById(R.id.enablePermissionLayout);
        image = findViewById(R.id.image);
        pdfView = findViewById(R.id.pdfView);
        errorText = findViewById(R.id.errorText);
        // Missing int extras default to 0. RegistrationId arrives as a string and both branches
        // parse it with Integer.parseInt, so a null or non-numeric value throws before any request
        // is made.
        Integer diagSampleId = getIntent().getIntExtra("DiagSampleId",0);
        String registrationId = getIntent().getStringExtra("RegistrationId");
        Integer serviceNo = getIntent().getIntExtra("ServiceNo",0);
        Integer labNo = getIntent().getIntExtra("LabNo",0);
        String serviceName = getIntent().getStringExtra("ServiceName");
        reportType = getIntent().getStringExtra("ReportType");
        String documentName = getIntent().getStringExtra("DocumentName");
        String opIp = getIntent().getStringExtra("OPIP");
        String facilityName = getIntent().getStringExtra("FacilityName");
        String doctorId = getIntent().getStringExtra("DoctorId");
        String loginFacilityId = getIntent().getStringExtra("LoginFacilityId");
        setTitle(serviceName);

        mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait...");
        mDialog.setCancelable(false);

        model = ViewModelProviders.of(this).get(LabResultViewModel.class);
        // This asks for the menu to be rebuilt, which runs onCreateOptionsMenu and makes the share
        // item visible.
        invalidateOptionsMenu();

        if(reportType.equalsIgnoreCase("External")) {
            if (mDialog != null)
                mDialog.show();
            // Only the first element of the external list is used, and only when it has a document
            // name, because that name becomes the file name. An empty list or a null name shows
            // that element's message, or the not-found text. A null list only closes the dialog.
            model.getExternalLabResultDetails(this,diagSampleId,Integer.parseInt(registrationId),labNo,serviceNo,reportType,documentName,opIp).observe(this, mExternalLabDetails -> {
                if (mDialog != null && mDialog.isShowing())
                    mDialog.dismiss();
                if(mExternalLabDetails != null)
                {
                    if (mExternalLabDetails.size() > 0 && mExternalLabDetails.get(0).getDocName() != null) {
                        labResult = mExternalLabDetails.get(0);
                        writeResponseBodyToDisk(mExternalLabDetails.get(0));
                    } else {
                        enablePermissionLayout.setVisibility(View.VISIBLE);
                        if (mExternalLabDetails.size() > 0 && mExternalLabDetails.get(0) != null && mExternalLabDetails.get(0).getMsg() != null)
                            errorText.setText(mExternalLabDetails.get(0).getMsg());
                        else
                            errorText.setText(getString(R.string.record_not_found_text));
                    }
                }
            });
        }
        else
        {
            // For internal reports the recycler view is shown and both viewers stay hidden until
            // writeResponseBodyToDisk picks one.
            image.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
            resultRecyleView.setVisibility(View.VISIBLE);
            if (mDialog != null)
                mDialog.show();
            // The lambda parameter hides the labResult field, so the field is set through
            // this.labResult. A report is shown only when getLabreport, the Base64 payload decoded
            // later, is non-null.
            model.getLabResultDetails(this,diagSampleId,Integer.parseInt(registrationId),labNo,serviceNo,opIp,loginFacilityId,facilityName,doctorId).observe(this, labResult -> {
                if (mDialog != null && mDialog.isShowing())
                    mDialog.dismiss();
                if (labResult != null) {
                    if (labResult.getLabreport() != null) {
                        this.labResult = labResult;
                        writeResponseBodyToDisk(labResult);
                    } else {
                        enablePermissionLayout.setVisibility(View.VISIBLE);
                        if (labResult != null && labResult.getMsg() != null)
                            errorText.setText(labResult.getMsg());
                        else
                            errorText.setText(getString(R.string.record_not_found_text));
                    }
                }
            });
        }
    }

    /**
     * Returns true once the file is written and handed to a viewer. It returns false when the name
     * resolves outside the cache directory or when any step throws, and an exception shows the
     * generic error text instead of propagating.
     */
    private boolean writeResponseBodyToDisk(LabResultModel labResultModel) {
        try {
            File path = getExternalCacheDir();
            if (!path.exists()) path.mkdirs();
            long timeStamp = System.currentTimeMillis();
            String fileName;
            // External reports keep the server's document name. Internal ones get a name built
            // from the current milliseconds, so a clock value of 12345 gives
            // "HealthHub-Report_12345.pdf".
            if(reportType.equalsIgnoreCase("External"))
                fileName = labResultModel.getDocName();
            else
                fileName = "HealthHub-Report_"+timeStamp+".pdf";

            File target = new File(path, fileName);
            // The canonical paths keep the name inside the cache directory. With the cache at
            // /x/cache, "../r.pdf" resolves to /x/r.pdf, which lacks the prefix /x/cache/, so
            // nothing is written. The added separator stops a sibling such as /x/cache2 from
            // passing the prefix check.
            String basePath = path.getCanonicalPath();
            if (!basePath.endsWith(File.separator))
                basePath = basePath + File.separator;
            if (!target.getCanonicalPath().startsWith(basePath))
                return false;
            pdf = target;
            if (!pdf.exists()) {
                pdf.createNewFile();
            }

            // pdfByte starts empty. When the payload field is null, the status goes into
            // errorText, but an empty file is still written and passed to a viewer.
            byte[] pdfByte = new byte[0];
            if(reportType.equalsIgnoreCase("External"))
            {
                if(labResultModel.getImageByte() != null)
                    pdfByte = Base64.decode(labResultModel.getImageByte(), Base64.DEFAULT);
                else
                {
                    enablePermissionLayout.setVisibility(View.VISIBLE);
                    errorText.setText(labResultModel.getStatus());
                }
            }
            else
            {
                if(labResultModel.getLabreport() != null)
                    pdfByte = Base64.decode(labResultModel.getLabreport(), Base64.DEFAULT);
                else
                {
                    enablePermissionLayout.setVisibility(View.VISIBLE);
                    errorText.setText(labResultModel.getStatus());
                }
            }
            // Opening the stream with append set to false truncates the file, so a repeated
            // external name overwrites the earlier content.
            try (FileOutputStream outputStream = new FileOutputStream(pdf, false)) {
                outputStream.write(pdfByte);
                outputStream.flush();
            }

            Uri uri;

            // The viewer is picked by a case-sensitive substring check. A name containing ".pdf"
            // or ".PDF" opens the PDF view, while "scan.Pdf" or "scan.png" goes to Picasso, which
            // shows the profile drawable if loading fails.
            if(fileName.contains(".pdf") || fileName.contains(".PDF"))
            {
                pdfView.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                uri = Uri.fromFile(pdf);
                // This activity registers itself for the page-change, load and page-error
                // callbacks; of these, only onPageError changes the screen.
                pdfView.fromUri(uri)
                        .defaultPage(0)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .onLoad(this)
                        .enableDoubletap(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .onPageError(this)
                        .load();
            }
            else
            {
                pdfView.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);

               Picasso.get().load(pdf).error(R.drawable.profile).placeholder(R.drawable.progress_animation)
                        .into(image);
            }

            return true;
        } catch (Exception e) {
            enablePermissionLayout.setVisibility(View.VISIBLE);
            errorText.setText(getString(R.string.something_went_wrong_msg));
            return false;
        }
    }

    /**
     * For PERMISSIONS_REQUEST_READ_MEDIA, a grant rewrites and shows the stored labResult and
     * hides the error layout, and a denial shows that layout. Any other request code asks for
     * WRITE_EXTERNAL_STORAGE under PERMISSIONS_REQUEST_READ_MEDIA, first through a rationale
     * dialog that cannot be cancelled when the system says one should appear, so the answer
     * returns through the first branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Boolean isCancelable = false;
        if (requestCode == PERMISSIONS_REQUEST_READ_MEDIA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                writeResponseBodyToDisk(labResult);
                enablePermissionLayout.setVisibility(View.GONE);

            } else {
                enablePermissionLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showAlertWithAction(this, "", getString(R.string.write_permission_text), getString(R.string.allow_text), getString(R.string.ok), isCancelable, isCancelable, (dialog, which) -> {

                    ActivityCompat.requestPermissions(LabResultsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_MEDIA);
                    dialog.dismiss();
                }, null);
            } else {
                ActivityCompat.requestPermissions(LabResultsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_MEDIA);
            }
        }
    }

    @Override
    public void loadComplete(int nbPages) {

        // The page count is ignored; this callback only writes a log line.
        Log.e("loadComplete", "loadComplete");
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        Log.e("onPageChanged", "onPageChanged");
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // A page failure appears both in the error layout and as a short toast; the page index and
        // the throwable are not used.
        enablePermissionLayout.setVisibility(View.VISIBLE);
        errorText.setText("Error on loading page");
        Toast.makeText(getApplicationContext(), "Error on loading page", Toast.LENGTH_SHORT).show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.reports_menu, menu);
        MenuItem share = menu.findItem(R.id.share);
        // The share item is made visible every time, before any report has loaded.
        share.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item != null)
        {
            switch (item.getItemId())
            {
                // The stream URI comes from the FileProvider whose authority is the package name
                // plus ".provider". The type is always application/pdf, even for a file shown as
                // an image. With no file, the item is still consumed by returning true, and
                // nothing is sent.
                case R.id.share:
                    Intent mIntent = new Intent(Intent.ACTION_SEND);
                    if(pdf != null && pdf.exists())
                    {
                        Uri fileUri = FileProvider.getUriForFile(this.getApplicationContext(),
                                this.getApplicationContext().getPackageName() + ".provider",
                                pdf);
                        Uri uri = Uri.fromFile(pdf);
                        this.getApplicationContext().grantUriPermission(this.getApplicationContext().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        mIntent.setType("application/pdf");
                        mIntent.putExtra(android.content.Intent.EXTRA_STREAM, fileUri);
                        mIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sharing_file_text));
                        mIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_file_text));
                        startActivity(Intent.createChooser(mIntent, getString(R.string.sharing_file_text)));
                    }
                    return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
