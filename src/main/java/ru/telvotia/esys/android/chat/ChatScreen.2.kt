package ru.telvotia.esys.android.chat

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import ru.telvotia.esys.android.chat.delegate.InputMessageDelegate
import ru.telvotia.esys.android.chat.delegate.mimeTypesForPicker
import ru.telvotia.esys.android.chat.delegate.pickFileIntent
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.backpress.LocalBackPressedRegistry
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.field.content.TextInputField
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldDelegate
import ru.telvotia.esys.android.common.image.ClickableIcon
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.ErrorContent
import ru.telvotia.esys.android.core.content.common.TopAppBarBackPressIcon
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyColumn
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyListDelegate

@Composable
internal fun InputMessage(
    delegate: InputMessageDelegate,
) {
    // The launcher is registered during composition so the attach button's click handler can start
    // the picker later.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a successful pick that returns a Uri reaches the delegate. A cancelled picker
            // or a result with no data is dropped without notice.
            result.data?.data?.let(delegate::onSelectFile)
        }
    }

    Row(
        modifier = AppModifiers.maxWidth
            .surface(delegate = rememberSurfaceDelegate())
            .then(AppModifiers.paddingAll16dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = AppDimens.spacedBy8dp,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ClickableIcon(
            drawableId = R.drawable.ic_attach_file_add,
            clickableDelegate = remember {
                // The delegate is remembered without keys, so it is built once. Its clickable
                // getter and onClick read their values when called.
                object : ClickableDelegate {
                    override val clickable: Boolean
                        get() = true

                    override fun onClick() {
                        launcher.launch(pickFileIntent(mimeTypes = mimeTypesForPicker))
                    }
                }
            },
            tint = AppColors.outline,
        )

        Box(
            modifier = Modifier
                .weight(1f)
                .statefulBackground(AppColors.inputSearch, AppShapes.rounded6dp)
                .then(AppModifiers.paddingAll8dp),
        ) {
            // Hint drawn under the input field while the message is blank
            StatefulText(
                text = {
                    if (!delegate.message.text.isBlank()) {
                        ""
                    } else {
                        // The hint shows whenever the text is blank, so it is also drawn behind a
                        // field that holds only spaces.
                        getString(R.string.enter_message)
                    }
                },
                textStyle = AppTypography.regular16,
                textColor = AppColors.outline,
            )

            // Remembered so the same focus requester survives recomposition. The field delegate
            // below is keyed on it.
            val fieldFocusRequester = remember {
                FocusRequester()
            }
            // Focus is kept in Compose state so a change in focus made by the field triggers
            // recomposition.
            val focusedState = remember {
                mutableStateOf(false)
            }

            TextInputField(
                remember(fieldFocusRequester) {
                    object : TextInputFieldDelegate {
                        /**
                         * Reads and writes pass straight through to focusedState.
                         */
                        override var focused: Boolean by focusedState

                        override val enabled: Boolean
                            get() = true

                        /**
                         * The message text is held by InputMessageDelegate, not by the field.
                         * Every edit goes to onSetMessage, and each read returns delegate.message.
                         */
                        override var textFieldValue: TextFieldValue
                            get() = delegate.message
                            set(value) = delegate.onSetMessage(value)

                        override val focusRequester: FocusRequester = fieldFocusRequester

                        override val visualTransformation: VisualTransformation
                            get() = VisualTransformation.None
                    }
                },
            )
        }

        ClickableIcon(
            drawableId = R.drawable.ic_send,
            clickableDelegate = remember {
                // A getter rather than a stored value, so enablement is checked again on each
                // read.
                object : ClickableDelegate {
                    override val clickable: Boolean
                        get() = when {
                            // A message that is empty or only whitespace cannot be sent.
                            delegate.message.text.isBlank() -> false
                            // Sending also stays off until the delegate reports that
                            // initialisation has ended.
                            !delegate.hasInitEnded() -> false
                            else -> true
                        }

                    override fun onClick() {
                        delegate.onSendMessage()
                    }
                }
            },
            tint = AppColors.primary,
        )
    }
}

@Composable
internal fun Messages(
    listDelegate: StatefulLazyListDelegate,
    listState: LazyListState,
    initInProgress: State<UiState<Unit>>,
) {
    AnimatedContent(
        targetState = initInProgress.value,
        label = "animated_content",
    ) {
        // The lambda's own state is used instead of initInProgress.value, so content that is
        // animating out keeps its old state. The list uses reverseLayout, so item 0 sits at the
        // bottom.
        when (it) {
            is UiState.Error -> ErrorContent(it.message, AppModifiers.maxWidth)

            is UiState.Success -> StatefulLazyColumn(
                delegate = listDelegate,
                state = listState,
                contentPadding = AppDimens.contentPaddingValues,
                reverseLayout = true,
                verticalArrangement = AppDimens.spacedBy8dp,
            )

            // Shimmer placeholders while the chat is loading
            else -> Column(
                modifier = AppModifiers.contentPadding,
                verticalArrangement = AppDimens.spacedBy8dp,
            ) {
                // Three fixed 80dp placeholders are shown, no matter how many messages will load.
                repeat(3) {
                    Box(
                        modifier = AppModifiers.maxWidth
                            .statefulBackground(AppColors.shimmer, AppShapes.rounded12dp)
                            .height(AppDimens.d80dp),
                    )
                }
            }
        }
    }
}

@Composable
internal fun TopAppBar(
    modifier: Modifier = Modifier,
    stateText: State<String?>,
) {
    val backPressedRegistry = LocalBackPressedRegistry.current
    // Keyed on the registry, so a different LocalBackPressedRegistry gives a new delegate.
    val backPressDelegate = remember(backPressedRegistry) {
        object : ClickableDelegate {
            override val clickable: Boolean
                get() = true

            override fun onClick() {
                backPressedRegistry.onBackPressed()
            }
        }
    }

    Box(
        modifier = modifier
            .surface(delegate = rememberSurfaceDelegate())
            .then(AppModifiers.paddingAll16dp),
    ) {
        TopAppBarBackPressIcon(
            clickableDelegate = backPressDelegate,
            modifier = Modifier
                .padding(end = AppDimens.d16dp),
        )

        // The column fills the whole Box, so the title is centred across the full bar, not just
        // the space after the back icon.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title shrinks from 22 to 16 while a status line is shown, so both lines fit in
            // the bar.
            BasicText(
                text = stringResource(R.string.chat_with_support),
                style = if (stateText.value != null) AppTypography.regular16 else AppTypography.regular22,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = AppColors.onSurface,
            )

            // A non-null empty string still adds the status row and shrinks the title. Only null
            // hides it.
            if (stateText.value != null) {
                StatefulText(
                    text = { stateText.value.orEmpty() },
                    textStyle = AppTypography.regular14,
                    textColor = AppColors.outline,
                    modifier = AppModifiers.paddingTop4dp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
