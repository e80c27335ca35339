/*
 * Renders a home-screen balance widget with Glance. provideGlance resolves the platform widget id,
 * builds an intent to BalanceWidgetActivity carrying that id, and looks up the account chosen for
 * the widget before composing. Inside the content, account data saved in the widget's preferences
 * state is shown first. A load then verifies the stored PIN, fetches fresh data from the account
 * repository and writes it back through updateAppWidgetState under the four companion keys. The
 * refresh button in WidgetHeader repeats the same PIN check and fetch, and without both an account
 * and a PIN a prompt opening the configuration activity replaces the data.
 */
package ru.telvotia.esys.android.widgets.balance

import app.account.AccountWidgetData
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import app.profile.di.ServiceLocator
import app.account.di.AccountModule
import kotlinx.coroutines.launch
import data.flow.Failure as RequestFailure
import data.flow.Success as RequestSuccess
import ru.telvotia.esys.android.common.R as CommonR
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.utils.asMoney
import ru.telvotia.esys.android.core.utils.moneyToString
import ru.telvotia.esys.android.widgets.common.EncryptedWidgetPrefs
import ru.telvotia.esys.android.widgets.common.R as WidgetsCommonR
import ru.telvotia.esys.android.widgets.common.button.RoundedButton
import ru.telvotia.esys.android.widgets.common.widget.WidgetColors
import ru.telvotia.esys.android.widgets.common.widget.WidgetModifiers
import ru.telvotia.esys.android.widgets.common.widget.WidgetTypography

/**
 * Each placed widget instance keeps its own preferences state, addressed by the GlanceId passed to
 * provideGlance; the companion keys name the entries in that state.
 */
class BalanceAppWidget : GlanceAppWidget() {
    companion object {
        /**
         * These keys are written together after each successful fetch and read back on
         * composition; saved data is reused only when id, balance and full cost are all present,
         * while the date is optional.
         */
        val KEY_ACCOUNT_ID = longPreferencesKey("id")
        val KEY_BALANCE = doublePreferencesKey("balance")
        val KEY_FULL_COST = doublePreferencesKey("fullCost")
        val KEY_RECOMMENDATION_DATE = longPreferencesKey("recommendedPaymentDate")
    }

    /**
     * SizeMode.Single composes one layout at the widget's minimum size instead of one layout per
     * size the launcher reports.
     */
    override val sizeMode: SizeMode
        get() = SizeMode.Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Translates Glance's id into the integer id used by the platform extra below and by the
        // account-by-widget use case.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        // The same intent serves the settings icon and the prompt button. NEW_TASK is required to
        // start an activity from outside an activity context, CLEAR_TOP closes activities above an
        // existing instance of the target, and EXCLUDE_FROM_RECENTS keeps the task out of the
        // recents list.
        val intent = Intent(context, BalanceWidgetActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS

            // Uses the platform's standard widget-id extra key, so each widget instance's intent
            // carries its own id.
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }

        // The account the configuration activity chose for this widget (setAccountByWidgetUseCase);
        // while it can't be read, the widget's state keeps the last account it loaded.
        val chosenAccountId = AccountModule.getAccountByWidgetUseCase(appWidgetId).execute().data?.id
        // provideContent does not return normally; the composition lives for the Glance session,
        // and remembered values survive recompositions but start over in a new session.
        provideContent {
            var pinCode by remember {
                // The initial PIN is read once when the content is first composed. The load
                // effect refreshes it each time it starts.
                mutableStateOf<String?>(EncryptedWidgetPrefs(context).getString("pin_code"))
            }
            // Example: a chosen id of 42 with a stored id of 17 gives 42, so the saved data below
            // is ignored until account 42 is fetched; with no chosen id and a stored 17, the
            // result is 17.
            val accountId = chosenAccountId ?: currentState(key = KEY_ACCOUNT_ID)
            // Last known account data kept in the widget state
            val savedAccountState = accountId?.takeIf { it == currentState(key = KEY_ACCOUNT_ID) }?.let { savedId ->
                currentState(key = KEY_BALANCE)?.let { balance ->
                    currentState(key = KEY_FULL_COST)?.let { fullCost ->
                        AccountWidgetData(
                            savedId,
                            balance,
                            fullCost,
                            currentState(key = KEY_RECOMMENDATION_DATE)
                        )
                    }
                }
            }
            // remember has no key, so this is seeded once per session; when accountId changes, the
            // previous data stays until a fetch for the new account succeeds.
            var accountState by remember {
                mutableStateOf(savedAccountState)
            }
            // Drives the header's spinner, which replaces the refresh icon while true.
            var isLoading by remember {
                mutableStateOf(false)
            }
            // Coroutines launched in this scope are cancelled when the content leaves composition.
            val scope = rememberCoroutineScope()
            // Holds the last failure message; it is displayed only while accountState is null.
            var error by remember {
                mutableStateOf<String?>(null)
            }
            // Epoch milliseconds of the last recorded load; null hides the last-update line.
            var lastUpdate by remember {
                mutableStateOf<Long?>(null)
            }

            // The effect runs when the content is first composed and again when the account
            // changes. Each run re-reads the PIN and launches an account load.
            LaunchedEffect(accountId) {
                pinCode = EncryptedWidgetPrefs(context).getString("pin_code")
                // The load runs in the remembered scope rather than the effect's own, so a change
                // of accountId does not cancel a load already in flight.
                scope.launch {
                    isLoading = true
                    val pin = pinCode
                    // A missing PIN short-circuits to false without calling the checker, and any
                    // exception thrown by checkPin also counts as invalid.
                    val isPinValid = pin != null && try {
                        ServiceLocator.pinChecker.checkPin(pin)
                    } catch (e: Exception) {
                        false
                    }
                    // With an invalid PIN nothing is fetched; clearing pinCode below switches the
                    // layout to the prompt.
                    if (isPinValid) {
                        // A valid PIN without an account skips the fetch but still records the
                        // attempt time.
                        if (accountId != null) {
                            // A failure only sets error, leaving accountState and the saved widget
                            // state unchanged.
                            when (val result = ServiceLocator.accountRepository.fetchAccountWidget(accountId)) {
                                is RequestFailure -> error = result.message
                                is RequestSuccess -> accountState = result.data.apply {
                                    // apply makes the fetched data the receiver, so balance,
                                    // fullCost and recommendedPaymentDate inside the lambda are
                                    // its fields; this.id is needed because a bare id resolves to
                                    // the GlanceId parameter.
                                    updateAppWidgetState(context, id) { prefs ->
                                        prefs[KEY_ACCOUNT_ID] = this.id
                                        prefs[KEY_BALANCE] = balance
                                        prefs[KEY_FULL_COST] = fullCost
                                        // The date key is written when the date is non-null and
                                        // removed when a later load has none.
                                        val date = recommendedPaymentDate
                                        if (date != null) {
                                            prefs[KEY_RECOMMENDATION_DATE] = date
                                        } else {
                                            prefs.remove(KEY_RECOMMENDATION_DATE)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Forgetting the rejected PIN shows the prompt until a later effect run
                        // reads a PIN from the encrypted prefs again.
                        pinCode = null
                    }
                    // Set after every attempt here, including a failure or an invalid PIN, so the
                    // footer reflects the last attempt rather than the last success.
                    lastUpdate = System.currentTimeMillis()
                    isLoading = false
                }
            }

            // With an account and PIN, three cases follow: header with data, header with an error,
            // or the header alone while neither exists yet.
            Column(modifier = WidgetModifiers.maxSize.then(WidgetModifiers.containerGlanceModifier)) {
                if (accountId != null && pinCode != null) {
                    WidgetHeader(
                        modifier = GlanceModifier,
                        context = context,
                        intent = intent,
                        accountId = accountId,
                        isLoading = isLoading,
                        onUpdate = {
                            scope.launch {
                                // Same PIN check as the load effect, but an invalid PIN returns
                                // early, so lastUpdate keeps its previous value.
                                isLoading = true
                                val pin = pinCode
                                val isPinValid = pin != null && try {
                                    ServiceLocator.pinChecker.checkPin(pin)
                                } catch (e: Exception) {
                                    false
                                }
                                if (!isPinValid) {
                                    pinCode = null
                                    isLoading = false
                                    return@launch
                                }
                                // accountId is smart-cast to non-null here because this lambda is
                                // built inside the non-null branch.
                                when (val result = ServiceLocator.accountRepository.fetchAccountWidget(accountId)) {
                                    is RequestFailure -> error = result.message
                                    is RequestSuccess -> {
                                        accountState = result.data.apply {
                                            updateAppWidgetState(context, id) { prefs ->
                                                prefs[KEY_ACCOUNT_ID] = this.id
                                                prefs[KEY_BALANCE] = balance
                                                prefs[KEY_FULL_COST] = fullCost
                                                val date = recommendedPaymentDate
                                                if (date != null) {
                                                    prefs[KEY_RECOMMENDATION_DATE] = date
                                                } else {
                                                    prefs.remove(KEY_RECOMMENDATION_DATE)
                                                }
                                            }
                                        }
                                        // Unlike the load effect, the timestamp moves only on
                                        // success, so a failed refresh leaves the previous time
                                        // shown.
                                        lastUpdate = System.currentTimeMillis()
                                    }
                                }
                                isLoading = false
                            }
                        }
                    )
                    // Empty boxes with fixed-size modifiers act as spacers throughout the layout.
                    Box(modifier = WidgetModifiers.height12dp) {}
                    // Data, when present, takes precedence over an error; a stored error stays
                    // hidden until accountState is null.
                    accountState?.let {
                        Column(
                            modifier = WidgetModifiers.maxSize,
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            BalanceAndButton(GlanceModifier, it)
                            Box(modifier = WidgetModifiers.height4dp) {}
                            RecommendationPayment(GlanceModifier, it)
                            // Shown beneath the data only after a load has been recorded in this
                            // session, formatted with the app's date-time pattern.
                            lastUpdate?.let {
                                Row(
                                    modifier = WidgetModifiers.maxWidth,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = "Последнее обновление: " +
                                                AppDateTimeFormats.dateTimeFormat.format(it),
                                        style = WidgetTypography.regular12.copy(
                                            color = WidgetColors.outline,
                                            textAlign = TextAlign.Center
                                        )
                                    )
                                }
                            }
                        }
                    } ?: error?.let {
                        ErrorMessage(it)
                    }
                } else {
                    // Prompt shown when the account or PIN is missing; its button starts the same
                    // configuration intent as the settings icon.
                    Column(
                        modifier = WidgetModifiers.maxSize,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A missing account is reported first, even when the PIN is also missing.
                        Text(
                            text = if (accountId == null) {
                                "Необходимо выбрать лицевой счет"
                            } else if (pinCode == null) {
                                "Необходимо ввести пин-код и выбрать лицевой счет"
                            } else {
                                ""
                            },
                            modifier = WidgetModifiers.maxWidth.padding(AppDimens.d8dp),
                            style = WidgetTypography.bold16.copy(
                                color = WidgetColors.onSurface,
                                textAlign = TextAlign.Center
                            )
                        )
                        RoundedButton(
                            if (accountId == null) {
                                "Выбрать"
                            } else if (pinCode == null) {
                                "Ввести"
                            } else {
                                ""
                            },
                            actionStartActivity(intent),
                            WidgetModifiers.maxWidth.height(AppDimens.d48dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * Header row with a logo that opens the main app, the account label, and right-aligned
     * settings and refresh controls. onUpdate is attached as a lambda click action that the Glance
     * session runs. While isLoading is true a progress indicator replaces the refresh icon, so the
     * refresh control cannot be tapped again until the load finishes.
     */
    @Composable
    fun WidgetHeader(
        modifier: GlanceModifier,
        context: Context,
        intent: Intent,
        accountId: Long?,
        isLoading: Boolean,
        onUpdate: () -> Unit = {}
    ) {
        Row(
            modifier = modifier
        ) {
            // The logo's click starts the main-screen intent built by Deps.widgetDeeplinkAction.
            Image(
                provider = ImageProvider(R.drawable.logo),
                contentDescription = "",
                modifier = GlanceModifier
                    .size(AppDimens.d24dp)
                    .clickable(actionStartActivity(Deps.widgetDeeplinkAction.createMainIntent(context)))
            )
            Row(
                modifier = GlanceModifier.padding(start = AppDimens.d12dp)
            ) {
                // A null accountId prints an empty suffix after the label; the caller in this
                // class passes a non-null id.
                Text(
                    text = "Лицевой счет: ${accountId ?: ""}",
                    style = WidgetTypography.bold16.copy(color = WidgetColors.onSurface)
                )
            }
            // fillMaxWidth with Alignment.End pushes the settings and refresh icons to the right
            // edge.
            Row(
                modifier = GlanceModifier.fillMaxWidth().padding(start = AppDimens.d12dp),
                horizontalAlignment = Alignment.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = GlanceModifier, contentAlignment = Alignment.Center) {
                    Image(
                        provider = ImageProvider(WidgetsCommonR.drawable.settings),
                        contentDescription = "",
                        modifier = GlanceModifier
                            .size(AppDimens.d24dp)
                            .clickable(
                                onClick = actionStartActivity(intent),
                                rippleOverride = WidgetsCommonR.drawable.button_ripple
                            )
                    )
                }
                // Fixed 24dp gap between the settings and refresh icons.
                Box(modifier = GlanceModifier.size(AppDimens.d24dp)) {}
                Box(modifier = GlanceModifier, contentAlignment = Alignment.Center) {
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = GlanceModifier.size(AppDimens.d24dp),
                            color = WidgetColors.outline
                        )
                    } else {
                        Image(
                            provider = ImageProvider(WidgetsCommonR.drawable.refresh),
                            contentDescription = "",
                            modifier = GlanceModifier
                                .size(AppDimens.d24dp)
                                .clickable(
                                    rippleOverride = WidgetsCommonR.drawable.button_ripple,
                                    block = onUpdate
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * Places the formatted balance on the left and a top-up button on the right; both take
     * defaultWeight, so they split the row's remaining width equally.
     */
    @Composable
    fun BalanceAndButton(modifier: GlanceModifier, accountState: AccountWidgetData) {
        Row(
            modifier = modifier
                .then(WidgetModifiers.maxWidth)
                .padding(AppDimens.d8dp, AppDimens.d8dp)
                .background(ImageProvider(WidgetsCommonR.drawable.rounded_12_primary_cont)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = GlanceModifier
                    .defaultWeight()
                    .padding(start = AppDimens.d2dp, end = AppDimens.d8dp)
            ) {
                Text(
                    text = "Баланс: ",
                    style = WidgetTypography.regular12.copy(color = WidgetColors.onSurface)
                )
                Text(
                    text = accountState.balance.asMoney(),
                    style = WidgetTypography.bold20.copy(color = WidgetColors.onSurface)
                )
            }
            // The account id is taken from the displayed account data.
            val accountId = accountState.id
            // The top-up intent is built for the displayed account's id, so payment targets the
            // same account whose balance is shown.
            RoundedButton(
                "Пополнить",
                actionStartActivity(Deps.widgetDeeplinkAction.createPaymentIntent(accountId)),
                GlanceModifier.defaultWeight(),
                backgroundColor = WidgetColors.primary
            )
        }
    }

    /**
     * Shows the recommended payment amount. The label includes a due date formatted with
     * AppDateTimeFormats.dateFormat when recommendedPaymentDate is set, and falls back to a plain
     * label string when it is null.
     */
    @Composable
    fun RecommendationPayment(modifier: GlanceModifier, accountState: AccountWidgetData) {
        Row(
            modifier = modifier.then(WidgetModifiers.maxWidth),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = accountState.recommendedPaymentDate?.let {
                    getString(
                        CommonR.string.value_recommended_payment_before,
                        AppDateTimeFormats.dateFormat.format(it)
                    )
                } ?: getString(CommonR.string.recommended_payment),
                style = WidgetTypography.regular12.copy(color = WidgetColors.outline)
            )
            // Horizontal spacer between the label and the amount.
            Box(modifier = WidgetModifiers.width4dp) {}
            Text(
                text = accountState.fullCost.moneyToString(),
                style = WidgetTypography.regular12.copy(color = WidgetColors.primary)
            )
        }
    }

    /**
     * Centers the failure message from the repository across the remaining area, with 16dp padding
     * around the text.
     */
    @Composable
    fun ErrorMessage(error: String) {
        Column(
            modifier = WidgetModifiers.maxSize,
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = error,
                modifier = WidgetModifiers.maxWidth.padding(AppDimens.d16dp),
                style = WidgetTypography.bold16.copy(
                    color = WidgetColors.onSurface,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
