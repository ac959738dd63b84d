/*
 * Holds one app's identifiers, version, timing values and collection flags as an immutable value
 * that is sent between processes as a safe parcel. The checking constructor rejects a missing app
 * id and turns an empty GMP app id into null, while the second constructor stores every value
 * unchanged. writeToParcel writes each field under a fixed numeric id inside one object header. It
 * skips null strings, a null measurementEnabled and a null filter list, so the reading side sees
 * those as absent fields rather than as empty values.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AppMetadata extends AbstractSafeParcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel. It has to read back
     * the same field ids that writeToParcel writes, so changing an id changes the wire format for
     * both sides.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator();
    public final String appId;
    public final String gmpAppId;
    public final String appInstanceId;
    public final long sessionTimeout;
    public final String packageName;
    public final long creationTime;
    public final long lastUpdateTime;
    public final String appVersionName;
    public final boolean analyticsEnabled;
    public final boolean adsEnabled;
    public final String countryCode;
    public final long firstOpenTime;
    public final long installTime;
    public final int appType;
    public final boolean debugMode;
    public final boolean consentGranted;
    public final boolean collectionEnabled;
    public final String appTimeZone;
    /**
     * Boxed so that it can be null. A null value is left out of the parcel as field 21, which
     * makes it a third state apart from true and false.
     */
    public final Boolean measurementEnabled;
    public final long sampleRate;
    /**
     * Both constructors keep the caller's list itself, so changes the caller makes to that list
     * later show up here even though the field is final.
     */
    public final List<String> eventFilters;
    public final String firebaseInstanceId;
    public final String appStoreId;

    public AppMetadata(String appId, String gmpAppId, String appInstanceId, long sessionTimeout, String packageName, long creationTime, long lastUpdateTime, String appVersionName, boolean analyticsEnabled, boolean adsEnabled, String countryCode, long firstOpenTime, long installTime, int appType, boolean debugMode, boolean consentGranted, boolean collectionEnabled, String appTimeZone, Boolean measurementEnabled, long sampleRate, List<String> eventFilters, String firebaseInstanceId, String appStoreId) {
        // Fails on a null or empty app id before any field is set, so every instance built through
        // this constructor has a non-empty appId.
        Preconditions.checkNotEmpty(appId);
        this.appId = appId;
        // TextUtils.isEmpty is true for both null and "", so both are stored as null. For example,
        // "" becomes null and is then skipped on write, while "x" is kept as it is.
        this.gmpAppId = TextUtils.isEmpty(gmpAppId) ? null : gmpAppId;
        this.appInstanceId = appInstanceId;
        this.sessionTimeout = sessionTimeout;
        this.packageName = packageName;
        this.creationTime = creationTime;
        this.lastUpdateTime = lastUpdateTime;
        this.appVersionName = appVersionName;
        this.analyticsEnabled = analyticsEnabled;
        this.adsEnabled = adsEnabled;
        this.countryCode = countryCode;
        this.firstOpenTime = firstOpenTime;
        this.installTime = installTime;
        this.appType = appType;
        this.debugMode = debugMode;
        this.consentGranted = consentGranted;
        this.collectionEnabled = collectionEnabled;
        this.appTimeZone = appTimeZone;
        this.measurementEnabled = measurementEnabled;
        this.sampleRate = sampleRate;
        this.eventFilters = eventFilters;
        this.firebaseInstanceId = firebaseInstanceId;
        this.appStoreId = appStoreId;
    }

    /**
     * Stores all values as given, without validating the app id or normalizing the GMP app id.
     */
    public AppMetadata(String appId, String gmpAppId, String appInstanceId, String packageName, long creationTime, long lastUpdateTime, String appVersionName, boolean analyticsEnabled, boolean adsEnabled, long sessionTimeout, String countryCode, long firstOpenTime, long installTime, int appType, boolean debugMode, boolean consentGranted, boolean collectionEnabled, String appTimeZone, Boolean measurementEnabled, long sampleRate, ArrayList eventFilters, String firebaseInstanceId, String appStoreId) {
        // The parameter order differs from the first constructor: sessionTimeout follows
        // adsEnabled instead of appInstanceId, and the list is a raw ArrayList. The argument types
        // at a call site therefore choose the constructor, and only the first one applies the
        // app-id check and the empty-to-null step.
        this.appId = appId;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.sessionTimeout = sessionTimeout;
        this.packageName = packageName;
        this.creationTime = creationTime;
        this.lastUpdateTime = lastUpdateTime;
        this.appVersionName = appVersionName;
        this.analyticsEnabled = analyticsEnabled;
        this.adsEnabled = adsEnabled;
        this.countryCode = countryCode;
        this.firstOpenTime = firstOpenTime;
        this.installTime = installTime;
        this.appType = appType;
        this.debugMode = debugMode;
        this.consentGranted = consentGranted;
        this.collectionEnabled = collectionEnabled;
        this.appTimeZone = appTimeZone;
        this.measurementEnabled = measurementEnabled;
        this.sampleRate = sampleRate;
        this.eventFilters = eventFilters;
        this.firebaseInstanceId = firebaseInstanceId;
        this.appStoreId = appStoreId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader reserves the header and returns its position, and finishObjectHeader
        // later goes back to fill in the total length. Every field write must therefore sit
        // between these two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null string writes nothing at all, so the reader finds
        // no field 2 instead of an explicit null. The same holds for each string field below.
        SafeParcelWriter.writeString(parcel, 2, this.appId, false);
        SafeParcelWriter.writeString(parcel, 3, this.gmpAppId, false);
        SafeParcelWriter.writeString(parcel, 4, this.appInstanceId, false);
        SafeParcelWriter.writeString(parcel, 5, this.packageName, false);
        // Each field header records the size of the value after it: 8 for a long and 4 for an
        // int. Booleans travel as 4-byte ints of 1 or 0.
        SafeParcelWriter.writeLong(parcel, 6, this.creationTime);
        SafeParcelWriter.writeLong(parcel, 7, this.lastUpdateTime);
        SafeParcelWriter.writeString(parcel, 8, this.appVersionName, false);
        SafeParcelWriter.writeBoolean(parcel, 9, this.analyticsEnabled);
        SafeParcelWriter.writeBoolean(parcel, 10, this.adsEnabled);
        SafeParcelWriter.writeLong(parcel, 11, this.sessionTimeout);
        SafeParcelWriter.writeString(parcel, 12, this.countryCode, false);
        SafeParcelWriter.writeLong(parcel, 13, this.firstOpenTime);
        SafeParcelWriter.writeLong(parcel, 14, this.installTime);
        SafeParcelWriter.writeInt(parcel, 15, this.appType);
        SafeParcelWriter.writeBoolean(parcel, 16, this.debugMode);
        SafeParcelWriter.writeBoolean(parcel, 17, this.consentGranted);
        SafeParcelWriter.writeBoolean(parcel, 18, this.collectionEnabled);
        SafeParcelWriter.writeString(parcel, 19, this.appTimeZone, false);
        Boolean bool = this.measurementEnabled;
        if (bool != null) {
            // The value is unboxed only inside the null check, because passing a null Boolean to
            // writeBoolean would throw while unboxing.
            SafeParcelWriter.writeBoolean(parcel, 21, bool);
        }
        SafeParcelWriter.writeLong(parcel, 22, this.sampleRate);
        // A null list omits field 23 entirely. Otherwise the list gets its own variable-size
        // header, which is closed before field 24 starts.
        List<String> list = this.eventFilters;
        if (list != null) {
            SafeParcelWriter.writeStringList(parcel, 23, list, false);
        }
        SafeParcelWriter.writeString(parcel, 24, this.firebaseInstanceId, false);
        SafeParcelWriter.writeString(parcel, 25, this.appStoreId, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
