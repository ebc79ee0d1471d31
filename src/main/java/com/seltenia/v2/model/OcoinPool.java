/*
 * A plain holder, not parcelable, that groups a balance part, a pool part with per-brand details,
 * and a message.
 */
package com.seltenia.v2.model;

import java.util.ArrayList;

public class OcoinPool {
    public OcoinEntity ocoin;
    public PoolEntity pool;
    public String msg;

    public static class OcoinEntity {
        /**
         * These are doubles, while the pool totals below are ints.
         */
        public double ocoin;
        public double ocoin_pool;

    }

    public static class PoolEntity {
        public int total_ocoin_pool;
        public int max_ocoin_pool;
        /**
         * Starts empty, so code reading details sees an empty list instead of null when nothing
         * has been assigned.
         */
        public ArrayList<DetailsEntity> details=new ArrayList<>();

        public static class DetailsEntity {
            public String image_logo;
            public String brand_name;
            public int ocoin_pool;
            public String reward_ocoin;
            public String convert_rate;
            public int require_point;
            public int points_to_convert;
            public int max_ocoin_pool;
            public String _brand;
            public int point;
        }
    }
}
