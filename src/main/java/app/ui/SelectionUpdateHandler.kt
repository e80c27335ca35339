/*
 * Writes a SelectionHandleInfo into semantics under SelectionHandleInfoKey to describe one
 * selection handle. The info records which end the handle is, its position from state, its anchor
 * side and whether it is visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.ui

import androidx.compose.foundation.text.selection.OffsetProvider as HandlePositionProvider
import androidx.compose.foundation.text.selection.SelectionHandleInfo as HandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsConfig
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver

class SelectionUpdateHandler(
    private val state: HandlePositionProvider,
    private val isStartHandle: Boolean,
    private val isLtr: Boolean,
): (SemanticsReceiver) -> Unit {
    override fun invoke(receiver: SemanticsReceiver) {
        // The position is read once per invocation, so the stored position and the visibility flag
        // derived from it always agree.
        val textValue = state.provide()
        val baseSelection = SelectionHandleInfoKey
        // isStartHandle picks SelectionStart or SelectionEnd, and isLtr picks the Left or Right
        // anchor. An unspecified position marks the handle as not visible.
        val updatedSelection = HandleInfo(
            if (isStartHandle) androidx.compose.foundation.text.Handle.SelectionStart else androidx.compose.foundation.text.Handle.SelectionEnd,
            textValue,
            if (isLtr) androidx.compose.foundation.text.selection.SelectionHandleAnchor.Left else androidx.compose.foundation.text.selection.SelectionHandleAnchor.Right,
            textValue.isSpecified
        )
        (receiver as SemanticsConfig).set(baseSelection, updatedSelection)
    }
}
