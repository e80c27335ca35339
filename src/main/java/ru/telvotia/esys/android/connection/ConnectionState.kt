/*
 * Holds the selected connection id, null for "all connections", and the connection list load
 * state, which starts as not requested.
 */
package ru.telvotia.esys.android.connection

import ru.telvotia.esys.android.common.entity.wrapper.UiListState

data class ConnectionState(
    val currentConnectionId: Long? = null,
    val connections: UiListState<Any> = UiListState.NotRequested()
)
