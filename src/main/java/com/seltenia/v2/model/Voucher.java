/*
 * Holds one voucher's id, name, merchant, image, creation and expiry times, voucher and order
 * numbers, and an expired flag kept as text, and parcels all nine fields in declaration order.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Voucher implements Parcelable {
    public String _id;
    public String name;
    public String merchant_name;
    public String image;
    /**
     * Both times are longs written with writeLong and read with readLong; their unit is whatever
     * the source supplies.
     */
    public long create_time;
    public long expire_date;
    public String voucherNo;
    public String orderNo;
    public String expired;

    public Voucher() {
    }

    public Voucher(Parcel in) {
        _id = in.readString();
        name = in.readString();
        merchant_name = in.readString();
        image = in.readString();
        // The two longs sit between image and voucherNo on both sides; reading them as strings or
        // at another position would corrupt every later field.
        create_time = in.readLong();
        expire_date = in.readLong();
        voucherNo = in.readString();
        orderNo = in.readString();
        expired = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_id);
        out.writeString(name);
        out.writeString(merchant_name);
        out.writeString(image);
        out.writeLong(create_time);
        out.writeLong(expire_date);
        out.writeString(voucherNo);
        out.writeString(orderNo);
        out.writeString(expired);
    }


    public static final Parcelable.Creator<Voucher> CREATOR
            = new Parcelable.Creator<Voucher>() {
        public Voucher createFromParcel(Parcel in) {
            return new Voucher(in);
        }

        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };
}
