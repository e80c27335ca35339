/*
 * Same initialisation as CommonIxlaVioListUpdater, but run directly by the caller on a value given
 * at construction, with no job or cancellation.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState
import service.CommonIxlaVio
import ru.telvotia.esys.android.connection.details.ixlaVioContent.common.initCommonMacroServicesStates

internal class OtherServicesListInitializer(
    private val value: Any?,
    private val commonMacroServicesState: MutableState<Any?>,
    private val visibleState: MutableState<Boolean>,
) {

    /**
     * Throws if value is null or not a list.
     */
    fun initialize() = (value as List<CommonIxlaVio>).run { initCommonMacroServicesStates(this, commonMacroServicesState as MutableState<List<CommonIxlaVio>>, visibleState) }
}
