package ru.telvotia.esys.android.user.email.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent

/**
 * The title and the form take the enclosing sheet's id, not this content's own id.
 */
class AddEmailBottomSheetContent(
    override val id: Int
) : BaseBottomSheetContent() {

    @Composable
    override fun BaseBottomSheet.Content() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // this@Content is the BaseBottomSheet receiver, so the title helper comes from the
            // sheet.
            this@Content.BottomSheetTitle(stringResource(R.string.edit_email))
            BottomSheetContent(id = this@Content.id)
        }
    }
}
