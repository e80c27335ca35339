/*
 * Builds a HomeViewModel from a given state holder and ID generator for the lifecycle provider.
 */
package ru.telvotia.esys.android.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData

internal class HomeViewModelFactory(
    private val savedState: UdfStateHolder<*>,
    private val idGenerator: IdGenerator
) : ViewModelProvider.Factory {
    /**
     * The model class argument is not read, so callers must request HomeViewModel, and the holder
     * must hold HomeState, or the unchecked casts fail at use.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return HomeViewModel(
            data = UdfViewModelData(
                stateHolder = savedState as UdfStateHolder<HomeState>,
                idGenerator = idGenerator
            )
        ) as T
    }
}
