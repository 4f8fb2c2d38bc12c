/*
 * Scans the network interfaces for one named wlan0, in any case, that has a non-empty hardware
 * address, and formats the first one found.
 */
package com.norvabex.sspsdk.device;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/** The Wi-Fi interface's hardware address as "aa:bb:cc:dd:ee:ff", or "" when there is none. */
final class MacAddressReader {
    private MacAddressReader() {
    }

    static String read(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // A colon goes before every byte but the first, and %02x prints a negative
                    // byte as two unsigned hex digits.
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
