/*
 * Static network helpers: one finds a local IPv4 address for the local playback URL, and one
 * checks whether any network is usable.
 */
package com.fenvara.playerv3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtil {

	// IPv4 address of eth0 or wlan0, whichever is listed last
	public static String getLocalIpAddress(){
		String usedAddress = null;
		try {
			for (NetworkInterface nIF : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				// Only interfaces named eth0 or wlan0 are examined; the nested ifs skip every
				// other name.
				if(!nIF.getDisplayName().equals("eth0"))
					if(!nIF.getDisplayName().equals("wlan0"))
						continue;
				for (InetAddress address : Collections.list(nIF.getInetAddresses())) {
					if (address instanceof Inet4Address) {
						usedAddress = address.getHostAddress();
					}
				} 
			} 
		} catch (SocketException ex) { 
			ex.printStackTrace();
		}

		// Null when no IPv4 address was found or enumeration failed; M3u8DownloadHandler then uses
		// the loopback address.
		return usedAddress;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// Requires an active network that is connected or connecting and reported available; no
		// active network info means offline.
		return ni != null && ni.isConnectedOrConnecting() && ni.isAvailable();
	}

}
