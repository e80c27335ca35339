package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexCinemaAdapterDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexCinemaHeaderAdapterDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexChannelsBottomSheet
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexPackAdapterDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexPackHeaderAdapterDelegate
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.navigation.BaseScreen
import service.TariffDetails

/**
 * Screen showing one tariff's details; the tariff only seeds the first state and is not re-read
 * afterwards.
 */
class TariffDetailScreen(
    override val id: Int,
    private val tariff: TariffDetails
) : BaseScreen() {

    override val logTag = "TARIFF_DETAIL_SCREEN"

    @Composable
    override fun Content() {
        val owner = LocalViewModelStoreOwner.current
        val idGenerator = LocalIdGenerator.current
        val db = LocalUiDbStorage.current
        val key = rememberRegisteredId()
        // The state is built from the tariff only when nothing is restored under this id; after
        // restore the saved state wins.
        val holder =
            rememberSaveable(saver = UdfStateHolder.Saver(key, db)) {
                UdfStateHolder(TariffDetailState(tariff))
            }
        // The factory runs only when the owner's store has no TariffDetailViewModel yet; otherwise
        // the stored instance is returned and this holder is not passed in.
        val model: TariffDetailViewModel =
            remember {
                ViewModelProvider(owner, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <VMT : ViewModel> create(
                        modelClass: Class<VMT>
                    ): VMT =
                        TariffDetailViewModel(
                            UdfViewModelData(
                                holder,
                                idGenerator
                            )
                        ) as VMT
                })[TariffDetailViewModel::class]
            }
        // Keyed on the model so the pack delegate's channel callback always targets the current
        // model.
        val adapter =
            remember(model) {
                LazyListAdapter(
                    ZaltarexPackAdapterDelegate(
                        { model.onShowChannels(it) },
                        null
                    ),
                    ZaltarexCinemaAdapterDelegate(null),
                    ZaltarexCinemaHeaderAdapterDelegate(),
                    ZaltarexPackHeaderAdapterDelegate(),
                    CaTVAdapter(),
                )
            }
        val channelsBottomSheetId = rememberId()
        BindBottomSheetEffect(
            channelsBottomSheetId
        )
        val bottomSheetManager =
            LocalBottomSheetManager.current
        // Opens the channels sheet for the selected pack; a newer selection cancels the previous launch
        LaunchedEffect(model) {
            // Starting from an already-canceled job lets the first cancel() be a no-op without a
            // nullable variable.
            var job: Job = AppDefaults.canceledJob
            // Reselecting the same pack emits nothing, so the sheet is not reopened.
            snapshotFlow { model.state.value.currentPack }.distinctUntilChanged().collect {
                job.cancel()
                // A null pack only cancels any pending open.
                if (it != null)
                    job = launch {
                        bottomSheetManager.createBottomSheet(
                            ZaltarexChannelsBottomSheet(
                                channelsBottomSheetId,
                                it,
                                { model.state.value.zaltarexCurrentChannels }
                            )
                        )
                    }
            }
        }
        val maxModifier = AppModifiers.maxSize
        Column(modifier = maxModifier) {
            val listState1 = rememberLazyListState()
            val listState2 = rememberLazyListState()
            val listState3 = rememberLazyListState()
            val offsetAnimator1 = rememberCrossScrollDelegate(listState1)
            val offsetAnimator2 = rememberCrossScrollDelegate(listState2)
            val offsetAnimator3 = rememberCrossScrollDelegate(listState3)
            TariffDetailTopBar()
            // Only the first two delegates join the shared cross-scroll connection, with zero
            // padding.
            CrossScrollContainer(
                scrollAmendConnection = rememberCrossScrollConnection(
                    arrayOf(offsetAnimator1, offsetAnimator2),
                    paddingValues = AppDimens.zeroPaddingValues,
                ),
            ) {
                TariffDetailContentSection(
                    model,
                    offsetAnimator3,
                    adapter,
                    offsetAnimator1,
                    listState1,
                    offsetAnimator2,
                    listState2,
                    listState3
                )
            }
        }
    }
}
