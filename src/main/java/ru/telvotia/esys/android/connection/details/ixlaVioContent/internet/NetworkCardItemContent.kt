/*
 * Draws a single network card looked up by id in the delegate's map and turns taps into delegate
 * calls. A tap on the whole card goes to onChangeMac, the trash icon goes to onDeleteIp with the
 * card's IP, and the switch goes to inSwitchWhiteIp with the IP and the new checked value. The
 * switch row exists only when the looked-up item has a service, and the switch reads its checked
 * state from that service.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.internet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.ClickableIcon
import ru.telvotia.esys.android.core.content.toggable.appSwitch.AppSwitch
import ru.telvotia.esys.android.core.content.toggable.appSwitch.rememberAppSwitchDelegate

/**
 * One network card: its MAC address (a tap asks to change it), its IP with a delete button and,
 * when the card has a service, the white IP switch.
 */
@Composable
fun ColumnScope.NetworkCardItemContent(delegate: InternetIxlaVioContentDelegate, cardId: Long) {
    // An id with no entry in networkCards makes this item draw nothing at all.
    val item = delegate.networkCards[cardId] ?: return
    val card = item.networkCard
    // The padding before the clickable surface lies outside it as space between cards, and the
    // 12dp padding after it lies inside the pressed area. The click delegate is keyed on card, so
    // a new card object gets a delegate that captures it.
    Column(
        modifier = AppModifiers.paddingTop12dp.scalingClickableSurface(
            backgroundColor = AppColors.surface3,
            delegate = rememberClickableDelegate(card) { delegate.onChangeMac(card) },
        ).then(AppModifiers.paddingAll12dp),
    ) {
        BasicText(text = stringResource(R.string.mac_address), style = AppTypography.regular12, color = AppColors.outline)
        // The MAC is shown in upper case, whatever case the model holds.
        BasicText(text = card.mac.uppercase(), style = AppTypography.bold16, color = AppColors.onSurface)
        Row(modifier = AppModifiers.paddingTop8dp, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the IP the remaining width, so the delete icon stays at the end of
            // the row.
            BasicText(
                text = stringResource(R.string.value_ip, card.ip),
                modifier = Modifier.weight(1f),
                style = AppTypography.regular14,
                color = AppColors.onSurface
            )
            // Keyed on card like the card tap, but only the IP string is passed to the delegate.
            ClickableIcon(R.drawable.ic_delete, rememberClickableDelegate(card) { delegate.onDeleteIp(card.ip) })
        }
        item.service?.let { service ->
            Row(modifier = AppModifiers.paddingTop8dp, verticalAlignment = Alignment.CenterVertically) {
                BasicText(
                    text = stringResource(R.string.white_ip_address),
                    modifier = Modifier.weight(1f),
                    style = AppTypography.regular14,
                    color = AppColors.onSurface
                )
                // getChecked reads service.connected on each access, and the toggle's new value
                // goes to inSwitchWhiteIp together with the card's IP, not the service.
                AppSwitch(rememberAppSwitchDelegate(service, getChecked = { service.connected }) {
                    delegate.inSwitchWhiteIp(card.ip, it)
                })
            }
        }
    }
}
