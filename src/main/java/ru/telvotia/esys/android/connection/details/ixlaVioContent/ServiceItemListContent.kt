/*
 * Emits one ServiceItemContent card per delegate item, in list order, each with 12dp top padding;
 * an empty list emits nothing.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.app.AppModifiers

@Composable
fun ColumnScope.ServiceItemListContent(delegate: ServiceItemListContentDelegate) {
    delegate.serviceItems.forEach { item ->
        ServiceItemContent(item = item, modifier = AppModifiers.paddingTop12dp)
    }
}
