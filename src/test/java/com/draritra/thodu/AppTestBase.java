package com.draritra.thodu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.draritra.thodu.AugThodu24.UpdateActivity.BeneficiaryActivityUpdationDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.AppHost;
import stubs.SchemeServices;
import stubs.VolunteerSignIn;

/** Starts the stand-in services for each test and drives the screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String LAKSHMI = "234523452345";
    protected static final String SURESH = "345634563456";
    protected SchemeServices services;

    @Before
    public void startServices() throws Exception {
        services = AppHost.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServices() throws InterruptedException {
        // The screen's last answers are delivered in this test, not into the next one's main looper.
        assertTrue(AppHost.waitFor(() -> services.quietFor(300)));
        services.stop();
    }

    protected static BeneficiaryActivityUpdationDetails openScreen(String uid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeneficiaryActivityUpdationDetails.class)
                .putExtra("sec_code", VolunteerSignIn.SECRETARIAT_CODE).putExtra("beneficiaryAadhaarNo", uid).putExtra("Name", "x");
        BeneficiaryActivityUpdationDetails screen = Robolectric.buildActivity(BeneficiaryActivityUpdationDetails.class, intent).setup().get();
        assertTrue(AppHost.waitFor(() -> text(screen, R.id.phnametxt).length() > 0));
        return screen;
    }

    protected static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the field, waits for the popup to offer the item, and taps it; returns what the popup offered. */
    protected static List<String> choose(android.app.Activity activity, int field, String item) throws InterruptedException {
        activity.findViewById(field).performClick();
        ListView list = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue("popup offers " + item, AppHost.waitFor(() -> items(list.getAdapter()).contains(item)));
        List<String> offered = items(list.getAdapter());
        list.getAdapter().getView(offered.indexOf(item), null, list).performClick();
        return offered;
    }

    private static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The message of the alert that shows now (a progress dialog aside), waiting for the app's answer. */
    protected static String alertMessage() throws InterruptedException {
        assertTrue(AppHost.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing();
        }));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View custom = dialog.findViewById(R.id.text_dialog);
        return custom != null ? ((TextView) custom).getText().toString() : shadowOf(dialog).getMessage().toString();
    }
}
