/*
 * Implements APIRecordDao on the given Room database. Writes run through performSuspending on a
 * writable connection inside a transaction, the count runs read-only, and getAll returns a Flow
 * that re-queries whenever APIRecord changes. Inserts share one adapter, built in init, that binds
 * an APIRecord's four fields in column order.
 */
package com.seltenia.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class APIRecordDao_Impl(
  __db: RoomDatabase,
) : APIRecordDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAPIRecord: EntityInsertAdapter<APIRecord>
  init {
    this.__db = __db
    // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns the next id. For example,
    // APIRecord(0, ...) gets a fresh id, while a nonzero id that already exists makes OR ABORT
    // fail the insert.
    this.__insertAdapterOfAPIRecord = object : EntityInsertAdapter<APIRecord>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `APIRecord` (`id`,`time`,`url`,`params`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: APIRecord) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.time)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.params)
      }
    }
  }

  public override suspend fun insert(apiRecord: APIRecord): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfAPIRecord.insert(_connection, apiRecord)
  }

  // Runs the interface's default implementation inside a single transaction
  public override suspend fun insertWithMaxLimit(apiRecord: APIRecord): Unit =
      performInTransactionSuspending(__db) {
    super@APIRecordDao_Impl.insertWithMaxLimit(apiRecord)
  }

  public override fun getAll(): Flow<List<APIRecord>> {
    val _sql: String = "SELECT * FROM APIRecord ORDER BY time DESC, id DESC"
    // Room runs this query again and emits a new list each time APIRecord is written. Because time
    // is TEXT, newest-first means lexically largest first, and equal times put the higher id
    // first.
    return createFlow(__db, false, arrayOf("APIRecord")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfParams: Int = getColumnIndexOrThrow(_stmt, "params")
        val _result: MutableList<APIRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: APIRecord
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpParams: String
          _tmpParams = _stmt.getText(_columnIndexOfParams)
          _item = APIRecord(_tmpId,_tmpTime,_tmpUrl,_tmpParams)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteOldestRecord(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String =
        "DELETE FROM APIRecord WHERE id = (SELECT id FROM APIRecord ORDER BY time ASC, id ASC LIMIT 1)"
    // The subquery picks the row with the lexically smallest time, taking the lowest id on ties.
    // On an empty table it yields NULL, id = NULL matches nothing, and no row is deleted.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM APIRecord"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun getRecordCount(): Int = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT COUNT(*) FROM APIRecord"
    _connection.prepare(_sql).use { _stmt ->
      val _result: Int
      // COUNT(*) always yields one row, so this branch is taken, and 0 comes back only if no row
      // is returned.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  public companion object {
    /**
     * This DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
