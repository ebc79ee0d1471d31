/*
 * Holds a titled recommendation group with a list of ListEntity rows and parcels it as a whole.
 * writeToParcel writes key and title, then the list with writeTypedList, which calls each row's
 * writeToParcel. The Parcel constructor reads the two strings and rebuilds the list through
 * ListEntity.CREATOR. Each row parcels itself the same way on its own, with rating as its only
 * int.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OcoinRecommend implements Parcelable {
    public String key;
    public String title;
    /**
     * Starts empty; the Parcel constructor replaces it with the list it decodes.
     */
    public ArrayList<ListEntity> list = new ArrayList<>();

    public static class ListEntity implements Parcelable {
        public String _id;
        public String distance;
        public String image;
        public int rating;
        public String type;
        public String name;
        public String text;



        /**
         * Reads in writeToParcel's order, with rating read as an int between image and type.
         */
        public ListEntity(Parcel in) {
            _id = in.readString();
            distance = in.readString();
            image = in.readString();
            rating = in.readInt();
            type = in.readString();
            name = in.readString();
            text = in.readString();
        }

        public ListEntity() {

        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(distance);
            dest.writeString(image);
            dest.writeInt(rating);
            dest.writeString(type);
            dest.writeString(name);
            dest.writeString(text);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListEntity> CREATOR = new Creator<ListEntity>() {
            @Override
            public ListEntity createFromParcel(Parcel in) {
                return new ListEntity(in);
            }

            @Override
            public ListEntity[] newArray(int size) {
                return new ListEntity[size];
            }
        };
    }

    public OcoinRecommend() {
    }

    public OcoinRecommend(Parcel in) {
        key = in.readString();
        title = in.readString();

        // Rebuilds each row through ListEntity.CREATOR; a list written as null comes back as null
        // rather than empty.
        list= in.createTypedArrayList(ListEntity.CREATOR);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(title);
        // Writes the element count, then each row in turn.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OcoinRecommend> CREATOR = new Creator<OcoinRecommend>() {
        @Override
        public OcoinRecommend createFromParcel(Parcel in) {
            return new OcoinRecommend(in);
        }

        @Override
        public OcoinRecommend[] newArray(int size) {
            return new OcoinRecommend[size];
        }
    };
}
