/*
 * Adapts TariffDetails items for a lazy list, drawing each one as a rounded TariffCard. Selecting
 * a tariff is passed to the onSelectTariff callback from the constructor. A click opens
 * TariffDetailScreen through the navigator taken from LocalNavController.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail.TariffDetailScreen
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import ru.telvotia.esys.android.core.navigation.LocalNavController as localNavController

import service.TariffDetails

internal class TariffsAdapterDelegate(
    private val onSelectTariff: (TariffDetails) -> Unit
) : LazyListAdapterDelegate<TariffDetails>() {

    /**
     * The item id comes from info.id. isBoundToItem accepts only TariffDetails instances.
     */
    override fun getId(item: TariffDetails): Long = item.info.id
    override fun isBoundToItem(item: Any) = item is TariffDetails
    @Composable
    override fun Content(item: TariffDetails, modifier: Modifier) {
        // This reads a composition local, so a navigator must be provided higher in the
        // composition tree.
        val navigator = localNavController.current
        // The click lambda is remembered with navigator and item as keys, so it is rebuilt only
        // when one of them changes. navigate supplies the id that TariffDetailScreen receives
        // along with the item.
        TariffCard(
            modifier = modifier
                .surface(delegate = rememberSurfaceDelegate(
                    shape = AppShapes.rounded12dp
                )),
            item = item,
            onSelectTariff = onSelectTariff,
            onClick = remember(navigator, item) {
                { navigator.navigate { id -> TariffDetailScreen(id, item) } }
            }
        )
    }

}
