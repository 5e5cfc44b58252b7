/*
 * Controls which device data a base SDK controller may collect. Every isXxxEnable flag reports
 * false, and most getters hand the call to the superclass unchanged. Location, Android ID and the
 * installed-package list are the exceptions: each is fetched through the module after a permission
 * check, then cached in a field. For those three, the order is check the permission, otherwise
 * request it, and return null if the request reports false.
 */
package com.galvalin.zhdict.mobsms;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.SubscriptionInfo;

import com.mob.MobCustomController;

import java.util.List;

public class MyCustomController extends MobCustomController {

    /**
     * Request codes passed to requestPermission so the phone-state and package-query requests are
     * told apart; the location request uses the literal 1.
     */
    private static final int REQUEST_QUERY_PACKAGES = 124;
    private static final int REQUEST_READ_PHONE_STATE = 123;

    /**
     * Handles every permission check and request, and does the actual location, ID and app-list
     * lookups.
     */
    private final OnsRnMobModule mobModule;
    /**
     * The cached values stay null until a lookup succeeds, so a null result is never stored and
     * the next call tries again.
     */
    private Location location;
    private String androidId;
    private List<PackageInfo> packageInfoList;

    /**
     * The module is not null-checked here, so a null argument only fails later, when one of the
     * three custom getters dereferences it.
     */
    public MyCustomController(OnsRnMobModule mobModule) {
        this.mobModule = mobModule;
    }

    /**
     * All twelve flags return false, telling the base controller that each data category is
     * disabled.
     */
    @Override
    public boolean isLocationDataEnable() {
        return false;
    }

    @Override
    public boolean isAndroidIdEnable() {
        return false;
    }

    @Override
    public boolean isOaidEnable() {
        return false;
    }

    @Override
    public boolean isAdvertisingIdEnable() {
        return false;
    }

    @Override
    public boolean isWifiDataEnable() {
        return false;
    }

    @Override
    public boolean isCellLocationDataEnable() {
        return false;
    }

    @Override
    public boolean isAppListDataEnable() {
        return false;
    }

    @Override
    public boolean isIpAddressEnable() {
        return false;
    }

    @Override
    public boolean isPhoneStateDataEnable() {
        return false;
    }

    @Override
    public boolean isSocietyPlatformDataEnable() {
        return false;
    }

    @Override
    public boolean isConfigEnable() {
        return false;
    }

    @Override
    public boolean isDREnable() {
        return false;
    }

    @Override
    public Location getLocation() {
        // After the first non-null result, later calls return the cached Location without checking
        // the permission again.
        if (location == null) {
            if (mobModule.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                location = mobModule.getAndroidLocation();
            } else {
                // If the request reports false, null is returned and nothing is cached, so the
                // next call checks and requests again.
                if (!mobModule.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1)) {
                    return null;
                }
                // Once the request reports true, the location is fetched without a second
                // permission check.
                location = mobModule.getAndroidLocation();
            }
        }
        return this.location;
    }

    @Override
    public String getAndroidId() {
        // Follows the same check, request, fetch and cache order as getLocation, keyed on
        // READ_PHONE_STATE with code 123.
        if (androidId == null) {
            if (mobModule.checkPermission(Manifest.permission.READ_PHONE_STATE)) {
                androidId = mobModule.getAndroidId();
            } else {
                if (!mobModule.requestPermission(Manifest.permission.READ_PHONE_STATE, REQUEST_READ_PHONE_STATE)) {
                    return null;
                }
                androidId = mobModule.getAndroidId();
            }
        }
        return androidId;
    }

    /**
     * Adds nothing to the base behaviour; the result is whatever the superclass supplies.
     */
    @Override
    public String getOaid() {
        return super.getOaid();
    }

    @Override
    public String getAdvertisingId() {
        return super.getAdvertisingId();
    }

    @Override
    public WifiInfo getConnectionInfo() {
        return super.getConnectionInfo();
    }

    @Override
    public List<ScanResult> getWifiScanResults() {
        return super.getWifiScanResults();
    }

    @Override
    public CellLocation getCellLocation() {
        return super.getCellLocation();
    }

    @Override
    public List<CellInfo> getAllCellInfo() {
        return super.getAllCellInfo();
    }

    @Override
    public List<NeighboringCellInfo> getNeighboringCellInfo() {
        return super.getNeighboringCellInfo();
    }

    @Override
    public List<PackageInfo> getPackageInfos() {
        // Caches the list for this controller's lifetime, so apps installed after the first
        // successful call are not reflected.
        if (packageInfoList == null) {
            if (mobModule.checkPermission(Manifest.permission.QUERY_ALL_PACKAGES)) {
                packageInfoList = mobModule.getInstalledApps();
            } else {
                // A false result returns null, leaving the cache empty so a later call retries
                // with code 124.
                if (!mobModule.requestPermission(Manifest.permission.QUERY_ALL_PACKAGES, REQUEST_QUERY_PACKAGES)) {
                    return null;
                }
                packageInfoList = mobModule.getInstalledApps();
            }
        }
        return packageInfoList;
    }

    /**
     * The address and subscription getters below all delegate unchanged to the superclass.
     */
    @Override
    public String getIpAddress() {
        return super.getIpAddress();
    }

    @Override
    public String getCellIpv4() {
        return super.getCellIpv4();
    }

    @Override
    public String getCellIpv6() {
        return super.getCellIpv6();
    }

    @Override
    public int getActiveSubscriptionInfoCount() {
        return super.getActiveSubscriptionInfoCount();
    }

    @Override
    public List<SubscriptionInfo> getActiveSubscriptionInfoList() {
        return super.getActiveSubscriptionInfoList();
    }

    @Override
    public String getSimOperatorName() {
        return super.getSimOperatorName();
    }

    @Override
    public String getSimOperator() {
        return super.getSimOperator();
    }

}
