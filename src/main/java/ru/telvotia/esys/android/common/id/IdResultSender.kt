/*
 * Stores pending results by id in observable Compose state, which IdResultEffect watches and
 * clears.
 */
package ru.telvotia.esys.android.common.id

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.staticCompositionLocalOf

class IdResultSender {
    data class IdResultData(val id: Int, val data: Any?)

    val results = mutableStateMapOf<Int, IdResultData>()

    fun sendResult(id: Int, result: Any?) {
        /**
         * A second send before consumption overwrites the first.
         */
        results[id] = IdResultData(id, result)
    }
}

val LocalIdResultSender = staticCompositionLocalOf { IdResultSender() }
