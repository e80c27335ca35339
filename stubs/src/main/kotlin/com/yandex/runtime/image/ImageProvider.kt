// A stand-in for the Yandex MapKit map view, which Maven Central doesn't serve: only the members the app
// calls. The map shows nothing, but lets the office screen run.
package com.yandex.runtime.image

import android.graphics.Bitmap

class ImageProvider private constructor(val bitmap: Bitmap) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): ImageProvider = ImageProvider(bitmap)
    }
}
