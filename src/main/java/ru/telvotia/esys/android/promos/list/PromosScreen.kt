/*
 * Shows a pull-to-refresh, paginated list of promos under a top app bar, and opens a details
 * screen when a promo is tapped. Content creates a UdfStateHolder that starts from an empty
 * PaginationState and is kept across recreation by rememberSaveable. It passes that holder and the
 * id generator to a PromosViewModel taken from the current ViewModelStoreOwner. The view model's
 * state drives both the refresh indicator and the list, and refresh and load-more requests go back
 * to the view model. One LazyListState is shared by the cross-scroll delegate and the lazy column.
 */
package ru.telvotia.esys.android.promos.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.wrapper.PaginationState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.pagination.PaginatedLazyColumn
import ru.telvotia.esys.android.core.list.pagination.rememberPaginationLazyListDelegate
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.promos.details.PromoDetailsScreen

/**
 * Inside Content a local id from rememberRegisteredId shadows this constructor id, so the saved
 * list state is keyed by the registered id rather than by this one.
 */
class PromosScreen(override val id: Int) : BaseScreen() {

    @Composable
    override fun Content() {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        val idGenerator = LocalIdGenerator.current
        val storage = LocalUiDbStorage.current
        val id = rememberRegisteredId()
        // The state holder is saved into the UI storage under the registered id
        val state = rememberSaveable(saver = UdfStateHolder.Saver(id, storage)) {
            // This initial value is used only when the Saver has nothing to restore, so a restored
            // screen keeps its earlier list.
            UdfStateHolder(PaginationState())
        }
        // With no keys, this lookup runs once per composition. ViewModelProvider returns the
        // instance already in the store if one of this class exists, so the factory and the state
        // it captures are used only when the view model is first created.
        val model = remember {
            ViewModelProvider.create(
                viewModelStoreOwner,
                object : ViewModelProvider.Factory {
                    // The factory ignores modelClass and always builds a PromosViewModel, which
                    // matches because it is only asked for PromosViewModel::class.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        PromosViewModel(UdfViewModelData(state, idGenerator)) as T
                }
            )[PromosViewModel::class]
        }


        val navigator = LocalNavController.current
        val adapter =
            remember {
                // The adapter is remembered once, so the click lambda keeps the navigator from the
                // first composition. Each tap builds a PromoDetailsScreen from the parent id
                // supplied by navigate, the promo and its id.
                LazyListAdapter(PromoListAdapterDelegate({ promo ->
                    navigator.navigate { parentId -> PromoDetailsScreen(parentId, promo, promo.id) }
                }))
            }


        // The same state is given to the cross-scroll delegate and to PaginatedLazyColumn, so both
        // act on one scroll position.
        val scrollState = rememberLazyListState()
        val scrollBehaviour = rememberCrossScrollDelegate(scrollState)
        val rootContainerName = getString(R.string.promo)

        Column(modifier = AppModifiers.maxSize) {
            CommonTopAppBar(rootContainerName, null, AppModifiers.maxWidth)
            CrossScrollContainer(
                rememberCrossScrollConnection(arrayOf(scrollBehaviour), contentPaddingValues = PaddingValues(AppDimens.d0dp))
            )
            {
                PullRefreshContainer(
                    delegate = remember {
                        // The delegate is remembered once, but refreshing is a getter, so each
                        // read sees the view model's current state instead of a value captured at
                        // creation.
                        object : PullRefreshContainerDelegate {
                            override val refreshing: Boolean
                                get() = model.state.value.itemListState.isKindOfLoad
                            /**
                             * Fixed at 0, so the indicator gets no extra vertical offset.
                             */
                            override val indicatorTranslationY: Float
                                get() = 0f

                            override fun onRefresh() {
                                model.onRefresh()
                            }
                        }
                    },
                    modifier = Modifier.crossScroll(scrollBehaviour)
                ) {
                    // getUiListState is a lambda, so the list reads the latest itemListState on
                    // each call. Reaching the end triggers the view model's onLoadMore.
                    PaginatedLazyColumn(
                        modifier = AppModifiers.maxWidth,
                        delegate = rememberPaginationLazyListDelegate(
                            model,
                            getUiListState = { model.state.value.itemListState },
                            adapter = adapter,
                            onLoadMore = model::onLoadMore
                        ),
                        state = scrollState,
                        contentPadding = AppDimens.contentPaddingValues,
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        contentModifier = AppModifiers.paddingVertical16dp.then(AppModifiers.containerModifierWithoutPadding),
                        subtitle = getString(R.string.promo_empty)
                    ) {
                        // This trailing content draws a PromoSkeletonItem, and PaginatedLazyColumn
                        // decides when and how often it appears.
                        PromoSkeletonItem()
                    }
                }
            }
        }
    }
}
