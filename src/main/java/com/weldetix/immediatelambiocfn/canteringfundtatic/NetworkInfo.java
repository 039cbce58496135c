/*
 * Reads the device's current connection for the device report. getNetworkType maps the active
 * network to a short label, and getIpAddress walks the network interfaces for an IPv4 address.
 * Both catch every failure and fall back to "none" or "".
 */
package com.weldetix.immediatelambiocfn.canteringfundtatic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's current connection, as the device report sends it: its type and its IPv4 address.
 */
public class NetworkInfo {

    /**
     * "wifi", "2g", "3g", "4g", "5g" or "mobile" for other cellular kinds, "other" for other
     * transports, and "none" without a connection.
     */
    public static String getNetworkType(Context context) {
        try {
            // A missing ConnectivityManager is treated the same as having no active network.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo active = manager == null ? null : manager.getActiveNetworkInfo();
            if (active == null || !active.isConnected()) {
                return "none";
            }
            if (active.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            // Transports such as Ethernet or Bluetooth end up here.
            if (active.getType() != ConnectivityManager.TYPE_MOBILE) {
                return "other";
            }
            // Maps the cellular subtype to a generation. A subtype not listed, such as an unknown
            // one, falls to "mobile".
            switch (active.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5g";
                default:
                    return "mobile";
            }
        } catch (Throwable e) {
            // This covers any failure, for example a SecurityException when the network-state
            // permission is missing.
            return "none";
        }
    }

    /**
     * The first IPv4 address of an interface that is up and not the loopback; "" when there is
     * none.
     */
    public static String getIpAddress(Context context) {
        try {
            // The context is not read. If the platform returns no interface list, Collections.list
            // throws, and the catch below returns "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped. The first match in the enumeration order wins.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Throwable e) {
            // The error is printed and the method falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }
}
