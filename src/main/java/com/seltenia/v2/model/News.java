/*
 * News item model carrying brand, content, media and like data, parceled between Android
 * components. Helper predicates report whether the item has a video or a link and whether the user
 * liked it. init rewrites publish_time through ParseTool using an Activity. The Parcel
 * constructor, readFromParcel and writeToParcel all share one field order, with likes as the only
 * int.
 */
package com.seltenia.v2.model;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.seltenia.Tool.ParseTool;

import tw.com.ixvovia.java_tool.Tool.JAVATool;

public class News implements Parcelable {

    public String brand_name;
    public String image;
    public String title;
    public String publish_time;
    public String _brand;
    public String video;
    public String user_like;
    public String type;
    public String idx;
    public String content;
    public String url;
    public String image_logo;
    /**
     * likes travels with writeInt and readInt in ninth position; every other field is a string.
     */
    public int likes;
    public String name;

    public News() {
    }

    public News(Parcel in) {
        idx = in.readString();
        name = in.readString();
        title = in.readString();
        content = in.readString();
        image_logo = in.readString();
        image = in.readString();
        _brand = in.readString();
        type = in.readString();
        likes = in.readInt();
        user_like = in.readString();
        publish_time = in.readString();
        video = in.readString();
        url = in.readString();
        brand_name = in.readString();
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    /**
     * True when video is not empty as judged by JAVATool.isStringEmpty. isUrl applies the same
     * test to url.
     */
    public boolean isVideo() {
        return !JAVATool.isStringEmpty(video);
    }

    public boolean isUrl() {
        return !JAVATool.isStringEmpty(url);
    }

    /**
     * The literal comes first, so a null user_like gives false instead of an exception.
     */
    public boolean isLike() {
        return "1".equals(user_like);
    }

    /**
     * Overwrites publish_time in place with ParseTool.parseTime's result for the given Activity.
     * After this call the raw value is gone and a parcel carries the converted text. Returns this
     * for chaining.
     */
    public News init (Activity act) {
        publish_time = ParseTool.parseTime(act, publish_time);
        return this;
    }

    public News setImage_logo (String image_logo) {
        this.image_logo = image_logo;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Repeats the Parcel constructor's read sequence, so both must change together with
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        idx = source.readString();
        name = source.readString();
        title = source.readString();
        content = source.readString();
        image_logo = source.readString();
        image = source.readString();
        _brand = source.readString();
        type = source.readString();
        likes = source.readInt();
        user_like = source.readString();
        publish_time = source.readString();
        video = source.readString();
        url = source.readString();
        brand_name = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idx);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(image_logo);
        dest.writeString(image);
        dest.writeString(_brand);
        dest.writeString(type);
        dest.writeInt(likes);
        dest.writeString(user_like);
        dest.writeString(publish_time);
        dest.writeString(video);
        dest.writeString(url);
        dest.writeString(brand_name);
    }
}
