/*
 * Renders one Account as a row in a lazy list: a tag badge with the account id, the formatted
 * balance and a summary of its connections, plus a check circle marking the selected account. The
 * owning screen supplies three callbacks. A tap on the row selects the account, and a tap on the
 * connections text opens the connection list. The current id is pulled through a function each
 * time the check state is evaluated. A companion factory builds the shimmer placeholder shown
 * while the list loads.
 */
package ru.telvotia.esys.android.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import app.account.Account
import app.model.connection.Connection

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.statefulClickable
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.CanvasContent
import ru.telvotia.esys.android.common.utils.getQuantityStringByLocale
import ru.telvotia.esys.android.core.content.toggable.GroupCheckCircle
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import ru.telvotia.esys.android.core.utils.asMoney

/**
 * getCurrentAccountId may return null when no account is current, in which case no row shows as
 * checked; onClick and onShowConnectionsBottomSheet receive this row's own account or its
 * connections.
 */
class AccountAdapterDelegate(
    private val getCurrentAccountId: () -> Long?,
    private val onClick: (Account) -> Unit,
    private val onShowConnectionsBottomSheet: (List<Connection>) -> Unit
) : LazyListAdapterDelegate<Account>() {

    override fun getId(item: Account): Long = item.id

    override fun isBoundToItem(item: Any): Boolean = item is Account

    @Composable
    override fun Content(item: Account, modifier: Modifier) {
        // The whole row is one scaling click target that passes this row's account to onClick;
        // padding is applied after the clickable surface, so the padded area is clickable too.
        Row(
            modifier = modifier
                .then(AppModifiers.maxWidth)
                .scalingClickableSurface(
                    delegate = rememberClickableDelegate(onClick, item) {
                        onClick(item)
                    }
                )
                .then(AppModifiers.paddingAll12dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val context = LocalContext.current
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                // Badge with a tag icon and the numeric account id, drawn on the primary color
                // over a rounded 8dp background.
                Row(
                    modifier = Modifier
                        .statefulBackground(AppColors.primary, AppShapes.rounded8dp)
                        .then(AppModifiers.paddingAll4dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        R.drawable.ic_tag,
                        AppColors.onPrimary,
                        AppModifiers.size16dp
                    )
                    BasicText(
                        text = item.id.toString(),
                        style = AppTypography.bold16,
                        color = AppColors.onPrimary
                    )
                }
                BasicText(
                    text = item.balance.asMoney(),
                    style = AppTypography.regular12,
                    color = AppColors.outline,
                    modifier = Modifier.padding(vertical = AppDimens.d4dp)
                )
                // First connection's login, followed by the count of the remaining connections
                BasicText(
                    text = item.connections[0].login + if (item.connections.size > 1) {
                        // Needs at least one connection, since the first is read unconditionally.
                        // With three connections the count is 2, giving the first login, then " +2
                        // " and the plural form chosen for 2; with one connection the suffix is
                        // empty. Tapping the text passes the whole connections list, including the
                        // first, to onShowConnectionsBottomSheet.
                        val countOfConnections = item.connections.size.dec()
                        " +$countOfConnections ${
                            context.getQuantityStringByLocale(
                                R.plurals.plural_connections,
                                countOfConnections
                            )
                        }"
                    } else "",
                    style = AppTypography.semiBold14,
                    color = AppColors.primary,
                    modifier = Modifier.statefulClickable(
                        AppColors.background,
                        { onShowConnectionsBottomSheet(item.connections) }
                    )
                )
            }
            // Checked only when a current id exists and equals this account's id; the lambda calls
            // getCurrentAccountId on each evaluation instead of capturing one value.
            GroupCheckCircle(
                {
                    val currentAccountId = getCurrentAccountId()
                    currentAccountId != null && currentAccountId == item.id
                },
                AppModifiers.paddingStart8dp
            )
        }
    }

    companion object {
        /**
         * Full-width block, 72dp tall, with a 12dp rounded shimmer-colored background; the screen
         * draws it repeatedly as loading rows.
         */
        fun createShimmerContent(): CanvasContent {
            return CanvasContent(
                AppModifiers.maxWidth
                    .height(AppDimens.d72dp)
                    .statefulBackground(AppColors.shimmer, AppShapes.rounded12dp)
            ) {
                // Nothing is drawn; the placeholder comes from the modifier's background
            }
        }
    }
}
