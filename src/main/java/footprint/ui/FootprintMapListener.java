package footprint.ui;

import android.view.MenuItem;

import com.google.android.gms.maps.model.LatLng;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.maps.GoogleMap;

import np.com.ebps.feature.footprint.BuildingFootprintActivity;

/**
 * Handles both map taps and the map-type popup menu for one footprint activity.
 */
public final class FootprintMapListener implements PopupMenu.OnMenuItemClickListener, GoogleMap.OnMapClickListener {

    public final BuildingFootprintActivity activity;

    public FootprintMapListener(BuildingFootprintActivity activity) {
        this.activity = activity;
    }

    /**
     * @param latLng the coordinates of the clicked location
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Each tap appends a vertex at the tapped point; taps on an existing position are not
        // filtered here.
        activity.addVertex(latLng);
    }

    /**
     * @param item The menu item that was selected
     * @return True if the menu item was handled and false otherwise
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        GoogleMap googleMap = activity.googleMap;
        int mapType;
        // Item ids 1 to 3 pass through unchanged as the map type; every other id selects type 4.
        switch (item.getItemId()) {
            case 1:
                mapType = 1;
                break;
            case 2:
                mapType = 2;
                break;
            case 3:
                mapType = 3;
                break;
            default:
                mapType = 4;
                break;
        }
        googleMap.setMapType(mapType);
        return true;
    }
}
