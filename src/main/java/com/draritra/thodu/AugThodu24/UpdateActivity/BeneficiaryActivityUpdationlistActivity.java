package com.draritra.thodu.AugThodu24.UpdateActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.draritra.thodu.ModalClass.surveylistModal;
import com.draritra.thodu.R;
import com.draritra.thodu.Utility.ConfigUrl;
import com.draritra.thodu.Utility.ListPopupWindowAdapter;
import com.draritra.thodu.Utility.SharedPreferenceManager;
import com.draritra.thodu.Utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class BeneficiaryActivityUpdationlistActivity extends AppCompatActivity {
    String sec_code;
    Toolbar toolbar;
    ListView beneficiarylistview;
    Utility utility = new Utility();
    ArrayList<surveylistModal> surveylist = new ArrayList<>();
    ArrayList<String> namelist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beneficiary_activityupdation_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        beneficiarylistview = findViewById(R.id.beneficiarylistview);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("sec_code") != null) {
            sec_code = extras.getString("sec_code");
        } else {
            HashMap<String, String> map = new SharedPreferenceManager(this).getvolunteerdetails();
            if (map != null) {
                sec_code = map.get("SECRETARIAT_CODE");
            }
        }
        getBeneficiaryList();
    }

    public void getBeneficiaryList() {
        utility.ShowProgressDialog(BeneficiaryActivityUpdationlistActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetOthersList;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("secid", sec_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        utility.HideProgressDialog();
                        if (response.getString("status").equalsIgnoreCase("true")) {
                            surveylist.clear();
                            namelist.clear();
                            JSONArray js = new JSONArray(response.getString("Data"));
                            for (int i = 0; i < js.length(); i++) {
                                surveylistModal model = new surveylistModal();
                                model.setBeneficiaryAadhaarNo(js.getJSONObject(i).getString("BeneficiaryAadhaarNo"));
                                model.setBeneficiaryName(js.getJSONObject(i).getString("BeneficiaryName"));
                                surveylist.add(model);
                                namelist.add(model.getBeneficiaryName());
                            }
                            beneficiarylistview.setAdapter(new ListPopupWindowAdapter(BeneficiaryActivityUpdationlistActivity.this, namelist, new ListPopupWindowAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(String item) {
                                    openBeneficiary(surveylist.get(namelist.indexOf(item)));
                                }
                            }));
                        } else {
                            utility.showErrorAlert(BeneficiaryActivityUpdationlistActivity.this, response.getString("Msg"));
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(BeneficiaryActivityUpdationlistActivity.this, e.toString());
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryActivityUpdationlistActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryActivityUpdationlistActivity.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryActivityUpdationlistActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryActivityUpdationlistActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryActivityUpdationlistActivity.this);
            int socketTimeout = 1000 * 180;// 3 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    private void openBeneficiary(surveylistModal beneficiary) {
        Intent intent = new Intent(BeneficiaryActivityUpdationlistActivity.this, BeneficiaryActivityUpdationDetails.class);
        intent.putExtra("sec_code", sec_code);
        intent.putExtra("beneficiaryAadhaarNo", beneficiary.getBeneficiaryAadhaarNo());
        intent.putExtra("Name", beneficiary.getBeneficiaryName());
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
