/*
 * Stores the nullable PointGift list reference it is given, unchanged.
 */
package com.seltenia.v2.event

import com.seltenia.v2.model.PointGift

class RefreshBrandPointBarcodeDoneEvent
{
    val gift:ArrayList<PointGift>?
    constructor(g: ArrayList<PointGift>?)
    {
        gift = g
    }
}
