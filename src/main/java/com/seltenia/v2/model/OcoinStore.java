/*
 * Models one store's detail as a tree of Parcelable classes, so the whole record can be passed
 * between Android components. OcoinStore holds the top-level parts, and each nested entity writes
 * and reads its own fields. Parcelling runs top-down: writeToParcel writes each child in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in exactly that
 * order. Any field that is added, removed or reordered must change both methods together. Nested
 * objects travel through writeParcelable/readParcelable and lists through
 * writeTypedList/createTypedArrayList. OpenhourEntity's annotations show the tree is also filled
 * from JSON by Gson.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本資訊
 */
public class OcoinStore implements Parcelable {

    /**
     * Raw like flag kept as a string; isLike is the only place it is interpreted.
     */
    public String user_like;
    /**
     * Returns true only for the exact string "1"; null, "0", "true" or any other value give false.
     * Calling "1".equals rather than user_like.equals keeps a null flag from throwing.
     */
    public boolean isLike() {
        return "1".equals(user_like);
    }

    public OcoinEntity ocoin;
    public StoreEntity store;
    public TagEntity tag;
    /**
     * With the no-argument constructor the list fields start as empty ArrayLists, so code filling
     * the object field by field sees an empty list rather than null. The Parcel constructor
     * replaces them with whatever was written, which can be null.
     */
    public ArrayList<IconEntity> icon = new ArrayList<>();
    public ArrayList<ShortcutEntity> shortcut = new ArrayList<>();
    public ArrayList<LinkEntity> link = new ArrayList<>();
    public ArrayList<ImagesEntity> images = new ArrayList<>();
    /**
     * Declared last among the parts but still written before user_like, since the parcel order is
     * set by writeToParcel, not by declaration order.
     */
    public VipEntity vip;

    public OcoinStore() {
    }

    /**
     * Rebuilds the object from a Parcel produced by writeToParcel. It reads three nested objects,
     * four typed lists, vip, then user_like, in exactly the sequence they were written.
     */
    public OcoinStore(Parcel in) {
        // readParcelable is given the child's class loader so the Parcel can find the class whose
        // name writeParcelable stored; a child written as null comes back as null.
        ocoin = in.readParcelable(OcoinEntity.class.getClassLoader());
        store = in.readParcelable(StoreEntity.class.getClassLoader());
        tag = in.readParcelable(TagEntity.class.getClassLoader());
        // createTypedArrayList builds every element with the given CREATOR and returns a fresh
        // ArrayList, or null when the list was written as null.
        icon = in.createTypedArrayList(IconEntity.CREATOR);
        shortcut = in.createTypedArrayList(ShortcutEntity.CREATOR);
        link = in.createTypedArrayList(LinkEntity.CREATOR);
        images = in.createTypedArrayList(ImagesEntity.CREATOR);
        vip = in.readParcelable(VipEntity.class.getClassLoader());
        // Read last because writeToParcel writes it last; a new field must be appended at the same
        // position in both methods, or every later read shifts.
        user_like = in.readString();
    }

    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. writeParcelable records a
     * null child as null, and the constructor reads it back that way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ocoin, flags);
        dest.writeParcelable(store, flags);
        dest.writeParcelable(tag, flags);
        // writeTypedList writes each element's fields without a class name, so the reading side
        // must supply the matching CREATOR, as the constructor does.
        dest.writeTypedList(icon);
        dest.writeTypedList(shortcut);
        dest.writeTypedList(link);
        dest.writeTypedList(images);
        dest.writeParcelable(vip, flags);
        dest.writeString(user_like);
    }

    /**
     * Lets Android rebuild OcoinStore objects and arrays from a Parcel; readParcelable finds a
     * CREATOR like this on each nested class by name.
     */
    public static final Creator<OcoinStore> CREATOR = new Creator<OcoinStore>() {
        @Override
        public OcoinStore createFromParcel(Parcel in) {
            return new OcoinStore(in);
        }

        @Override
        public OcoinStore[] newArray(int size) {
            return new OcoinStore[size];
        }
    };

    /**
     * Groups one give object with bonus and gift lists, parcelled in that order by both the
     * constructor and writeToParcel.
     */
    public static class OcoinEntity implements Parcelable {
        public GiveEntity give;
        public ArrayList<BonusEntity> bonus = new ArrayList<>();
        public ArrayList<GiftEntity> gift = new ArrayList<>();

        public OcoinEntity() {
        }

        /**
         * Reads give first, then the two lists; a null give or list written by writeToParcel comes
         * back null, not as the empty default.
         */
        public OcoinEntity(Parcel in) {
            give = in.readParcelable(GiveEntity.class.getClassLoader());
            bonus = in.createTypedArrayList(BonusEntity.CREATOR);
            gift = in.createTypedArrayList(GiftEntity.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(give, flags);
            dest.writeTypedList(bonus);
            dest.writeTypedList(gift);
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

        /**
         * Seven plain string fields, all nullable, parcelled with writeString/readString in
         * declaration order; value is kept as text, not as a number.
         */
        public static class GiveEntity implements Parcelable {
            public String type;
            public String value;
            public String reward_name;
            public String unit_icon;
            public String text;
            public String text_s;
            public String comment;

            public GiveEntity() {
            }

            public GiveEntity(Parcel in) {
                type = in.readString();
                value = in.readString();
                reward_name = in.readString();
                unit_icon = in.readString();
                text = in.readString();
                text_s = in.readString();
                comment = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type);
                dest.writeString(value);
                dest.writeString(reward_name);
                dest.writeString(unit_icon);
                dest.writeString(text);
                dest.writeString(text_s);
                dest.writeString(comment);
            }

            public static final Creator<GiveEntity> CREATOR = new Creator<GiveEntity>() {
                @Override
                public GiveEntity createFromParcel(Parcel in) {
                    return new GiveEntity(in);
                }

                @Override
                public GiveEntity[] newArray(int size) {
                    return new GiveEntity[size];
                }
            };
        }

        /**
         * Entry with five strings and two long times; the strings are written first and the longs
         * last, and the constructor must read them in that order.
         */
        public static class BonusEntity implements Parcelable {
            public String _id;
            public String title;
            public String desc;
            public String comment;
            public String value;
            public long start_time;
            public long end_time;

            public BonusEntity() {
            }

            public BonusEntity(Parcel in) {
                _id = in.readString();
                title = in.readString();
                desc = in.readString();
                comment = in.readString();
                value = in.readString();
                // The times are primitives, so they are never null; an object built with the
                // no-argument constructor and never assigned parcels them as 0.
                start_time = in.readLong();
                end_time = in.readLong();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(_id);
                dest.writeString(title);
                dest.writeString(desc);
                dest.writeString(comment);
                dest.writeString(value);
                dest.writeLong(start_time);
                dest.writeLong(end_time);
            }

            public static final Creator<BonusEntity> CREATOR = new Creator<BonusEntity>() {
                @Override
                public BonusEntity createFromParcel(Parcel in) {
                    return new BonusEntity(in);
                }

                @Override
                public BonusEntity[] newArray(int size) {
                    return new BonusEntity[size];
                }
            };
        }
    }

    /**
     * Eight strings with two nested objects, openhour and other_stores, placed at fixed positions
     * among the strings in the parcel stream.
     */
    public static class StoreEntity implements Parcelable {
        public String name;
        public String desc;
        public String tel;
        public String address;
        public String openhour_today;
        public OpenhourEntity openhour;
        public String spend_avg;
        public String image;
        public String image_logo;
        public OtherStore other_stores;

        public StoreEntity() {
        }

        public StoreEntity(Parcel in) {
            name = in.readString();
            desc = in.readString();
            tel = in.readString();
            address = in.readString();
            openhour_today = in.readString();
            // openhour sits between openhour_today and spend_avg in the stream, so it must be read
            // at exactly this point; it returns null if null was written.
            openhour = in.readParcelable(OpenhourEntity.class.getClassLoader());
            spend_avg = in.readString();
            image = in.readString();
            image_logo = in.readString();
            // other_stores is the last item in the stream, matching its final write in
            // writeToParcel.
            other_stores = in.readParcelable(OtherStore.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(desc);
            dest.writeString(tel);
            dest.writeString(address);
            dest.writeString(openhour_today);
            dest.writeParcelable(openhour, flags);
            dest.writeString(spend_avg);
            dest.writeString(image);
            dest.writeString(image_logo);
            dest.writeParcelable(other_stores, flags);
        }

        public static final Creator<StoreEntity> CREATOR = new Creator<StoreEntity>() {
            @Override
            public StoreEntity createFromParcel(Parcel in) {
                return new StoreEntity(in);
            }

            @Override
            public StoreEntity[] newArray(int size) {
                return new StoreEntity[size];
            }
        };

        /**
         * Seven strings keyed in JSON by "1" to "7", parcelled in ascending key order.
         */
        public static class OpenhourEntity implements Parcelable {

            @SerializedName("1")
            public String openhourPeriod1;
            @SerializedName("2")
            public String openhourPeriod2;
            @SerializedName("3")
            public String openhourPeriod3;
            @SerializedName("4")
            public String openhourPeriod4;
            @SerializedName("5")
            public String openhourPeriod5;
            @SerializedName("6")
            public String openhourPeriod6;
            @SerializedName("7")
            public String openhourPeriod7;

            public OpenhourEntity() {
            }

            /**
             * Reads the seven strings in key order, 1 through 7, matching writeToParcel.
             */
            public OpenhourEntity(Parcel in) {
                openhourPeriod1 = in.readString();
                openhourPeriod2 = in.readString();
                openhourPeriod3 = in.readString();
                openhourPeriod4 = in.readString();
                openhourPeriod5 = in.readString();
                openhourPeriod6 = in.readString();
                openhourPeriod7 = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(openhourPeriod1);
                dest.writeString(openhourPeriod2);
                dest.writeString(openhourPeriod3);
                dest.writeString(openhourPeriod4);
                dest.writeString(openhourPeriod5);
                dest.writeString(openhourPeriod6);
                dest.writeString(openhourPeriod7);
            }

            public static final Creator<OpenhourEntity> CREATOR = new Creator<OpenhourEntity>() {
                @Override
                public OpenhourEntity createFromParcel(Parcel in) {
                    return new OpenhourEntity(in);
                }

                @Override
                public OpenhourEntity[] newArray(int size) {
                    return new OpenhourEntity[size];
                }
            };
        }

        /**
         * Holds a target and param pair as strings, parcelled as target then param. Its Parcel
         * constructor comes before the no-argument one, which has no effect on behaviour.
         */
        public static class OtherStore implements Parcelable {
            public String target;
            public String param;

            public OtherStore(Parcel in) {
                target = in.readString();
                param = in.readString();
            }

            public OtherStore() {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(target);
                parcel.writeString(param);
            }

            public static final Parcelable.Creator<OtherStore> CREATOR = new Parcelable.Creator<OtherStore>() {
                @Override
                public OtherStore createFromParcel(Parcel parcel) {
                    return new OtherStore(parcel);
                }

                @Override
                public OtherStore[] newArray(int i) {
                    return new OtherStore[i];
                }
            };
        }
    }

    /**
     * Two string lists parcelled with writeStringList and read with createStringArrayList. Unlike
     * OcoinStore's lists they have no initialiser, so they are null after the no-argument
     * constructor.
     */
    public static class TagEntity implements Parcelable {
        public List<String> l1;
        public List<String> l2;

        public TagEntity() {
        }

        public TagEntity(Parcel in) {
            // createStringArrayList returns a new ArrayList, or null if the list was written as
            // null, so l1 and l2 can be null after unparcelling.
            l1 = in.createStringArrayList();
            l2 = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(l1);
            dest.writeStringList(l2);
        }

        public static final Creator<TagEntity> CREATOR = new Creator<TagEntity>() {
            @Override
            public TagEntity createFromParcel(Parcel in) {
                return new TagEntity(in);
            }

            @Override
            public TagEntity[] newArray(int size) {
                return new TagEntity[size];
            }
        };
    }

    /**
     * Five strings written and read in field order; OcoinStore.icon rebuilds its elements through
     * this CREATOR.
     */
    public static class IconEntity implements Parcelable {
        public String type;
        public String text;
        public String value;
        public String icon;
        public String url;

        public IconEntity() {
        }

        public IconEntity(Parcel in) {
            type = in.readString();
            text = in.readString();
            value = in.readString();
            icon = in.readString();
            url = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(text);
            dest.writeString(value);
            dest.writeString(icon);
            dest.writeString(url);
        }

        public static final Creator<IconEntity> CREATOR = new Creator<IconEntity>() {
            @Override
            public IconEntity createFromParcel(Parcel in) {
                return new IconEntity(in);
            }

            @Override
            public IconEntity[] newArray(int size) {
                return new IconEntity[size];
            }
        };
    }


    /**
     * Five strings parcelled in field order: name, key, value, image, color. OcoinStore.shortcut
     * rebuilds its list with this CREATOR.
     */
    public static class ShortcutEntity implements Parcelable {
        public String name;
        public String key;
        public String value;
        public String image;
        public String color;

        public ShortcutEntity() {
        }

        public ShortcutEntity(Parcel in) {
            name = in.readString();
            key = in.readString();
            value = in.readString();
            image = in.readString();
            color = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(key);
            dest.writeString(value);
            dest.writeString(image);
            dest.writeString(color);
        }

        public static final Creator<ShortcutEntity> CREATOR = new Creator<ShortcutEntity>() {
            @Override
            public ShortcutEntity createFromParcel(Parcel in) {
                return new ShortcutEntity(in);
            }

            @Override
            public ShortcutEntity[] newArray(int size) {
                return new ShortcutEntity[size];
            }
        };
    }

    /**
     * Like ShortcutEntity but with _store written first and color before image. Each class keeps
     * its own order, so the two cannot share parcel code.
     */
    public static class LinkEntity implements Parcelable {
        public String _store;
        public String name;
        public String key;
        public String value;
        public String color;
        public String image;

        public LinkEntity() {
        }

        public LinkEntity(Parcel in) {
            _store = in.readString();
            name = in.readString();
            key = in.readString();
            value = in.readString();
            color = in.readString();
            image = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_store);
            dest.writeString(name);
            dest.writeString(key);
            dest.writeString(value);
            dest.writeString(color);
            dest.writeString(image);
        }

        public static final Creator<LinkEntity> CREATOR = new Creator<LinkEntity>() {
            @Override
            public LinkEntity createFromParcel(Parcel in) {
                return new LinkEntity(in);
            }

            @Override
            public LinkEntity[] newArray(int size) {
                return new LinkEntity[size];
            }
        };
    }


    /**
     * Nine strings parcelled in declaration order, among them url, image_url_original, image_url
     * and image_url_s. ismain is a string, not a boolean.
     */
    public static class ImagesEntity implements Parcelable {
        public String desc;
        public String ismain;
        public String image_name;
        public String url;
        public String image_url_original;
        public String image_url;
        public String image_url_s;
        public String owner;
        public String copyright;

        public ImagesEntity() {
        }

        public ImagesEntity(Parcel in) {
            desc = in.readString();
            ismain = in.readString();
            image_name = in.readString();
            url = in.readString();
            image_url_original = in.readString();
            image_url = in.readString();
            image_url_s = in.readString();
            owner = in.readString();
            copyright = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(desc);
            dest.writeString(ismain);
            dest.writeString(image_name);
            dest.writeString(url);
            dest.writeString(image_url_original);
            dest.writeString(image_url);
            dest.writeString(image_url_s);
            dest.writeString(owner);
            dest.writeString(copyright);
        }

        public static final Creator<ImagesEntity> CREATOR = new Creator<ImagesEntity>() {
            @Override
            public ImagesEntity createFromParcel(Parcel in) {
                return new ImagesEntity(in);
            }

            @Override
            public ImagesEntity[] newArray(int size) {
                return new ImagesEntity[size];
            }
        };
    }

    /**
     * VIP block that reuses OcoinStoreVip.ButtonEntity for button and
     * OcoinStoreVip.ButtonEntity.VipEntity for vip_info. A change to those classes' parcel format
     * therefore changes this one's too.
     */
    public static class VipEntity implements Parcelable {
        public String name;
        public String image_logo;
        public String text;
        public OcoinStoreVip.ButtonEntity button;
        /**
         * Not the enclosing VipEntity type: the elements are OcoinStoreVip.ButtonEntity.VipEntity,
         * which shares only the simple name.
         */
        public List<OcoinStoreVip.ButtonEntity.VipEntity> vip_info;
        public JoinEntity join;

        public VipEntity() {
        }

        public VipEntity(Parcel in) {
            name = in.readString();
            image_logo = in.readString();
            text = in.readString();
            button = in.readParcelable(OcoinStoreVip.ButtonEntity.class.getClassLoader());
            // vip_info goes through createTypedArrayList with the other class's CREATOR, whereas
            // ButtonEntity parcels its own vip list with writeList/readList. The two formats
            // differ and cannot be swapped.
            vip_info = in.createTypedArrayList(OcoinStoreVip.ButtonEntity.VipEntity.CREATOR);
            join = in.readParcelable(JoinEntity.class.getClassLoader());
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes name, image_logo and text, then button, the vip_info list and join, the same
         * sequence the Parcel constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(image_logo);
            dest.writeString(text);
            dest.writeParcelable(button, flags);
            dest.writeTypedList(vip_info);
            dest.writeParcelable(join, flags);
        }

        /**
         * Holds a target string and an _id, parcelled as target then _id.
         */
        public static class JoinEntity implements Parcelable {
            public String target;
            public String _id;

            public JoinEntity() {
            }

            public JoinEntity(Parcel in) {
                target = in.readString();
                _id = in.readString();
            }

            public static final Creator<JoinEntity> CREATOR = new Creator<JoinEntity>() {
                @Override
                public JoinEntity createFromParcel(Parcel in) {
                    return new JoinEntity(in);
                }

                @Override
                public JoinEntity[] newArray(int size) {
                    return new JoinEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(target);
                dest.writeString(_id);
            }
        }
    }
}
