/*
 * Bottom sheet that renders the shared top element and then a content host. The host's manager
 * builds a PhoneNumberExtensionBottomSheetContent for each id it supplies, passing resultId and
 * the current extension. As a data class, two sheets with the same id, resultId and extension
 * compare equal.
 */
package ru.telvotia.esys.android.core.bottomSheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.phone.PhoneNumberExtension
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.bottomSheet.content.BottomSheetContentHost
import ru.telvotia.esys.android.common.bottomSheet.content.rememberBottomSheetContentManager

data class PhoneNumberExtensionBottomSheet(
    override val id: Int,
    private val resultId: Int,
    private val currentPhoneNumberExtension: PhoneNumberExtension
) : BaseBottomSheet() {
    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()

        // The lambda gets its id from the manager, while resultId and currentPhoneNumberExtension
        // are captured from this sheet.
        val manager = rememberBottomSheetContentManager { id ->
            PhoneNumberExtensionBottomSheetContent(
                id,
                resultId,
                currentPhoneNumberExtension
            )
        }
        BottomSheetContentHost(manager)
    }

    override val logTag: String
        get() = "PHONE_NUMBER_EXTENSION_BOTTOM_SHEET"
}
