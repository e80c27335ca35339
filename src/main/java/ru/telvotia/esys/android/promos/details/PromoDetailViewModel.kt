/*
 * Drives the promo details state through the shared UDF producer mechanism. When producers start,
 * super runs first, then the state is marked loading if it has no promo and is otherwise left
 * unchanged.
 */
package ru.telvotia.esys.android.promos.details

import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData

class PromoDetailViewModel(
    data: UdfViewModelData<PromoDetailState>
) : UdfViewModel<PromoDetailState>(data) {

    private fun loadPromo() {
        produce {
            if (promo == null) {
                copy(
                    loadState = UiState.Loading()
                )
            } else {
                copy()
            }
        }
    }

    override fun onInitProducers() {
        super.onInitProducers()
        loadPromo()
    }
}
