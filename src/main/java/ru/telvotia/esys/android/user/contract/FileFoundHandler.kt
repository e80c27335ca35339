/*
 * Handles a file-found event by opening a PDF viewer screen for its file name and file, at most
 * once per event id. The holder keeps the last handled id, and that id is written only after
 * navigate returns; the payload must be a Pair of String and File or the casts throw.
 */
package ru.telvotia.esys.android.user.contract

import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData
import ru.telvotia.esys.android.core.navigation.NavController
import java.io.File

class FileFoundHandler(
    private val intHolder: Holder<Int>,
    private val navController: NavController
) {

    suspend operator fun invoke(data: UdfEventData) {
        // Events with an id not above the last handled one are ignored
        if (data.id <= intHolder.value) return

        val (filename, source) = data.event.data as Pair<*, *>
        navController.navigate(PdfViewerScreenFactory(filename as String, source as File))
        intHolder.value = data.id
    }
}
