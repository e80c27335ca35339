/*
 * Room data access for the uis table, where each row is keyed by a holder number plus an entry id;
 * UiDbStorage reads, replaces and deletes rows through it.
 */
package ru.telvotia.esys.android.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UiDao {

    @Query("select * from uis where holderId == :holderId")
    fun getAllUiEntityByHolderId(holderId: Int): List<UiEntity>

    @Query("select * from uis where holderId == :holderId and uniqueEventId == :id")
    fun getUiEntityById(holderId: Int, id: Int): UiEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: UiEntity)

    /**
     * With REPLACE, a row that conflicts on the table's key is overwritten instead of making the
     * insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entity: List<UiEntity>)

    @Query("delete from uis where holderId == :holderId and uniqueEventId == :id")
    fun deleteUiEntity(holderId: Int, id: Int)

    @Query("delete from uis where holderId == :holderId")
    fun clearAllUiEntityByHolderId(holderId: Int)
}
