/*
 * Adds banner text, an image, a link and a nested PageDataEntity to the Seltenia record.
 * writeToParcel lets Seltenia write first and then appends the banner fields. The Parcel
 * constructor mirrors this by calling super(in) before reading its own fields. PageDataEntity
 * parcels a title and a string list in the same write-then-read pattern.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Banner built on Seltenia. Its parcel holds all Seltenia fields first, then the four banner fields.
 */
public class SelteniaBanner extends Seltenia implements Parcelable {
    public String text;
    public String image;
    public String more_url;
    public PageDataEntity page_data;

    public SelteniaBanner() {
    }

    public SelteniaBanner(Parcel in) {
        // Must come first: it consumes exactly the Seltenia part of the stream, which leaves the
        // reader positioned at text.
        super(in);
        text = in.readString();
        image = in.readString();
        more_url = in.readString();
        page_data = in.readParcelable(PageDataEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the Seltenia part first so that the constructor's super(in) finds it at the start
        // of the stream.
        super.writeToParcel(dest, flags);

        dest.writeString(text);
        dest.writeString(image);
        dest.writeString(more_url);
        dest.writeParcelable(page_data,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hides Seltenia.CREATOR; a banner nested with writeParcelable is rebuilt through this
     * CREATOR, because writeParcelable records the concrete class name.
     */
    public static final Creator<SelteniaBanner> CREATOR = new Creator<SelteniaBanner>() {
        @Override
        public SelteniaBanner createFromParcel(Parcel in) {
            return new SelteniaBanner(in);
        }

        @Override
        public SelteniaBanner[] newArray(int size) {
            return new SelteniaBanner[size];
        }
    };

    public static class PageDataEntity implements Parcelable {
        public String title;
        public List<String> content;

        public PageDataEntity() {
        }

        public PageDataEntity(Parcel in) {
            title = in.readString();
            // A list written as null comes back as null, and an empty list comes back empty.
            content = in.createStringArrayList();
        }

        public static final Creator<PageDataEntity> CREATOR = new Creator<PageDataEntity>() {
            @Override
            public PageDataEntity createFromParcel(Parcel in) {
                return new PageDataEntity(in);
            }

            @Override
            public PageDataEntity[] newArray(int size) {
                return new PageDataEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeStringList(content);
        }
    }
}
