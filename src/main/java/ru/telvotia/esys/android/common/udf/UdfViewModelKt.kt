/*
 * Creates UdfViewModel instances from Compose. rememberUdfViewModel restores or creates a saveable
 * UdfStateHolder, passes it with the current id generator to a remembered factory, and that
 * factory calls the caller's initializer. producerData turns a builder block into a lazy sequence.
 */
@file:JvmName("UdfViewModelKt")

package ru.telvotia.esys.android.common.udf

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId

fun <T> producerData(block: suspend SequenceScope<T>.() -> Unit): Sequence<T> = sequence(block)

@Composable
inline fun <reified T : Any, reified VM : UdfViewModel<T>> rememberUdfViewModel(
    noinline stateInitializer: () -> T,
    stateStorage: ViewModelStoreOwner = LocalViewModelStoreOwner.current,
    noinline initializer: (data: UdfViewModelData<T>) -> VM
): VM {
    val idGenerator = LocalIdGenerator.current
    val uiDbStorage = LocalUiDbStorage.current

    // The key comes from T's simple class name; for a state class LoginState it is
    // UdfState_LoginState.
    val savedState = rememberSaveable<UdfStateHolder<T>>(
        key = "UdfState_${T::class.java.simpleName}",
        saver = UdfStateHolder.Saver(
            id = rememberRegisteredId(),
            uiDbStorage = uiDbStorage
        )
    ) {
        // stateInitializer runs only when the saver restored nothing.
        UdfStateHolder(stateInitializer())
    }

    return viewModel(
        factory = remember {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VMT : ViewModel> create(modelClass: Class<VMT>): VMT {
                    val udfViewModelData = UdfViewModelData(
                        stateHolder = savedState,
                        idGenerator = idGenerator
                    )

                    // create ignores modelClass, and the cast relies on viewModel requesting VM.
                    return initializer(udfViewModelData) as VMT
                }
            }
        },
        viewModelStoreOwner = stateStorage
    )
}
