/*
 * Bridges a Catv source into Compose state for the CATV delegate. An effect watches getCatv()
 * through snapshotFlow and copies its attributes, service lists and a computed visibility flag
 * into remembered states. The returned remembered object reads those states in its getters, so
 * callers that read them recompose when they change.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import service.Catv
import service.ServiceItem
import service.attributes.KtvIxlaVioAttributes

@Composable
fun rememberCatvIxlaVioContentDelegate(
    vararg keys: Any?,
    isTariff : Boolean,
    getCatv : () -> Catv?,
    getConnectionId : () -> Long,
): CatvIxlaVioContentDelegate {

    val serviceItems = remember { mutableStateOf<List<ServiceItem>>(listOf()) }
    val additionalServiceItems = remember { mutableStateOf<List<ServiceItem>>(listOf()) }
    val catv = remember { mutableStateOf<KtvIxlaVioAttributes?>(null) }
    val visible = remember { mutableStateOf(false) }

    // The effect restarts when a key changes; catv and serviceItems are remembered holders whose
    // identity stays the same.
    LaunchedEffect(*keys, catv, serviceItems) {

        snapshotFlow {
            getCatv()
        }.collectLatest {

            catv.value = getCatv()?.catv

            // When getCatv() returns null, the service lists keep their last values while catv
            // becomes null.
            getCatv()?.let {

                serviceItems.value = it.services
                additionalServiceItems.value = it.additionalServices

            }

            // Visibility needs attributes plus TV cards or services; for example, non-null catv
            // with no cards but one service gives true.
            visible.value = getCatv()?.catv != null &&
                        (getCatv()?.catv?.tvCards?.isNotEmpty() == true
                                || getCatv()?.services?.isNotEmpty() == true)

        }

    }

    // isTariff and getConnectionId are captured when the object is built, so new values apply only
    // after a key changes.
    return remember(
        *keys,
        catv,
        serviceItems,
        ) {

        object : CatvIxlaVioContentDelegate {

            override val catv: KtvIxlaVioAttributes?
                get() = catv.value
            override val additionalServiceItems: List<ServiceItem>
                get() = additionalServiceItems.value
            override val connectionId: Long
                get() = getConnectionId()
            override val serviceItems: List<ServiceItem>
                get() = serviceItems.value
            override val visible: Boolean
                get() = visible.value
            override val isTariff: Boolean
                get() = isTariff
        }

    }


}
