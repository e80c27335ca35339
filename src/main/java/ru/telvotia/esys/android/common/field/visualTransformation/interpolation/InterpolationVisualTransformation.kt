/*
 * Shows non-empty field text between the mask parts before and after the first maskChar, and uses
 * InterpolationOffsetMapping so the cursor skips the prefix. For mask "+X kg", splitMask is ["+",
 * " kg"] and startOffset is 1, so text "12" shows as "+12 kg".
 */
package ru.telvotia.esys.android.common.field.visualTransformation.interpolation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class InterpolationVisualTransformation(
    mask: String,
    maskChar: Char = 'X',
) : VisualTransformation {

    /**
     * Index of the first maskChar, which is the prefix length passed to the offset mapping; it is
     * -1 when the mask has no maskChar.
     */
    private val startOffset = run {
        for (i in mask.indices) {
            if (mask[i] == maskChar) return@run i
        }
        -1
    }

    private val splitMask: List<String> = mask.split(maskChar)

    override fun filter(text: AnnotatedString): TransformedText {
        val builder = AnnotatedString.Builder()
        text.text.also { string ->
            if (string.isNotEmpty()) {
                builder.append(splitMask[0])
                builder.append(text)
                builder.append(splitMask[1])
            }
        }
        val result = builder.toAnnotatedString()
        return TransformedText(
            result,
            InterpolationOffsetMapping(startOffset, text.text.length)
        )
    }

}
