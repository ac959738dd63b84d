package Z0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import X0.GeoDistance;
import com.google.android.gms.maps.model.LatLng;
import footprint.ui.FootprintValidationResult;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FootprintValidationTest {
    // About 11.1 m (north-south) by 9.8 m (east-west) at 27.7° N: roughly 109 m².
    private static final List<LatLng> SQUARE = Arrays.asList(
            new LatLng(27.7, 85.3), new LatLng(27.7, 85.3001), new LatLng(27.7001, 85.3001), new LatLng(27.7001, 85.3));

    @Test
    public void distanceIsTheGreatCircleDistance() {
        // One thousandth of a degree of latitude is about 111.2 m; of longitude at 60° N half that.
        assertEquals(111.19, GeoDistance.distanceMeters(new LatLng(0, 0), new LatLng(0.001, 0)), 0.01);
        assertEquals(55.60, GeoDistance.distanceMeters(new LatLng(60, 10), new LatLng(60, 10.001)), 0.01);
    }

    @Test
    public void areaIsThePolygonAreaAndPassesWithinThePercentOfThePlinth() {
        FootprintValidationResult r = FootprintValidation.validateFootprint(100.0, SQUARE, null, 10.0, 50.0);
        assertEquals(109.4, r.polygonArea, 0.2);
        assertEquals(r.polygonArea - 100.0, r.areaDifference, 1e-9);
        assertEquals(r.areaDifference, r.areaDifferencePct, 1e-9);
        assertTrue(r.hasPlinth);
        assertTrue(r.areaPass);
        assertFalse(FootprintValidation.validateFootprint(90.0, SQUARE, null, 10.0, 50.0).areaPass);
        // Without a plinth area the area check passes.
        FootprintValidationResult none = FootprintValidation.validateFootprint(0.0, SQUARE, null, 10.0, 50.0);
        assertFalse(none.hasPlinth);
        assertTrue(none.areaPass);
    }

    @Test
    public void distancePassesWithoutAFixOrWithinTheThresholdOfTheVertexMean() {
        assertTrue(FootprintValidation.validateFootprint(0.0, SQUARE, null, 10.0, 50.0).distancePass);
        // The vertex mean is (27.70005, 85.30005); a fix 0.0004° north of it is about 44.5 m away.
        FootprintValidationResult near = FootprintValidation.validateFootprint(0.0, SQUARE, new LatLng(27.70045, 85.30005), 10.0, 50.0);
        assertEquals(44.48, near.centroidDistance, 0.01);
        assertTrue(near.distancePass);
        assertFalse(FootprintValidation.validateFootprint(0.0, SQUARE, new LatLng(27.70045, 85.30005), 10.0, 40.0).distancePass);
    }
}
