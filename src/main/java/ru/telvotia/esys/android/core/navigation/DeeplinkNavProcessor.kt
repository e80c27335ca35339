/*
 * Matches deeplink strings against a tree of regex patterns and runs a subclass's navigation step
 * for a matched link. The list form of match walks the tree depth-first and adds each processor
 * whose pattern matches, so the caller gets the chain from the root to the deepest match.
 * tryProcess passes the regex groups and the link's outer params to process. It reports any
 * exception to the remote logger and returns false instead of throwing.
 */
package ru.telvotia.esys.android.core.navigation

import app.logging.RemoteLogData as RemoteLogDataType
import ru.telvotia.esys.android.common.deeplink.DeeplinkData
import ru.telvotia.esys.android.core.Deps

@Suppress("UNUSED")
abstract class DeeplinkNavProcessor(
    val pattern: String,
    private val children: List<DeeplinkNavProcessor> = emptyList(),
) {

    private val regex = Regex(pattern)

    /**
     * Returns true whenever this pattern matches, even if no child matches, and follows only the
     * first matching child. Example: the root matches, child A fails and child B matches, so the
     * list becomes root, B, then B's own matches.
     */
    fun match(deepLink: String, deeplinkNavProcessorList: MutableList<DeeplinkNavProcessor>): Boolean {
        if (match(deepLink)) {
            deeplinkNavProcessorList.add(this)
            children.forEach {
                if (it.match(deepLink, deeplinkNavProcessorList)) {
                    return true
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Regex.matches needs the whole string to match, not just a substring.
     */
    fun match(deepLink: String): Boolean {
        return regex.matches(deepLink)
    }

    private fun extractParams(deepLink: String): List<String> {
        // Index 0 of groupValues is the whole match, so captured groups start at index 1; with no
        // match the list is empty.
        return regex.find(deepLink, 0)?.groupValues ?: emptyList()
    }

    fun tryProcess(
        navController: NavController,
        deeplinkData: DeeplinkData,
    ): Boolean {
        return runCatching {
            process(navController, extractParams(deeplinkData.deeplink), deeplinkData.outerParams)
        }.onFailure {
            Deps.remoteLogger.sendRemoteLogData(
                RemoteLogDataType.UI,
                mapOf(
                    "DeeplinkString" to deeplinkData.deeplink,
                    "Deeplink" to this,
                ),
            )
            Deps.remoteLogger.captureException(it)
            it.printStackTrace()
        }.isSuccess
    }

    abstract fun process(
        navController: NavController,
        params: List<String>,
        outerParams: List<Any?>,
    )
}
