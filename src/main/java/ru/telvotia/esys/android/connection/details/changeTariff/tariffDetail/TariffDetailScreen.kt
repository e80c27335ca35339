/*
 * Builds the tariff detail screen in Compose: a top bar with a close button over a cross-scrolling
 * content area, plus a block that summarises one tariff. Content() first restores the screen's UDF
 * state through a saveable holder keyed by a registered id and database storage. It then gets or
 * creates a TariffDetailViewModel around that holder, and keys both the list adapter and a bottom
 * sheet effect on that model. Clicks on the pack delegate go to model.onShowChannels, while the
 * effect watches currentPack in the model's state and opens a channels sheet that reads its
 * channels live from the same state. TariffInformation renders the name, cost and day and night
 * speeds of a TariffInfo, and shows zero for a missing speed.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.model.connection.TariffInfo as Tariff
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.entity.wrapper.memory.MemoryMeasureType
import ru.telvotia.esys.android.common.entity.wrapper.memory.bit
import ru.telvotia.esys.android.common.entity.wrapper.memory.kBit
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.image.IconWithBackground
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.text.IconWithText
import ru.telvotia.esys.android.common.text.StatefulAnnotatedText
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.utils.moneyToAnnotatedString

/**
 * A screen for one TariffDetails value; tariff only seeds the initial state and is not read again
 * once a saved state exists.
 */
class TariffDetailScreen(
    override val id: Int,
    private val tariff: TariffDetails
) : BaseScreen() {

    override val logTag = "TARIFF_DETAIL_SCREEN"

    @Composable
    override fun Content() {
        // The store owner, id generator and UI database all come from composition locals, so they
        // are whatever the enclosing tree provides.
        val owner = LocalViewModelStoreOwner.current
        val idGenerator = LocalIdGenerator.current
        val db = LocalUiDbStorage.current
        val key = rememberRegisteredId()
        // rememberSaveable runs the initializer only when the Saver has nothing to restore, so
        // after recreation the saved state wins over the tariff argument; the registered key and
        // db are what the Saver stores and finds it by.
        val holder =
            rememberSaveable(saver = UdfStateHolder.Saver(key, db)) {
                UdfStateHolder(TariffDetailState(tariff))
            }
        val model: TariffDetailViewModel =
            remember {
                ViewModelProvider(owner, object : ViewModelProvider.Factory {
                    // The factory ignores modelClass and always builds TariffDetailViewModel, so
                    // the cast holds only because the lookup below asks for
                    // TariffDetailViewModel::class.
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
        // One id shared by every channels sheet created below, and the same id that
        // BindBottomSheetEffect receives.
        val channelsBottomSheetId = rememberId()
        BindBottomSheetEffect(
            channelsBottomSheetId
        )
        // The effect below keeps the manager it captured when it started, since it restarts only
        // when model changes.
        val bottomSheetManager =
            LocalBottomSheetManager.current
        // Opens the channels sheet for the selected pack; a newer selection cancels the previous launch
        LaunchedEffect(model) {
            // Starts as an already cancelled job, so the first cancel() needs no null check and
            // has no effect.
            var job: Job = AppDefaults.canceledJob
            // Each change of currentPack cancels the previous launch; a change to null stops there
            // and opens nothing.
            snapshotFlow { model.state.value.currentPack }.distinctUntilChanged().collect {
                job.cancel()
                if (it != null)
                    // Launched in the effect's scope, so leaving composition or a new model
                    // cancels it together with the collector.
                    job = launch {
                        // Channels are passed as a lambda, so the sheet reads
                        // zaltarexCurrentChannels from the state as it is whenever it calls it,
                        // not as it was at launch.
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
        // The top bar sits above the cross-scrolling area in this column and is not part of it.
        Column(modifier = maxModifier) {
            // Three list states, each wrapped in its own cross-scroll delegate; only the first two
            // join the container's connection, and the third is handed to the content on its own.
            val listState1 = rememberLazyListState()
            val listState2 = rememberLazyListState()
            val listState3 = rememberLazyListState()
            val offsetAnimator1 = rememberCrossScrollDelegate(listState1)
            val offsetAnimator2 = rememberCrossScrollDelegate(listState2)
            val offsetAnimator3 = rememberCrossScrollDelegate(listState3)
            TariffDetailTopBar()
            CrossScrollContainer(
                crossScrollConnection = rememberCrossScrollConnection(
                    arrayOf(offsetAnimator1, offsetAnimator2),
                    contentPaddingValues = AppDimens.zeroPaddingValues,
                ),
            ) {
                // All three list states and delegates, the adapter and the model are passed to
                // TariffDetailContentLambda, whose container is placed in this container's scope.
                TariffDetailContentLambda(
                    model,
                    offsetAnimator3,
                    adapter,
                    offsetAnimator1,
                    listState1,
                    offsetAnimator2,
                    listState2,
                    listState3
                ).container(this)
            }
        }
    }
}

@Composable
internal fun TariffDetailTopBar() {
    val navController = LocalNavController.current
    // Held in snapshot state, so the delegate's clickable getter sees the change made in onClick.
    var isClickable by remember { mutableStateOf(true) }

    // The close button is disabled after the first tap so navigateUp runs only once
    val clickableDelegate = remember {
        // remember without keys keeps the navController read in the first composition for the life
        // of this delegate.
        object : ClickableDelegate {
            override val clickable: Boolean
                get() = isClickable

            override fun onClick() {
                isClickable = false
                navController.navigateUp()
            }
        }
    }

    Box(
        modifier = AppModifiers.maxWidth
            .statefulBackground(AppColors.surface)
            .then(AppModifiers.paddingHorizontal16dp)
            .then(AppModifiers.paddingVertical8dp)
    ) {
        // The title is a literal string, while the other labels on this screen come from string
        // resources.
        BasicText(
            modifier = AppModifiers.maxWidth,
            text = "Информация о тарифе",
            color = AppColors.onSurface,
            style = AppTypography.bold16Center
        )

        // Modifier order matters here: clip comes before statefulBackground so the background is
        // drawn as a circle, and the 2dp padding comes after it so the icon is inset inside that
        // circle.
        Icon(
            resId = R.drawable.ic_close,
            tint = AppColors.outline,
            modifier = AppModifiers.size24dp
                .align(Alignment.CenterEnd)
                .scalingClickable(clickableDelegate)
                .then(AppModifiers.clipCircle)
                .statefulBackground(AppColors.inputSearch)
                .padding(AppDimens.d2dp)
        )
    }
}

@Composable
internal fun TariffInformation(tariff: Tariff) {
    Column(
        modifier = Modifier
            .statefulBackground(AppColors.surface)
            .then(AppModifiers.paddingWithoutBottom16dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatefulText(
            modifier = AppModifiers.maxWidth,
            text = { tariff.name },
            color = AppColors.onSurface,
            style = AppTypography.bold20Center
        )

        BasicText(
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp),
            text = stringResource(R.string.tariff_cost),
            color = AppColors.outline,
            style = AppTypography.regular14Center
        )

        // Cost is formatted by moneyToAnnotatedString with two sizes, 16sp and 12sp, so parts of
        // the amount render at different sizes.
        StatefulAnnotatedText(
            modifier = AppModifiers.maxWidth,
            getAnnotatedText = {
                tariff.cost.moneyToAnnotatedString(
                    textSize = AppDimens.d16sp,
                    subTextSize = AppDimens.d12sp
                )
            },
            color = AppColors.onSurface,
            style = AppTypography.extraBoldCenter
        )

        Column(
            modifier = AppModifiers.contentPadding,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IconWithText(
                icon = R.drawable.ic_captive_portal,
                text = stringResource(R.string.internet)
            )

            BasicText(
                modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop12dp),
                text = stringResource(R.string.connection_speed),
                color = AppColors.onSurface,
                style = AppTypography.bold16Center
            )

            // spacedBy with CenterHorizontally keeps the day and night columns together in the
            // middle with 28dp between them, instead of spreading them across the width.
            Row(
                modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop12dp),
                horizontalArrangement = Arrangement.spacedBy(AppDimens.d28dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IconWithBackground(R.drawable.ic_clear_day)

                    BasicText(
                        modifier = AppModifiers.paddingTop4dp,
                        text = stringResource(R.string.by_day),
                        color = AppColors.outline,
                        style = AppTypography.regular14Center
                    )

                    // A present day speed is taken as kilobits through kBit; a null one falls back
                    // to 0.bit, so the label shows a zero speed instead of disappearing.
                    StatefulText(
                        text = {
                            (tariff.speedDay?.kBit ?: 0.bit)
                                .getMaxMeasureSpeedString(
                                    measureType = MemoryMeasureType.BIT
                                )
                        },
                        color = AppColors.onSurface,
                        style = AppTypography.medium16Center
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IconWithBackground(R.drawable.ic_clear_night)

                    BasicText(
                        modifier = AppModifiers.paddingTop4dp,
                        text = stringResource(R.string.by_night),
                        color = AppColors.outline,
                        style = AppTypography.regular14Center
                    )

                    // Same fallback as the day speed: for example, speedNight = null shows a zero
                    // speed.
                    StatefulText(
                        text = {
                            (tariff.speedNight?.kBit ?: 0.bit)
                                .getMaxMeasureSpeedString(
                                    measureType = MemoryMeasureType.BIT
                                )
                        },
                        color = AppColors.onSurface,
                        style = AppTypography.medium16Center
                    )
                }
            }
        }
    }
}
