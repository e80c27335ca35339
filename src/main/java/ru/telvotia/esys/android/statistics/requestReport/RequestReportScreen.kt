/*
 * Builds the report request screen. RequestReportScreen only hosts ScreenContent, which keeps the
 * form's state, opens the pickers and sends the request through RequestReportViewModel. Each
 * picker gets its own result id. A LaunchedEffect per id turns results from the sender into a flow
 * and hands them to a collector that writes into the matching state. Send checks the account and
 * connection, the period and the e-mail, and calls sendReportRequest only if all of them pass. The
 * view model's state drives the button's loading indicator.
 */
package ru.telvotia.esys.android.statistics.requestReport

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.account.Account
import app.model.connection.Connection
import billing.ReportType
import kotlinx.coroutines.flow.filterNotNull
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.field.content.ValidatedTextInputField
import ru.telvotia.esys.android.common.field.delegate.rememberValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.field.navigate.NavigateTextField
import ru.telvotia.esys.android.common.field.navigate.rememberNavigateFieldDelegate
import ru.telvotia.esys.android.common.field.period.DatePeriodField
import ru.telvotia.esys.android.common.field.period.DatePeriodFieldDelegate
import ru.telvotia.esys.android.common.field.validator.EmailValidator
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.core.utils.DeeplinkUtils
import ru.telvotia.esys.android.date.picker.DatePickerScreen
import ru.telvotia.esys.android.statistics.StatisticUtils

/**
 * A data class with one constructor property, so its equality and hash rest only on id.
 * ScreenContent takes nothing from it and gets its dependencies from composition locals.
 */
data class RequestReportScreen(
    override val id: Int,
) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent()
    }

    override val logTag: String
        get() = "REQUEST_REPORT_SCREEN"
}

/**
 * The report request: its type, account, connection, period and the e-mail to send it to. The
 * pickers answer through results (the collectors of this package); an e-mail the server rejects
 * comes back as an [RequestReportViewModel.EVENT_EMAIL_ERROR] event.
 */
@Composable
internal fun ScreenContent() {
    // Starts in UiState.NotRequested. Its state is read for isLoading by the Send button, and its
    // events are filtered for e-mail errors further down.
    val viewModel = rememberUdfViewModel<UiState<Unit>, RequestReportViewModel>({ UiState.NotRequested() }) {
        RequestReportViewModel(it)
    }
    val navController = LocalNavController.current
    val bottomSheetManager = LocalBottomSheetManager.current
    val resultSender = LocalIdResultSender.current

    // One id names the report type sheet. The other four tag results: each is passed to one picker
    // and to the collector with the same id, which pairs that picker with the state it fills.
    val periodResultId = rememberId()
    val reportTypeBottomSheetId = rememberId()
    val reportTypeResultId = rememberId()
    val connectionResultId = rememberId()
    val accountResultId = rememberId()

    // The type is kept with rememberSaveable, while connection and account use remember and so are
    // not restored with saved state. All three are filled in by the collectors below.
    val reportType = rememberSaveable { createDiscountsState() }
    val connection = remember { createNullableState<Connection>() }
    val userAccount = remember { createNullableState<Account>() }
    // Set when Send finds no account or connection; a picker opened clears it.
    val selectionError = rememberSaveable { mutableStateOf(false) }

    // Both dates are nullable Long states from DatePeriodStateProvider. periodError holds the
    // period field's message, and null means valid.
    val startDateState = rememberSaveable(init = DatePeriodStateProvider)
    val endDateState = rememberSaveable(init = DatePeriodStateProvider)
    val periodError = rememberSaveable(init = ValidationErrorStateProvider)
    val startFocused = remember { mutableStateOf(false) }
    val endFocused = remember { mutableStateOf(false) }
    val startFocusRequester = remember { FocusRequester() }
    val endFocusRequester = remember { FocusRequester() }
    // Keyed only on navController and periodResultId. The states it delegates to are remembered
    // above, so a recreated delegate still reads and writes the same values.
    val periodDelegate = remember(navController, periodResultId) {
        object : DatePeriodFieldDelegate {
            /**
             * errorMessage, startDate and endDate are property delegates onto those states, so a
             * write here goes straight into the remembered state the field reads.
             */
            override var errorMessage: String? by periodError
            override val startDateDelegate = DatePeriodStartDelegate(startFocused, startFocusRequester, startDateState, periodError)
            override val endDateDelegate = DatePeriodEndDelegate(endFocused, endFocusRequester, endDateState, periodError)
            override var startDate: Long? by startDateState
            override var endDate: Long? by endDateState
            override val clickable: Boolean get() = true
            /**
             * Derived on each read, so anything that clears errorMessage makes the field valid
             * again.
             */
            override val valid: Boolean get() = errorMessage == null

            override fun onClick() {
                // The old message is cleared before leaving for the picker, so a period chosen
                // there starts without it.
                errorMessage = null
                navigateToDatePicker(navController, periodResultId, startDate, endDate)
            }

            override fun checkValidation(): Boolean {
                // Only checks that both dates are set. A failing check writes the message that
                // makes valid false; a passing one leaves any earlier message in place.
                if (startDate == null || endDate == null) {
                    errorMessage = getString(R.string.error_wrong_start_or_end_of_period)
                    return false
                }
                return true
            }
        }
    }
    val emailDelegate = rememberValidatedTextInputFieldDelegate(validator = EmailValidator())

    // Each effect restarts only if the sender or its id changes. snapshotFlow re-reads the
    // supplier whenever the snapshot state it reads changes and emits only values that differ from
    // the last one. filterNotNull drops empty reads, and the collector gets the sender and id
    // along with the state it fills.
    LaunchedEffect(resultSender, periodResultId) {
        ResultFlow1(snapshotFlow(ResultSupplier1(resultSender, periodResultId)).filterNotNull())
            .collect(PeriodResultCollector1(resultSender, periodResultId, periodDelegate))
    }
    // Same pattern for the type picked in ReportTypeBottomSheet, whose delegate sends under the
    // reportTypeResultId passed to it.
    LaunchedEffect(resultSender, reportTypeResultId) {
        ResultFlow2(snapshotFlow(ResultSupplier2(resultSender, reportTypeResultId)).filterNotNull())
            .collect(ReportTypeCollector2(resultSender, reportTypeResultId, reportType))
    }
    // The connection and account result ids are handed to DeeplinkUtils when their fields are
    // clicked. This effect and the next fill connection and userAccount from the answers.
    LaunchedEffect(resultSender, connectionResultId) {
        ResultFlow3(snapshotFlow(ResultSupplier3(resultSender, connectionResultId)).filterNotNull())
            .collect(ConnectionCollector3(resultSender, connectionResultId, connection))
    }
    LaunchedEffect(resultSender, accountResultId) {
        ResultFlow4(snapshotFlow(ResultSupplier4(resultSender, accountResultId)).filterNotNull())
            .collect(UserAccountCollector4(resultSender, accountResultId, userAccount))
    }
    // Each e-mail error event is shown once, on the e-mail field.
    val latestEvent = rememberSaveable(saver = Holder.autoSaver(), init = LatestEventHolderProvider)
    // Restarts only when viewModel or emailDelegate change. The handler gets the saved latestEvent
    // holder and the e-mail delegate, and only events matching EVENT_EMAIL_ERROR reach it.
    LaunchedEffect(viewModel, emailDelegate) {
        val handler = TriggerEventHandler(latestEvent, emailDelegate)
        TriggerEventFilterFlow(viewModel.events, RequestReportViewModel.EVENT_EMAIL_ERROR).collect { handler.handle(it) }
    }

    // The form sits in a weighted, scrolling column, so the Send button stays below it however
    // long the form gets.
    Column(modifier = AppModifiers.maxSize.statefulBackground(AppColors.background)) {
        CommonTopAppBar(header = stringResource(R.string.request_report))
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
                .then(AppModifiers.contentPadding),
        ) {
            BasicText(
                text = stringResource(R.string.request_report_desc),
                style = AppTypography.regular16,
                color = AppColors.onSurface,
            )
            // Opening the sheet falls back to DISCOUNTS if reportType is null. The sheet gets
            // reportTypeBottomSheetId so that its own selection can dismiss it.
            val reportTypeDelegate = rememberNavigateFieldDelegate(bottomSheetManager, getValue = { reportType.value }) {
                bottomSheetManager.createBottomSheet(
                    ReportTypeBottomSheet(reportTypeBottomSheetId, reportType.value ?: ReportType.DISCOUNTS, reportTypeResultId)
                )
            }
            // The current type's title comes from StatisticUtils, the same function the sheet uses
            // for its rows.
            NavigateTextField(stringResource(R.string.report_type), reportTypeDelegate,
                StatisticUtils::getStatisticsReportTypeTitle, AppModifiers.paddingTop16dp)
            // The error lambda is evaluated when read, so it follows the latest selectionError and
            // userAccount. Because both fields share the flag, clearing it hides the error on the
            // connection field too.
            val accountDelegate = rememberNavigateFieldDelegate(
                userAccount,
                getValue = UserAccountProvider(userAccount),
                error = { selectionError.value && userAccount.value == null },
            ) {
                clearFlag(selectionError)
                DeeplinkUtils.setUserAccountDeeplink(accountResultId, userAccount.value?.id)
            }
            NavigateTextField(stringResource(R.string.account), accountDelegate,
                { it.id.toString() }, AppModifiers.paddingTop12dp)
            val connectionDelegate = rememberNavigateFieldDelegate(
                connection,
                getValue = ConnectionProvider(connection),
                error = { selectionError.value && connection.value == null },
            ) {
                clearFlag(selectionError)
                DeeplinkUtils.setConnectionsDeepLinkData(connectionResultId, connection.value?.id, false)
            }
            // A connection is shown as its login and its address's search text, joined by a
            // bullet.
            NavigateTextField(stringResource(R.string.select_connection), connectionDelegate,
                { "${it.login} • ${it.address.searchText}" }, AppModifiers.paddingTop12dp)
            DatePeriodField(periodDelegate, AppDimens.d12dp)
            ValidatedTextInputField(
                emailDelegate,
                AppModifiers.paddingTop12dp,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                hint = stringResource(R.string.email_address),
            )
        }
        // isLoading reads viewModel.state each time the delegate asks, so the button follows the
        // request's UiState.
        RoundedButton(
            text = stringResource(R.string.send),
            delegate = rememberRoundedButtonDelegate(isLoading = { viewModel.state.value.isLoading() }) {
                // All three checks run before the decision, so every invalid field shows its error
                // at once. The selection flag and periodValid are computed first, and the e-mail
                // check comes first in the && chain. For example, with no account and a blank
                // e-mail, both fields show errors and sendReportRequest is not called.
                selectionError.value = userAccount.value == null || connection.value == null
                val periodValid = periodDelegate.checkValidation()
                if (emailDelegate.checkValidation() && periodValid && !selectionError.value) {
                    viewModel.sendReportRequest()
                }
            },
            modifier = AppModifiers.contentPadding,
        )
    }
}

/** Opens the period picker on the current dates; the chosen period comes back under [resultId]. */
fun navigateToDatePicker(navController: NavController, resultId: Int, startDate: Long?, endDate: Long?) {
    // The id given to the lambda is the new screen's own. resultId is the id the period collector
    // waits on.
    navController.navigate { id -> DatePickerScreen(id, startDate, endDate, null, null, resultId) }
}

/** A report covers discounts until another type is picked. */
fun createDiscountsState(): MutableState<ReportType?> = mutableStateOf(ReportType.DISCOUNTS)

/** Nothing picked yet (the account, the connection). */
fun <T> createNullableState(): MutableState<T?> = mutableStateOf(null)

/**
 * A Compose state write of an equal value is not a change, so calling this while the flag is
 * already false does not trigger recomposition.
 */
fun clearFlag(flag: MutableState<Boolean>) {
    flag.value = false
}
