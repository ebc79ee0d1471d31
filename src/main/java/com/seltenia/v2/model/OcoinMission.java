/*
 * Carries one mission record through a Parcel as seven strings. writeToParcel fixes the order,
 * starting with _id. The Parcel constructor builds a new instance from that stream and
 * readFromParcel refills an existing one, both reading in the same order, and CREATOR is the entry
 * point Parcel readers use.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OcoinMission implements Parcelable {
    public String _id;
    public String target;
    public String param;
    public String title;
    public String name;
    public String image;
    public String id_name;

    public OcoinMission() {
    }

    public OcoinMission(Parcel in) {
        _id = in.readString();
        target = in.readString();
        param = in.readString();
        title = in.readString();
        name = in.readString();
        image = in.readString();
        id_name = in.readString();
    }

    /**
     * Duplicates the constructor's read sequence; keep both identical to writeToParcel, or later
     * fields will receive shifted values.
     */
    public void readFromParcel(Parcel in) {
        _id = in.readString();
        target = in.readString();
        param = in.readString();
        title = in.readString();
        name = in.readString();
        image = in.readString();
        id_name = in.readString();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(target);
        dest.writeString(param);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(id_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OcoinMission> CREATOR = new Creator<OcoinMission>() {
        @Override
        public OcoinMission createFromParcel(Parcel in) {
            return new OcoinMission(in);
        }

        @Override
        public OcoinMission[] newArray(int size) {
            return new OcoinMission[size];
        }
    };
}
