/*
 * Holds the PDF viewer's column-scoped placeholder lambda as a shared singleton field.
 */
package ru.telvotia.esys.android.core.pdfViewer

import androidx.compose.foundation.layout.ColumnScope as f0_2
import androidx.compose.runtime.Composable

internal object PdfViewerContentSingletons {
    val lambda1: @Composable f0_2.() -> Unit = PdfViewerContentLambda1
}
