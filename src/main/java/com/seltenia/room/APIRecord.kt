package com.seltenia.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 紀錄 API
 *
 * @param id 遞增 id
 * @param time 紀錄時間
 * @param url url
 * @param params params
 */
@Entity(tableName = "APIRecord")
data class APIRecord(
	@PrimaryKey(true) val id: Int = 0,
	val time: String,
	val url: String,
	val params: String,
)
