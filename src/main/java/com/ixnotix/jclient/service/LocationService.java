/*
 * Does all its work in the constructor and requests no live updates. The position can therefore
 * only be as recent as the fixes the providers have already cached.
 */
package com.ixnotix.jclient.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.ClientApplication;

/**
 * Finds where the device is: the newest last-known position of the location providers becomes
 * ClientApplication's position, and DataService then sends it to the server.
 */
public class LocationService {

    public LocationService(Context context) {
        // Without fine-location permission the constructor returns at once, leaving the stored
        // position unchanged and starting no upload.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // Keeps the fix with the later timestamp: fixes at times 100 and 250 leave the one at
            // 250. The strict greater-than keeps the first fix seen when two are tied.
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest != null) {
            ClientApplication.getInstance().updatePosition(newest.getLatitude(), newest.getLongitude());
            context.startService(DataService.getCommonIntent(context, Const.DATA_REQUEST_TYPE.UPDATE_POSITION));
        }
    }
}
