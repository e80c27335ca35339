/*
 * Shows a screen that offers fingerprint sign-in: an icon, a title and a description, then an
 * Enable button and a Skip button. Taps are passed to AuthFingerprintViewModel. Its state lives in
 * a UdfStateHolder, which rememberSaveable stores through the UI storage under a registered id.
 * Enable sets allowFingerprint, and an effect watches that flag to open the biometric dialog. The
 * dialog's integer result is then sent back to the view model as success or rejection. Two custom
 * layout passes let the content scroll while still filling at least the visible height, so the
 * buttons sit at the bottom whenever the content is short.
 */
package ru.telvotia.esys.android.auth.fingerprint

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.OutlinedButton
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.core.LocalActivity

class AuthFingerprintScreen(override val id: Int) : BaseScreen() {
    @Composable
    override fun Content() {
        ScreenContent()
    }

    override val logTag: String = "AUTH_FINGERPRINT_SCREEN"
}

@Composable
internal fun ScreenContent() {
    val activity = LocalActivity.current
    // Fails fast with an IllegalStateException if no ViewModelStoreOwner is in scope, because the
    // ViewModelProvider lookup below needs one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current

    val registeredId = rememberRegisteredId()
    // The Saver keys the saved state by registeredId in storage. The initializer runs only when
    // nothing was restored, and then starts from the default state: both flags false and
    // fingerprintState NotRequested.
    val stateHolder = rememberSaveable(
        saver = UdfStateHolder.Saver(registeredId, storage)
    ) {
        UdfStateHolder(AuthFingerprintState())
    }
    val viewModel = remember {
        // The factory captures this composition's stateHolder and idGenerator. ViewModelProvider
        // calls it only when the owner has no AuthFingerprintViewModel yet; after that, the stored
        // instance is returned and this factory is not used.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AuthFingerprintViewModel(
                    data = UdfViewModelData(
                        stateHolder = stateHolder,
                        idGenerator = idGenerator,
                    ),
                ) as T
        }
        ViewModelProvider(viewModelStoreOwner, factory)[AuthFingerprintViewModel::class]
    }

    // Shows the biometric dialog each time fingerprint login becomes allowed
    LaunchedEffect(*arrayOf<Any?>()) {
        // Starts as an already-cancelled job, so the first cancel() below has nothing to stop.
        var job: Job = AppDefaults.canceledJob
        // distinctUntilChanged means the block runs only when allowFingerprint changes. For
        // example, false to true opens the dialog once, and repeated true values do not reopen it.
        snapshotFlow { viewModel.state.value.allowFingerprint }.distinctUntilChanged().collect {
            // Cancels the previous prompt coroutine before acting on the new value, so setting the
            // flag back to false stops a pending dialog coroutine and at most one is active.
            job.cancel()
            if (it) job = launch {
                activity.showBiometricDialog(isSetBiometric = false) { result ->
                    when (result) {
                        // Result 0 is treated as success: the view model stores biometrics as
                        // enabled and marks fingerprintState as Success.
                        0 -> {
                            viewModel.onSetFingerprintSuccess()
                        }

                        // Result 4 shows the lockout toast and then takes the same path as Skip.
                        4 -> {
                            Toast.makeText(activity, R.string.error_biometric_lockout, Toast.LENGTH_SHORT)
                                .show()
                            viewModel.onRejectFingerprint()
                        }

                        else -> {
                            // Any other code only shows a generic error toast. allowFingerprint
                            // stays true, so the distinct flow does not reopen the dialog until
                            // that flag changes again.
                            Toast.makeText(activity, R.string.error_biometric, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }

    val backgroundModifier = Modifier.statefulBackground(AppColors.surface)
    val scrollableState = rememberScrollState()
    // Viewport height, used as the column's minimum height so the spacer can push the buttons down
    var columnHeight by remember { mutableIntStateOf(0) }

    Box(
        modifier = backgroundModifier
            .fillMaxSize()
            .imePadding()
            .layout { measurable, constraints ->
                columnHeight = constraints.maxHeight
                // columnHeight is written during measurement, before verticalScroll removes the
                // height limit for the content. That state write makes the column's layout block
                // below measure again with the viewport height.
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(x = 0, y = 0)
                }
            }
            .verticalScroll(state = scrollableState),
    ) {
        // The column is measured with minHeight raised to columnHeight, so short content still
        // fills the viewport and taller content grows past it and scrolls. Example: with a 700px
        // viewport and content needing 500px including padding, the column is 700px and the spacer
        // gets the extra 200px. Before the first write, columnHeight is 0, which sets no minimum.
        Column(
            modifier = backgroundModifier
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        constraints.copy(minHeight = columnHeight)
                    )
                    layout(placeable.width, placeable.height) {
                        placeable.place(x = 0, y = 0)
                    }
                }
                .padding(AppDimens.contentPaddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.fingerprint),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 66.dp, bottom = 88.dp)
                    .size(162.dp)
            )
            BasicText(
                text = stringResource(R.string.enter_by_fingerprint),
                style = AppTypography.regular20Center,
                color = AppColors.onSurface,
            )
            BasicText(
                text = stringResource(R.string.allow_enter_by_fingerprint_description),
                modifier = AppModifiers.paddingTop16dp,
                style = AppTypography.regular16Center,
                color = AppColors.outline,
            )

            // Takes whatever height is left above the buttons. That height exists only because of
            // the minHeight floor set above.
            Spacer(modifier = Modifier.weight(1f))

            RoundedButton(
                text = stringResource(R.string.enable),
                delegate = remember(viewModel) {
                    object : RoundedButtonDelegate {
                        override val clickable: Boolean = true
                        override val enabled: Boolean = true
                        override val loading: Boolean = false
                        override fun onClick() { viewModel.onAllowFingerprint() }
                    }
                },
                modifier = AppModifiers.maxWidth,
            )
            OutlinedButton(
                text = stringResource(R.string.skip),
                delegate = remember {
                    object : ButtonDelegate {
                        override val clickable: Boolean = true
                        override val enabled: Boolean = true
                        override fun onClick() { viewModel.onRejectFingerprint() }
                    }
                },
                modifier = AppModifiers.paddingTop16dp,
            )
        }
    }
}
