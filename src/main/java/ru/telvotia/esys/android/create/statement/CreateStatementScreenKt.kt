/*
 * Builds the screen for creating a statement: a top bar, a scrollable form and a send button
 * pinned at the bottom. Each form field opens a picker (a bottom sheet, another screen or a
 * connections deeplink), and the picked value comes back through an id-keyed result effect into a
 * view model setter. All field values and the loading state are read from viewModel.state.value on
 * each use. Error flags are local to the screen and are raised only by the send button's check. A
 * send event from the view model replaces this screen with the success screen.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R as CommonR
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.udf.LatestEventEffect
import ru.telvotia.esys.android.gms.R as GmsR
import ru.telvotia.esys.android.create.statement.RequestDirectionBottomSheet as DirectionTypeBottomSheet
import ru.telvotia.esys.android.create.statement.RecalculationServiceBottomSheet as RecalculationBottomSheet
import ru.telvotia.esys.android.common.field.navigate.NavigateField
import ru.telvotia.esys.android.common.field.navigate.rememberNavigateFieldDelegate
import ru.telvotia.esys.android.common.id.IdResultEffect
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.core.content.common.CommonTopAppBarContent
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.utils.DeeplinkUtils
import app.statement.StatementType

@Composable
internal fun ScreenContent(viewModel: CreateStatementScreenViewModel, resultId: Int) {
    val navController = LocalNavController.current
    val bottomSheetManager = LocalBottomSheetManager.current

    // The ids come in pairs. The sheet id and the result id are passed together to a bottom sheet,
    // and the result id also keys one IdResultEffect below, so each picker's answer reaches only
    // its own view model handler.
    val statementBottomSheetId = rememberId()
    val statementResultId = rememberId()
    val directionBottomSheetId = rememberId()
    val directionResultId = rememberId()
    val recalculationBottomSheetId = rememberId()
    val recalculationResultId = rememberId()
    val textResultId = rememberId()

    // The four result ids are each wired to one setter: type, sending direction, recalculation
    // service and comment text.
    IdResultEffect(statementResultId, onResult = viewModel::onSelectStatementType)
    IdResultEffect(directionResultId, onResult = viewModel::onSelectStatementSending)
    IdResultEffect(recalculationResultId, onResult = viewModel::onSelectServiceRecalculation)
    IdResultEffect(textResultId, onResult = viewModel::onSetStatementText)

    // The period result comes from StatementPeriodScreen, not from a bottom sheet, and its effect
    // is also given the view model.
    val periodResultId = rememberId()
    IdResultEffect(periodResultId, viewModel, onResult = viewModel::onSetPeriod)

    // The dialog follows uiState. Retry calls onSendStatement directly, so it does not run the
    // field check in the send button again.
    UiStateDialogEffect(
        viewModel,
        getValue = { viewModel.state.value.uiState },
        onReset = { viewModel.onResetStatementState() },
        onRetry = { viewModel.onSendStatement() }
    )

    // A sent statement closes this screen for the success screen, which shows the answer's message.
    LatestEventEffect(viewModel, events = viewModel.events) {
        // The form is popped first, so going back from the success screen does not return to it.
        // The event payload is cast to String, so any other event type throws a ClassCastException
        // here.
        navController.popBackStack()
        navController.navigate { id -> CreateSuccessStatementScreen(id, it as String) }
    }

    // Field errors are reset whenever the corresponding value changes
    var connectionError by rememberSaveable(viewModel.state.value.connection) { mutableStateOf(false) }
    // Each flag is keyed on its own value, so a new selection rebuilds the flag as false. For
    // example, after a failed send without a period, periodError is true; picking a period changes
    // the key and clears it. Being saveable, the flags also survive configuration changes while
    // the value stays the same.
    var statementTypeError by rememberSaveable(viewModel.state.value.statementType) { mutableStateOf(false) }
    var directionTypeError by rememberSaveable(viewModel.state.value.directionType) { mutableStateOf(false) }
    var recalculationError by rememberSaveable(viewModel.state.value.recalculation) { mutableStateOf(false) }
    var periodError by rememberSaveable(viewModel.state.value.period) { mutableStateOf(false) }
    var textError by rememberSaveable(viewModel.state.value.statementText) { mutableStateOf(false) }

    // The middle column takes weight(1f), so it fills the space between the top bar and the button
    // row and scrolls on its own.
    Column(modifier = AppModifiers.maxSize) {
        Row(
            modifier = AppModifiers.topBarHeight.surface(delegate = rememberSurfaceDelegate())
                .padding(AppDimens.d16dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CommonTopAppBarContent(stringResource(CommonR.string.new_request))
        }
        Column(
            modifier = Modifier.weight(1f).surface(delegate = rememberSurfaceDelegate())
                .verticalScroll(rememberScrollState()).padding(AppDimens.horizontalPaddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.new_request),
                contentDescription = null,
                modifier = Modifier.size(AppDimens.d192dp).padding(top = AppDimens.d16dp)
            )

            // The connection field opens no bottom sheet. Its click hands resultId and the current
            // connection id (null when nothing is chosen yet) to DeeplinkUtils.
            val connectionDelegate = rememberNavigateFieldDelegate(
                viewModel,
                getValue = { viewModel.state.value.connection },
                error = { connectionError }
            ) {
                DeeplinkUtils.setConnectionsDeepLinkData(resultId, viewModel.state.value.connection?.id, false)
            }
            // A chosen connection is shown as its login and address search text, joined by a
            // bullet.
            NavigateField(stringResource(CommonR.string.connection_and_address), connectionDelegate,
                AppModifiers.paddingTop12dp, CommonR.drawable.ic_expand_more) { connection ->
                BasicText(text = "${connection.login} • ${connection.address.searchText}",
                    style = AppTypography.regular16, color = AppColors.onSurface)
            }

            val statementTypeDelegate = rememberNavigateFieldDelegate(
                viewModel,
                getValue = { viewModel.state.value.statementType },
                error = { statementTypeError }
            ) {
                // The sheet receives the currently selected type along with its two ids.
                bottomSheetManager.createBottomSheet(
                    StatementTypeBottomSheet(statementBottomSheetId, statementResultId,
                        viewModel.state.value.statementType)
                )
            }
            NavigateField(stringResource(CommonR.string.request_type), statementTypeDelegate,
                AppModifiers.paddingTop12dp, CommonR.drawable.ic_expand_more) { statementType ->
                BasicText(text = StatementUtils.getStatementTypeName(statementType),
                    style = AppTypography.regular16, color = AppColors.onSurface)
            }

            HorizontalDivider(AppModifiers.paddingTop12dp.then(AppModifiers.horizontalDivider))

            // The sending direction applies only once a type is picked and that type is not
            // RECALCULATION. With no type chosen, only the connection and type fields are visible.
            StatefulAnimatedVisibility(
                visible = {
                    viewModel.state.value.statementType != null &&
                        viewModel.state.value.statementType != StatementType.RECALCULATION
                },
                enter = fadeIn() + expandVertically(),
                exit = shrinkVertically() + fadeOut()
            ) {
                val directionDelegate = rememberNavigateFieldDelegate(
                    viewModel,
                    getValue = { viewModel.state.value.directionType },
                    error = { directionTypeError }
                ) {
                    bottomSheetManager.createBottomSheet(
                        DirectionTypeBottomSheet(directionBottomSheetId, directionResultId,
                            viewModel.state.value.directionType)
                    )
                }
                NavigateField(stringResource(GmsR.string.type_of_flow), directionDelegate,
                    AppModifiers.paddingTop12dp, CommonR.drawable.ic_expand_more) { directionType ->
                    BasicText(text = StatementUtils.getRequestSendingName(directionType),
                        style = AppTypography.regular16, color = AppColors.onSurface)
                }
            }

            // RECALCULATION swaps the direction field for two fields: the period and the
            // recalculation service.
            StatefulAnimatedVisibility(
                visible = { viewModel.state.value.statementType == StatementType.RECALCULATION },
                enter = fadeIn() + expandVertically(),
                exit = shrinkVertically() + fadeOut()
            ) {
                Column {
                    // The period is edited on a separate screen that is given the current period.
                    // The answer returns through periodResultId.
                    val periodDelegate = rememberNavigateFieldDelegate(
                        viewModel,
                        getValue = { viewModel.state.value.period },
                        error = { periodError }
                    ) {
                        navController.navigate(StatementPeriodScreen(periodResultId, viewModel.state.value.period))
                    }
                    NavigateField(stringResource(GmsR.string.date_of_recalculation), periodDelegate,
                        AppModifiers.paddingTop12dp, CommonR.drawable.ic_expand_more) { period ->
                        BasicText(text = StatementUtils.getPeriodName(period),
                            style = AppTypography.regular16, color = AppColors.onSurface)
                    }

                    // The recalculation service is picked in a bottom sheet, the same way as the
                    // statement type.
                    val recalculationDelegate = rememberNavigateFieldDelegate(
                        viewModel,
                        getValue = { viewModel.state.value.recalculation },
                        error = { recalculationError }
                    ) {
                        bottomSheetManager.createBottomSheet(
                            RecalculationBottomSheet(recalculationBottomSheetId, recalculationResultId,
                                viewModel.state.value.recalculation)
                        )
                    }
                    NavigateField(stringResource(GmsR.string.recalculation_type), recalculationDelegate,
                        AppModifiers.paddingTop12dp, CommonR.drawable.ic_expand_more) { recalculation ->
                        BasicText(text = StatementUtils.getRecalculationName(recalculation),
                            style = AppTypography.regular16, color = AppColors.onSurface)
                    }
                }
            }

            // The comment field appears for any chosen type, so it stays visible when the type
            // changes between RECALCULATION and other types.
            StatefulAnimatedVisibility(
                visible = { viewModel.state.value.statementType != null },
                enter = fadeIn() + expandVertically(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // The comment text is edited on StatementTextScreen, which starts from the current
                // text.
                val textDelegate = rememberNavigateFieldDelegate(
                    viewModel,
                    getValue = { viewModel.state.value.statementText },
                    error = { textError }
                ) {
                    navController.navigate(StatementTextScreen(textResultId, viewModel.state.value.statementText))
                }
                NavigateField(stringResource(GmsR.string.add_comment), textDelegate,
                    AppModifiers.paddingTop12dp, CommonR.drawable.ic_expand_more) { text ->
                    BasicText(text = text, style = AppTypography.regular16, color = AppColors.onSurface)
                }
            }
        }
        // The button sits outside the scrolling column, so it stays on screen however long the
        // form is.
        Box(modifier = AppModifiers.maxWidth.surface(delegate = rememberSurfaceDelegate())) {
            RoundedButton(
                stringResource(CommonR.string.send),
                rememberRoundedButtonDelegate(isLoading = { viewModel.state.value.uiState.isLoading() }) {
                    // Marks every missing field before deciding whether the statement can be sent
                    var isValid = viewModel.state.value.statementText.isNotEmpty()
                    // The type is read once and used by the three type-dependent checks below.
                    val statementType = viewModel.state.value.statementType
                    // Only the comment flag is assigned both ways. It is cleared here when text
                    // exists, while the other flags are only ever set to true by this handler and
                    // are cleared only when their keyed value changes.
                    textError = !isValid
                    if (viewModel.state.value.connection == null) {
                        connectionError = true
                        isValid = false
                    }
                    if (viewModel.state.value.statementType == null) {
                        statementTypeError = true
                        isValid = false
                    }
                    // This check also fires when no type is chosen, because null is not
                    // RECALCULATION. A click with an empty form therefore flags the text,
                    // connection, type and direction fields but not the period or the
                    // recalculation service.
                    if (viewModel.state.value.directionType == null && statementType != StatementType.RECALCULATION) {
                        directionTypeError = true
                        isValid = false
                    }
                    // For RECALCULATION, the direction is not required. Instead, the recalculation
                    // service and the period are both required. For example, a RECALCULATION click
                    // with text, a connection and a service but no period flags only the period
                    // and sends nothing.
                    if (viewModel.state.value.recalculation == null && statementType == StatementType.RECALCULATION) {
                        recalculationError = true
                        isValid = false
                    }
                    if (viewModel.state.value.period == null && statementType == StatementType.RECALCULATION) {
                        periodError = true
                        isValid = false
                    }
                    // The statement is sent only when every required field passed. Every failing
                    // field has been flagged first, so all the errors appear after one click.
                    if (isValid) viewModel.onSendStatement()
                },
                AppModifiers.contentPadding
            )
        }
    }
}
