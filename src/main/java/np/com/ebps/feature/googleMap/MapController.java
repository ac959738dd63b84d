package np.com.ebps.feature.googleMap;

import android.app.Activity;

import com.google.android.gms.maps.GoogleMap;

import app.gis.WmsLayerManager;
import io.reactivex.disposables.CompositeDisposable;

/**
 * GIS layers over a map: start() logs in to the GIS API and shows each layer's WMS template as a
 * tile overlay; clear() removes the overlays. The requests are kept in the screen's disposables.
 */
public final class MapController {
    public final WmsLayerManager manager;

    public MapController(Activity activity, GoogleMap map, CompositeDisposable disposables) {
        this.manager = new WmsLayerManager(map, disposables);
    }

    public void start() {
        manager.start();
    }

    public void clear() {
        manager.clear();
    }
}
