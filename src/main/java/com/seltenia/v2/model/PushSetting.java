/*
 * Holds one brand's push notification setting (brand id, logo, name and an enable flag kept as
 * text) and parcels its four strings in declaration order.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushSetting implements Parcelable {
    public String _brand;
    public String image_logo;
    public String name;
    public String notify_enable;

    public PushSetting() {
    }

    public PushSetting(Parcel in) {
        _brand = in.readString();
        image_logo = in.readString();
        name = in.readString();
        notify_enable = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_brand);
        out.writeString(image_logo);
        out.writeString(name);
        out.writeString(notify_enable);
    }

    public static final Parcelable.Creator<PushSetting> CREATOR
            = new Parcelable.Creator<PushSetting>() {
        public PushSetting createFromParcel(Parcel in) {
            return new PushSetting(in);
        }

        public PushSetting[] newArray(int size) {
            return new PushSetting[size];
        }
    };

    /**
     * Only the exact string "1" counts as enabled, so null, "0", "true" or any other value gives
     * false; calling equals on the literal keeps a null field from throwing.
     */
    public boolean isNotifyEnable() {
        return "1".equals(notify_enable);
    }
}
