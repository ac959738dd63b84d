// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps is not on the class path).
// A marker kept in its map's list until remove().
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private Object tag;
    private BitmapDescriptor icon;
    private final String title;
    private final boolean draggable;

    /**
     * Takes only position, icon, title and draggable; snippet and flat are dropped, though the
     * library's marker keeps them.
     */
    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
        this.draggable = options.isDraggable();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latlng) {
        this.position = latlng;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
        this.icon = iconDescriptor;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void showInfoWindow() {
        // No info window is drawn.
    }

    public void remove() {
        owner.remove(this);
    }
}
