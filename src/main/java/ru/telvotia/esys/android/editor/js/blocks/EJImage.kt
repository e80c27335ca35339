/*
 * Renders an image block as a horizontally centered column that holds the loaded image and, when
 * there is one, a centered caption below it. The fullWidth flag chooses between an edge-to-edge
 * image cropped to fill its bounds and a padded image scaled to fit inside them.
 */
package ru.telvotia.esys.android.editor.js.blocks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import editor.content.ImageBlock
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.core.content.image.LoadingImage

internal data class EJImage(override val block: ImageBlock) : EJComposeBlock {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        Column(modifier = AppModifiers.maxWidth, horizontalAlignment = Alignment.CenterHorizontally) {
            // The request is remembered with the source URL as its key, so it is rebuilt only when
            // that URL changes and not on every recomposition.
            LoadingImage(
                request = remember(block.data.source.url)
                { ImageRequest.Builder(context).data(block.data.source.url).build() },
                contentScale = if (block.data.fullWidth) ContentScale.Crop else ContentScale.Fit,
                modifier = if (block.data.fullWidth) AppModifiers.maxWidth else AppModifiers.maxWidth.padding(paddingValues),
            )
            // A null or empty caption adds nothing, neither the 4dp spacer nor the text, so the
            // image is then the last item in the column.
            block.data.caption?.let {
                if (it.isNotEmpty()) {
                    Spacer(modifier = AppModifiers.height4dp)
                    HtmlText(
                        modifier = AppModifiers.maxWidth.padding(paddingValues),
                        text = it,
                        style = AppTypography.regular14Center,
                        color = AppColors.outline
                    )
                }
            }
        }
    }
}
