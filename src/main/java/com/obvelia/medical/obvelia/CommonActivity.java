package com.obvelia.medical.obvelia;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Base activity of most screens. It holds the handles that subclasses use without declaring them
 * (databaseHandler, dataHandlerUser, preferences; each subclass assigns them itself), and on every
 * creation refreshes the device's location and IP address, which login and token registration send.
 */
public class CommonActivity extends AppCompatActivity {

    /**
     * Last known position ("0" when unknown or when no location permission is granted) and the
     * device's IPv4 address ("" when there is none). Static, so helpers read them without an
     * activity.
     */
    public static String lat = "0";
    public static String lang = "0";
    public static String ipaddress = "";

    protected DatabaseHandler databaseHandler;
    protected DataHandlerUser dataHandlerUser;
    protected SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readLocation();
        readIpAddress();
    }

    /**
     * Takes the newest last-known fix of the enabled providers. Nothing is requested from the user:
     * without a granted location permission the values stay as they are.
     */
    void readLocation() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return;
            }
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                lat = String.valueOf(best.getLatitude());
                lang = String.valueOf(best.getLongitude());
            }
        } catch (SecurityException e) {
        } catch (Exception e) {
        }
    }

    /**
     * The first IPv4 address of an interface that is up and not the loopback.
     */
    void readIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        ipaddress = address.getHostAddress();
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
