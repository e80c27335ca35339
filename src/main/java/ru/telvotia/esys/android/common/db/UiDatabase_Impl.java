/*
 * Room database holding the single `ui_entity` table at schema version 1. `createOpenHelper` wires
 * a `RoomOpenHelper` delegate that creates, validates and opens the schema. When the database
 * opens, `onOpen` stores the handle and starts the invalidation tracker, which watches only
 * `ui_entity`. `uiDao` lazily builds one `UiDao_Impl` that all callers share. `clearAllTables`
 * empties the table and then compacts the file.
 */
package ru.telvotia.esys.android.common.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import androidx.room.RoomDatabase.Callback;

import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UiDatabase_Impl extends UiDatabase {
  // `volatile` so that the double-checked locking in `uiDao` publishes a fully constructed DAO to
  // other threads.
  private volatile UiDao _uiDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The shadow-table and view maps are empty because the schema has no FTS tables or views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ui_entity");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = ((FrameworkSQLiteOpenHelper) super.getOpenHelper()).getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ui_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1 of the schema. The first hash string passed after the delegate must equal the
    // value written to `room_master_table` in `createAllTables`, so the two must be changed
    // together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The composite key (id, holder_id) lets the same id appear under different holders. Every
        // column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ui_entity` (`holder_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `class_name` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`, `holder_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of `room_master_table` stores the schema identity hash that is checked on later
        // opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e366a1a1ee688a7a381633546e1f21a7')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ui_entity`");
        final List<? extends Callback> _callbacks = UiDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = UiDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.getClass();
            Intrinsics.checkNotNullParameter(db, "db");
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle must be stored before the invalidation tracker is initialised from it; the
        // registered callbacks are then told that the database is open.
        UiDatabase_Impl.this.mDatabase = db;
        UiDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = UiDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, Column> _columnsUiEntity = new HashMap<String, Column>(4);
        // Primary-key positions follow `PRIMARY KEY(id, holder_id)`: id is 1 and holder_id is 2,
        // while 0 marks the columns that are not part of the key.
        _columnsUiEntity.put("holder_id", new Column("holder_id", "INTEGER", true, 2, null, 1));
        _columnsUiEntity.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsUiEntity.put("class_name", new Column("class_name", "TEXT", true, 0, null, 1));
        _columnsUiEntity.put("data", new Column("data", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysUiEntity = new HashSet(0);
        final HashSet _indicesUiEntity = new HashSet(0);
        final TableInfo _infoUiEntity = new TableInfo("ui_entity", _columnsUiEntity, _foreignKeysUiEntity, _indicesUiEntity);
        final TableInfo _existingUiEntity = TableInfo.read(db, "ui_entity");
        if (!_infoUiEntity.equals(_existingUiEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ui_entity(ru.telvotia.esys.android.common.db.UiEntity).\n"
                  + " Expected:\n" + _infoUiEntity + "\n"
                  + " Found:\n" + _existingUiEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e366a1a1ee688a7a381633546e1f21a7", "7c0af789579f50e07db2aac8e43860b1");
    // The helper's configuration carries the context, the database name and the open callback, and
    // the factory from the Room configuration builds the helper from it.
    final Context context = config.context;
    Intrinsics.checkNotNullParameter(context, "context");
    final Configuration.Builder builder = new Configuration.Builder(context);
    builder.name(config.name);
    builder.callback(_openCallback);
    final Configuration configuration = builder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(configuration);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined for this database.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UiDao.class, UiDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UiDao uiDao() {
    if (_uiDao != null) {
      return _uiDao;
    } else {
      synchronized(this) {
        if(_uiDao == null) {
          _uiDao = new UiDao_Impl(this);
        }
        return _uiDao;
      }
    }
  }
}
