/*
 * Carries one gift record (text, type fields, point cost, image, token, barcode, store and status)
 * and lets Android pass it between components as a Parcelable. writeToParcel writes the fields in
 * one fixed order. The Parcel constructor used by CREATOR and readFromParcel both read them back
 * in that same order, so a field added, removed or moved in one of the three must change in all of
 * them, or every later field is read from the wrong slot.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltenia.Model.Barcode;

public class PointGift implements Parcelable {
	public String idx;
	public String title;
	public String content;
	public String type;
	public String redeem_type;
    public String psc_needed;
    public int require_point;
	public String image;
	public String show;
	public String token;
	public Barcode barcode;
	public String available_store;
	public String status;
    /**
     * Starts at -1 only for objects made with the no-argument constructor; the Parcel constructor
     * and readFromParcel overwrite it with whatever was written.
     */
    public int remain_count = -1;

	public PointGift() {
	}
	
	public PointGift(Parcel in) {
		idx = in.readString();
		title = in.readString();
		content = in.readString();
		type = in.readString();
		redeem_type = in.readString();
        psc_needed = in.readString();
        require_point = in.readInt();
		image = in.readString();
		show = in.readString();
		token = in.readString();
		// Uses Barcode's class loader so the nested object can be rebuilt; a null barcode written
		// by writeParcelable comes back as null.
		barcode = in.readParcelable(Barcode.class.getClassLoader());
		available_store = in.readString();
		status = in.readString();
        remain_count = in.readInt();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(idx);
		out.writeString(title);
		out.writeString(content);
		out.writeString(type);
		out.writeString(redeem_type);
        out.writeString(psc_needed);
        out.writeInt(require_point);
		out.writeString(image);
		out.writeString(show);
		out.writeString(token);
		out.writeParcelable(barcode, flags);
		out.writeString(available_store);
		out.writeString(status);
		out.writeInt(remain_count);
	}
	
	/**
	 * Refills an existing instance in place, reading in the same order as the Parcel constructor.
	 */
	public void readFromParcel(Parcel in) {
		idx = in.readString();
		title = in.readString();
		content = in.readString();
		type = in.readString();
		redeem_type = in.readString();
        psc_needed = in.readString();
        require_point = in.readInt();
		image = in.readString();
		show = in.readString();
		token = in.readString();
		barcode = in.readParcelable(Barcode.class.getClassLoader());
		available_store = in.readString();
		status = in.readString();
        remain_count = in.readInt();
	}
	
	public static final Parcelable.Creator<PointGift> CREATOR
			= new Parcelable.Creator<PointGift>() {
		public PointGift createFromParcel(Parcel in) {
			return new PointGift(in);
		}
		
		public PointGift[] newArray(int size) {
			return new PointGift[size];
		}
	};
}
