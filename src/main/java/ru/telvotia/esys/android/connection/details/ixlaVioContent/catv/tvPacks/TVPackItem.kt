/*
 * Pairs a TV pack with its connection state for one list row.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import ru.telvotia.esys.android.common.entity.wrapper.UiState
import tvpacks.TVPack

data class TVPackItem(
    val pack: TVPack,
    val isConnected: UiState<Boolean>
)
