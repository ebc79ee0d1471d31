/*
 * Describes a block that pairs a title, a text and an Icons pair with one OcoinExchange, and
 * parcels all of them together. writeToParcel nests Icons and the exchange with writeParcelable,
 * and the private Parcel constructor reads them back in the same order using each class's own
 * loader. Outside this class a block is built with the no-argument constructor plus the chaining
 * setOcoinExchange, or rebuilt through CREATOR.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OcoinExchangeBlock implements Parcelable {
    public String title;
    public Icons icons;
    public String target;
    public String _id;
    public String text;
    public OcoinExchange ocoinExchange;
    /**
     * Private, so outside code decodes a block through CREATOR; each read must follow the order
     * used in writeToParcel.
     */
    private OcoinExchangeBlock(Parcel in) {
        title = in.readString();
        // A nested parcelable needs a class loader to locate its CREATOR; icons written as null
        // come back as null.
        icons = in.readParcelable(Icons.class.getClassLoader());
        target = in.readString();
        _id = in.readString();
        text = in.readString();
        ocoinExchange = in.readParcelable(OcoinExchange.class.getClassLoader());
    }

    public OcoinExchangeBlock() {
    }

    public static final Parcelable.Creator<OcoinExchangeBlock> CREATOR = new Parcelable.Creator<OcoinExchangeBlock>() {
        public OcoinExchangeBlock createFromParcel(Parcel source) {
            return new OcoinExchangeBlock(source);
        }

        public OcoinExchangeBlock[] newArray(int size) {
            return new OcoinExchangeBlock[size];
        }
    };

    /**
     * Delegates to the attached exchange, so ocoinExchange must already be set, either by
     * setOcoinExchange or by a parcel read.
     */
    public OcoinMerchants getOcoinMerchants() {
        return ocoinExchange.getOcoinMerchants();
    }

    /**
     * Returns this so the setter can be chained directly after new OcoinExchangeBlock().
     */
    public OcoinExchangeBlock setOcoinExchange(OcoinExchange ocoinExchange) {
        this.ocoinExchange = ocoinExchange;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(icons, flags);

        dest.writeString(target);
        dest.writeString(_id);
        dest.writeString(text);
        dest.writeParcelable(ocoinExchange, flags);
    }

    /**
     * A pair of from/to strings, written and read in that order.
     */
    public static class Icons implements Parcelable {
        public String from;
        public String to;
        public Icons(Parcel in) {
            from = in.readString();
            to = in.readString();
        }

        public Icons() {
        }

        public static final Parcelable.Creator<Icons> CREATOR = new Parcelable.Creator<Icons>() {
            public Icons createFromParcel(Parcel source) {
                return new Icons(source);
            }

            public Icons[] newArray(int size) {
                return new Icons[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(from);
            dest.writeString(to);
        }
    }
}
