package np.com.ebps.feature.googleMap;

import app.gis.WmsLayerManager;
import np.com.ebps.feature.shared.model.gis.GisLoginResponse;
import retrofit2.Response;
import timber.log.Timber;

/**
 * GIS request results (through CallbackDispatcher kinds 14 and 15). Kind 0 takes the login answer:
 * a token asks again for the queued layers. Kind 1 logs a failed request.
 */
public final class MapRequestHandler {
    public final WmsLayerManager manager;
    public final int kind;

    public MapRequestHandler(WmsLayerManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void invoke(Object data) {
        if (kind == 0) {
            Response<GisLoginResponse> result = (Response<GisLoginResponse>) data;
            GisLoginResponse body = result.body();
            if (result.isSuccessful() && body != null && body.getToken() != null) {
                manager.onToken(body.getToken());
            } else {
                Timber.tag("GIS").w("GIS login refused: %d", result.code());
            }
        } else {
            Timber.tag("GIS").w((Throwable) data, "GIS request failed");
        }
    }
}
