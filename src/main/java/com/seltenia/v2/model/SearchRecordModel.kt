package com.seltenia.v2.model

import com.orm.SugarRecord

// Holds the five most recent search records, newest first
class SearchRecordModel {
    var mSearchRecordList: List<SearchRecord>

    init {
        // Queried only at construction, so later saved records need a new instance.
        mSearchRecordList = SugarRecord.find(SearchRecord::class.java, "", arrayOf(), null, "time desc", "5")
    }
}
