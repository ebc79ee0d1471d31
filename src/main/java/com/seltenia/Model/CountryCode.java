/*
 * Holds one country dialling-code entry and makes it a Parcelable so it can be passed between
 * Android components. The Parcel constructor reads the seven strings in exactly the order
 * writeToParcel writes them, so the two must change together. getName picks name_cht when the
 * device language is zh, and getIso keeps only the first code of a slash-separated pair.
 */
package com.seltenia.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class CountryCode implements Parcelable {
    public String idx,name_cht,code,iso,sort,emoji;
    /**
     * Kept private so callers read it through getName, which chooses between it and name_cht by
     * device language.
     */
    private String name;

    public CountryCode(String idx,String name,String nameCht,String code,String iso,String sort,String emoji){
        this.idx = idx;
        this.name = name;
        this.name_cht = nameCht;
        this.code = code;
        this.iso = iso;
        this.sort = sort;
        this.emoji = emoji;
    }
    public CountryCode(){}

    public CountryCode(Parcel in) {
        idx = in.readString();
        name = in.readString();
        name_cht = in.readString();
        code = in.readString();
        iso = in.readString();
        sort = in.readString();
        emoji = in.readString();
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel in) {
            return new CountryCode(in);
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };

    public String getIso(){
        // Example: "TW / CN" splits to "TW " and trims to "TW"; a value with no slash is returned
        // untouched. iso must be non-null here, or contains throws.
        if(iso.contains("/")){
            return iso.split("/")[0].trim();//TW / CN
        }
        else{
            return iso;
        }
    }
    public String getName(){
        if("zh".equals(Locale.getDefault().getLanguage())){
            return name_cht;
        }
        else{
            return name;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(idx);
        parcel.writeString(name);
        parcel.writeString(name_cht);
        parcel.writeString(code);
        parcel.writeString(iso);
        parcel.writeString(sort);
        parcel.writeString(emoji);
    }
}
