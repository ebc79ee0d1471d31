/*
 * Fills a fresh Room database with 1000 records by plain insert, adds one more through
 * insertWithMaxLimit, and then checks the count and the order that getAll emits.
 */
package com.seltenia.room

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The API log's store: the tree's Room database and DAO (AppDatabase_Impl, APIRecordDao_Impl). */
@RunWith(RobolectricTestRunner::class)
class APIRecordDaoTest {
    /**
     * JUnit creates a new instance for each test, so each test builds its own database, and
     * close() shuts it after the test.
     */
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database").build()
    private val dao = db.apiRecordDao()

    @After
    fun close() = db.close()

    @Test
    fun keepsAThousandRecordsDroppingTheOldestAndListsNewestFirst() = runBlocking {
        // The minute is i/60%60 and the second is i%60, so i=61 gives 10:01:01 and i=1000 gives
        // 10:16:40. Every record falls on the earlier day, before the newest one.
        for (i in 1..1000) dao.insert(APIRecord(time = "2026-01-01 10:%02d:%02d".format(i / 60 % 60, i % 60), url = "u$i", params = ""))
        dao.insertWithMaxLimit(APIRecord(time = "2026-01-02 09:00:00", url = "newest", params = "a=1"))

        assertEquals(1000, dao.getRecordCount())
        val all = dao.getAll().first()
        assertEquals("newest", all.first().url)
        // u1, the earliest, was dropped to keep the count at 1000, so u2 is now the oldest and
        // comes last.
        assertEquals("u2", all.last().url)
    }
}
