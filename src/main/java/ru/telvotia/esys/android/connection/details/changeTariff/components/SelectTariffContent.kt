/*
 * Renders the tariff-selection screen as a hint line followed by two tariff lists, the tariffs
 * matching the request parameters and then the recommended ones, each a lazy column nested in one
 * outer scroll container. SelectTariffContent creates a LazyListState and a cross-scroll delegate
 * for each list and joins both delegates with the outer ScrollState into a single cross-scroll
 * connection. TariffList then attaches its delegate through the CrossScrollScope and hands its
 * list to LoadingLazyColumn. A tap on a tariff reaches the caller's onSelectTariff through
 * TariffsAdapterDelegate.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollScope
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffState
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.loading.LoadingLazyColumn
import ru.telvotia.esys.android.core.list.loading.rememberLoadingLazyListDelegate
import service.TariffDetails

@Composable
fun SelectTariffContent(
    modifier: Modifier,
    state: ChangeTariffState,
    onSelectTariff: (TariffDetails) -> Unit
) {
    // Outer scroll state that the connection pairs with both inner list delegates.
    val scrollState = rememberScrollState()
    val recommendedScrollState = rememberLazyListState()
    val recommendedCrossScrollDelegates = rememberCrossScrollDelegate(recommendedScrollState)
    val tariffForParamsScrollState = rememberLazyListState()
    val tariffForParamsCrossScrollDelegates = rememberCrossScrollDelegate(tariffForParamsScrollState)
    // Each delegate in this array must be the same instance that TariffList later attaches with
    // crossScroll. A list whose delegate is not registered here would not take part in the shared
    // scrolling.
    val connection = rememberCrossScrollConnection(
        arrayOf(
            tariffForParamsCrossScrollDelegates,
            recommendedCrossScrollDelegates
        ),
        scrollState
    )
    Column(modifier = modifier) {
        CrossScrollContainer(
            crossScrollConnection = connection
        ) {
            // The hint depends only on tariffsForParams. If that list is empty, the no_tariff
            // string is shown even when recommended tariffs exist. Otherwise a fixed literal
            // sentence is shown.
            BasicText(
                text = if (state.tariffsForParams.isEmpty) {
                    getString(R.string.no_tariff)
                } else "Выберите подходящий тариф из подборки, соответсвующей вашему запросу",
                modifier = AppModifiers.paddingHorizontal16dp.padding(bottom = AppDimens.d16dp),
                style = AppTypography.regular14,
                color = AppColors.outline
            )
            // Passing this gives TariffList the CrossScrollScope receiver, which it needs to call
            // the crossScroll modifier.
            TariffList(
                scope = this,
                list = state.tariffsForParams,
                title = getString(R.string.tariff_for_params),
                delegate = tariffForParamsCrossScrollDelegates,
                onSelectTariff = onSelectTariff,
                scrollState = tariffForParamsScrollState
            )
            // The spacer is always emitted. When one list is empty and TariffList draws nothing,
            // the 16dp gap still remains next to the other list.
            Spacer(AppModifiers.height16dp)
            TariffList(
                scope = this,
                list = state.recommendedTariffs,
                title = getString(R.string.recommended_tariffs),
                delegate = recommendedCrossScrollDelegates,
                onSelectTariff = onSelectTariff,
                scrollState = recommendedScrollState
            )
        }
    }
}

/**
 * Draws nothing for an empty list. The opt-in covers the experimental LocalOverscrollConfiguration
 * used below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TariffList(
    scope: CrossScrollScope,
    list: UiListState<TariffDetails>,
    title: String,
    delegate: CrossScrollDelegate,
    onSelectTariff: (TariffDetails) -> Unit,
    scrollState: LazyListState
) {
    if (!list.isEmpty) {
        // crossScroll is only reachable inside the scope, hence with(scope). It links this column
        // to its delegate in the connection.
        Column(modifier = with(scope) { AppModifiers.containerModifierWithoutPadding.crossScroll(delegate) }) {
            // Remembering the lambda keyed on title keeps the same instance across recompositions
            // and replaces it only when the title changes.
            StatefulText(
                text = remember(title) { { title } },
                style = AppTypography.bold14,
                color = AppColors.outline,
                modifier = Modifier.padding(
                    start = AppDimens.horizontalContentPadding,
                    top = AppDimens.verticalContentPadding,
                    end = AppDimens.horizontalContentPadding
                )
            )
            // Nested lists are shown without the overscroll effect
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                // The delegate is built from the current list, and getUiListState returns that
                // same list. The scrollState passed here is the one wrapped by this list's
                // cross-scroll delegate, so the two must stay paired.
                LoadingLazyColumn(
                    delegate = rememberLoadingLazyListDelegate(
                        list,
                        adapter = LazyListAdapter(TariffsAdapterDelegate(onSelectTariff)),
                        getUiListState = { list }
                    ),
                    state = scrollState,
                    verticalArrangement = AppDimens.spacedBy12dp,
                    contentPadding = AppDimens.contentPaddingValues
                ) { }
            }
        }
    }
}
