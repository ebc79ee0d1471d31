/*
 * Holds one record of mostly string fields, plus a Barcode and an e-invoice pair, and moves it
 * through a Parcel with writeToParcel and the Parcel constructor. Most flags arrive as strings, so
 * the is* methods turn them into booleans. The notify and enable checks need exactly "1", the
 * coupon and point counts are parsed as numbers, and the VIP check rejects several empty forms.
 * SelteniaBanner extends this class and appends its own fields after this class's part of the
 * stream.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltenia.Model.Barcode;

import tw.com.ixvovia.java_tool.Tool.JAVATool;

public class Seltenia implements Parcelable{
    public String idx;
    public String _vip;
    public String vip_name;
    public String vip_check;
    public String notify_enable;
    public String new_news_c;
    public String enable;
    public String bid;
    public String bidx;
    public String name;
    public String desc;
    public String image_logo;
    public String image_card;
    public String cat;
    public String sub_cat;
    public String cat_weight;
    public String coupon_c;
    public String distance;
    public String news_idx;
    public String news_title;
    public String news_content;
    public String point_activity_idx;
    public String point;
    public String spend;
    public String goods;
    public Barcode barcode;

    /**
     * Written after barcode and einvoice_enable, so it is the last field in this class's part of
     * the parcel.
     */
    public String einvoice_barcode;
    public boolean einvoice_enable;

    public Seltenia() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read. SelteniaBanner reads its own fields after
     * these, so this order also fixes where its data starts.
     */
    public Seltenia(Parcel in) {
        idx = in.readString();
        _vip = in.readString();
        vip_name = in.readString();
        vip_check = in.readString();
        notify_enable = in.readString();
        new_news_c = in.readString();
        enable = in.readString();
        bid = in.readString();
        bidx = in.readString();
        name = in.readString();
        desc = in.readString();
        image_logo = in.readString();
        image_card = in.readString();
        cat = in.readString();
        sub_cat = in.readString();
        cat_weight = in.readString();
        coupon_c = in.readString();
        distance = in.readString();
        news_idx = in.readString();
        news_title = in.readString();
        news_content = in.readString();
        point_activity_idx = in.readString();
        point = in.readString();
        spend = in.readString();
        goods = in.readString();
        barcode = in.readParcelable(Barcode.class.getClassLoader());

        // The flag travels as a byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        einvoice_enable = in.readByte() != 0;
        einvoice_barcode = in.readString();
    }
     public boolean isNotifyEnable() {
        return "1".equals(notify_enable);
    }
    /**
     * True only for a non-null value other than "null", "" and "0"; for example, "2" or "gold"
     * gives true.
     */
    public boolean isVIP(){
        return _vip != null && !"null".equals(_vip) && !"".equals(_vip) && !"0".equals(_vip);
    }
    public boolean isEnable(){
        return "1".equals(enable);
    }
    /**
     * Any value except exactly "0" counts as new, including null.
     */
    public boolean isNewNews(){
        return !"0".equals(new_news_c);
    }
    /**
     * Returns false before parsing whenever JAVATool.isStringEmpty reports coupon_c as empty.
     */
    public boolean isHasCoupon(){
        if(JAVATool.isStringEmpty(coupon_c)) return false;
        try {
            // Parses as a double and then truncates: "2.0" gives 2 and true, "0.5" gives 0 and
            // false, and text that fails to parse is caught and gives false.
            int number = (int) Double.parseDouble(coupon_c);
            if (number > 0) return true;
        }catch (Exception e){
        }
        return false;
    }

    public boolean isHasPoint(){

        try {
            // Unlike isHasCoupon, there is no truncation here, so "0.5" gives true; an unparsable
            // value gives false through the catch.
            return !JAVATool.isStringEmpty(point) && Double.parseDouble(point) > 0 ;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idx);
        dest.writeString(_vip);
        dest.writeString(vip_name);
        dest.writeString(vip_check);
        dest.writeString(notify_enable);
        dest.writeString(new_news_c);
        dest.writeString(enable);
        dest.writeString(bid);
        dest.writeString(bidx);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(image_logo);
        dest.writeString(image_card);
        dest.writeString(cat);
        dest.writeString(sub_cat);
        dest.writeString(cat_weight);
        dest.writeString(coupon_c);
        dest.writeString(distance);
        dest.writeString(news_idx);
        dest.writeString(news_title);
        dest.writeString(news_content);
        dest.writeString(point_activity_idx);
        dest.writeString(point);
        dest.writeString(spend);
        dest.writeString(goods);
        // The barcode is nested using its own writeToParcel, and the constructor reads it back
        // with Barcode's class loader.
        dest.writeParcelable(barcode,flags);

        // Written here, before einvoice_barcode, which is why the constructor reads the byte
        // first.
        dest.writeByte((byte) (einvoice_enable ? 1 : 0));
        dest.writeString(einvoice_barcode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Seltenia> CREATOR = new Creator<Seltenia>() {
        @Override
        public Seltenia createFromParcel(Parcel in) {
            return new Seltenia(in);
        }

        @Override
        public Seltenia[] newArray(int size) {
            return new Seltenia[size];
        }
    };


}
