/*
 * Draws one page of a PDF, chosen by its index, as a full-width image inside a lazy list. Each
 * composition asks the supplied lambda for the current renderer, opens the page, renders it into a
 * bitmap remembered per page and screen size, closes the page, then shows the bitmap on a
 * surface-styled box.
 */
package ru.telvotia.esys.android.core.pdfViewer

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.utils.toPx
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

class PdfPageAdapterDelegate(
    private val getRenderer: () -> PdfRenderer?
) : LazyListAdapterDelegate<Int>() {

    @Composable
    public override fun Content(
        item: Int,
        modifier: Modifier
    ) {
        // When the lambda yields null the item draws nothing and returns early; the lambda is
        // asked again on the next composition.
        val renderer = getRenderer() ?: return
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp.dp.toPx()
        // The index goes straight to openPage, so it must lie within the renderer's page count.
        val page = renderer.openPage(item)
        // Bitmap spans the screen width and keeps the page's aspect ratio
        val bitmap = remember(item, screenWidth, page.width, page.height) {
            // For example, a 1080 px screen and a 612 by 792 page give 1080 / 612 * 792 ≈ 1397.6,
            // truncated to a height of 1397 px.
            Bitmap.createBitmap(
                /* width = */ screenWidth.toInt(),
                /* height = */ (screenWidth / page.width * page.height).toInt(),
                /* config = */ Bitmap.Config.ARGB_8888
            )
        }
        // With a null clip and transform the whole page is scaled to fill the bitmap; this runs on
        // every composition, redrawing into the same remembered bitmap.
        page.render(
            /* destination = */ bitmap,
            /* destClip = */ null,
            /* transform = */ null,
            /* renderMode = */ PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
        )
        // PdfRenderer allows only one open page at a time, so the page must be closed before
        // another item opens its own.
        page.close()
        with(AppColors) {
            Box(
                modifier = modifier.surface(
                    scrimColor,
                    lightBackground,
                    delegate = rememberSurfaceDelegate()
                )
            ) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = AppModifiers.maxWidth
                )
            }
        }
    }

    /**
     * The page index serves as the stable item key, so indices must be unique within the list.
     */
    override fun getId(item: Int): Long {
        return item.toLong()
    }

    /**
     * Claims every item, whatever its type.
     */
    override fun isBoundToItem(item: Any): Boolean {
        return true
    }
}
