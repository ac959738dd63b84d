/*
 * Captures the generic type List<? extends FootprintPoint> so that Gson can build footprint points
 * from a JSON array.
 */
package footprint.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import np.com.ebps.feature.shared.model.footprint.FootprintPoint;

public final class FootprintPointListType extends TypeToken<List<? extends FootprintPoint>> {
    public FootprintPointListType(){}
}
