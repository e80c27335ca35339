/*
 * Collector whose emitted values are ignored. Any emission triggers the same
 * DeleteAccountSuccessFactory navigation and then clears the entry under resultId.
 */
package ru.telvotia.esys.android.user.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender
import ru.telvotia.esys.android.core.navigation.NavController
import app.compose.util.ComposeUtils

// Navigates on each result, then drops the handled result from the sender
internal class ResultNavigationCollector<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val navController: NavController
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        navController.navigate(DeleteAccountSuccessFactory)
        // Removal follows navigation, so the result stays stored if navigate throws.
        ComposeUtils.removeValue(resultId, indexedResultSender.results)
    }
}
