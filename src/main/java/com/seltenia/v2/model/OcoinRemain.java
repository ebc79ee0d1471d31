/*
 * A plain pair of ocoin and ocoin_pool values, both kept as strings.
 */
package com.seltenia.v2.model;

public class OcoinRemain {
    public String ocoin;
    public String ocoin_pool;
}
