/*
 * Builds the settings screen in Compose: a top app bar sits above a pull-to-refresh container,
 * which wraps a cross-scroll list. One SettingViewModel, created through rememberUdfViewModel from
 * an empty SettingState, drives every part. The notification adapter reads its loading flag and
 * sends toggles back to it. The pull-refresh delegate receives it, and a boolean effect opens the
 * activity's biometric dialog. ThemeSwitch draws one selectable theme row, whose check circle
 * compares the state's current theme with its own.
 */
package ru.telvotia.esys.android.setting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.rememberPullRefreshContainerDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.effect.BooleanObservedEffect
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.core.BaseActivity
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.content.toggable.GroupCheckCircle
import ru.telvotia.esys.android.setting.BiometricResultHandler as ContentBiometricCallback
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.decorator.DividerDecorator
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import theme.AppTheme

/**
 * As a data class, two screens are equal exactly when their id values match.
 */
data class SettingScreen(
    override val id: Int
) : BaseScreen() {

    override val logTag: String
        get() = "SETTING_SCREEN"

    @Composable
    override fun Content() {
        // The divider is remembered so that recompositions reuse one instance. It has no top
        // spacing and is inset by the standard horizontal content padding.
        val divider = remember {
            DividerDecorator(
                topSpacing = AppDimens.d0dp,
                side = AppDimens.horizontalContentPadding
            )
        }
        val shimmerContent = remember { NotificationSettingAdapterDelegate.createShimmerContent() }
        val navController = LocalNavController.current
        val model: SettingViewModel = rememberUdfViewModel({ SettingState() }) { SettingViewModel(it) }
        // The adapter is built once, but its lambdas read model.state.value on each call, so it
        // always sees the current loading flag rather than a captured copy.
        val notificationsAdapter = remember {
            LazyListAdapter(
                NotificationSettingAdapterDelegate(
                    { model.state.value.loadingNotificationSetting },
                    { model.onSetNotificationSetting(it) }
                )
            )
        }
        // The cast requires the screen to be hosted in a BaseActivity; any other context throws
        // ClassCastException here.
        val context = LocalContext.current as BaseActivity
        // Shows the biometric prompt whenever the state asks for the fingerprint screen
        BooleanObservedEffect(getValue = { model.state.value.isAuthByBiometricInProgress }) {
            // A new callback holding both the model and the activity is created each time the flag
            // triggers the dialog.
            context.showBiometricDialog(
                isSetBiometric = false,
                callback = ContentBiometricCallback(
                    viewModel = model,
                    activity = context
                )
            )
        }
        Column(
            modifier = AppModifiers.maxSize.statefulBackground(color = AppColors.background)
        ) {
            CommonTopAppBar(
                header = stringResource(id = R.string.settings)
            )
            // The same model instance fills both constructor parameters, and remember keeps a
            // single delegate while the screen stays composed.
            val pullRefreshContainerDelegate = remember { PullRefreshDelegate(model, model) }
            PullRefreshContainer(
                delegate = pullRefreshContainerDelegate
            ) {
                val lazyListState = rememberLazyListState()
                // The delegate is bound to the same lazyListState that is later handed to the
                // content lambda, so cross-scrolling follows that list.
                val delegate = rememberCrossScrollDelegate(lazyListState, AppDimens.d64dp)
                CrossScrollContainer(
                    crossScrollConnection = rememberCrossScrollConnection(delegates = arrayOf(delegate))
                ) {
                    // The theme rows come ahead of the notification items and the sign-in settings.
                    ContentCrossScrollLambda(delegate, this@SettingScreen, model, notificationsAdapter, lazyListState, divider, shimmerContent, navController)(this)
                }
            }
        }
    }

    /**
     * Renders one tappable row for the given theme. Tapping it calls onSetTheme, and the trailing
     * circle shows whether this theme is the selected one.
     */
    @Composable
    fun ThemeSwitch(
        viewModel: SettingViewModel, theme: AppTheme, modifier: Modifier = Modifier
    ) {
        val data = ThemeUtils.getThemeDataUi(theme)
        // Keying on viewModel and theme rebuilds the click delegate if the row is reused for
        // another theme.
        val clickableDelegate = rememberClickableDelegate(viewModel, theme) {
            viewModel.onSetTheme(theme)
        }
        Row(
            modifier = modifier.scalingClickable(
                delegate = clickableDelegate
            ).then(AppModifiers.paddingVertical12dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = AppDimens.spacedBy8dp
        ) {
            Icon(
                resId = data.painterId,
                tint = AppColors.outline,
                modifier = AppModifiers.size24dp
            )
            BasicText(
                text = stringResource(id = data.textId),
                modifier = Modifier.weight(weight = 1f),
                style = AppTypography.regular16,
                color = AppColors.onSurface
            )
            // The check lambda is remembered per (viewModel, theme) and reads currentTheme on each
            // evaluation. For example, when the state holds the dark theme, only the dark row's
            // lambda returns true, and a selection change needs no new lambda.
            GroupCheckCircle(
                remember(viewModel, theme) {
                    { viewModel.state.value.currentTheme == theme }
                }
            )
        }
    }
}
