package ru.telvotia.esys.android.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.loading.LoadingLazyColumn
import ru.telvotia.esys.android.core.list.loading.rememberLoadingLazyListDelegate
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

/**
 * The services list of the home screen: a column, as its cross-scroll delegate passes it vertical
 * drags and each service's row fills the width (title and text beside the icon).
 */
internal class HomeScreenContent11ServicesLambda(
    private val viewModel: HomeViewModel,
    private val servicesListState: LazyListState,
) {
    @Composable
    operator fun invoke() {
        val adapter = remember { LazyListAdapter(HomeServicesAdapterDelegate()) }
        LoadingLazyColumn(
            rememberLoadingLazyListDelegate(viewModel, adapter = adapter) { viewModel.state.value.servicesItems },
            state = servicesListState,
            contentPadding = AppDimens.contentPaddingValues,
            verticalArrangement = AppDimens.spacedBy12dp,
        ) {
        }
    }
}
