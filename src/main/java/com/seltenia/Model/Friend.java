/*
 * Plain holder for an idx, a name and a head_image string, with no parceling.
 */
package com.seltenia.Model;

public class Friend{
    public String idx,name,head_image;

    public Friend(){}
}
