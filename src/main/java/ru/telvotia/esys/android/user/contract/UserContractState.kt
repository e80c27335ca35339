/*
 * Immutable state holder: an optional connection, a contract list that starts as loading, and a
 * file load that starts as not requested.
 */
package ru.telvotia.esys.android.user.contract

import app.model.connection.Connection
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState

data class UserContractState(
  val connection: Connection? = null,
  val userContractsState: UiListState<UserContractItem> = UiListState.Loading(),
  val fileLoadState: UiState<String> = UiState.NotRequested()
)
