// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps is not on the class path).
// Holds the bitmap or the hue the marker is drawn with.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;
    public final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
