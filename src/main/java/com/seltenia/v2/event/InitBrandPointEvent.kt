package com.seltenia.v2.event

import com.seltenia.v2.model.BrandSub
import com.seltenia.v2.model.PointList
import com.seltenia.v2.model.Seltenia

class InitBrandPointEvent
{
    // Set only by the 4-argument constructor. Reading it on an event built with 3 arguments
    // throws UninitializedPropertyAccessException.
    lateinit var seltenia:Seltenia
    // The brand token from the response, kept as given.
    @JvmField
    val _brandToken:String
    // The sender's lists are kept, not copied. Java receivers read them as fields.
    @JvmField
    val points:ArrayList<PointList>
    @JvmField
    val mBrandSubList:ArrayList<BrandSub>

    constructor(token: String, p: ArrayList<PointList>, subs: ArrayList<BrandSub>)
    {
        _brandToken = token
        points = p
        mBrandSubList = subs
    }

    constructor(s: Seltenia, token: String, p: ArrayList<PointList>, subs: ArrayList<BrandSub>) : this(token, p, subs)
    {
        seltenia = s
    }
}
