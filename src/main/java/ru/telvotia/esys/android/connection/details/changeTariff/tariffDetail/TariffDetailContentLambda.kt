/*
 * Renders the body of the tariff detail screen inside a cross-scroll scope. It shows the tariff
 * information first, then up to three scrollable sections: CaTV services, ITV packets and ITV
 * cinemas. A section appears only when its list in the view model's current state is non-empty.
 * Each section pairs its own CrossScrollDelegate with its own LazyListState, and all of them share
 * one LazyListAdapter. Items reach a remembered stateful-list delegate through lambdas that read
 * the view model state, and the private crossScroll helper applies a section's delegate to that
 * section's modifier.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollScope
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.text.IconWithText
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexCinemaHeader
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexPackHeader
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyColumn
import ru.telvotia.esys.android.core.list.stateful.rememberStatefulLazyListDelegate as rememberLoadingLazyListDelegate

/**
 * The constructor takes the per-section delegates and list states interleaved rather than grouped
 * by section, so match them by name when wiring a new section.
 */
internal class TariffDetailContentLambda(
    private val viewModel: TariffDetailViewModel,
    private val crossScrollCaTVDelegate: CrossScrollDelegate,
    private val listAdapter: LazyListAdapter,
    private val crossScrollPacksDelegate: CrossScrollDelegate,
    private val lazyPacksListState: LazyListState,
    private val crossScrollCinemaDelegate: CrossScrollDelegate,
    private val lazyCinemasListState: LazyListState,
    private val lazyCaTVListState: LazyListState,
) {
    /**
     * Reads viewModel.state.value directly each time it runs, so which sections appear follows
     * whatever state is current at that moment; the order stays fixed as tariff, CaTV, packets,
     * then cinemas.
     */
    val container: @Composable CrossScrollScope.() -> Unit = {
        TariffInformation(viewModel.state.value.tariff)

        if (viewModel.state.value.catvServices.isNotEmpty()) {
            // catv channels
            Column(
                modifier = crossScroll(
                    AppModifiers.maxWidth
                        .then(AppModifiers.paddingTop8dp)
                        .statefulBackground(AppColors.surface),
                    crossScrollCaTVDelegate
                ),
                verticalArrangement = Arrangement.spacedBy(AppDimens.d12dp)
            ) {
                IconWithText(
                    R.drawable.ic_tv,
                    stringResource(R.string.catv),
                    AppModifiers.paddingWithoutBottom16dp
                )

                // Only the CaTV list builds its own padding (16dp on the sides and bottom, 12dp on
                // top); the packet and cinema lists use AppDimens.contentPaddingValues instead.
                val contentPadding = PaddingValues(
                    start = AppDimens.d16dp,
                    end = AppDimens.d16dp,
                    bottom = AppDimens.d16dp,
                    top = AppDimens.d12dp
                )
                // These local references are what the remembered delegate and its item supplier
                // capture.
                val adapter = listAdapter
                val model = viewModel
                StatefulLazyColumn(
                    rememberLoadingLazyListDelegate(model, adapter = adapter) {
                        model.state.value.catvServices
                    },
                    AppModifiers.maxWidth.statefulBackground(AppColors.surface2),
                    lazyCaTVListState,
                    contentPadding,
                    verticalArrangement = AppDimens.spacedBy12dp
                )
            }
        }

        if (viewModel.state.value.itvPackets.isNotEmpty()) {
            // itv packets
            StatefulLazyColumn(
                rememberLoadingLazyListDelegate(viewModel, adapter = listAdapter) {
                    // The header object is prepended, so the adapter receives mixed item types;
                    // for example, three packets give a four-item list with ZaltarexPackHeader at
                    // index 0.
                    buildList<Any> {
                        add(ZaltarexPackHeader)
                        addAll(viewModel.state.value.itvPackets)
                    }
                },
                crossScroll(
                    AppModifiers.maxWidth
                        .then(AppModifiers.paddingTop8dp)
                        .statefulBackground(AppColors.surface2),
                    crossScrollPacksDelegate
                ),
                lazyPacksListState,
                AppDimens.contentPaddingValues,
                verticalArrangement = AppDimens.spacedBy12dp
            )
        }

        if (viewModel.state.value.itvCinemas.isNotEmpty()) {
            // itv cinemas
            StatefulLazyColumn(
                rememberLoadingLazyListDelegate(viewModel, adapter = listAdapter) {
                    // The supplier checks emptiness again when it is evaluated. If the cinemas
                    // list is empty then, it returns an empty list rather than a lone
                    // ZaltarexCinemaHeader.
                    if (viewModel.state.value.itvCinemas.isNotEmpty()) buildList<Any> {
                        add(ZaltarexCinemaHeader)
                        addAll(viewModel.state.value.itvCinemas)
                    } else emptyList<Any>()
                },
                crossScroll(
                    AppModifiers.maxWidth
                        .then(AppModifiers.paddingTop8dp)
                        .statefulBackground(AppColors.surface2),
                    crossScrollCinemaDelegate
                ),
                lazyCinemasListState,
                AppDimens.contentPaddingValues,
                verticalArrangement = AppDimens.spacedBy12dp
            )
        }
    }
}

/**
 * Forwards to the Modifier-receiver crossScroll that is reachable inside CrossScrollScope, so call
 * sites can pass the modifier as a plain first argument next to the section's delegate.
 */
private fun CrossScrollScope.crossScroll(modifier: androidx.compose.ui.Modifier, delegate: CrossScrollDelegate) = modifier.crossScroll(delegate)
