/*
 * Wraps a view model as a zero-argument callable that runs its onResetChangeWhiteIpState, carrying
 * that method's reflection metadata like a bound function reference.
 */
package ru.telvotia.esys.android.connection.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ConnectionDetailsViewModel.onResetChangeWhiteIpState].
 * @param [viewModel] the bound receiver.
 */
internal class ResetChangeWhiteIpStateReference(
  viewModel: Any?,
) : FunctionReferenceImpl(
  0,
  viewModel,
  ConnectionDetailsViewModel::class.java,
  "onResetChangeWhiteIpState",
  "onResetChangeWhiteIpState()V",
  0,
),
  Function0<Any?> {
  /**
   * The receiver is cast on each call, so a wrong receiver type fails here rather than at
   * construction.
   */
  override fun invoke() {
    (this.receiver as ConnectionDetailsViewModel).onResetChangeWhiteIpState()
  }
}
