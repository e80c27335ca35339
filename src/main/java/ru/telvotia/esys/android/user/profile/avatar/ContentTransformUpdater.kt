/*
 * A function object that forwards a scale factor and x/y offsets to the view model's transform
 * update under that method's parameter names.
 */
package ru.telvotia.esys.android.user.profile.avatar

internal class ContentTransformUpdater(
    private val receiver: ImageViewerViewModel
) : (Float, Float, Float) -> Unit {

    override fun invoke(scale: Float, offsetX: Float, offsetY: Float) {
        receiver.updateTransform(
            scaleModifier = scale,
            deltaX = offsetX,
            deltaY = offsetY
        )
    }

}
