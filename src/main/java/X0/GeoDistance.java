package X0;

import com.google.android.gms.maps.model.LatLng;

/**
 * Great-circle distance on a sphere of the Earth's mean radius.
 */
public final class GeoDistance {
    public static final double EARTH_RADIUS_M = 6371000.0d;

    private GeoDistance() {
    }

    /** Haversine distance in metres between two points. */
    public static double distanceMeters(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0d, Math.sqrt(h)));
    }
}
