/*
 * Shows a WebView inside Compose with the delegate as its client, configured for JavaScript,
 * storage and zoom, and with caching turned off. Navigation is driven from the delegate's state.
 * The update block loads a pending targetUrl, or otherwise loads the last back-stack entry when
 * the WebView shows something else.
 */
@file:JvmName("WebContentKt")

package ru.telvotia.esys.android.common.web

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import ru.telvotia.esys.android.common.backpress.BackPressedEffect

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebContent(delegate: WebContentDelegate, modifier: Modifier = Modifier) {
    BackPressedEffect(delegate)

    AndroidView(factory = { context ->
        WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            webViewClient = delegate
            webChromeClient = WebChromeClient()
            settings.apply {
                javaScriptEnabled = true
                allowContentAccess = true
                loadsImagesAutomatically = true
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                databaseEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                allowFileAccess = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            // Together with wide viewport and overview mode, the tiny initial scale makes pages
            // open zoomed out to their full width.
            setInitialScale(1)
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        }
    },
        modifier = modifier,
        update = { wb ->
            val targetUrl = delegate.targetUrl.value
            val lastBackStackUrl = delegate.backStack.last()
            if (targetUrl != null) {
                // Reading targetUrl here makes the update block run again when it changes, and
                // clearing it after loading stops the same URL from being loaded twice.
                wb.loadUrl(targetUrl)
                delegate.targetUrl.value = null
            } else if (lastBackStackUrl != wb.url) {
                // Covers the first load, when the WebView has no URL yet and the stack holds only
                // the start URL.
                wb.loadUrl(lastBackStackUrl)
            }
        }
    )
}
