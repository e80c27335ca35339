package app.ui

import geometryutil.isPositionSpecified

/**
 * Reads the position on every call, so the result follows the provider's latest state.
 */
class BooleanProviderLambda(
    private val state: HandlePositionProvider,
    private val index: Int,
): () -> Boolean {
    override fun invoke() = isPositionSpecified(state.position())
}
