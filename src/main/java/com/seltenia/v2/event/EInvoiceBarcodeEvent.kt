/*
 * Holds one non-null barcode string, assigned once in the constructor.
 */
package com.seltenia.v2.event

class EInvoiceBarcodeEvent
{
    val einvoice_barcode:String
    constructor(b: String)
    {
        einvoice_barcode = b
    }
}
