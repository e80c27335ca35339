/*
 * Draws one connected service as a rounded card: an optional cropped banner across the top, then a
 * padded block with the title, an optional description and a row with the monthly cost and a fixed
 * "connected" label. Title and description come from the item's ServiceInfo definition and prefer
 * the values in its extension over the base ones. The cost comes from the item itself.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.attachment.ImageContent as ImageAttachment
import service.ServiceInfo
import app.service.model.GeneralServiceAttributes
import app.service.model.ServiceAttributes
import app.service.model.ZaltarexOnlineCinemaServiceAttributes
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.core.utils.moneyToAnnotatedString
import service.ServiceItem

@Composable
fun ServiceItemContent(item: ServiceItem, modifier: Modifier = Modifier) {
    val definition: ServiceInfo = item.definition

    Column(
        modifier = modifier
            .then(other = AppModifiers.maxWidth)
            .surface(
                backgroundColor = AppColors.surface3,
                delegate = rememberSurfaceDelegate(shape = AppShapes.rounded12dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A banner is possible only for GeneralServiceAttributes and
        // ZaltarexOnlineCinemaServiceAttributes. For any other attribute type, or when the
        // extension or its attributes are null, no branch matches and the card starts with the
        // text block.
        when (val attributes: ServiceAttributes? = definition.extension?.attributes) {
            is GeneralServiceAttributes -> {
                // The image is drawn only when the banner content is an ImageAttachment. A missing
                // banner or content, or another attachment kind, draws nothing.
                attributes.banner?.content?.let { attachment ->
                    (attachment as? ImageAttachment)?.LoadingImage(
                        contentScale = ContentScale.Crop,
                        modifier = AppModifiers.maxWidth
                    )
                }
            }

            is ZaltarexOnlineCinemaServiceAttributes -> {
                attributes.banner?.content?.let { attachment ->
                    (attachment as? ImageAttachment)?.LoadingImage(
                        contentScale = ContentScale.Crop,
                        modifier = AppModifiers.maxWidth
                    )
                }
            }
        }
        Column(
            modifier = AppModifiers.paddingAll12dp,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Falls back to definition.name when the extension is null or yields no title.
            val title: String = definition.extension?.title ?: definition.name
            Text(
                text = title,
                style = AppTypography.bold16,
                color = AppColors.onSurface()
            )
            // Uses the same fallback, but both sources may be null. In that case no description
            // text is drawn and its 4dp top gap is not added either.
            val description: String? = definition.extension?.description ?: definition.description
            description?.let {
                Text(
                    text = it,
                    modifier = AppModifiers.paddingTop4dp,
                    style = AppTypography.regular12,
                    color = AppColors.outline()
                )
            }

            Row(
                modifier = AppModifiers.paddingTop8dp,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The cost is formatted with the two sizes and the per-month ruble string. Weight
                // 1 makes it fill the remaining row width so the status label sits at the right
                // edge.
                Text(
                    text = item.cost.moneyToAnnotatedString(
                        AppDimens.d16sp,
                        AppDimens.d14sp,
                        R.string.ruble_per_month
                    ),
                    modifier = Modifier.weight(weight = 1.0f),
                    style = AppTypography.bold16,
                    color = AppColors.onSurface()
                )

                // Shown for every item. Nothing here checks the item's state.
                Text(
                    text = stringResource(id = R.string.connected),
                    style = AppTypography.bold14,
                    color = AppColors.green()
                )
            }
        }
    }
}
