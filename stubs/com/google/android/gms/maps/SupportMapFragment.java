// Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps is not on the class path).
// Shows a plain map view: a tap becomes onMapClick (or onMarkerClick on a marker), and a press on a
// draggable marker followed by a move drags it. onMapReady is posted to the main looper.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

/**
 * Gestures never move the camera: there is no pan, pinch zoom or fling, so only moveCamera changes
 * it.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext(), map);
    }

    private static final class MapView extends View {
        private final GoogleMap map;
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean moved;
        private Marker dragged;

        MapView(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setBackgroundColor(Color.rgb(170, 211, 223));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float density = getResources().getDisplayMetrics().density;
            // Hits count within 24 dp of a marker's position, not by its icon's bounds.
            float radius = 24.0f * density;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    moved = false;
                    dragged = null;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The library starts a marker drag on a long press; here a move past the touch
                    // slop from a draggable marker starts it at once.
                    if (!moved && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                        moved = true;
                        Marker marker = map.markerAt(downX, downY, getWidth(), getHeight(), density, radius);
                        if (marker != null && marker.isDraggable()) {
                            dragged = marker;
                            map.drag(marker, 0, map.fromScreen(event.getX(), event.getY(), getWidth(), getHeight(), density));
                            return true;
                        }
                    }
                    if (dragged != null) {
                        map.drag(dragged, 1, map.fromScreen(event.getX(), event.getY(), getWidth(), getHeight(), density));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragged != null) {
                        map.drag(dragged, 2, map.fromScreen(event.getX(), event.getY(), getWidth(), getHeight(), density));
                        dragged = null;
                    } else if (!moved) {
                        map.tap(event.getX(), event.getY(), getWidth(), getHeight(), density, radius);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
