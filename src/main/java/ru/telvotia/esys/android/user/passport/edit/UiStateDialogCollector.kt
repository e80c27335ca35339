/*
 * Turns a stream of loading flags into a loading dialog. A true flag shows a LoadingDialog with
 * loadingText under id, and a false flag dismisses it. Each update runs in its own job launched in
 * scope, and the shared job reference lets a newer flag cancel an earlier update that is still
 * pending.
 */
package ru.telvotia.esys.android.user.passport.edit

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.LoadingDialog

internal class UiStateDialogCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val loadingText: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the latest loading state is applied
        job.element.cancel()
        job.element = scope.launch {
            // Values must be Booleans. The cast runs inside the launched coroutine, so a value of
            // the wrong type fails there and not in emit.
            if (value as Boolean) manager.showDialog(DialogData(id, LoadingDialog(loadingText)))
            else manager.dismissDialog(id)
        }
    }
}
