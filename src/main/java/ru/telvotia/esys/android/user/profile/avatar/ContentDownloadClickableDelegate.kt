/*
 * Adapts the image viewer's download action to ClickableDelegate, with clickability taken from a
 * supplied lambda.
 */
package ru.telvotia.esys.android.user.profile.avatar

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate

internal class ContentDownloadClickableDelegate(
    private val isClickable: () -> Boolean,
    private val viewModel: ImageViewerViewModel
) : ClickableDelegate {

    /**
     * This is re-evaluated on every read, so it always reflects what the lambda reports at that
     * moment.
     */
    override val clickable: Boolean
        get() = isClickable()

    override fun onClick() {
        viewModel.downloadImage()
    }

}
