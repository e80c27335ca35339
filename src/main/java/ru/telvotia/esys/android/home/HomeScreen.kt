/*
 * Builds the home screen: a top bar that collapses as you scroll, with the account row, the
 * balance block and the action buttons, above a scrollable body, plus a stories overlay, dialogs
 * and pull-to-refresh. Content creates one vertical ScrollState and wraps it in MeasureState. The
 * top bar's measure policy reads that scroll value on every layout pass and turns it into collapse
 * offsets and fade values for the buttons and the balance block. These values reach Balance,
 * BalanceContent, RecommendedPaymentContent, TopButtons and TopButton as State<Float>, and those
 * apply them inside graphicsLayer blocks. The policy also writes the measured heights back into
 * MeasureState, and the pull-refresh indicator reads its position from them.
 */
package ru.telvotia.esys.android.home

import app.account.Account as AccountData
import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import kotlin.math.max
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.backpress.BackPressedEffect
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.rememberPullRefreshContainerDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.dialog.effect.BooleanDialogEffect
import ru.telvotia.esys.android.common.dialog.effect.NullableDialogEffect
import ru.telvotia.esys.android.common.effect.NullableObservedEffect
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.text.StatefulAnnotatedText
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.common.utils.toPx
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.overlay.Overlay
import ru.telvotia.esys.android.core.utils.DeeplinkUtils
import ru.telvotia.esys.android.home.limit
import ru.telvotia.esys.android.core.utils.moneyToAnnotatedString
import ru.telvotia.esys.android.home.story.StoryAdapterDelegate
import ru.telvotia.esys.android.home.story.content.rememberStoryContentDelegate

/**
 * Because this is a data class with id as its only constructor property, two HomeScreen values are
 * equal and hash the same exactly when their ids match.
 */
@Suppress("TooManyFunctions")
data class HomeScreen(
    override val id: Int,
) : BaseScreen() {
    override val logTag: String
        get() = "HOME_SCREEN"

    /**
     * add sums the two insets, so the screen reserves room for both the status bar and the
     * navigation bar.
     */
    @Composable
    override fun getWindowsInsets(): WindowInsets =
        WindowInsets.statusBars.add(WindowInsets.navigationBars)

    @SuppressLint("UnnecessaryComposedModifier")
    @Composable
    override fun Content() {
        // This one ScrollState drives the top bar collapse through MeasureState, the cross-scroll
        // connection and the effect that resets the horizontal rows.
        val scrollState = rememberScrollState()

        // remember has no keys, so MeasureState is built once and keeps the ScrollState it got on
        // the first composition.
        val state = remember { MeasureState(scrollState) }

        // The model starts from an empty HomeState, and the factory builds HomeViewModel from the
        // data it is handed.
        val model = rememberUdfViewModel(
            stateInitializer = { HomeState() },
        ) { data -> HomeViewModel(data) }

        // derivedStateOf means readers of userAccount are invalidated only when currentAccount
        // changes, not on every change to the model state.
        val userAccount = remember { derivedStateOf { model.state.value.currentAccount } }

        // getStories falls back to an empty list when tryExtract gives null. The callback calls
        // onViewStory only for stories not yet viewed, so viewed stories are not reported again.
        val storyContentDelegate = rememberStoryContentDelegate(model, getStories = { model.state.value.storiesState.tryExtract().orEmpty() }) { if (!it.isViewed) model.onViewStory(it.storyId) }
        // The adapter is created once and holds the story delegate for the lifetime of this
        // composition.
        val adapter = remember { LazyListAdapter(StoryAdapterDelegate(storyContentDelegate)) }
        val storiesListState = rememberLazyListState()
        // Animates the stories row to the index read from storyContentDelegate.setStoryIndex each
        // time the effect delivers one.
        NullableObservedEffect(storyContentDelegate, getValue = { storyContentDelegate.setStoryIndex }) { index ->
            storiesListState.animateScrollToItem(index)
        }

        // The dialog is driven by model.state.errorMessage. The factory gets that message as it
        // and combines it with the icon, the title, the close label, the action from
        // errorDialogAction and the retry label.
        NullableDialogEffect(
            model,
            getValue = { model.state.value.errorMessage },
            factory = { errorDialog(R.drawable.ic_wifi_off, getString(R.string.loading_error), it, getString(R.string.close), errorDialogAction(model), getString(R.string.try_again), model) },
        )

        // Both horizontal list states are created outside PullRefreshContainer so that the reset
        // effect below and the cross-scroll delegates share the same instances.
        val userConnectionListState = rememberLazyListState()
        val servicesListState = rememberLazyListState()
        // The effect is keyed on scrollState and state, so it restarts if either instance changes.
        // snapshotFlow emits the current value first and then only distinct changes, so the rows
        // are reset once at start and again each time the page returns to offset 0.
        LaunchedEffect(scrollState, state) {
            snapshotFlow { scrollState.value == 0 }
                .collect { atTop ->
                    if (atTop) {
                        // scrollToItem suspends, so the services row is reset only after the
                        // connections row finishes.
                        userConnectionListState.scrollToItem(0)
                        servicesListState.scrollToItem(0)
                    }
                }
        }

        // Shows the dialog built by evreZaDialog while model.state.showEvreZaDialog is true. The
        // nav controller and the model are passed in as well.
        BooleanDialogEffect(
            LocalNavController.current,
            model,
            getValue = { model.state.value.showEvreZaDialog },
            factory = { evreZaDialog(model) },
        )

        // Back presses are routed to the story delegate.
        BackPressedEffect(storyContentDelegate)

        // HomeScreenContent8Lambda returns a composable function value, and the trailing () calls
        // it at once inside the overlay.
        Overlay(storyContentDelegate) {
            HomeScreenContent8Lambda(storyContentDelegate)()
        }

        // The indicator offset reads topHeight, which is the expanded height of the top bar
        // whatever the scroll. For example, blocks of 60, 80 and 100 px put the indicator 240 px
        // down.
        val pullRefreshDelegate = rememberPullRefreshContainerDelegate(
            model,
            state.topHeight,
            getIndicatorTransitionY = { state.topHeight.intValue.toFloat() },
            onRefresh = { model.onRefresh() },
        )

        PullRefreshContainer(
            pullRefreshDelegate,
            contentAlignment = Alignment.TopCenter,
        ) {
            // The top bar is emitted first in the container, above the cross-scroll body.
            HomeTopAppBar(
                model = model,
                userAccount = userAccount,
                state = state,
            )

            // Each horizontal row gets its own delegate built from its list state and
            // AppDimens.d100dp.
            val userConnectionsDelegate = rememberCrossScrollDelegate(userConnectionListState, AppDimens.d100dp)
            val servicesDelegate = rememberCrossScrollDelegate(servicesListState, AppDimens.d100dp)
            // The connection links both horizontal delegates with the page's vertical scrollState.
            CrossScrollContainer(
                rememberCrossScrollConnection(arrayOf(userConnectionsDelegate, servicesDelegate), scrollState),
            ) {
                // HomeScreenContent11Lambda1 returns a function value that is called with the
                // container's receiver scope (this).
                HomeScreenContent11Lambda1(
                    model,
                    adapter,
                    storiesListState,
                    userConnectionsDelegate,
                    servicesDelegate,
                    state,
                    userConnectionListState,
                    servicesListState,
                )(this)
            }
        }
    }

    /**
     * A custom Layout measures its three children, writes their heights into MeasureState, and
     * lays them out shorter as scrollState grows. The buttons collapse first, then the balance
     * block.
     */
    @Composable
    private fun HomeTopAppBar(
        model: HomeViewModel,
        userAccount: State<AccountData>,
        state: MeasureState,
    ) {
        // These float states are written by the measure policy and read in the children's
        // graphicsLayer blocks and click checks. They start at 0, meaning fully expanded.
        val topButtonsProgress = remember { mutableFloatStateOf(0.0f) }
        val topButtonsAlpha = remember { mutableFloatStateOf(0.0f) }
        val initialCornerRadius = AppDimens.d28dp.toPx()
        // The corner radius starts at the full 28dp in pixels and shrinks as the balance block
        // collapses.
        val cornerRadius = remember { mutableFloatStateOf(initialCornerRadius) }
        val balanceProgress = remember { mutableFloatStateOf(0.0f) }
        val balanceAlpha = remember { mutableFloatStateOf(0.0f) }

        val maxCornerRadius = AppDimens.d28dp.toPx()
        // The policy is rebuilt only when state or the pixel radius changes, for example after a
        // density change.
        val measurePolicy = remember(state, maxCornerRadius) {
            MeasurePolicy { measurables, constraints ->
                val childConstraints = constraints.copy(minHeight = 0)
                // The indices follow the emission order in Layout content: ImmutableTop, Balance,
                // then TopButtons. Reordering the content without changing these indices would
                // swap the roles.
                val immutableTop = measurables[0].measure(childConstraints)
                val balance = measurables[1].measure(childConstraints)
                val topButtons = measurables[2].measure(childConstraints)

                state.topHeightMin.intValue = immutableTop.height
                state.balanceHeight.intValue = balance.height
                state.topButtonsHeight.intValue = topButtons.height
                // topHeight is the full expanded height and does not depend on scroll.
                state.topHeight.intValue = immutableTop.height + balance.height + topButtons.height

                // Сначала сворачиваются кнопки, затем блок баланса
                val scroll = state.scrollState.value.toFloat()
                // With buttons 100 px and balance 80 px, a scroll of 150 gives buttonsOffset 100
                // and balanceOffset 50. A scroll of 300 gives 100 and 80.
                val buttonsOffset = scroll.coerceIn(0.0f, topButtons.height.toFloat())
                val balanceOffset = (scroll - topButtons.height).coerceIn(0.0f, balance.height.toFloat())
                topButtonsProgress.floatValue = buttonsOffset
                // The value is the amount of fade. The children draw with 1 minus it, so at rate 5
                // the buttons are fully faded after a fifth of their height: an offset of 10 out
                // of 100 gives 0.5. max(…, 1) prevents division by zero when a block measures 0.
                topButtonsAlpha.floatValue =
                    (buttonsOffset / max(topButtons.height, 1) * ALPHA_CHANGE_RATE).coerceAtMost(1.0f)
                balanceProgress.floatValue = balanceOffset
                balanceAlpha.floatValue =
                    (balanceOffset / max(balance.height, 1) * ALPHA_CHANGE_RATE).coerceAtMost(1.0f)
                // The radius shrinks linearly to 0 as the balance block collapses: an offset of 40
                // out of 80 gives half of 28dp. When the balance height is 0 the offset is also 0,
                // so the full radius is kept.
                cornerRadius.floatValue = maxCornerRadius * (1.0f - balanceOffset / max(balance.height, 1))

                // Using the earlier heights (60 + 80 + 100 = 240), a scroll of 150 gives a height
                // of 240 - 150 = 90. toInt truncates the fractional offset.
                val height = state.topHeight.intValue - (buttonsOffset + balanceOffset).toInt()
                layout(constraints.maxWidth, height) {
                    immutableTop.place(0, 0)
                    // The balance block stays at a fixed y. Its collapse is drawn by its own scale
                    // and translation, not by moving it.
                    balance.place(0, immutableTop.height)
                    // The buttons ride up with the collapsing balance by balanceOffset, so they
                    // stay directly under its shrinking bottom edge.
                    topButtons.place(0, immutableTop.height + balance.height - balanceOffset.toInt())
                }
            }
        }

        // Only the bottom corners are rounded, using the current cornerRadius in pixels. The
        // surface delegate is keyed on that state.
        Layout(
            content = {
                ImmutableTop(
                    userAccount
                )

                Balance(
                    userAccount,
                    balanceProgress,
                    balanceAlpha,
                )

                TopButtons(
                    model,
                    topButtonsProgress,
                    topButtonsAlpha,
                )
            },
            modifier = AppModifiers.maxWidth.surface(
                delegate = rememberSurfaceDelegate(
                    cornerRadius,
                    getShape = {
                        RoundedCornerShape(0.0f, 0.0f, cornerRadius.floatValue, cornerRadius.floatValue)
                    },
                ),
            ),
            measurePolicy = measurePolicy,
        )
    }

    @Composable
    @NonRestartableComposable
    private fun ImmutableTop(
        account: State<AccountData>,
    ) {
        // A static row with the account label and a clickable account id. The id is supplied
        // through a lambda that reads account.value.
        Box {
            Column(
                modifier = Modifier
                    .padding(horizontal = AppDimens.horizontalContentPadding)
            ) {
                Row(
                    modifier = AppModifiers.paddingVertical12dp,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BasicText(
                        text = stringResource(R.string.account_colon),
                        style = AppTypography.bold16,
                        color = AppColors.onSurface,
                    )
                    Row(
                        modifier = AppModifiers.paddingStart6dp.scalingClickable(
                            remember { HomeAccountClickableDelegate() }
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        StatefulText(
                            { account.value.accountId.toString() },
                            AppTypography.bold16,
                            AppColors.primary,
                        )
                        Icon(R.drawable.ic_expand_more, AppColors.primary, AppModifiers.size24dp)
                    }
                }
            }
        }
    }

    @SuppressLint("UnnecessaryComposedModifier")
    @Composable
    fun Balance(
        account: State<AccountData>,
        progress: State<Float>,
        progressAlpha: State<Float>,
    ) {
        Column(
            modifier = AppModifiers.paddingHorizontal16dp
        ) {
            // Holds the Box height in pixels from its last layer pass. It is 0 until the first
            // pass.
            val balanceHeight = remember { mutableIntStateOf(0) }
            Box(
                modifier = Modifier.graphicsLayer { balanceHeight.intValue = size.height.toInt() }
            ) {
                // Фон тянется на высоту блока баланса и сжимается снизу при сворачивании
                Box(
                    modifier = AppModifiers.maxWidth
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(
                                constraints.copy(minHeight = max(balanceHeight.intValue, 0))
                            )
                            layout(placeable.width, placeable.height) {
                                placeable.place(0, 0)
                            }
                        }
                        .surface(
                            color = AppColors.surface3,
                            zIndex = 1.0f,
                            delegate = rememberSurfaceDelegate(
                                getScaleY = {
                                    val height = balanceHeight.intValue.toFloat()
                                    ((height - progress.value) / height).limit(0.0f, 1.0f)
                                },
                                getTranslationY = { -progress.value / 2 },
                                getShape = { AppShapes.rounded12dp },
                            ),
                        )
                )

                // zIndex 2 draws the content above the background, which is at zIndex 1.
                BalanceContent(
                    account = account,
                    progress = progress,
                    progressAlpha = progressAlpha,
                    modifier = AppModifiers.maxWidth.zIndex(2.0f),
                )
            }

            // The payment line sits under the balance box and moves and fades with the same
            // progress values.
            RecommendedPaymentContent(
                account = account,
                progress = progress,
                progressAlpha = progressAlpha,
            )

            Spacer(modifier = AppModifiers.height12dp)
        }
    }

    @SuppressLint("UnnecessaryComposedModifier")
    @Composable
    @NonRestartableComposable
    fun BalanceContent(
        account: State<AccountData>,
        progress: State<Float>,
        progressAlpha: State<Float>,
        modifier: Modifier,
    ) {
        Row(
            modifier = modifier
        ) {
            BindBottomSheetEffect(
                *intArrayOf(rememberId()),
            )
            val bottomSheetManager = LocalBottomSheetManager.current

            // weight(1f) on both children gives each half of the row width.
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .then(AppModifiers.maxWidth)
                    .then(AppModifiers.paddingAll12dp)
                    .graphicsLayer {
                        // The text moves up by half the collapse distance. Because of
                        // ALPHA_CHANGE_RATE it is invisible once the collapse reaches a fifth of
                        // the balance height.
                        translationY = -progress.value / 2
                        alpha = 1.0f - progressAlpha.value
                    }
            ) {
                BasicText(
                    text = stringResource(R.string.balance_colon),
                    style = AppTypography.regular12,
                    color = AppColors.outline,
                )

                StatefulAnnotatedText(
                    { account.value.balance.moneyToAnnotatedString() },
                    AppTypography.extraBold,
                    AppColors.onSurface,
                )
            }

            // Holds the button Box height in dp from its last layer pass, starting at 0dp. The
            // background below uses it to match the Box height.
            val buttonHeight = remember { mutableStateOf(AppDimens.d0dp) }
            val navController = LocalNavController.current

            // Top up button
            Box(
                modifier = Modifier
                    .weight(1.0f)
                    .then(AppModifiers.paddingAll12dp)
                    .graphicsLayer { buttonHeight.value = size.height.toDp() }
                    .scalingClickable(
                        remember(
                            progress,
                        ) { BalanceContentClickableDelegate(
                            isClickable = { progress.value == 0.0f },
                        ) }
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    modifier = AppModifiers.maxWidth
                        .composed { height(buttonHeight.value) }
                        .graphicsLayer {
                            // For a 48 px box with progress 12, the scale is 0.75. Scaling about
                            // the default centre pivot and shifting by -6 keeps the top edge fixed
                            // while the bottom edge rises 12 px. If the height is 0 the ratio is
                            // NaN, the comparison fails, and scaleY becomes 0.
                            val scale = (size.height - progress.value) / size.height
                            scaleY = if (scale > 0.0f) scale else 0.0f
                            translationY = -progress.value / 2
                        }
                        .statefulBackground(AppColors.primary, AppShapes.rounded12dp)
                )
                BasicText(
                    text = stringResource(R.string.top_up),
                    modifier = AppModifiers.maxWidth
                        .then(AppModifiers.buttonPadding)
                        .graphicsLayer {
                            translationY = -progress.value / 2
                            alpha = 1.0f - progressAlpha.value
                        },
                    style = AppTypography.bold14Center,
                    color = AppColors.onPrimary,
                )
            }
        }
    }

    @Composable
    fun RecommendedPaymentContent(
        account: State<AccountData>,
        progress: State<Float>,
        progressAlpha: State<Float>,
    ) {
        // Reading account.value during composition recomposes this function whenever the account
        // changes.
        val recommendedPayment = account.value.recommendedPayment
        AnimatedVisibility(
            visible = recommendedPayment != null,
            modifier = AppModifiers.maxWidth,
            enter = expandVertically(expandFrom = Alignment.Bottom),
        ) {
            // The local val allows the smart cast. The check also covers the exit animation, which
            // keeps running this content after the value turns null, and then nothing is drawn.
            if (recommendedPayment != null) {
                BasicText(
                    text = recommendedPayment.payment.toString(),
                    modifier = Modifier.graphicsLayer {
                        translationY = -progress.value / 2
                        alpha = 1.0f - progressAlpha.value
                    },
                    style = AppTypography.regular12,
                    color = AppColors.onSurface,
                )
            }
        }
    }

    @Composable
    fun TopButton(
        text: String,
        icon: Int,
        onClick: () -> Unit,
        progress: State<Float>,
        progressAlpha: State<Float>,
        modifier: Modifier = Modifier,
        badgeCount: () -> Int = { 0 },
    ) {
        Box(
            modifier = modifier.scalingClickable(
                rememberClickableDelegate(
                    progress,
                    onClick,
                    isClickable = { progress.value == 0.0f },
                    onClick = onClick,
                )
            ),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The badge sits in a 64dp box aligned to the top end, with zIndex 1 so it draws above
            // the tile body.
            Box(
                modifier = Modifier
                    .zIndex(1.0f)
                    .width(AppDimens.d64dp),
                contentAlignment = Alignment.TopEnd,
            ) {
                // The badge fades in when badgeCount is above 0 and fades out when it returns to
                // 0. It also moves and fades with the collapse.
                StatefulAnimatedVisibility(
                    { badgeCount() > 0 },
                    fadeIn(),
                    fadeOut(),
                    Modifier.graphicsLayer {
                        translationY = -progress.value / 2
                        alpha = 1.0f - progressAlpha.value
                    },
                ) {
                    BasicText(
                        text = badgeCount().toString(),
                        style = AppTypography.bold14,
                        color = AppColors.onPrimaryContainer,
                    )
                }
            }
            Column(
                modifier = AppModifiers.paddingTop4dp,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = AppModifiers.maxWidth.then(AppModifiers.height48dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Uses the same scale and shift as the top-up background: the top edge stays
                    // fixed and the bottom edge rises by progress. A zero height gives scaleY 0.
                    Box(
                        modifier = AppModifiers.maxSize
                            .graphicsLayer {
                                val scale = (size.height - progress.value) / size.height
                                scaleY = if (scale > 0.0f) scale else 0.0f
                                translationY = -progress.value / 2
                            }
                            .statefulBackground(AppColors.primaryContainer, AppShapes.rounded12dp)
                    )
                    Row(
                        modifier = AppModifiers.maxWidth,
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon and the label move up by half the collapse and fade at
                        // ALPHA_CHANGE_RATE.
                        Icon(
                            icon,
                            AppColors.onPrimaryContainer,
                            AppModifiers.size24dp.graphicsLayer {
                                translationY = -progress.value / 2
                                alpha = 1.0f - progressAlpha.value
                            },
                        )
                        BasicText(
                            text = text,
                            modifier = AppModifiers.paddingStart4dp.graphicsLayer {
                                translationY = -progress.value / 2
                                alpha = 1.0f - progressAlpha.value
                            },
                            style = AppTypography.bold14,
                            color = AppColors.onPrimaryContainer,
                        )
                    }
                }
            }
        }
    }

    @Composable
    @NonRestartableComposable
    fun TopButtons(
        viewModel: HomeViewModel,
        buttonsProgress: State<Float>,
        progressAlpha: State<Float>,
    ) {
        // The bottom padding of 16dp counts in this block's measured height, so it also counts in
        // the collapse distance of the buttons.
        Box {
            val navController = LocalNavController.current
            Row(
                modifier = AppModifiers.maxWidth.padding(
                    start = AppDimens.horizontalContentPadding,
                    end = AppDimens.horizontalContentPadding,
                    bottom = AppDimens.d16dp,
                ),
                horizontalArrangement = AppDimens.spacedBy8dp,
            ) {
                // The single tile fills the row width, and its click calls
                // DeeplinkUtils.setStatisticsDeeplinkData().
                TopButton(
                    text = stringResource(R.string.statistics),
                    icon = R.drawable.ic_data_usage,
                    onClick = { DeeplinkUtils.setStatisticsDeeplinkData() },
                    progress = buttonsProgress,
                    progressAlpha = progressAlpha,
                    modifier = Modifier.weight(1.0f),
                )
            }
        }
    }

    /**
     * Holds the shared ScrollState plus the heights written by the top bar's measure policy on
     * each pass. All the heights are 0 until the first measurement.
     */
    class MeasureState(val scrollState: ScrollState) {
        /**
         * The expanded total of the three top bar blocks. The pull-refresh indicator is placed
         * from it.
         */
        val topHeight: MutableIntState = mutableIntStateOf(0)
        val topHeightMin: MutableIntState = mutableIntStateOf(0)
        val balanceHeight: MutableIntState = mutableIntStateOf(0)
        val topButtonsHeight: MutableIntState = mutableIntStateOf(0)
    }

    companion object {
        /**
         * Multiplies collapse progress into fade. At 5, a block is fully faded after it has
         * collapsed a fifth of its height.
         */
        private const val ALPHA_CHANGE_RATE = 5.0f
    }
}
