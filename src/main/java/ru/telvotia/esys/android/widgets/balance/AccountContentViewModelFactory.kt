/*
 * Lets the lifecycle library build the account view model from a saved state holder and an id
 * generator given at construction.
 */
package ru.telvotia.esys.android.widgets.balance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvotia.esys.android.account.AccountState
import ru.telvotia.esys.android.account.AccountViewModel
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData

class AccountContentViewModelFactory(
    private val savedState: UdfStateHolder<AccountState>,
    private val idGenerator: IdGenerator
) : ViewModelProvider.Factory {

    /**
     * Returns an AccountViewModel whatever class is asked for, so the unchecked cast holds only
     * when callers request AccountViewModel or a supertype.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccountViewModel(
            data = UdfViewModelData(
                stateHolder = savedState,
                idGenerator = idGenerator
            )
        ) as T
    }
}
