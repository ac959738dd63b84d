// Stand-in for com.google.android.gms.maps.model.TileOverlay (play-services-maps is not on the class path).
// getTileProvider is the stand-in's own: it lets a test read which tiles the overlay would fetch.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final List<TileOverlay> owner;
    private final TileProvider tileProvider;

    public TileOverlay(List<TileOverlay> owner, TileOverlayOptions options) {
        this.owner = owner;
        this.tileProvider = options.getTileProvider();
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public void remove() {
        owner.remove(this);
    }
}
