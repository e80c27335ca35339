/*
 * Watches for an app update through the Play in-app update service, downloads it in the background
 * as a flexible update, and asks the user to restart once the download is complete. A single
 * boolean state, updateDownloaded, links the two halves. The install listener and the update info
 * check set it to true. The dialog's Later button and its dismiss callback set it back to false. A
 * coroutine collects that flag and shows or dismisses the restart dialog, and disposal dismisses
 * the dialog again so it does not outlive this composable.
 */
package ru.telvotia.esys.android

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.dialog.LocalDialogManager as localDialogManager
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.gms.R

/**
 * An update already started by the developer counts as available too, so an interrupted flexible
 * flow is started again rather than ignored.
 */
private val updateAvailableValues = listOf(
    UpdateAvailability.UPDATE_AVAILABLE,
    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
)

@Composable
fun AppUpdateEffect() {
    // Remembered so the flag keeps its value across recompositions.
    val updateDownloaded = remember { mutableStateOf(false) }

    // Remembered so every effect below is keyed on the same manager instance and does not restart
    // on recomposition.
    val appUpdateManager = remember {
        AppUpdateManagerFactory.create(Deps.app)
    }

    // Listens for update downloaded state
    val listener = remember {
        // Only DOWNLOADED changes the flag, and the listener never sets it back to false.
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                updateDownloaded.value = true
            }
        }
    }
    // Registration is paired with unregistration, so the listener is dropped when the composable
    // leaves composition or when either key changes.
    DisposableEffect(listener, appUpdateManager) {
        appUpdateManager.registerListener(listener)
        onDispose {
            appUpdateManager.unregisterListener(listener)
        }
    }

    // The result callback is empty, so the outcome of the update prompt is ignored and completion
    // is detected only through the install status.
    val resultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {}

    // Requests update info and starts a flexible update flow when an update is available
    LaunchedEffect(appUpdateManager, resultLauncher) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() in updateAvailableValues) {
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        resultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE)
                            .setAllowAssetPackDeletion(true)
                            .build()
                    )
                }

                // This is checked apart from availability, so an update downloaded in an earlier
                // session still sets the flag and brings up the restart prompt.
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    updateDownloaded.value = true
                }
            }
            .addOnFailureListener { e ->
                Deps.remoteLogger.captureException(e)
                e.printStackTrace()
            }
    }

    // Shows the restart dialog while a downloaded update is waiting to be installed
    val id = rememberId()
    // Read during composition so the disposal effect below can still use it after this composable
    // leaves.
    val dialogManager = localDialogManager.current

    LaunchedEffect(updateDownloaded, appUpdateManager, id, dialogManager) {
        var job: Job = AppDefaults.canceledJob
        // distinctUntilChanged collapses repeated true values into one emission, for example when
        // both the listener and the info check report DOWNLOADED, so the dialog is shown only
        // once. Cancelling the previous job before launching a new one stops an earlier show or
        // dismiss that is still suspended when the flag flips.
        snapshotFlow { updateDownloaded.value }.distinctUntilChanged().collect { show ->
            job.cancel()
            job = launch {
                if (show) {
                    dialogManager.showDialog(
                        DialogData(
                            id,
                            object : OptionDialog() {
                                override val painterId: Int? = null
                                override val title = getString(R.string.update_downloaded)
                                override val text = getString(R.string.app_update_downloaded_need_restart)
                                override val primaryButtonText = getString(R.string.restart)
                                override val primaryButtonDelegate = object : RoundedButtonDelegate {
                                    override val clickable: Boolean get() = true
                                    override val enabled: Boolean get() = true
                                    override val loading: Boolean get() = false

                                    override fun onClick() {
                                        // For a flexible update, this installs the downloaded
                                        // update and restarts the app.
                                        appUpdateManager.completeUpdate()
                                    }
                                }
                                override val secondaryButtonText = getString(R.string.later)
                                override val secondaryButtonDelegate = object : ButtonDelegate {
                                    override val clickable: Boolean get() = true
                                    override val enabled: Boolean get() = true

                                    override fun onClick() {
                                        // Clearing the flag makes the collector above take its
                                        // dismiss branch.
                                        updateDownloaded.value = false
                                    }
                                }
                                override val tint = AppColors.outline

                                override fun onDismiss() {
                                    // Dismissing the dialog clears the flag as well, so a later
                                    // true value can show the dialog again.
                                    updateDownloaded.value = false
                                }
                            }
                        )
                    )
                } else {
                    dialogManager.dismissDialog(id)
                }
            }
        }
    }

    // Dismiss the dialog if composable is destroyed
    DisposableEffect(id) {
        onDispose {
            dialogManager.dismissDialog(id)
        }
    }
}
