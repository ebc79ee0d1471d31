package com.seltenia.v2.event

import com.seltenia.v2.model.Seltenia
import org.json.JSONObject

class InitBrandInfoEvent
{
    // The whole "data" object of the brand response, passed as is. Java receivers read the fields.
    @JvmField
    val data:JSONObject
    @JvmField
    val seltenia:Seltenia
    constructor(d: JSONObject, s: Seltenia)
    {
        data = d
        seltenia = s
    }
}
