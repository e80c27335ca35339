/*
 * Shows an interactive-television section: a header followed by up to two service cards, Zaltarex
 * and 24HTV, each built from the delegate's service items. Each card is skipped when its info on
 * the delegate is null, so the header can appear alone. In the Zaltarex card, tapping a credential
 * copies it to the clipboard and shows a toast. One visibility delegate masks both the login and
 * the password at once. Tapping the card itself opens ZaltarexSubscribesScreen with the connection
 * id and the list of service ids. The 24HTV card shows only the total price and the number of
 * subscriptions.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.image.VisibilityIcon
import ru.telvotia.esys.android.common.image.VisibilityIconDelegate
import ru.telvotia.esys.android.common.image.rememberVisibilityIconDelegate
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.text.IconWithText
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.getQuantityString
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexSubscribesScreen
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.utils.moneyToAnnotatedString
import app.service.model.ZaltarexOnlineCinemaServiceAttributes
import app.service.model.ZaltarexTvPacketServiceAttributes
import app.attachment.ImageContent as LoadableImage

@Composable
fun ItvIxlaVioContent(delegate: ItvIxlaVioContentDelegate) {
  // When the section is hidden, nothing is composed, not even the header, so both cards vanish
  // with it.
  if (!delegate.visible) return

  Column(
    modifier = AppModifiers.contentPadding,
    verticalArrangement = Arrangement.Top
  ) {

    IconWithText(
      icon = R.drawable.ic_developer_mode_tv,
      text = stringResource(R.string.interactive_television)
    )

    // The Zaltarex card comes before the 24HTV card; each callee returns early on its own null
    // check, so either card can be missing independently.
    ZaltarexContent(delegate)
    _24HTVContent(delegate)
  }
}

/**
 * Renders one credential as a title over its value. The whole value row is the click target, and
 * the copied text is always the raw value, even while the displayed text is masked.
 */
@Composable
private fun ZaltarexAuthDataContent(
  title: String,
  delegate: VisibilityIconDelegate,
  text: String,
  copyMessage: String,
  modifier: Modifier
) {
  Column(
    modifier = modifier
  ) {
    BasicText(
      text = title,
      style = AppTypography.regular12,
      color = AppColors.outline
    )
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    val clickable = rememberClickableDelegate(clipboard, text) {
      clipboard.setText(AnnotatedString(text))
      Toast.makeText(context, copyMessage, Toast.LENGTH_SHORT).show()
    }
    // The click modifier is on the row, so both the value and the copy icon react to the tap.
    Row(
      modifier = Modifier.scalingClickable(clickable),
      horizontalArrangement = AppDimens.spacedBy4dp,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Hidden values are masked the same way as password fields
      StatefulText(
        text = {
          if (!delegate.contentVisible)
            AppDefaults.passwordVisualTransformation.filter(AnnotatedString(text)).text.text
          else
            text
        },
        style = AppTypography.regular14Italic,
        color = AppColors.onSurface
      )
      // This icon has no handler of its own; it only signals that the row copies.
      Icon(R.drawable.ic_content_copy, tint = AppColors.outline)
    }
  }
}

@Composable
private fun ColumnScope.ZaltarexContent(delegate: ItvIxlaVioContentDelegate) {
  // With no Zaltarex info, no card is drawn and no visibility state is remembered.
  val zaltarex = delegate.zaltarex ?: return

  // This one delegate goes to both credential fields and to the VisibilityIcon below, so one
  // toggle reveals or hides the login and the password together.
  val visibilityDelegate = rememberVisibilityIconDelegate(Unit)
  val navController = LocalNavController.current

  Column(
    modifier = AppModifiers.maxWidth
      .then(AppModifiers.paddingTop12dp)
      .scalingClickable(rememberClickableDelegate(delegate) {
        // The service ids are passed in the order of zaltarexServiceItems. The !! requires
        // connectionId to be non-null at the moment of the tap.
        navController.navigate { screenId ->
          ZaltarexSubscribesScreen(screenId, delegate.connectionId!!, delegate.zaltarexServiceItems.map { it.definition.serviceId })
        }
      })
      .surface(
        backgroundColor = AppColors.surface3,
        delegate = rememberSurfaceDelegate(AppShapes.rounded12dp)
      )
      .then(AppModifiers.paddingAll12dp)
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically
    ) {
      BasicText(
        text = stringResource(R.string.zaltarex),
        modifier = Modifier.weight(1f),
        style = AppTypography.bold16,
        color = AppColors.onSurface
      )
      // The shown price is the sum of all item costs, for example 299 + 150 = 449, followed by the
      // per-month suffix. An empty list shows 0.
      val price = delegate.zaltarexServiceItems.sumOf { it.cost }
      val priceText = price.moneyToAnnotatedString(
        textSize = AppDimens.d16sp,
        subTextSize = AppDimens.d14sp,
        suffix = R.string.ruble_per_month,
      )
      BasicText(
        text = priceText,
        modifier = AppModifiers.paddingStart4dp,
        style = AppTypography.bold16,
        color = AppColors.onSurface
      )
    }
    Row(
      modifier = AppModifiers.paddingTop4dp,
      horizontalArrangement = AppDimens.spacedBy12dp,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Sharing one weight of 1 lets the login and password columns split the leftover width
      // equally, while the VisibilityIcon keeps its own size.
      val authDataModifier = Modifier.weight(1f)
      ZaltarexAuthDataContent(
        title = stringResource(R.string.login_colon),
        delegate = visibilityDelegate,
        text = zaltarex.username,
        copyMessage = stringResource(R.string.login_copied),
        modifier = authDataModifier
      )
      ZaltarexAuthDataContent(
        title = stringResource(R.string.password_colon),
        delegate = visibilityDelegate,
        text = zaltarex.password,
        copyMessage = stringResource(R.string.password_copied),
        modifier = authDataModifier
      )
      VisibilityIcon(visibilityDelegate)
    }

    HorizontalDivider(
      modifier = AppModifiers.paddingVertical8dp
    )
    // The size is passed twice: once to choose the plural form and once as the number put into the
    // text, for example "3" with the form chosen for three.
    StatefulText(
      text = {
        getQuantityString(
          R.plurals.subscriptions_active,
          delegate.zaltarexServiceItems.size,
          delegate.zaltarexServiceItems.size
        )
      },
      style = AppTypography.bold16,
      color = AppColors.onSurface
    )

    // Only TV packet attributes add channels; any other item, or one without an extension, adds 0.
    // For example, packets with 120 and 40 channels plus one cinema give 160.
    val channelCount = delegate.zaltarexServiceItems.sumOf {
      val attributes = it.definition.extension?.attributes
      if(attributes is ZaltarexTvPacketServiceAttributes)
        attributes.numberOfChannels
      else
        0
    }
    // The channel row is left out when the total is 0, which covers the case of no TV packets at
    // all.
    if (channelCount > 0) {
      Row(
        modifier = AppModifiers.paddingTop8dp,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Icon(R.drawable.ic_dvr, tint = AppColors.onSurface)
        Column(
          modifier = AppModifiers.paddingStart4dp
        ) {
          BasicText(
            text = stringResource(R.string.channel_amount_column),
            style = AppTypography.bold12,
            color = AppColors.outline
          )
          val text = pluralStringResource(R.plurals.channels, channelCount, channelCount)
          BasicText(
            text = text,
            style = AppTypography.regular16,
            color = AppColors.onSurface
          )
        }
      }
    }

    // Only online-cinema items whose banner content is a LoadableImage are kept. Missing banners
    // and non-image content are dropped without a trace.
    val bannerIcons = delegate.zaltarexServiceItems.mapNotNull {
      val attributes = it.definition.extension?.attributes
      if (attributes is ZaltarexOnlineCinemaServiceAttributes) {
        attributes.banner?.content as? LoadableImage
      } else null
    }
    // With no usable banner, the whole online-cinema row, label included, is omitted.
    if (bannerIcons.isNotEmpty()) {
      Row(
        modifier = AppModifiers.paddingTop8dp,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Icon(R.drawable.ic_live_tv, tint = AppColors.onSurface)
        Column(
          modifier = AppModifiers.paddingStart4dp
        ) {
          BasicText(
            text = stringResource(R.string.online_cinemas_column),
            style = AppTypography.bold12,
            color = AppColors.outline
          )
          Row(
            horizontalArrangement = AppDimens.spacedBy4dp
          ) {
            bannerIcons.forEach {
              // Each banner is drawn in a 28dp box with rounded corners and scaled to fill its
              // height.
              it.LoadingImage(
                ContentScale.FillHeight,
                AppModifiers.size28dp.clip(AppShapes.rounded8dp)
              )
            }
          }
        }
      }
    }
  }
}

/**
 * Draws the 24HTV card. tv24hInfo is only checked for presence; the price and the count both come
 * from tv24hServiceItems.
 */
@Composable
private fun ColumnScope._24HTVContent(delegate: ItvIxlaVioContentDelegate) {
  if (delegate.tv24hInfo == null) return
  // The click action is empty, so the card plays the press effect of scalingClickableSurface but
  // triggers nothing.
  val clickable = rememberClickableDelegate {}
  Column(
    modifier = AppModifiers.maxWidth
      .then(AppModifiers.paddingTop12dp)
      .scalingClickableSurface(
        backgroundColor = AppColors.surface3,
        shape = AppShapes.rounded12dp,
        delegate = clickable
      )
      .then(AppModifiers.paddingAll12dp)
  ) {
    Row(
      horizontalArrangement = AppDimens.spacedBy12dp
    ) {
      BasicText(
        text = stringResource(R.string._24HTV),
        modifier = Modifier.weight(1f),
        style = AppTypography.bold16,
        color = AppColors.onSurface
      )

      // Summed the same way as in the Zaltarex card; no items give a price of 0.
      val price = delegate.tv24hServiceItems.sumOf { it.cost }
      val priceText = price.moneyToAnnotatedString(
        textSize = AppDimens.d16sp,
        subTextSize = AppDimens.d14sp,
        suffix = R.string.ruble_per_month,
      )
      BasicText(
        text = priceText,
        modifier = AppModifiers.paddingStart4dp,
        style = AppTypography.bold16,
        color = AppColors.onSurface
      )
    }

    HorizontalDivider(
      modifier = AppModifiers.paddingVertical8dp
    )
    Row(
      verticalAlignment = Alignment.CenterVertically
    ) {
      Column(
        modifier = Modifier.weight(1f)
      ) {
        // The same plural pattern as the Zaltarex card is used, with the size serving as both the
        // quantity and the format argument.
        StatefulText(
          text = {
            getQuantityString(
              R.plurals.subscriptions_active,
              delegate.tv24hServiceItems.size,
              delegate.tv24hServiceItems.size
            )
          },
          style = AppTypography.bold16,
          color = AppColors.onSurface
        )
      }
    }
  }
}
