package ru.telvotia.esys.android.promos.details

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import promo.Promo

import ru.telvotia.esys.android.common.db.localUiDbStorage
import ru.telvotia.esys.android.common.id.localIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.localViewModelStoreOwner
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.navigation.BaseScreen

class PromoDetailsScreen(
    override val id: Int,
    private val promo: Promo?,
    private val promoId: Long
) : BaseScreen() {
    @Composable
    override fun Content() {
        val viewModelStoreOwner = localViewModelStoreOwner.current
        val idGenerator = localIdGenerator.current
        val uiDbStorage = localUiDbStorage.current
        val holderId = rememberRegisteredId()
        // The holder is restored through the saver under holderId. The initial state from the
        // constructor's promo and promoId is used only when nothing was saved.
        val holder =
            rememberSaveable(
                saver =
                UdfStateHolder.Saver(
                    holderId,
                    uiDbStorage
                )
            ) { UdfStateHolder(PromoDetailState(promo, promoId)) }
        // remember keeps one lookup across recompositions. The factory runs only when the store
        // has no PromoDetailViewModel yet, so an existing instance keeps its holder.
        val viewModel =
            remember {
                ViewModelProvider(
                    viewModelStoreOwner.viewModelStore, object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            PromoDetailViewModel(UdfViewModelData(holder, idGenerator)) as T
                    }, if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                        viewModelStoreOwner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                )[PromoDetailViewModel::class]
            }
        // Nothing is drawn while promo is null. The banner decides which layout is used.
        viewModel.state.value.promo?.let { promo ->
            if (promo.banner == null) {
                PromoDetail(promo)
            } else {
                PromoDetailWithImage(promo)
            }
        }
    }

    @Composable
    override fun getWindowsInsets(): WindowInsets = WindowInsets.navigationBars
}
