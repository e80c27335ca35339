/*
 * Compose Saver that stores a value as JSON through the shared gson and restores it as the given
 * class.
 */
package ru.telvotia.esys.android.common.gson

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class GsonSaver<T>(private val type: Class<T>) : Saver<T, String> {

    override fun restore(value: String): T? {
        return gson.fromJson<T>(value, type)
    }

    override fun SaverScope.save(value: T): String {
        return gson.toJson(value)
    }

}
