package com.draritra.thodu.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SharedPreferenceManager {
    public static final String PREF_NAME = "VolunteerDetails";
    private static final String[] VOLUNTEER_KEYS = {"SECRETARIAT_CODE", "mandal_code", "DISTRICT_CODE", "DISTRICT_NAME",
            "MANDAL_NAME", "Mobile", "SECRETARIAT_NAME", "VOLUNTEER_UIA", "LOGINNAME", "LoginUser"};
    SharedPreferences preferences;

    public SharedPreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public HashMap<String, String> getvolunteerdetails() {
        if (!preferences.contains("SECRETARIAT_CODE")) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        for (String key : VOLUNTEER_KEYS) {
            map.put(key, preferences.getString(key, null));
        }
        return map;
    }
}
