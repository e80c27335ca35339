/*
 * Turns a stream of booleans into dialog actions: true shows the image viewer dialog built from
 * dialogViewModel under id, and false dismisses that dialog. Each emission cancels the previously
 * launched action before launching the next, so only the latest show or dismiss keeps running.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager

internal class DialogStateCollector(
    // Job of the last show/dismiss action, replaced on every emission
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val dialogViewModel: ImageViewerViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(data: Boolean) {
        // The ref must already hold a Job before the first emission, because element is read here
        // before anything else is assigned to it.
        job.element.cancel()
        job.element = scope.launch {
            if (data)
                manager.showDialog(
                    DialogData(id, ImageViewerContent(dialogViewModel))
                )
            else manager.dismissDialog(id)
        }
    }
}
