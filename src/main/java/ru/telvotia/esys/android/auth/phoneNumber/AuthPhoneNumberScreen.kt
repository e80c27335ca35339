/*
 * Builds the phone-number login screen: the user enters a number, the button asks
 * AuthPhoneNumberViewModel for an SMS code, and the screen reacts to that view model in two ways.
 * Error messages taken from the shared UiState drive a dialog that is shown, replaced or dismissed
 * as the message changes, and both ways of closing it reset the request state through the view
 * model. Events of type -1 carry the phone number and open AuthSmsCodeScreen once per event id.
 * Secondary links navigate to the privacy policy and to login by password.
 */
package ru.telvotia.esys.android.auth.phoneNumber

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.phone.PhoneNumber as PhoneNumberData
import ru.telvotia.esys.android.auth.AutoHidingLogo
import ru.telvotia.esys.android.auth.loginPassword.AuthLoginPasswordScreen
import ru.telvotia.esys.android.auth.smsCode.AuthSmsCodeScreen
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.button.TransparentButton
import ru.telvotia.esys.android.common.container.AdaptiveColumn
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.field.phoneNumber.PhoneNumberInputField
import ru.telvotia.esys.android.core.field.phoneNumber.rememberPhoneNumberInputFieldDelegate
import ru.telvotia.esys.android.core.navigation.LocalNavController

/**
 * Navigation entry for this flow; as a data class, two instances with the same id compare equal.
 */
data class AuthPhoneNumberScreen(override val id: Int) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent()
    }

    override val logTag = "AUTH_PHONE_NUMBER_SCREEN"
}

@Composable
internal fun ScreenContent() {
    // checkNotNull throws when no ViewModelStoreOwner is provided, because the view model below
    // has to live in a store.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator = LocalIdGenerator.current
    val uiDbStorage = LocalUiDbStorage.current
    val registeredId = rememberRegisteredId()
    // The holder is saved and restored through UdfStateHolder.Saver, which is given the registered
    // id and the UI db storage; a fresh holder starts as NotRequested.
    val stateHolder = rememberSaveable(saver = UdfStateHolder.Saver(registeredId, uiDbStorage)) {
        UdfStateHolder<UiState<Unit>>(UiState.NotRequested())
    }
    // ViewModelProvider returns the instance already in the owner's store when there is one, so
    // the factory, and with it this composition's stateHolder, is used only when the view model is
    // first created for this store.
    val viewModel = remember {
        ViewModelProvider(
            viewModelStoreOwner,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    AuthPhoneNumberViewModel(UdfViewModelData(stateHolder, idGenerator)) as T
            },
        )[AuthPhoneNumberViewModel::class]
    }
    val navController = LocalNavController.current

    // Shows an error dialog while the state carries a message, hides it otherwise
    val id = rememberId()
    val manager = LocalDialogManager.current
    LaunchedEffect(id, manager) {
        // Placeholder so the first job.cancel() below has a job to act on; each new message
        // cancels the previous show or dismiss before it launches its own.
        var job: Job = AppDefaults.canceledJob
        // distinctUntilChanged passes on only transitions: null to "X" shows the dialog, a
        // repeated "X" does nothing, and "X" to null dismisses it.
        snapshotFlow { viewModel.state.value?.tryExtractMessage(null) }
            .distinctUntilChanged()
            .collect { message ->
                job.cancel()
                job = launch {
                    if (message != null) {
                        manager.showDialog(
                            id,
                            object : OptionDialog() {
                                override val painterId: Int? = R.drawable.ic_wifi_off
                                override val title: String = getString(R.string.loading_error)
                                override val text: String = message
                                override val primaryButtonText: String = getString(R.string.close)
                                override val primaryButtonDelegate: RoundedButtonDelegate =
                                    object : RoundedButtonDelegate {
                                        override val clickable: Boolean
                                            get() = true
                                        override val enabled: Boolean
                                            get() = true
                                        override val loading: Boolean
                                            get() = false

                                        // The close button and dismissing the dialog both reset
                                        // the request state through the view model.
                                        override fun onClick() {
                                            viewModel.onResetRequestSmsCode()
                                        }
                                    }
                                override val secondaryButtonText: String = getString(R.string.try_again)
                                override val secondaryButtonDelegate: ButtonDelegate? = null
                                override val tint: ColorProducer
                                    get() = AppColors.outline

                                override fun onDismiss() {
                                    viewModel.onResetRequestSmsCode()
                                }
                            },
                        )
                    } else {
                        manager.dismissDialog(id)
                    }
                }
            }
    }
    // Dismisses the dialog when this screen leaves composition, so a dialog that is showing does
    // not outlive the screen.
    DisposableEffect(id) {
        onDispose {
            manager.dismissDialog(id)
        }
    }

    // Opens the SMS code screen for every new event not handled yet
    val events = viewModel.events
    // Event type that the filter below matches; this collector ignores every other type.
    val triggerEventType = -1
    // Id of the last event that caused navigation, saved across recreation so that a replayed
    // event is not handled twice.
    val eventIdHolder = rememberSaveable(saver = Holder.autoSaver()) { Holder(0) }
    LaunchedEffect(navController, events, triggerEventType) {
        events
            .filter { it.event.type == triggerEventType }
            .collectLatest { eventData ->
                if (eventData.id <= eventIdHolder.value) return@collectLatest
                // The event payload is cast to the phone number that the SMS code screen is opened
                // for.
                val phoneNumberData = eventData.event.data as PhoneNumberData
                navController.navigate { screenId -> AuthSmsCodeScreen(screenId, phoneNumberData) }
                eventIdHolder.value = eventData.id
            }
    }

    AdaptiveColumn(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(
            modifier = Modifier
                .height(AppDimens.d64dp)
        )
        AutoHidingLogo()
        BasicText(
            text = stringResource(R.string.enter_number),
            modifier = AppModifiers.maxWidth,
            style = AppTypography.bold20Center,
            color = AppColors.onSurface,
        )
        BasicText(
            text = stringResource(R.string.we_will_send_you_4_digit_code),
            modifier = AppModifiers.paddingTop8dp,
            style = AppTypography.regular16Center,
            color = AppColors.outline,
        )
        val phoneNumberDelegate = rememberPhoneNumberInputFieldDelegate()
        PhoneNumberInputField(
            delegate = phoneNumberDelegate,
            topPadding = AppDimens.d16dp,
        )
        val keyboardController = LocalSoftwareKeyboardController.current
        val getCodeText = stringResource(R.string.get_code)
        // The getters call these lambdas on every read, so a delegate that is remembered once
        // still reports the current validity and loading state.
        val isEnabled = { phoneNumberDelegate.valid }
        val isLoading = { viewModel.state.value.isLoading() }
        RoundedButton(
            text = getCodeText,
            delegate = remember(viewModel, phoneNumberDelegate) {
                object : RoundedButtonDelegate {
                    /**
                     * A click is accepted only for a valid number while no request is loading,
                     * whereas enabled depends on validity alone.
                     */
                    override val clickable: Boolean
                        get() = isEnabled() && !isLoading()
                    override val enabled: Boolean
                        get() = isEnabled()
                    override val loading: Boolean
                        get() = isLoading()

                    override fun onClick() {
                        // Validation runs again on click; only a number that passes is sent, and
                        // the keyboard is hidden after the request is issued.
                        if (phoneNumberDelegate.checkValidation()) {
                            viewModel.onRequestSmsCode(phoneNumberDelegate.phoneNumberData)
                            keyboardController?.hide()
                        }
                    }
                }
            },
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
        )
        ReferenceText(
            modifier = AppModifiers.paddingTop8dp
        )
        // The weighted spacer takes the remaining height, which pushes the login-by-password
        // button to the bottom of the column.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        TransparentButton(
            text = stringResource(id = R.string.enter_by_login),
            delegate = remember(navController) {
                object : ButtonDelegate {
                    override val clickable: Boolean
                        get() = true
                    override val enabled: Boolean
                        get() = true

                    override fun onClick() {
                        navController.navigate { screenId -> AuthLoginPasswordScreen(screenId) }
                    }
                }
            },
            modifier = AppModifiers.paddingTop32dp,
        )
    }
}

@Composable
private fun ReferenceText(modifier: Modifier) {
    val navController = LocalNavController.current
    // The same string serves as both the annotation tag and its value; only the tag lookup in the
    // click handler reads it.
    val tag = "office"
    val spannedText = buildAnnotatedString {
        append(stringResource(R.string.pressing_the_button_you_agree))
        append(" ")

        // Marks only the text appended before pop(), so only taps on the policy words match the
        // annotation.
        pushStringAnnotation(tag = tag, annotation = tag)
        withStyle(
            SpanStyle(
                color = AppColors.primary(),
                fontStyle = AppTypography.regular16Center.fontStyle,
            )
        ) {
            append(getString(R.string.with_privacy_policy))
        }
        pop()
    }

    // getStringAnnotations(tag, offset, offset) returns the annotations that cover the tapped
    // character; an empty result, such as a tap on the leading sentence, does nothing.
    ClickableText(
        text = spannedText,
        modifier = modifier.then(AppModifiers.maxWidth),
        style = AppTypography.regular14Center.copy(color = AppColors.onSurface()),
        onClick = { offset ->
            spannedText
                .getStringAnnotations(tag, offset, offset)
                .firstOrNull()
                ?.let {
                    navController.navigate { screenId -> PrivacyPolicyScreen(screenId) }
                }
        },
    )
}
