/*
 * Holds one membership tier's idx, name, condition, goods text, card image and expiry fields as
 * strings, parceled in a fixed order that the Parcel constructor and writeToParcel both follow.
 */
package com.seltenia.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class VIPInfo  implements Parcelable {

    public String idx,name,condition,goods,image_card;
    /**
     * Both expiry values are kept as raw text; nothing in this class parses or compares them.
     */
    public String expire_day,expire_date;

    public VIPInfo(){}

    /**
     * Reads the seven strings in the order writeToParcel writes them; a new field must be added at
     * the same position in both.
     */
    public VIPInfo(Parcel in) {
        idx = in.readString();
        name = in.readString();
        condition = in.readString();
        goods = in.readString();
        image_card = in.readString();
        expire_day = in.readString();
        expire_date = in.readString();
    }

    public static final Creator<VIPInfo> CREATOR = new Creator<VIPInfo>() {
        @Override
        public VIPInfo createFromParcel(Parcel in) {
            return new VIPInfo(in);
        }

        @Override
        public VIPInfo[] newArray(int size) {
            return new VIPInfo[size];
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
        dest.writeString(condition);
        dest.writeString(goods);
        dest.writeString(image_card);
        dest.writeString(expire_day);
        dest.writeString(expire_date);
    }
}
