/*
 * Holds one VIP invitation's ids, brand and store names, images, VIP level name, privacy link and
 * related fields as strings, and parcels all twelve in declaration order.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VIPInvite implements Parcelable {
	public String idx;
	public String _brand;
	public String name;
	public String store_name;
	public String brand_name;
	public String image_logo;
	public String sub_cat;
	public String image_card;
	public String _vip;
	public String vip_name;
    public String _seltenia;
    public String privacy_url;

	public VIPInvite() {
	}
	
	/**
	 * Reads strings by position only, so its order must stay identical to writeToParcel; a
	 * mismatch silently shifts values into the wrong fields rather than failing.
	 */
	public VIPInvite(Parcel in) {
		idx = in.readString();
		_brand = in.readString();
		name = in.readString();
		store_name = in.readString();
		brand_name = in.readString();
		image_logo = in.readString();
		sub_cat = in.readString();
		image_card = in.readString();
		_vip = in.readString();
		vip_name = in.readString();
        // _seltenia and privacy_url are the last two on both sides, after vip_name.
        _seltenia = in.readString();
        privacy_url = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Any field added here must also be read at the same position in the Parcel constructor.
		out.writeString(idx);
		out.writeString(_brand);
		out.writeString(name);
		out.writeString(store_name);
		out.writeString(brand_name);
		out.writeString(image_logo);
		out.writeString(sub_cat);
		out.writeString(image_card);
		out.writeString(_vip);
		out.writeString(vip_name);
        out.writeString(_seltenia);
        out.writeString(privacy_url);
	}
	
	public static final Parcelable.Creator<VIPInvite> CREATOR
			= new Parcelable.Creator<VIPInvite>() {
		public VIPInvite createFromParcel(Parcel in) {
			return new VIPInvite(in);
		}
		
		public VIPInvite[] newArray(int size) {
			return new VIPInvite[size];
		}
	};
}
