// Stand-in for a play-services-measurement flag set (not served); only its type is used.
package com.google.android.gms.internal.measurement;

public class G3_2 {
}
