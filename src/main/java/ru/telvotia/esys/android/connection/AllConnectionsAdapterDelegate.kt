/*
 * Renders the single "all connections" row of the connection picker list: a clickable title and
 * description, a check circle at the end and a divider below. A click reports null through onClick
 * instead of a Connection. The circle shows as checked while getCurrentConnectionId returns null,
 * so this row and the per-connection rows share one selection source and only the matching row
 * reads as selected.
 */
package ru.telvotia.esys.android.connection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.model.connection.Connection
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.core.content.toggable.GroupCheckCircle
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

internal class AllConnectionsAdapterDelegate(
    private val getCurrentConnectionId: () -> Long?,
    private val onClick: (Connection?) -> Unit
) : LazyListAdapterDelegate<AllConnectionsAdapterDelegate.Item>() {

    /**
     * Stateless marker object: the list holds this one instance to stand for the row, which is why
     * getId can return a constant.
     */
    object Item

    // The "all connections" entry is a single fixed item
    override fun getId(item: Item): Long = 0L

    /**
     * The adapter routes any list element that is the Item object to this delegate; Connection
     * elements go to ConnectionAdapterDelegate instead.
     */
    override fun isBoundToItem(item: Any): Boolean = item is Item

    @Composable
    override fun Content(item: Item, modifier: Modifier) {
        // Keyed on onClick so the click delegate survives recomposition and is rebuilt only when a
        // different callback is passed in.
        val clickableDelegate = remember(onClick) {
            object : ClickableDelegate {
                override val clickable: Boolean
                    get() = true

                // A null connection stands for "all connections"
                override fun onClick() = onClick.invoke(null)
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
                    text = stringResource(R.string.all_connections),
                    style = AppTypography.bold16,
                    color = AppColors.onSurface
                )
                BasicText(
                    text = stringResource(R.string.desc_all_connections),
                    style = AppTypography.regular12,
                    color = AppColors.outline
                )
            }
            // Passed as a lambda, so the checked state is read when the circle needs it rather
            // than fixed at composition; a current id of 42 makes this false, null makes it true.
            GroupCheckCircle(
                getChecked = { getCurrentConnectionId() == null },
                modifier = AppModifiers.paddingStart8dp
            )
        }
        // The divider follows the row inside the same item, separating "all" from the individual
        // connection rows after it.
        HorizontalDivider(
            modifier = AppModifiers.paddingTop12dp
        )
    }
}
