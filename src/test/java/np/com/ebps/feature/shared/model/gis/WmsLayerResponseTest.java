/*
 * Checks WmsLayerResponse.template, which builds a layer's URL from the base URL and the layer's
 * path. An entry in the data map takes precedence over the top-level field.
 */
package np.com.ebps.feature.shared.model.gis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WmsLayerResponseTest {

    /**
     * Sets the base URL, an optional one-entry data map for "roads", and the top-level roads path,
     * leaving all else null.
     */
    private static WmsLayerResponse response(String baseUrl, String dataRoads, String roads) {
        return new WmsLayerResponse(true, baseUrl, null, null, null,
                dataRoads == null ? null : Collections.singletonMap("roads", dataRoads), null, roads, null, null, null);
    }

    @Test
    public void templateJoinsTheBaseAndTheLayerPathWithOneSlash() {
        // The trailing slashes of the base and the leading slash of the path collapse to one.
        assertEquals("https://gis.example/geo/wms?l=roads", response("https://gis.example/geo//", null, "/wms?l=roads").template("roads"));
        // An entry in data wins over the top-level field, even a blank one.
        assertEquals("https://gis.example/d", response("https://gis.example", "d", "top").template("roads"));
        // A blank data entry, a blank base and an unknown layer name each give null.
        assertNull(response("https://gis.example", " ", "top").template("roads"));
        assertNull(response(" ", null, "top").template("roads"));
        assertNull(response("https://gis.example", null, "top").template("parcels"));
    }
}
