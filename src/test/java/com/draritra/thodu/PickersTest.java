/*
 * Drives the beneficiary details screen's pickers under Robolectric. Each test opens the screen
 * for a beneficiary, clicks a field to open its picker and picks a value. It then checks both the
 * options the picker offered and the text left in the field. Later pickers in a chain (caste
 * category, then sub-caste; branch, then IFSC) are expected to offer options that follow the
 * earlier choice. The last test checks that the paired place and time buttons switch layouts and
 * colours.
 */
package com.draritra.thodu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draritra.thodu.AugThodu24.UpdateActivity.BeneficiaryActivityUpdationDetails;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

public class PickersTest extends AppTestBase {

    @Test
    public void personalDetailsPickers() throws Exception {
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        // Clicking the date field is what opens the date picker, so the latest dialog is taken to
        // be it.
        screen.findViewById(R.id.dateedittxt).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, Calendar.JANUARY, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the OK click posted to the main looper, so the date and age fields are filled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01/01/1990", text(screen, R.id.dateedittxt));
        // The expected age is only the difference of calendar years. Because the chosen birth date
        // is 1 January, the birthday has always passed by the current date, so this also equals a
        // full-birthday count.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1990), text(screen, R.id.ageedittxt));

        assertEquals(Arrays.asList("Male", "Female", "Other"), choose(screen, R.id.genderedittxt, "Other"));
        assertEquals(Arrays.asList("Hindu", "Christian", "Muslim"), choose(screen, R.id.religionedittxt, "Muslim"));
        assertEquals(Arrays.asList("ఒంటరి", "వివాహితులు"), choose(screen, R.id.marriedstatusedittxt, "వివాహితులు"));
        // Picking BC here decides the next picker's options: the category list is expected to be
        // the one kept for BC.
        assertEquals(Arrays.asList("BC", "SC"), choose(screen, R.id.phcasteedittxt, "BC"));
        assertEquals(Arrays.asList("BC-A", "BC-B"), choose(screen, R.id.phcastecategoryedittxt, "BC-B"));
        // Sub-castes depend on both the caste and the category, so only Kummari is offered for BC
        // and BC-B.
        assertEquals(Collections.singletonList("Kummari"), choose(screen, R.id.phsubcasteedittxt, "Kummari"));
        // Read together after all the choices, this shows that each later pick left the earlier
        // fields unchanged.
        assertEquals("Other Muslim వివాహితులు BC BC-B Kummari", text(screen, R.id.genderedittxt) + " " + text(screen, R.id.religionedittxt)
                + " " + text(screen, R.id.marriedstatusedittxt) + " " + text(screen, R.id.phcasteedittxt)
                + " " + text(screen, R.id.phcastecategoryedittxt) + " " + text(screen, R.id.phsubcasteedittxt));
    }

    @Test
    public void bankThenBranchThenIfscAndANewBankClearsThem() throws Exception {
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        assertEquals(Arrays.asList("State Bank of India", "Union Bank of India"), choose(screen, R.id.banknameedittxt, "State Bank of India"));
        // The branch list is expected to be that of the bank chosen just before.
        assertEquals(Arrays.asList("Guntur Main", "Mangalagiri"), choose(screen, R.id.branchnameedittxt, "Mangalagiri"));
        // IFSC options come from the chosen branch, and picking the single one writes it into the
        // field.
        assertEquals(Collections.singletonList("SBIN0002714"), choose(screen, R.id.ifscedittxt, "SBIN0002714"));
        assertEquals("SBIN0002714", text(screen, R.id.ifscedittxt));

        // Changing the bank must empty the branch and IFSC fields, which belonged to the old bank.
        // It must also make the branch picker offer the new bank's branches.
        choose(screen, R.id.banknameedittxt, "Union Bank of India");
        assertEquals("", text(screen, R.id.branchnameedittxt));
        assertEquals("", text(screen, R.id.ifscedittxt));
        assertEquals(Collections.singletonList("Tenali"), choose(screen, R.id.branchnameedittxt, "Tenali"));
    }

    @Test
    public void clusterAndLoanTypePickers() throws Exception {
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        // Cluster options are expected to be the ones kept for the beneficiary's secretariat.
        assertEquals(Arrays.asList("1019000101", "1019000102"), choose(screen, R.id.clusteredittxt, "1019000102"));
        assertEquals("1019000102", text(screen, R.id.clusteredittxt));
        assertEquals(Arrays.asList("Individual", "Group"), choose(screen, R.id.selectloantypeedittxt, "Group"));
        assertEquals("Group", text(screen, R.id.selectloantypeedittxt));
    }

    @Test
    public void businessPlaceAndTimeRadios() throws Exception {
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        View fixed = screen.findViewById(R.id.businessfixedplacelayout);
        View nomadic = screen.findViewById(R.id.businessnonfixedplacelayout);
        // The yes and no place buttons act as a pair: each shows its own layout and hides the
        // other.
        screen.findViewById(R.id.businesoccupationplacenobt).performClick();
        assertEquals(View.GONE, fixed.getVisibility());
        assertEquals(View.VISIBLE, nomadic.getVisibility());
        screen.findViewById(R.id.businesoccupationplaceyesbt).performClick();
        assertEquals(View.VISIBLE, fixed.getVisibility());
        assertEquals(View.GONE, nomadic.getVisibility());

        // The chosen time button is marked with colorPrimary, and the one not chosen goes back to
        // colorGrey.
        int chosen = screen.getResources().getColor(R.color.colorPrimary);
        TextView year = screen.findViewById(R.id.businessoccupationtimeyesbt);
        TextView month = screen.findViewById(R.id.businessoccupationtimenobt);
        month.performClick();
        assertEquals(chosen, month.getCurrentTextColor());
        year.performClick();
        assertEquals(chosen, year.getCurrentTextColor());
        // Checks that clicking year reset month, which was chosen before.
        assertEquals(screen.getResources().getColor(R.color.colorGrey), month.getCurrentTextColor());
    }
}
