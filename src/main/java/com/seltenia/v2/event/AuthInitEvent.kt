package com.seltenia.v2.event

import com.seltenia.v2.model.OcoinUser

class AuthInitEvent
{
    // The user parsed from the auth response; receivers read it without a null check.
    val ocoinUser:OcoinUser
    // The server's landing value ("ocoin", "vip", "explore", ...), kept as given.
    val landing:String
    constructor(u: OcoinUser, l: String)
    {
        ocoinUser = u
        landing = l
    }
}
