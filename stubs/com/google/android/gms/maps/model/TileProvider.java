// Stand-in for com.google.android.gms.maps.model.TileProvider (play-services-maps is not on the class path).
// The stand-in map draws no tiles, so getTile is not needed.
package com.google.android.gms.maps.model;

public interface TileProvider {
}
