/*
 * Holds one shared Gson instance and tests two coordinates for sameness with an absolute tolerance
 * of 1e-9 degrees on each axis.
 */
package footprint.ui;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

public final class GeoUtils {
    public static final Gson gson = new Gson();

    public static boolean isSameLocation(LatLng a, LatLng b) {
        return Math.abs(a.latitude - b.latitude) < 1.0E-9d && Math.abs(a.longitude - b.longitude) < 1.0E-9d;
    }
}
