/*
 * Notice model that extends CouponPocket with message, brand, action and state fields and can be
 * parceled. The parent's fields are written first through super.writeToParcel and read first
 * through super(in). This class's fields follow, with sec as a long in tenth place among them.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltenia.Model.CouponPocket;

import org.json.JSONObject;

public class Notice extends CouponPocket implements Parcelable {

    public String id;

    public String image,msg,_brand,action,target,checked,finished,create_time;
    public long sec;
    public String title, brief_msg;

    public Notice() {
    }

    public Notice(Parcel in) {
        super(in);
        id = in.readString();
        image = in.readString();
        msg = in.readString();
        _brand = in.readString();
        action = in.readString();
        target = in.readString();
        checked = in.readString();
        finished = in.readString();
        create_time = in.readString();
        sec = in.readLong();
        title = in.readString();
        brief_msg = in.readString();
    }

    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel in) {
            return new Notice(in);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };

    /**
     * Both checks put "1" first, so a null checked or finished value simply yields false.
     */
    public boolean isChecked(){return "1".equals(checked);}
    public boolean isFinished(){return "1".equals(finished);}

    /**
     * The "_id" object must be present in jsonObject, because optJSONObject returns null without
     * it and the chained call would then throw. optString gives a default when "$id" is absent.
     * Only id is set, and the method returns this.
     */
    public Notice init(JSONObject jsonObject) {
        id = jsonObject.optJSONObject("_id").optString("$id");
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(image);
        dest.writeString(msg);
        dest.writeString(_brand);
        dest.writeString(action);
        dest.writeString(target);
        dest.writeString(checked);
        dest.writeString(finished);
        dest.writeString(create_time);
        dest.writeLong(sec);
        dest.writeString(title);
        dest.writeString(brief_msg);
    }
}
