package com.seltenia.v2.model;

// Field names mirror the server's JSON keys
public class FInviteRedeem {
    public long time;
    public String a;
    public PEntity p;
    public long expire_time;

    /**
     * Holds the nested p object; only _store is mapped from it.
     */
    public static class PEntity {
        public String _store;
    }
}
