/*
 * Draws one clickable service card for the home services list. The title and short description are
 * stacked in a weighted column on the left, and the service icon sits on the right. The click
 * delegate is remembered per item, and on click it passes the service id and the item to
 * DeeplinkUtils. The JvmName annotation fixes the JVM class name that holds these top-level
 * functions.
 */
@file:JvmName("HomeServicesAdapterDelegateKt")

package ru.telvotia.esys.android.home.services

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import app.attachment.ImageContent as ImageAttachment
import app.service2.Service

import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.core.navigation.LocalNavController as localNavController
import ru.telvotia.esys.android.core.utils.DeeplinkUtils

import androidx.compose.ui.layout.ContentScale

@Composable
internal fun ItemContent(item: Service, modifier: Modifier) {
    val navController = localNavController.current

    // Keyed on item because onClick captures item, so the delegate is rebuilt when a different
    // service is bound; otherwise a click would open the previously bound service.
    val buttonDelegate = remember(item) {
        object : RoundedButtonDelegate {
            override val clickable: Boolean = true
            override val loading: Boolean = false
            override val enabled: Boolean = true

            override fun onClick() {
                DeeplinkUtils.setServiceDetailDeeplink(item.serviceId, item)
            }
        }
    }

    // The click surface is applied before the padding, so the 12dp padding lies inside the rounded
    // 16dp clickable area.
    Row(
        modifier = modifier.scalingClickableSurface(
            shape = AppShapes.rounded16dp,
            delegate = buttonDelegate,
        ).then(AppModifiers.paddingAll12dp).then(AppModifiers.maxWidth),
        horizontalArrangement = AppDimens.spacedBy12dp,
    ) {
        // Weight 1 lets the text take all the width left after the fixed 72dp icon and the 12dp
        // gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = AppDimens.spacedBy12dp,
        ) {
            BasicText(
                text = item.title,
                style = AppTypography.bold14,
                color = AppColors.onSurface,
            )
            BasicText(
                text = item.shorDescription,
                style = AppTypography.regular12,
                color = AppColors.onSurface,
            )
        }
        LoadingImage(
            attachment = item.icon.content as ImageAttachment,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .size(AppDimens.d72dp)
                .clip(AppShapes.rounded8dp),
        )
    }
}
