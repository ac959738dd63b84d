// Stand-in for play-services-measurement's generated SafeParcel creator of AppMetadata (not
// served): reads the fields AppMetadata.writeToParcel writes, by id, into the raw constructor.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AppMetadataCreator implements Parcelable.Creator<AppMetadata> {
    @Override
    public AppMetadata createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String appId = null, gmpAppId = null, appInstanceId = null, packageName = null, appVersionName = null;
        String countryCode = null, appTimeZone = null, firebaseInstanceId = null, appStoreId = null;
        long creationTime = 0, lastUpdateTime = 0, sessionTimeout = 0, firstOpenTime = 0, installTime = 0, sampleRate = 0;
        boolean analyticsEnabled = false, adsEnabled = false, debugMode = false, consentGranted = false, collectionEnabled = false;
        int appType = 0;
        Boolean measurementEnabled = null;
        ArrayList<String> eventFilters = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: appId = SafeParcelReader.createString(parcel, header); break;
                case 3: gmpAppId = SafeParcelReader.createString(parcel, header); break;
                case 4: appInstanceId = SafeParcelReader.createString(parcel, header); break;
                case 5: packageName = SafeParcelReader.createString(parcel, header); break;
                case 6: creationTime = SafeParcelReader.readLong(parcel, header); break;
                case 7: lastUpdateTime = SafeParcelReader.readLong(parcel, header); break;
                case 8: appVersionName = SafeParcelReader.createString(parcel, header); break;
                case 9: analyticsEnabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 10: adsEnabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 11: sessionTimeout = SafeParcelReader.readLong(parcel, header); break;
                case 12: countryCode = SafeParcelReader.createString(parcel, header); break;
                case 13: firstOpenTime = SafeParcelReader.readLong(parcel, header); break;
                case 14: installTime = SafeParcelReader.readLong(parcel, header); break;
                case 15: appType = SafeParcelReader.readInt(parcel, header); break;
                case 16: debugMode = SafeParcelReader.readBoolean(parcel, header); break;
                case 17: consentGranted = SafeParcelReader.readBoolean(parcel, header); break;
                case 18: collectionEnabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 19: appTimeZone = SafeParcelReader.createString(parcel, header); break;
                case 21: measurementEnabled = SafeParcelReader.readBooleanObject(parcel, header); break;
                case 22: sampleRate = SafeParcelReader.readLong(parcel, header); break;
                case 23: eventFilters = SafeParcelReader.createStringList(parcel, header); break;
                case 24: firebaseInstanceId = SafeParcelReader.createString(parcel, header); break;
                case 25: appStoreId = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppMetadata(appId, gmpAppId, appInstanceId, packageName, creationTime, lastUpdateTime, appVersionName,
                analyticsEnabled, adsEnabled, sessionTimeout, countryCode, firstOpenTime, installTime, appType, debugMode,
                consentGranted, collectionEnabled, appTimeZone, measurementEnabled, sampleRate, eventFilters,
                firebaseInstanceId, appStoreId);
    }

    @Override
    public AppMetadata[] newArray(int size) {
        return new AppMetadata[size];
    }
}
