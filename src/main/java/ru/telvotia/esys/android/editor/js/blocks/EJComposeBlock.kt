/*
 * Common contract for block renderers: each wraps one editor Block, draws it in Content and
 * defaults to 16dp horizontal padding.
 */
package ru.telvotia.esys.android.editor.js.blocks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import editor.content.Block

internal sealed interface EJComposeBlock {

    val block: Block

    val paddingValues: PaddingValues
        get() = PaddingValues(horizontal = 16.dp)

    @Composable
    fun Content()
}
