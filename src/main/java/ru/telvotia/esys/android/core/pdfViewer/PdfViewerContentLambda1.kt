package ru.telvotia.esys.android.core.pdfViewer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope as f0_2
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.statefulBackground

// Shimmer placeholder for LoadingLazyColumn
internal val PdfViewerContentLambda1: @Composable f0_2.() -> Unit = {
    Box(
        modifier = AppModifiers.maxSize.statefulBackground(
            color = AppColors.shimmer,
            shape = AppShapes.rounded12dp
        )
    )
}
