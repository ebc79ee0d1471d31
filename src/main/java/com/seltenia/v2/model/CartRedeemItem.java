/*
 * Holds an image, name and unit string for a redeem item and parcels them. The Parcel constructor
 * reads the three strings back in the same order writeToParcel writes them.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CartRedeemItem implements Parcelable {
    public String image, name, unit;

    public CartRedeemItem() {

    }

    public CartRedeemItem(Parcel in) {
        image = in.readString();
        name = in.readString();
        unit = in.readString();
    }

    public static final Creator<CartRedeemItem> CREATOR = new Creator<CartRedeemItem>() {
        @Override
        public CartRedeemItem createFromParcel(Parcel in) {
            return new CartRedeemItem(in);
        }

        @Override
        public CartRedeemItem[] newArray(int size) {
            return new CartRedeemItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor: image, name, unit.
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(unit);
    }
}
