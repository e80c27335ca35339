/*
 * A three-argument function whose role depends on kind. Kind 0 is a composable content block that
 * takes a MenuStyle, a Composer and a changed mask, and renders a MenuItem whose label comes from
 * the captured content lambda. Other kinds take start and end offsets plus a flag saying whether
 * they are already in original-text coordinates. They return true only when they pushed a new
 * selection through onValueChange.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import common.Shared
import input.FieldValue
import input.OffsetMapper
import kotlin.jvm.internal.Lambda
import modifier.UiModifier
import selection.SelectionController
import textfield.EditorState
import textfield.HandleMode

class ComposableLambda3(
    private val content: Any?,
    private val extra: Boolean,
    private val source: Any?,
    private val flag: Any?,
    private val callback: Any?,
    private val kind: Int,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val style = p1 as MenuStyle
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When bits 2 and 4 are both clear, the style's state is set here: 4 if the
                // composer saw the style change, else 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(style)) 4 else 2
                }
                // Skips only when bits 0x10 and 0x2 are set, bit 0x1 is clear and the composer is
                // skipping, so 0x12 can skip and 0x13 never does.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = (content as Function2<Composer, Int, String>).invoke(composer, 0)
                    if (label.isBlank()) {
                        throw IllegalStateException("Label must not be blank")
                    }
                    // Shifting changed by 6 and masking with 0x380 moves the style bits 2, 4 and 8
                    // into the slot for style, the third parameter of MenuItem.
                    MenuItem(
                        label,
                        extra,
                        style,
                        source as UiModifier,
                        flag as Function3<*, *, *, *>,
                        callback as Function0<Unit>,
                        composer,
                        (changed shl 6) and 0x380,
                        0
                    )
                }
                return Unit
            }
            else -> {
                var start = (p1 as Number).toInt()
                var end = (p2 as Number).toInt()
                val relativeToOriginal = p3 as Boolean
                if (!relativeToOriginal) {
                    start = (content as OffsetMapper).transformedToOriginal(start)
                }
                if (!relativeToOriginal) {
                    end = (content as OffsetMapper).transformedToOriginal(end)
                }
                if (extra) {
                    val value = source as FieldValue
                    val selection = value.selection
                    // The selection packs its start in the high and its end in the low 32 bits.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Reached only for a range that differs from the current selection. Using
                        // min and max lets a reversed range, such as 5 to 2, pass the bounds
                        // check.
                        val min = minOf(start, end)
                        val none = HandleMode.None
                        if (min >= 0) {
                            val max = maxOf(start, end)
                            val text = value.text
                            if (max <= text.text.length) {
                                // A non-empty range from transformed coordinates turns selection
                                // mode on. Otherwise the toolbar is hidden and the handle mode is
                                // set to None.
                                if (!relativeToOriginal && start != end) {
                                    (flag as SelectionController).setSelectionMode(true)
                                } else {
                                    val controller = flag as SelectionController
                                    controller.setToolbarVisible(false)
                                    controller.setHandleMode(none)
                                }
                                (callback as EditorState).onValueChange.invoke(
                                    FieldValue(text, Shared.textRange(start, end), null)
                                )
                                return true
                            }
                        }
                        // An out-of-range result, such as end 7 in a 5-character text, hides the
                        // toolbar and the handles but keeps the value unchanged and returns false.
                        val controller = flag as SelectionController
                        controller.setToolbarVisible(false)
                        controller.setHandleMode(none)
                    }
                }
                return false
            }
        }
    }
}
