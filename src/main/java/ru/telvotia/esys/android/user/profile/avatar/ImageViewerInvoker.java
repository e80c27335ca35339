/*
 * One-argument function that pairs a stored receiver with the call argument and dispatches to an
 * ImageViewerScreen handler picked by variant.
 */
package ru.telvotia.esys.android.user.profile.avatar;

import app.activityresult.ActivityResult;

import kotlin.jvm.functions.Function1;

import layout.ContentEvent;
import layout.ContentScope;

public final class ImageViewerInvoker implements Function1 {
    public final int variant;
    /**
     * Its runtime type must match the variant: a ContentScope for variant 0, an
     * ImageViewerViewModel for any other value, or invoke fails on the cast.
     */
    public final Object receiver;

    public ImageViewerInvoker(int i, Object obj) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                return ImageViewerScreen.placeMeasurable((ContentScope) obj2, (ContentEvent) obj);
            default:
                return ImageViewerScreen.onPickImageResult((ImageViewerViewModel) obj2, (ActivityResult) obj);
        }
    }
}
