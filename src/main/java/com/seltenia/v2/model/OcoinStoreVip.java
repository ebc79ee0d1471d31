/*
 * Models a membership level and its button for passing between Android components. OcoinStoreVip
 * writes nine strings and one ButtonEntity; ButtonEntity writes three strings and a list of
 * VipEntity rows; VipEntity writes four strings and a flag. Each Parcel constructor reads fields
 * in the exact order its writeToParcel writes them, and readFromParcel repeats that order to
 * refill an existing object. OcoinStore.VipEntity also parcels ButtonEntity and VipEntity, so
 * their formats are shared with that class.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 會員等級
 */
public class OcoinStoreVip implements Parcelable {
    public String name;
    public String vip_color;
    public String vip_theme;
    public String target;
    public String _id;
    public String image;
    public String image_logo;
    public ButtonEntity button;
    public String text;
    public String id_name;

    public OcoinStoreVip() {
    }

    public OcoinStoreVip(Parcel in) {
        name = in.readString();
        vip_color = in.readString();
        vip_theme = in.readString();
        target = in.readString();
        _id = in.readString();
        image = in.readString();
        image_logo = in.readString();
        // button sits between image_logo and text in the stream; readParcelable returns null when
        // a null button was written.
        button = in.readParcelable(ButtonEntity.class.getClassLoader());
        text = in.readString();
        id_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Performs the same reads in the same order as the Parcel constructor, but into this existing
     * instance.
     */
    public void readFromParcel(Parcel in) {
        name = in.readString();
        vip_color = in.readString();
        vip_theme = in.readString();
        target = in.readString();
        _id = in.readString();
        image = in.readString();
        image_logo = in.readString();
        button = in.readParcelable(ButtonEntity.class.getClassLoader());
        text = in.readString();
        id_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(vip_color);
        dest.writeString(vip_theme);
        dest.writeString(target);
        dest.writeString(_id);
        dest.writeString(image);
        dest.writeString(image_logo);
        dest.writeParcelable(button, flags);
        dest.writeString(text);
        dest.writeString(id_name);
    }

    public static final Creator<OcoinStoreVip> CREATOR = new Creator<OcoinStoreVip>() {
        @Override
        public OcoinStoreVip createFromParcel(Parcel in) {
            return new OcoinStoreVip(in);
        }

        @Override
        public OcoinStoreVip[] newArray(int size) {
            return new OcoinStoreVip[size];
        }
    };


    public static class ButtonEntity implements Parcelable {

        public String text;
        public String target;
        public String _id;
        public List<VipEntity> vip;

        public ButtonEntity() {
        }

        public ButtonEntity(Parcel in) {
            text = in.readString();
            target = in.readString();
            _id = in.readString();
            // vip is assigned a new ArrayList before readList fills it, so it is never null after
            // unparcelling, even though the field can be null after the no-argument constructor.
            vip = new ArrayList<>();
            in.readList(vip, VipEntity.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(target);
            dest.writeString(_id);
            // writeList tags each element with its type and, for Parcelable elements, its class
            // name. That is why the constructor passes VipEntity's class loader to readList.
            dest.writeList(vip);
        }

        public static final Creator<ButtonEntity> CREATOR = new Creator<ButtonEntity>() {
            @Override
            public ButtonEntity createFromParcel(Parcel in) {
                return new ButtonEntity(in);
            }

            @Override
            public ButtonEntity[] newArray(int size) {
                return new ButtonEntity[size];
            }
        };

        // 會員等級
        public static class VipEntity implements Parcelable {

            public String name;
            public String condition;
            public String goods;
            public String level;
            public boolean showDetail;

            public VipEntity() {
            }

            public VipEntity(Parcel in) {
                name = in.readString();
                condition = in.readString();
                goods = in.readString();
                level = in.readString();
                // showDetail is read from a single byte, and any nonzero value counts as true.
                showDetail = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(condition);
                dest.writeString(goods);
                dest.writeString(level);
                // Written as 1 for true and 0 for false, since the flag travels as one byte.
                dest.writeByte((byte) (showDetail ? 1 : 0));
            }


            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<VipEntity> CREATOR = new Creator<VipEntity>() {
                @Override
                public VipEntity createFromParcel(Parcel in) {
                    return new VipEntity(in);
                }

                @Override
                public VipEntity[] newArray(int size) {
                    return new VipEntity[size];
                }
            };
        }
    }

}
