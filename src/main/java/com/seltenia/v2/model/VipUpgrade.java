/*
 * Holds a VIP level name with its upgrade condition and progress as display strings, and parcels
 * the three fields in declaration order.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VipUpgrade implements Parcelable {
    public String name;
    public String condition_str;
    public String progress_str;

    public VipUpgrade() {
    }

    /**
     * Reads name, condition_str and progress_str in the same order writeToParcel writes them;
     * reordering either side swaps values between fields.
     */
    public VipUpgrade(Parcel in) {
        name = in.readString();
        condition_str = in.readString();
        progress_str = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(condition_str);
        out.writeString(progress_str);
    }


    public static final Parcelable.Creator<VipUpgrade> CREATOR
            = new Parcelable.Creator<VipUpgrade>() {
        public VipUpgrade createFromParcel(Parcel in) {
            return new VipUpgrade(in);
        }

        public VipUpgrade[] newArray(int size) {
            return new VipUpgrade[size];
        }
    };
}
