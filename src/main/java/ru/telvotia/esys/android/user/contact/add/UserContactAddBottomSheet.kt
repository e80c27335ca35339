/*
 * A bottom sheet, identified by its id, that draws the standard sheet top and below it a content
 * host. The host is driven by a content manager built from a provider lambda, which always creates
 * UserContactAddBottomSheetContent as the sheet's content.
 */
package ru.telvotia.esys.android.user.contact.add

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import ru.telvotia.esys.android.common.bottomSheet.content.BottomSheetContentHost
import ru.telvotia.esys.android.common.bottomSheet.content.rememberBottomSheetContentManager

/**
 * Being a data class, two sheets with the same id are equal, so the remember key below stays the
 * same across recompositions and the provider is not rebuilt.
 */
data class UserContactAddBottomSheet(override val id: Int) : BaseBottomSheet() {

    override val logTag = LOG_TAG

    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        // The content is always built for this sheet's id, whatever id the manager passes in
        val contentManagerProvider = remember(this@UserContactAddBottomSheet) {
            { _: Int -> UserContactAddBottomSheetContent(id) }
        }
        val contentManager = rememberBottomSheetContentManager(contentManagerProvider)
        BottomSheetContentHost(contentManager)
    }

    companion object {

        private const val LOG_TAG = "USER_CONTACT_BOTTOM_SHEET"
    }
}
