/*
 * Paints a drawable resource into a Box sized by the caller's modifier, scaled to fit, and
 * optionally recoloured.
 */
package ru.telvotia.esys.android.common.image

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun Icon(resId: Int, tint: ColorProducer? = null, modifier: Modifier = Modifier) {

    val painter = painterResource(resId)
    // SrcIn keeps the drawable's alpha but paints the tint colour in every visible pixel. A null
    // tint draws the original colours.
    val colorFilter = tint?.let {
        BlendModeColorFilter(it(), BlendMode.SrcIn)
    }

    Box(modifier.paint(painter, contentScale = ContentScale.Fit, colorFilter = colorFilter))
}
