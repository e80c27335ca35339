/*
 * Shows one notification in a bottom sheet and reports when it closes. NotificationBottomSheet
 * draws the standard sheet top and then BottomSheetContent. That content shows the title, the HTML
 * body, one button per deeplink and a close button. A DisposableEffect calls onDismiss with the
 * notification id when the content leaves composition, so every way the sheet closes reaches the
 * caller.
 */
package ru.telvotia.esys.android.notification

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.notification.model.Notification2 as Notification
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.editor.js.blocks.HtmlText
import ru.telvotia.esys.android.core.utils.DeeplinkUtils

/**
 * onDismiss receives notification.id. The id property identifies this sheet, and the buttons use
 * it to dismiss the sheet.
 */
internal class NotificationBottomSheet(
    override val id: Int,
    val notification: Notification,
    private val onDismiss: (Long) -> Unit
) : BaseBottomSheet() {

    @Composable
    override fun ColumnScope.Content() {
        // Keyed on Unit, so the effect is set up once each time the content enters composition,
        // and onDispose runs once when it leaves.
        DisposableEffect(Unit) {
            onDispose {
                onDismiss(notification.id)
            }
        }
        BottomSheetTop()
        // The title slot is left blank because BottomSheetContent draws the heading itself.
        BottomSheetTitle(
            text = ""
        )
        BottomSheetContent(
            bottomSheetId = id,
            notification = notification
        )
    }

    override val logTag = "NOTIFICATION_BOTTOM_SHEET"
}


/**
 * Builds the body of the sheet. Both kinds of button close the sheet through bottomSheetManager
 * using bottomSheetId.
 */
@Composable
internal fun ColumnScope.BottomSheetContent(
    bottomSheetId: Int,
    notification: Notification
) {
    val bottomSheetManager = LocalBottomSheetManager.current

    BasicText(
        modifier = AppModifiers.maxWidth,
        text = notification.title,
        style = AppTypography.bold20Center,
        color = AppColors.onSurface
    )

    HtmlText(
        modifier = AppModifiers.paddingTop12dp,
        text = notification.body,
        style = AppTypography.regular16,
        color = AppColors.onSurface
    )

    // An empty deeplinks list adds no buttons, leaving only the close button.
    notification.deeplinks.forEach { deeplink ->
        RoundedButton(
            modifier = AppModifiers.paddingTop16dp,
            text = deeplink.text,
            delegate = remember(notification, deeplink) {
                object : RoundedButtonDelegate {
                    override val loading = false
                    override val enabled = true
                    override val clickable = true

                    override fun onClick() {
                        // The sheet is dismissed before the link is handed off. Dismissing it also
                        // leads to onDismiss through the DisposableEffect.
                        bottomSheetManager.dismissBottomSheet(bottomSheetId)
                        DeeplinkUtils.setUnknownDeepLink(deeplink.deeplink)
                    }
                }
            }
        )
    }

    RoundedButton(
        modifier = AppModifiers.paddingTop16dp,
        text = stringResource(R.string.close),
        delegate = remember(bottomSheetManager, bottomSheetId) {
            object : RoundedButtonDelegate {
                override val loading = false
                override val enabled = true
                override val clickable = true

                override fun onClick() {
                    bottomSheetManager.dismissBottomSheet(bottomSheetId)
                }
            }
        }
    )
}
