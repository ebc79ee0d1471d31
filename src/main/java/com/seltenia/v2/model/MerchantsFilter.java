package com.seltenia.v2.model;

/**
 * One category tab of the online merchants list (explore/listMerchant, data.filters[]). Filled by
 * Gson from the fields of the same names.
 */
public class MerchantsFilter {
    /**
     * Category id, matched against MerchantsBlock._cat; "0" is the tab holding every merchant.
     */
    public String key;
    /**
     * Tab label.
     */
    public String text;

    public MerchantsFilter() {
    }
}
