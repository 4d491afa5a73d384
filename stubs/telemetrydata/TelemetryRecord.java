/*
 * Carries an event name and time in milliseconds through a Parcel; createFromParcel reads the
 * string then the long, in writeToParcel's order.
 */
package telemetrydata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Stand-in for Google Play services: one telemetry record, an event and when it happened.
 */
public final class TelemetryRecord implements Parcelable {
    public static final Creator<TelemetryRecord> CREATOR = new Creator<TelemetryRecord>() {
        @Override
        public TelemetryRecord createFromParcel(Parcel in) {
            return new TelemetryRecord(in.readString(), in.readLong());
        }

        @Override
        public TelemetryRecord[] newArray(int size) {
            return new TelemetryRecord[size];
        }
    };

    public final String event;
    public final long timeMillis;

    public TelemetryRecord(String event, long timeMillis) {
        this.event = event;
        this.timeMillis = timeMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(event);
        out.writeLong(timeMillis);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TelemetryRecord && ((TelemetryRecord) other).event.equals(event)
                && ((TelemetryRecord) other).timeMillis == timeMillis;
    }

    @Override
    public int hashCode() {
        return Objects.hash(event, timeMillis);
    }
}
