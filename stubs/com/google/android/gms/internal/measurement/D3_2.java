// Stand-in for a play-services-measurement flag supplier (not served): d.b() gives the G3_2 flags.
package com.google.android.gms.internal.measurement;

public final class D3_2 {
    public static final D3_2 d = new D3_2();

    private final G3_2 flags = new G3_2();

    public Object b() {
        return flags;
    }
}
