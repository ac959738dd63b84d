/*
 * Callback for an application row that either turns a building footprint response into a map
 * intent or reports a failure with a toast. For kind 0 it parses the designer and field
 * coordinates from the response body, picks one complete pair and opens a geo: URI in an app that
 * can view it. Kinds 1 and 2 take a Throwable, print its stack trace and show a location error or
 * a dial error.
 */
package app.clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Response;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import np.com.ebps.R;
import np.com.ebps.feature.shared.model.footprint.BuildingFootprintResponse;
import np.com.ebps.feature.shared.model.footprint.FootprintApplicationDetail;

public final class FootprintMapAction implements Function1 {
    // 0: open the building location in a map, 1 and 2: show an error toast
    public final int kind;
    public final Context context;

    public FootprintMapAction(int kind, ApplicationViewHolder owner, Context context) {
        this.kind = kind; this.context = context;
    }

    @Override public final Object invoke(Object input) {
        switch (this.kind) {
        case 0: { Response res = (Response) input;
            BuildingFootprintResponse body = (BuildingFootprintResponse) res.body();
            // A missing body or application detail leaves all four coordinates null, which ends in
            // the location-unavailable toast.
            FootprintApplicationDetail detail = body != null ? body.getApplicationDetail() : null;
            Double lat = null; Double lng = null;
            // Each coordinate is trimmed and parsed; blank, non-numeric or exactly 0.0 values stay
            // null, so " 27.7 " becomes 27.7 while "0" counts as absent.
            if (detail != null) { String s = detail.getDesignerLatitude(); if (s != null) { String t = StringsKt.trim(s).toString(); if (t != null) { Double d = StringsKt.toDoubleOrNull(t); if (d != null && (d.doubleValue() != 0.0)) lat = d; } } }
            if (detail != null) { String s = detail.getDesignerLongitude(); if (s != null) { String t = StringsKt.trim(s).toString(); if (t != null) { Double d = StringsKt.toDoubleOrNull(t); if (d != null && (d.doubleValue() != 0.0)) lng = d; } } }
            Double fieldLat = null; Double fieldLng = null;
            if (detail != null) { String s = detail.getFieldLatitude(); if (s != null) { String t = StringsKt.trim(s).toString(); if (t != null) { Double d = StringsKt.toDoubleOrNull(t); if (d != null && (d.doubleValue() != 0.0)) fieldLat = d; } } }
            if (detail != null) { String s = detail.getFieldLongitude(); if (s != null) { String t = StringsKt.trim(s).toString(); if (t != null) { Double d = StringsKt.toDoubleOrNull(t); if (d != null && (d.doubleValue() != 0.0)) fieldLng = d; } } }
            // The designer's coordinates win when both are set, otherwise the field coordinates are used
            Double la = (lat == null || lng == null) ? fieldLat : lat; Double lo = (lat == null || lng == null) ? fieldLng : lng;
            Context ctx = this.context;
            if (la != null && lo != null) {
                // A null context throws here before any toast can be shown.
                Intrinsics.checkNotNull(ctx);
                // The URI centres on the point and drops a pin labelled Building, e.g.
                // geo:27.7,85.3?q=27.7,85.3(Building).
                Uri uri = Uri.parse("geo:" + la + "," + lo + "?q=" + la + "," + lo + "(" + Uri.encode("Building") + ")");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // If no installed app handles geo: URIs, the user gets the same toast as for
                // missing coordinates.
                if (intent.resolveActivity(ctx.getPackageManager()) != null) ctx.startActivity(intent);
                else ApplicationViewHolder.showToast(ctx, R.string.error_location_not_available);
            } else { Intrinsics.checkNotNull(ctx); ApplicationViewHolder.showToast(ctx, R.string.error_location_not_available); }
            return Unit.INSTANCE; }
        case 1: { ((Throwable) input).printStackTrace();
            Context ctx = this.context; Intrinsics.checkNotNull(ctx); ApplicationViewHolder.showToast(ctx, R.string.error_location_not_available); return Unit.INSTANCE; }
        // Any kind other than 0 or 1 shows the dial-number error instead of the location error.
        default: { ((Throwable) input).printStackTrace();
            Context ctx = this.context; Intrinsics.checkNotNull(ctx);
            ApplicationViewHolder.showToast(ctx, R.string.error_dial_number);
            return Unit.INSTANCE; }
        }
    }
}
