/*
 * Builds one activity and controller per test and checks four things. Every is...Enable flag
 * returns false. Each of the location, Android ID and package-list getters first returns null
 * while asking for its permission under a fixed request code, then returns the device data once
 * that permission is granted.
 */
package com.galvalin.zhdict.mobsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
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
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * Each job of MyCustomController, as the Mob SDK calls it, on a Robolectric device.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCustomControllerTest {

    /**
     * JUnit makes a new test instance for each method, so each test starts with a fresh activity
     * holding no granted permissions.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MyCustomController controller = new MyCustomController(new OnsRnMobModule(activity));

    /** Checks that the permission was asked for under its code, then grants it. */
    private void assertAskedThenGrant(String name, int requestCode) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Index 0 is the only entry, since OnsRnMobModule.requestPermission asks for one
        // permission at a time.
        assertEquals(name, request.requestedPermissions[0]);
        assertEquals(requestCode, request.requestCode);
        shadowOf(activity.getApplication()).grantPermissions(name);
    }

    private void simulateGps(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(location);
    }

    @Test
    public void everyFlagIsOff() throws Exception {
        int flags = 0;
        // getMethods also returns Object's public methods, but none of their names starts with is,
        // so only the controller's flags are counted.
        for (Method method : MobCustomController.class.getMethods()) {
            if (method.getName().startsWith("is")) {
                assertEquals(method.getName(), false, method.invoke(controller));
                flags++;
            }
        }
        // MobCustomController declares twelve flags; the count fails the test if the loop matched
        // fewer or more.
        assertEquals(12, flags);
    }

    @Test
    public void locationIsAskedForThenKeptFromTheFirstRead() {
        simulateGps(31);
        assertNull(controller.getLocation());
        assertAskedThenGrant(permission.ACCESS_FINE_LOCATION, 1);
        // With 31 simulated, the granted read returns latitude 31; after simulateGps(40) the next
        // read still gives 31, showing that the first location is kept.
        assertEquals(31, controller.getLocation().getLatitude(), 0);
        simulateGps(40);
        assertEquals(31, controller.getLocation().getLatitude(), 0);
    }

    @Test
    public void androidIdIsAskedForThenRead() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertNull(controller.getAndroidId());
        assertAskedThenGrant(permission.READ_PHONE_STATE, 123);
        assertEquals("a1b2c3", controller.getAndroidId());
    }

    @Test
    public void installedAppsAreAskedForThenListed() {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.dict";
        shadowOf(activity.getPackageManager()).installPackage(app);
        assertNull(controller.getPackageInfos());
        assertAskedThenGrant(permission.QUERY_ALL_PACKAGES, 124);
        // anyMatch lets the list hold other packages besides the one installed above.
        assertTrue(controller.getPackageInfos().stream().anyMatch(p -> p.packageName.equals(app.packageName)));
    }
}
