// Stand-in for play-services-measurement's IMeasurementService binder interface (not served): the
// calls MeasurementServiceProxy sends and MeasurementServiceStub receives.
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Every call declares RemoteException, so each caller must handle a failed transaction; list calls
 * return UserProperty or ConditionalRecord values, getSerializedEvent returns raw bytes, and
 * getAppInstanceId returns a string.
 */
public interface MeasurementService extends IInterface {
    List<UserProperty> getUserProperties(String appId, String origin, boolean includeInternal, AppMetadata appMetadata) throws RemoteException;

    void resetData(AppMetadata appMetadata) throws RemoteException;

    void endSession(AppMetadata appMetadata) throws RemoteException;

    void logEvent(EventParcel eventParcel, AppMetadata appMetadata) throws RemoteException;

    void recordTimedEvent(long timestamp, String name, String value, String label) throws RemoteException;

    List<UserProperty> getUserPropertiesFiltered(String appId, String origin, String filter, boolean includeInternal) throws RemoteException;

    List<ConditionalRecord> getConditionalUserProperties(String appId, String origin, String name) throws RemoteException;

    void clearStoredData(AppMetadata appMetadata) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata) throws RemoteException;

    byte[] getSerializedEvent(EventParcel eventParcel, String appId) throws RemoteException;

    List<ConditionalRecord> getConditionalUserPropertiesForApp(String origin, String name, AppMetadata appMetadata) throws RemoteException;

    void uploadBatch(AppMetadata appMetadata) throws RemoteException;

    void setConditionalUserProperty(ConditionalRecord conditionalRecord, AppMetadata appMetadata) throws RemoteException;

    void setUserProperty(UserProperty userProperty, AppMetadata appMetadata) throws RemoteException;

    String getAppInstanceId(AppMetadata appMetadata) throws RemoteException;
}
