/*
 * Reusable flow collector that turns each emitted message into a loading-error option dialog under
 * id, or dismisses that dialog when the value is null. Each emission cancels the job stored in the
 * shared Ref and replaces it with a new one launched in scope, so only the newest value is acted
 * on. The close button and dismissal both invoke onReset.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.ui.graphics.ColorProducer as v_2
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
 * job is a Ref, so the current dialog job lives outside the collector and is shared between
 * emissions and with whoever created the Ref.
 */
internal class UiStateDialogCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val onReset: () -> Unit
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // Only the dialog job for the latest message is kept running
        job.element.cancel()
        job.element = scope.launch {
            // Values are cast to String?, so T must be String or the emitted values must be null.
            // Any other type fails the cast inside the launched coroutine.
            val message = value as String?
            if (message != null) {
                val icon = R.drawable.ic_wifi_off
                val dialogTitle = getString(R.string.loading_error)
                val btnPositive = getString(R.string.close)
                val btnPositiveDelegate = DismissButtonDelegate(onReset)
                val btnNeutral = getString(R.string.try_again)
                manager.showDialog(id, object : OptionDialog() {
                    override val tint: v_2
                        get() = AppColors.outline
                    override val text: String = message
                    override val painterId: Int? = icon
                    override val title: String = dialogTitle
                    override val primaryButtonText: String = btnPositive
                    override val primaryButtonDelegate: RoundedButtonDelegate =
                        btnPositiveDelegate

                    override val secondaryButtonText: String = btnNeutral
                    override val secondaryButtonDelegate: ButtonDelegate? = null
                    override fun onDismiss(): Unit = onReset()
                })
            } else {
                manager.dismissDialog(id)
            }
        }
    }
}
