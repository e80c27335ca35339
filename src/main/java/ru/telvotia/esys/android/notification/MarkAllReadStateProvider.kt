/*
 * On each call, reads the current mark-all-as-read state and returns tryExtractMessage(withData),
 * or null when no state is set.
 */
package ru.telvotia.esys.android.notification

class MarkAllReadStateProvider(
    private val withData: Boolean?,
    private val viewModel: NotificationViewModel,
) : () -> Any? {
    override fun invoke(): Any? {
        val state = viewModel.state.value
        return state.markAllNotificationsAsReadState?.tryExtractMessage(withData)
    }
}
