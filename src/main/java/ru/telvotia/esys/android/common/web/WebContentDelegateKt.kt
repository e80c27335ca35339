/*
 * Builds a WebContentDelegate whose history list outlives recreation through rememberSaveable, and
 * hands that same list to every delegate rebuilt when the keys, context or limit change. Each page
 * start appends its URL, and a page accepted by pageIsSuccess resets the history to itself. Link
 * clicks go first to onNewPageLoading, then to WebUtils.checkAppLink.
 */
@file:JvmName("WebContentDelegateKt")

package ru.telvotia.esys.android.common.web

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberWebContentDelegate(vararg keys: Any?,
    startUrl: String,
    backStackLimit: Int = Int.MAX_VALUE,
    pageIsSuccess: (String) -> Boolean = { false },
    onNewPageLoading: (String) -> Boolean = { false }
): WebContentDelegate {
    val context = LocalContext.current
    val historyState = rememberSaveable { mutableListOf(startUrl) }
    return remember(*keys, context, historyState, backStackLimit) {
        object : WebContentDelegate() {
            override val backStack: MutableList<String>
                get() = historyState

            override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
                val requestUrl = request.url.toString()
                // Returning true here stops the WebView from loading the URL itself.
                return if (onNewPageLoading(requestUrl)) {
                    true
                } else {
                    WebUtils.checkAppLink(context, request)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                CookieManager.getInstance().flush()

                if (url != null) {
                    // A success page becomes the only entry, so back presses cannot return to
                    // pages opened before it.
                    if (pageIsSuccess(url)) {
                        backStack.clear()
                        backStack.add(url)
                    }
                }

                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (url != null) {
                    // Skipping a repeat of the last entry keeps reloads, and the loads caused by
                    // back presses, from growing the list.
                    if (backStack.last() != url) {
                        // Trims from the end, so with a limit of 3 and a stack of [a, b, c],
                        // starting d gives [a, b, d].
                        while (backStack.size >= backStackLimit) {
                            backStack.removeAt(backStack.lastIndex)
                        }
                        backStack.add(url)
                    }
                }
                super.onPageStarted(view, url, favicon)
            }
        }
    }
}
