/*
 * Reads app and device values: a manifest meta-data entry, a device id through DeviceIdReader, the
 * Wi-Fi MAC address from WifiManager, and the hardware address of the eth0 interface as hex. The
 * meta-data, Wi-Fi and eth0 readers return an empty string instead of throwing when they cannot
 * get a value.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import java.net.NetworkInterface;
import java.util.Collections;

import identity.DeviceIdReader;

public final class ManifestUtils {

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            if (metaData != null) {
                // Any value type is accepted and turned into text with toString; integer meta-data
                // 5 gives "5".
                Object value = metaData.get(key);
                if (value != null) {
                    return value.toString();
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getDeviceIdFallback(Context context) {
        return DeviceIdReader.read(context);
    }

    public static String getWifiMac(Context context) {
        // Without ACCESS_WIFI_STATE it returns "" and never asks WifiManager.
        if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            return "";
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A missing connection info or a null address also gives "".
            if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
                return wifiInfo.getMacAddress();
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getTvDeviceId(Context context) {
        try {
            // Any Throwable is caught, including a SocketException from listing the interfaces or
            // a NullPointerException when getNetworkInterfaces returns null; each of these yields
            // "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only an interface named eth0, in any letter case, is read, and the first one
                // found decides the result.
                if (!networkInterface.getName().equalsIgnoreCase("eth0")) {
                    continue;
                }
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : hardwareAddress) {
                    // Each byte becomes two lowercase hex digits with no separators: bytes 0x0A
                    // and 0xFF give "0aff".
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (Throwable e) {
        }
        return "";
    }
}
