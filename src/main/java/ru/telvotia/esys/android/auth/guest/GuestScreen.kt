/*
 * Shows the guest-entry screen for a phone number and code: the number, a link back to number
 * entry, a description, and buttons for guest entry and for login by password. ScreenContent binds
 * a GuestViewModel to the nearest ViewModelStoreOwner and gives it a saveable UdfStateHolder that
 * starts as NotRequested. The guest button calls the view model, and the button's loading flag
 * follows the view model's state. When that state yields a non-null extracted value, a collector
 * navigates to PIN-code registration with it. The other two actions navigate directly.
 */
package ru.telvotia.esys.android.auth.guest

import androidx.compose.runtime.Composable
import app.phone.PhoneNumber
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.phone.PhoneNumber as a_2
import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.auth.phoneNumber.AuthPhoneNumberScreen
import ru.telvotia.esys.android.auth.pinCode.register.AuthPinCodeRegisterScreen
import ru.telvotia.esys.android.auth.loginPassword.AuthLoginPasswordScreen
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.content.common.BackAuthTopBar
import ru.telvotia.esys.android.core.entity.phoneNumber.text
import ru.telvotia.esys.android.core.navigation.LocalNavController

/**
 * Screen entry holding the number and code; Content hands both to ScreenContent, which does all
 * the work.
 */
data class GuestScreen(override val id: Int, private val phoneNumber: PhoneNumber, private val code: String) :
  BaseScreen() {
  
  override val logTag = "GUEST_SCREEN"
  
  @Composable
  override fun Content() = ScreenContent(phoneNumber = phoneNumber, code = code)
}

@Composable
internal fun ScreenContent(phoneNumber: a_2, code: String) {
    // Throws a NullPointerException if no ViewModelStoreOwner is provided above this composable.
    val owner = LocalViewModelStoreOwner.current!!
    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current
    val registeredId = rememberRegisteredId()
    // The holder is restored after recreation through its Saver, which is keyed by the registered
    // id and the UI storage; a fresh holder starts as NotRequested, before any guest login.
    val savedState: UdfStateHolder<UiState<TokenData>> = rememberSaveable(
        saver = UdfStateHolder.Saver(registeredId, storage)
    ) {
        UdfStateHolder(UiState.NotRequested())
    }
    // ViewModelProvider calls the factory only when the owner's store has no GuestViewModel yet,
    // so an existing instance keeps the number, code and state holder it was first built with.
    val viewModel = remember {
        val factory = object : ViewModelProvider.Factory {
            override fun <VMT : ViewModel> create(modelClass: Class<VMT>): VMT {
                val data = UdfViewModelData(savedState, idGenerator)
                @Suppress("UNCHECKED_CAST")
                return GuestViewModel(phoneNumber, code, data) as VMT
            }
        }
        ViewModelProvider(owner, factory)[GuestViewModel::class.java]
    }
    val indexer = LocalIdGenerator.current
    val navController = LocalNavController.current
    // With no keys, the effect starts once when this content enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(*arrayOf<Any?>()) {
        // Starts from a job from AppDefaults, so the cancel below has a Job to call even before
        // the first navigation.
        var job: Job = AppDefaults.canceledJob
        // Re-reads the extracted value on every snapshot change, and distinctUntilChanged passes
        // on only changes. Each change first cancels any pending navigation, so a value that turns
        // back to null stops a navigation still in flight. A non-null value starts navigation to
        // PIN-code registration with it.
        snapshotFlow {
            viewModel.state.value.tryExtract()
        }.distinctUntilChanged().collect { accessToken ->
            job.cancel()
            if (accessToken != null) {
                job = launch {
                    navController.navigate { navId ->
                        AuthPinCodeRegisterScreen(navId, accessToken)
                    }
                }
            }
        }
    }
    val modifier = Modifier.statefulBackground(AppColors.surface)
    val scrollState = rememberScrollState()
    val contentPadding = AppDimens.contentPaddingValues
    // Viewport height, so the scrolled column is at least as tall as the screen.
    val minHeight = remember { mutableIntStateOf(0) }
    // This layout modifier sits before verticalScroll, so it sees the bounded viewport height and
    // stores it; verticalScroll then measures its content with unbounded height.
    Box(
        modifier = modifier
            .systemBarsPadding()
            .imePadding()
            .then(AppModifiers.maxSize)
            .layout { measurable, constraints ->
                minHeight.intValue = constraints.maxHeight
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            .verticalScroll(scrollState, enabled = true)
    ) {
        // Raising minHeight to the stored viewport height makes a short column fill the screen:
        // 600 px of content in an 1800 px viewport is measured as 1800 px tall, while taller
        // content keeps its own height and scrolls. Because minHeight is read during measurement,
        // the column is measured again when the stored height changes.
        Column(
            modifier = modifier
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints.copy(minHeight = minHeight.intValue))
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
                .padding(contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BackAuthTopBar()
            BasicText(
                text = viewModel.phoneNumber.text,
                modifier = AppModifiers.maxWidth.padding(top = 49.dp),
                style = AppTypography.bold20Center,
                color = AppColors.onSurface
            )
            BasicText(
                text = stringResource(R.string.edit_number),
                modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop4dp)
                    .scalingClickable(
                        remember(*arrayOf<Any?>(navController)) {
                            object : ClickableDelegate {
                                override val clickable: Boolean
                                    get() = true

                                override fun onClick() {
                                    // Returns to phone-number entry through navigateToRoot,
                                    // passing the screen class and a builder that creates an
                                    // AuthPhoneNumberScreen with a fresh unique id.
                                    navController.navigateToRoot(AuthPhoneNumberScreen::class) {
                                        AuthPhoneNumberScreen(indexer.uniqueId)
                                    }
                                }
                            }
                        }
                    ),
                style = AppTypography.semiBold14Center,
                color = AppColors.primary
            )
            BasicText(
                text = stringResource(R.string.guest_description),
                modifier = AppModifiers.paddingTop8dp,
                style = AppTypography.regular16Center,
                color = AppColors.outline
            )
            RoundedButton(
                stringResource(R.string.enter_as_guest),
                remember(viewModel) {
                    // loading is a getter, so each read reflects the current state and the button
                    // shows progress while the guest login runs.
                    object : RoundedButtonDelegate {
                        override val clickable: Boolean
                            get() = true
                        override val enabled: Boolean
                            get() = true
                        override val loading: Boolean
                            get() = viewModel.state.value.isLoading()

                        override fun onClick() = viewModel.onEnterAsGuest()
                    }
                },
                AppModifiers.paddingTop24dp
            )
            RoundedButton(
                stringResource(R.string.enter_by_login),
                remember(*arrayOf<Any?>(navController)) {
                    object : RoundedButtonDelegate {
                        override val clickable: Boolean
                            get() = true
                        override val enabled: Boolean
                            get() = true
                        override val loading: Boolean
                            get() = false

                        override fun onClick() {
                            // Password login uses the composable's phoneNumber argument, not the
                            // view model's copy.
                            navController.navigate { navId ->
                                AuthLoginPasswordScreen(navId, phoneNumber)
                            }
                        }
                    }
                },
                AppModifiers.paddingTop24dp
            )
        }
    }
}
