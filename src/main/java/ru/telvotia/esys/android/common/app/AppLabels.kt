/*
 * Fixed string labels, named after kinds of Compose animation.
 */
package ru.telvotia.esys.android.common.app

object AppLabels {

    const val CROSSFADE = "crossfade"
    const val ANIMATED_CONTENT = "animated_content"
    const val COLOR_ANIMATION = "color_animation"
}
