/*
 * Server side of the measurement service. o takes a transaction code, an argument parcel and a
 * reply parcel. It reads the arguments in the order the proxy wrote them for that code, runs the
 * call on this object as a MeasurementServiceImpl, then writes a no-exception marker followed by
 * any result. Most codes pass straight through to the matching MeasurementServiceImpl method,
 * while codes 5, 7 and 13 do their checks and scheduling inline. Handled codes return true;
 * unknown codes return false and leave the reply untouched.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.internal.measurement.v_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import app.task.ServiceTask;
import com.google.android.gms.common.internal.Preconditions;

public abstract class MeasurementServiceStub extends S_2 implements MeasurementService {
    public MeasurementServiceStub(String str) {
        super(str);
    }

    @Override
    public final boolean o(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        ArrayList userPropertyList;
        // Every handled branch casts this to MeasurementServiceImpl, so an object of any other
        // concrete type throws ClassCastException on its first handled call.
        switch (i) {
            case 1: {
                // The event is read before the metadata, in the same order that logEvent in the
                // proxy writes them. Swapping the order on either side misreads both values.
                EventParcel eventParcel = v_2.a(parcel, EventParcel.CREATOR);
                AppMetadata appMetadata = v_2.a(parcel, AppMetadata.CREATOR);
                ((MeasurementServiceImpl) this).logEvent(eventParcel, appMetadata);
                // The marker goes into the reply before any result, so that the calling side can
                // check for a remote exception before it reads values.
                parcel2.writeNoException();
                break;
            }
            case 2: {
                UserProperty userProperty = v_2.a(parcel, UserProperty.CREATOR);
                AppMetadata appMetadata = v_2.a(parcel, AppMetadata.CREATOR);
                ((MeasurementServiceImpl) this).setUserProperty(userProperty, appMetadata);
                parcel2.writeNoException();
                break;
            }
            case 4: {
                AppMetadata appMetadata = v_2.a(parcel, AppMetadata.CREATOR);
                ((MeasurementServiceImpl) this).clearStoredData(appMetadata);
                parcel2.writeNoException();
                break;
            }
            case 5: {
                EventParcel eventParcel = v_2.a(parcel, EventParcel.CREATOR);
                String readString = parcel.readString();
                // the second string is read and not used
                parcel.readString();
                MeasurementServiceImpl measurementServiceImpl = (MeasurementServiceImpl) this;
                // Both checks run before verifyCaller and enqueue, so a null event or an empty
                // first string fails before anything is queued. The first string is then used both
                // for the caller check and inside the task.
                Preconditions.checkNotNull(eventParcel);
                Preconditions.checkNotEmpty(readString);
                measurementServiceImpl.verifyCaller(readString, true);
                // The reply is written right after the task is handed to enqueue, and it carries
                // no result from the task.
                measurementServiceImpl.enqueue(new ServiceTask(measurementServiceImpl, eventParcel, readString, 1));
                parcel2.writeNoException();
                break;
            }
            case 6: {
                AppMetadata appMetadata = v_2.a(parcel, AppMetadata.CREATOR);
                ((MeasurementServiceImpl) this).resetData(appMetadata);
                parcel2.writeNoException();
                break;
            }
            case 7: {
                AppMetadata appMetadata = v_2.a(parcel, AppMetadata.CREATOR);
                boolean includeInternal = parcel.readInt() != 0;
                MeasurementServiceImpl measurementServiceImpl = (MeasurementServiceImpl) this;
                measurementServiceImpl.checkAppMetadata(appMetadata);
                AppMeasurementManager appMeasurementManager = measurementServiceImpl.manager;
                UserPropertiesCallable callable = new UserPropertiesCallable(measurementServiceImpl, appMetadata);
                // The callable runs on the manager's scheduler, and task.get() blocks o until it
                // finishes, so a slow query delays the reply.
                FutureTask task = appMeasurementManager.getScheduler().submit(callable);
                try {
                    List<RawUserProperty> rawProperties = (List) task.get();
                    // Sized to the raw count as an upper bound, since filtering can only drop
                    // entries.
                    userPropertyList = new ArrayList(rawProperties.size());
                    for (RawUserProperty rawUserProperty : rawProperties) {
                        // internal properties are only returned when asked for
                        if (includeInternal || !PropertyValidator.isInternalName(rawUserProperty.name)) {
                            // For example, if the raw list holds three properties and one of them
                            // has an internal name, the reply gets two entries when
                            // includeInternal is false and all three when it is true.
                            userPropertyList.add(new UserProperty(rawUserProperty));
                        }
                    }
                } catch (InterruptedException | ExecutionException e) {
                    // Both kinds of failure end the same way: the error is logged with the app id
                    // passed through Logger.wrapAppId, and the reply gets a null list instead of a
                    // partial one.
                    appMeasurementManager.getLogger().error.log("Failed to get user properties. appId", Logger.wrapAppId(appMetadata.appId), e);
                    userPropertyList = null;
                }
                parcel2.writeNoException();
                // writeTypedList(null) writes a length of -1, which the proxy's
                // createTypedArrayList turns back into null. A failed lookup therefore reaches the
                // caller as null, not as an empty list.
                parcel2.writeTypedList(userPropertyList);
                break;
            }
            case 9: {
                EventParcel eventParcel2 = v_2.a(parcel, EventParcel.CREATOR);
                String readString = parcel.readString();
                byte[] serializedEvent = ((MeasurementServiceImpl) this).getSerializedEvent(eventParcel2, readString);
                parcel2.writeNoException();
                parcel2.writeByteArray(serializedEvent);
                break;
            }
            case 10: {
                long readLong = parcel.readLong();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                ((MeasurementServiceImpl) this).recordTimedEvent(readLong, readString3, readString4, readString5);
                parcel2.writeNoException();
                break;
            }
            case 11: {
                AppMetadata appMetadata2 = v_2.a(parcel, AppMetadata.CREATOR);
                String appInstanceId = ((MeasurementServiceImpl) this).getAppInstanceId(appMetadata2);
                parcel2.writeNoException();
                parcel2.writeString(appInstanceId);
                break;
            }
            case 12: {
                ConditionalRecord conditionalRecord = v_2.a(parcel, ConditionalRecord.CREATOR);
                AppMetadata appMetadata3 = v_2.a(parcel, AppMetadata.CREATOR);
                ((MeasurementServiceImpl) this).setConditionalUserProperty(conditionalRecord, appMetadata3);
                parcel2.writeNoException();
                break;
            }
            case 13: {
                ConditionalRecord conditionalRecord = v_2.a(parcel, ConditionalRecord.CREATOR);
                MeasurementServiceImpl measurementServiceImpl = (MeasurementServiceImpl) this;
                Preconditions.checkNotNull(conditionalRecord);
                Preconditions.checkNotNull(conditionalRecord.property);
                measurementServiceImpl.verifyCaller(conditionalRecord.packageName, true);
                // The record queued is a new ConditionalRecord built from the received one,
                // together with the value 1 for DispatchRunnable. As in case 5, the reply carries
                // no result from the queued work.
                measurementServiceImpl.enqueue(new DispatchRunnable(measurementServiceImpl, 1, new ConditionalRecord(conditionalRecord)));
                parcel2.writeNoException();
                break;
            }
            case 14: {
                String readString = parcel.readString();
                String readString6 = parcel.readString();
                ClassLoader classLoader = v_2.a;
                boolean includeInternal = parcel.readInt() != 0;
                AppMetadata appMetadata4 = v_2.a(parcel, AppMetadata.CREATOR);
                List userProperties = ((MeasurementServiceImpl) this).getUserProperties(readString, readString6, includeInternal, appMetadata4);
                parcel2.writeNoException();
                parcel2.writeTypedList(userProperties);
                break;
            }
            case 15: {
                // The first string is read even though the proxy writes null in that slot. The
                // slot has to stay in the layout so that the next two strings and the int line up.
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                ClassLoader classLoader = v_2.a;
                boolean includeInternal = parcel.readInt() != 0;
                List userPropertiesFiltered = ((MeasurementServiceImpl) this).getUserPropertiesFiltered(readString, readString2, readString3, includeInternal);
                parcel2.writeNoException();
                parcel2.writeTypedList(userPropertiesFiltered);
                break;
            }
            case 16: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                AppMetadata appMetadata = v_2.a(parcel, AppMetadata.CREATOR);
                List conditionalUserPropertiesForApp = ((MeasurementServiceImpl) this).getConditionalUserPropertiesForApp(readString, readString2, appMetadata);
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionalUserPropertiesForApp);
                break;
            }
            case 17: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                List conditionalUserProperties = ((MeasurementServiceImpl) this).getConditionalUserProperties(readString, readString2, readString3);
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionalUserProperties);
                break;
            }
            case 18: {
                AppMetadata appMetadata = v_2.a(parcel, AppMetadata.CREATOR);
                ((MeasurementServiceImpl) this).endSession(appMetadata);
                parcel2.writeNoException();
                break;
            }
            case 19: {
                // The bundle is read with Bundle.CREATOR before the metadata, matching the write
                // order of setDefaultEventParameters in the proxy.
                Bundle bundle = v_2.a(parcel, Bundle.CREATOR);
                AppMetadata appMetadata = v_2.a(parcel, AppMetadata.CREATOR);
                ((MeasurementServiceImpl) this).setDefaultEventParameters(bundle, appMetadata);
                parcel2.writeNoException();
                break;
            }
            case 20: {
                AppMetadata appMetadata = v_2.a(parcel, AppMetadata.CREATOR);
                ((MeasurementServiceImpl) this).uploadBatch(appMetadata);
                parcel2.writeNoException();
                break;
            }
            default:
                // Codes that have no case, such as 3 or 8, end here. Nothing has been read from
                // the parcel or written to the reply, and false reports that the code was not
                // handled.
                return false;
        }
        return true;
    }
}
