/*
 * Common merchant record that OcoinBrand and OcoinExchange reduce to through their
 * getOcoinMerchants methods. It parcels six strings in the order _id, name, desc, image, color,
 * theme, which is also the argument order of the field-by-field constructor. isDarkTheme reads
 * only the theme field.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OcoinMerchants implements Parcelable {
    public String _id;
    public String name;
    public String desc;
    public String image;
    public String color;
    public String theme;

    public OcoinMerchants() {
    }

    public OcoinMerchants(String _id, String name, String desc, String image, String color, String theme) {
        this._id = _id;
        this.name = name;
        this.desc = desc;
        this.image = image;
        this.color = color;
        this.theme = theme;
    }


    /**
     * Reads in the order writeToParcel writes, with _id first and name second.
     */
    public OcoinMerchants(Parcel in) {
        _id = in.readString();
        name = in.readString();
        desc = in.readString();
        image = in.readString();
        color = in.readString();
        theme = in.readString();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(image);
        dest.writeString(color);
        dest.writeString(theme);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * An exact, case-sensitive match: "dark" gives true, while "Dark" or null gives false.
     */
    public boolean isDarkTheme(){
        return "dark".equals(theme);
    }

    public static final Creator<OcoinMerchants> CREATOR = new Creator<OcoinMerchants>() {
        @Override
        public OcoinMerchants createFromParcel(Parcel in) {
            return new OcoinMerchants(in);
        }

        @Override
        public OcoinMerchants[] newArray(int size) {
            return new OcoinMerchants[size];
        }
    };
}
