// Stand-in for the conditional user property parcel of the analytics engine (play-services-measurement internals, not served): the package it belongs to and its property.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalRecord implements Parcelable {
    public static final Parcelable.Creator<ConditionalRecord> CREATOR = new Parcelable.Creator<ConditionalRecord>() {
        @Override
        public ConditionalRecord createFromParcel(Parcel parcel) {
            String packageName = parcel.readString();
            return new ConditionalRecord(packageName, parcel.readInt() == 0 ? null : UserProperty.CREATOR.createFromParcel(parcel));
        }

        @Override
        public ConditionalRecord[] newArray(int size) {
            return new ConditionalRecord[size];
        }
    };

    public final String packageName;
    public final UserProperty property;

    public ConditionalRecord(String packageName, UserProperty property) {
        this.packageName = packageName;
        this.property = property;
    }

    public ConditionalRecord(ConditionalRecord other) {
        this(other.packageName, other.property);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Plain Parcel writes with a 0/1 flag before the optional property, unlike the library's
     * conditional property parcel, which uses the SafeParcel field format.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
        parcel.writeInt(property == null ? 0 : 1);
        if (property != null) {
            property.writeToParcel(parcel, flags);
        }
    }
}
