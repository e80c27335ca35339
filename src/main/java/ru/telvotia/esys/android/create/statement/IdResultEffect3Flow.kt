/*
 * Exposes the source as a Flow of Any?, so each collection collects source and emits every
 * element's data.
 */
package ru.telvotia.esys.android.create.statement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultEffect3Flow(
    private val source: Flow<IdResultSender.IdResultData>,
) : Flow<Any?> by source.map({
    it.data
})
