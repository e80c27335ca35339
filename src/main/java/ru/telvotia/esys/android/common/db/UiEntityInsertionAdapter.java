/*
 * Binds a `UiEntity` to the `INSERT OR REPLACE` statement that `UiDao_Impl` uses for single and
 * list inserts. Any existing row with the same (id, holder_id) is replaced.
 */
package ru.telvotia.esys.android.common.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

class UiEntityInsertionAdapter extends EntityInsertionAdapter<UiEntity> {
    final UiDao_Impl this$0;

    public UiEntityInsertionAdapter(UiDao_Impl this$0, RoomDatabase db) {
        super(db);
        this.this$0 = this$0;
        Intrinsics.checkNotNullParameter(db, "database");
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `ui_entity` (`holder_id`,`id`,`class_name`,`data`) VALUES (?,?,?,?)";
    }

    /**
     * Positions 1–4 follow the column list in `createQuery`: holder_id, id, class_name, data.
     */
    public void bind(SupportSQLiteStatement statement, UiEntity value) {
        statement.bindLong(1, value.getHolderId());
        statement.bindLong(2, value.getId());
        statement.bindString(3, value.getClassName());
        statement.bindString(4, value.getData());
    }
}
