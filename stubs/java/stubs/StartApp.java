/*
 * The start command (see README): runs the launcher, BeneficiaryActivityUpdationlistActivity, under
 * Robolectric with the stand-in server and the signed-in volunteer, and prints the rows that the list shows.
 */
package stubs;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.draritra.thodu.AugThodu24.UpdateActivity.BeneficiaryActivityUpdationlistActivity;
import com.draritra.thodu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        SchemeServices services = AppHost.start(RuntimeEnvironment.getApplication());
        try {
            BeneficiaryActivityUpdationlistActivity list = Robolectric.setupActivity(BeneficiaryActivityUpdationlistActivity.class);
            ListView rows = list.findViewById(R.id.beneficiarylistview);
            AppHost.waitFor(() -> rows.getAdapter() != null);
            ListAdapter adapter = rows.getAdapter();
            System.out.println("Beneficiaries of secretariat " + VolunteerSignIn.SECRETARIAT_CODE + ":");
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                System.out.println("  " + adapter.getItem(i));
            }
        } finally {
            services.stop();
        }
    }
}
