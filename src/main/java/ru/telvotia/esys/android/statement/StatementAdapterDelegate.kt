/*
 * Draws each Statement as a card in an adapter-driven lazy list. isBoundToItem and getId let the
 * adapter pick this delegate for Statement items and key them by id. Content builds a tappable
 * card with the type name, a status label and icon looked up through StatementUtils, and the
 * creation date via DateField. Shimmer is a 96dp placeholder with the same shape and colour
 * scheme.
 */
package ru.telvotia.esys.android.statement

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.statement.model.Statement
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

/**
 * One statement card of the list: type, status and creation date. A tap hands the statement to onClick.
 */
class StatementAdapterDelegate(private val onClick: (Statement) -> Unit) : LazyListAdapterDelegate<Statement>() {

    /**
     * Only Statement items match this delegate.
     */
    override fun isBoundToItem(item: Any): Boolean = item is Statement

    /**
     * The statement's id serves as its identity in the list.
     */
    override fun getId(item: Statement): Long = item.id

    @Composable
    override fun Content(item: Statement, modifier: Modifier) {
        // Keyed on the item, so a new click object is made when the statement changes. It forwards
        // the tap to the constructor's onClick with that statement.
        val clickableDelegate = remember(item) {
            object : ClickableDelegate {
                override val clickable = true
                override fun onClick() = onClick(item)
            }
        }
        // The status maps to a display name, a colour and an icon, which are used together in the
        // row below.
        val statusData = StatementUtils.getStatementStatusData(item.status)
        // The caller's modifier is applied first. The padding comes after the background, so the
        // background covers the padded area.
        Column(
            modifier = modifier.then(AppModifiers.maxWidth)
                .scalingClickable(clickableDelegate)
                .statefulBackground(AppColors.surface, AppShapes.rounded12dp)
                .then(AppModifiers.paddingAll16dp)
        ) {
            // weight(1f) gives the type name the free width and pushes the status label and icon
            // to the end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                BasicText(
                    text = StatementUtils.getStatementTypeName(item.type),
                    style = AppTypography.bold16,
                    color = AppColors.onSurface,
                    modifier = Modifier.weight(1f)
                )
                // The !! throws if the status data for this status has no name.
                BasicText(text = stringResource(statusData.name!!), style = AppTypography.regular14, color = statusData.color)
                Icon(statusData.drawable, statusData.color, AppModifiers.paddingStart6dp)
            }
            DateField(AppModifiers.paddingTop8dp, stringResource(R.string.creation_date), item.creationDatetime)
        }
    }

    @Composable
    fun DateField(modifier: Modifier, title: String, time: Long) {
        Column(modifier = modifier) {
            BasicText(text = title, style = AppTypography.regular12, color = AppColors.outline)
            // The timestamp is formatted by AppDateTimeFormats.
            BasicText(text = AppDateTimeFormats.getDateTimeAtString(time), style = AppTypography.regular14, color = AppColors.onSurface)
        }
    }

    companion object {

        @Composable
        fun Shimmer() {
            // Same width and corners as a card, at a fixed 96dp height.
            Box(
                modifier = AppModifiers.maxWidth
                    .statefulBackground(AppColors.shimmer, AppShapes.rounded12dp)
                    .height(96.dp)
            )
        }
    }
}
