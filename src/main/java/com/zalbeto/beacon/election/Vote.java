/*
 * A Parcelable value for one election vote, with equals and hashCode over all three fields.
 * writeToParcel and CREATOR use the same order: the string, the int, and then the boolean written
 * as an int.
 */
package com.zalbeto.beacon.election;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One application's vote in the beacon election, put into the vote broadcast's result extras.
 */
public final class Vote implements Parcelable {
    public static final Parcelable.Creator<Vote> CREATOR = new Parcelable.Creator<Vote>() {
        public Vote createFromParcel(Parcel in) {
            // Reads in writeToParcel's order, and any nonzero int counts as true.
            return new Vote(in.readString(), in.readInt(), in.readInt() != 0);
        }

        public Vote[] newArray(int size) {
            return new Vote[size];
        }
    };

    private final String applicationId;
    private final int sdkVersionCode;
    private final boolean isActive;

    public Vote(String applicationId, int sdkVersionCode, boolean isActive) {
        this.applicationId = applicationId;
        this.sdkVersionCode = sdkVersionCode;
        this.isActive = isActive;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(applicationId);
        out.writeInt(sdkVersionCode);
        out.writeInt(isActive ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (!(other instanceof Vote)) {
            return false;
        }
        Vote that = (Vote) other;
        // Two null ids compare equal, so votes that lack an id can still match.
        return (applicationId == null ? that.applicationId == null : applicationId.equals(that.applicationId))
                && sdkVersionCode == that.sdkVersionCode && isActive == that.isActive;
    }

    public int hashCode() {
        // Weights the id hash by 31 squared and the version by 31, then adds 1 when active. For
        // example, a null id with version 3 and active true gives 0 + 93 + 1 = 94.
        return (applicationId == null ? 0 : applicationId.hashCode()) * 31 * 31 + sdkVersionCode * 31 + (isActive ? 1 : 0);
    }
}
