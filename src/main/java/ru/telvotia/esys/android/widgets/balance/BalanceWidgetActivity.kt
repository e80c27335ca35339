/*
 * Lets the user choose which account a balance home-screen widget shows. onCreate reads the widget
 * id from the launching intent, and Content then picks one of three screens from the auth state
 * and a PIN kept in EncryptedWidgetPrefs: a sign-in prompt, PIN entry, or the account list.
 * Picking an account binds it to the widget id when that id is valid and makes it the current
 * account. The Select button then refreshes the Glance widget and closes the task.
 */
package ru.telvotia.esys.android.widgets.balance

import app.account.Account
import app.account.di.AccountModule
import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.model.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.profile.di.ServiceLocator
import ru.telvotia.esys.android.account.AccountAdapterDelegate
import ru.telvotia.esys.android.account.AccountViewModel
import ru.telvotia.esys.android.account.ConnectionsBottomSheet
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.rememberPullRefreshContainerDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.db.UiHolder
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.core.BaseActivity
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.pinCode.PinCodeLogInContent
import ru.telvotia.esys.android.core.pinCode.rememberPinCodeDelegate
import ru.telvotia.esys.android.widgets.common.EncryptedWidgetPrefs
import androidx.compose.foundation.text.BasicText

class BalanceWidgetActivity : BaseActivity(
    systemUiColor = AppColors.surface2,
    contentColor = AppColors.background,
    uiHolder = UiHolder.MAIN,
) {

    /**
     * Built lazily, so the prefs object is created on first use, once the activity exists as a
     * Context.
     */
    private val prefs: EncryptedWidgetPrefs by lazy { EncryptedWidgetPrefs(this) }
    /**
     * Stays INVALID_APPWIDGET_ID until onCreate reads the intent. The click handlers read it at
     * click time and skip widget-specific work while it is still invalid.
     */
    private var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID

    @Composable
    override fun Content() {
        var authState: AuthState by remember { mutableStateOf(AuthState.NOT_AUTH) }
        // Keyed on Unit, so collection starts once per entry into composition. Until the flow
        // emits, the screen treats the user as NOT_AUTH.
        LaunchedEffect(Unit) { ServiceLocator.authDelegate.authState.collectLatest { authState = it } }

        var currentAccount: Account? by remember { mutableStateOf(null) }
        val coroutineScope = rememberCoroutineScope()

        // The stored PIN is read from prefs only when this state is first remembered. Later
        // changes come only from the PIN screen's submit callback.
        var pinCode: String? by remember { mutableStateOf(prefs.getString("pin_code")) }

        // Loads the account for the widget once a PIN code is known
        LaunchedEffect(pinCode) {
            // With no PIN yet the effect does nothing; it runs again whenever pinCode changes, for
            // example after a PIN is submitted.
            val code = pinCode ?: return@LaunchedEffect
            currentAccount = AccountModule.observeCurrentAccountUseCase.currentAccountFlow.value as Account
        }

        when {
            // Branch order matters: AUTH with a null PIN skips this branch and falls through to
            // the PIN screen in the last branch. If authState matches none of the branches and a
            // PIN is stored, nothing is drawn.
            authState == AuthState.AUTH && pinCode != null -> {
                if (pinCode != null)
                    AccountContent(currentAccount, coroutineScope)
            }
            authState == AuthState.NOT_AUTH -> Column(
                modifier = AppModifiers.maxSize
                    .systemBarsPadding()
                    .statefulBackground(AppColors.surface)
                    .padding(AppDimens.d24dp),
                verticalArrangement = Arrangement.spacedBy(AppDimens.d16dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BasicText(
                    "Для настройки виджета необходимо авторизоваться",
                    style = AppTypography.bold20Center,
                    color = AppColors.onSurface,
                )
                RoundedButton(
                    text = getString(R.string.enter),
                    delegate = remember {
                        object : RoundedButtonDelegate {
                            override val clickable: Boolean = true
                            override val enabled: Boolean = true
                            override val loading: Boolean = false

                            override fun onClick() {
                                // Sign-in is handed to whatever intent Deps.widgetDeeplinkAction
                                // builds for this activity.
                                startActivity(Deps.widgetDeeplinkAction.createAuthIntent(this@BalanceWidgetActivity))
                            }

                        }
                    },
                )
            }
            (authState == AuthState.NOT_AUTH_WITH_PIN) || pinCode == null -> Column(
                modifier = AppModifiers.maxSize
                    .systemBarsPadding()
                    .statefulBackground(AppColors.surface),
                verticalArrangement = Arrangement.Top,
            ) {
                // A correct PIN is stored both in state and in prefs so later launches skip this
                // screen. authState is forced to AUTH locally so the first branch shows at once,
                // though a later emission from the auth flow replaces it.
                PinCodeContent {
                    pinCode = it
                    prefs.putString("pin_code", it)
                    authState = AuthState.AUTH
                }
            }
        }
    }

    @Composable
    private fun PinCodeContent(
        onSubmit: (code: String) -> Unit,
    ) {
        var error by remember { mutableStateOf<String?>(null) }

        PinCodeLogInContent(
            rememberPinCodeDelegate(arrayOf(), { delegate, code -> if (ServiceLocator.pinChecker.checkPin(code)) onSubmit(code) else delegate.errorMessage = getString(R.string.error_wrong_pin_code) }),
            null,
        )
    }

    @Composable
    private fun AccountContent(
        currentAccount: Account?,
        coroutineScope: CoroutineScope,
    ) {
        val shimmerContent = remember { AccountAdapterDelegate.createShimmerContent() }
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        val idGenerator = LocalIdGenerator.current
        val uiDb = LocalUiDbStorage.current

        val registeredId = rememberRegisteredId()
        // The saver ties the holder to registeredId and the UI storage. The initial state is built
        // from currentAccount only when nothing is saved, so later account changes do not rebuild
        // it.
        val udfStateHolder = rememberSaveable(saver = UdfStateHolder.Saver(registeredId, uiDb)) {
            AccountContentUdfStateProvider(currentAccount)()
        }

        // ViewModelProvider returns an AccountViewModel already held by the store owner, so the
        // factory and this udfStateHolder are only used when none exists yet.
        val model: AccountViewModel = remember {
            ViewModelProvider(
                viewModelStoreOwner,
                AccountContentViewModelFactory(udfStateHolder, idGenerator),
            )[AccountViewModel::class]
        }

        val manager = LocalBottomSheetManager.current
        val bottomSheetId = rememberId()
        // The adapter is remembered once, so its selected-id lambda reads through this updated
        // state to see the newest account instead of the one captured at creation.
        val latestAccount by rememberUpdatedState(currentAccount)
        val adapter = remember {
            LazyListAdapter(
                AccountAdapterDelegate(
                    { latestAccount?.id },
                    { account: Account ->
                        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                            AccountModule.setAccountByWidgetUseCase(appWidgetId, account.id)
                        }
                        coroutineScope.launch {
                            AccountModule.setCurrentAccountUseCase(account.id)
                        }
                    },
                    { connections ->
                        manager.createBottomSheet(ConnectionsBottomSheet(bottomSheetId, connections))
                    },
                )
            )
        }
        BindBottomSheetEffect(bottomSheetId)

        Column(
            modifier = AppModifiers.maxSize.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
        ) {
            CommonTopAppBar(stringResource(R.string.select_account), null, Modifier.statusBarsPadding())

            val pullRefreshContainerDelegate = rememberPullRefreshContainerDelegate(
                isRefreshing = { model.state.value.accountsState.isRefreshing },
                onRefresh = { model.onUpdate() },
            )
            PullRefreshContainer(pullRefreshContainerDelegate) {
                contentList(
                    outputs = model,
                    adapter = adapter,
                    shimmerContent = shimmerContent,
                )
            }
            RoundedButton(
                text = "Select",
                delegate = remember {
                    object : RoundedButtonDelegate {
                        override val clickable: Boolean = true
                        override val enabled: Boolean = true
                        override val loading: Boolean = false

                        override fun onClick() {
                            // Selection has already been saved by the adapter callback; this only
                            // refreshes the widget and closes the activity.
                            configure()
                        }
                    }
                },
            )
        }
    }

    private fun configure() {
        // The widget is refreshed only when the activity was opened for a real widget id.
        // finishAffinity runs either way, after the launched update when there is one.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the update and the following finishAffinity are
                // cancelled together if the activity is destroyed first.
                BalanceAppWidget().update(
                    this@BalanceWidgetActivity,
                    GlanceAppWidgetManager(this@BalanceWidgetActivity).getGlanceIdBy(appWidgetId),
                )
                finishAffinity()
            }
            return
        }

        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent, missing extras or a missing key all fall back to INVALID_APPWIDGET_ID,
        // which the click handlers and configure treat as "no widget to update".
        appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID,
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
    }
}
