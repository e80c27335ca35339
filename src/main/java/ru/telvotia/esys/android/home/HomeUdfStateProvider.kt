/*
 * Creates a fresh state holder around a default HomeState each time it is invoked.
 */
package ru.telvotia.esys.android.home

import ru.telvotia.esys.android.common.udf.UdfStateHolder

internal class HomeUdfStateProvider : () -> UdfStateHolder<HomeState> {
    override fun invoke() = UdfStateHolder(
        state = HomeState()
    )
}
