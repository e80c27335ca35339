/*
 * Creates a ServiceItemListContentDelegate wrapping the given list. Remembering it keyed on that
 * list returns the same delegate object until a list not equal to the previous one is passed.
 */
@file:JvmName("ServiceItemListContentDelegateKt")

package ru.telvotia.esys.android.connection.details.ixlaVioContent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import service.ServiceItem

@Composable
fun rememberServiceItemListContentDelegate(
    serviceItems: List<ServiceItem>
): ServiceItemListContentDelegate {
    return remember(serviceItems) {
        object : ServiceItemListContentDelegate {
            override val serviceItems: List<ServiceItem> = serviceItems

        }
    }
}
