// Stand-in for play-services-measurement's result receiver interface (not served): takes a string
// result.
package com.google.android.gms.internal.measurement;

public interface c5 {
    void a(String result);
}
