/*
 * Runs the list screen and the details screen against the scheme services under Robolectric and
 * checks what each shows and sends. The services object inherited from the base class holds the
 * kept beneficiary records. A submit sets "status" on a record, so several tests check that key to
 * tell whether a request got through. Tests cover loading rows, opening a beneficiary, masking,
 * status-driven sections, input checks and validation alerts. They also cover a saved submit, a
 * rejected key and the way back to the list.
 */
package com.draritra.thodu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draritra.thodu.AugThodu24.UpdateActivity.BeneficiaryActivityUpdationDetails;
import com.draritra.thodu.AugThodu24.UpdateActivity.BeneficiaryActivityUpdationlistActivity;
import com.draritra.thodu.Utility.ConfigUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import stubs.AppHost;
import stubs.VolunteerSignIn;

public class ScreenJobsTest extends AppTestBase {

    @Test
    public void listLoadsTheSecretariatsBeneficiariesAndATapOpensTheScreen() throws Exception {
        BeneficiaryActivityUpdationlistActivity list = Robolectric.setupActivity(BeneficiaryActivityUpdationlistActivity.class);
        ListView rows = list.findViewById(R.id.beneficiarylistview);
        // The adapter is set only after the server answers, so the main looper is idled, up to 500
        // times 20 ms, until it appears.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null));
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("Suresh Babu", rows.getAdapter().getItem(1));

        // The test clicks the row view itself, not the ListView's item. Opening the details screen
        // must therefore come from a listener on the row.
        rows.getAdapter().getView(1, null, rows).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(BeneficiaryActivityUpdationDetails.class.getName(), opened.getComponent().getClassName());
        // The details screen gets the secretariat, Aadhaar number and name as extras. It needs the
        // secretariat to send with its own requests and to pass back on return.
        assertEquals(VolunteerSignIn.SECRETARIAT_CODE, opened.getStringExtra("sec_code"));
        assertEquals(SURESH, opened.getStringExtra("beneficiaryAadhaarNo"));
        assertEquals("Suresh Babu", opened.getStringExtra("Name"));
    }

    @Test
    public void listShowsTheServersMessageWhenItHasNoRows() throws Exception {
        // This code matches no beneficiary, so the server answers status false with this Msg, and
        // the list is expected to show that Msg as an alert.
        Intent intent = new Intent().putExtra("sec_code", "99999999");
        Robolectric.buildActivity(BeneficiaryActivityUpdationlistActivity.class, intent).setup();
        assertEquals("No beneficiaries for this secretariat", alertMessage());
    }

    @Test
    public void screenLoadsTheBeneficiaryAndLeavesNaFieldsAsTheyWere() throws Exception {
        BeneficiaryActivityUpdationDetails screen = openScreen(SURESH);
        assertEquals("Ver - 1.0", text(screen, R.id.versiontxt));
        assertEquals("లబ్ధిదారుని వివరాలు (Activity Updation)", text(screen, R.id.subtitle));
        TextView aadhaar = screen.findViewById(R.id.aadhaartxt);
        assertEquals(SURESH, aadhaar.getText().toString());
        // The field keeps the full number, and only its display is masked: a 12-digit number shows
        // eight X's followed by its last four digits, 3456.
        assertEquals("XXXXXXXX3456", aadhaar.getTransformationMethod().getTransformation(aadhaar.getText(), aadhaar).toString());
        assertEquals("Suresh Babu", text(screen, R.id.phnametxt));
        assertEquals("03/11/1990", text(screen, R.id.dateedittxt));
        assertEquals("Union Bank of India", text(screen, R.id.loanbanknameedittxt));
        // The father, mobile and outstanding amount fields are expected to stay blank after
        // loading, not to show a value from the record.
        assertEquals("", text(screen, R.id.phfathertxt));
        assertEquals("", text(screen, R.id.phmobileedittxt));
        assertEquals("", text(screen, R.id.loanoutstandamounteditxt));
    }

    @Test
    public void statusChoiceShowsAndHidesItsSections() throws Exception {
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        View activity = screen.findViewById(R.id.activitylayout);
        View others = screen.findViewById(R.id.othersoccupation_layout);
        // InEligible hides the activity section and shows the others section with its label
        // changed to Reason. Death hides both sections, and Live brings back the activity section
        // alone.
        assertEquals(Arrays.asList("Live", "Death", "Permanent Migration", "InEligible"), choose(screen, R.id.statusedittxt, "InEligible"));
        assertEquals(View.GONE, activity.getVisibility());
        assertEquals(View.VISIBLE, others.getVisibility());
        assertEquals("Reason", text(screen, R.id.reasontxt));
        choose(screen, R.id.statusedittxt, "Death");
        assertEquals(View.GONE, activity.getVisibility());
        assertEquals(View.GONE, others.getVisibility());
        choose(screen, R.id.statusedittxt, "Live");
        assertEquals(View.VISIBLE, activity.getVisibility());
        assertEquals(View.GONE, others.getVisibility());
    }

    @Test
    public void activitiesComeFromTheServerAndOthersTakesLettersOnly() throws Exception {
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        // The activity list comes from the server, and the test expects picking Others to reveal
        // the free-text occupation field.
        assertEquals(Arrays.asList("Vegetable vending", "Tailoring", "Tiffin centre", "Others"),
                choose(screen, R.id.businesoccupationedittxt, "Others"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.othersoccupation_layout).getVisibility());
        TextView other = screen.findViewById(R.id.othersoccupationedittxt);
        other.setText("Pottery 2");
        // A text containing a digit is dropped whole, not trimmed to its letters.
        assertEquals("", other.getText().toString());
        other.setText("Pottery work");
        assertEquals("Pottery work", other.getText().toString());
    }

    @Test
    public void submitShowsEachValidationAlertAndSendsNothing() throws Exception {
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        screen.findViewById(R.id.submitlayout).performClick();
        // With no occupation chosen, submit stops at the first check and shows its alert.
        assertEquals(" వ్యాపార/వృత్తి పేరు ఎంచుకోండి", alertMessage());

        choose(screen, R.id.businesoccupationedittxt, "Others");
        ((TextView) screen.findViewById(R.id.othersoccupationedittxt)).setText("Pot");
        screen.findViewById(R.id.submitlayout).performClick();
        assertTrue(alertMessage().contains("At least 6 Characters"));

        choose(screen, R.id.statusedittxt, "InEligible");
        screen.findViewById(R.id.submitlayout).performClick();
        assertEquals(" Enter Reason", alertMessage());
        // On a submit the server would have written status into the record. Its absence shows that
        // none of the three failed submits sent anything.
        assertFalse(services.beneficiary(LAKSHMI).has("status"));
    }

    @Test
    public void noBirthDateShowsAnAlertAndSendsNothing() throws Exception {
        // The kept record is changed before the screen opens, so the screen loads NA as the birth
        // date.
        services.beneficiary(LAKSHMI).put("Dob", "NA");
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        choose(screen, R.id.businesoccupationedittxt, "Tailoring");
        screen.findViewById(R.id.submitlayout).performClick();
        // Only the start is checked, because the rest of the message carries the parser's text.
        assertTrue(alertMessage().startsWith(" Could not save: Unparseable date"));
        assertFalse(services.beneficiary(LAKSHMI).has("status"));
    }

    @Test
    public void goodFormIsKeptAndTheSuccessDialogReturnsToTheList() throws Exception {
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        choose(screen, R.id.businesoccupationedittxt, "Tailoring");
        screen.findViewById(R.id.submitlayout).performClick();
        assertEquals("Activity updated successfully", alertMessage());
        JSONObject kept = services.beneficiary(LAKSHMI);
        assertEquals("Live", kept.getString("status"));
        // The activity is kept as "2", not as the name Tailoring.
        assertEquals("2", kept.getString("activity"));
        assertEquals(VolunteerSignIn.LOGINNAME, kept.getString("LoginUser"));
        // The server decrypts EntryUser with its AES key, which it also uses as the IV. A match
        // therefore shows that the app's encryption agrees with it, and the same holds for
        // Uid_Num, since the record was found.
        assertEquals(VolunteerSignIn.VOLUNTEER_UIA, kept.getString("EntryUser"));

        // The success alert's own button is what leads back: it starts the list and finishes this
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_dialog).performClick();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(BeneficiaryActivityUpdationlistActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void statusFalseAnswerShowsItsMessage() throws Exception {
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        choose(screen, R.id.businesoccupationedittxt, "Tailoring");
        String key = ConfigUrl.Key;
        // The server compares each request's Key with the key it was given at start. Any other
        // value makes it answer status false with Invalid Key, and the screen is expected to show
        // that Msg.
        ConfigUrl.Key = "revoked";
        try {
            screen.findViewById(R.id.submitlayout).performClick();
            assertEquals("Invalid Key", alertMessage());
        } finally {
            // ConfigUrl.Key is static and shared by the tests that follow, so it is put back even
            // when the assertion fails.
            ConfigUrl.Key = key;
        }
    }

    @Test
    public void backReturnsToTheListWithTheSecretariat() throws Exception {
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        screen.onBackPressed();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(BeneficiaryActivityUpdationlistActivity.class.getName(), back.getComponent().getClassName());
        // Back passes the secretariat code on so the list can load the same secretariat again.
        assertEquals(VolunteerSignIn.SECRETARIAT_CODE, back.getStringExtra("sec_code"));
    }
}
