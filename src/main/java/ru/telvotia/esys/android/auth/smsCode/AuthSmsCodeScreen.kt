/*
 * Shows an SMS code entry screen: the screen object passes its phone number to a composable that
 * builds the view model, an input delegate and the event collectors. The view model's state lives
 * in a UdfStateHolder restored from storage under a registered id. The delegate reads that state,
 * writes user input into saveable Compose state and forwards codes to the view model. Three
 * effects collect view model events, each with its own saveable holder, and SmsCodeContent draws
 * the layout.
 */
package ru.telvotia.esys.android.auth.smsCode

import androidx.compose.runtime.Composable
import app.phone.PhoneNumber
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ru.telvotia.esys.android.auth.AutoHidingLogo
import ru.telvotia.esys.android.common.container.AdaptiveColumn
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.auth.smsCode.UiStateDialogEffect
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.statefulBackground
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.collectLatest
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.content.common.BackAuthTopBar
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentDelegate
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState
import ru.telvotia.esys.android.core.smsCode.content.SmsCodeContent

/**
 * As a data class, its equals and hashCode come from id and phoneNumber.
 */
data class AuthSmsCodeScreen(
    override val id: Int,
    private val phoneNumber: PhoneNumber
) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent(phoneNumber)
    }

    override val logTag: String
        get() = "AUTH_SMS_CODE_SCREEN"
}

@Composable
private fun ScreenContent(
    phoneNumber: PhoneNumber,
) {
    val navController = LocalNavController.current
    // checkNotNull throws IllegalStateException when the composition provides no
    // ViewModelStoreOwner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current
    val stateId = rememberRegisteredId()
    // The saver is tied to stateId and storage; the fresh SmsCodeContentState is built only when
    // nothing is restored.
    val savedState =
        rememberSaveable(saver = UdfStateHolder.Saver(stateId, storage)) {
            UdfStateHolder(SmsCodeContentState())
        }
    // Remembered without keys. ViewModelProvider hands back the instance already in the store, so
    // create runs only when the store has none, and a later phoneNumber never reaches an existing
    // view model.
    val viewModel = remember {
        val factory = object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val data = UdfViewModelData(savedState, idGenerator)
                @Suppress("UNCHECKED_CAST")
                return AuthSmsCodeViewModel(phoneNumber, data) as T
            }
        }
        // Uses the owner's default creation extras when it has them, otherwise empty extras.
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)
            .get(AuthSmsCodeViewModel::class)
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val textFieldFocusRequester = remember { FocusRequester() }
    // Error text and field value survive recreation; TextFieldValue.Saver keeps the selection
    // along with the text.
    val errorMessageState = rememberSaveable { mutableStateOf<String?>(null) }
    val textFieldValueState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue())
    }
    // Focus uses plain remember, so it resets to false after recreation.
    val focusedState = remember { mutableStateOf(false) }
    // All keys are remembered objects, so the delegate is rebuilt only when one of them changes.
    // viewModel and keyboardController are captured but are not keys.
    val smsCodeContentDelegate = remember(
        textFieldFocusRequester,
        errorMessageState,
        textFieldValueState,
        focusedState,
    ) {
        object : SmsCodeContentDelegate() {

            override var errorMessage: String? by errorMessageState

            override var focused: Boolean by focusedState

            /**
             * When no error was restored, the restored text is passed through checkSmsCode; a
             * restored error is left in place.
             */
            init {
                if (errorMessage == null) {
                    checkSmsCode(textFieldValue.text)
                }
            }

            override val smsCodeContentState: SmsCodeContentState
                get() = viewModel.state.value

            /**
             * The setter drops edits instead of trimming them. From "123", typing to "1234" is
             * accepted, clears any error, runs checkSmsCode on "1234" and then stores it. "12345",
             * or any edit during loading, leaves the state unchanged.
             */
            override var textFieldValue: TextFieldValue
                get() = textFieldValueState.value
                set(value) {
                    val newText = value.text
                    // Код не длиннее 4 символов, пока идёт загрузка ввод не принимается
                    if (newText.length <= 4 && !smsCodeContentState.smsCodeState.isLoading()) {
                        if (errorMessage != null) {
                            errorMessage = null
                        }
                        checkSmsCode(newText)
                        textFieldValueState.value = value
                    }
                }

            override val focusRequester: FocusRequester
                get() = textFieldFocusRequester

            override val visualTransformation: VisualTransformation
                get() = VisualTransformation.None

            /**
             * The field is always enabled and validation always passes, so only the setter's
             * length and loading rules limit input.
             */
            override val enabled: Boolean
                get() = true

            override fun checkValidation(): Boolean = true

            override fun onSendSmsCode(smsCode: String) {
                // requestFocus throws IllegalStateException when the requester isn't attached to a
                // field, and the exception is swallowed so the code is still sent.
                try {
                    textFieldFocusRequester.requestFocus()
                } catch (ignore: IllegalStateException) {
                }
                // A null keyboard controller just skips hiding.
                keyboardController?.hide()
                viewModel.onSendSmsCode(smsCode)
            }
        }
    }
    // The events' handlers: 0 a number no subscriber has (guest), -1 the tokens (PIN creation
    // next), 1 a wrong code (its error under the field). Each skips events it handled already.
    val guestEventHolder = rememberSaveable(saver = Holder.autoSaver(), init = LatestEventHolderFactory1)
    val tokenEventHolder = rememberSaveable(saver = Holder.autoSaver(), init = LatestEventHolderFactory3)
    val errorEventHolder = rememberSaveable(saver = Holder.autoSaver(), init = LatestEventHolderFactory5)
    // The effect restarts when a key changes. collectLatest cancels a handler still running once a
    // newer value arrives.
    LaunchedEffect(navController, smsCodeContentDelegate, viewModel.events) {
        LatestEventFlow2(viewModel.events, AuthSmsCodeViewModel.EVENT_AUTH_AS_GUEST)
            .collectLatest(LatestEventHandler2(guestEventHolder, navController, smsCodeContentDelegate, viewModel))
    }
    LaunchedEffect(navController, smsCodeContentDelegate, viewModel.events) {
        LatestEventFlow4(viewModel.events, -1).collectLatest(LatestEventHandler4(tokenEventHolder, navController, smsCodeContentDelegate))
    }
    // Unlike the other two effects, this one has no navController key, since its handler gets only
    // the holder and the delegate.
    LaunchedEffect(smsCodeContentDelegate, viewModel.events) {
        val handler = SmsCodeErrorEventHandler(errorEventHolder, smsCodeContentDelegate)
        LatestEventFlow6(viewModel.events, AuthSmsCodeViewModel.EVENT_SMS_CODE_ERROR).collectLatest { handler(it) }
    }
    UiStateDialogEffect(viewModel = viewModel, smsCodeContentDelegate = smsCodeContentDelegate)
    AdaptiveColumn(
        modifier = Modifier.statefulBackground(AppColors.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BackAuthTopBar()
        Spacer(modifier = AppModifiers.height16dp)
        AutoHidingLogo()
        // The callbacks navigate up, request a new code and reset the SMS timer. The last argument
        // is a 48dp dimension.
        SmsCodeContent(
            phoneNumber,
            smsCodeContentDelegate,
            { navController.navigateUp() },
            { viewModel.onRequestSmsCodeAgain() },
            { viewModel.onResetSmsTimerState() },
            AppDimens.d48dp,
        )
    }
}
