/*
 * ViewModel factory that builds a SettingViewModel from the given state holder and id generator
 * for every requested class.
 */
package ru.telvotia.esys.android.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData

internal class SettingViewModelFactory(
    private val savedState: UdfStateHolder<SettingState>,
    private val idGenerator: IdGenerator,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST", "TooGenericExceptionThrown")
    override fun <VMT : ViewModel> create(modelClass: Class<VMT>): VMT {
        // modelClass is never checked. Because of type erasure, the unchecked cast to VMT fails
        // only where the caller uses the result as a different class.
        val data = UdfViewModelData(savedState, idGenerator)
        return SettingViewModel(data) as VMT
    }
}
