/*
 * Holds one history entry together with its display flags, and can make a shallow copy of itself
 * with clone.
 */
package com.seltenia.v2.model;

import java.util.List;

public class OcoinHistory implements Cloneable {
    public String status;
    public String title;
    public String content;
    public String time;
    public String expire;
    public double ocoin = 0;
    public boolean isShowDetail = false;
    public boolean isDetail = false;



    public List<AddData> add_data;

    public static class AddData {
        public String key;
        public String value;
    }

    @Override
    public OcoinHistory clone(){
        try {
            return (OcoinHistory)super.clone();
        } catch (CloneNotSupportedException e) {
          return  null;
        }
    }
}
