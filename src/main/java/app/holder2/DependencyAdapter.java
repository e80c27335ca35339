package app.holder2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;

/**
 * Inserts WorkManager dependency rows for the DAO layout of MultiTypeHolder (kind 0), the same
 * statement and bindings as the library's own DAO.
 */
final class DependencyAdapter extends EntityInsertionAdapter<Dependency> {
    final MultiTypeHolder dao;
    final int kind;

    DependencyAdapter(MultiTypeHolder dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Dependency entity) {
        statement.bindString(1, entity.getWorkSpecId());
        statement.bindString(2, entity.getPrerequisiteId());
    }
}
