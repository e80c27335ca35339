/*
 * Renders one e-mail as a rounded surface row for a lazy list. The row shows a green verified icon
 * when the address is used for mailing, then the address text, then a trailing more icon. Tapping
 * that icon passes the row's Email to the onClick callback given at construction.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import profile.model.Email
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
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

class UserEmailAdapterDelegate(
    private val onClick: (Email) -> Unit
) : LazyListAdapterDelegate<Email>() {

    @Composable
    override fun Content(item: Email, modifier: Modifier) {
        Row(
            modifier = modifier
                .clip(AppShapes.rounded12dp)
                .statefulBackground(AppColors.surface)
                .then(AppModifiers.paddingVertical12dp),
            horizontalArrangement = Arrangement.spacedBy(
                AppDimens.d4dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only addresses flagged forMailing get the icon, so other rows start directly with
            // the text.
            if (item.forMailing) {
                Icon(R.drawable.ic_verified, AppColors.green, AppModifiers.size20dp)
            }
            // Weight 1 lets the text take all the width the icons leave, which keeps the more icon
            // pinned to the row's end.
            BasicText(
                text = item.email,
                modifier = Modifier.weight(1F),
                style = AppTypography.regular16,
                color = AppColors.onSurface
            )
            ClickableIcon(
                resId = R.drawable.ic_more_vert,
                delegate = remember(onClick, item) {
                    // The delegate is remembered per onClick and item, so the same object is
                    // reused across recompositions and rebuilt only when either one changes.
                    object : ClickableDelegate {
                        override fun onClick() {
                            // The qualified receiver is required because, inside this object,
                            // plain onClick names the overridden method rather than the
                            // constructor callback.
                            this@UserEmailAdapterDelegate.onClick.invoke(item)
                        }
                        override val clickable = true
                    }
                },
                tint = AppColors.primary
            )
        }
    }

    /**
     * Row ids come straight from Email.id, and isBoundToItem accepts any Email instance and
     * nothing else.
     */
    override fun getId(item: Email) = item.id
    override fun isBoundToItem(item: Any) = item is Email
}
