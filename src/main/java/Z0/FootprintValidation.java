package Z0;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import X0.GeoDistance;
import footprint.ui.FootprintValidationResult;

/**
 * Checks a drawn footprint against the plinth area and the GPS fix.
 */
public final class FootprintValidation {

    private FootprintValidation() {
    }

    /**
     * The area passes without a plinth area (0 or less) or when the difference is at most
     * areaThresholdPct percent of it; the distance passes without a GPS fix or when the vertex mean
     * of 3 or more points lies at most distanceThresholdM metres from it.
     */
    public static FootprintValidationResult validateFootprint(double plinthArea, List<LatLng> positions, LatLng gps,
                                                             double areaThresholdPct, double distanceThresholdM) {
        double polygonArea = polygonAreaM2(positions);
        boolean hasPlinth = plinthArea > 0.0d;
        double areaDifference = hasPlinth ? Math.abs(polygonArea - plinthArea) : 0.0d;
        double areaDifferencePct = hasPlinth ? areaDifference / plinthArea * 100.0d : 0.0d;
        boolean areaPass = !hasPlinth || areaDifferencePct <= areaThresholdPct;

        boolean hasReference = gps != null && positions.size() >= 3;
        double centroidDistance = 0.0d;
        if (hasReference) {
            double lat = 0.0d;
            double lng = 0.0d;
            for (LatLng p : positions) {
                lat += p.latitude;
                lng += p.longitude;
            }
            centroidDistance = GeoDistance.distanceMeters(new LatLng(lat / positions.size(), lng / positions.size()), gps);
        }
        boolean distancePass = !hasReference || centroidDistance <= distanceThresholdM;

        return new FootprintValidationResult(plinthArea, polygonArea, areaDifference, areaDifferencePct, areaThresholdPct,
                areaPass, centroidDistance, distanceThresholdM, distancePass, hasPlinth, hasReference);
    }

    /** Shoelace area in square metres of the points projected onto a plane at their mean latitude. */
    public static double polygonAreaM2(List<LatLng> positions) {
        int n = positions.size();
        if (n < 3) {
            return 0.0d;
        }
        double meanLat = 0.0d;
        for (LatLng p : positions) {
            meanLat += p.latitude;
        }
        double cos = Math.cos(Math.toRadians(meanLat / n));
        double sum = 0.0d;
        for (int i = 0; i < n; i++) {
            LatLng a = positions.get(i);
            LatLng b = positions.get((i + 1) % n);
            sum += Math.toRadians(a.longitude) * cos * Math.toRadians(b.latitude)
                    - Math.toRadians(b.longitude) * cos * Math.toRadians(a.latitude);
        }
        return Math.abs(sum) / 2.0d * GeoDistance.EARTH_RADIUS_M * GeoDistance.EARTH_RADIUS_M;
    }
}
