/*
 * Holds mutable bid and brand_name strings, both set by the constructor.
 */
package com.seltenia.v2.event

class InitBrandNewsEvent
{
    var bid:String = ""
    var brand_name:String = ""
    constructor(b: String, bn: String)
    {
        bid = b
        brand_name = bn
    }
}
