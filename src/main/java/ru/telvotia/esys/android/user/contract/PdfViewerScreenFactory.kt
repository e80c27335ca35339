/*
 * Function object that builds a PdfViewerScreen for a given id, reusing the fileName and file
 * captured at construction.
 */
package ru.telvotia.esys.android.user.contract

import java.io.File
import ru.telvotia.esys.android.user.contract.pfvviewer.PdfViewerScreen

/**
 * PdfViewerScreen factory with [fileName] and [file]
 */
internal class PdfViewerScreenFactory (
    private val fileName: String,
    private val file: File
) : (Int) -> PdfViewerScreen {
    override fun invoke(id: Int): PdfViewerScreen = PdfViewerScreen(id, fileName, file)
}
