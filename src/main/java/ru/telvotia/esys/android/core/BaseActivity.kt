/*
 * Sets up the Compose host that the app's activities share. onCreate turns on edge-to-edge drawing
 * and installs BaseContent. BaseContent follows the system dark mode, builds the registries and
 * managers, and provides them to screens as composition locals. It then stacks the subclass
 * Content under bottom sheets, dialogs and overlays. The lifecycle callbacks keep a
 * started-activity count shared by every subclass. onSaveInstanceState writes out the UI storage
 * that the composition last stored in a field, and biometric results come back through one
 * launcher to the most recently given callback.
 */
package ru.telvotia.esys.android.core

import android.hardware.Sensor
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.graphics.ColorProducer
import ru.telvotia.esys.android.common.ResourcesState
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.backpress.BackPressedRegistry
import ru.telvotia.esys.android.common.backpress.LocalBackPressedRegistry
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetHost
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.rememberBottomSheetManager
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.db.UiDbStorage
import ru.telvotia.esys.android.common.db.UiHolder
import ru.telvotia.esys.android.common.db.rememberUiDbStorage
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.LocalIdRegistry
import ru.telvotia.esys.android.common.id.LocalSaveableStateHolder
import ru.telvotia.esys.android.common.id.rememberIdGenerator
import ru.telvotia.esys.android.common.id.rememberIdRegistry
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.system.LocalSystemUiController
import ru.telvotia.esys.android.common.system.SystemUiController
import ru.telvotia.esys.android.core.biometric.BiometricActivity
import ru.telvotia.esys.android.core.overlay.LocalOverlayManager
import ru.telvotia.esys.android.core.overlay.OverlayManager
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * There is no default value, so reading LocalActivity outside a tree where BaseContent provides it
 * calls throwNoActivity and throws IllegalArgumentException.
 */
val LocalActivity = staticCompositionLocalOf<BaseActivity> { throwNoActivity() }

@Composable
internal fun DebugContent() {
}

// Shake detection setup; DebugContent does not use it.
private fun createShakeState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Registers the listener on the default accelerometer at normal delay. setOnEvent also re-arms the
 * listener so the next shake sets shakeState to true. The returned result unregisters the listener
 * when the effect is disposed.
 */
private fun DisposableEffectScope.registerShakeListener(
    sensorManager: SensorManager,
    sensorListener: ShakingEventListener,
    shakeState: MutableState<Boolean>,
): DisposableEffectResult {
    sensorManager.registerListener(
        sensorListener,
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
        SensorManager.SENSOR_DELAY_NORMAL
    )
    sensorListener.setOnEvent {
        shakeState.value = true
    }
    return ShakeListenerDisposable(sensorManager, sensorListener)
}

private fun throwNoActivity(): BaseActivity {
    throw IllegalArgumentException("There is no activity")
}

/**
 * Base of the app's activities: draws [Content] edge to edge over [systemUiColor], with the
 * screen area in [contentColor], and provides what screens read from the composition (ids,
 * UI-state storage of [uiHolder], bottom sheets, dialogs, overlays, back presses, the activity).
 */
abstract class BaseActivity(
    private val systemUiColor: ColorProducer,
    private val contentColor: ColorProducer = AppColors.background,
    private val uiHolder: UiHolder,
) : ComponentActivity() {

    /**
     * This stays null until BaseContent first composes, so a save before that writes nothing.
     */
    private var uiDbStorage: UiDbStorage? = null
    /**
     * Only the latest callback is held, so a second showBiometricDialog before a result arrives
     * replaces the first, and the first caller is never answered.
     */
    private var biometricCallback: (Int) -> Unit = {}

    // BiometricActivity always answers RESULT_OK and puts its outcome into EXTRA_RESULT.
    private val biometricLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A null result intent and a missing extra both become RESULT_CANCELED, so the callback
        // always receives a code.
        biometricCallback(
            it.data?.getIntExtra(BiometricActivity.EXTRA_RESULT, BiometricActivity.RESULT_CANCELED)
                ?: BiometricActivity.RESULT_CANCELED
        )
    }

    @Composable
    abstract fun Content()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContent so the content draws behind the system bars; the insets
        // are handled inside BaseContent.
        enableEdgeToEdge()
        setContent { BaseContent() }
    }

    override fun onStart() {
        super.onStart()
        // The counter is a companion field, so it is counted across all subclasses. When activity
        // A opens B, B starts before A stops, so the count goes 1, 2, 1 and never reaches zero in
        // between.
        visibleActivities++
    }

    override fun onStop() {
        super.onStop()
        visibleActivities--
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This runs after super, so the storage is written whenever the system saves state, but
        // only once composition has set the field.
        uiDbStorage?.onSaveInstance()
    }

    /**
     * Starts the fingerprint prompt; true checks the saved fingerprint, false registers one. The
     * callback gets one of the BiometricActivity result codes.
     */
    fun showBiometricDialog(isSetBiometric: Boolean, callback: (Int) -> Unit) {
        // The callback is stored before launching so it is already in place when the launcher's
        // result handler reads it.
        biometricCallback = callback
        biometricLauncher.launch(BiometricActivity.createIntent(this, isSetBiometric))
    }

    @Composable
    private fun BaseContent() {
        val isSystemDark = isSystemInDarkTheme()
        // Keyed on isSystemDark, so the theme id is set again whenever the system switches between
        // light and dark.
        LaunchedEffect(isSystemDark) {
            ResourcesState.setThemeById(if (isSystemDark) ResourcesState.DARK_THEME_ID else ResourcesState.LIGHT_THEME_ID)
        }
        val idRegistry = rememberIdRegistry()
        // The field is reassigned on every recomposition, so onSaveInstanceState always reaches
        // the storage that the screens currently use.
        val storage = rememberUiDbStorage(uiHolder).also { uiDbStorage = it }
        // remember keeps one instance for the life of this composition. A recreated activity
        // builds new ones, and only the storage and the saveable state survive.
        val backPressedRegistry = remember { BackPressedRegistry() }
        val systemUiController = remember { SystemUiController() }
        val dialogManager = remember { DialogManager() }
        val overlayManager = remember { OverlayManager() }
        CompositionLocalProvider(
            LocalActivity provides this,
            LocalIdGenerator provides rememberIdGenerator(),
            LocalIdRegistry provides idRegistry,
            LocalUiDbStorage provides storage,
            LocalSaveableStateHolder provides rememberSaveableStateHolder(),
            LocalBottomSheetManager provides rememberBottomSheetManager(idRegistry, storage),
            LocalBackPressedRegistry provides backPressedRegistry,
            LocalSystemUiController provides systemUiController,
            LocalDialogManager provides dialogManager,
            LocalOverlayManager provides overlayManager,
        ) {
            systemUiController.Content(window)
            idRegistry.Content()
            // Back goes to the newest consumer (dialog, sheet, navigation); unconsumed, it closes
            // the activity.
            BackHandler {
                // onBackPressed returns false when no registered consumer took the press; only
                // then does the activity finish.
                if (!backPressedRegistry.onBackPressed()) finish()
            }
            // The outer box paints systemUiColor across the whole window, which is the color seen
            // behind the bars. The inset-padded inner box paints contentColor over the rest.
            // Content is a sibling of that inner box, so it is not padded and has to handle insets
            // itself.
            Box(modifier = AppModifiers.maxSize.statefulBackground(systemUiColor)) {
                Box(
                    modifier = AppModifiers.maxSize
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .statefulBackground(contentColor)
                )
                // Box draws its children in order, so bottom sheets, then dialogs, then overlays
                // appear above the screen content.
                Content()
                BottomSheetHost { }
                dialogManager.Content()
                overlayManager.Content()
            }
        }
    }

    companion object {
        /**
         * The count lives in the process and resets to zero when the process restarts.
         */
        private var visibleActivities = 0

        /**
         * True while at least one of the app's activities is started.
         */
        fun isActivityVisible(): Boolean = visibleActivities > 0
    }
}
