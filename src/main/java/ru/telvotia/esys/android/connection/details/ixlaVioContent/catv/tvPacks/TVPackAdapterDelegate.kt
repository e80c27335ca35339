/*
 * Renders one TV pack as a card with its name, description and price, plus a switch showing
 * whether the pack is connected. The switch reads its checked and loading flags from the item's
 * UiState and reports any toggle by handing the whole item to the onCheckedChange callback. getId
 * and isItemsTheSame let the list adapter match rows by pack id. Two rows count as the same only
 * when their connection state is also equal.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.surfaceReduced
import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.AppSwitchUiState
import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.AppSwitchUiStateDelegate
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import ru.telvotia.esys.android.core.utils.moneyToAnnotatedString

/**
 * The callback gets only the item, not the switch's new value, so the receiver must work out the
 * new state from the item's isConnected.
 */
class TVPackAdapterDelegate(
    private val onCheckedChange: (item: TVPackItem) -> Unit
) : LazyListAdapterDelegate<TVPackItem>() {

    @Composable
    override fun Content(
        item: TVPackItem,
        modifier: Modifier
    ) {
        Column(
            modifier = modifier
                .then(AppModifiers.maxWidth)
                .surfaceReduced()
                .then(AppModifiers.paddingAll12dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BasicText(
                text = item.pack.name,
                style = AppTypography.bold16,
                color = AppColors.onSurface
            )

            BasicText(
                modifier = AppModifiers.paddingTop4dp,
                text = item.pack.description,
                style = AppTypography.regular14,
                color = AppColors.outline
            )

            HorizontalDivider(modifier = AppModifiers.paddingVertical8dp)

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the price all the width the switch does not use, which pushes
                // the switch to the row's end.
                BasicText(
                    modifier = Modifier
                        .weight(1f),
                    text = item.pack.price.moneyToAnnotatedString(
                        suffix = R.string.rouble_per_month
                    ),
                    color = AppColors.onSurface
                )

                // Keying by item gives a new delegate whenever the item changes, for example when
                // a new isConnected state arrives. Without the key, the delegate would keep
                // reading the first item it captured.
                val switchUiStateDelegate = remember(key1 = item) {
                    object : AppSwitchUiStateDelegate {
                        // The new value is ignored; the toggle is passed on with the item.
                        override var checked: Boolean
                            get() = item.isConnected.tryExtract() == true
                            set(value) = onCheckedChange(item)

                        override val loading: Boolean
                            get() = item.isConnected.isLoading()
                    }
                }

                AppSwitchUiState(switchUiStateDelegate)
            }
        }
    }

    /**
     * The pack id serves as the stable row id.
     */
    override fun getId(item: TVPackItem): Long = item.pack.id

    /**
     * This delegate handles only TVPackItem entries; any other type is left to other delegates.
     */
    override fun isBoundToItem(item: Any): Boolean = item is TVPackItem

    /**
     * Comparing isConnected as well as the id makes a state change count as a different item. For
     * example, pack 5 going from loading to loaded gives false, so that row is redrawn.
     */
    override fun isItemsTheSame(firstItem: Any, secondItem: Any): Boolean = when {
        firstItem is TVPackItem && secondItem is TVPackItem ->
            firstItem.pack.id == secondItem.pack.id &&
                    firstItem.isConnected == secondItem.isConnected
        else -> false
    }
}
