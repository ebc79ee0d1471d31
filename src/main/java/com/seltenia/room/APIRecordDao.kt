/*
 * Room access to the APIRecord table; insertWithMaxLimit chains count, delete and insert in one
 * transaction so the cap check and the insert happen together.
 */
package com.seltenia.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface APIRecordDao {
	@Insert
	suspend fun insert(apiRecord: APIRecord)

	@Query("SELECT * FROM APIRecord ORDER BY time DESC, id DESC")
	fun getAll(): Flow<List<APIRecord>>

	@Query("DELETE FROM APIRecord")
	suspend fun deleteAll()
	
	@Query("SELECT COUNT(*) FROM APIRecord")
	suspend fun getRecordCount():Int

	@Query("DELETE FROM APIRecord WHERE id = (SELECT id FROM APIRecord ORDER BY time ASC, id ASC LIMIT 1)")
	suspend fun deleteOldestRecord()
	
	// Keeps at most 1000 records by dropping the oldest one before inserting
	@Transaction
	suspend fun insertWithMaxLimit(apiRecord: APIRecord) {
		// At 1000 rows one is removed and the insert leaves 1000; above 1000 still only one is
		// removed.
		val count = getRecordCount()
		
		if (count >= 1000) {
			deleteOldestRecord()
		}
		
		insert(apiRecord)
	}
}
