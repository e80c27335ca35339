/*
 * Consumes an id result that carries a passport type. It writes the type into a Compose state so
 * that readers see the new value, then removes the entry so the same result is not applied twice.
 */
package ru.telvotia.esys.android.user.passport.edit

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import profile.model.PassportType
import ru.telvotia.esys.android.common.id.IdResultSender

internal class IdResultPassportCollector<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val passportType: MutableState<PassportType>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a PassportType. Anything else throws here, before the entry is
        // removed, so the result stays in the sender.
        passportType.value = value as PassportType
        // The result has been consumed, so drop it from the sender
        indexedResultSender.results.remove(resultId)
    }
}
