/*
 * Sub-brand with an idx, a name and a list of strings, parceled in that order. The named
 * constructor starts the list empty, while the no-argument constructor leaves it null.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BrandSub implements Parcelable {

    public String idx, name;
    public List<String> _stores;

    public BrandSub(String idx, String name) {
        this.idx = idx;
        this.name = name;
        this._stores = new ArrayList<>();
    }

    public BrandSub() {

    }

    public BrandSub(Parcel in) {
        idx = in.readString();
        name = in.readString();
        // Gives back null if a null list was written, so _stores can be null after a round trip.
        _stores = in.createStringArrayList();
    }

    public static final Creator<BrandSub> CREATOR = new Creator<BrandSub>() {
        @Override
        public BrandSub createFromParcel(Parcel in) {
            return new BrandSub(in);
        }

        @Override
        public BrandSub[] newArray(int size) {
            return new BrandSub[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idx);
        dest.writeString(name);
        dest.writeStringList(_stores);
    }

}
