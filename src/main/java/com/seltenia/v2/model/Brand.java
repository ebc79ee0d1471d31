/*
 * Carries eight brand strings across a Parcel. The Parcel constructor reads them in exactly the
 * order writeToParcel writes them, so both lists must change together.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Brand implements Parcelable {
    public String id, idx, name, desc, desc2, avg_price, avg_price_h, image_banner;

    public Brand() {

    }

    public Brand(Parcel in) {
        id = in.readString();
        idx = in.readString();
        name = in.readString();
        desc = in.readString();
        desc2 = in.readString();
        avg_price = in.readString();
        avg_price_h = in.readString();
        image_banner = in.readString();
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format read back by the Parcel constructor; a new field goes in
        // the same position in both.
        dest.writeString(id);
        dest.writeString(idx);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(desc2);
        dest.writeString(avg_price);
        dest.writeString(avg_price_h);
        dest.writeString(image_banner);
    }
}
