package app.clicks;

import A4.F;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import np.com.ebps.R;
import np.com.ebps.feature.shared.model.footprint.BuildingFootprintResponse;
import np.com.ebps.feature.shared.model.footprint.FootprintApplicationDetail;

/**
 * Result handler for the footprint request. Kind 0 receives a response, and kinds 1 and 2 receive
 * a Throwable.
 */
public final class FootprintMapAction implements q3.l_2 {
    // 0: open the building location in a map, 1 and 2: show an error toast
    public final int kind;
    public final Context context;

    /**
     * owner is not stored; only kind and context are kept.
     */
    public FootprintMapAction(int kind, ApplicationViewHolder owner, Context context) {
        this.kind = kind; this.context = context;
    }

    @Override public final Object k(Object obj) {
        switch (this.kind) {
        case 0: { F res = (F) obj;
            BuildingFootprintResponse body = (BuildingFootprintResponse) res.b;
            FootprintApplicationDetail detail = body != null ? body.getApplicationDetail() : null;
            Double lat = null; Double lng = null;
            // A coordinate is kept only when its string is present, converts to a number and is
            // not 0.0. Otherwise it stays null.
            if (detail != null) { String s = detail.getDesignerLatitude(); if (s != null) { String t = y3.o_2.X(s).toString(); if (t != null) { Double d = y3.l_2.G(t); if (d != null && (d.doubleValue() != 0.0)) lat = d; } } }
            if (detail != null) { String s = detail.getDesignerLongitude(); if (s != null) { String t = y3.o_2.X(s).toString(); if (t != null) { Double d = y3.l_2.G(t); if (d != null && (d.doubleValue() != 0.0)) lng = d; } } }
            Double fieldLat = null; Double fieldLng = null;
            if (detail != null) { String s = detail.getFieldLatitude(); if (s != null) { String t = y3.o_2.X(s).toString(); if (t != null) { Double d = y3.l_2.G(t); if (d != null && (d.doubleValue() != 0.0)) fieldLat = d; } } }
            if (detail != null) { String s = detail.getFieldLongitude(); if (s != null) { String t = y3.o_2.X(s).toString(); if (t != null) { Double d = y3.l_2.G(t); if (d != null && (d.doubleValue() != 0.0)) fieldLng = d; } } }
            // The designer's coordinates win when both are set, otherwise the field coordinates are used
            Double la = (lat == null || lng == null) ? fieldLat : lat; Double lo = (lat == null || lng == null) ? fieldLng : lng;
            Context ctx = this.context;
            // Both values are required. If only one coordinate survives from the chosen pair, the
            // error toast is shown.
            if (la != null && lo != null) {
                r3.j_2.c(ctx);
                // For example, 27.7 and 85.3 give geo:27.7,85.3?q=27.7,85.3(Building), where the
                // query repeats the point with the label Building.
                Uri uri = Uri.parse("geo:" + la + "," + lo + "?q=" + la + "," + lo + "(" + Uri.encode("Building") + ")");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // Checked before starting, so a device with no map app shows the toast instead of
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(ctx.getPackageManager()) != null) ctx.startActivity(intent);
                else ApplicationViewHolder.showToast(ctx, R.string.error_location_not_available);
            } else { r3.j_2.c(ctx); ApplicationViewHolder.showToast(ctx, R.string.error_location_not_available); }
            return c3.n_2.a; }
        case 1: { ((Throwable) obj).printStackTrace();
            Context ctx = this.context; r3.j_2.c(ctx); ApplicationViewHolder.showToast(ctx, R.string.error_location_not_available); return c3.n_2.a; }
        // Any kind above 1 shows the dial error text instead of the location one.
        default: { ((Throwable) obj).printStackTrace();
            Context ctx = this.context; r3.j_2.c(ctx);
            ApplicationViewHolder.showToast(ctx, R.string.error_dial_number);
            return c3.n_2.a; }
        }
    }
}
