/*
 * The host's part of a run under Robolectric: starts the stand-in of the scheme's web services, points
 * ConfigUrl's addresses at it (the one place that does), signs the volunteer in, and drives the main
 * looper while the app waits for an answer. Not part of the app.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.draritra.thodu.Utility.ConfigUrl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

public class AppHost {

    public static SchemeServices start(Context context) throws Exception {
        SchemeServices services = new SchemeServices(ConfigUrl.Key, ConfigUrl.DEFALUT_KEY1);
        for (Field field : ConfigUrl.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                String url = (String) field.get(null);
                field.set(null, url.replaceFirst("^https?://[^/]+", "http://127.0.0.1:" + services.port()));
            }
        }
        VolunteerSignIn.signIn(context);
        return services;
    }

    /** Idles the main looper, where Volley and AsyncTask deliver, until the condition holds (10 s at most). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
