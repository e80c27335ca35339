/*
 * Draws a delimiter block as a full-width horizontal divider, inset by the interface's default
 * 16dp horizontal padding, with no state of its own.
 */
package ru.telvotia.esys.android.editor.js.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import editor.content.DelimiterBlock
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.material.HorizontalDivider

internal data class EJDelimiter(override val block: DelimiterBlock) : EJComposeBlock {

    @Composable
    override fun Content() {
        HorizontalDivider(
            modifier = AppModifiers.maxWidth.padding(paddingValues)
        )
    }
}
