// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps is not on the class path).
// Keeps what the app puts on the map (markers, polygons, tile overlays, camera, map type, UI settings,
// listeners) and draws nothing. The public lists are the stand-in's own, so tests can read the map;
// the map view of SupportMapFragment turns taps and drags into the listener calls through a
// Web-Mercator projection of the camera (256 dp tiles).
package com.google.android.gms.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public final List<Marker> markers = new ArrayList<>();
    public final List<Polygon> polygons = new ArrayList<>();
    public final List<TileOverlay> tileOverlays = new ArrayList<>();

    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0d, 0.0d), 2.0f);
    private int mapType = 1;
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygons, options);
        polygons.add(polygon);
        return polygon;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(tileOverlays, options);
        tileOverlays.add(overlay);
        return overlay;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.markerDragListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // Nothing is rendered, so the map counts as loaded at once.
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        this.cameraPosition = update.position;
    }

    // ── Stand-in's own: projection and the gestures of the map view ──

    private double worldSize(float density) {
        // At zoom 2 and density 2 the world is 256 × 2 × 4 = 2048 px wide, so longitude 0 sits
        // 1024 px from its left edge.
        return 256.0d * density * Math.pow(2.0d, cameraPosition.zoom);
    }

    private static double worldX(LatLng p, double size) {
        return (p.longitude + 180.0d) / 360.0d * size;
    }

    private static double worldY(LatLng p, double size) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return (0.5d - Math.log((1.0d + sin) / (1.0d - sin)) / (4.0d * Math.PI)) * size;
    }

    PointF toScreen(LatLng p, int width, int height, float density) {
        double size = worldSize(density);
        LatLng c = cameraPosition.target;
        return new PointF((float) (worldX(p, size) - worldX(c, size) + width / 2.0d),
                (float) (worldY(p, size) - worldY(c, size) + height / 2.0d));
    }

    LatLng fromScreen(float x, float y, int width, int height, float density) {
        double size = worldSize(density);
        LatLng c = cameraPosition.target;
        double wx = worldX(c, size) + x - width / 2.0d;
        double wy = worldY(c, size) + y - height / 2.0d;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0d - 2.0d * wy / size))));
        return new LatLng(lat, wx / size * 360.0d - 180.0d);
    }

    /** The marker nearest to (x, y) within radius pixels (the top-most of equally near ones), or null. */
    Marker markerAt(float x, float y, int width, int height, float density, float radius) {
        Marker nearest = null;
        double best = radius;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF p = toScreen(marker.getPosition(), width, height, density);
            double distance = Math.hypot(p.x - x, p.y - y);
            if (distance < best || nearest == null && distance == best) {
                nearest = marker;
                best = distance;
            }
        }
        return nearest;
    }

    void tap(float x, float y, int width, int height, float density, float radius) {
        Marker marker = markerAt(x, y, width, height, density, radius);
        if (marker != null) {
            // When the listener returns false only the info window opens; the library would also
            // move the camera to the marker.
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                marker.showInfoWindow();
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y, width, height, density));
        }
    }

    void drag(Marker marker, int phase, LatLng position) {
        marker.setPosition(position);
        if (markerDragListener == null) {
            return;
        }
        if (phase == 0) {
            markerDragListener.onMarkerDragStart(marker);
        } else if (phase == 1) {
            markerDragListener.onMarkerDrag(marker);
        } else {
            markerDragListener.onMarkerDragEnd(marker);
        }
    }
}
