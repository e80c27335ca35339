/*
 * Holds the screen state: item lists for packs, cinemas and current channels, plus the connection,
 * selected pack and service ids.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import zaltarex.dto2.ZaltarexPack

/**
 * Only packConnectError has a default, null.
 */
data class ZaltarexSubscribesState(
	val zaltarexPacksState: UiListState<Any>,
	val zaltarexCinemaState: UiListState<Any>,

	val connectionId: Long,
	val zaltarexCurrentChannels: UiListState<ZaltarexChannelItem>,

	val currentPack: ZaltarexPack?,

	val serviceIds: List<Long>,

	val packConnectError: String? = null,
)
