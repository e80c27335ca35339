/*
 * Draws a primary-coloured header with back button, title, address and subscription fee, and below
 * it a rounded sheet that moves through crossScroll. The sheet holds the balance, the tabs and a
 * two-page pager. The header's graphics layer publishes its extra height into topHeight and takes
 * its alpha from slideContentAlpha, so the caller can fade it and track its size. Each pager page
 * reports its measured height into pagerContentHeights, and the pager's own height follows the
 * current page's entry.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import kotlin.math.roundToInt
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.BackPressRoundedButton
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollScope
import ru.telvotia.esys.android.common.material.PagerTabs
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.text.StatefulAnnotatedText
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.toPx
import ru.telvotia.esys.android.core.content.common.SpinnerTopAppBarDelegate
import ru.telvotia.esys.android.core.content.common.SpinnerTopAppBarTextContent
import ru.telvotia.esys.android.core.utils.AddressUtils
import ru.telvotia.esys.android.core.utils.moneyToAnnotatedString

/**
 * A class with a composable invoke operator, so an instance can be passed where a content lambda
 * taking CrossScrollScope is expected, carrying its dependencies as fields.
 */
internal class ScreenContentLambda(
    private val topHeight: MutableIntState,
    private val slideContentAlpha: FloatState,
    private val crossScrollDelegate: CrossScrollDelegate,
    private val viewModel: ConnectionDetailsViewModel,
    private val topAppBarTitle: String,
    private val delegate: SpinnerTopAppBarDelegate,
    private val pagerState: PagerState,
    private val tariffScrollState: ScrollState,
    private val macroServicesScrollState: ScrollState
) {
    @Composable
    operator fun invoke(crossScrollContainer: CrossScrollScope) {
        val topHeightDp = AppDimens.d192dp
        // The fixed top offset in whole pixels; for example, 192dp at density 2.625 gives 504.
        val topHeightPx = topHeightDp.toPx().roundToInt()
        var contentHeightPx by remember { mutableIntStateOf(0) }

        // Modifier order matters here: the surface2 background sits outside the graphics layer, so
        // it is unaffected by the layer's alpha. The primary background and the content sit inside
        // the layer, so they fade with it.
        Column(
            modifier = Modifier
                .statefulBackground(AppColors.surface2)
                .graphicsLayer {
                    // Height of the top block beyond the fixed top offset
                    topHeight.intValue = size.height.roundToInt() - topHeightPx
                    // Both state values are read and written in the layer block rather than during
                    // composition. For example, a 600px column with topHeightPx 504 stores 96 in
                    // topHeight.
                    alpha = slideContentAlpha.floatValue
                }
                .statefulBackground(AppColors.primary),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top bar row sits below the status bar inset, with a fixed bar height and
            // horizontal content padding.
            Box(
                modifier = AppModifiers.maxWidth
                    .composed { statusBarsPadding() }
                    .then(AppModifiers.horizontalContentPadding)
                    .then(AppModifiers.topBarHeight)
                    .onSizeChanged { contentHeightPx = it.height }
            ) {
                BackPressRoundedButton(Modifier.align(Alignment.CenterStart))

                // The title is centred over the whole row, independent of the back button aligned
                // at the start.
                SpinnerTopAppBarTextContent(
                    topAppBarTitle,
                    delegate,
                    Modifier.align(Alignment.Center),
                    AppColors.onPrimary,
                    AppColors.onPrimary
                )
            }

            // The address and cost are passed as lambdas that read viewModel.state.value at call
            // time, not as precomputed strings.
            StatefulText(
                { AddressUtils.getAddressString(viewModel.state.value.connection.address) },
                AppTypography.regular20Center,
                AppColors.onPrimary,
                AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp)
            )

            BasicText(
                text = stringResource(R.string.subscription_fee_for_connection),
                modifier = AppModifiers.paddingTop16dp,
                style = AppTypography.regular14Center,
                color = AppColors.onPrimary
            )

            // The 60dp bottom padding leaves room for the sheet below, which is shifted up by 28dp
            // and overlaps this area.
            StatefulAnnotatedText(
                { viewModel.state.value.connection.fullCost.moneyToAnnotatedString() },
                AppTypography.extraBoldCenter,
                AppColors.onPrimary,
                Modifier.padding(bottom = AppDimens.d60dp)
            )
        }

        val view = LocalView.current
        val density = LocalDensity.current
        // The sheet's minimum height is the view height minus the fixed top offset, in dp. For
        // example, 2000px minus 504px is 1496px, which is about 570dp at density 2.625.
        val crossScrollHost = view.height.let { height ->
            with(density) {
                height.toDp() - topHeightPx.toDp()
            }
        }

        // crossScroll is an extension available only inside CrossScrollScope, hence the with
        // block. The rounded background is applied after offset and crossScroll, so it follows the
        // moved bounds.
        Column(
            modifier = with(crossScrollContainer) {
                AppModifiers.maxWidth
                    .heightIn(min = crossScrollHost)
                    .offset(y = -AppDimens.d28dp)
                    .crossScroll(crossScrollDelegate)
            }.statefulBackground(AppColors.surface2, shape = AppShapes.rounded28dpTop)
        ) {
            BalanceInfo(viewModel)
            // The tab order matches the page indices that the delegate maps to the tariff and
            // additional services scroll states.
            PagerTabs(
                AppModifiers.paddingWithoutBottom16dp,
                listOf(
                    stringResource(R.string.my_tariff),
                    stringResource(R.string.additional_services_short)
                ),
                pagerState
            )
            // Measured content height of each pager page
            val pagerContentHeights =
                remember { mapOf(0 to mutableIntStateOf(0), 1 to mutableIntStateOf(0)) }

            // The pager is sized to the measured height of the current page only. getValue throws
            // for any page index other than 0 or 1, because the map holds only those two keys.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.composed {
                    val pagerDensity = LocalDensity.current
                    // Reading currentPage and the height state here makes the pager re-measure
                    // when the page changes or when a page reports a new height.
                    height(with(pagerDensity) { pagerContentHeights.getValue(pagerState.currentPage).intValue.toDp() })
                },
                verticalAlignment = Alignment.Top
            ) { page ->
                bindTariffPagerComposable(
                    page = page,
                    viewModel = viewModel,
                    tariffScrollableState = tariffScrollState,
                    pagerContentHeights = pagerContentHeights,
                    macroServicesScrollableState = macroServicesScrollState
                )
            }
        }
    }
}
