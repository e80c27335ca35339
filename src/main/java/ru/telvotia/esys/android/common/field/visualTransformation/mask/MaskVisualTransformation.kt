/*
 * Renders raw field text through a mask. Characters fill the maskChar slots in order, the literal
 * mask parts before each slot are inserted, and unfilled slots show maskHint in maskColor. Text
 * longer than the slot count is cut first, and MaskOffsetMapping gets the cut length. For mask "+7
 * (XXX)" and text "91", the result is "+7 (91_)".
 */
package ru.telvotia.esys.android.common.field.visualTransformation.mask

import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import ru.telvotia.esys.android.common.app.AppColors

class MaskVisualTransformation(
    private val mask: String,
    private val maskChar: Char = 'X',
    private val maskHint: Char = '_',
    private val fillIfEmpty: Boolean = false,
    private val maskColor: ColorProducer = AppColors.onSurface
) : VisualTransformation {

    /**
     * Number of slots, which is the most raw characters that are shown.
     */
    private val maxLength = mask.toCharArray().count { char -> char == maskChar }

    private val maskMap = MaskOffsetMapping.maskMapOf(mask, maskChar)

    override fun filter(text: AnnotatedString): TransformedText {
        val textResult = if (text.text.length > maxLength) {
            require(maxLength >= 0) { "Requested character count $maxLength is less than zero." }
            val length = text.text.length
            val newLength = if (maxLength > length) length else maxLength
            text.subSequence(0, newLength)
        } else {
            text
        }
        val builder = AnnotatedString.Builder()
        with(textResult.text) {
            // With fillIfEmpty set, empty text still shows the whole mask as hints.
            if (isNotEmpty() || fillIfEmpty) {
                var charAt = 0
                var posAt = 0
                while (charAt < this.length && posAt < mask.length && this.isNotEmpty()) {
                    if (mask[posAt] != maskChar) {
                        // The text was cut to the slot count, so a maskChar still lies ahead
                        // whenever a character remains, and indexOf finds one.
                        val nextCharPos = mask.indexOf(maskChar, posAt)
                        mask.substring(posAt, nextCharPos).also { maskPart ->
                            builder.append(maskPart)
                        }
                        posAt = nextCharPos
                    }
                    builder.append(this[charAt++])
                    posAt++
                }
                // The unfilled rest of the mask is shown with hint characters in the mask color
                mask.substring(startIndex = posAt).replace(maskChar, maskHint).also { restOfMask ->
                    builder.append(AnnotatedString(restOfMask, SpanStyle(color = maskColor.invoke())))
                }
            }
        }
        // The table is built once in the constructor; only the text length changes per call.
        return TransformedText(builder.toAnnotatedString(), MaskOffsetMapping(maskMap, textResult.text.length))
    }


}
