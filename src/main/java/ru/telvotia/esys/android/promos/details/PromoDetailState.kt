/*
 * Immutable details state: an optional promo, a required id, and a load state that starts as not
 * requested.
 */
package ru.telvotia.esys.android.promos.details

import promo.Promo

import ru.telvotia.esys.android.common.entity.wrapper.UiState

data class PromoDetailState(
    val promo: Promo? = null,
    val promoId: Long,
    val loadState: UiState<Unit> = UiState.NotRequested()
)
