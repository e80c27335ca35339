/*
 * Bottom sheet that shows a top element and then a content host, driven by a content manager
 * created with rememberBottomSheetContentManager.
 */
package ru.telvotia.esys.android.user.email.add

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.bottomSheet.content.BottomSheetContentHost
import ru.telvotia.esys.android.common.bottomSheet.content.rememberBottomSheetContentManager

data class AddEmailBottomSheet(
    override val id: Int
) : BaseBottomSheet() {

    override val logTag: String
        get() = "USER_EMAIL_BOTTOM_SHEET"

    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        // The lambda turns the Int it is handed into AddEmailBottomSheetContent, and the manager
        // is then passed to BottomSheetContentHost.
        val contentVisibilityManager = rememberBottomSheetContentManager {
            AddEmailBottomSheetContent(it)
        }
        BottomSheetContentHost(contentVisibilityManager)
    }
}
