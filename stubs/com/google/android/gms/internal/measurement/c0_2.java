// Stand-in for play-services-measurement's protobuf-lite event parameter message (not served): a
// name and a value, built through c0_2.a_2.
package com.google.android.gms.internal.measurement;

public final class c0_2 {
    public String name;
    public Object value;

    public static a_2 O() {
        return new a_2();
    }

    public static final class a_2 {
        public final c0_2 d = new c0_2();

        public a_2 t(String name) {
            d.name = name;
            return this;
        }
    }
}
