/*
 * Bottom sheet for one contact that shows the common sheet top and then either an edit form or an
 * options list, chosen by the edit flag. The flag is a constructor value, so a given sheet
 * instance always shows the same kind of content. The content manager is remembered with a factory
 * that receives an id and builds the content for this contact.
 */
package ru.telvotia.esys.android.user.contact

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import profile.model.Contact
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import ru.telvotia.esys.android.common.bottomSheet.content.BottomSheetContentHost
import ru.telvotia.esys.android.common.bottomSheet.content.rememberBottomSheetContentManager
import ru.telvotia.esys.android.user.contact.edit.UserContactEditBottomSheetContent
import ru.telvotia.esys.android.user.contact.option.UserContactOptionBottomSheetContent

data class UserContactBottomSheet(override val id: Int, private val contact: Contact, private val edit: Boolean = false) : BaseBottomSheet() {

    override val logTag: String
        get() = "USER_CONTACT_BOTTOM_SHEET"

    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        // The edit branch receives only the contact's id and phone number, while the options
        // branch receives the whole Contact.
        val bottomSheetContentManager = if (edit) rememberBottomSheetContentManager { id ->
            UserContactEditBottomSheetContent(
                id = id,
                contactId = contact.id,
                phoneNumber = contact.phoneNumber
            )
        } else rememberBottomSheetContentManager { id ->
            UserContactOptionBottomSheetContent(
                id = id,
                contact = contact
            )
        }
        BottomSheetContentHost(bottomSheetContentManager)
    }
}
