/*
 * Carries one gift entry through a Parcel as seven strings. writeToParcel writes them and the
 * Parcel constructor reads them back in the same order, with CREATOR as the entry point for
 * rebuilding.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OcoinMerchantsGift  implements Parcelable {
    public String require_ocoin;
    public String name;
    public String content;
    public String comment;
    public String image;
    /**
     * Stored as a string; no method here interprets it.
     */
    public String is_cash;
    public String _id;

    public OcoinMerchantsGift() {
    }

    /**
     * Mirrors writeToParcel's order, with require_ocoin first and _id last. A new field must be
     * added at the same position on both sides.
     */
    public OcoinMerchantsGift(Parcel in) {
        require_ocoin = in.readString();
        name = in.readString();
        content = in.readString();
        comment = in.readString();
        image = in.readString();
        is_cash = in.readString();
        _id = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(require_ocoin);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(comment);
        dest.writeString(image);
        dest.writeString(is_cash);
        dest.writeString(_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OcoinMerchantsGift> CREATOR = new Creator<OcoinMerchantsGift>() {
        @Override
        public OcoinMerchantsGift createFromParcel(Parcel in) {
            return new OcoinMerchantsGift(in);
        }

        @Override
        public OcoinMerchantsGift[] newArray(int size) {
            return new OcoinMerchantsGift[size];
        }
    };

}
