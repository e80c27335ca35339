/*
 * A ViewModelStore is created lazily on first access and reused after that. clear() empties that
 * store's ViewModels but keeps the store object, and does nothing before first access. The field
 * is excluded from Java serialization.
 */
package ru.telvotia.esys.android.common

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.Transient

abstract class TransientViewModelStoreOwner : ViewModelStoreOwner {
    @Transient
    private var _viewModelStore: ViewModelStore? = null

    fun clear() {
        _viewModelStore?.clear()
    }

    override val viewModelStore: ViewModelStore
        get() {
            var store = _viewModelStore
            if (store == null) {
                store = ViewModelStore()
                _viewModelStore = store
            }
            return store
        }
}
