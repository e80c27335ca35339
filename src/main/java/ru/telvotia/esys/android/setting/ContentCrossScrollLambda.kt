/*
 * Builds the settings screen body as a callable composable object that receives all its
 * collaborators through the constructor and only the cross-scroll scope per call. It stacks four
 * blocks: theme choice with three switches separated by dividers; a notification list whose
 * loading, errors and placeholders come from the loading delegate; an auth block with a PIN-change
 * button and an optional fingerprint switch; and a centered system-settings row. Values such as
 * the notification list state and the fingerprint flag are read from `viewModel.state.value` while
 * composing, so what is shown follows the view model's current state.
 */
package ru.telvotia.esys.android.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicText as Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme.AppTheme
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.ButtonWithIcon
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollScope
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.CanvasContent
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.AppSwitchUiStateText
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.decorator.DividerDecorator
import ru.telvotia.esys.android.core.list.loading.LoadingLazyColumn
import ru.telvotia.esys.android.core.list.loading.rememberLoadingLazyListDelegate
import ru.telvotia.esys.android.core.navigation.NavController

/**
 * Keeping the list adapter, list state, decorator, shimmer content and navigation controller as
 * fields lets the caller create them once and reuse them, while `invoke` only needs the scope.
 */
internal class ContentCrossScrollLambda(
    private val crossScrollDelegate: CrossScrollDelegate,
    private val screen: SettingScreen,
    private val viewModel: SettingViewModel,
    private val adapter: LazyListAdapter,
    private val lazyListState: LazyListState,
    private val decorator: DividerDecorator,
    private val shimmerContent: CanvasContent,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(crossScrollScope: CrossScrollScope) {
        Column(modifier = AppModifiers.containerModifier) {
            Text(
                text = stringResource(R.string.theme),
                style = AppTypography.bold14,
                color = AppColors.outline
            )

            // Only the first switch gets the 12dp top padding to separate it from the heading; the
            // next two follow dividers instead.
            screen.ThemeSwitch(
                viewModel = viewModel,
                theme = AppTheme.SYSTEM,
                modifier = AppModifiers.paddingTop12dp
            )

            // The divider first cancels the container's horizontal padding and then adds a 48dp
            // start inset, so the line starts indented rather than at the text edge.
            HorizontalDivider(modifier = AppModifiers.ignoreHorizontalPadding then AppModifiers.paddingStart48dp)

            screen.ThemeSwitch(
                viewModel = viewModel,
                theme = AppTheme.DAY,
            )

            HorizontalDivider(modifier = AppModifiers.ignoreHorizontalPadding then AppModifiers.paddingStart48dp)

            screen.ThemeSwitch(
                viewModel = viewModel,
                theme = AppTheme.NIGHT,
            )
        }

        // This is the only block given the `crossScroll` modifier, which is reachable only inside
        // `with(crossScrollScope)`; the shared `crossScrollDelegate` ties it to the rest of the
        // cross-scroll setup.
        Column(
            modifier = with(crossScrollScope) {
                (AppModifiers.paddingTop16dp then AppModifiers.containerModifierWithoutPadding).crossScroll(
                    crossScrollDelegate
                )
            }
        ) {
            Text(
                text = stringResource(R.string.notifications),
                modifier = AppModifiers.paddingAll16dp,
                style = AppTypography.bold14,
                color = AppColors.outline
            )

            // `getUiListState` is a lambda, so the delegate reads `notificationSettingsState` at
            // the time it asks rather than a value captured at composition; `onResetUiListState`
            // hands error clearing back to the view model.
            val loadingDelegate = rememberLoadingLazyListDelegate(
                adapter = adapter,
                getUiListState = { viewModel.state.value.notificationSettingsState },
                onResetUiListState = { viewModel.onResetNotificationSettingsError() },
            )

            // Content padding is set on the list itself instead of on the column so items scroll
            // under the padding area; the shimmer slot draws placeholder rows with the same
            // divider decorator as real items.
            LoadingLazyColumn(
                delegate = loadingDelegate,
                state = lazyListState,
                contentPadding = PaddingValues(
                    start = AppDimens.horizontalContentPadding,
                    end = AppDimens.horizontalContentPadding,
                    bottom = AppDimens.verticalContentPadding
                ),
                itemDecorator = decorator,
                shimmer = {
                    SettingShimmerItems(shimmerContent = shimmerContent, decorator = decorator)
                }
            )
        }
        Column(
            modifier = AppModifiers.paddingTop16dp then AppModifiers.containerModifier,
        ) {
            Text(
                text = stringResource(R.string.auth_settings),
                style = AppTypography.bold14,
                color = AppColors.outline
            )

            ButtonWithIcon(
                icon = R.drawable.ic_key,
                title = stringResource(R.string.change_pin_code),
                delegate = rememberClickableDelegate(navController) {
                    navController.navigate(ChangePinCodeScreenFactory)
                },
                modifier = AppModifiers.paddingTop12dp
            )

            // When `canUseFingerPrint` is false, both the divider and the fingerprint switch are
            // left out, so the block ends with the PIN button.
            if (viewModel.state.value.canUseFingerPrint) {
                HorizontalDivider(
                    modifier = AppModifiers.ignoreHorizontalPadding then Modifier.padding(
                        start = AppDimens.d68dp,
                        top = AppDimens.d12dp
                    )
                )

                AppSwitchUiStateText(
                    text = stringResource(R.string.enter_by_fingerprint),
                    delegate = remember(viewModel) { SettingAppSwitchUiStateDelegate(viewModel, viewModel) },
                    modifier = AppModifiers.paddingTop12dp
                )
            }
        }


        // `scalingClickable` is applied before the 16dp padding, so the clickable area includes
        // the padding and spans the full width; its delegate is remembered without keys and kept
        // for the life of this composition.
        Row(
            modifier = AppModifiers.maxWidth
                .scalingClickable(remember { NotificationSettingsClickableDelegate() }) then
                    AppModifiers.paddingAll16dp,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                resId = R.drawable.ic_settings,
                tint = AppColors.primary,
                modifier = AppModifiers.size24dp
            )
            Text(
                text = stringResource(R.string.system_settings),
                style = AppTypography.bold14,
                color = AppColors.primary
            )

        }

    }
}
