/*
 * Renders one row per Connection in the picker list: login, tariff name and a formatted address
 * with a location icon, plus a check circle. Clicking hands that Connection to onClick, and the
 * circle is checked only when getCurrentConnectionId equals the row's id. The connection id also
 * serves as the row's list key, and the delegate claims every list element that is a Connection.
 */
package ru.telvotia.esys.android.connection

import ru.telvotia.esys.android.core.utils.AddressUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.connection.Connection
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.core.content.toggable.GroupCheckCircle
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

internal class ConnectionAdapterDelegate(
    private val getCurrentConnectionId: () -> Long?,
    private val onClick: (Connection?) -> Unit
) : LazyListAdapterDelegate<Connection>() {

    /**
     * The connection id is the key that identifies this row to the lazy list adapter, so it must
     * be unique across the connections shown.
     */
    override fun getId(item: Connection): Long = item.id

    override fun isBoundToItem(item: Any): Boolean = item is Connection

    @Composable
    override fun Content(item: Connection, modifier: Modifier) {
        // Keyed on both onClick and item: if the same slot is recomposed with another connection,
        // a fresh delegate is built so the click reports the new item and not a stale one.
        val clickableDelegate = remember(onClick, item) {
            object : ClickableDelegate {
                override val clickable: Boolean
                    get() = true

                override fun onClick() = onClick.invoke(item)
            }
        }
        Row(
            modifier = modifier.then(AppModifiers.maxWidth).scalingClickableSurface(
                delegate = clickableDelegate
            ).then(AppModifiers.paddingAll12dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
            ) {
                BasicText(
                    text = item.login,
                    style = AppTypography.bold16,
                    color = AppColors.onSurface
                )
                // The tariff name is read through item.tariff.info, so each Connection needs a
                // tariff with info to render.
                BasicText(
                    text = item.tariff.info.name,
                    style = AppTypography.regular14,
                    color = AppColors.onSurface
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        resId = R.drawable.ic_location_on,
                        tint = AppColors.outline,
                        modifier = AppModifiers.size24dp
                    )
                    // AddressUtils turns the structured address into the single display line shown
                    // next to the icon.
                    BasicText(
                        text = AddressUtils.getAddressString(item.address),
                        style = AppTypography.regular12,
                        color = AppColors.outline
                    )
                }
            }
            // With a current id of 7, only the row whose item.id is 7 is checked; a null current
            // id, the "all connections" selection, leaves every row here unchecked.
            GroupCheckCircle(
                getChecked = { getCurrentConnectionId() == item.id },
                modifier = AppModifiers.paddingStart8dp
            )
        }
    }
}
