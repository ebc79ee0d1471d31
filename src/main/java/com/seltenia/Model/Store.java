/*
 * Describes a store with location, contact, identifier strings and weekly opening hours, and is
 * Parcelable so it can be passed between screens. The Parcel constructor and writeToParcel must
 * keep one field order, including the two doubles and the OpenHour list at the end.
 * getTodayOpenTime maps today's Calendar weekday onto the 1 to 7 numbering used by OpenHour.week
 * and looks up that day's time text.
 */
package com.seltenia.Model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.seltenia.R;

import java.util.Calendar;
import java.util.List;

public class Store implements Parcelable {
    public String idx,_brand,name,city,town,address,tel;
    public double lat,lng;
    public String image,uuid,major_id,minor_id,distance;
    public String open_time;

    /**
     * Read and written through OpenHour.CREATOR; getTodayOpenTime loops over it, so it must be
     * non-null before that call.
     */
    public List<OpenHour> openhour;


    public Store(){}

    public Store(Parcel in) {
        idx = in.readString();
        _brand = in.readString();
        name = in.readString();
        city = in.readString();
        town = in.readString();
        address = in.readString();
        tel = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        open_time = in.readString();
        image = in.readString();
        uuid = in.readString();
        major_id = in.readString();
        minor_id = in.readString();
        distance = in.readString();
        openhour = in.createTypedArrayList(OpenHour.CREATOR);
    }


    public String getTodayOpenTime(Context context){
        // week numbering: Monday = 1 ... Sunday = 7
        int week = 1;
        Calendar c = Calendar.getInstance();
        // Calendar numbers Sunday as 1, so each day is remapped: a Wednesday gives week 3 and a
        // Sunday gives 7, which the overload below then looks up.
        switch ( c.get(Calendar.DAY_OF_WEEK) ) {
            case Calendar.SUNDAY:
                week = 7;
                break;
            case Calendar.MONDAY:
                week = 1;
                break;
            case Calendar.TUESDAY:
                week = 2;
                break;
            case Calendar.WEDNESDAY:
                week = 3;
                break;
            case Calendar.THURSDAY:
                week = 4;
                break;
            case Calendar.FRIDAY:
                week = 5;
                break;
            case Calendar.SATURDAY:
                week = 6;
                break;
        }
        return getTodayOpenTime(context,week);
    }
    /**
     * Compares each entry's week text with the decimal form of week, so "3" matches 3 but "03"
     * would not. The first match wins, and when nothing matches the localized closed-today string
     * is returned.
     */
    public String getTodayOpenTime(Context context,int week){
        for (OpenHour time:openhour) {
            if(time.week.equals(String.valueOf(week))){
                return time.time;
            }
        }
        return context.getString(R.string.brand_closed_today);
    }

    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idx);
        dest.writeString(_brand);
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(town);
        dest.writeString(address);
        dest.writeString(tel);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(open_time);
        dest.writeString(image);
        dest.writeString(uuid);
        dest.writeString(major_id);
        dest.writeString(minor_id);
        dest.writeString(distance);
        dest.writeTypedList(openhour);
    }
}
