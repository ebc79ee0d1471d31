/*
 * Cart payload: ids and flags as strings, nested parcelables for totals, header and ocoin, and two
 * item lists. Each nested type parcels itself, and the outer Parcel constructor reads fields in
 * the order writeToParcel writes them, with confirm_msg last. init marks every gift_list item as a
 * gift and every details item as not one, since isGift on an item otherwise defaults to true.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CartModel implements Parcelable {

    public ResultEntity result;
    public String trans_id;
    public String confirm_msg;
    public String type;
    public HeaderEntity header;
    public String merchant_type;
    public String merchant_id;
    public String edit_enable;
    /**
     * Both lists start empty; the Parcel constructor replaces them with what was written, which is
     * null if null was written.
     */
    public List<CartItemEntity> gift_list = new ArrayList<>();
    public List<CartItemEntity> details = new ArrayList<>();
    public OcoinEntity ocoin;

    public CartModel() {

    }

    public CartModel(Parcel in) {
        trans_id = in.readString();
        type = in.readString();
        merchant_type = in.readString();
        merchant_id = in.readString();
        edit_enable = in.readString();
        // Each nested object is read with its own class's loader, matching writeParcelable, which
        // records the class with the data.
        ocoin = in.readParcelable(OcoinEntity.class.getClassLoader());
        header = in.readParcelable(HeaderEntity.class.getClassLoader());
        result = in.readParcelable(ResultEntity.class.getClassLoader());
        gift_list = in.createTypedArrayList(CartItemEntity.CREATOR);
        details = in.createTypedArrayList(CartItemEntity.CREATOR);
        confirm_msg = in.readString();
    }

    public static final Creator<CartModel> CREATOR = new Creator<CartModel>() {
        @Override
        public CartModel createFromParcel(Parcel in) {
            return new CartModel(in);
        }

        @Override
        public CartModel[] newArray(int size) {
            return new CartModel[size];
        }
    };

    /**
     * Must run after the lists are filled, since isGift is not tied to which list holds an item;
     * returns this for chaining.
     */
    public CartModel init() {
        for (CartItemEntity item : gift_list) {
            item.isGift = true;
        }
        for (CartItemEntity item : details) {
            item.isGift = false;
        }
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trans_id);
        dest.writeString(type);
        dest.writeString(merchant_type);
        dest.writeString(merchant_id);
        dest.writeString(edit_enable);
        dest.writeParcelable(ocoin, flags);
        dest.writeParcelable(header, flags);
        dest.writeParcelable(result, flags);
        dest.writeTypedList(gift_list);
        dest.writeTypedList(details);
        dest.writeString(confirm_msg);
    }


    public static class ResultEntity implements Parcelable {

        /**
         * Amounts are kept as strings, so no arithmetic is done here.
         */
        public String sub_total, discount, total;

        public ResultEntity(Parcel in) {
            sub_total = in.readString();
            discount = in.readString();
            total = in.readString();
        }

        public ResultEntity() {

        }

        public static final Creator<ResultEntity> CREATOR = new Creator<ResultEntity>() {
            @Override
            public ResultEntity createFromParcel(Parcel in) {
                return new ResultEntity(in);
            }

            @Override
            public ResultEntity[] newArray(int size) {
                return new ResultEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sub_total);
            dest.writeString(discount);
            dest.writeString(total);
        }
    }

    public static class CartItemEntity implements Parcelable {

        /**
         * Defaults to true, so a details item reads as a gift until CartModel.init runs.
         */
        public boolean isGift = true;
        public String _id, name, is_cash, comment, content, require_ocoin, image, count, item_total;


        public CartItemEntity(String name) {
            this.name = name;
        }

        public CartItemEntity(Parcel in) {
            // isGift comes first in this parcel format, ahead of the strings, as one byte.
            isGift = in.readByte() != 0;
            _id = in.readString();
            name = in.readString();
            is_cash = in.readString();
            comment = in.readString();
            content = in.readString();
            require_ocoin = in.readString();
            image = in.readString();
            count = in.readString();
            item_total = in.readString();
        }

        public static final Creator<CartItemEntity> CREATOR = new Creator<CartItemEntity>() {
            @Override
            public CartItemEntity createFromParcel(Parcel in) {
                return new CartItemEntity(in);
            }

            @Override
            public CartItemEntity[] newArray(int size) {
                return new CartItemEntity[size];
            }
        };

        /**
         * True only for exactly "1"; null, "0" or any other text gives false.
         */
        public boolean isCash() {
            return "1".equals(is_cash);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isGift ? 1 : 0));
            dest.writeString(_id);
            dest.writeString(name);
            dest.writeString(is_cash);
            dest.writeString(comment);
            dest.writeString(content);
            dest.writeString(require_ocoin);
            dest.writeString(image);
            dest.writeString(count);
            dest.writeString(item_total);
        }
    }

    public static class HeaderEntity implements Parcelable {

        public String image_banner, title, desc;

        public HeaderEntity() {

        }

        public HeaderEntity(Parcel in) {
            image_banner = in.readString();
            title = in.readString();
            desc = in.readString();
        }

        public static final Creator<HeaderEntity> CREATOR = new Creator<HeaderEntity>() {
            @Override
            public HeaderEntity createFromParcel(Parcel in) {
                return new HeaderEntity(in);
            }

            @Override
            public HeaderEntity[] newArray(int size) {
                return new HeaderEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image_banner);
            dest.writeString(title);
            dest.writeString(desc);
        }

    }

    public static class OcoinEntity implements Parcelable {

        public String ocoin;
        /**
         * The one numeric field, parceled with writeLong and readLong.
         */
        public long ocoin_pool;

        public OcoinEntity() {
        }

        public OcoinEntity(Parcel in) {
            ocoin = in.readString();
            ocoin_pool = in.readLong();
        }

        public static final Creator<OcoinEntity> CREATOR = new Creator<OcoinEntity>() {
            @Override
            public OcoinEntity createFromParcel(Parcel in) {
                return new OcoinEntity(in);
            }

            @Override
            public OcoinEntity[] newArray(int size) {
                return new OcoinEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ocoin);
            dest.writeLong(ocoin_pool);
        }
    }
}
