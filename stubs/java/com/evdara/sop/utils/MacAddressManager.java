// Stand-in for the cashier SDK's MAC address reader: the address of the first network interface that has one, else "02:00:00:00:00:00".
package com.evdara.sop.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

public class MacAddressManager {
    public static String getAdresseMAC(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) continue;
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    if (text.length() > 0) text.append(':');
                    text.append(String.format("%02X", b));
                }
                return text.toString();
            }
        } catch (Exception ignored) {
            // no readable interface
        }
        return "02:00:00:00:00:00";
    }
}
