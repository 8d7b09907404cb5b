/*
 * Carries a saved connection's uid between activities as a Parcelable, so it can be put into an
 * Intent extra.
 */
package com.ixsalin.iptv.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved playlist connection; screens receive it as the intent extra "connectionInfoModel".
 */
public class ConnectionInfoModel implements Parcelable {
    public long uid;

    public ConnectionInfoModel(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads values back in the order they are written here, so a new field
        // must be added on both sides.
        dest.writeLong(uid);
    }

    public static final Creator<ConnectionInfoModel> CREATOR = new Creator<ConnectionInfoModel>() {
        @Override
        public ConnectionInfoModel createFromParcel(Parcel in) {
            return new ConnectionInfoModel(in.readLong());
        }

        @Override
        public ConnectionInfoModel[] newArray(int size) {
            return new ConnectionInfoModel[size];
        }
    };
}
