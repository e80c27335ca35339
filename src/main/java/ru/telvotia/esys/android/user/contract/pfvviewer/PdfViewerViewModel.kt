/*
 * Binds the generic UdfViewModel to File data and adds no behavior of its own.
 */
package ru.telvotia.esys.android.user.contract.pfvviewer

import java.io.File
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData

class PdfViewerViewModel(data: UdfViewModelData<File>) : UdfViewModel<File>(data)
