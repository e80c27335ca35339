/*
 * Adapter delegate that lets a lazy list show Service items, keyed by serviceId and drawn by
 * ItemContent.
 */
package ru.telvotia.esys.android.home.services

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.service2.Service

import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

internal class HomeServicesAdapterDelegate : LazyListAdapterDelegate<Service>() {

    override fun getId(item: Service): Long {
        return item.serviceId
    }

    /**
     * Returns true only for Service instances, so other item types are rejected.
     */
    override fun isBoundToItem(item: Any): Boolean {
        return item is Service
    }

    @Composable
    override fun Content(item: Service, modifier: Modifier) {
        ItemContent(item, modifier)
    }
}
