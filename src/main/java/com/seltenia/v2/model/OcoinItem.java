/*
 * Carries one item record through a Parcel. writeToParcel writes eleven fields, and they are read
 * back in the same order either by the Parcel constructor, which makes a new instance, or by
 * readFromParcel, which refills an existing one. index is the one int in the stream, written with
 * writeInt between image and require_ocoin, so its position must stay in step on both sides.
 * CREATOR is the entry point Parcel readers use.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OcoinItem implements Parcelable {
    public String name;
    public String brand_name;
    public String image;
    /**
     * Kept as an int, while require_ocoin, price and discount are stored as strings.
     */
    public int index;
    public String require_ocoin;
    public String price;
    public String discount;
    public String target;
    public String _id;
    public String param;
    public String id_name;

    public OcoinItem() {
    }

    public OcoinItem(Parcel in) {
        name = in.readString();
        brand_name = in.readString();
        image = in.readString();
        index = in.readInt();
        require_ocoin = in.readString();
        price = in.readString();
        discount = in.readString();
        target = in.readString();
        _id = in.readString();
        param = in.readString();
        id_name = in.readString();
    }

    /**
     * Uses the same read sequence as the Parcel constructor, and both must change whenever
     * writeToParcel does.
     */
    public void readFromParcel(Parcel in) {
        name = in.readString();
        brand_name = in.readString();
        image = in.readString();
        index = in.readInt();
        require_ocoin = in.readString();
        price = in.readString();
        discount = in.readString();
        target = in.readString();
        _id = in.readString();
        param = in.readString();
        id_name = in.readString();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(brand_name);
        dest.writeString(image);
        dest.writeInt(index);
        dest.writeString(require_ocoin);
        dest.writeString(price);
        dest.writeString(discount);
        dest.writeString(target);
        dest.writeString(_id);
        dest.writeString(param);
        dest.writeString(id_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OcoinItem> CREATOR = new Creator<OcoinItem>() {
        @Override
        public OcoinItem createFromParcel(Parcel in) {
            return new OcoinItem(in);
        }

        @Override
        public OcoinItem[] newArray(int size) {
            return new OcoinItem[size];
        }
    };
}
