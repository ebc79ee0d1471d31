/*
 * Implements AppDatabase for Room. The open delegate creates the schema on first open and, on
 * later opens, checks that the stored APIRecord table matches the expected columns. It also hooks
 * the invalidation tracker to each opened connection so DAO Flows re-query after writes. The DAO
 * is created lazily once and shared, and no type converters, auto-migrations or foreign keys are
 * declared.
 */
package com.seltenia.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * lazy builds one APIRecordDao_Impl on the first apiRecordDao() call and returns that same
   * instance afterwards.
   */
  private val _apiRecordDao: Lazy<APIRecordDao> = lazy {
    APIRecordDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database version, and the first string is the identity value that
    // createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "14053377551424ffe5070b07e1a8ccb3", "61ab86487034e794c37ce1a00f3ce9a9") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `APIRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT NOT NULL, `url` TEXT NOT NULL, `params` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // OR REPLACE keeps a single identity row even if this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14053377551424ffe5070b07e1a8ccb3')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only APIRecord is dropped, and room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `APIRecord`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Registers the tracker on this connection so that writes to APIRecord reach the Flow
        // returned by getAll.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected table description and compares it with what read() finds in the open
      // database. Any difference in column names, types, nullability or primary-key position fails
      // validation, and the message shows both forms.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsAPIRecord: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type, not-null, primary-key position and default, and only id is
        // key column 1.
        _columnsAPIRecord.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAPIRecord.put("time", TableInfo.Column("time", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAPIRecord.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAPIRecord.put("params", TableInfo.Column("params", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAPIRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAPIRecord: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAPIRecord: TableInfo = TableInfo("APIRecord", _columnsAPIRecord,
            _foreignKeysAPIRecord, _indicesAPIRecord)
        val _existingAPIRecord: TableInfo = read(connection, "APIRecord")
        if (!_infoAPIRecord.equals(_existingAPIRecord)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |APIRecord(com.seltenia.room.APIRecord).
              | Expected:
              |""".trimMargin() + _infoAPIRecord + """
              |
              | Found:
              |""".trimMargin() + _existingAPIRecord)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only APIRecord is observed, since there are no shadow tables or views to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "APIRecord")
  }

  public override fun clearAllTables() {
    // false tells performClear that there are no foreign keys to account for while deleting rows.
    super.performClear(false, "APIRecord")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(APIRecordDao::class, APIRecordDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override
      fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * No auto-migrations are built, so the spec map goes unused.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun apiRecordDao(): APIRecordDao = _apiRecordDao.value
}
