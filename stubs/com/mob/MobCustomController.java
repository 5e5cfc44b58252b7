/*
 * Declares twelve abstract is...Enable flags and abstract getters for location, Android ID and
 * installed packages, which MyCustomController must supply; every other getter returns null, or
 * zero for the subscription count.
 */
package com.mob;

import android.content.pm.PackageInfo;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.SubscriptionInfo;

import java.util.List;

/**
 * Stand-in for the Mob SDK's class, which can't be had here; it holds no device data.
 */
public abstract class MobCustomController {

    public abstract boolean isLocationDataEnable();
    public abstract boolean isAndroidIdEnable();
    public abstract boolean isOaidEnable();
    public abstract boolean isAdvertisingIdEnable();
    public abstract boolean isWifiDataEnable();
    public abstract boolean isCellLocationDataEnable();
    public abstract boolean isAppListDataEnable();
    public abstract boolean isIpAddressEnable();
    public abstract boolean isPhoneStateDataEnable();
    public abstract boolean isSocietyPlatformDataEnable();
    public abstract boolean isConfigEnable();
    public abstract boolean isDREnable();
    public abstract Location getLocation();
    public abstract String getAndroidId();
    public abstract List<PackageInfo> getPackageInfos();

    public String getOaid() { return null; }
    public String getAdvertisingId() { return null; }
    public WifiInfo getConnectionInfo() { return null; }
    public List<ScanResult> getWifiScanResults() { return null; }
    public CellLocation getCellLocation() { return null; }
    public List<CellInfo> getAllCellInfo() { return null; }
    public List<NeighboringCellInfo> getNeighboringCellInfo() { return null; }
    public String getIpAddress() { return null; }
    public String getCellIpv4() { return null; }
    public String getCellIpv6() { return null; }
    public int getActiveSubscriptionInfoCount() { return 0; }
    public List<SubscriptionInfo> getActiveSubscriptionInfoList() { return null; }
    public String getSimOperatorName() { return null; }
    public String getSimOperator() { return null; }
}
