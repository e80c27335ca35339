package ru.telvotia.esys.android.notification

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import model.Notification
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop

internal class NotificationBottomSheet(
    override val id: Int,
    val notification: Notification,
    private val onDismiss: (Long) -> Unit
) : BaseBottomSheet() {

    @Composable
    override fun ColumnScope.Content() {
        // The Unit key keeps this effect for the sheet's whole time in composition. onDismiss
        // receives the notification id whenever the content leaves, however the sheet was closed.
        DisposableEffect(Unit) {
            onDispose {
                onDismiss(notification.id)
            }
        }
        BottomSheetTop()
        BottomSheetTitle(
            title = ""
        )
        BottomSheetContent(
            bottomSheetId = id,
            notification = notification
        )
    }

    override val logTag = "NOTIFICATION_BOTTOM_SHEET"
}
