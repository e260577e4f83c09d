/*
 * Stand-in for the volunteer's sign-in, which is not part of this code: it stores a signed-in WEA's
 * details where SharedPreferenceManager.getvolunteerdetails() reads them.
 */
package stubs;

import android.content.Context;

import com.draritra.thodu.Utility.SharedPreferenceManager;

public class VolunteerSignIn {
    public static final String SECRETARIAT_CODE = "10190001";
    public static final String LOGINNAME = "WEA10190001";
    public static final String VOLUNTEER_UIA = "567856785678";

    public static void signIn(Context context) {
        context.getSharedPreferences(SharedPreferenceManager.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString("LoginUser", "WEA")
                .putString("LOGINNAME", LOGINNAME)
                .putString("VOLUNTEER_UIA", VOLUNTEER_UIA)
                .putString("SECRETARIAT_CODE", SECRETARIAT_CODE)
                .putString("SECRETARIAT_NAME", "Guntur Ward 1")
                .putString("DISTRICT_CODE", "101")
                .putString("DISTRICT_NAME", "Guntur")
                .putString("mandal_code", "1019")
                .putString("MANDAL_NAME", "Guntur Urban")
                .putString("Mobile", "9000012345")
                .apply();
    }
}
