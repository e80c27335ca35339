/*
 * Renders one ContactItem as a row for a LazyListAdapter. The row shows a green verified badge
 * when the item is the main contact, then the phone number filling the remaining width, then a
 * trailing icon that passes the item to the onClick callback given to the constructor. getId gives
 * the adapter a key from the contact id, and isBoundToItem accepts only ContactItem entries.
 */
package ru.telvotia.esys.android.user.contact

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText as Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.ClickableIcon
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.entity.phoneNumber.text
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

class UserContactAdapterDelegate(
    private val onClick: (ContactItem) -> Unit
) : LazyListAdapterDelegate<ContactItem>() {

    @Composable
    override fun Content(item: ContactItem, modifier: Modifier) {
        // The row is clipped to the rounded shape before the stateful background is drawn, so the
        // background stays inside the rounded corners.
        Row(
            modifier = modifier
                .clip(shape = AppShapes.rounded12dp)
                .statefulBackground(AppColors.surface)
                .then(AppModifiers.paddingVertical12dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the main contact gets the badge; other rows start directly with the number.
            if (item.isMain) {
                Icon(
                    resId = R.drawable.ic_verified,
                    tint = AppColors.green,
                    modifier = Modifier
                        .padding(end = AppDimens.d4dp)
                        .then(AppModifiers.size20dp)
                )
            }
            // weight(1f) gives the number all the width left over by the badge and the icon, which
            // keeps the icon pinned to the row's end.
            Text(
                text = item.contact.phoneNumber.text,
                modifier = Modifier.weight(1f),
                style = AppTypography.regular16,
                color = AppColors.onSurface
            )
            // Keyed on onClick and item, so the delegate is rebuilt when either changes and never
            // reports a contact other than the one this row shows.
            val onIconClickListener: ClickableDelegate = remember(onClick, item) {
                object : ClickableDelegate {
                    override val clickable: Boolean
                        get() = true

                    override fun onClick() {
                        onClick.invoke(item)
                    }
                }
            }
            ClickableIcon(
                resId = R.drawable.ic_more_vert,
                delegate = onIconClickListener,
                tint = AppColors.primary
            )
        }
    }

    /**
     * The key comes only from the contact id, so two items with the same id get the same key.
     */
    override fun getId(item: ContactItem): Long = item.contact.id.toLong()

    override fun isBoundToItem(item: Any): Boolean = item is ContactItem
}
