/*
 * Holds one brand record and moves it between Android components as a Parcel. writeToParcel writes
 * the nine strings in a fixed order, and both the Parcel constructor and readFromParcel read them
 * back in that same order. Any field that is added or moved must therefore change in all three
 * places together. CREATOR is what Parcel readers call to rebuild an instance, and
 * getOcoinMerchants turns the record into the smaller merchant record.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OcoinBrand implements Parcelable {
    public String name;
    public String desc;
    public String image;
    public String target;
    public String _id;
    public String color;
    public String theme;
    public String param;
    public String id_name;

    public OcoinBrand() {
    }

    public OcoinBrand(Parcel in) {
        name = in.readString();
        desc = in.readString();
        image = in.readString();
        target = in.readString();
        _id = in.readString();
        color = in.readString();
        theme = in.readString();
        param = in.readString();
        id_name = in.readString();
    }

    /**
     * Refills this existing instance rather than creating a new one; the read order must match
     * writeToParcel exactly.
     */
    public void readFromParcel(Parcel in) {
        name = in.readString();
        desc = in.readString();
        image = in.readString();
        target = in.readString();
        _id = in.readString();
        color = in.readString();
        theme = in.readString();
        param = in.readString();
        id_name = in.readString();
    }

    /**
     * Copies six of the fields into a new OcoinMerchants, whose constructor takes _id first;
     * target, param and id_name are not carried over.
     */
    public OcoinMerchants getOcoinMerchants() {
        return new OcoinMerchants(_id,name,desc,image,color,theme);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(image);
        dest.writeString(target);
        dest.writeString(_id);
        dest.writeString(color);
        dest.writeString(theme);
        dest.writeString(param);
        dest.writeString(id_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OcoinBrand> CREATOR = new Creator<OcoinBrand>() {
        @Override
        public OcoinBrand createFromParcel(Parcel in) {
            return new OcoinBrand(in);
        }

        @Override
        public OcoinBrand[] newArray(int size) {
            return new OcoinBrand[size];
        }
    };
}
