/*
 * Flow collector that turns each emitted value into a dialog action: a non-null value becomes the
 * text of an error dialog, and null dismisses the dialog with the same id. Each emission cancels
 * the job held in the shared ref and launches a replacement in scope, so a newer value supersedes
 * pending work from an older one. Closing or dismissing the dialog calls onReset.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.ui.graphics.ColorProducer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.utils.getString

/**
 * UiState error dialog collector
 */
class UiStateDialogCollector<T>(
    private val job: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val onReset: () -> Unit
) : FlowCollector<T> {
    /**
     * job.element must hold a Job before the first emission, and the ref is shared, so the caller
     * sees the new job after each emit.
     */
    override suspend fun emit(value: T) {
        (job.element as Job).cancel()
        job.element = scope.launch {
            if (value != null) { // A non-null value is the error message to show
                manager.showDialog(
                    id,
                    object : OptionDialog() {
                        override val painterId: Int? = R.drawable.ic_wifi_off
                        override val title: String = getString(R.string.loading_error)
                        // Non-null values are cast to String, so emitting any other type throws
                        // inside the launched job.
                        override val text: String = value as String
                        override val primaryButtonText: String = getString(R.string.close)
                        // The close button is always clickable and enabled and never shows
                        // loading, and clicking it runs onReset.
                        override val primaryButtonDelegate: RoundedButtonDelegate =
                            object :
                                RoundedButtonDelegate {
                                override val clickable: Boolean get() = true
                                override val enabled: Boolean get() = true
                                override val loading: Boolean get() = false
                                override fun onClick() = onReset()
                            }
                        override val secondaryButtonText: String = getString(R.string.try_again)
                        override val secondaryButtonDelegate: ButtonDelegate? = null
                        override val tint: ColorProducer? get() = AppColors.outline
                        // Dismissing the dialog runs the same onReset as the close button.
                        override fun onDismiss() = onReset()
                    }
                )
            } else
                manager.dismissDialog(id)
        }
    }
}
