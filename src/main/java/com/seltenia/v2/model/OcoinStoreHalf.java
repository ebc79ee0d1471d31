/*
 * Compact store record of eight strings, passed between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order. The Parcel constructor used by CREATOR and
 * readFromParcel both read them back in that same order, so all three methods must change
 * together.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基本資訊 - 精簡版
 */
public class OcoinStoreHalf implements Parcelable {

    public String name;
    public String image;
    public String target;
    public String _id;
    public String distance;
    public String text;
    public String param;
    public String id_name;

    public OcoinStoreHalf() {
    }

    public OcoinStoreHalf(Parcel in) {
        name = in.readString();
        image = in.readString();
        target = in.readString();
        _id = in.readString();
        distance = in.readString();
        text = in.readString();
        param = in.readString();
        id_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance from a Parcel instead of creating a new one. It reads the same
     * eight strings in the same order as the constructor, and any field written as null comes back
     * null.
     */
    public void readFromParcel(Parcel in) {
        name = in.readString();
        image = in.readString();
        target = in.readString();
        _id = in.readString();
        distance = in.readString();
        text = in.readString();
        param = in.readString();
        id_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(target);
        dest.writeString(_id);
        dest.writeString(distance);
        dest.writeString(text);
        dest.writeString(param);
        dest.writeString(id_name);
    }

    public static final Creator<OcoinStoreHalf> CREATOR = new Creator<OcoinStoreHalf>() {
        @Override
        public OcoinStoreHalf createFromParcel(Parcel in) {
            return new OcoinStoreHalf(in);
        }

        @Override
        public OcoinStoreHalf[] newArray(int size) {
            return new OcoinStoreHalf[size];
        }
    };

}
