/*
 * Tracks visited URLs for a WebView and turns a back press into loading the previous entry through
 * targetUrl.
 */
package ru.telvotia.esys.android.common.web

import android.webkit.WebViewClient

import androidx.compose.runtime.mutableStateOf

import ru.telvotia.esys.android.common.backpress.BackPressedConsumer

abstract class WebContentDelegate : WebViewClient(), BackPressedConsumer {

    abstract val backStack: MutableList<String>

    val targetUrl = mutableStateOf<String?>(null)

    override fun canBackPress(): Boolean = backStack.size > 1

    /**
     * Example: the stack [a, b, c] becomes [a, b] and targetUrl becomes b; a single remaining
     * entry is never removed.
     */
    override fun onBackPressed(): Boolean = if (canBackPress()) {
        backStack.removeAt(backStack.lastIndex)
        targetUrl.value = backStack.last()
        true
    } else {
        false
    }
}
