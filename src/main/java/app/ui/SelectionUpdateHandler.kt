package app.ui

import geometryutil.isPositionSpecified
import semantics.SemanticsConfig
import semantics.SemanticsReceiver
import textselection.Handle

class SelectionUpdateHandler(
    private val state: HandlePositionProvider,
    private val isStartHandle: Boolean,
    private val isLtr: Boolean,
): (SemanticsReceiver) -> Unit {
    override fun invoke(receiver: SemanticsReceiver) {
        val textValue = state.position()
        val baseSelection = SelectionSemantics.handleInfoKey
        // Direction code is 1 for left-to-right and 3 otherwise; the last field is true only when
        // the position is specified.
        val updatedSelection = HandleInfo(
            if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd,
            textValue,
            if (isLtr) 1 else 3,
            isPositionSpecified(textValue)
        )
        (receiver as SemanticsConfig).set(baseSelection, updatedSelection)
    }
}
