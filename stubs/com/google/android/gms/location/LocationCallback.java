// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location is not on the class path).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
