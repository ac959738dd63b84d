/*
 * Client side of the measurement service. Each method writes its arguments, in a fixed order, into
 * the parcel that o() returns, and sends it to the remote binder under a numeric transaction code.
 * Methods that return data pass the parcel to q, decode the reply parcel that comes back and
 * recycle it after reading. The other methods hand the parcel to r and read nothing back. For each
 * code, the order and types written here must match what the dispatcher in MeasurementServiceStub
 * reads for that code; otherwise the fields shift and decode into the wrong arguments.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.a_2;
import com.google.android.gms.internal.measurement.v_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends a_2 implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List<UserProperty> getUserProperties(String appId, String userProvidedAppId, boolean includeInternalPropertiesFlag, AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = o();
        parcel.writeString(appId);
        parcel.writeString(userProvidedAppId);
        ClassLoader classLoader = v_2.a;
        // A boolean travels as an int of 1 or 0, and the dispatcher treats any non-zero int as
        // true.
        parcel.writeInt(includeInternalPropertiesFlag ? 1 : 0);
        // For code 14 the metadata goes last, after the flag, because the dispatcher reads two
        // strings, then the int, then the metadata.
        v_2.c(parcel, appMetadata);
        Parcel reply = q(parcel, 14);
        // A list that the service wrote as null comes back as null from createTypedArrayList, so
        // callers must handle a null result as well as an empty one.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserProperty.CREATOR);
        // Recycling returns the reply parcel to the pool, so the reply must be fully read before
        // this line. The list has already been built from it.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetData(AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = o();
        v_2.c(parcel, appMetadata);
        r(parcel, 6);
    }

    @Override
    public final void endSession(AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = o();
        v_2.c(parcel, appMetadata);
        r(parcel, 18);
    }

    @Override
    public final void logEvent(EventParcel eventParcel, AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = o();
        // The event goes first and the metadata second, which is the order in which dispatcher
        // case 1 reads them.
        v_2.c(parcel, eventParcel);
        v_2.c(parcel, appMetadata);
        r(parcel, 1);
    }

    @Override
    public final void recordTimedEvent(long timestamp, String dbName, String action, String timedEvents) throws RemoteException {
        Parcel parcel = o();
        // The long is written first, then three strings. Reordering them would hand the strings to
        // the wrong parameters on the receiving side.
        parcel.writeLong(timestamp);
        parcel.writeString(dbName);
        parcel.writeString(action);
        parcel.writeString(timedEvents);
        r(parcel, 10);
    }

    @Override
    public final List<UserProperty> getUserPropertiesFiltered(String appId, String userProvidedAppId, String filter, boolean includeInternalPropertiesFlag) throws RemoteException {
        Parcel parcel = o();
        // the app id argument is not sent; null goes in its place
        parcel.writeString(null);
        parcel.writeString(userProvidedAppId);
        parcel.writeString(filter);
        ClassLoader classLoader = v_2.a;
        parcel.writeInt(includeInternalPropertiesFlag ? 1 : 0);
        Parcel reply = q(parcel, 15);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<ConditionalRecord> getConditionalUserProperties(String appId, String origin, String name) throws RemoteException {
        Parcel parcel = o();
        // As in getUserPropertiesFiltered, the appId argument is dropped and null is written in
        // its slot, which keeps the three-string layout that the dispatcher reads for code 17.
        parcel.writeString(null);
        parcel.writeString(origin);
        parcel.writeString(name);
        Parcel reply = q(parcel, 17);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalRecord.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void clearStoredData(AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = o();
        v_2.c(parcel, appMetadata);
        r(parcel, 4);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = o();
        v_2.c(parcel, bundle);
        v_2.c(parcel, appMetadata);
        r(parcel, 19);
    }

    @Override
    public final byte[] getSerializedEvent(EventParcel eventParcel, String dbName) throws RemoteException {
        Parcel parcel = o();
        v_2.c(parcel, eventParcel);
        parcel.writeString(dbName);
        Parcel reply = q(parcel, 9);
        // If the service wrote a null array, createByteArray returns null here.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final List<ConditionalRecord> getConditionalUserPropertiesForApp(String appId, String userProvidedAppId, AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = o();
        parcel.writeString(appId);
        parcel.writeString(userProvidedAppId);
        v_2.c(parcel, appMetadata);
        Parcel reply = q(parcel, 16);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalRecord.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void uploadBatch(AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = o();
        v_2.c(parcel, appMetadata);
        r(parcel, 20);
    }

    @Override
    public final void setConditionalUserProperty(ConditionalRecord conditionalRecord, AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = o();
        v_2.c(parcel, conditionalRecord);
        v_2.c(parcel, appMetadata);
        r(parcel, 12);
    }

    @Override
    public final void setUserProperty(UserProperty userProperty, AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = o();
        v_2.c(parcel, userProperty);
        v_2.c(parcel, appMetadata);
        r(parcel, 2);
    }

    @Override
    public final String getAppInstanceId(AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = o();
        v_2.c(parcel, appMetadata);
        Parcel reply = q(parcel, 11);
        // Returns whatever string the dispatcher wrote after its no-exception marker, which may be
        // null.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
