/*
 * Three-argument function that unboxes three Floats and forwards them to one of two
 * ImageViewerScreen handlers chosen by variant.
 */
package ru.telvotia.esys.android.user.profile.avatar;

import kotlin.jvm.functions.Function3;

public final class ImageViewerFloatAdapter implements Function3 {
    public final int variant;

    public ImageViewerFloatAdapter(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        float floatValue = ((Float) obj).floatValue();
        float floatValue2 = ((Float) obj2).floatValue();
        float floatValue3 = ((Float) obj3).floatValue();
        // Variant 0 calls ignoreSliderChange; any other value, not just 1, calls
        // ignoreTransformChange. Arguments that are not Floats fail with ClassCastException.
        switch (i) {
            case 0:
                return ImageViewerScreen.ignoreSliderChange(floatValue, floatValue2, floatValue3);
            default:
                return ImageViewerScreen.ignoreTransformChange(floatValue, floatValue2, floatValue3);
        }
    }
}
