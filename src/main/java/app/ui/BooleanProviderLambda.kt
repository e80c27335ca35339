/*
 * Answers whether the handle position from state is specified. It asks the provider again on each
 * call, so the answer follows the provider's current value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.ui

import androidx.compose.foundation.text.selection.OffsetProvider as HandlePositionProvider
import androidx.compose.ui.geometry.isSpecified

class BooleanProviderLambda(
    private val state: HandlePositionProvider,
    private val index: Int,
): () -> Boolean {
    override fun invoke() = state.provide().isSpecified
}
