// Stand-in for the Play Store install-referrer service interface (AIDL, not served): one call,
// request Bundle in, response Bundle out.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface x0_2 {
    Bundle g(Bundle request) throws RemoteException;
}
