/*
 * Holds a stored modifier and a draw lambda so that a Canvas can be emitted later, either alone or
 * combined with a caller modifier.
 */
package ru.telvotia.esys.android.common.material

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

class CanvasContent(
    private val currentModifier: Modifier = Modifier,
    private val content: DrawScope.() -> Unit,
) {

    @Composable
    fun Content() = Canvas(
        currentModifier,
        content,
    )

    /**
     * The caller's modifier comes first, so it is applied outside the stored modifier.
     */
    @Composable
    fun Content(modifier: Modifier = Modifier) = Canvas(
        modifier.then(currentModifier),
        content,
    )
}
