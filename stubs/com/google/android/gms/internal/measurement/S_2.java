// Stand-in for play-services-measurement-base's binder stub base (zzbn-style, not served): checks the
// interface token and hands each call to o(code, data, reply).
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class S_2 extends Binder implements IInterface {
    public S_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return o(code, data, reply);
    }

    public abstract boolean o(int code, Parcel data, Parcel reply) throws RemoteException;
}
