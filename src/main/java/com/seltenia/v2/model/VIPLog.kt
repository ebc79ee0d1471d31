/*
 * Mutable log entry: content starts null and trans_time starts at zero.
 */
package com.seltenia.v2.model

class VIPLog {
    var content: String? = null
    var trans_time: Long = 0
}
