/*
 * Pairs a pack with its connection state and a cinema flag for list rows.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import zaltarex.dto2.ZaltarexPack
import ru.telvotia.esys.android.common.entity.wrapper.UiState

data class ZaltarexPackItem(
    val pack: ZaltarexPack,
    val isConnected: UiState<Boolean>,
    val isCinema: Boolean,
)
