/*
 * Shows the bank top-up page in a WebContent and watches the web view's navigation. Each URL that
 * starts loading is appended to a saveable back stack capped at three entries. Each URL the view
 * tries to open is first compared with the payment success link. A match opens
 * BalanceTopUpBankWaitingScreen with the payment id and account name, and any other URL goes to
 * WebUtils.checkAppLink. Cookies are flushed after every finished page.
 */
package ru.telvotia.esys.android.balance.topUp.bank

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import ru.telvotia.esys.android.common.web.WebContent
import ru.telvotia.esys.android.common.web.WebContentDelegate
import ru.telvotia.esys.android.common.web.WebUtils
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController

data class BalanceTopUpBankFinishScreen(
    override val id: Int,
    val topUpUrl: String,
    val paymentId: Long,
    val accountName: String
) : BaseScreen() {

    companion object {
        const val DEEPLINK = "esys-mobile://payment_success"
    }

    override val logTag: String = "BALANCE_TOP_UP_BANK_FINISH"

    @Composable
    override fun Content() {
        val controller = LocalNavController.current
        // Intercepts the payment success link and moves on to the waiting screen
        val linkFun: (String) -> Boolean = { link ->
            var intercept = false

            if (link.startsWith(DEEPLINK)) {
                intercept = true
                controller.navigate { screenId ->
                    BalanceTopUpBankWaitingScreen(screenId, paymentId, accountName)
                }
            }
            intercept
        }

        val context = LocalContext.current
        // Seeded with topUpUrl, and onPageStarted only trims the list to two entries before adding
        // one, so it is never empty and backStack.last() cannot throw.
        val backStack = rememberSaveable { mutableListOf(topUpUrl) }
        // The literal 3 is only part of the key set, so the delegate is rebuilt when the
        // controller, context or list instance changes.
        val contentDelegate = remember(controller, context, backStack, 3) {
            object : WebContentDelegate() {

                override val backStack: MutableList<String> = backStack

                override fun onPageFinished(view: WebView?, url: String?) {
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.flush()
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    if (url != null) {
                        // Starting the page already on top adds nothing. For example, with [top,
                        // A, B], starting C removes B and then appends C, giving [top, A, C].
                        if (backStack.last() != url) {
                            // keep fewer than 3 entries before adding the new page
                            while (backStack.size >= 3) {
                                backStack.removeAt(backStack.lastIndex)
                            }
                            backStack.add(url)
                        }
                    }
                    super.onPageStarted(view, url, favicon)
                }

                override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean {
                    val url = webResourceRequest.url.toString()
                    // Returning true stops the web view from loading the URL. The ||
                    // short-circuits, so app links are checked only when the success link did not
                    // match and trigger navigation.
                    return linkFun(url) || WebUtils.checkAppLink(context, webResourceRequest)
                }
            }
        }
        WebContent(contentDelegate)
    }
}
