/*
 * Row model for a brand list that is either a title row built from a string or a brand entry. It
 * parcels its strings, the title flag and its list type, reading them back in the order
 * writeToParcel writes them.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.seltenia.v2.page.BrandListType;

public class BrandList implements Parcelable {

    public String _brand, name, _seltenia, image_logo, _vip, vip_check, enable, distance;
    public boolean isTitle = false;

    @SuppressWarnings("all")
    @Expose
    @NonNull
    public BrandListType mBrandListType = BrandListType.Others;

    /**
     * Title rows set only name and the flag; every other string stays null.
     */
    public BrandList(String title) {
        this.isTitle = true;
        this.name = title;
    }

    public BrandList(Parcel in) {
        _brand = in.readString();
        name = in.readString();
        _seltenia = in.readString();
        image_logo = in.readString();
        _vip = in.readString();
        vip_check = in.readString();
        enable = in.readString();
        distance = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false.
        isTitle = in.readByte() != 0;
        int tmpMBrandListType = in.readInt();
        // Maps the ordinal back through values(), so reordering BrandListType constants changes
        // what old parcels decode to; -1 gives null.
        mBrandListType = tmpMBrandListType == -1 ? null : BrandListType.values()[tmpMBrandListType];
    }

    public static final Creator<BrandList> CREATOR = new Creator<BrandList>() {
        @Override
        public BrandList createFromParcel(Parcel in) {
            return new BrandList(in);
        }

        @Override
        public BrandList[] newArray(int size) {
            return new BrandList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void setBrandListType(BrandListType brandListType) {
        mBrandListType = brandListType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_brand);
        dest.writeString(name);
        dest.writeString(_seltenia);
        dest.writeString(image_logo);
        dest.writeString(_vip);
        dest.writeString(vip_check);
        dest.writeString(enable);
        dest.writeString(distance);
        dest.writeByte((byte) (isTitle ? 1 : 0));
        dest.writeInt(mBrandListType == null ? -1 : mBrandListType.ordinal());
    }
}
