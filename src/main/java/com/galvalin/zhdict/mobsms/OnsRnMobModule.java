package com.galvalin.zhdict.mobsms;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import java.util.List;

/**
 * Reads the device data that MyCustomController hands to the Mob SDK, and asks for the
 * permissions that guard it.
 */
public class OnsRnMobModule {

    private final Activity activity;

    public OnsRnMobModule(Activity activity) {
        this.activity = activity;
    }

    public boolean checkPermission(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permission; true once it is held. */
    public boolean requestPermission(String permission, int requestCode) {
        activity.requestPermissions(new String[] {permission}, requestCode);
        return checkPermission(permission);
    }

    public Location getAndroidLocation() {
        return activity.getSystemService(LocationManager.class).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    public String getAndroidId() {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public List<PackageInfo> getInstalledApps() {
        return activity.getPackageManager().getInstalledPackages(0);
    }
}
