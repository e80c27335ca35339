/*
 * Holds the UI state for a notification list and for a mark-all-read request, starting as Loading
 * and NotRequested.
 */
package ru.telvotia.esys.android.notification

import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState

data class NotificationState(
    val notificationsState: UiListState<Any> = UiListState.Loading(),
    val markAllNotificationsAsReadState: UiState<Unit> = UiState.NotRequested()
)
