/*
 * Builds the main activity's Compose UI and switches between screens by authorization state.
 * ActivityContent collects the auth state from ServiceLocator.authDelegate and reacts three ways:
 * NOT_AUTH starts navigation to authorization, NOT_AUTH_WITH_PIN fades in PinCodeContent, and AUTH
 * fades in MainContent. MainContent owns the NavController, which gets the deeplink processors,
 * and a bottom bar whose visibility depends on whether the current screen is one of
 * rootScreenNames. PinCodeContent keeps the entered digits and error text in saveable state and
 * exposes them through a delegate to PinCodeLogInContent. MainActivity renders ActivityContent,
 * and createIntent builds the intent that starts it.
 */
package ru.telvotia.esys.android

import android.content.Context
import android.content.Intent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.model.AuthState
import app.model.PaginationRequest as ReportLogger
import app.profile.di.ServiceLocator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.logger.LoggerHolder
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.blockClick
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.db.UiHolder
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.deeplink.GlobalDeeplinkEffect
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.utils.string
import ru.telvotia.esys.android.core.BaseActivity
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.PlatformProvider
import ru.telvotia.esys.android.core.content.toggable.BottomNavBar
import ru.telvotia.esys.android.core.content.toggable.BottomNavBarAction
import ru.telvotia.esys.android.core.content.toggable.BottomNavBarActionDelegate
import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.core.navigation.NavHost
import ru.telvotia.esys.android.core.navigation.rememberNavController
import ru.telvotia.esys.android.core.pinCode.PinCodeBaseDelegate
import ru.telvotia.esys.android.core.pinCode.PinCodeLogInContent
import ru.telvotia.esys.android.deeplink.AppDeeplinkNavProcessor
import ru.telvotia.esys.android.deeplink.ExternalDeeplinkNavProcessor
import ru.telvotia.esys.android.deeplink.TelephoneDeeplinkNavProcessor
import ru.telvotia.esys.android.gms.R
import ru.telvotia.esys.android.home.HomeScreen
import ru.telvotia.esys.android.notification.NotificationScreen
import ru.telvotia.esys.android.promos.list.PromosScreen
import ru.telvotia.esys.android.user.profile.UserProfileScreen
import ru.telvotia.esys.android.user.support.SupportScreen

/**
 * Deeplink processors handed as one list to rememberNavController in MainContent.
 */
private val deeplinks: List<DeeplinkNavProcessor> = listOf(
    AppDeeplinkNavProcessor,
    TelephoneDeeplinkNavProcessor,
    ExternalDeeplinkNavProcessor,
)
/**
 * Names of the screens counted as roots; MainContent compares the current screen's name against
 * this list to decide whether the bottom bar should show.
 */
internal val rootScreenNames: List<String> = listOf(
    NavController.getScreenName(HomeScreen::class),
    NavController.getScreenName(UserProfileScreen::class),
    NavController.getScreenName(NotificationScreen::class),
    NavController.getScreenName(PromosScreen::class),
    NavController.getScreenName(SupportScreen::class),
)

@Composable
fun ActivityContent() {
    // The State object stays the same across recompositions, so using it as a LaunchedEffect key
    // does not restart the effect on each new auth value; snapshotFlow reads the value inside
    // instead.
    val authState = ServiceLocator.authDelegate.authState.collectAsState()
    val context: Context = LocalContext.current
    LaunchedEffect(authState, context) {
        // Each change of the "not authorized" flag cancels the previous navigation job
        var authJob: Job = AppDefaults.canceledJob
        // Only changes of the flag get through distinctUntilChanged, so moving between AUTH and
        // NOT_AUTH_WITH_PIN emits nothing; the first cancel acts on an already cancelled job and
        // does nothing.
        snapshotFlow { authState.value == AuthState.NOT_AUTH }
            .distinctUntilChanged()
            .collect { notAuthorized ->
                authJob.cancel()
                // For NOT_AUTH, neither the pin block nor the main block below is visible, so only
                // this navigation takes effect.
                if (notAuthorized) {
                    // Launched as a child of the effect's scope, so it also stops if
                    // ActivityContent leaves composition or the context key changes.
                    authJob = launch {
                        val navigator = Deps.navigator
                        navigator.navigateToAuth(context)
                    }
                }
            }
    }

    // With a constant key, this starts once when ActivityContent enters composition; each value
    // from the notification version flow triggers one report built from ReportLogger(1) and
    // executes it.
    LaunchedEffect(null) {
        PlatformProvider.getNotificationVersion().collect {
            LoggerHolder.reportLogger(
                ReportLogger(1)
            , null).execute()
        }
    }

    // These two effects run whatever the auth state is, before either content block below.
    AppUpdateEffect()
    GlobalDeeplinkEffect()

    // A lambda is passed rather than a Boolean, so authState.value is read where
    // StatefulAnimatedVisibility calls it, not during ActivityContent's own composition.
    val pinCodeVisible: () -> Boolean = remember(
        authState,
    ) {
        {
            authState.value == AuthState.NOT_AUTH_WITH_PIN
        }
    }
    StatefulAnimatedVisibility(
        visible = pinCodeVisible,
        enter = fadeIn(),
        exit = fadeOut(),
        content = {
            PinCodeContent()
        },
    )
    // Same pattern as pinCodeVisible; at most one of the two lambdas is true for any auth value.
    val mainContentVisible: () -> Boolean = remember(
        authState,
    ) {
        {
            authState.value == AuthState.AUTH
        }
    }
    StatefulAnimatedVisibility(
        visible = mainContentVisible,
        enter = fadeIn(),
        exit = fadeOut(),
        content = {
            MainContent()
        },
    )
}

@Composable
internal fun MainContent() {
    Box(
        modifier = AppModifiers.maxSize,
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The start screen factory gets an Int id and builds the HomeScreen for it; it is
        // remembered so the same lambda is kept across recompositions.
        val navController = rememberNavController(
            deeplinks = deeplinks,
            eventSender = Deps.eventSender,
            startScreen = remember {
                { id: Int -> HomeScreen(id) }
            },
        )
        // Starts as true so the bar can show on the first frame, before the delayed update below
        // has run.
        val menuVisible = remember {
            mutableStateOf(true)
        }
        LaunchedEffect(menuVisible) {
            // The menu is shown only on root screens, applied after a short delay
            var showNavBarJob: Job = AppDefaults.canceledJob
            // Example: root to child to root within UI_DELAY_SHORT emits false and then true; the
            // pending false job is cancelled, so the bar never hides.
            snapshotFlow { rootScreenNames.contains(navController.currentScreen.value.name) }
                .distinctUntilChanged()
                .collect { isRootScreen ->
                    showNavBarJob.cancel()
                    showNavBarJob = launch {
                        delay(AppConstants.UI_DELAY_SHORT)
                        menuVisible.value = isRootScreen
                    }
                }
        }
        // The nav host fills the whole Box and is drawn before the bar, so the bar sits on top of
        // screen content.
        NavHost(
            navController = navController,
            modifier = AppModifiers.maxSize,
        )
        // The inner Box is inset by the navigation bar height, so the bar aligned to its bottom
        // stays above the system navigation.
        Box(
            modifier = AppModifiers.maxSize
                .windowInsetsPadding(WindowInsets.navigationBars)
                .clip(RectangleShape),
        ) {
            BottomNavBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .blockClick(),
                visible = remember {
                    {
                        // Read inside a lambda, so BottomNavBar sees each menuVisible change
                        // without MainContent reading the state itself.
                        menuVisible.value
                    }
                },
                actions = {
                    BottomNavBarAction(
                        iconRes = R.drawable.ic_home,
                        title = stringResource(R.string.main),
                        delegate = object : BottomNavBarActionDelegate {
                            // Selection follows the type of currentRootScreen, not the current
                            // screen, so the tab stays highlighted while child screens are open
                            // above it.
                            override val selected: Boolean
                                get() = navController.currentRootScreen is HomeScreen

                            override val clickable: Boolean
                                get() = true

                            override val hasNew: Boolean
                                get() = false

                            // The class and a constructor reference are handed to navigateToRoot
                            // together; the reference builds the screen when one of that class is
                            // needed.
                            override fun onClick() {
                                navController.navigateToRoot(
                                    screenClass = HomeScreen::class,
                                    startScreen = ::HomeScreen,
                                )
                            }
                        },
                        modifier = Modifier.weight(
                            weight = 1f,
                        ),
                    )
                    BottomNavBarAction(
                        iconRes = R.drawable.ic_contact_support,
                        title = stringResource(R.string.support),
                        delegate = object : BottomNavBarActionDelegate {
                            // Same selection rule as the home action, checked against
                            // SupportScreen.
                            override val selected: Boolean
                                get() = navController.currentRootScreen is SupportScreen

                            override val clickable: Boolean
                                get() = true

                            override val hasNew: Boolean
                                get() = false

                            override fun onClick() {
                                navController.navigateToRoot(
                                    screenClass = SupportScreen::class,
                                    startScreen = ::SupportScreen,
                                )
                            }
                        },
                        modifier = Modifier.weight(
                            weight = 1f,
                        ),
                    )
                    val hasNewNotifications = remember {
                        // Badge flag for the notifications action; it stays false until the
                        // store's count first arrives.
                        mutableStateOf(false)
                    }
                    LaunchedEffect(hasNewNotifications) {
                        // Any count above zero lights the badge: 3 gives true, 0 gives false.
                        LoggerHolder.notificationStore.count.collect {
                            hasNewNotifications.value = it > 0
                        }
                    }
                    BottomNavBarAction(
                        iconRes = R.drawable.ic_notifications,
                        title = stringResource(R.string.notifications),
                        delegate = object : BottomNavBarActionDelegate {
                            // Same selection rule, checked against NotificationScreen.
                            override val selected: Boolean
                                get() = navController.currentRootScreen is NotificationScreen

                            override val clickable: Boolean
                                get() = true

                            // This is the only action whose hasNew reads state, so it is the only
                            // one that can show a badge.
                            override val hasNew: Boolean
                                get() = hasNewNotifications.value

                            override fun onClick() {
                                navController.navigateToRoot(
                                    screenClass = NotificationScreen::class,
                                    startScreen = ::NotificationScreen,
                                )
                            }
                        },
                        modifier = Modifier.weight(
                            weight = 1f,
                        ),
                    )
                    BottomNavBarAction(
                        iconRes = R.drawable.ic_account_circle,
                        title = stringResource(R.string.profile),
                        delegate = object : BottomNavBarActionDelegate {
                            // Same selection rule, checked against UserProfileScreen.
                            override val selected: Boolean
                                get() = navController.currentRootScreen is UserProfileScreen

                            override val clickable: Boolean
                                get() = true

                            override val hasNew: Boolean
                                get() = false

                            override fun onClick() {
                                navController.navigateToRoot(
                                    screenClass = UserProfileScreen::class,
                                    startScreen = ::UserProfileScreen,
                                )
                            }
                        },
                        modifier = Modifier.weight(
                            weight = 1f,
                        ),
                    )
                },
            )
        }
    }
}

@Composable
fun PinCodeContent() {
    // The safeDrawing padding keeps the keypad clear of system bars and cutouts, while the surface
    // background still fills the full screen.
    Box(
        modifier = AppModifiers.maxSize
            .statefulBackground(AppColors.surface)
            .windowInsetsPadding(WindowInsets.safeDrawing),
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Saveable, so the digits typed so far survive activity recreation such as rotation.
        val pinCodeState = rememberSaveable {
            mutableStateOf("")
        }
        // Also saveable, so a shown wrong-pin message is still there after recreation.
        val errorMessageState = rememberSaveable {
            mutableStateOf<String?>(null)
        }
        // The delegate holds no fields of its own; every read and write goes to the two remembered
        // states, which are its keys.
        val pinCodeDelegate = remember(pinCodeState, errorMessageState) {
            object : PinCodeBaseDelegate {
                /**
                 * Since loading is always false here, the getter returns the stored message
                 * unchanged.
                 */
                override var errorMessage: String?
                    get() = if (loading) {
                        null
                    } else {
                        errorMessageState.value
                    }
                    set(value) {
                        errorMessageState.value = value
                    }

                override val fingerPrintEnabled: Boolean
                    get() = false

                override fun onFingerPrintClick() {
                }

                override val loading: Boolean
                    get() = false

                override val pinCode: String
                    get() = pinCodeState.value

                /**
                 * The pin is checked through ServiceLocator.pinChecker; a mismatch stores the
                 * localized wrong-pin text, which then blocks input until clearPinCode runs.
                 */
                override fun onPinCodeFilled() {
                    val pinCode = pinCode
                    val isCorrectPin = ServiceLocator.pinChecker.checkPin(pinCode)
                    if (isCorrectPin) {
                        coroutineScope.launch {
                            ServiceLocator.authenticator.logout()
                        }
                    } else {
                        errorMessage = R.string.error_wrong_pin_code.string
                    }
                }

                override fun onAddPinCodeSymbol(symbol: Char) {
                    // Example: "12" plus '3' gives "123"; once the pin is "1234", further symbols
                    // are ignored, and none are added while an error is shown.
                    if (errorMessage == null && !loading && pinCode.length != 4) {
                        pinCodeState.value = "${pinCodeState.value}$symbol"
                    }
                }

                override fun onDeletePinCodeSymbol() {
                    // Deletion works only for lengths 1 to 3: "123" becomes "12", while an empty
                    // or four-digit pin is left unchanged.
                    if (errorMessage == null && !loading && pinCode.length in 1..3) {
                        pinCodeState.value = pinCodeState.value.substring(
                            startIndex = 0,
                            endIndex = pinCodeState.value.length - 1,
                        )
                    }
                }

                /**
                 * Resets both the error and the digits, and is the only way in this delegate to
                 * leave the error state or a full pin.
                 */
                override fun clearPinCode() {
                    errorMessage = null
                    pinCodeState.value = ""
                }
            }
        }
        // The button is always clickable and enabled; its click asks ServiceLocator.exitController
        // to clear the session.
        val buttonDelegate = remember {
            object : ButtonDelegate {
                override val clickable: Boolean
                    get() = true

                override val enabled: Boolean
                    get() = true

                override fun onClick() {
                    val exitController = ServiceLocator.exitController
                    exitController.clearSession()
                }
            }
        }
        // PinCodeLogInContent drives all input through the two delegates and holds no pin state of
        // its own here.
        PinCodeLogInContent(
            delegate = pinCodeDelegate,
            buttonDelegate = buttonDelegate,
        )
    }
}

/**
 * The main screen's activity: ActivityContent under the app's BaseActivity. No file held the
 * class; written from ActivityNavigatorImpl, which starts it.
 */
class MainActivity : BaseActivity(
    systemUiColor = AppColors.surface,
    uiHolder = UiHolder.MAIN
) {

    /**
     * The BaseActivity hook that supplies the Compose tree; it delegates to ActivityContent.
     */
    @Composable
    override fun Content() = ActivityContent()

    companion object {

        // NEW_TASK together with CLEAR_TASK clears the task before this activity starts, so it
        // becomes the task's only activity.
        fun createIntent(context: Context) = Intent(
            context,
            MainActivity::class.java
        ).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }
}
