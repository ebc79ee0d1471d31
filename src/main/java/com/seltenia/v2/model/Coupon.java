/*
 * Coupon data model that adds brand, timing, redemption and gift fields on top of CouponPocket and
 * can be passed between Android components as a Parcel. Most flags arrive as strings, and a few
 * small predicates turn the "1" and "2" codes into booleans. The Parcel constructor and
 * writeToParcel must walk exactly the same field order, starting with the CouponPocket part, or
 * every later field shifts into the wrong slot.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltenia.Model.Barcode;
import com.seltenia.Model.CouponPocket;

public class Coupon extends CouponPocket implements Parcelable {

    public String brand_idx, brand_name, image_logo, image_banner, image_bg;
    /**
     * status starts as "0" only in the no-argument constructor; the Parcel constructor overwrites
     * it with whatever was written, which may be null.
     */
    public String id,idx, serial,start_time,end_time,create_time,used_time,expired,checked,used, status = "0";
    public String title,content,comment,redeem_type,image;
    public String available_store,distance,gift_serial,gift_enable;
    public Barcode barcode;
    public long start_time_iso, end_time_iso, create_time_iso;
    public boolean redeemable = false, multi_enable = false;

    public Coupon() {
    }

    public Coupon(Parcel in) {
        // Parent fields come first in the stream because writeToParcel calls super.writeToParcel
        // before writing its own fields, so both halves must keep the same order.
        super(in);
        brand_idx = in.readString();
        brand_name = in.readString();
        image_logo = in.readString();
        image_banner = in.readString();
        image_bg = in.readString();
        id = in.readString();
        idx = in.readString();
        serial = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        create_time = in.readString();
        used_time = in.readString();
        expired = in.readString();
        checked = in.readString();
        used = in.readString();
        status = in.readString();
        title = in.readString();
        content = in.readString();
        comment = in.readString();
        redeem_type = in.readString();
        image = in.readString();
        available_store = in.readString();
        distance = in.readString();
        gift_serial = in.readString();
        gift_enable = in.readString();
        // Uses Barcode's class loader to rebuild the nested Parcelable, and its position must
        // match writeParcelable in writeToParcel.
        barcode = in.readParcelable(Barcode.class.getClassLoader());
        start_time_iso = in.readLong();
        end_time_iso = in.readLong();
        create_time_iso = in.readLong();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        redeemable = in.readByte() != 0;
        multi_enable = in.readByte() != 0;
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    /**
     * expired must be non-null because equals is called on it, while isGiftEnable and
     * isRedeemType2 put the literal first and return false for null.
     */
    public boolean isExpire(){return expired.equals("1");}
    public boolean isGiftEnable(){return "1".equals(gift_enable);}
    public boolean isRedeemType2(){return "2".equals(redeem_type);}
    /**
     * status and used must also be non-null. After the no-argument constructor status is "0", so
     * isSent is false, but used is still null.
     */
    public boolean isSent(){return status.equals("1");}
    public boolean isUsed(){return used.equals("1");}

    public Coupon setImage_bg(String image_bg) {
        this.image_bg = image_bg;
        return this;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(brand_idx);
        parcel.writeString(brand_name);
        parcel.writeString(image_logo);
        parcel.writeString(image_banner);
        parcel.writeString(image_bg);
        parcel.writeString(id);
        parcel.writeString(idx);
        parcel.writeString(serial);
        parcel.writeString(start_time);
        parcel.writeString(end_time);
        parcel.writeString(create_time);
        parcel.writeString(used_time);
        parcel.writeString(expired);
        parcel.writeString(checked);
        parcel.writeString(used);
        parcel.writeString(status);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeString(comment);
        parcel.writeString(redeem_type);
        parcel.writeString(image);
        parcel.writeString(available_store);
        parcel.writeString(distance);
        parcel.writeString(gift_serial);
        parcel.writeString(gift_enable);
        parcel.writeParcelable(barcode, i);
        parcel.writeLong(start_time_iso);
        parcel.writeLong(end_time_iso);
        parcel.writeLong(create_time_iso);
        parcel.writeByte((byte) (redeemable ? 1 : 0));
        parcel.writeByte((byte) (multi_enable ? 1 : 0));
    }
}
