/*
 * Room data-access implementation for the `ui_entity` table, whose rows are keyed by the pair
 * (holder_id, id). Every method asserts that it is not inside a suspending transaction before it
 * runs SQL. Inserts and deletes run inside a database transaction, so a failure rolls the write
 * back. Deletes reuse two shared prepared statements, each acquired and released per call. Reads
 * bind their arguments into a pooled `RoomSQLiteQuery`, map cursor rows to `UiEntity` by column
 * name, and then close the cursor and release the query.
 */
package ru.telvotia.esys.android.common.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UiDao_Impl implements UiDao {
  private final RoomDatabase __db;

  // Uses `INSERT OR REPLACE`, so inserting an entity whose (holder_id, id) already exists
  // overwrites that row instead of failing.
  private final EntityInsertionAdapter<UiEntity> __insertionAdapterOfUiEntity;

  // Compiled once and reused; each `acquire` in the delete method is paired with a `release` in a
  // `finally` block so the next call can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUiEntity;

  // Shared statement for bulk deletion by holder; it follows the same acquire/release pairing as
  // the single-row delete.
  private final SharedSQLiteStatement __preparedStmtOfClearAllUiEntityByHolderId;

  public UiDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUiEntity = new UiEntityInsertionAdapter(this, __db);
    this.__preparedStmtOfDeleteUiEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ui_entity WHERE holder_id = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllUiEntityByHolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ui_entity WHERE holder_id = ?";
        return _query;
      }
    };
  }

  // No type converters are needed, because every column maps to an `int` or a `String`.
  // `UiDatabase_Impl.getRequiredTypeConverters` reports this empty list for `UiDao`.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // `endTransaction` in `finally` commits only if `setTransactionSuccessful` was reached;
  // otherwise the insert is rolled back.
  @Override
  public void insert(final UiEntity uiEntity) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfUiEntity.insert(uiEntity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  // The whole list goes in one transaction, so if the third entity fails the first two are rolled
  // back as well. An empty list opens and commits a transaction that does nothing.
  @Override
  public void insertAll(final List<UiEntity> uiList) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfUiEntity.insert(uiList);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  // Binds holderId at position 1 and id at position 2, matching the order of the placeholders in
  // the DELETE; swapping them would target a different row. A pair with no matching row deletes
  // nothing and raises no error.
  @Override
  public void deleteUiEntity(final int holderId, final int id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteUiEntity.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, holderId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteUiEntity.release(_stmt);
    }
  }

  // Removes every row for one holder, for example all entities with holder_id 3, inside a single
  // transaction.
  @Override
  public void clearAllUiEntityByHolderId(final int holderId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearAllUiEntityByHolderId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, holderId);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfClearAllUiEntityByHolderId.release(_stmt);
    }
  }

  // Returns an empty list, never null, when the holder has no rows. Column indexes are looked up
  // by name once, so the column order of `SELECT *` does not matter. A missing column throws
  // before any row is read.
  @Override
  public List<UiEntity> getAllUiEntityByHolderId(final int holderId) {
    // The argument count of 1 must equal the number of `?` placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ui_entity WHERE holder_id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, holderId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfHolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "holder_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // Presized to the cursor's row count so the list does not have to grow while rows are added.
      final List<UiEntity> _result = new ArrayList<UiEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UiEntity _item;
        final int _tmpHolderId;
        _tmpHolderId = _cursor.getInt(_cursorIndexOfHolderId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item = new UiEntity(_tmpHolderId,_tmpId,_tmpClassName,_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and this happens even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when no row matches. `LIMIT 1` together with `moveToFirst` means at most one row
  // is ever read. For example, holderId 3 and id 7 are bound in that order, to positions 1 and 2.
  @Override
  public UiEntity getUiEntityById(final int holderId, final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ui_entity WHERE holder_id = ? AND id = ? LIMIT 1", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, holderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfHolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "holder_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final UiEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpHolderId;
        _tmpHolderId = _cursor.getInt(_cursorIndexOfHolderId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result = new UiEntity(_tmpHolderId,_tmpId,_tmpClassName,_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
