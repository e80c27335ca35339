/*
 * No-argument function bound to an ImageViewerViewModel that runs one of four view-model actions
 * selected by variant.
 */
package ru.telvotia.esys.android.user.profile.avatar;

import kotlin.jvm.functions.Function0;

public final class ImageViewerThunk implements Function0 {
    public final int variant;
    public final ImageViewerViewModel viewModel;

    public ImageViewerThunk(ImageViewerViewModel imageViewerViewModel, int i) {
        this.variant = i;
        this.viewModel = imageViewerViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        ImageViewerViewModel imageViewerViewModel = this.viewModel;
        // Variants 0, 1 and 2 map to onDismiss, onConfirm and onReset; every other value,
        // negatives included, runs isStateEditable, so the type of the returned object depends on
        // variant.
        switch (i) {
            case 0:
                return ImageViewerScreen$Content$12$4.onDismiss(imageViewerViewModel);
            case 1:
                return ImageViewerScreen$Content$12$4.onConfirm(imageViewerViewModel);
            case 2:
                return ImageViewerScreen$Content$12$4.onReset(imageViewerViewModel);
            default:
                return ImageViewerScreen.isStateEditable(imageViewerViewModel);
        }
    }
}
