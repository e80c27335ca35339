/*
 * Renders the statement details screen as one vertically scrolling column. It shows a
 * primary-colored header with a back button, the statement type, the source date, the header text
 * and the owner name. Below it sits a rounded card with the status, the status change time and the
 * title. A single scroll state drives three things: whether the pinned top bar overlay is visible,
 * the status bar mode, and the header's fading alpha. The header's measured height minus a fixed
 * 192dp is written into topHeight during its layer pass, then compared with the scroll position to
 * decide when the header counts as passed.
 */
package ru.telvotia.esys.android.statement.details

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.ResourcesState
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.BackPressRoundedButton
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.material.VerticalDivider
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.system.SystemBarsMode
import ru.telvotia.esys.android.common.system.SystemUiControllerEffect
import ru.telvotia.esys.android.common.system.rememberSystemBarsController
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.common.utils.rememberAnimatedFloatState
import ru.telvotia.esys.android.common.utils.toPx
import ru.telvotia.esys.android.core.content.common.CommonTopAppBarContent

/**
 * Takes no callbacks. Everything displayed is read from viewModel.state.value.statement, and back
 * navigation is left to BackPressRoundedButton.
 */
@Composable
internal fun ScreenContent(
    viewModel: StatementDetailsScreenViewModel,
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()

    // derivedStateOf turns the per-pixel scroll value into a boolean, so readers such as the
    // overlay and the status bar controller only see a change when scrolling crosses zero. Moving
    // from 0 to 1 px flips it; moving from 1 to 300 px does not.
    val isScrolled = remember(scrollState) {
        derivedStateOf { scrollState.value > 0 }
    }

    // Holds the scroll distance after which the header is treated as passed. It starts at 0 and is
    // overwritten by the header's graphicsLayer block. rememberSaveable keeps the last value
    // across recreation until that block runs again.
    val topHeight = rememberSaveable {
        mutableIntStateOf(0)
    }
    // Header alpha: animates out once the content is scrolled past the header
    val animatedState = rememberAnimatedFloatState(scrollState, topHeight) {
        scrollState.value > topHeight.intValue
    }

    // In dark theme the System mode is used regardless of scroll. In light theme the mode is Dark
    // while scrolled, when the surface-colored overlay bar covers the status bar, and Light at the
    // top, where the primary-colored header lies behind it.
    SystemUiControllerEffect(
        rememberSystemBarsController(
            isScrolled,
            statusBarModeProvider = {
                if (ResourcesState.isDarkTheme()) SystemBarsMode.System else if (isScrolled.value) SystemBarsMode.Dark else SystemBarsMode.Light
            },
        ),
    )

    Box(
        modifier = AppModifiers.maxSize
            .statefulBackground(AppColors.surface2),
    ) {
        // The overlay top bar is visible only while the scroll position is above 0. zIndex(1f)
        // draws it over the scrolling Column declared after it in the same Box, which would
        // otherwise paint on top.
        StatefulAnimatedVisibility(
            { isScrolled.value },
            fadeIn(),
            fadeOut(),
            Modifier.zIndex(1f).align(Alignment.TopCenter),
        ) {
            Row(
                modifier = AppModifiers.maxWidth
                    .surface(delegate = rememberSurfaceDelegate())
                    .statusBarsPadding()
                    .padding(AppDimens.d16dp),
            ) {
                // Falls back to an empty title when no statement is loaded.
                val statementHeaderText = viewModel.state.value.statement?.header ?: ""
                CommonTopAppBarContent(statementHeaderText)
            }
        }
        // Converts 192dp to whole pixels for the current density, e.g. 480 px at density 2.5. It
        // is subtracted from the header height below.
        val collapseOffset = AppDimens.d192dp.toPx().roundToInt()
        val headerBarHeight = remember {
            mutableIntStateOf(0)
        }
        Column(
            modifier = Modifier.verticalScroll(scrollState),
        ) {
            // Example: a 600 px header with a collapseOffset of 480 gives topHeight 120, so the
            // alpha condition turns true once scrolled past 120 px. A header shorter than
            // collapseOffset yields a negative value, and the condition already holds at scroll 0.
            Column(
                modifier = Modifier
                    .statefulBackground(AppColors.surface)
                    .graphicsLayer {
                        // Scroll distance after which the header counts as scrolled away
                        topHeight.intValue = size.height.roundToInt() - collapseOffset
                        // The alpha target is the scrollState > topHeight check declared with
                        // animatedState.
                        alpha = animatedState.floatValue
                    }
                    .statefulBackground(AppColors.primary),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // composed is used because WindowInsets.statusBars and LocalDensity must be read
                // in composition. The top inset in pixels is converted to dp, so the bar content
                // sits below the status bar while the primary background still extends behind it.
                Box(
                    modifier = AppModifiers.maxWidth
                        .composed {
                            val statusBars = WindowInsets.statusBars
                            val density = LocalDensity.current
                            padding(top = with(density) { statusBars.getTop(density).toDp() })
                        }
                        .then(AppModifiers.horizontalContentPadding)
                        .then(AppModifiers.topBarHeight)
                        .onSizeChanged { headerBarHeight.intValue = it.height },
                ) {
                    BackPressRoundedButton(Modifier.align(Alignment.CenterStart))
                    // Centered across the full width, independently of the back button aligned at
                    // the start.
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                    ) {
                        StatefulText(
                            {
                                // Empty when either the statement or its type is null; otherwise
                                // the type is mapped to a display name.
                                val statementType = viewModel.state.value.statement?.type
                                statementType?.let { StatementUtils.getStatementTypeName(it) } ?: ""
                            },
                            AppTypography.bold16Center,
                            AppColors.onPrimary,
                            AppModifiers.maxWidth,
                        )
                        StatefulText(
                            {
                                val statementSourceDateTime = viewModel.state.value.statement?.sourceDateTime
                                AppDateTimeFormats.spacerFullDateFormat.format(statementSourceDateTime)
                            },
                            AppTypography.regular14Center,
                            AppColors.onPrimary,
                            AppModifiers.maxWidth,
                        )
                    }
                }
                // Shows the same header text as the overlay bar, which appears once this block
                // starts scrolling away.
                StatefulText(
                    { viewModel.state.value.statement?.header ?: "" },
                    AppTypography.bold20Center,
                    AppColors.onPrimary,
                    AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
                )
                // The 60dp bottom padding leaves room for the details card, which is pulled 28dp
                // up into it.
                StatefulText(
                    {
                        val statementOwnerName = viewModel.state.value.statement?.owner?.name
                        // When the statement or the owner name is null, an empty string is
                        // appended, giving "".
                        StringBuilder().append(statementOwnerName ?: "").toString()
                    },
                    AppTypography.regular20Center,
                    AppColors.onPrimary,
                    AppModifiers.maxWidth.padding(
                        start = AppDimens.d16dp,
                        top = AppDimens.d4dp,
                        end = AppDimens.d16dp,
                        bottom = AppDimens.d60dp,
                    ),
                )
            }
            var detailsHeight by remember {
                mutableIntStateOf(0)
            }
            // The offset draws the card 28dp higher without changing its measured position. Its
            // rounded top corners therefore overlap the header's primary background, and 32dp of
            // the 60dp padding stays visible. The 28dp left below still counts toward the
            // scrollable length.
            Column(
                modifier = AppModifiers.maxWidth
                    .offset(y = -AppDimens.d28dp)
                    .statefulBackground(AppColors.surface2, AppShapes.rounded28dpTop)
                    .then(AppModifiers.paddingAll16dp),
            ) {
                Column(
                    modifier = Modifier.onSizeChanged { detailsHeight = it.height },
                ) {
                    // IntrinsicSize.Min gives the row the height of its tallest child, so the
                    // VerticalDivider's fillMaxHeight stretches to match instead of expanding
                    // without bound.
                    Row(
                        modifier = AppModifiers.maxWidth
                            .padding(bottom = AppDimens.d12dp)
                            .height(IntrinsicSize.Min),
                    ) {
                        // With weight(1f) this column takes the whole row when there is no change
                        // time, and half of it otherwise.
                        Column(
                            modifier = Modifier.weight(1f),
                        ) {
                            BasicText(
                                text = getString(R.string.request_status),
                                style = AppTypography.regular12,
                                color = AppColors.outline,
                            )
                            val statementStatus = viewModel.state.value.statement?.status
                            val statementStatusData = statementStatus?.let { StatementUtils.getStatementStatusData(it) }
                            // The status text and icon are omitted when the status is null or has
                            // no mapped data; the label above is still shown.
                            if (statementStatusData != null) {
                                Row(
                                    modifier = AppModifiers.paddingTop2dp,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    BasicText(
                                        text = stringResource(statementStatusData.name!!),
                                        style = AppTypography.regular14,
                                        color = statementStatusData.color,
                                    )
                                    // Tinted with the same color as the status text, so both come
                                    // from one StatementStatusData entry.
                                    Icon(
                                        statementStatusData.drawable,
                                        statementStatusData.color,
                                        AppModifiers.paddingStart6dp,
                                    )
                                }
                            }
                        }
                        // The divider and the change-time column appear only when
                        // statusChangeDateTime is non-null. Both weighted columns then split the
                        // width evenly.
                        viewModel.state.value.statement?.statusChangeDateTime?.let { statusChangeDateTime ->
                            VerticalDivider(
                                Modifier
                                    .fillMaxHeight()
                                    .padding(horizontal = AppDimens.d8dp),
                            )
                            Column(
                                modifier = Modifier.weight(1f),
                            ) {
                                BasicText(
                                    text = getString(R.string.change_status),
                                    style = AppTypography.regular12,
                                    color = AppColors.outline,
                                )
                                StatefulText(
                                    { AppDateTimeFormats.getDateTimeAtString(statusChangeDateTime) },
                                    AppTypography.regular14,
                                    AppColors.onSurface,
                                    AppModifiers.paddingTop2dp,
                                )
                            }
                        }
                    }
                    // Separates the status row from the title below.
                    HorizontalDivider(AppModifiers.horizontalDivider)
                    // Falls back to an empty title when the statement or its title is null.
                    StatefulText(
                        { viewModel.state.value.statement?.title ?: "" },
                        AppTypography.regular16,
                        AppColors.onSurface,
                        AppModifiers.maxWidth.padding(top = AppDimens.d12dp),
                    )
                }
            }
        }
    }
}
