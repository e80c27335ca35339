/*
 * Bundles the state holder and id generator given to UdfViewModel.
 */
package ru.telvotia.esys.android.common.udf

import ru.telvotia.esys.android.common.id.IdGenerator

class UdfViewModelData<T : Any>(
    val stateHolder: UdfStateHolder<T>,
    val idGenerator: IdGenerator,
)
