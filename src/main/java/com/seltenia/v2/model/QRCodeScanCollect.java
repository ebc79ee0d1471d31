package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The "collect" answer of qrcode/scan and qrcode/storeCode (data.data): the brand that hands out
 * the reward, the rows listing what is collected, the confirm button's text and the brand's privacy
 * terms. Filled by Gson from the fields of the same names and passed to QRCodeScanCollectDialog
 * in its arguments. Parcel order is the declaration order, brand through item.
 */
public class QRCodeScanCollect implements Parcelable {
    public Brand brand;
    public String button_text;
    public String privacy_url;
    /**
     * Empty, not null, when the answer has no item field (Gson runs the no-arg constructor); only
     * an explicit "item": null leaves it null.
     */
    public ArrayList<Item> item = new ArrayList<>();

    public QRCodeScanCollect() {
    }

    public QRCodeScanCollect(Parcel in) {
        brand = in.readParcelable(Brand.class.getClassLoader());
        button_text = in.readString();
        privacy_url = in.readString();
        item = in.createTypedArrayList(Item.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(brand, flags);
        dest.writeString(button_text);
        dest.writeString(privacy_url);
        dest.writeTypedList(item);
    }

    public static final Creator<QRCodeScanCollect> CREATOR = new Creator<QRCodeScanCollect>() {
        @Override
        public QRCodeScanCollect createFromParcel(Parcel in) {
            return new QRCodeScanCollect(in);
        }

        @Override
        public QRCodeScanCollect[] newArray(int size) {
            return new QRCodeScanCollect[size];
        }
    };

    /**
     * The brand shown at the top of the dialog.
     */
    public static class Brand implements Parcelable {
        public String image_logo;
        public String name;

        public Brand() {
        }

        public Brand(Parcel in) {
            image_logo = in.readString();
            name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image_logo);
            dest.writeString(name);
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
    }

    /**
     * One row: key and value are its label and content. type "text" is a plain row; type "vip"
     * also has goods and condition, shown when the row is expanded. Rows of other types are not
     * shown.
     */
    public static class Item implements Parcelable {
        public String key;
        public String value;
        public String type;
        public String goods;
        public String condition;

        public Item() {
        }

        public Item(Parcel in) {
            key = in.readString();
            value = in.readString();
            type = in.readString();
            goods = in.readString();
            condition = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(value);
            dest.writeString(type);
            dest.writeString(goods);
            dest.writeString(condition);
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }
}
