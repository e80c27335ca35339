/*
 * Draws each Promo in a lazy list as a card you can tap. The card shows a cropped cover when the
 * cover content is a loadable image, then the name and short description, then a row with the
 * discount card and cost when attributes are present. getId and isBoundToItem tell the list how to
 * key rows and which items this delegate takes. Content forwards taps to the onClick callback
 * passed to the constructor.
 */
package ru.telvotia.esys.android.promos.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.ui.layout.ContentScale

import app.attachment.ImageContent as LoadableImage

import promo.Promo

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import ru.telvotia.esys.android.promos.DiscountCard
import ru.telvotia.esys.android.promos.DiscountCost

class PromoListAdapterDelegate(private val onClick: (Promo) -> Unit) :
    LazyListAdapterDelegate<Promo>() {

    /**
     * The row id is the promo id converted to Long.
     */
    override fun getId(item: Promo) = item.id.toLong()

    /**
     * Claims an item only when it is a Promo.
     */
    override fun isBoundToItem(item: Any): Boolean = item is Promo

    @Composable
    override fun Content(item: Promo, modifier: Modifier) {
        // Keyed on item, so a row that is recomposed with a different promo gets a new delegate
        // that holds that promo. Without the key, taps would keep reporting the first promo.
        val clickableDelegate = remember(item) {
            object : ClickableDelegate {
                override val clickable: Boolean
                    get() = true

                override fun onClick() {
                    // The qualified this is required: an unqualified onClick here would call the
                    // object's own onClick and recurse forever.
                    this@PromoListAdapterDelegate.onClick(item)
                }
            }
        }

        Column(modifier = modifier.scalingClickableSurface(delegate = clickableDelegate).then(AppModifiers.maxWidth)) {
            (item.cover?.content as? LoadableImage)?.let { cover ->
                LoadingImage(
                    attachment = cover,
                    contentScale = ContentScale.Crop,
                    modifier = AppModifiers.maxWidth
                )
            }

            Column(
                modifier = AppModifiers.paddingAll12dp,
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The text lambdas are remembered per item, so recomposition reuses the same
                // lambda until the promo changes.
                StatefulText(
                    text = remember(item) { { item.name } },
                    style = AppTypography.bold16,
                    color = AppColors.onSurface
                )
                StatefulText(
                    text = remember(item) { { item.shortDesc } },
                    style = AppTypography.regular12,
                    color = AppColors.outline
                )
            }
            // With null attributes the whole discount row is left out.
            item.attributes?.let { promoAttributes ->
                Row(
                    modifier = Modifier.padding(start = AppDimens.d12dp, top = AppDimens.d8dp, end = AppDimens.d12dp, bottom = AppDimens.d12dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    DiscountCard(promoAttributes)
                    // The weighted spacer takes the free width, which pushes DiscountCost to the
                    // end edge.
                    Spacer(modifier = Modifier.weight(1f))
                    DiscountCost(promoAttributes)
                }
            }
        }
    }
}
