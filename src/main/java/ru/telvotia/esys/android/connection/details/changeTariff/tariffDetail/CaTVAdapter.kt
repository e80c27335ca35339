/*
 * Shows one ServiceItem as a full-width, rounded, padded card in a lazy list. The card has the
 * service name in bold and, when present, its description below it; the delegate also supplies the
 * item's id and accepts only ServiceItem values.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

import service.ServiceItem

/**
 * Адаптер для отображения услуг типа CA TV - простой текст
 */
internal class CaTVAdapter : LazyListAdapterDelegate<ServiceItem>() {
    /**
     * The caller's modifier comes first; the rounded surface goes next and the 12dp padding last,
     * so the padding sits inside the surface shape.
     */
    @Composable
    override fun Content(item: ServiceItem, modifier: Modifier) =
        Column(
            modifier.then(AppModifiers.maxWidth.surface(delegate = rememberSurfaceDelegate(shape = AppShapes.rounded12dp)))
                .then(AppModifiers.paddingAll12dp)
        ) {
            StatefulText(
                text = remember(item) { { item.definition.name } },
                style = AppTypography.bold16,
                color = AppColors.onSurface
            )

            val secondaryText = item.definition.description
            // Both null and "" skip the second line, so the card then holds only the name.
            if (!secondaryText.isNullOrEmpty()) {
                StatefulText(
                    text = remember(item) { { item.definition.description ?: "" } },
                    style = AppTypography.medium14,
                    color = AppColors.onSurface
                )
            }
        }

    override fun getId(item: ServiceItem): Long = item.id

    /**
     * Every ServiceItem is accepted, with no check on its service kind.
     */
    override fun isBoundToItem(item: Any): Boolean = item is ServiceItem
}
