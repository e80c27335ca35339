/*
 * Maps cursor offsets between raw text and text shown after a prefix of startOffset characters:
 * raw offsets shift right by startOffset, and shown offsets are clamped back into 0..length.
 */
package ru.telvotia.esys.android.common.field.visualTransformation.interpolation

import androidx.compose.ui.text.input.OffsetMapping

class InterpolationOffsetMapping(
    private val startOffset: Int,
    private val length: Int,
) : OffsetMapping {

    private val maxLength = startOffset + length

    override fun originalToTransformed(offset: Int): Int {
        // Empty text is shown with no prefix, so the cursor stays at 0.
        if (length == 0) return 0
        return offset + startOffset
    }

    override fun transformedToOriginal(offset: Int): Int {
        return when {
            offset < startOffset -> 0
            offset <= maxLength -> offset - startOffset
            else -> length
        }
    }

}
