/*
 * A ViewModel factory that wraps the saved state holder and the id generator in UdfViewModelData
 * and builds an ImageViewerViewModel from it.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData

internal class ContentUdfViewModelFactory(
    private val savedState: UdfStateHolder<ImageViewerState>,
    private val idGenerator: IdGenerator
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val data = UdfViewModelData(
            stateHolder = savedState,
            idGenerator = idGenerator
        )
        val viewModel = ImageViewerViewModel(
            data = data
        )
        // modelClass is never read, so every request gets an ImageViewerViewModel. Callers must
        // ask for that type, because this cast checks nothing.
        return viewModel as T
    }

}
