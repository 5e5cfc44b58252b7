/*
 * Sets up a Robolectric activity with a GPS fix, an Android ID, one installed package and both
 * permissions already granted. It then wraps the activity in OnsRnMobModule and MyCustomController
 * and prints every method the controller class declares, each invoked with no arguments. It ends
 * by printing the request code of the last permission request recorded on the activity.
 */
package com.galvalin.zhdict.mobsms;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.mob.MobCustomController;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the Mob SDK on a Robolectric device, printing the controller's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class MobSdkExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        // getAndroidLocation reads the last known fix of GPS_PROVIDER, so the location must be
        // simulated under that provider.
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(location);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d");
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.dict";
        shadowOf(activity.getPackageManager()).installPackage(app);
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, READ_PHONE_STATE);

        MobCustomController controller = new MyCustomController(new OnsRnMobModule(activity));
        // getDeclaredMethods yields the flags and getters alike, in no fixed order; each takes no
        // arguments, so invoke is given none.
        for (Method query : MobCustomController.class.getDeclaredMethods()) {
            System.out.println(query.getName() + ": " + query.invoke(controller));
        }
        System.out.println("request code: " + shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
