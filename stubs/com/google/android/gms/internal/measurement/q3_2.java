// Stand-in for a play-services-measurement compiled-flag accessor (not served); called for its
// side effect only, which here is none.
package com.google.android.gms.internal.measurement;

public final class q3_2 {
    public static void a() {
    }
}
