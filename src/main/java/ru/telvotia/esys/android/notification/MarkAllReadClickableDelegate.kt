/*
 * Click delegate that is always clickable and sends each click to the view model's
 * onMarkAllNotificationsAsRead.
 */
package ru.telvotia.esys.android.notification

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate

class MarkAllReadClickableDelegate(private val viewModel: NotificationViewModel) :
    ClickableDelegate {
    override val clickable = true
    override fun onClick() = viewModel.onMarkAllNotificationsAsRead()
}
