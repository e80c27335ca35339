/*
 * Shows an icon button whose popup holds one mark-all-as-read entry, and an instance can fill any
 * @Composable () -> Unit slot.
 */
package ru.telvotia.esys.android.notification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.popup.ButtonIconWithPopup
import ru.telvotia.esys.android.common.popup.PopupButton

class MarkAllAsReadPopupContent(private val viewModel: NotificationViewModel) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The click delegate is remembered per viewModel instance, so recomposition reuses it
        // until a different view model is passed.
        ButtonIconWithPopup(
            content = {
                PopupButton(
                    text = stringResource(R.string.mark_all_as_read),
                    delegate = remember(viewModel) { MarkAllReadClickableDelegate(viewModel) },
                )
            }
        )
    }
}
