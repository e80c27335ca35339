/*
 * Turns a Boolean flow into showing or dismissing an animated loading dialog keyed by id. Each
 * emit cancels the coroutine held in the shared job reference, then stores a new one launched in
 * scope, so emit returns without waiting on the dialog.
 */
package ru.telvotia.esys.android.common.dialog.effect

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.animation.lottie.LottieAnimationAssetProducer
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.LoadingDialogWithAnimation

class AnimatedLoadingAltCollector(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val loadingAnimationAssetProducer: LottieAnimationAssetProducer,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Cancelling first means a quick true then false leaves only the dismiss pending; element
        // must already hold a Job before the first emit.
        job.element.cancel()
        job.element = scope.launch {
            when (value) {
                true -> manager.showDialog(
                    dialogData = DialogData(
                        source = id,
                        dialog = LoadingDialogWithAnimation(loadingAnimationAssetProducer),
                    ),
                )

                // Dismisses by the same id used as source when showing, pairing the two calls.
                false -> manager.dismissDialog(id)
            }
        }
    }
}
