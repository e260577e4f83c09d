package com.draritra.thodu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.draritra.thodu.FirebaseHelper.MyFirebaseMessagingService;
import com.draritra.thodu.Utility.ConfigUrl;
import com.draritra.thodu.Utility.CreateFacePidXml;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BesideTheScreenTest {

    @Test
    public void pushMessagePostsANotificationOnChannel100() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("title", "Loan update").addData("message", "Visit the secretariat").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("100", notification.getChannelId());
        assertTrue(manager.getNotificationChannel("100") != null);
        assertEquals("Loan update", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Visit the secretariat", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pidOptionsCarryTheCaptureRequestAndInstalledPackagesAreTold() {
        String xml = CreateFacePidXml.createPidOptionForAuth("TXN42", CreateFacePidXml.face_auth, "WADH1");
        assertTrue(xml.contains("<Param name=\"txnId\" value=\"TXN42\"/>"));
        assertTrue(xml.contains("<Param name=\"purpose\" value=\"auth\"/>"));
        assertTrue(xml.contains("wadh=\"WADH1\""));
        assertTrue(xml.contains("<Param name=\"language\" value=\"en\"/>"));

        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        assertTrue(CreateFacePidXml.isPackageInstalled("com.draritra.thodu", packageManager));
        assertFalse(CreateFacePidXml.isPackageInstalled(ConfigUrl.MantraPackageName, packageManager));
    }
}
