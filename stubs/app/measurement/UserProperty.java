// Stand-in for the user attribute parcel of the analytics engine (play-services-measurement internals, not served): name, value (Long, Double, String or null), origin, time.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels in the order origin, name, timestamp, value; CREATOR reads that order back but leaves
 * the app id null, since it is never written.
 */
public final class UserProperty implements Parcelable {
    public static final Parcelable.Creator<UserProperty> CREATOR = new Parcelable.Creator<UserProperty>() {
        @Override
        public UserProperty createFromParcel(Parcel parcel) {
            return new UserProperty(new RawUserProperty(null, parcel.readString(), parcel.readString(), parcel.readLong(),
                    parcel.readValue(UserProperty.class.getClassLoader())));
        }

        @Override
        public UserProperty[] newArray(int size) {
            return new UserProperty[size];
        }
    };

    public final String name;
    public final Object value;
    public final String origin;
    public final long timestamp;

    public UserProperty(RawUserProperty raw) {
        this.name = raw.name;
        this.value = raw.value;
        this.origin = raw.origin;
        this.timestamp = raw.timestamp;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(origin);
        parcel.writeString(name);
        parcel.writeLong(timestamp);
        parcel.writeValue(value);
    }
}
