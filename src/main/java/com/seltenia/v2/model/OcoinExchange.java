/*
 * Carries one exchange entry across a Parcel as eight strings. writeToParcel writes them and the
 * Parcel constructor reads them back in the same order, with CREATOR as the entry point Parcel
 * readers use. getOcoinMerchants reduces the entry to the shared merchant record.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OcoinExchange implements Parcelable {
    public String name;
    public String desc;
    public String desc2;
    public String getOcoinUrl;
    public String color;
    public String theme;
    public String image;
    public String _id;

    /**
     * Reads field for field in writeToParcel's order, so desc2 and getOcoinUrl sit between desc
     * and color in the stream.
     */
    public OcoinExchange(Parcel in) {
        name = in.readString();
        desc = in.readString();
        desc2 = in.readString();
        getOcoinUrl = in.readString();
        color = in.readString();
        theme = in.readString();
        image = in.readString();
        _id = in.readString();
    }

    public static final Creator<OcoinExchange> CREATOR = new Creator<OcoinExchange>() {
        @Override
        public OcoinExchange createFromParcel(Parcel in) {
            return new OcoinExchange(in);
        }

        @Override
        public OcoinExchange[] newArray(int size) {
            return new OcoinExchange[size];
        }
    };

    /**
     * The constructor's argument order starts with _id; desc2 and getOcoinUrl are dropped from the
     * result.
     */
    public OcoinMerchants getOcoinMerchants() {
        return new OcoinMerchants(_id,name,desc,image,color,theme);
    }
    public OcoinExchange() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(desc2);
        dest.writeString(getOcoinUrl);
        dest.writeString(color);
        dest.writeString(theme);
        dest.writeString(image);
        dest.writeString(_id);
    }
}
