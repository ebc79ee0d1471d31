/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance passes through a Parcel as an empty object.
 */
package com.seltenia.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponPocket implements Parcelable {
    public CouponPocket() {
    }

    public CouponPocket(Parcel in) {
    }

    public static final Creator<CouponPocket> CREATOR = new Creator<CouponPocket>() {
        @Override
        public CouponPocket createFromParcel(Parcel in) {
            return new CouponPocket(in);
        }

        @Override
        public CouponPocket[] newArray(int size) {
            return new CouponPocket[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Reads nothing, matching the empty writeToParcel.
     */
    public void readFromParcel(Parcel source) {
    }
}
