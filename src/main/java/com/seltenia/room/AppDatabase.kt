/*
 * Declares the Room database at schema version 1, holding the APIRecord table and exposing its
 * DAO.
 */
package com.seltenia.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [APIRecord::class], version = 1)
abstract class AppDatabase: RoomDatabase() {
    abstract fun apiRecordDao(): APIRecordDao
}
