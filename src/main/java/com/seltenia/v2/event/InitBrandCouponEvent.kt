package com.seltenia.v2.event

import com.seltenia.v2.model.BrandSub
import com.seltenia.v2.model.Coupon

class InitBrandCouponEvent
{
    // The sender's lists are kept, not copied. Java receivers read them as fields.
    @JvmField
    val mCouponList:ArrayList<Coupon>
    @JvmField
    val mBrandSubList:ArrayList<BrandSub>
    constructor(c: ArrayList<Coupon>, s: ArrayList<BrandSub>)
    {
        mCouponList = c
        mBrandSubList = s
    }
}
