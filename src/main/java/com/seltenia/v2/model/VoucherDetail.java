/*
 * Plain holder for one voucher's detail fields with no behavior; unlike Voucher, it does not
 * implement Parcelable.
 */
package com.seltenia.v2.model;

public class VoucherDetail {
    public String _id;
    public String no;
    public long create_time;
    public long expire_time;
    public String comment;
    public String image;
    public String _user;
    public String name;
    public String merchant_name;
    public String urlAuthCode;
    public String voucherUrl;
    public String orderNo;
    public String expired;
    public String content;
}
