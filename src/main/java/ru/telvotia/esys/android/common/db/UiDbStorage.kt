/*
 * Holds UI values for one holder in two in-memory maps and mirrors one of them to the Room table.
 * setStoredValue puts values in dbCache and writes them in the background, and getStoredValue
 * reads dbCache only; temporalCache is never persisted. init either clears the holder's rows or
 * reloads them into dbCache, then sets ready.
 */
package ru.telvotia.esys.android.common.db

import androidx.compose.runtime.saveable.SaverScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.gson.gson
import ru.telvotia.esys.android.common.id.IdEntity
import java.util.concurrent.ConcurrentHashMap

data class UiDbStorage(
    private var firstInit: Boolean = true,
    private val holder: UiHolder
) {
    private val dao = UiDatabase.instance.uiDao()
    private val dbCache: ConcurrentHashMap<Int, Any> = ConcurrentHashMap()
    private val temporalCache: HashMap<Int, Any> = HashMap()
    private val _ready = MutableStateFlow(false)
    val ready: StateFlow<Boolean> = _ready.asStateFlow()

    init {
        // On first creation the holder's old rows are cleared; firstInit then becomes false, which
        // the Saver saves, so a storage rebuilt from saved state reloads the rows instead.
        if (firstInit) {
            GlobalScope.launch(Dispatchers.Default) {
                dao.clearAllUiEntityByHolderId(holderId = holder.ordinal)
                _ready.emit(true)
            }
            firstInit = false
        } else {
            // Reload the values persisted for this holder into the in-memory cache
            GlobalScope.launch {
                val entities = try {
                    withContext(Dispatchers.Default) {
                    dao.getAllUiEntityByHolderId(holder.ordinal).map {
                        Pair(
                            it.id,
                            try {
                                // Each row is rebuilt from its JSON using the class name recorded
                                // when it was written, so that class must still be loadable.
                                gson.fromJson(it.data, Class.forName(it.className))
                            } catch (t: Throwable) {
                                t.printStackTrace()
                                throw IllegalArgumentException("Can not deserialize entity - $it")
                            }
                        )
                    }
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    // One row failing to deserialize discards the whole reload, leaving dbCache
                    // empty but still marking the storage ready.
                    emptyList<Pair<Int, Any>>()
                }
                // putIfAbsent keeps values set in memory while the reload ran instead of
                // overwriting them with older rows.
                entities.forEach { (id, value) -> dbCache.putIfAbsent(id, value) }
                _ready.emit(true)
            }
        }
    }

    fun <T : IdEntity> setStoredValue(value: T) {
        setStoredValue(value.id, value)
    }

    fun <T> setStoredValue(id: Int, value: T?) {
        // A null value removes the entry from both maps and from the table rather than storing
        // null.
        if (value != null) {
            dbCache[id] = value
            GlobalScope.launch(Dispatchers.Default) {
                dao.insert(getUiEntity(id, value))
            }
        } else {
            removeStoredValue(id)
        }
    }

    private fun getUiEntity(id: Int, data: Any): UiEntity {
        return UiEntity(
            holderId = holder.ordinal,
            id = id,
            className = data.javaClass.name,
            data = try {
                gson.toJson(data)
            } catch (t: Throwable) {
                t.printStackTrace()
                throw IllegalArgumentException("Class $data is not data class or have incorrect non transient fields")
            }
        )
    }

    fun <T> getCachedValue(id: Int): T? {
        return temporalCache[id] as T?
    }

    fun <T> getStoredValue(id: Int): T? {
        return dbCache[id] as T?
    }

    /**
     * dbCache is copied on the main thread, then all entries are serialized and written off it;
     * NonCancellable lets the write finish even if the launching job is cancelled.
     */
    fun onSaveInstance(): Job = GlobalScope.launch(Dispatchers.Main.immediate) {
        val entities = dbCache.toList()
        withContext(Dispatchers.Default + NonCancellable) {
            val values = entities.map { getUiEntity(it.first, it.second) }
            dao.insertAll(values)
        }
    }

    fun removeStoredValue(id: Int) {
        dbCache.remove(id)
        temporalCache.remove(id)
        GlobalScope.launch(Dispatchers.Default) {
            dao.deleteUiEntity(holder.ordinal, id)
        }
    }

    fun <T : Any> setCachedValue(id: Int, value: T) {
        temporalCache[id] = value
    }

    internal class Saver(private val holder: UiHolder) :
        androidx.compose.runtime.saveable.Saver<UiDbStorage, Boolean> {

        override fun restore(value: Boolean): UiDbStorage {
            // A storage already registered for this holder is reused; otherwise a new one is built
            // with the saved flag.
            return storages[holder.ordinal] ?: UiDbStorage(firstInit = value, holder = holder)
        }

        override fun SaverScope.save(value: UiDbStorage): Boolean {
            value.onSaveInstance()
            return value.firstInit
        }
    }
}
