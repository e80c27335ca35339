/*
 * Coil transformation that rescales a bitmap and blurs it with RenderScript's intrinsic Gaussian
 * blur.
 */
package ru.telvotia.esys.android.home.story

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import coil.size.Size
import coil.transform.Transformation

import ru.telvotia.esys.android.core.Deps

class BlurTransformation(
    private val radius: Float = 2f,
    private val width: Int = DISCARD_SIZE,
    private val height: Int = DISCARD_SIZE
) : Transformation {

    /**
     * The key holds only the class name and the radius, and equals and hashCode likewise compare
     * only the radius.
     */
    override val cacheKey: String =
        "${BlurTransformation::class.java.name}-$radius"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // A dimension equal to DISCARD_SIZE keeps the input's size, so width -1 and height 100 on
        // a 200x300 input give 200x100. Passing false for filter skips bilinear filtering.
        val output = Bitmap.createScaledBitmap(
            input, if (width == DISCARD_SIZE) input.width else width,
            if (height == DISCARD_SIZE) input.height else height,
            false
        )
        val rs = RenderScript.create(Deps.app.applicationContext)
        val inAlloc = Allocation.createFromBitmap(rs, output)
        val blur = ScriptIntrinsicBlur.create(rs, inAlloc.element)
        blur.setRadius(this.radius)
        blur.setInput(inAlloc)
        // Input and output share one allocation, so the blur runs in place and copyTo writes the
        // result back into output.
        blur.forEach(inAlloc)
        inAlloc.copyTo(output)
        rs.destroy()
        return output
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurTransformation) return false

        return radius == other.radius
    }

    override fun hashCode(): Int {
        return radius.hashCode()
    }

    private companion object {
        private const val DISCARD_SIZE = -1
    }
}
