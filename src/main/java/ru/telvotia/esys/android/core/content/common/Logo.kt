/*
 * Draws the app logo scaled to fill the available width. A maximum height and horizontal padding
 * are added after the caller's modifier.
 */
package ru.telvotia.esys.android.core.content.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDimens

@Composable
fun Logo(modifier: Modifier = Modifier) {
    // A null contentDescription marks the logo as decorative for accessibility services, so it is
    // not read aloud.
    Image(
        painter = painterResource(R.drawable.img_logo),
        contentDescription = null,
        modifier = modifier
            .heightIn(max = AppDimens.d256dp)
            .padding(horizontal = AppDimens.d32dp),
        contentScale = ContentScale.FillWidth
    )
}
