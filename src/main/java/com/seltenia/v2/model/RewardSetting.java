/*
 * Holds one reward entry's id, reference, titles, logo, name and points, all as strings, and
 * parcels them in declaration order. The Parcel constructor used by CREATOR and readFromParcel,
 * which refills an existing object, must both read in the order writeToParcel writes.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardSetting implements Parcelable {
    public String id;
    public String _reward;
    public String title;
    public String subtitle;
    public String image_logo;
    public String name;
    /**
     * Kept as a String, so any arithmetic on points needs parsing by the caller, which must handle
     * null or non-numeric text.
     */
    public String point;

    public RewardSetting() {
    }

    public RewardSetting(Parcel in) {
        id = in.readString();
        _reward = in.readString();
        title = in.readString();
        subtitle = in.readString();
        image_logo = in.readString();
        name = in.readString();
        point = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor step for step, so change both when a field changes.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        _reward = in.readString();
        title = in.readString();
        subtitle = in.readString();
        image_logo = in.readString();
        name = in.readString();
        point = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(_reward);
        out.writeString(title);
        out.writeString(subtitle);
        out.writeString(image_logo);
        out.writeString(name);
        out.writeString(point);
    }

    public static final Parcelable.Creator<RewardSetting> CREATOR
            = new Parcelable.Creator<RewardSetting>() {
        public RewardSetting createFromParcel(Parcel in) {
            return new RewardSetting(in);
        }

        public RewardSetting[] newArray(int size) {
            return new RewardSetting[size];
        }
    };
}
