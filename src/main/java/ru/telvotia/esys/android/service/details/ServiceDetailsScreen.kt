package ru.telvotia.esys.android.service.details

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.service2.Service
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.holder.MutableHolder
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.navigation.BaseScreen

data class ServiceDetailsScreen(
    override val id: Int,
    private val serviceId: MutableHolder<Long>,
    private val service: Service? = null
) : BaseScreen() {
    /**
     * Wraps the raw service id in a holder keyed by this screen's id.
     */
    constructor(id: Int, serviceId: Long, service: Service? = null) : this(
        id = id,
        serviceId = MutableHolder(id, serviceId),
        service = service,
    )

    override val logTag = "SERVICE_DETAIL_SCREEN"

    @Composable
    override fun getWindowsInsets(): WindowInsets {
        return WindowInsets.systemBars
    }

    @Composable
    override fun Content() {
        val owner = LocalViewModelStoreOwner.current
        val generator = LocalIdGenerator.current
        val uiDbStorage = LocalUiDbStorage.current
        val idHolder = rememberRegisteredId()

        // State is restored through the saver under the registered id, so init runs only on first
        // creation and the passed service seeds it only then.
        val stateHolder = rememberSaveable(
            saver = UdfStateHolder.Saver(
                idHolder,
                uiDbStorage,
            ), init = {
                UdfStateHolder(
                    ServiceDetailsState(
                        service = service
                    )
                )
            })

        // Remembered so the provider lookup runs once per composition rather than on every
        // recomposition.
        val viewModel = remember {
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast holds because the provider only asks this factory for
                    // ServiceDetailsViewModel.
                    return ServiceDetailsViewModel(
                        UdfViewModelData(
                            stateHolder,
                            generator
                        )
                    ) as T
                }
            }

            // The key depends only on the class, so every screen sharing this store gets one
            // instance; the factory runs only when none is stored yet.
            ViewModelProvider(
                owner.viewModelStore,
                factory,
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            ).get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + (ServiceDetailsViewModel::class.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")),
                ServiceDetailsViewModel::class
            )
        }

        ScreenContent(viewModel)
    }
}
