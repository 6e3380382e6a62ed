/*
 * Room database implementation that creates its four DAOs lazily and sets up the SQLite open
 * helper and invalidation tracking. createOpenHelper wraps an OpenCallbackFactory delegate in a
 * RoomOpenHelper and lets the configured factory build the helper. The tracker watches eight
 * tables, and the overrides declare no type converters, auto-migration specs or auto-migrations.
 */
package com.telnozo.seltaria.data.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.assistant2.ChatDao
import app.assistant2.FavoritesDao
import app.assistant2.MoodDao
import app.assistant2.TriggerQueries
import app.assistant2.TriggerDao
import java.util.Arrays
import work.database.OpenCallbackFactory

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class Database_Impl() : Database() {
  /**
   * Each DAO is built on first access and then reused, and all four receive this database.
   */
  private val _moodDao: Lazy<MoodDao> = lazy {
    MoodDao(this)
  }

  private val _favoritesDao: Lazy<FavoritesDao> = lazy {
    FavoritesDao(this)
  }

  private val _triggerDao: Lazy<TriggerDao> = lazy {
    TriggerDao(this)
  }

  private val _chatDao: Lazy<ChatDao> = lazy {
    ChatDao(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = OpenCallbackFactory(this, 1, 1)
    // RoomOpenHelper compares the stored schema against these two hash strings when the file is
    // opened.
    val _opendelegate = RoomOpenHelper(config, _openCallback,
        "90ed4fc4229631cee39386c8d0e0f504", "7be4091323738db2a074de7481cf9487")
    // The two false flags are useNoBackupDirectory and allowDataLossOnRecovery.
    val _helperConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _opendelegate, false, false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_helperConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty: no table has shadow tables and no view is tracked.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // Writes to any of these eight tables notify the observers registered on the tracker.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "user_moods","emotion_tips","favorites_quote","favorites_tips","user_triggers","assistant_chat_message","assistant_chat","chat_usermoods")
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // Each listed class maps to an empty list, so none of them needs a type converter.
    _typeConvertersMap.put(MoodDao::class.java, emptyList())
    _typeConvertersMap.put(TriggerQueries::class.java, emptyList())
    _typeConvertersMap.put(FavoritesDao::class.java, emptyList())
    _typeConvertersMap.put(TriggerDao::class.java, emptyList())
    _typeConvertersMap.put(ChatDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // The list is empty, so no schema change is handled by an auto-migration.
    val _autoMigrations: List<Migration> = Arrays.asList<Migration>()
    return _autoMigrations
  }

  /**
   * The accessors return the implementations: chatDao yields ChatDao and triggerDao yields
   * TriggerDao.
   */
  public override fun chatDao(): ChatDao = _chatDao.value

  public override fun favoritesDao(): FavoritesDao = _favoritesDao.value

  public override fun triggerDao(): TriggerDao = _triggerDao.value

  /**
   * The mood accessor keeps its userMoodDao name but returns the lazily created MoodDao.
   */
  public override fun userMoodDao(): MoodDao = _moodDao.value
}
