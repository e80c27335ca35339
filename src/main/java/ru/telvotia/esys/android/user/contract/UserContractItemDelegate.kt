/*
 * Renders one contract row in a lazy list, with the name and date on the left and a trailing 24dp
 * indicator chosen from the item's progress. Tapping the row calls the preview callback. The
 * download icon appears only when no progress value is set, and it calls the save callback. Rows
 * are keyed by the item's id, and the companion supplies a placeholder of similar size for
 * loading.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.ClickableIcon
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.ProgressIndicator
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

/**
 * Both callbacks receive the bound item itself, so the caller decides how to preview or save it.
 */
class UserContractItemDelegate(
    private val onPreviewClick: (UserContractItem) -> Unit,
    private val onSaveFileClick: (UserContractItem) -> Unit
) : LazyListAdapterDelegate<UserContractItem>() {

    /**
     * The item's own id is returned as the row id, so items sharing an id cannot be told apart
     * here.
     */
    override fun getId(item: UserContractItem): Long = item.id

    /**
     * This is a plain type check, so any UserContractItem is accepted whatever its progress state.
     */
    override fun isBoundToItem(item: Any): Boolean = item is UserContractItem

    @Composable
    override fun Content(item: UserContractItem, modifier: Modifier) {
        // Keyed on the item, so this delegate is rebuilt whenever the slot shows a different or
        // updated item.
        val previewClickableDelegate = remember(item) {
            object : ClickableDelegate {
                override val clickable: Boolean
                    get() = true

                override fun onClick() {
                    onPreviewClick(item)
                }
            }
        }
        // The clickable surface is applied before the 12dp padding, so the whole row, padding
        // included, is the preview target.
        Row(
            modifier = modifier
                .scalingClickableSurface(delegate = previewClickableDelegate)
                .then(AppModifiers.paddingAll12dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the text column all the width left after the trailing icon, which
            // keeps the icon at the end of the row.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BasicText(
                    text = item.name,
                    style = AppTypography.bold16,
                    color = AppColors.onSurface
                )
                BasicText(
                    text = item.date,
                    style = AppTypography.regular14,
                    color = AppColors.outline
                )
            }
            // Copied to a local so the nullable Float can be smart-cast in the checks below.
            val progress = item.progress
            if (progress != null) {
                // For example, 0.4 gives a determinate indicator with value 0.4, while 1.0 or more
                // gives a check mark.
                if (0f < progress) {
                    if (progress < 1f) {
                        ProgressIndicator(
                            AppModifiers.size24dp,
                            progress,
                            AppDimens.d2dp
                        )
                    } else {
                        Icon(
                            resId = R.drawable.ic_check,
                            tint = AppColors.primary,
                            modifier = AppModifiers.size24dp
                        )
                    }
                } else {
                    // Zero, negative or NaN progress fails the 0f < progress test and lands here,
                    // where the indicator is called without any progress value.
                    ProgressIndicator(
                        AppModifiers.size24dp,
                        AppDimens.d2dp
                    )
                }
            } else {
                // Only a null progress offers the download button; once any value is set, an
                // indicator replaces it.
                val saveFileClickableDelegate = remember(item) {
                    object : ClickableDelegate {
                        override val clickable: Boolean
                            get() = true

                        override fun onClick() {
                            onSaveFileClick(item)
                        }
                    }
                }
                ClickableIcon(
                    resId = R.drawable.ic_download,
                    delegate = saveFileClickableDelegate,
                    modifier = AppModifiers.size24dp,
                    tint = AppColors.primary
                )
            }
        }
    }

    companion object {

        @Composable
        fun Shimmer() {
            Spacer(
                modifier = AppModifiers.shimmer
                    .then(AppModifiers.maxWidth)
                    .height(AppDimens.d64dp)
                    .statefulBackground(
                        color = AppColors.shimmer,
                        shape = AppShapes.rounded12dp
                    )
            )
        }

    }

}
