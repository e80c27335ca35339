/*
 * Maps each boolean emission to the dialog with the given id: true shows the dialog built from the
 * view model, false dismisses it, each in a fresh job in the supplied scope.
 */
package ru.telvotia.esys.android.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager

class EvreZaDialogCollector(
    private val job: Ref.ObjectRef<Job>,
    private val coroutineScope: CoroutineScope,
    private val dialogManager: DialogManager,
    private val id: Int,
    private val viewModel: HomeViewModel
) :
    FlowCollector<Boolean> {
    override suspend fun emit(show: Boolean) {
        // Only the latest value may show or dismiss the dialog
        job.element.cancel()
        // Keeping the launched job lets the next emit cancel it if this show or dismiss call is
        // still pending.
        job.element = coroutineScope.launch {
            if (show) {
                dialogManager.showDialog(DialogData(id, evreZaDialog(viewModel)))
            } else {
                dialogManager.dismissDialog(id)
            }
        }
    }
}
