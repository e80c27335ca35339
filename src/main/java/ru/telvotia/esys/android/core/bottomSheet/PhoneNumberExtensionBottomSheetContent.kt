/*
 * Shows a region-code title above a PhoneNumberExtensionContent picker that starts from the
 * current extension. When the picker reports a choice, the value is sent under resultId through
 * the id result sender. The bottom sheet manager then navigates up, so the result is delivered
 * before the sheet closes.
 */
package ru.telvotia.esys.android.core.bottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.phone.PhoneNumberExtension
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import ru.telvotia.esys.android.common.bottomSheet.content.LocalBottomSheetContentManager
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.core.content.common.PhoneNumberExtensionContent

data class PhoneNumberExtensionBottomSheetContent(
    override val id: Int,
    private val resultId: Int,
    private val currentPhoneNumberExtension: PhoneNumberExtension
) : BaseBottomSheetContent() {

    @Composable
    override fun BaseBottomSheet.Content() {
        // The non-null assertion throws if no bottom sheet content manager is provided in the
        // composition.
        val manager = LocalBottomSheetContentManager.current!!
        val sender = LocalIdResultSender.current
        Column {
            BottomSheetTitle(stringResource(R.string.region_code))
            PhoneNumberExtensionContent(currentPhoneNumberExtension) {
                sender.sendResult(resultId, it)
                manager.navigateUp()
            }
        }
    }

}
