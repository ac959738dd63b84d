/*
 * Handles clicks on the building footprint screen's buttons, with the behaviour chosen by the
 * action code given at construction: 0 centres the map camera, 1 starts the activity's map
 * controller, and any other value asks to clear all vertices. Each branch reads state held by the
 * shared BuildingFootprintActivity, such as its map, vertices, markers and controller. Each branch
 * does nothing when that state is missing or empty. Clearing goes through a confirmation dialog
 * whose OK button hands off to DialogActionListener with action 0, which calls clearVertices.
 */
package footprint.ui;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;

import np.com.ebps.R;
import np.com.ebps.feature.googleMap.MapController;

import np.com.ebps.feature.footprint.BuildingFootprintActivity;

public final class ButtonClickListener implements View.OnClickListener {

    public final BuildingFootprintActivity activity;

    /**
     * Picks the branch in onClick; any value other than 0 and 1 falls to the clear-all case.
     */
    public final int action;
    public ButtonClickListener(BuildingFootprintActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    /**
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Until the map is ready, centring is skipped without any toast.
                if (activity.googleMap != null) {
                    ArrayList<LatLng> vertices = activity.getVertexPositions();
                    LatLng target;
                    if (vertices.isEmpty()) {
                        target = null;
                    } else {
                        // Centre on the average of all vertices
                        double latSum = 0.0;
                        double lngSum = 0.0;
                        for (LatLng vertex : vertices) {
                            latSum += vertex.latitude;
                            lngSum += vertex.longitude;
                        }
                        // This is a plain average of degrees. For vertices (27.70, 85.30) and
                        // (27.72, 85.32), the target is (27.71, 85.31).
                        target = new LatLng(latSum / vertices.size(), lngSum / vertices.size());
                    }
                    if (target == null) {
                        // With no vertices, the camera falls back to the activity's GPS position,
                        // which may also be null.
                        target = activity.getGps();
                    }
                    if (target != null) {
                        GoogleMap googleMap = activity.googleMap;
                        // Zoom 19 is applied on every press, replacing whatever zoom the user had
                        // set, and moveCamera jumps without animation.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 19.0F));
                    } else {
                        // Reached only when there are no vertices and getGps returned null.
                        Toast.makeText(activity, activity.getString(R.string.nothing_to_center), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                MapController mapController = activity.mapController;
                if (mapController != null) {
                    // If the controller has not been created yet, the press has no effect.
                    mapController.start();
                }
                break;
            default:
                BuildingFootprintActivity activity = this.activity;
                // An empty marker list means there is nothing to clear, so no dialog opens.
                if (!activity.vertexMarkers.isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // Cancel has a null listener, so it only closes the dialog; only OK leads to
                    // clearVertices on the activity.
                    builder.setTitle(activity.getString(R.string.clear_all_title)).setMessage(activity.getString(R.string.clear_all_message)).setPositiveButton(android.R.string.ok, new DialogActionListener(0, activity)).setNegativeButton(android.R.string.cancel, null).show();
                }
                break;
        }
    }
}
