/*
 * Decides whether a WebView link should be handed to another app instead of being loaded in the
 * WebView.
 */
package ru.telvotia.esys.android.common.web

import android.content.Context
import android.content.Intent
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.widget.Toast

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.utils.getString

object WebUtils {

    fun checkAppLink(context: Context, request: WebResourceRequest): Boolean {
        val requestUrl = request.url.toString()
        // http and https links return false, so the WebView loads them itself.
        if (URLUtil.isNetworkUrl(requestUrl)) {
            return false
        }

        // Non-network links are handed to an external app, if one can open them
        val intent = Intent(Intent.ACTION_VIEW, request.url)
        return if (context.packageManager.resolveActivity(intent, intent.flags) != null) {
            context.startActivity(intent)
            true
        } else {
            Toast.makeText(context, R.string.loading_error.getString(), Toast.LENGTH_LONG).show()
            // This still returns true when no app can open the link, so the WebView never tries to
            // load it, and the user sees a toast instead.
            true
        }
    }
}
