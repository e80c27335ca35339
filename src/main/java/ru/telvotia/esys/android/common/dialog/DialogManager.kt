/*
 * Keeps one dialog on screen at a time, with later requests waiting in a first-in, first-out queue
 * keyed by an integer source. A call to showDialog either replaces the current dialog or joins the
 * queue. A call to dismissDialog either starts dismissing the current dialog or drops it from the
 * queue. Content shows a scrim and the dialog from the shared state. When a Dismissing dialog's
 * exit animation has finished, Content takes the next queued dialog or sets the state to
 * Dismissed. Back presses and scrim taps both go through onBackPressed.
 */
package ru.telvotia.esys.android.common.dialog

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.backpress.BackPressedConsumer
import ru.telvotia.esys.android.common.backpress.BackPressedEffect
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.system.LocalSystemLayerOrder
import ru.telvotia.esys.android.common.system.SystemBarsController
import ru.telvotia.esys.android.common.system.SystemBarsMode
import ru.telvotia.esys.android.common.system.SystemLayerOrder
import ru.telvotia.esys.android.common.system.SystemUiControllerEffect
import java.util.LinkedList

class DialogManager : BackPressedConsumer {
    /**
     * Pending dialogs in arrival order. showDialog keeps at most one entry per source here by
     * removing any older entry for that source first.
     */
    private val dialogs = LinkedList<DialogData>()
    private val state = mutableStateOf<DialogState>(DialogState.Dismissed)

    fun showDialog(id: Int, dialog: BaseDialog) = showDialog(DialogData(id, dialog))
    fun showDialog(dialogData: DialogData) {
        // The dialog goes straight to Showing when it has the same source as the current dialog,
        // so it replaces it in place, or when nothing is shown and nothing is queued. For example,
        // while source 1 is showing, a new dialog for 1 takes its place, but a dialog for 2 is
        // queued behind any others.
        if (state.value.tryExtractSource() == dialogData.source || (state.value == DialogState.Dismissed && dialogs.isEmpty())) {
            state.value = DialogState.Showing(dialogData)
        } else {
            dialogs.removeIf { it.source == dialogData.source }
            dialogs.add(dialogData)
        }
    }

    /**
     * If the source is neither current nor queued, nothing changes.
     */
    fun dismissDialog(source: Int) {
        if (state.value.tryExtractSource() == source) {
            state.value = state.value.toDismiss()
        } else {
            dialogs.removeIf { it.source == source }
        }
    }

    @Composable
    fun Content() = CompositionLocalProvider(
        LocalSystemLayerOrder provides SystemLayerOrder.DIALOG
    ) {
        // The scrim stays up for every non-Dismissed state, including Dismissing, so it remains
        // visible while one dialog hands over to the next.
        StatefulAnimatedVisibility(
            visible = { state.value != DialogState.Dismissed },
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = AppModifiers.maxSize
        ) {
            BackPressedEffect(this@DialogManager)
            SystemUiControllerEffect(systemBarsController)

            Box(
                modifier = AppModifiers.maxSize
                    .statefulBackground(AppColors.scrimColor)
            )

            // dialogVisible is the target for the dialog animation. dialogCurrentlyVisible is true
            // only while the dialog content is composed, so it becomes false only after the exit
            // animation has removed that content.
            val dialogVisible = remember { mutableStateOf(false) }
            val dialogCurrentlyVisible = remember { mutableStateOf(false) }

            // Once the current dialog has fully disappeared, show the next queued one or finish dismissing
            LaunchedEffect(this@DialogManager, dialogVisible, dialogCurrentlyVisible) {
                var job: Job = AppDefaults.canceledJob
                // The condition is true only when the dialog is neither wanted nor still composed
                // and the state is Dismissing. distinctUntilChanged makes the effect react to
                // changes of this condition, and cancelling the job drops an advance that became
                // stale.
                snapshotFlow { !dialogVisible.value && !dialogCurrentlyVisible.value && state.value is DialogState.Dismissing }.distinctUntilChanged().collect {
                    job.cancel()
                    if (it) {
                        job = launch {
                            if (dialogs.isEmpty()) {
                                state.value = DialogState.Dismissed
                            } else {
                                // Takes the oldest queued dialog first.
                                val data = dialogs.removeAt(0)
                                state.value = DialogState.Showing(data)
                            }
                        }
                    }
                }
            }

            // Mirrors the state's visibility into the flag driving the dialog animation
            LaunchedEffect(state, dialogVisible) {
                var job: Job = AppDefaults.canceledJob
                snapshotFlow { state.value.isVisible() }.distinctUntilChanged().collect {
                    job.cancel()
                    // A new value cancels a pending write, so the latest state wins.
                    job = launch { dialogVisible.value = it }
                }
            }

            val interactionSource = remember { MutableInteractionSource() }
            // Tapping the scrim outside the dialog is treated the same as a back press.
            val onDismissed = remember(this@DialogManager) {
                {
                    onBackPressed()
                    Unit
                }
            }
            Box(
                modifier = AppModifiers.maxSize
                    .windowInsetsPadding(WindowInsets.systemBars.union(WindowInsets.ime))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onDismissed
                    ),
                contentAlignment = Alignment.BottomCenter
            ) {
                StatefulAnimatedVisibility(
                    visible = { dialogVisible.value },
                    enter = expandVertically(expandFrom = Alignment.Top),
                    exit = shrinkVertically(shrinkTowards = Alignment.Top)
                ) {
                    state.value.extractDialog().Content()
                    // Keyed on Unit, so the effect runs once each time the content enters
                    // composition, and its dispose runs when the exit animation removes the
                    // content.
                    DisposableEffect(Unit) {
                        dialogCurrentlyVisible.value = true
                        onDispose { dialogCurrentlyVisible.value = false }
                    }
                }
            }
        }
    }

    /**
     * Also claims the back press while dialogs are only queued, for example during the gap between
     * Dismissing and the next Showing.
     */
    override fun canBackPress(): Boolean = state.value.isVisible() || dialogs.isNotEmpty()
    /**
     * The manager's own state is left unchanged here. The press is passed to the visible dialog's
     * onDismiss, or, if no dialog is visible, to the oldest queued dialog's onDismiss.
     */
    override fun onBackPressed(): Boolean = state.value.let {
        if (it.isVisible()) {
            it.extractDialog().onDismiss()
            true
        } else if (dialogs.isNotEmpty()) {
            dialogs.first().dialog.onDismiss()
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * Light status and navigation bar modes, applied only while the dialog layer is composed.
         */
        private val systemBarsController = object : SystemBarsController {
            override val statusBarMode: SystemBarsMode = SystemBarsMode.Light
            override val navigationBarMode: SystemBarsMode = SystemBarsMode.Light
        }
    }
}
