package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState as n1_2

import kotlin.jvm.functions.Function0

/**
 * Reads the current refreshing flag.
 * @property [refreshing] use current refreshing state.
 */
class RefreshingValueFunction(
  private val refreshing: n1_2<Boolean>,
) : Function0<Boolean> {
  /**
   * Reads the state on each call, so the caller sees the current flag, not its value at
   * construction.
   */
  override fun invoke(): Boolean {
    return this.refreshing.value
  }
}
