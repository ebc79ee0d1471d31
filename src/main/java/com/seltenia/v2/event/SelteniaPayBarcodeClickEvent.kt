/*
 * Carries one SelteniaPayModel.FULLTYPE value, taken from the constructor's load_type argument.
 */
package com.seltenia.v2.event

import com.seltenia.v2.pay.SelteniaPayModel

class SelteniaPayBarcodeClickEvent
{
    val type:SelteniaPayModel.FULLTYPE
    constructor(load_type: SelteniaPayModel.FULLTYPE)
    {
        type = load_type
    }


}
