/*
 * Immutable TV packs screen state holding the pack list, ids and a connect error defaulting to
 * null.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import ru.telvotia.esys.android.common.entity.wrapper.UiListState

data class TVPacksScreenState(
    val tvPacksState: UiListState<TVPackItem>,
    val connectionId: Long,
    val tvCardId: Long,
    val connectedTVPackIds: List<Long>,
    val tvPackConnectError: String? = null
)
