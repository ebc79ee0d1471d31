/*
 * Holds a titled group of search shortcut entries, each with display text, a keyword and a screen
 * name, and parcels the group with its entries as a typed list. The outer writeToParcel writes
 * title then the list, and the Parcel constructor reads them back in that order, using
 * OptionsEntity.CREATOR to rebuild each entry.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchShortCut implements Parcelable {

    public String title;

    public List<OptionsEntity> options;

    public SearchShortCut() {
    }

    public static class OptionsEntity implements Parcelable {
        public String text;
        public String keyword;
        public String screen_name;

        public OptionsEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.keyword);
            dest.writeString(this.screen_name);
        }

        /**
         * Refills an existing entry in place and must keep the same read order as the Parcel
         * constructor and writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.text = source.readString();
            this.keyword = source.readString();
            this.screen_name = source.readString();
        }

        public OptionsEntity(Parcel in) {
            this.text = in.readString();
            this.keyword = in.readString();
            this.screen_name = in.readString();
        }

        public static final Parcelable.Creator<OptionsEntity> CREATOR = new Parcelable.Creator<OptionsEntity>() {
            @Override
            public OptionsEntity createFromParcel(Parcel source) {
                return new OptionsEntity(source);
            }

            @Override
            public OptionsEntity[] newArray(int size) {
                return new OptionsEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // A null list is written as a marker and read back as null, so options may be null after
        // unparceling.
        dest.writeTypedList(this.options);
    }

    public SearchShortCut(Parcel in) {
        this.title = in.readString();
        // Needs the entry CREATOR so each element is built as an OptionsEntity.
        this.options = in.createTypedArrayList(OptionsEntity.CREATOR);
    }

    public static final Parcelable.Creator<SearchShortCut> CREATOR = new Parcelable.Creator<SearchShortCut>() {
        public SearchShortCut createFromParcel(Parcel in) {
            return new SearchShortCut(in);
        }

        public SearchShortCut[] newArray(int size) {
            return new SearchShortCut[size];
        }
    };

}
