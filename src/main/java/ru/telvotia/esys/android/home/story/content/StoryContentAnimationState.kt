/*
 * Holds one frame of the story viewer's open/close transition as plain floats: translation, scale,
 * corner radius, size, and the scale and alpha of the preview, story and scrim. Equality and
 * hashing are written by hand so that frames compare on their drawn values alone, which lets the
 * animation loop stop when a frame matches its target.
 */
package ru.telvotia.esys.android.home.story.content

data class StoryContentAnimationState(
    val transitionX: Float = 0f,
    val transitionY: Float = 0f,
    val transitionYVelocity: Float = 0f,
    val scale: Float = 1f,
    val cornerRadius: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
    val previewScale: Float = 1f,
    val previewAlpha: Float = 1f,
    val storyScale: Float = 0f,
    val storyAlpha: Float = 0f,
    val scrimAlpha: Float = 0f,
) {
    // transitionYVelocity is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StoryContentAnimationState

        // Uses IEEE float ==, so 0f and -0f match, and a NaN field equals nothing except through
        // the identity check above.
        return transitionX == other.transitionX &&
            transitionY == other.transitionY &&
            scale == other.scale &&
            cornerRadius == other.cornerRadius &&
            width == other.width &&
            height == other.height &&
            previewScale == other.previewScale &&
            previewAlpha == other.previewAlpha &&
            storyScale == other.storyScale &&
            storyAlpha == other.storyAlpha &&
            scrimAlpha == other.scrimAlpha
    }

    // Matches equals: transitionYVelocity is left out, and -0f hashes like 0f.
    override fun hashCode(): Int {
        // The usual 31-multiplier chain over the same eleven fields, in the same order as equals.
        var result = floatHash(transitionX)
        result = 31 * result + floatHash(transitionY)
        result = 31 * result + floatHash(scale)
        result = 31 * result + floatHash(cornerRadius)
        result = 31 * result + floatHash(width)
        result = 31 * result + floatHash(height)
        result = 31 * result + floatHash(previewScale)
        result = 31 * result + floatHash(previewAlpha)
        result = 31 * result + floatHash(storyScale)
        result = 31 * result + floatHash(storyAlpha)
        result = 31 * result + floatHash(scrimAlpha)
        return result
    }

    private fun floatHash(value: Float): Int = if (value == 0f) 0 else value.hashCode()
}
