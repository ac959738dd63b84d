// Stand-in for play-services-measurement's main-looper handler (not served): a plain Handler.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class Y4 extends Handler {
    public Y4(Looper looper) {
        super(looper);
    }
}
