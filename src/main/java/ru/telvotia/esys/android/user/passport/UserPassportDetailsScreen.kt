/*
 * Shows the signed-in user's document details, with pull-to-refresh, a loading-error dialog and a
 * link to the edit screen. UserPassportDetailsScreen.Content hands off to ScreenContent, which
 * builds a UDF view model whose state starts as UiState.Success(Deps.userProfile). The profile
 * taken from that state goes to PassportDetails, which titles the card through PassportUtils and
 * picks a body by the private Passport.type extension. An error message in the state drives the
 * dialog through a LaunchedEffect, and a DisposableEffect removes the dialog when the screen
 * leaves. Refresh calls onUpdatePassport, and the dialog's close and dismiss actions call
 * onResetPassportState.
 */
package ru.telvotia.esys.android.user.passport

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.container.AdaptiveColumn
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.text.HeaderWithValue
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel as udfViewModel
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import profile.model.UserProfile
import profile.model.Passport
import profile.model.PassportForeign
import profile.model.PassportJuridical
import profile.model.PassportUnknown
import profile.model.PassportPerson
import profile.model.PassportType
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.user.passport.edit.UserPassportEditScreen

/** Экран с информацией пользовательского документа. */
data class UserPassportDetailsScreen(
    override val id: Int
) : BaseScreen() {

    override val logTag: String
        get() = "USER_PASSPORT_DETAILS_SCREEN"

    @Composable
    override fun Content() {
        // All screen UI lives in ScreenContent, so Content only forwards to it.
        ScreenContent()
    }
}

/**
 * ColumnScope is passed in explicitly because children need align(CenterHorizontally), which
 * exists only with that receiver. A null passport draws nothing. PassportUnknown maps to a null
 * type, for which PassportUtils returns the "not specified" text.
 */
@Composable
private fun PassportDetails(
    columnScope: ColumnScope,
    profile: UserProfile,
) {
    profile.passport?.let { passport ->
        val passportTypeName = PassportUtils.getPassportTypeName(passport.type)
        BasicText(
            text = passportTypeName,
            style = AppTypography.regular20Center,
            modifier = with(columnScope) {
                // with(columnScope) makes the ColumnScope align extension available on a plain
                // modifier chain.
                AppModifiers.paddingTop16dp
                    .align(Alignment.CenterHorizontally)
            },
            color = AppColors.outline
        )
        // Only PERSON and FOREIGN get a body. JURIDICAL and the null type of PassportUnknown fall
        // into else and show only the type title.
        when (passport.type) {
            PassportType.PERSON -> PassportPerson(columnScope, profile)
            // The FOREIGN type comes only from the PassportForeign branch of Passport.type, so
            // this cast matches the branch it sits in.
            PassportType.FOREIGN -> PassportForeign(
                passport = profile.passport as PassportForeign
            )
            else -> {}
        }
    }
}

@Composable
@NonRestartableComposable
private fun PassportForeign(passport: PassportForeign) {
    // A null text is shown as an empty string. minLines = 5 keeps the card at the same height
    // however short the text is.
    Column(
        modifier = AppModifiers.paddingTop16dp.then(AppModifiers.containerModifier)
    ) {
        BasicText(
            text = stringResource(R.string.document),
            style = AppTypography.bold14,
            color = AppColors.outline
        )
        BasicText(
            text = passport.text.orEmpty(),
            style = AppTypography.semiBold16,
            color = AppColors.onSurface,
            modifier = AppModifiers.paddingTop16dp,
            minLines = 5
        )
    }
}

/**
 * Draws a series-and-number headline, then a personal-data card (name, birthday) and a document
 * card (series, number, issue date, issuer, division code). The default parameter casts
 * profile.passport, so callers must pass a profile whose passport is a PassportPerson.
 */
@Composable
@NonRestartableComposable
private fun PassportPerson(
    columnScope: ColumnScope,
    profile: UserProfile,
    // Only called for person passports, so the cast holds
    passport: PassportPerson = profile.passport as PassportPerson,
) {
    // Null parts become empty strings around a single space. For example, series "4510" with a
    // null number gives "4510 ", which is not blank and is shown as is. If both parts are null,
    // the result is " ".
    val primary = "${passport.series ?: ""} ${passport.number ?: ""}"
    // A blank headline such as " " from two null parts is replaced by the "not specified" text.
    val primaryContent = primary.ifBlank { getString(R.string.not_specified) }
    BasicText(
        text = primaryContent,
        style = AppTypography.bold20Center,
        modifier = with(columnScope) {
            Modifier.align(Alignment.CenterHorizontally)
        },
        color = AppColors.outline
    )
    Column(
        modifier = AppModifiers.paddingTop16dp.then(AppModifiers.containerModifier)
    ) {
        BasicText(
            text = stringResource(R.string.personal_data),
            style = AppTypography.bold14,
            color = AppColors.outline
        )
        // These two rows pass getValue lambdas, so a missing birthday yields null. The document
        // rows below instead substitute the "not specified" string themselves.
        HeaderWithValue(
            title = stringResource(R.string.fio),
            getValue = { profile.name },
            modifier = AppModifiers.paddingTop16dp
        )
        HeaderWithValue(
            title = stringResource(R.string.date_of_birth),
            getValue = {
                profile.birthday?.let(AppDateTimeFormats.dateFormat::format)
            },
            modifier = AppModifiers.paddingTop12dp
        )
    }
    Column(
        modifier = AppModifiers.paddingTop16dp
            .then(AppModifiers.containerModifier)
    ) {
        BasicText(
            text = stringResource(R.string.document),
            style = AppTypography.bold14,
            color = AppColors.outline
        )
        // Series and number sit side by side, 8dp apart. Each falls back to "not specified" on its
        // own.
        Row(
            modifier = AppModifiers.paddingTop16dp,
            horizontalArrangement = AppDimens.spacedBy8dp
        ) {
            HeaderWithValue(
                title = stringResource(R.string.series),
                value = passport.series ?: stringResource(R.string.not_specified)
            )
            HeaderWithValue(
                title = stringResource(R.string.number),
                value = passport.number ?: stringResource(R.string.not_specified)
            )
        }
        // The issue date uses the same shared dateFormat as the birthday. A null date gives "not
        // specified".
        HeaderWithValue(
            title = stringResource(R.string.date_of_issue_colon),
            value = passport.issuanceDate?.let(AppDateTimeFormats.dateFormat::format)
                ?: stringResource(R.string.not_specified),
            modifier = AppModifiers.paddingTop12dp
        )
        HeaderWithValue(
            title = stringResource(R.string.where_issued),
            value = passport.department ?: stringResource(R.string.not_specified),
            modifier = AppModifiers.paddingTop12dp
        )
        HeaderWithValue(
            title = stringResource(R.string.division_code),
            value = passport.departmentCode ?: stringResource(R.string.not_specified),
            modifier = AppModifiers.paddingTop12dp
        )
    }
}

@Composable
internal fun ScreenContent() {
    // The initializer seeds the state with the profile already held in Deps. The cast widens
    // Success to UiState<UserProfile> so the state can later hold other UiState cases. The factory
    // lambda builds the view model from the data it receives.
    val udfViewModel = udfViewModel(
        stateInitializer = {
            UiState.Success(Deps.userProfile) as UiState<UserProfile>
        }
    ) { data -> UserPassportDetailsViewModel(data) }
    // The remembered id ties every show and dismiss call to this one dialog.
    val dialogId = rememberId()
    val dialogManager = LocalDialogManager.current
    val navController = LocalNavController.current
    // Shows the loading error dialog while the state carries a message and hides it otherwise
    LaunchedEffect(udfViewModel, dialogId, dialogManager) {
        // The job starts as an already-cancelled job, so the first job.cancel() in collect has a
        // job to act on before any dialog job exists.
        var job = AppDefaults.canceledJob
        // Only changes in the message pass through distinctUntilChanged, so a repeated identical
        // message does not reopen the dialog. Each new value cancels the previous show or dismiss
        // job before launching its own. For example, message "A" followed by null cancels A's show
        // job and starts a dismiss.
        snapshotFlow { udfViewModel.state.value?.tryExtractMessage(null) }
            .distinctUntilChanged()
            .collect { details ->
                job.cancel()
                job = launch {
                    if (details != null) {
                        // The dialog title, icon and button texts are fixed. The body is the
                        // extracted message.
                        dialogManager.showDialog(
                            dialogId,
                            object : OptionDialog() {
                                override val painterId: Int? = R.drawable.ic_wifi_off
                                override val primaryButtonText: String = getString(R.string.close)
                                override val secondaryButtonText: String = getString(R.string.try_again)
                                override val title: String = getString(R.string.loading_error)
                                override val text: String = details
                                override val primaryButtonDelegate: RoundedButtonDelegate =
                                    object : RoundedButtonDelegate {
                                        override val enabled: Boolean = true
                                        override val loading: Boolean = false
                                        override val clickable: Boolean = true
                                        // Pressing the primary button and dismissing the dialog in
                                        // onDismiss both call onResetPassportState.
                                        override fun onClick() {
                                            udfViewModel.onResetPassportState()
                                        }
                                    }
                                override val secondaryButtonDelegate: ButtonDelegate? = null
                                override fun onDismiss() {
                                    udfViewModel.onResetPassportState()
                                }
                                override val tint: ColorProducer
                                    get() = AppColors.outline
                            }
                        )
                    } else {
                        dialogManager.dismissDialog(
                            dialogId
                        )
                    }
                }
            }
    }
    // Keyed on dialogId, this dismisses the dialog when the screen leaves composition, so a shown
    // error does not stay up after navigation.
    DisposableEffect(
        key1 = dialogId,
        effect = {
            onDispose {
                dialogManager.dismissDialog(
                    dialogId
                )
            }
        }
    )
    Column {
        CommonTopAppBar(stringResource(R.string.passport_details))
        PullRefreshContainer(
            delegate = remember(udfViewModel) {
                object : PullRefreshContainerDelegate {
                    override val refreshing: Boolean
                        get() = udfViewModel.state.value.isRefreshing
                    override val indicatorTranslationY: Float = 0f
                    override fun onRefresh() {
                        // A pull gesture asks the view model to reload the document. The state
                        // then decides what refreshing reports.
                        udfViewModel.onUpdatePassport()
                    }
                }
            },
            content = {
                AdaptiveColumn(
                    contentPadding = AppDimens.zeroPaddingValues,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // When the state holds no extractable profile, the details are skipped, but
                    // the spacer and the bottom hint still render.
                    udfViewModel.state.value.tryExtract()?.let { profile ->
                        PassportDetails(this, profile = profile)
                    }
                    // Pushes the hint text to the bottom of the screen
                    Spacer(modifier = Modifier.weight(1f))
                    Box {
                        BasicText(
                            modifier = Modifier.padding(
                                start = AppDimens.d16dp,
                                top = AppDimens.d16dp,
                                end = AppDimens.d16dp,
                                bottom = AppDimens.d32dp
                            ),
                            style = TextStyle(textAlign = TextAlign.Center),
                            text = buildAnnotatedString {
                                // The hint is built in three parts: plain text in the outline
                                // color, a single space, then the clickable part in the primary
                                // color.
                                withStyle(
                                    SpanStyle(
                                        color = AppColors.outline(),
                                        fontStyle = AppTypography.regular16Center.fontStyle
                                    )
                                ) {
                                    append(getString(R.string.passport_details_bottom))
                                }
                                append(" ")
                                // start is taken after the space has been appended, and end adds
                                // the clickable text's length. For a 40-character hint, start is
                                // 41 and a 12-character link gives end 53, so the link covers
                                // exactly the primary-colored span.
                                val start = length
                                val end = length + getString(R.string.passport_details_bottom_clickable).length
                                withStyle(
                                    SpanStyle(
                                        color = AppColors.primary(),
                                        fontStyle = AppTypography.regular16Center.fontStyle
                                    )
                                ) {
                                    append(getString(R.string.passport_details_bottom_clickable))
                                }
                                // The link's tag is the clickable text itself. Clicking it
                                // navigates through navController to UserPassportEditScreen.
                                addLink(
                                    LinkAnnotation.Clickable(
                                        tag = getString(R.string.passport_details_bottom_clickable),
                                        linkInteractionListener = { navController.navigate { UserPassportEditScreen(it) } }
                                    ),
                                    start,
                                    end
                                )
                            }
                        )
                    }
                }
            }
        )
    }
}

/** The kind of document, as PassportUtils names it; null for a type the app does not know. */
private val Passport.type: PassportType?
    get() = when (this) {
        is PassportPerson -> PassportType.PERSON
        is PassportJuridical -> PassportType.JURIDICAL
        is PassportForeign -> PassportType.FOREIGN
        is PassportUnknown -> null
    }
