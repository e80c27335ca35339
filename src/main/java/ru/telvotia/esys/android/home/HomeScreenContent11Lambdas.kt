package ru.telvotia.esys.android.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.core.content.common.LoadingLazyRow
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.home.services.HomeServicesAdapterDelegate

/** The connections block of the home screen. */
internal class HomeScreenContent11ConnectionsLambda(
    private val viewModel: HomeViewModel,
    private val userConnectionListState: LazyListState,
) {
    @Composable
    operator fun invoke() {
        UserConnectionList(viewModel, userConnectionListState)
    }
}

/** The services row of the home screen. */
internal class HomeScreenContent11ServicesLambda(
    private val viewModel: HomeViewModel,
    private val servicesListState: LazyListState,
) {
    @Composable
    operator fun invoke() {
        LoadingLazyRow(
            { viewModel.state.value.servicesItems },
            remember { LazyListAdapter(HomeServicesAdapterDelegate()) },
            state = servicesListState,
            contentPadding = AppDimens.contentPaddingValuesWithoutBottom,
            horizontalArrangement = AppDimens.spacedBy16dp,
        ) {
        }
    }
}
