/*
 * Builds the feedback form: a topic picker, an email field and a request text field, with a send
 * button that submits through FeedbackViewModel. FeedbackScreen hands all its content to
 * ScreenContent, which restores a UDF state holder, builds the view model from it once, and wires
 * dialogs for the topic-loading and sending states. A topic chosen in a bottom sheet comes back
 * through an id-keyed result effect and clears the topic error. Send validates all three inputs,
 * marks a missing topic, and calls sendFeedback only when every check passes; a model event then
 * replaces this screen with the success screen.
 */
package ru.telvotia.esys.android.feedback

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.db.UiDbSaver
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.field.content.AutoScrolledValidatedTextInputField
import ru.telvotia.esys.android.common.field.content.ValidatedTextInputField
import ru.telvotia.esys.android.common.field.delegate.rememberValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.field.navigate.NavigateField
import ru.telvotia.esys.android.common.field.navigate.rememberNavigateFieldDelegate
import ru.telvotia.esys.android.common.field.validator.BlankFieldValidator
import ru.telvotia.esys.android.common.field.validator.EmailValidator
import ru.telvotia.esys.android.common.id.IdResultEffect
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.container.AdaptiveColumn
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.udf.LatestEventEffect
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.navigation.LocalNavController
import model.FeedbackTopic

/**
 * The id is the one given by NavController.navigate in FeedbackDeepLink; Content delegates the
 * whole UI to ScreenContent.
 */
class FeedbackScreen(override val id: Int) : BaseScreen() {

    @Composable
    override fun Content() = ScreenContent()

    override val logTag: String = "FEEDBACK_SCREEN"
}

@Composable
internal fun ScreenContent() {
    // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is provided, since the
    // view model cannot be scoped without one.
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current
    val registeredId = rememberRegisteredId()
    // The saver is keyed by the registered id and the UI storage; the initializer with an empty
    // FeedbackScreenState runs only when nothing is restored.
    val savedState = rememberSaveable(saver = UdfStateHolder.Saver(registeredId, storage)) {
        UdfStateHolder(FeedbackScreenState())
    }
    // The view model is built from the saved UDF state and the shared id generator
    val model = remember {
        // ViewModelProvider returns the FeedbackViewModel already held in the owner's store, so
        // this factory, and with it savedState, is used only on first creation.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked because create is generic; it holds only while this
                // factory is asked for FeedbackViewModel, as on the next line.
                @Suppress("UNCHECKED_CAST")
                return FeedbackViewModel(UdfViewModelData(savedState, idGenerator)) as T
            }
        }
        ViewModelProvider.create(owner, factory)[FeedbackViewModel::class]
    }
    val bottomSheetManager = LocalBottomSheetManager.current
    val controller = LocalNavController.current
    val db = LocalUiDbStorage.current

    // Reflects feedbackState in a dialog; onReset clears that state in the model.
    UiStateDialogEffect(model, getValue = { model.state.value.feedbackState }, onReset = { model.onResetFeedbackState() })

    // On reset after topic loading, the screen is also closed, so the form is never left without
    // topics to pick; onRetry reloads through onRefresh.
    UiStateDialogEffect(
        model, controller,
        getValue = { model.state.value.topicsState },
        loadingText = stringResource(id = R.string.loading),
        onReset = {
            model.onResetTopicsState()
            controller.navigateUp()
        },
        onRetry = { model.onRefresh() },
    )

    // For each model event the form is popped first and the success screen pushed, so Back from
    // the success screen does not return to the sent form.
    LatestEventEffect(controller, events = model.events) {
        controller.navigateUp()
        controller.navigate(FeedbackSuccessScreenFactory)
    }

    // Bottom sheets opened here are bound to this id; the topic sheet receives it as its first
    // argument.
    val id = rememberId()
    BindBottomSheetEffect(id)

    // Selected topic, null until one is picked; the saver keeps it in the UI database under its
    // own registered id.
    val topic = rememberSaveable(stateSaver = UiDbSaver(rememberRegisteredId(), db)) {
        mutableStateOf<FeedbackTopic?>(null)
    }
    val resultId2 = rememberId()
    // Set by the send button when no topic is chosen and cleared when one is picked; the navigate
    // field reads it as its error flag.
    val topicError = rememberSaveable { mutableStateOf(false) }

    // Receives the topic picked in the bottom sheet
    IdResultEffect<FeedbackTopic>(resultId = resultId2) { result ->
        topic.value = result
        topicError.value = false
    }

    // The picker cannot be opened while feedback is sending. If topics are not loaded yet,
    // tryExtract gives null and the click does nothing.
    val requestTopicDelegate = rememberNavigateFieldDelegate(
        topic, model, topicError,
        getValue = { topic.value },
        error = { topicError.value },
        clickable = { !model.state.value.feedbackState.isLoading() },
        onClick = {
        val state5 = model.state.value.topicsState.tryExtract()
        if (state5 != null) {
            // The sheet gets the current topic, the loaded topics and resultId2, the key the
            // IdResultEffect above listens on.
            bottomSheetManager.createBottomSheet(FeedbackTopicBottomSheet(id, resultId2, topic.value, state5))
        }
    })

    val emailValidator = remember { EmailValidator() }
    // Input is blocked while feedback is sending, so the email cannot change during the request.
    val validatedTextInputEmailDelegate = rememberValidatedTextInputFieldDelegate(
        validator = emailValidator,
        blockInput = { model.state.value.feedbackState.isLoading() },
    )

    // Not wrapped in remember, so a new validator is built on every recomposition; it carries the
    // blank-description error message for the request text.
    val errorBlankField = BlankFieldValidator(stringResource(id = R.string.error_blank_description))
    val textDelegate = rememberValidatedTextInputFieldDelegate(
        validator = errorBlankField,
        blockInput = { model.state.value.feedbackState.isLoading() },
    )

    // Shared with the auto-scrolled request field below.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    Column(
        modifier = Modifier.statefulBackground(AppColors.surface2),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CommonTopAppBar(stringResource(id = R.string.write_to_devs))
        // weight(1f) gives the form the height left between the app bar and the send button box.
        AdaptiveColumn(modifier = AppModifiers.maxWidth.weight(1f)) {
            Image(
                painterResource(id = R.drawable.img_send_letter),
                contentDescription = null,
                modifier = AppModifiers.paddingTop16dp.heightIn(max = Dp.Unspecified),
                contentScale = ContentScale.FillHeight,
            )
            NavigateField(
                stringResource(id = R.string.select_topic),
                requestTopicDelegate,
                AppModifiers.paddingTop12dp,
                R.drawable.ic_expand_more,
            ) { item: FeedbackTopic ->
                BasicText(
                    item.title,
                    style = AppTypography.regular16,
                    color = AppColors.onSurface,
                )
            }
            ValidatedTextInputField(
                validatedTextInputEmailDelegate,
                modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop12dp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true,
                hint = stringResource(id = R.string.enter_email_address),
            )
            AutoScrolledValidatedTextInputField(
                textDelegate,
                modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop12dp).height(140.dp),
                minLines = 4,
                label = stringResource(id = R.string.enter_text_of_request),
                bringIntoViewRequester = bringIntoViewRequester,
            )
        }
        // The button is kept outside the adaptive column, below the form.
        Box(modifier = AppModifiers.maxWidth.surface(delegate = rememberSurfaceDelegate())) {
            RoundedButton(
                stringResource(id = R.string.send),
                rememberRoundedButtonDelegate(
                    isLoading = { model.state.value.feedbackState.isLoading() },
                    onClick = {
                    val value = topic.value
                    val emailValid = validatedTextInputEmailDelegate.checkValidation()
                    val textValid = textDelegate.checkValidation()
                    val isValid = value != null && textValid && emailValid
                    if (value == null) {
                        topicError.value = true
                    }
                    if (isValid) {
                        model.sendFeedback(
                            value!!,
                            validatedTextInputEmailDelegate.textFieldValue.text,
                            textDelegate.textFieldValue.text,
                        )
                    }
                }),
                AppModifiers.contentPadding,
            )
        }
    }
}
