/*
 * Draws the fixed-size placeholder card for the promo list.
 */
package ru.telvotia.esys.android.promos.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.statefulBackground

/** The placeholder a promo card shows while the first page loads. */
@Composable
fun PromoSkeletonItem() {
    // Full width, 240dp tall, with the shimmer colour on a 12dp rounded shape and nothing inside.
    Box(modifier = AppModifiers.maxWidth.height(240.dp).statefulBackground(AppColors.shimmer, AppShapes.rounded12dp))
}
