/*
 * Room database holding only the uis table, built once per process on first access and shared by
 * every UiDbStorage.
 */
package ru.telvotia.esys.android.common.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ru.telvotia.esys.android.common.app.AppContext

@Database(
    entities = [
        UiEntity::class
    ],
    version = 1,
    exportSchema = false
)
internal abstract class UiDatabase : RoomDatabase() {

    abstract fun uiDao(): UiDao

    companion object {
        /**
         * lazy builds the database on first read, so AppContext.app must be set before any storage
         * is created.
         */
        val instance by lazy {
            buildDatabase()
        }

        private fun buildDatabase(): UiDatabase {
            return Room.databaseBuilder(
                AppContext.app,
                UiDatabase::class.java,
                "ui_database"
            ).build()
        }
    }
}
