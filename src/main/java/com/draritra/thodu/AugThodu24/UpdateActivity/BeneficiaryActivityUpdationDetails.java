package com.draritra.thodu.AugThodu24.UpdateActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.draritra.thodu.R;
import com.draritra.thodu.ModalClass.ActivityMpdalClass;
import com.draritra.thodu.ModalClass.BankModal;
import com.draritra.thodu.ModalClass.BranchModal;
import com.draritra.thodu.ModalClass.ClusterModel;
import com.draritra.thodu.ModalClass.IfscCodeModal;
import com.draritra.thodu.ModalClass.InstallmentModal;
import com.draritra.thodu.ModalClass.LoanStatusModal;
import com.draritra.thodu.ModalClass.LoanTypeModal;
import com.draritra.thodu.ModalClass.MarriedStatusModal;
import com.draritra.thodu.ModalClass.PdfModal;
import com.draritra.thodu.ModalClass.ReligionModal;
import com.draritra.thodu.Utility.AndroidMultiPartEntity;
import com.draritra.thodu.Utility.ConfigUrl;
import com.draritra.thodu.Utility.EditText;
import com.draritra.thodu.Utility.FileUtil;
import com.draritra.thodu.Utility.GPSTracker;
import com.draritra.thodu.Utility.ListPopupWindowAdapter;
import com.draritra.thodu.Utility.SharedPreferenceManager;
import com.draritra.thodu.Utility.Textview;
import com.draritra.thodu.Utility.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click, Google API connection and location listener interfaces itself, so the
 * field click handler, the connection callbacks and location updates all land on this one instance
 * and share its fields.
 */
public class BeneficiaryActivityUpdationDetails extends AppCompatActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    /**
     * Secretariat code from the stored volunteer details; getClusterId sends it, whereas the
     * beneficiary lookup and saveData read the sec_code intent extra instead.
     */
    String sec_code;
    /**
     * statusedittxt holds the status picked from loanreasonlist; onCreate sets it to Live, and
     * validations and showLoanResonAlert branch on its exact text.
     */
    EditText selectloantypeedittxt,statusedittxt;
    /**
     * Non-null once a passbook image has been picked from the gallery, captured and resized, or
     * decoded by setPic; saveData starts the image upload only when it is non-null.
     */
    Bitmap savepassbookbitmap;
    ImageView savingBankbookimageview;
    /**
     * Religion names shown in the popup, kept index-aligned with religionModalArrayList; it is
     * created in onCreate before getReligion runs, because that response handler clears it.
     */
    ArrayList<String> religionlist;
    EditText branchnameedittxt, ifscedittxt;
    /**
     * Activity-result code for the gallery chooser; it shares the value 2 with
     * REQUEST_ID_MULTIPLE_PERMISSIONS, but one goes to onActivityResult and the other to a
     * permission request, so the two callbacks keep them apart.
     */
    private static final int SELECT_FILE = 2;
    Textview versiontxt;
    /**
     * Receives Loan_Disbursed_Date exactly as the server sends it, unlike the birth date, which is
     * reformatted before display.
     */
    EditText loansensiondateedittxt;
    ImageView loanstatementImage;
    /**
     * Loan account, bank, branch, IFSC and type fields are filled from the stored record by
     * loadExistingData; the activity save request does not read them back.
     */
    EditText loanaccountedittxt, loanreaccountedittxt, loanbanknameedittxt, loanbranchnameedittxt, loanifscedittxt, loantypeedittxt;
    /**
     * Volunteer details from SharedPreferenceManager; when the map is null every field copied from
     * it (codes, names, login user) stays null.
     */
    HashMap<String, String> map;
    /**
     * Beneficiary and business fields; the personal ones are pre-filled by loadExistingData and
     * several of them open pick-list popups through onClick.
     */
    EditText phfathertxt, ageedittxt, genderedittxt, dateedittxt, religionedittxt, phcastecategoryedittxt,
            phcasteedittxt, phsubcasteedittxt, marriedstatusedittxt, phmobileedittxt,
            businesoccupationedittxt, businesfixedplaceedit, businesnonfixedplaceedit, businesnonfixedplacelandmarkedit,
            monthlyincomeedittxt, banknameedittxt, accountedittxt, reaccountedittxt, noofinstallmentstxt;
    /**
     * The fixed and non-fixed business place layouts are swapped by the place radio group, so once
     * a choice is made only one of them is visible.
     */
    LinearLayout businessnonfixedplacelayout, policyholderdetailslayout, businessfixedplacelayout;
    /**
     * Id of the loan type chosen in showLoanTypePopupWindow, found by matching the picked name
     * against loanTypeModalArrayList.
     */
    String Loantype_ID;
    /**
     * Volunteer identifier from the stored details; both save methods encrypt it and send it as
     * the entry user.
     */
    String VOLUNTEER_UIA;
    /**
     * Caste, category and subcaste names filled by the cascade getCast, getCastCategory and
     * getSubCast; each list is cleared only when its own request succeeds.
     */
    ArrayList<String> castlist = new ArrayList<>();
    ArrayList<String> castCategorylist = new ArrayList<>();
    ArrayList<String> subCastlist = new ArrayList<>();
    /**
     * Msg keeps the server message from a successful save so UploadFileToServer can show it after
     * the image upload; the failure branches read into a local of the same name instead.
     */
    String sec_name, Msg;
    EditText businessfixedplaclandmarkedit;
    String[] genderlist = {"Male", "Female", "Other"};
    ArrayList<ReligionModal> religionModalArrayList = new ArrayList<>();
    /**
     * Kept in step with the religion field: loadExistingData maps the record's religion name to a
     * fixed id, and showReligionList replaces it with the server id of a picked religion.
     */
    String ReligiousId;
    /**
     * Married status models and their display names, index-aligned and filled locally by
     * getmarriedstatusdata.
     */
    ArrayList<MarriedStatusModal> marriedmodalarray = new ArrayList<>();
    ArrayList<String> marriedstatuslist = new ArrayList<>();
    /**
     * Request code handed to the location settings resolution dialog in getMyLocation.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    private Location mylocation;
    /**
     * Location client rebuilt and connected on every onResume and disconnected in onPause; the
     * settings check and the location updates both run through it.
     */
    GoogleApiClient googleApiClient;
    /**
     * Helper giving fallback coordinates and reverse-geocoded addresses; onCreate creates it only
     * on API 23 and above, and both save methods call it, so they rely on that.
     */
    GPSTracker gps;
    /**
     * String form of the URI made by createImageFile, a content URI on API 24 and above and a file
     * URI below; setPic decodes from this value.
     */
    String mCurrentPhotoPath;
    /**
     * One helper owns the progress dialog and the error alerts, so every request in the screen
     * shows and hides the same dialog.
     */
    Utility utility = new Utility();
    private final static int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    String MarriedStatusId;
    /**
     * Starts as Fixed area until the place radio group is changed, which switches it between Fixed
     * area and Nomadic Area.
     */
    String BusinessPlaceStatus = "Fixed area";
    RadioGroup businesoccupationplaceradiogroup, businessoccupationtimeradiogroup;
    RadioButton businesoccupationplaceyesbt, businesoccupationplacenobt;
    RadioButton businessoccupationtimeyesbt, businessoccupationtimenobt;
    /**
     * Null until a business time radio is chosen, then Year or Month.
     */
    String BusinessTimeStatus;
    ArrayList<LoanStatusModal> loanStatusmodal = new ArrayList<>();
    ArrayList<BranchModal> branchmodal = new ArrayList<>();
    /**
     * Bank models and banklist stay index-aligned; a bank pick looks its id up by matching the
     * name.
     */
    ArrayList<BankModal> bankmodal = new ArrayList<>();
    ArrayList<IfscCodeModal> ifscmodal = new ArrayList<>();
    /**
     * Holds the last IFSC read by getIfscata's loop, so after a response it equals the final entry
     * in ifsclist.
     */
    String Ifsccode;
    /**
     * bankId and branchId carry the current picks into getBranchdata and getIfscata; a pick whose
     * name matches no model leaves the previous id in place.
     */
    String bankId, branchId, statusId;
    /**
     * District and mandal codes and names from the volunteer details; Dis_code scopes the bank,
     * branch and IFSC lookups.
     */
    String Dis_code, Mnd_Code, Dis_Name, Mnd_Name;
    ArrayList<ActivityMpdalClass> activitymodal = new ArrayList<>();
    /**
     * CAMERA_PIC_REQUEST marks both the camera capture result and the camera permission request
     * made by requestCameraPermission.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    private static final int CAMERA_PIC_REQUEST = 1888;
    private static final int PERMISSION_REQUEST_CODE = 200;
    ArrayList<LoanTypeModal> loanTypeModalArrayList = new ArrayList<>();
    ArrayList<String> loantypelist = new ArrayList<>();
    ArrayList<String> activitylist = new ArrayList<>();
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<String> banklist = new ArrayList<>();
    ArrayList<String> branchlist = new ArrayList<>();
    ArrayList<String> ifsclist = new ArrayList<>();
    /**
     * Yes only after an activity with id 20 is picked; validations then demand a longer free-text
     * name and saveData sends that text as otheractivity.
     */
    String OtherActivity = "No";
    /**
     * Yes only after the InEligible status is picked; the same free-text box then holds the
     * reason, which saveData sends as ineligiblereason.
     */
    String inelegiblereason = "No";
    EditText loanamountedittxt, clusteredittxt, totalloanamountedittxt, totalinstallmentseditxt,
            interestrateedittext, loanoutstandamounteditxt, loanpaidpercentageeditxt,
            businessexperienceeditxt;
    /**
     * otheroccupation_lay holds the free-text box used both for the Others activity name and for
     * the InEligible reason; reasontxt labels which of the two it currently is.
     */
    LinearLayout otheroccupation_lay, activitylayout, addInstallmetlayout, recycleviewlayout;
    String LOAN_ACCOUNT_NUMBER, LoanType, Loan_Amount_Paid;
    LinearLayout loanstatemanetimagelayout, loanlayout;
    CardView submitlayout;
    /**
     * URI of the passbook image: the FileProvider output URI for a camera capture or the picked
     * content URI for a gallery choice; both result handlers show it in the image view.
     */
    private Uri mCropImageUri;
    private DatePickerDialog mDatePickerDialog;
    RecyclerView rec_view, loan_recycle;
    /**
     * Activity id from the occupation popup, sent as activity; every status other than Live forces
     * it to 0.
     */
    String occupationId;
    /**
     * Free-text box limited to letters and whitespace by the filter attached in onCreate.
     */
    AutoCompleteTextView othersoccupationedittxt;
    JSONArray js = null;
    /**
     * Status choices; validations and showLoanResonAlert compare against Live and InEligible by
     * exact text, so renaming an entry changes the flow.
     */
    String[] loanreasonlist = {"Live", "Death", "Permanent Migration", "InEligible"};
    ArrayList<InstallmentModal> installmentmodallist = new ArrayList<>();
    Textview aadhaartxt, phnametxt, reasontxt, subtitle;
    /**
     * PhotoFile is the image file the upload sends: a temporary camera file or a local copy of the
     * gallery pick.
     */
    File PhotoFile, PdfFile;
    Bitmap loanstatementbitmap;
    boolean savepassbookimage = false;
    boolean pdfCreated = false;
    ArrayList<PdfModal> pdfModals = new ArrayList<>();
    /**
     * RenewalYear and ImageId come from the save response and are passed to the upload as form
     * parts.
     */
    String RenewalYear;
    String directory_path;
    String ImageId;
    String installmentDatasize;
    String loanCurrentPhotoPath;
    String targetPdf;
    Toolbar toolbar;
    JSONArray serverJsonArray;
    File loanPhotofile;
    /**
     * Login details from the stored map; LoginUser decides whether saveData sends LOGINNAME or the
     * literal RP.
     */
    String LOGINNAME, LoginUser, EntryUser, Uid_Num;
    /**
     * Reverse-geocoded address from the latest location update; null until the first fix arrives.
     */
    String address;
    SharedPreferenceManager pref;
    /**
     * Latest fused-location coordinates as strings, null until the first update; once set they
     * replace the GPSTracker values in both save methods.
     */
    String latitude, longitude;

    /**
     * Builds the screen: binds views, reads the volunteer details and starts the first-level
     * lookups so the popups have data by the time the user opens them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.benificiary_activityupdation);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // On API 21 and above the status bar is made transparent and the window background painted
        // green so that colour shows behind it.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            Drawable background = getResources().getDrawable(R.color.colorGreen_1);
            getWindow().setBackgroundDrawable(background);
        }


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        aadhaartxt = findViewById(R.id.aadhaartxt);
        phnametxt = findViewById(R.id.phnametxt);
        reasontxt = findViewById(R.id.reasontxt);
        phfathertxt = findViewById(R.id.phfathertxt);
        noofinstallmentstxt = findViewById(R.id.noofinstalmentstxt);
        loanstatementImage = findViewById(R.id.loanstatementImage);
        loansensiondateedittxt = findViewById(R.id.loansensiondateedittxt);
        ageedittxt = findViewById(R.id.ageedittxt);
        dateedittxt = findViewById(R.id.dateedittxt);
        genderedittxt = findViewById(R.id.genderedittxt);
        savingBankbookimageview = findViewById(R.id.savingBankbookimageview);
        religionedittxt = findViewById(R.id.religionedittxt);
        phcasteedittxt = findViewById(R.id.phcasteedittxt);
        phcastecategoryedittxt = findViewById(R.id.phcastecategoryedittxt);
        phsubcasteedittxt = findViewById(R.id.phsubcasteedittxt);
        marriedstatusedittxt = findViewById(R.id.marriedstatusedittxt);
        phmobileedittxt = findViewById(R.id.phmobileedittxt);
        businesoccupationedittxt = findViewById(R.id.businesoccupationedittxt);
        businesfixedplaceedit = findViewById(R.id.businesfixedplaceedit);
        businessfixedplaclandmarkedit = findViewById(R.id.businessfixedplaclandmarkedit);
        businesnonfixedplaceedit = findViewById(R.id.businesnonfixedplaceedit);
        businesnonfixedplacelandmarkedit = findViewById(R.id.businesnonfixedplacelandmarkedit);
        businessnonfixedplacelayout = findViewById(R.id.businessnonfixedplacelayout);
        policyholderdetailslayout = findViewById(R.id.policyholderdetailslayout);
        businessfixedplacelayout = findViewById(R.id.businessfixedplacelayout);
        businesoccupationplaceradiogroup = findViewById(R.id.businesoccupationplaceradiogroup);
        businesoccupationplaceyesbt = findViewById(R.id.businesoccupationplaceyesbt);
        businesoccupationplacenobt = findViewById(R.id.businesoccupationplacenobt);
        businessoccupationtimeradiogroup = findViewById(R.id.businessoccupationtimeradiogroup);
        businessoccupationtimeyesbt = findViewById(R.id.businessoccupationtimeyesbt);
        businessoccupationtimenobt = findViewById(R.id.businessoccupationtimenobt);
        monthlyincomeedittxt = findViewById(R.id.monthlyincomeedittxt);
        banknameedittxt = findViewById(R.id.banknameedittxt);
        statusedittxt = findViewById(R.id.statusedittxt);
        branchnameedittxt = findViewById(R.id.branchnameedittxt);
        ifscedittxt = findViewById(R.id.ifscedittxt);
        accountedittxt = findViewById(R.id.accountedittxt);
        reaccountedittxt = findViewById(R.id.reaccountedittxt);
        loanaccountedittxt = findViewById(R.id.loanaccountedittxt);
        loanreaccountedittxt = findViewById(R.id.loanreaccountedittxt);
        loanbanknameedittxt = findViewById(R.id.loanbanknameedittxt);
        loanbranchnameedittxt = findViewById(R.id.loanbranchnameedittxt);
        loanifscedittxt = findViewById(R.id.loanifscedittxt);
        loantypeedittxt = findViewById(R.id.loantypeedittxt);
        selectloantypeedittxt = findViewById(R.id.selectloantypeedittxt);
        submitlayout = findViewById(R.id.submitlayout);
        rec_view = findViewById(R.id.rec_view);
        loan_recycle = findViewById(R.id.loan_recycle);
        addInstallmetlayout = findViewById(R.id.addInstallmetlayout);
        loanstatemanetimagelayout = findViewById(R.id.loanstatemanetimagelayout);
        loanlayout = findViewById(R.id.loanlayout);
        recycleviewlayout = findViewById(R.id.recycleviewlayout);
        businessexperienceeditxt = findViewById(R.id.businessexperienceeditxt);
        totalloanamountedittxt = findViewById(R.id.totalloanamountedittxt);
        totalinstallmentseditxt = findViewById(R.id.totalinstallmentseditxt);
        interestrateedittext = findViewById(R.id.interestrateedittext);
        loanoutstandamounteditxt = findViewById(R.id.loanoutstandamounteditxt);
        loanpaidpercentageeditxt = findViewById(R.id.loanpaidpercentageeditxt);
        clusteredittxt = findViewById(R.id.clusteredittxt);
        loanamountedittxt = findViewById(R.id.loanamountedittxt);
        otheroccupation_lay = findViewById(R.id.othersoccupation_layout);
        activitylayout = findViewById(R.id.activitylayout);
        othersoccupationedittxt = findViewById(R.id.othersoccupationedittxt);
        // Rejects an edit chunk as a whole: if any inserted character is neither a letter nor
        // whitespace it returns an empty string, dropping the entire chunk, and flags the field;
        // returning null keeps the input unchanged. Typing x appends it, while pasting ab1 inserts
        // nothing at all.
        InputFilter letterFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetter(source.charAt(i)) && !Character.isWhitespace(source.charAt(i))) {
                        othersoccupationedittxt.setError("Only letters are allowed");
                        return "";
                    }
                }
                return null;
            }
        };

        subtitle.setText("లబ్ధిదారుని వివరాలు (Activity Updation)");

        // Reads the installed version name for the toolbar; if the package lookup fails the label
        // reads Ver - null.
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        // Lifts StrictMode's thread checks on the main thread for API levels above 9, so blocking
        // work started from UI callbacks is not flagged.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // GPSTracker is created only on API 23 and above; on older versions gps stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gps = new GPSTracker(this, this);
        }
        religionlist = new ArrayList<>();
        // Copies the volunteer's codes, names and login values into fields; several requests
        // started below read them, so this must come first.
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        if (map != null) {
            sec_code = map.get("SECRETARIAT_CODE");
            Mnd_Code = map.get("mandal_code");
            Dis_code = map.get("DISTRICT_CODE");
            Dis_Name = map.get("DISTRICT_NAME");
            Mnd_Name = map.get("MANDAL_NAME");
            EntryUser = map.get("Mobile");
            sec_name = map.get("SECRETARIAT_NAME");
            VOLUNTEER_UIA = map.get("VOLUNTEER_UIA");
            LOGINNAME = map.get("LOGINNAME");
            LoginUser = map.get("LoginUser");
            Log.e("Mobile", "Mobile-->" + EntryUser + "--->" + sec_code);
        }

        // Routes taps on the pick-list fields, the passbook image and the submit card to onClick.
        clusteredittxt.setOnClickListener(this);
        dateedittxt.setOnClickListener(this);
        loanstatementImage.setOnClickListener(this);
        savingBankbookimageview.setOnClickListener(this);
        genderedittxt.setOnClickListener(this);
        religionedittxt.setOnClickListener(this);
        phcasteedittxt.setOnClickListener(this);
        phcastecategoryedittxt.setOnClickListener(this);
        phsubcasteedittxt.setOnClickListener(this);
        marriedstatusedittxt.setOnClickListener(this);
        banknameedittxt.setOnClickListener(this);
        statusedittxt.setOnClickListener(this);
        branchnameedittxt.setOnClickListener(this);
        ifscedittxt.setOnClickListener(this);
        businesoccupationedittxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
        Log.e("btnclick", "btnclick");

        loantypeedittxt.setOnClickListener(this);
        selectloantypeedittxt.setOnClickListener(this);

        loanstatemanetimagelayout.setOnClickListener(this);
        // Radio listeners are attached before any user interaction so place and time status stay
        // in step with the visible layouts.
        BusinessplaceGroup(businesoccupationplaceradiogroup);
        BusinesstimeGroup(businessoccupationtimeradiogroup);
        // Starts the first-level lookups; they run in parallel and may finish in any order, and
        // each pick-list stays empty until its response arrives. Because they share one progress
        // dialog, whichever finishes first may hide it while others are still pending.
        getBeneficiaryData();
        getBusinessOccupation();
        getReligion();
        getCast();
        getmarriedstatusdata();
        getBankdata();
        getClusterId();
        getLoantype();
        // Masks the displayed Aadhaar number; a transformation method only changes how text is
        // drawn, so saveData still encrypts the full number read from the view.
        aadhaartxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        othersoccupationedittxt.setFilters(new InputFilter[]{letterFilter});
        // Defaults the status to Live so a submission without a status pick follows the Live
        // branch in validations.
        statusedittxt.setText("Live");


    }

    @Override
    protected void onResume() {
        // Builds a fresh client on each resume; its connection leads to onConnected, which checks
        // the location permission and starts updates.
        super.onResume();
        setUpGClient();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates can only be removed from a connected client; the disconnect follows regardless
        // so the next onResume starts from a closed client.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
        googleApiClient.disconnect();
    }

    @Override
    public void onBackPressed() {
        // Returns to the list screen, carrying the sec_code extra back, then finishes this screen
        // with a slide animation.
        Intent intent = new Intent(BeneficiaryActivityUpdationDetails.this, BeneficiaryActivityUpdationlistActivity.class);
        intent.putExtra("sec_code", getIntent().getExtras().getString("sec_code"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    /**
     * Copies one beneficiary record into the form. Every value goes through autoText, so empty, NA
     * or null values leave the view's current text; the Aadhaar number is also kept in Uid_Num.
     */
    private void loadExistingData(JSONObject response) {
        Uid_Num = response.optString("Uid_Num");
        autoText(Uid_Num, aadhaartxt);

        String name = response.optString("Name");
        autoText(name, phnametxt);

        String Father_Husband_Name = response.optString("Father_Husband_Name");
        autoText(Father_Husband_Name, phfathertxt);

        String Dob = response.optString("Dob");
        // The server timestamp is converted for display from yyyy-MM-ddTHH:mm:ss to dd/MM/yyyy; an
        // unparsable date yields an empty string, which autoText skips.
        String formattedDate = formatDateString(Dob);
        autoText(formattedDate, dateedittxt);

        String age = response.optString("age");
        autoText(age, ageedittxt);

        String Gender = response.optString("Gender");
        autoText(Gender, genderedittxt);

        String Religion = response.optString("Religion");
        autoText(Religion, religionedittxt);
        // Maps the religion name to a fixed id ignoring case, so Hindu and HINDU both give 1; any
        // other value, including an empty string, gives 7. A later pick in showReligionList
        // replaces this with the server id.
        if (Religion.equalsIgnoreCase("Hindu")) {
            ReligiousId = "1";
        } else if (Religion.equalsIgnoreCase("Christian")) {
            ReligiousId = "2";
        } else if (Religion.equalsIgnoreCase("Muslim")) {
            ReligiousId = "3";
        } else if (Religion.equalsIgnoreCase("Sikh")) {
            ReligiousId = "4";
        } else if (Religion.equalsIgnoreCase("Buddhist")) {
            ReligiousId = "5";
        } else if (Religion.equalsIgnoreCase("Jain")) {
            ReligiousId = "6";
        } else {
            ReligiousId = "7";
        }
        String caste = response.optString("Caste");
        autoText(caste, phcasteedittxt);

        String Caste_Category = response.optString("caste_Category");
        autoText(Caste_Category, phcastecategoryedittxt);

        String SubCaste = response.optString("SubCaste");
        autoText(SubCaste, phsubcasteedittxt);

        String Mobile_Number = response.optString("Mobile_Number");
        autoText(Mobile_Number, phmobileedittxt);


        // Record bank details go to the loan fields, not the savings bank fields, which stay empty
        // until the user picks a bank.
        String BANK_NAME = response.optString("Bank_Name");
        autoText(BANK_NAME, loanbanknameedittxt);

        String BRANCH_NAME = response.optString("Branch");
        autoText(BRANCH_NAME, loanbranchnameedittxt);

        String IFSC_CODE = response.optString("Loan_IFSC");
        autoText(IFSC_CODE, loanifscedittxt);

        // Loan account number, loan type and paid amount are kept in fields as well as being
        // displayed.
        LOAN_ACCOUNT_NUMBER = response.optString("Acc_Num");
        autoText(LOAN_ACCOUNT_NUMBER, loanaccountedittxt);

        LoanType = response.optString("Loan_Type");
        autoText(LoanType, loantypeedittxt);

        String Interest_Rate = response.optString("Interest_Rate");
        autoText(Interest_Rate, interestrateedittext);

        Loan_Amount_Paid = response.optString("Loan_Amount_Paid");
        autoText(Loan_Amount_Paid, loanoutstandamounteditxt);

        String Loan_Amount_Paid_Percentage = response.optString("Loan_Amount_Paid_Percentage");
        autoText(Loan_Amount_Paid_Percentage, loanpaidpercentageeditxt);

        String Loan_Disbursed_Date = response.optString("Loan_Disbursed_Date");
        // optString never returns null, so the length check is what filters an absent date; the
        // value is shown unformatted.
        if (Loan_Disbursed_Date != null && Loan_Disbursed_Date.length() > 0) {
            autoText(Loan_Disbursed_Date, loansensiondateedittxt);
        }
    }
    /**
     * Converts an ISO-like timestamp to dd/MM/yyyy for display. A parse failure is logged and
     * returns an empty string; text after the seconds is ignored because DateFormat.parse stops
     * once the pattern is matched, so a value ending in .000 still parses.
     */
    public static String formatDateString(String dateTime) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = inputFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        }
        return outputFormat.format(date);
    }
    /**
     * Writes the value only when it is meaningful: non-empty and not NA or null in any letter
     * case. It never clears a view, so a missing value leaves any earlier text in place.
     */
    public void autoText(String name, TextView editText){
        if (name != null && name.length() > 0 && !name.equalsIgnoreCase("NA")&& !name.equalsIgnoreCase("null")) {
            editText.setText(name);
        }
    }

    /**
     * Creates a new location client on each call and connects it; the flow continues in
     * onConnected or onConnectionFailed.
     */
    private synchronized void setUpGClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
    }

    /**
     * Keeps BusinessPlaceStatus and the visible place layout in step with the place radio pair,
     * and highlights the chosen option.
     */
    private void BusinessplaceGroup(RadioGroup group) {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find the radiobutton by returned id
                int selectedId = group.getCheckedRadioButtonId();
                // The id is read back from the group rather than from checkedId; after a
                // clearCheck it is -1, neither branch runs, and the previous status and layout
                // remain.
                if (selectedId == R.id.businesoccupationplaceyesbt) {
                    BusinessPlaceStatus = "Fixed area";
                    businessfixedplacelayout.setVisibility(View.VISIBLE);
                    businessnonfixedplacelayout.setVisibility(View.GONE);
                    Log.e("BusinessPlaceStatus", "-->" + BusinessPlaceStatus);
                    businesoccupationplaceyesbt.setTextColor(getResources().getColor(R.color.colorPrimary));
                    businesoccupationplacenobt.setTextColor(getResources().getColor(R.color.colorGrey));
                }
                if (selectedId == R.id.businesoccupationplacenobt) {
                    BusinessPlaceStatus = "Nomadic Area";
                    businessnonfixedplacelayout.setVisibility(View.VISIBLE);
                    businessfixedplacelayout.setVisibility(View.GONE);

                    Log.e("BusinessPlaceStatus", "-->" + BusinessPlaceStatus);
                    businesoccupationplaceyesbt.setTextColor(getResources().getColor(R.color.colorGrey));
                    businesoccupationplacenobt.setTextColor(getResources().getColor(R.color.colorPrimary));
                }

            }
        });

    }

    /**
     * Sets BusinessTimeStatus to Year or Month from the time radio pair and highlights the chosen
     * option.
     */
    private void BusinesstimeGroup(RadioGroup group) {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find the radiobutton by returned id
                int selectedId = group.getCheckedRadioButtonId();
                if (selectedId == R.id.businessoccupationtimeyesbt) {
                    BusinessTimeStatus = "Year";
                    Log.e("BusinessTimeStatus", "-->" + BusinessTimeStatus);
                    businessoccupationtimeyesbt.setTextColor(getResources().getColor(R.color.colorPrimary));
                    businessoccupationtimenobt.setTextColor(getResources().getColor(R.color.colorGrey));
                }
                if (selectedId == R.id.businessoccupationtimenobt) {
                    BusinessTimeStatus = "Month";
                    Log.e("BusinessTimeStatus", "-->" + BusinessTimeStatus);
                    businessoccupationtimeyesbt.setTextColor(getResources().getColor(R.color.colorGrey));

                    businessoccupationtimenobt.setTextColor(getResources().getColor(R.color.colorPrimary));
                }

            }
        });
    }

    /**
     * Loads caste names. The lookups share one pattern: post the key, accept status true as text
     * in any case, parse Data as a JSON array, rebuild the lists on success, show Msg on failure
     * and map Volley errors to toasts by class name.
     */
    public void getCast() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            url = ConfigUrl.GetCaste;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes a dialog that another request left open before showing this one.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        // Without a connection the request is never sent and the dialog is closed at once.
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        // Re-parses the response from its text, giving a separate object to read
                        // from.
                        JSONObject obj = new JSONObject(response.toString());
                        // getString accepts both a boolean true and the string true, since
                        // org.json converts the stored value to text.
                        String status = obj.getString("status");
                        if (status.equalsIgnoreCase("true")) {
                            utility.HideProgressDialog();
                            castlist.clear();
                            // Data may arrive as a JSON array or as a string holding one;
                            // getString yields its text in either case and JSONArray parses it.
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data);

                            for (int i = 0; i < js.length(); i++) {
                                String Caste = js.getJSONObject(i).getString("Caste");
                                castlist.add(Caste);
                            }
                            utility.HideProgressDialog();

                        } else {
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    // VolleyError's text starts with its class name, so these substring tests pick
                    // the error type: no connection, server error, timeout or anything else.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }


                }
            });

            // A new request queue is created per call; the retry policy gives each attempt the
            // timeout below, with Volley's default retry count and backoff multiplier.
            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 180;// 3 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Loads caste categories for the caste currently in phcasteedittxt; castPopup calls it right
     * after writing the pick, so the trimmed text is the chosen caste.
     */
    public void getCastCategory() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Caste", phcasteedittxt.getText().toString().trim());
            url = ConfigUrl.GetCasteCategory;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String status = obj.getString("status");
                        if (status.equalsIgnoreCase("true")) {
                            utility.HideProgressDialog();
                            // Cleared only on success; a failed request leaves the categories of
                            // the previous caste in the list.
                            castCategorylist.clear();
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data);

                            for (int i = 0; i < js.length(); i++) {
                                String Category = js.getJSONObject(i).getString("Category");
                                castCategorylist.add(Category);
                            }
                            utility.HideProgressDialog();

                        } else {
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();

                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }


                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 180;// 3 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Loads subcastes for the caste and category currently shown; castCategoryPopup calls it right
     * after writing the chosen category.
     */
    public void getSubCast() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Caste", phcasteedittxt.getText().toString().trim());
            jsonObject.put("CasteCategory", phcastecategoryedittxt.getText().toString().trim());
            url = ConfigUrl.GetSubCaste;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String status = obj.getString("status");
                        if (status.equalsIgnoreCase("true")) {
                            utility.HideProgressDialog();
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data);
                            subCastlist.clear();
                            for (int i = 0; i < js.length(); i++) {
                                String SubCaste = js.getJSONObject(i).getString("SubCaste");
                                subCastlist.add(SubCaste);
                            }
                            utility.HideProgressDialog();

                        } else {
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 180;// 3 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Loads religions with their ids into two index-aligned lists. Unlike the other lookups it
     * opens no progress dialog, yet its error path still hides the shared one.
     */
    public void getReligion() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            url = ConfigUrl.GetReligions;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        // Both lists are cleared before the status is checked, so a failed
                        // response leaves the religion popup empty.
                        religionModalArrayList.clear();
                        religionlist.clear();
                        JSONObject obj = new JSONObject(response.toString());
                        String status = obj.getString("status");
                        if (status.equalsIgnoreCase("true")) {
                            Log.e("status", "status--> " + status);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("Id");
                                String name = jsonobject.getString("Religion");
                                ReligionModal model = new ReligionModal();
                                model.setId(id);
                                model.setReligion(name);
                                religionModalArrayList.add(model);
                                religionlist.add(name);
                            }
                        } else {
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, msg);
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }


                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 180;// 3 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Loads status reasons into loanStatusmodal. Status is read with getBoolean, which accepts
     * true or the string true; a parse error is shown to the user as the exception text.
     */
    public void getLoanStatus() {
        utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetLoanStatusReasons;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        utility.HideProgressDialog();
                        JSONObject obj = new JSONObject(response.toString());
                        boolean status = obj.getBoolean("status");
                        if (status) {
                            utility.HideProgressDialog();
                            loanStatusmodal.clear();
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("Id");
                                String name = jsonobject.getString("StatusName");
                                LoanStatusModal model = new LoanStatusModal();
                                model.setId(id);
                                model.setReason(name);
                                loanStatusmodal.add(model);
                            }
                            utility.HideProgressDialog();
                        } else {
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, e.toString());
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }


                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 1800;// 30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Fetches the record for the secretariat and Aadhaar number passed in the intent extras and
     * hands the first entry of Data to loadExistingData.
     */
    public void getBeneficiaryData() {
        utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetOthersData;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("secid", getIntent().getExtras().getString("sec_code"));
            jsonObject.put("Uid_Num", getIntent().getExtras().getString("beneficiaryAadhaarNo"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        utility.HideProgressDialog();
                        JSONObject obj = new JSONObject(response.toString());
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data);

                            // Only the first element is used; an empty array makes get(0) throw
                            // JSONException, which the catch below reports in an alert.
                            JSONObject jsonObject = (JSONObject) js.get(0);
                            loadExistingData(jsonObject);

                        } else {
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, e.toString());
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }


                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 1800;// 30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Loads the cluster ids for the volunteer's secretariat; the popup lists the raw ids and
     * writes the chosen one into clusteredittxt.
     */
    public void getClusterId() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Secretariat", sec_code);
            url = ConfigUrl.GetCluster;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String status = obj.getString("status");
                        if (status.equalsIgnoreCase("true")) {
                            utility.HideProgressDialog();
                            clusterlist.clear();
                            Log.e("status", "status--> " + status);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data);
                            for (int i = 0; i < js.length(); i++) {
                                String id = js.getJSONObject(i).getString("CLUSTER_ID");
                                ClusterModel model = new ClusterModel();
                                model.setId(id);
                                clusterlist.add(id);
                            }
                            utility.HideProgressDialog();
                        } else {
                            // On failure the list is emptied, so the cluster popup shows nothing
                            // rather than an older set.
                            clusterlist.clear();
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }


                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 180;// 3 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Loads loan types into a name list and an index-aligned model list that
     * showLoanTypePopupWindow uses to find Loantype_ID.
     */
    public void getLoantype() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            url = ConfigUrl.GetLoanType;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String status = obj.getString("status");
                        if (status.equalsIgnoreCase("true")) {
                            utility.HideProgressDialog();
                            loanTypeModalArrayList.clear();
                            loantypelist.clear();
                            Log.e("status", "status--> " + status);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("Id");
                                String name = jsonobject.getString("LoanType");
                                LoanTypeModal model = new LoanTypeModal();
                                model.setId(id);
                                model.setName(name);
                                loanTypeModalArrayList.add(model);
                                loantypelist.add(name);
                            }
                            utility.HideProgressDialog();
                        } else {
                            loantypelist.clear();
                            loanTypeModalArrayList.clear();
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();

                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }


                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 180;// 3 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Loads the banks for the volunteer's district into banklist and bankmodal, which
     * showBankListPopupWindow uses to turn a picked name into bankId.
     */
    public void getBankdata() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("District", Dis_code);
            url = ConfigUrl.GetBanks;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String status = obj.getString("status");
                        if (status.equalsIgnoreCase("true")) {
                            utility.HideProgressDialog();
                            bankmodal.clear();
                            banklist.clear();
                            Log.e("status", "status--> " + status);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("bankcode");
                                String name = jsonobject.getString("bank_name");
                                BankModal model = new BankModal();
                                model.setId(id);
                                model.setBankname(name);
                                bankmodal.add(model);
                                banklist.add(name);
                            }
                            utility.HideProgressDialog();
                        } else {
                            // On failure both bank and branch names are cleared, so neither popup
                            // offers entries from an earlier response.
                            banklist.clear();
                            branchlist.clear();
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }


                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 180;// 3 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Loads branches of the picked bank within the district; it is called from the bank popup
     * after bankId already holds the new pick.
     */
    public void getBranchdata() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Bank", bankId);
            jsonObject.put("District", Dis_code);
            url = ConfigUrl.GetBranch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String status = obj.getString("status");
                        if (status.equalsIgnoreCase("true")) {
                            utility.HideProgressDialog();
                            branchmodal.clear();
                            branchlist.clear();
                            Log.e("status", "status--> " + status);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("id");
                                String name = jsonobject.getString("branch_name");
                                BranchModal model = new BranchModal();
                                model.setId(id);
                                model.setBranchname(name);
                                branchmodal.add(model);
                                branchlist.add(name);
                            }
                            utility.HideProgressDialog();
                        } else {
                            String msg = obj.getString("Msg");
                            branchlist.clear();
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();

                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                // This error path shows the Volley error text in an alert instead of the toasts
                // the other lookups use.
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, error.toString());
                    Log.e("error", "error--> " + error);
                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 180;// 3 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Loads IFSC codes for the picked bank and branch; ifsclist gets one entry per item and
     * Ifsccode ends as the last one.
     */
    public void getIfscata() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Bank", bankId);
            jsonObject.put("Branch", branchId);
            jsonObject.put("District", Dis_code);
            url = ConfigUrl.GetIFSC;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("ifscresponse", "ifscresponse===> " + response);
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String status = obj.getString("status");
                        if (status.equalsIgnoreCase("true")) {
                            utility.HideProgressDialog();
                            ifscmodal.clear();
                            ifsclist.clear();
                            Log.e("status", "status--> " + status);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                Ifsccode = jsonobject.getString("ifsc");
                                ifsclist.add(Ifsccode);

                            }
                            utility.HideProgressDialog();
                        } else {
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 180;// 3 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Loads business activities with their ids; OccupationPopup matches a picked description back
     * to its id.
     */
    public void getBusinessOccupation() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            url = ConfigUrl.GetActivity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String status = obj.getString("status");
                        if (status.equalsIgnoreCase("true")) {
                            utility.HideProgressDialog();
                            activitylist.clear();
                            activitymodal.clear();
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("ID");
                                String DESCRIPTION = jsonobject.getString("Description_Eng");
                                ActivityMpdalClass model = new ActivityMpdalClass();
                                model.setId(id);
                                model.setDescription(DESCRIPTION);
                                activitymodal.add(model);
                                activitylist.add(DESCRIPTION);
                            }
                            utility.HideProgressDialog();

                        } else {
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }


                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 180;// 3 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Applies a status pick. InEligible reveals the free-text box as a reason and hides the
     * activity layout; Live shows the activity layout and keeps the chosen activity; Death and
     * Permanent Migration hide both. Every non-Live choice sets occupationId to 0, and each choice
     * clears the free text.
     */
    private void showLoanResonAlert(View anchor, final android.widget.EditText editText) {
        // Each popup follows the same shape: a ListPopupWindow anchored to the tapped view,
        // wrap-content width, and items read from the backing list when the popup is built.
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, Arrays.asList(loanreasonlist), new ListPopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                Log.e("meas", "meas--->" + item);
                editText.setText(item);
                if (editText.getText().toString().trim().equals("InEligible")) {
                    reasontxt.setText("Reason");
                    otheroccupation_lay.setVisibility(View.VISIBLE);
                    activitylayout.setVisibility(View.GONE);
                    // Both flags are set on every pick, so only the branch just chosen can leave
                    // one of them at Yes.
                    inelegiblereason = "Yes";
                    OtherActivity = "No";
                    occupationId = "0";
                    othersoccupationedittxt.setText("");
                } else if (editText.getText().toString().trim().equals("Live")) {
                    otheroccupation_lay.setVisibility(View.GONE);
                    activitylayout.setVisibility(View.VISIBLE);
                    inelegiblereason = "No";

                    OtherActivity = "No";
                    othersoccupationedittxt.setText("");
                } else {
                    otheroccupation_lay.setVisibility(View.GONE);
                    activitylayout.setVisibility(View.GONE);
                    inelegiblereason = "No";

                    OtherActivity = "No";
                    occupationId = "0";
                    othersoccupationedittxt.setText("");
                }
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();

    }

    /**
     * Asks whether to post the status-only update; Yes calls saveNoStatusData and No just closes.
     * The dialog is not cancelable, so one of the two buttons must be pressed.
     */
    private void showStatusAlert() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder1.setMessage("Do You Want Update Loan Status.....");
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        saveNoStatusData();
                        dialog.cancel();
                    }
                });
        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Lists bank names; the pick is matched back to bankmodal for bankId, and duplicate names
     * leave the id of the last match.
     */
    private void showBankListPopupWindow(View anchor, final android.widget.EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, banklist, new ListPopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                Log.e("meas", "meas--->" + item);
                editText.setText(item);
                for (int i = 0; i < bankmodal.size(); i++) {
                    if (editText.getText().toString().equals(bankmodal.get(i).getBankname())) {
                        Log.e("bankId", "bankId--->" + bankmodal.get(i).getId());
                        bankId = bankmodal.get(i).getId();
                    }
                }
                // Starts the branch lookup for the new bank and empties branch and IFSC, which
                // belonged to the previous bank.
                getBranchdata();
                branchnameedittxt.setText("");
                ifscedittxt.setText("");
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();

    }

    /**
     * Lists branch names for the current bank and matches the pick back to branchmodal for
     * branchId.
     */
    private void showBranchListPopupWindow(View anchor, final android.widget.EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, branchlist, new ListPopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                Log.e("meas", "meas--->" + item);
                editText.setText(item);
                for (int i = 0; i < branchmodal.size(); i++) {
                    if (editText.getText().toString().equals(branchmodal.get(i).getBranchname())) {
                        Log.e("branchId", "branchId--->" + branchmodal.get(i).getId());
                        branchId = branchmodal.get(i).getId();
                    }
                }
                // Fetches the IFSC codes for the new branch and clears the old code.
                getIfscata();
                ifscedittxt.setText("");
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();

    }

    /**
     * Lists the IFSC codes for the current branch and writes the pick into the given field; no id
     * lookup is needed because the code itself is the value.
     */
    private void showIfscListPopupWindow(View anchor, final android.widget.EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, ifsclist, new ListPopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                Log.e("meas", "meas--->" + item);
                editText.setText(item);
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();

    }

    /**
     * Lists loan types and records the id of the picked name in Loantype_ID.
     */
    private void showLoanTypePopupWindow(View anchor, final android.widget.EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, loantypelist, new ListPopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                Log.e("meas", "meas--->" + item);
                editText.setText(item);
                for (int i = 0; i < loanTypeModalArrayList.size(); i++) {
                    if (editText.getText().toString().equals(loanTypeModalArrayList.get(i).getName())) {
                        Log.e("Loantype_ID", "Loantype_ID--->" + loanTypeModalArrayList.get(i).getId());
                        Loantype_ID = loanTypeModalArrayList.get(i).getId();
                    }
                }
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();

    }

    /**
     * Lists cluster ids; the picked id text is used as it is.
     */
    private void showClusterPopupWindow(View anchor, final android.widget.EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, clusterlist, new ListPopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                Log.e("meas", "meas--->" + item);
                editText.setText(item);
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();

    }

    /**
     * Lists the fixed gender options and writes the pick into the field.
     */
    private void showgenderList(View anchor, final android.widget.EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, Arrays.asList(genderlist), new ListPopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                Log.e("meas", "meas--->" + item);
                editText.setText(item);
                listPopupWindow.dismiss();
            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();

    }

    /**
     * Lists business activities, stores the picked id in occupationId and uses it to decide
     * whether a free-text activity name is needed.
     */
    private void OccupationPopup(View anchor, final android.widget.EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, activitylist, new ListPopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                Log.e("meas", "meas--->" + item);
                editText.setText(item);
                for (int i = 0; i < activitymodal.size(); i++) {
                    if (editText.getText().toString().equals(activitymodal.get(i).getDescription())) {
                        occupationId = activitymodal.get(i).getId();
                        Log.e("actvityId", "actvityId--->" + occupationId);
                    }
                }
                // Activity id 20 opens the free-text box and marks OtherActivity Yes, so
                // validations ask for a name of at least six characters; any other id hides the
                // box.
                if (occupationId.equals("20")) {
                    otheroccupation_lay.setVisibility(View.VISIBLE);
                    reasontxt.setText("Others");
                    OtherActivity = "Yes";
                    inelegiblereason = "No";
                    othersoccupationedittxt.setText("");
                } else {
                    otheroccupation_lay.setVisibility(View.GONE);
                    reasontxt.setText("Others");
                    OtherActivity = "No";
                    inelegiblereason = "No";
                }
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();

    }

    /**
     * Lists caste names; a pick fetches the categories for that caste, while the category and
     * subcaste fields keep their previous text.
     */
    private void castPopup(View anchor, final android.widget.EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, castlist, new ListPopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                Log.e("meas", "meas--->" + item);
                editText.setText(item);
                getCastCategory();
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();

    }

    /**
     * Lists categories for the current caste; a pick fetches its subcastes.
     */
    private void castCategoryPopup(View anchor, final android.widget.EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, castCategorylist, new ListPopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                Log.e("meas", "meas--->" + item);
                editText.setText(item);
                getSubCast();
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    private void subCastPopup(View anchor, final android.widget.EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, subCastlist, new ListPopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                Log.e("meas", "meas--->" + item);
                editText.setText(item);
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();

    }

    /**
     * Lists religions and replaces ReligiousId with the server id of the picked name.
     */
    private void showReligionList(View anchor, final android.widget.EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, religionlist, new ListPopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                Log.e("meas", "meas--->" + item);
                editText.setText(item);
                for (int i = 0; i < religionModalArrayList.size(); i++) {
                    if (editText.getText().toString().equals(religionModalArrayList.get(i).getReligion())) {
                        ReligiousId = religionModalArrayList.get(i).getId();
                        Log.e("ReligiousId", "actvityId--->" + ReligiousId);
                    }
                }
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Lists married statuses; MarriedStatusId is reset first, so a name without a match leaves it
     * null rather than stale.
     */
    private void ShowMarriedData(View anchor, final android.widget.EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, marriedstatuslist, new ListPopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                Log.e("meas", "meas--->" + item);
                editText.setText(item);
                MarriedStatusId = null;
                for (int i = 0; i < marriedmodalarray.size(); i++) {
                    if (editText.getText().toString().equals(marriedmodalarray.get(i).getName())) {
                        Log.e("sec_code", "sec_code--->" + marriedmodalarray.get(i).getId());
                        MarriedStatusId = marriedmodalarray.get(i).getId();
                    }
                }
                Log.e("MarriedStatusId", "MarriedStatusId--->" + MarriedStatusId);
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Builds the two married status entries locally with ids 1 and 2 and Telugu labels; the lists
     * are cleared first so a second call does not duplicate them.
     */
    public void getmarriedstatusdata() {
        marriedstatuslist.clear();
        marriedmodalarray.clear();
        MarriedStatusModal single = new MarriedStatusModal();
        single.setId("1");
        single.setName("ఒంటరి");
        marriedstatuslist.add("ఒంటరి");
        marriedmodalarray.add(single);
        MarriedStatusModal married = new MarriedStatusModal();
        married.setId("2");
        married.setName("వివాహితులు");
        marriedstatuslist.add("వివాహితులు");
        marriedmodalarray.add(married);
    }

    /**
     * Dispatches taps by view id to the matching popup, date picker, image chooser or validation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dateedittxt:
                setDate1(dateedittxt);
                break;

            case R.id.genderedittxt:
                showgenderList(v, genderedittxt);
                break;
            case R.id.savingBankbookimageview:
                // The permission check result is not used here; selectImage checks again when an
                // option is chosen.
                Utility.checkPermission(BeneficiaryActivityUpdationDetails.this);
                selectImage(this);
                break;
            case R.id.religionedittxt:
                showReligionList(v, religionedittxt);
                break;
            case R.id.selectloantypeedittxt:
                showLoanTypePopupWindow(v, selectloantypeedittxt);
                break;
            case R.id.phcasteedittxt:
                castPopup(v, phcasteedittxt);
                break;
            case R.id.phcastecategoryedittxt:
                castCategoryPopup(v, phcastecategoryedittxt);
                break;
            case R.id.phsubcasteedittxt:
                subCastPopup(v, phsubcasteedittxt);
                break;
            case R.id.clusteredittxt:
                showClusterPopupWindow(v, clusteredittxt);
                break;
            case R.id.marriedstatusedittxt:
                ShowMarriedData(v, marriedstatusedittxt);
                break;
            case R.id.statusedittxt:
                showLoanResonAlert(v, statusedittxt);
                break;
            case R.id.businesoccupationedittxt:
                OccupationPopup(v, businesoccupationedittxt);
                break;
            case R.id.banknameedittxt:
                showBankListPopupWindow(v, banknameedittxt);
                break;
            case R.id.loanbanknameedittxt:
                showBankListPopupWindow(v, loanbanknameedittxt);
                break;
            case R.id.branchnameedittxt:
                showBranchListPopupWindow(v, branchnameedittxt);
                break;
            case R.id.loanbranchnameedittxt:
                showBranchListPopupWindow(v, loanbranchnameedittxt);
                break;
            case R.id.ifscedittxt:
                showIfscListPopupWindow(v, ifscedittxt);
                break;
            case R.id.loanifscedittxt:
                showIfscListPopupWindow(v, loanifscedittxt);
                break;
            case R.id.submitlayout:
                validations();
                break;

        }
    }

    /**
     * Camera capture that writes the full-size image to a new file; it acts only on API 23 and
     * above, asking for the camera permission first if it is not granted.
     */
    private void captureSaveBankPassbookImage() {
        // Check for the camera permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        MY_CAMERA_REQUEST_CODE);
            } else {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    PhotoFile = null;
                    try {
                        PhotoFile = createImageFile();
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        ex.printStackTrace();
                    }
                    // Continue only if the File was successfully created
                    if (PhotoFile != null) {
                        // A FileProvider content URI lets the camera app write into this app's
                        // file.
                        Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                                "com.draritra.thodu.provider",
                                PhotoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        // The capture result returns to onActivityResult under CAMERA_PIC_REQUEST
                        // and is handled like the chooser's camera option.
                        startActivityForResult(takePictureIntent, CAMERA_PIC_REQUEST);
                    }
                }
            }
        }
    }

    /**
     * Creates an empty, uniquely named jpg in the public Downloads folder; createTempFile adds
     * random digits after the prefix, so two captures in the same second still get different
     * names.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HHmmss").format(new Date());
        String imageFileName = "passbookImage_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and above get a FileProvider URI because file URIs cannot be passed to other
            // apps on those versions.
            mCurrentPhotoPath = String.valueOf(FileProvider.getUriForFile(getApplicationContext(),
                    "com.draritra.thodu.provider", image));
        } else {
            mCurrentPhotoPath = String.valueOf(Uri.fromFile(image));
        }
        Log.e("Getpath", "Cool" + mCurrentPhotoPath);
        return image;
    }

    /**
     * Offers camera, gallery or exit; options are matched by label text, so a renamed label must
     * be changed in both places.
     */
    private void selectImage(Context context) {
        final CharSequence[] optionsMenu = {"Take Photo", "Choose from Gallery", "Exit"}; // create a menuOption Array
        // create a dialog for showing the optionsMenu
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        // set the items in builder
        builder.setItems(optionsMenu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (optionsMenu[i].equals("Take Photo")) {
                    if (Utility.checkPermission(BeneficiaryActivityUpdationDetails.this)) {
                        consentcameraIntent();
                    }
                } else if (optionsMenu[i].equals("Choose from Gallery")) {
                    if (Utility.checkPermission(BeneficiaryActivityUpdationDetails.this)) {
                        galleryIntent();
                    }
                } else if (optionsMenu[i].equals("Exit")) {
                    dialogInterface.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * With the camera permission granted, launches the camera with a FileProvider output URI so
     * the photo lands in PhotoFile; otherwise requests the permission. If the file cannot be
     * created the camera still starts, without an output URI.
     */
    private void consentcameraIntent() {
        if (checkCameraPermission()) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            PhotoFile = null;
            try {
                PhotoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (PhotoFile != null) {
                mCropImageUri = FileProvider.getUriForFile(getApplicationContext(),
                        "com.draritra.thodu.provider",
                        PhotoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCropImageUri);
            }
            startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
        } else requestCameraPermission();
    }

    /**
     * Opens a chooser over image pickers; the result arrives in onActivityResult under
     * SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropImageUri);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Requests the camera permission with CAMERA_PIC_REQUEST as its code and returns false, so a
     * caller can treat the permission as not yet granted.
     */
    public boolean requestCameraPermission() {
        ActivityCompat.requestPermissions(BeneficiaryActivityUpdationDetails.this, new String[]{Manifest.permission.CAMERA}, CAMERA_PIC_REQUEST);
        return false;
    }

    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * After a capture, shows the image from its URI and then resizes PhotoFile in place;
     * saveBitmapToFile also sets savepassbookbitmap, which later triggers the upload. If resizing
     * fails PhotoFile becomes null.
     */
    private void onCaptureImageResult(Intent data) {
        savingBankbookimageview.setImageURI(mCropImageUri);
        PhotoFile = saveBitmapToFile(PhotoFile);
    }

    /**
     * After a gallery pick, keeps the picked URI, decodes it into savepassbookbitmap so a save
     * will upload it, shows it, and copies it into a local file for the upload. A null intent
     * changes nothing.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                mCropImageUri = data.getData();
                savepassbookbitmap = null;
                savepassbookbitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                savingBankbookimageview.setImageURI(mCropImageUri);
                try {
                    // FileUtil.from gives a file the multipart upload can read; if it throws,
                    // PhotoFile keeps its previous value.
                    PhotoFile = FileUtil.from(this, mCropImageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes the photo at mCurrentPhotoPath scaled down toward the image view's size and shows
     * it.
     */
    private void setPic() {
        // Get the dimensions of the View
        int targetW = savingBankbookimageview.getWidth();
        int targetH = savingBankbookimageview.getHeight();

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // Bounds-only decoding reads the image size without allocating pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

        // Decode the image file into a Bitmap sized to fill the View
        bmOptions.inJustDecodeBounds = false;
        // The sample size comes from the smaller ratio between photo and view: a 3000x4000 photo
        // in a 300x400 view gives 10, and since the decoder rounds non-powers of two down, it
        // samples by 8.
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        savepassbookbitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        savingBankbookimageview.setImageBitmap(savepassbookbitmap);
    }

    private void oncaptureSaveBankPassbookImageResult(Intent data) {
        setPic();
    }

    /**
     * Acts only on RESULT_OK, so a cancelled pick or capture keeps the previous image and file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == CAMERA_PIC_REQUEST)
                onCaptureImageResult(data);
        }
    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Downsizes an image file and overwrites it with the result: a bounds pass reads the size, the
     * loop picks a power-of-two sample size, the sampled bitmap is stretched to 600x800 and saved
     * as JPEG at quality 100. Any exception returns null.
     */
    public File saveBitmapToFile(File file) {
        try {

            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // inSampleSize has no effect in this pass because outWidth and outHeight report the
            // unscaled size when only bounds are decoded.
            o.inSampleSize = 6;
            // factor of downsizing the image

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 75;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // For a 4000x3000 image the halved sizes 2000x1500, 1000x750, 500x375, 250x187 and
            // 125x93 all stay at or above 75, so scale reaches 32; the next halving, 62 wide,
            // stops the loop.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            savepassbookbitmap = BitmapFactory.decodeStream(inputStream, null, o2);

            // The sampled bitmap, 125x93 in the example above, is stretched to a fixed 600x800
            // regardless of its aspect ratio.
            savepassbookbitmap = Bitmap.createScaledBitmap(savepassbookbitmap, 600, 800, false);

            inputStream.close();

            // here i override the original image file
            file.createNewFile();
            // Writing to the same file replaces the original image with the resized JPEG.
            FileOutputStream outputStream = new FileOutputStream(file);

            savepassbookbitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Date picker for the birth date: opens on today, blocks future dates, writes dd/MM/yyyy and
     * recomputes the age field from the written text.
     */
    private void setDate1(final android.widget.EditText text) {
        final Calendar newCalendar = Calendar.getInstance();

        mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat sd = new SimpleDateFormat("dd/MM/yyyy");
                Date startDate = newDate.getTime();
                text.setText(sd.format(startDate));
                // Age is recomputed from the text just written, so both fields agree after each
                // pick.
                ageedittxt.setText(String.valueOf(getAge(text.getText().toString().trim())));

            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePickerDialog.show();
    }

    /**
     * Same picker without the age update; it writes only the formatted date.
     */
    private void setDate(final android.widget.EditText text) {
        final Calendar newCalendar = Calendar.getInstance();
        mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat sd = new SimpleDateFormat("dd/MM/yyyy");
                Date startDate = newDate.getTime();
                text.setText(sd.format(startDate));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePickerDialog.show();
    }

    /**
     * Checks the form before saving. For Live an activity is required, and the Others activity
     * needs a trimmed name of six or more characters, so the six letters of Tailor pass and the
     * four of Cook are refused. For InEligible a non-empty reason is required; Death and Permanent
     * Migration save directly.
     */
    private void validations() {
        if(statusedittxt.getText().toString().trim().equals("Live")){
            if (!businesoccupationedittxt.getText().toString().isEmpty()) {
                if (OtherActivity.equals("Yes")) {
                    // The emptiness test uses the untrimmed text, so input of spaces only passes
                    // it and then fails the length test, giving the at-least-six message.
                    if (!othersoccupationedittxt.getText().toString().isEmpty() && othersoccupationedittxt.getText().toString().trim().length() > 5) {
                        saveData();
                    } else if (othersoccupationedittxt.getText().toString().isEmpty()) {
                        utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, " Enter Other వ్యాపార/వృత్తి పేరు");
                    } else if (othersoccupationedittxt.getText().toString().trim().length() <= 5) {
                        utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, " Enter valid Other వ్యాపార/వృత్తి పేరు ( At least 6 Characters ) ");
                    }
                } else {
                    saveData();
                }
            } else if (businesoccupationedittxt.getText().toString().isEmpty()) {
                utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, " వ్యాపార/వృత్తి పేరు ఎంచుకోండి");
            }
        }
        else {
            if (inelegiblereason.equals("Yes")) {
                if (!othersoccupationedittxt.getText().toString().isEmpty()) {
                    saveData();
                } else if (othersoccupationedittxt.getText().toString().isEmpty()) {
                    utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, " Enter Reason");
                }
            }else{
                saveData();
            }
        }

    }

    /**
     * Builds and posts the activity update. The birth date must parse as dd/MM/yyyy and the
     * Aadhaar number and volunteer id must encrypt; any exception in this block closes the dialog,
     * shows Could not save with its message and sends nothing.
     */
    public void saveData() {
        utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            String AccountNumber = accountedittxt.getText().toString().trim();
            String bankname = banknameedittxt.getText().toString().trim();
            String bankcode = bankId;
            String branchname = branchnameedittxt.getText().toString().trim();
            String branchcode = branchId;
            // A missing branch id becomes an empty string.
            if (branchcode == null) {
                branchcode = "";
            }
            String Ifsc = ifscedittxt.getText().toString().trim();

            // Converts the displayed dd/MM/yyyy birth date to MM/dd/yyyy by swapping day and
            // month; an empty or malformed date throws ParseException, which the catch below
            // reports.
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
            Date date = sdf1.parse(dateedittxt.getText().toString().trim());
            String formattedDob = sdf2.format(date);

            // The Aadhaar number is read from the masked view, whose underlying text is unmasked,
            // and is encrypted like the volunteer id with the key from ConfigUrl.
            String uid_number = encrypt(aadhaartxt.getText().toString(), ConfigUrl.DEFALUT_KEY1);
            String entryusr = encrypt(VOLUNTEER_UIA, ConfigUrl.DEFALUT_KEY1);
            String age = ageedittxt.getText().toString().trim();
            String gender = genderedittxt.getText().toString().trim();
            String cast = phcasteedittxt.getText().toString().trim();
            String castcat = phcastecategoryedittxt.getText().toString().trim();
            String subCast = phsubcasteedittxt.getText().toString().trim();
            String fatherName = phfathertxt.getText().toString().trim();
            String PocName = phnametxt.getText().toString().trim();
            String Sec_id = getIntent().getExtras().getString("sec_code");
            String mandalid = Mnd_Code;
            String mandalcode = Dis_code;
            String secname = sec_name;
            String mandalname = Mnd_Name;
            String districtname = Dis_Name;
            String loanAmount = loanamountedittxt.getText().toString().trim();
            String ClusterId = clusteredittxt.getText().toString().trim();
            String Mobile = phmobileedittxt.getText().toString().trim();
            String otherActivity = "";
            String othersReason = "";
            // The InEligible block runs second, so if both flags were Yes the reason would win and
            // occupationId would be 0.
            if (OtherActivity.equals("Yes")) {
                otherActivity = othersoccupationedittxt.getText().toString().trim();
                othersReason = "";
            }
            if (inelegiblereason.equals("Yes")) {
                othersReason = othersoccupationedittxt.getText().toString().trim();
                otherActivity = "";
                occupationId = "0";
            }
            // GPSTracker coordinates are the fallback; the fused-location strings replace them
            // when present.
            String latitude1 = String.valueOf(gps.getLatitude());
            String longitude1 = String.valueOf(gps.getLongitude());
            if (latitude != null) {
                latitude1 = latitude;
            }
            if (longitude != null) {
                longitude1 = longitude;
            }
            if (address == null) {
                gps.getAddress(Double.valueOf(latitude1), Double.valueOf(longitude1));
            }
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Uid_Num", uid_number);
            jsonObject.put("otheractivity", otherActivity);
            jsonObject.put("activity", occupationId);
            jsonObject.put("secid", Sec_id);
            jsonObject.put("EntryUser", entryusr);
            // The status goes out as its display text, so Permanent Migration is sent with its
            // space.
            jsonObject.put("status", statusedittxt.getText().toString().trim());
            jsonObject.put("ineligiblereason", othersReason);
            // A WEA login sends its login name and any other login value sends RP; a null
            // LoginUser throws here and ends in the Could not save alert.
            if (LoginUser.equals("WEA")) {
                jsonObject.put("LoginUser", LOGINNAME);
            } else {
                jsonObject.put("LoginUser", "RP");
            }
            url = ConfigUrl.OthersActivityDataUpdate;
        } catch (Exception e) {
            Log.e("Exception", "Exception-->" + e.toString());
            e.printStackTrace();
            utility.HideProgressDialog();
            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, " Could not save: " + e.getMessage());
            return;
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("Saveresponse", "Saveresponse===> " + response);
                    try {
                        utility.HideProgressDialog();
                        JSONObject obj = new JSONObject(response.toString());
                        // getBoolean accepts true or false either as booleans or as text.
                        boolean status = obj.getBoolean("status");
                        if (status) {
                            Log.e("status", "status--> " + status);
                            Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg--> " + Msg);
                            // With a passbook bitmap, the ImageId and RenewalYear from this
                            // response feed the upload and the success alert waits until the
                            // upload finishes; otherwise the alert shows now.
                            if (savepassbookbitmap != null) {
                                ImageId = obj.getString("ImageId");
                                RenewalYear = obj.getString("RenewalYear");
                                new UploadFileToServer().execute();
                            } else {
                                sucessAlert(Msg);
                            }
                        } else {
                            String Msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 1800;// 30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue.toString());
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Posts a status-only update with the name, the encrypted Aadhaar number and volunteer id, the
     * status id and the location. The Aadhaar number and name come from intent extras rather than
     * from the form.
     */
    public void saveNoStatusData() {

        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            String uid_number = encrypt(getIntent().getExtras().getString("beneficiaryAadhaarNo"), ConfigUrl.DEFALUT_KEY1);
            String entryusr = encrypt(VOLUNTEER_UIA, ConfigUrl.DEFALUT_KEY1);
            String citizenname = getIntent().getExtras().getString("Name");
            String latitude1 = String.valueOf(gps.getLatitude());
            String longitude1 = String.valueOf(gps.getLongitude());
            if (latitude != null) {
                latitude1 = latitude;
            }
            if (longitude != null) {
                longitude1 = longitude;
            }
            // Uses the address from the last location update, or asks GPSTracker to geocode the
            // fallback coordinates.
            String maddress = address;
            if (maddress == null) {
                maddress = gps.getAddress(Double.valueOf(latitude1), Double.valueOf(longitude1));
            }
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Name", citizenname);
            jsonObject.put("Uid_Num", uid_number);
            jsonObject.put("Loan_Status", statusId);
            jsonObject.put("Entry_User", entryusr);
            jsonObject.put("Latitude", latitude1);
            jsonObject.put("Longitude", longitude1);
            jsonObject.put("MapAddress", maddress);
        } catch (Exception e) {
            Log.e("Exception", "Exception-->" + e.toString());
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("Saveresponse", "Saveresponse===> " + response);
                    try {
                        utility.HideProgressDialog();
                        JSONObject obj = new JSONObject(response.toString());
                        boolean status = obj.getBoolean("status");
                        if (status) {
                            Log.e("status", "status--> " + status);
                            Msg = obj.getString("Msg");
                            sucessAlert(Msg);
                        } else {
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationDetails.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationDetails.this);
            int socketTimeout = 1000 * 1800;// 30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue.toString());
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Once connected, the location permission is checked and updates started.
     */
    @Override
    public void onConnected(Bundle bundle) {
        checkPermissions();
    }

    /**
     * Reconnects immediately when the connection is suspended.
     */
    @Override
    public void onConnectionSuspended(int i) {
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failed connection is only logged; no fused location arrives, so the save methods use
        // GPSTracker's values.
        Log.e("Connection failed", "Connection failed ---> " + connectionResult.getErrorCode());
    }

    /**
     * Stores each fix as strings and reverse-geocodes it, so address follows the latest position.
     */
    @Override
    public void onLocationChanged(Location location) {
        mylocation = location;
        if (mylocation != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(mylocation.getLongitude());
            if (latitude != null && longitude != null) {
                address = gps.getAddress(Double.valueOf(latitude), Double.valueOf(longitude));
            }
        }
    }

    /**
     * Computes whole years from dd/MM/yyyy text. The raw year difference drops by one if this
     * year's birthday is still ahead: born in month 8 and checked in month 3 of the year 24 years
     * later gives 24 - 1 = 23. Calendar months are zero-based, hence the minus one.
     */
    private String getAge(String date) {
        String[] dateParts = date.split("/");
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        dob.set(Integer.valueOf(dateParts[2]), Integer.valueOf(dateParts[1]) - 1, Integer.valueOf(dateParts[0]));
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        dob.add(Calendar.YEAR, age);
        if (dob.after(today)) {
            age--;
        }
        return String.valueOf(age);
    }

    /**
     * Requests fine location when it is not granted; otherwise goes straight to getMyLocation.
     */
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        } else {
            getMyLocation();
        }
    }

    /**
     * Needs a connected client and granted permission. Takes the last known location, subscribes
     * to high-accuracy updates every 3 seconds, then checks the device location settings.
     */
    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                int permissionLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(3 * 1000);
                    locationRequest.setFastestInterval(3 * 1000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                    // setAlwaysShow makes the settings dialog appear without a never option.
                    builder.setAlwaysShow(true);
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                    PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback() {
                        @Override
                        public void onResult(Result result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    int permissionLocation = ContextCompat.checkSelfPermission(BeneficiaryActivityUpdationDetails.this, Manifest.permission.ACCESS_FINE_LOCATION);
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                                    }
                                    break;
                                // When settings need changing, the system dialog is shown under
                                // REQUEST_CHECK_SETTINGS_GPS and a failure to show it is ignored;
                                // if no change is possible nothing is done.
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        status.startResolutionForResult(BeneficiaryActivityUpdationDetails.this, REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {

                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds a 16-byte key from the text's bytes in the configured encoding: shorter keys are
     * padded with zero bytes and longer ones cut to 16. A 10-byte key leaves bytes 10 to 15 zero.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Decrypts with the transformation and algorithm names from ConfigUrl; the string overload
     * passes the same byte array as key and initial vector.
     */
    public byte[] decrypt(byte[] cipherText, byte[] key, byte[] initialVector)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpecy = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpecy, ivParameterSpec);
        cipherText = cipher.doFinal(cipherText);
        return cipherText;
    }

    /**
     * Base64-decodes the text, derives the 16-byte key, uses it as both key and initial vector,
     * and decodes the result in the configured encoding.
     */
    public String decrypt(String encryptedText, String key) throws KeyException, GeneralSecurityException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, IOException {

        byte[] cipheredBytes = Base64.decode(encryptedText, Base64.DEFAULT);
        byte[] keyBytes = getKeyBytes(key);
        return new String(decrypt(cipheredBytes, keyBytes, keyBytes), ConfigUrl.characterEncoding);
    }

    /**
     * Encrypts text and returns Base64 text; Base64.DEFAULT wraps lines at 76 characters and ends
     * with a newline, so the value sent carries that newline. The derived 16 key bytes serve as
     * both key and initial vector.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Encrypts bytes with the cipher named in ConfigUrl; doFinal applies any padding the
     * transformation specifies.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {


        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        plainText = cipher.doFinal(plainText);
        return plainText;
    }

    /**
     * Shows a non-cancelable success dialog with the server message; its button returns to the
     * list screen with the Login extra and finishes this one.
     */
    private void sucessAlert(String msg) {
        View dialogView = LayoutInflater.from(BeneficiaryActivityUpdationDetails.this).inflate(R.layout.sucess_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(BeneficiaryActivityUpdationDetails.this, R.style.MyAlertDialogStyle).create();
        dialog.setView(dialogView);
        Textview text_dialog = dialogView.findViewById(R.id.text_dialog);
        Textview btn_dialog = dialogView.findViewById(R.id.btn_dialog);
        text_dialog.setText(msg);
        dialog.setCancelable(false);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(BeneficiaryActivityUpdationDetails.this, BeneficiaryActivityUpdationlistActivity.class);
                intent.putExtra("Login", getIntent().getExtras().getString("Login"));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
        dialog.show();
    }


    /**
     * Uploads the passbook image after a successful save: onPreExecute replaces the progress
     * dialog, doInBackground runs the multipart post off the main thread and onPostExecute reads
     * the JSON reply on the main thread.
     */
    public class UploadFileToServer extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (utility.isShowing()) {
                utility.HideProgressDialog();
            }
            utility.ShowProgressDialog(BeneficiaryActivityUpdationDetails.this);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected String doInBackground(String... id) {
            return uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(ConfigUrl.Image_upload);
            Log.e("ImageUpload", "ImageUpload--->" + ConfigUrl.Image_upload);
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                            }
                        });

                // The image passes through saveBitmapToFile again before being attached; ImageId
                // and RenewalYear link it to the record just saved.
                entity.addPart("Image", new FileBody(saveBitmapToFile(PhotoFile)));
                entity.addPart("Key", new StringBody(ConfigUrl.Key));
                entity.addPart("Doc_Id", new StringBody(ImageId));
                entity.addPart("Doc_Type", new StringBody("Img"));
                entity.addPart("Doc_User", new StringBody("New"));
                entity.addPart("RenewalYear", new StringBody(RenewalYear));
                httppost.setEntity(entity);
                Log.e("entity", "entity--->" + entity);
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                Log.e("statusCode", "statusCode--->" + statusCode);
                // Only a 200 reply returns the server body; every other path returns plain text,
                // which onPostExecute cannot parse as JSON.
                if (statusCode == 200) {
                    utility.HideProgressDialog();
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                    Log.e("statusCodeError", "statusCodeError--->" + responseString);
                }
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }
            return responseString;
        }

        /**
         * A true status shows the saved message and a false one reports that the image was not
         * saved; a non-JSON result is only logged, leaving the user on this screen.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            utility.HideProgressDialog();
            Log.e("imageresponse", "imageresponse---->" + result);
            try {
                JSONObject obj = new JSONObject(result);
                boolean status = obj.getBoolean("status");
                if (status) {
                    sucessAlert(Msg);
                } else {
                    utility.showErrorAlert(BeneficiaryActivityUpdationDetails.this, "Image Not Saved");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
