/*
 * Merchant block model of nine strings that can be parceled and converted into an OcoinMerchants.
 * The Parcel constructor and writeToParcel share one field order, running from _cat through
 * target, and must keep it identical.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantsBlock implements Parcelable {
    public String _cat;
    public String name;
    public String desc;
    public String color;
    public String theme;
    public String image;
    public String _id;
    public String cat;
    public String target;

    public MerchantsBlock() {
    }

    public MerchantsBlock(final Parcel in) {
        _cat = in.readString();
        name = in.readString();
        desc = in.readString();
        color = in.readString();
        theme = in.readString();
        image = in.readString();
        _id = in.readString();
        cat = in.readString();
        target = in.readString();
    }

    public static final Creator<MerchantsBlock> CREATOR = new Creator<MerchantsBlock>() {
        @Override
        public MerchantsBlock createFromParcel(final Parcel source) {
            return new MerchantsBlock(source);
        }

        @Override
        public MerchantsBlock[] newArray(final int size) {
            return new MerchantsBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(_cat);
        parcel.writeString(name);
        parcel.writeString(desc);
        parcel.writeString(color);
        parcel.writeString(theme);
        parcel.writeString(image);
        parcel.writeString(_id);
        parcel.writeString(cat);
        parcel.writeString(target);
    }


    /**
     * Builds a new OcoinMerchants on every call from _id, name, desc, image, color and theme,
     * passed in that order. _cat, cat and target are not carried across, so any code that needs
     * them must read them from this block.
     */
    public OcoinMerchants getOcoinMerchants() {
        return new OcoinMerchants(_id, name, desc, image, color, theme);
    }
}
