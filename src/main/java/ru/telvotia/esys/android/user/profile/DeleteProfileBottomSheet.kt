/*
 * Bottom sheet for confirming profile deletion: it draws the sheet top, then hosts content from a
 * manager whose factory builds confirmation content for a given id and this sheet's resultId.
 */
package ru.telvotia.esys.android.user.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import ru.telvotia.esys.android.common.bottomSheet.content.BottomSheetContentHost
import ru.telvotia.esys.android.common.bottomSheet.content.rememberBottomSheetContentManager

data class DeleteProfileBottomSheet(
    override val id: Int,
    val resultId: Int
) : BaseBottomSheet() {

    override val logTag: String = "DELETE_PROFILE_BOTTOM_SHEET"

    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        // Keyed on the sheet itself; as a data class it compares by id and resultId, so an equal
        // sheet reuses the same factory and the manager keeps its state.
        val createContent = remember(this@DeleteProfileBottomSheet) {
            { id: Int ->
                DeleteProfileConfirmationBottomSheetContent(id, resultId) as BaseBottomSheetContent
            }
        }
        val manager = rememberBottomSheetContentManager(createContent)
        BottomSheetContentHost(manager)
    }
}
