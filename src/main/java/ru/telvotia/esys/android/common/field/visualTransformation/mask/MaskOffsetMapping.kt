/*
 * Maps cursor offsets between raw text and masked text using a table built from the mask. Entry i
 * of the table is the shown offset just after the i-th entered character, and both directions
 * clamp to the current text length.
 */
package ru.telvotia.esys.android.common.field.visualTransformation.mask

import androidx.compose.ui.text.input.OffsetMapping

class MaskOffsetMapping(
    private val maskMap: IntArray,
    private val currentTextLength: Int,
) : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int {
        return if (offset > currentTextLength) {
            maskMap[currentTextLength]
        } else {
            maskMap[offset]
        }
    }

    override fun transformedToOriginal(offset: Int): Int {
        // Picks the first entry at or past the shown offset. With table [0, 2, 3], shown offset 1
        // maps to raw 1, while offset 4 finds no entry and gives the text length.
        var position = -1
        for (i in maskMap.indices) {
            if (maskMap[i] >= offset) {
                position = i
                break
            }
        }
        return if (position < 0 || position > currentTextLength) {
            if (position > currentTextLength) currentTextLength
            else currentTextLength
        } else {
            position
        }
    }

    companion object {
        /**
         * Positions count from 1, so mask "(XX)" gives [0, 2, 3]: offset 0 is before the '(', and
         * each later entry is just after one slot.
         */
        fun maskMapOf(mask: String, maskChar: Char = 'X'): IntArray {
            val out = mutableListOf(0)
            var position = 0
            mask.forEach {
                position++
                if (it == maskChar) {
                    out.add(position)
                }
            }
            return out.toIntArray()
        }
    }

}
