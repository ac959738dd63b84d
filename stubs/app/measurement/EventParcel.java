// Stand-in for the event parcel of the analytics engine (play-services-measurement internals, not served): an event name, its params, origin and time.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventParcel implements Parcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new Parcelable.Creator<EventParcel>() {
        @Override
        public EventParcel createFromParcel(Parcel parcel) {
            String name = parcel.readString();
            Bundle params = parcel.readBundle(EventParcel.class.getClassLoader());
            return new EventParcel(name, params == null ? null : new ExtendedBundle(params), parcel.readString(), parcel.readLong());
        }

        @Override
        public EventParcel[] newArray(int size) {
            return new EventParcel[size];
        }
    };

    public final String name;
    public final ExtendedBundle params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, ExtendedBundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Plain Parcel fields in a fixed order, unlike the library's event parcel, which uses the
     * SafeParcel header and field-id format.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeBundle(params == null ? null : params.bundle);
        parcel.writeString(origin);
        parcel.writeLong(timestamp);
    }

    @Override
    public String toString() {
        return "origin=" + origin + ",name=" + name + ",params=" + (params == null ? null : params.bundle);
    }
}
