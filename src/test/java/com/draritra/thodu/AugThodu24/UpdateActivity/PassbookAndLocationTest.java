package com.draritra.thodu.AugThodu24.UpdateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.draritra.thodu.AppTestBase;
import com.draritra.thodu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PassbookAndLocationTest extends AppTestBase {

    /** Taps the passbook image and picks an option; returns what the app then started for a result. */
    private static ShadowActivity.IntentForResult passbookOption(BeneficiaryActivityUpdationDetails screen, String option) {
        screen.findViewById(R.id.savingBankbookimageview).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int position = Arrays.asList("Take Photo", "Choose from Gallery", "Exit").indexOf(option);
        assertEquals(option, dialog.getListView().getAdapter().getItem(position).toString());
        dialog.getListView().performItemClick(null, position, position);
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    private static byte[] photo() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.aplogo1)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void galleryPictureIsShownAndUploadedAfterAGoodSave() throws Exception {
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        choose(screen, R.id.businesoccupationedittxt, "Tailoring");
        ShadowActivity.IntentForResult pick = passbookOption(screen, "Choose from Gallery");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "passbook.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picture = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = screen.getContentResolver().openOutputStream(picture)) {
            out.write(photo());
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertNotNull(((ImageView) screen.findViewById(R.id.savingBankbookimageview)).getDrawable());

        screen.findViewById(R.id.submitlayout).performClick();
        assertEquals("Activity updated successfully", alertMessage());
        String docId = services.beneficiary(LAKSHMI).getString("ImageId");
        assertTrue(services.image(docId, "2024-25").length > 0);
    }

    @Test
    public void cameraPhotoIsShownAndKeptAsAFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Path storage = Files.createTempDirectory("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        ShadowActivity.IntentForResult camera = passbookOption(screen, "Take Photo");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.draritra.thodu.provider", output.getAuthority());
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            out.write(photo());
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertNotNull(((ImageView) screen.findViewById(R.id.savingBankbookimageview)).getDrawable());
        assertTrue(screen.PhotoFile.length() > 0);
    }

    @Test
    public void aLocationUpdateKeepsCoordinatesAndAddress() throws Exception {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "Main Road, Guntur");
        BeneficiaryActivityUpdationDetails screen = openScreen(LAKSHMI);
        Geocoder geocoder = ReflectionHelpers.getField(screen.gps, "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        Location location = new Location("fused");
        location.setLatitude(16.3);
        location.setLongitude(80.45);
        screen.onLocationChanged(location);
        assertEquals("16.3", screen.latitude);
        assertEquals("80.45", screen.longitude);
        assertEquals("Main Road, Guntur", screen.address);
    }
}
