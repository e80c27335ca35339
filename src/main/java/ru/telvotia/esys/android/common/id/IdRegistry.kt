/*
 * Keeps a tree of integer ids for composables, so that removing one id also clears the saved UI
 * state and stored database values of every id registered beneath it. rememberRegisteredId takes a
 * fresh id once per saveable slot and records it under the current parent. removeIndex and
 * removeIndexAsync only emit onto a shared flow, and the cascade runs only while Content is
 * composed and collecting it. The map is written to a Parcel as count-prefixed ints so that
 * rememberIdRegistry can restore it.
 */
package ru.telvotia.esys.android.common.id

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.db.UiDbStorage
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet

val LocalIdRegistry =
    staticCompositionLocalOf { IdRegistry() }

val LocalSaveableStateHolder =
    staticCompositionLocalOf<SaveableStateHolder> {
        // Reading this local without a provided holder fails at once, so a SaveableStateHolder
        // must be provided above any use.
        throw IllegalArgumentException("There is no SaveableStateHolder")
    }


/**
 * Maps a parent id to its child ids, and each top-level id gets its own empty set entry.
 */
class IdRegistry(
    internal val registry: MutableMap<Int, MutableSet<Int>> = HashMap()
) : Parcelable {
    private val removingIndexes = MutableSharedFlow<Int>()
    val removedIndexes = MutableSharedFlow<Int>()

    @Composable
    fun Content() {
        val uiState = LocalSaveableStateHolder.current
        val db = LocalUiDbStorage.current

        LaunchedEffect(Unit) {
            removingIndexes.collect { id ->
                // Drops the id together with every id registered under it, level by level
                val idsPendingForRemoval = mutableListOf(id)
                var index = 0
                // The list grows while it is walked, so children appended below are visited too.
                // For example, {1:[2,3], 2:[4]} with id 1 visits 1, 2, 3, 4.
                while (index < idsPendingForRemoval.size) {
                    val currentId = idsPendingForRemoval[index]
                    uiState.removeState(currentId)
                    db.removeStoredValue(currentId)

                    registry.remove(currentId)?.let(idsPendingForRemoval::addAll)

                    index++
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    fun registerIndex(parentId: Int, id: Int) {
        if (parentId == 0) {
            // Parent 0 marks a root id and replaces any child set already stored for this id.
            registry[id] = LinkedHashSet()
            return
        }

        val indexes = registry[parentId]
        if (indexes != null) {
            indexes.add(id)
        } else {
            // Creates the parent's set on its first child when the parent has no entry yet.
            registry[parentId] = mutableSetOf(id)
        }
    }

    fun removeIndex(id: Int) {
        // Lets non-suspending callers request removal, though the coroutine is not tied to any
        // lifecycle.
        GlobalScope.launch { removeIndexAsync(id) }
    }

    suspend fun removeIndexAsync(id: Int) {
        // With no replay or buffer, an emit made while Content is not collecting is dropped.
        removingIndexes.emit(id)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Layout is entry count, then each key, its set size and its ids, and createFromParcel
        // reads them back in the same order.
        dest.writeInt(registry.size)
        for (entry in registry.entries) {
            dest.writeInt(entry.key)
            dest.writeInt(entry.value.size)
            for (id in entry.value) {
                dest.writeInt(id)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<IdRegistry> {
        override fun createFromParcel(parcel: Parcel): IdRegistry {
            val registrySize = parcel.readInt()
            val registry = LinkedHashMap<Int, MutableSet<Int>>(registrySize)
            for (i in 0 until registrySize) {
                val parentId = parcel.readInt()

                val indexesSize = parcel.readInt()
                val indexes = LinkedHashSet<Int>(indexesSize)
                for (id in 0 until indexesSize) {
                    indexes.add(parcel.readInt())
                }
                registry[parentId] = indexes
            }

            return IdRegistry(registry)
        }

        override fun newArray(size: Int): Array<IdRegistry?> {
            return arrayOfNulls(size)
        }
    }
}

@Composable
fun rememberIdRegistry() = rememberSaveable {
    IdRegistry()
}

@Composable
fun rememberRegisteredId(parentId: Int = LocalParentId.current): Int {
    val idGenerator = LocalIdGenerator.current
    val idRegistry = LocalIdRegistry.current
    // The block runs only when no saved value exists, so the id is registered once, and a restored
    // id relies on the restored registry.
    return rememberSaveable {
        val id = idGenerator.getUniqueId()
        idRegistry.registerIndex(parentId, id)
        id
    }
}

/** Reads [LocalParentId] at the call site */
@Composable
fun readLocalParentId(): Int = LocalParentId.current
