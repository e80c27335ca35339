/*
 * Shows the SBP top-up payment page in a web view and hands off to an external app once the page
 * leaves the payment host. Each page start is recorded in a two-entry back stack handed to the web
 * content, and every link the page tries to open goes first through handleRedirect. When a link
 * leaves the host it is opened through SystemUtils and the screen navigates to
 * BalanceTopUpSpbWaitingScreen with the same payment id and account name. If the link cannot be
 * opened, the error message goes into a saveable state, and a collector turns that state into a
 * dialog and dismisses the dialog once the state returns to null.
 */
package ru.telvotia.esys.android.balance.topUp.sbp

import android.graphics.Bitmap
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.ColorProducer as Color
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.common.web.WebContent
import ru.telvotia.esys.android.common.web.WebContentDelegate
import ru.telvotia.esys.android.common.web.WebUtils
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.core.utils.SystemUtils
import java.net.URL

class BalanceTopUpSbpFinishScreen(
    override val id: Int,
    private val topUpUrl: String,
    private val paymentId: Long,
    private val accountName: String
) : BaseScreen() {

    companion object {
        private fun createErrorState() = mutableStateOf<String?>(null)
        /**
         * Passes the navigation-supplied id to the waiting screen, along with this screen's
         * payment id and account name.
         */
        private fun createWaitingScreen(screen: BalanceTopUpSbpFinishScreen, id: Int) =
            BalanceTopUpSpbWaitingScreen(id, screen.paymentId, screen.accountName)

        // Links leaving the payment page's host are handed to an external app,
        // after which the screen moves on to waiting for the payment result.
        private fun handleRedirect(
            screen: BalanceTopUpSbpFinishScreen,
            errorState: MutableState<String?>,
            controller: NavController,
            url: String,
        ): Boolean {
            Log.e("WebView", "Redirect $url")
            var redirected = false
            try {
                // Only the host is compared, so another path or query on the payment host stays
                // inside the web view.
                if (URL(url).host != URL(screen.topUpUrl).host) {
                    SystemUtils.openIntent(url)
                    redirected = true
                }
            } catch (e: Throwable) {
                // URL throws for strings it cannot parse, such as schemes it has no handler for,
                // so such a link is still sent to an outside app instead of being dropped.
                try {
                    SystemUtils.openIntent(url)
                    redirected = true
                } catch (openError: Throwable) {
                    // Only a failure to open the link reaches the dialog; navigation is skipped
                    // because redirected stays false.
                    errorState.value = openError.message
                }
            }
            if (redirected) {
                controller.navigate { createWaitingScreen(screen, it) }
            }
            // True tells the caller the link was handled here, so the web view should not load it.
            return redirected
        }
    }

    override val logTag: String
        get() = "BALANCE_TOP_UP_SBP_FINISH_SCREEN"

    @Composable
    override fun Content() {
        val controller = LocalNavController.current
        // Kept across recreation so an unacknowledged error dialog is shown again afterwards.
        val errorState = rememberSaveable { createErrorState() }

        val id = rememberId()
        val manager = LocalDialogManager.current

        LaunchedEffect(id, manager) {
            // Starting value that lets the first collected error call cancel without a null check.
            var job: Job = AppDefaults.canceledJob
            snapshotFlow { errorState.value }
                .distinctUntilChanged()
                .collect { error ->
                    // Only the latest error value decides whether the dialog is shown
                    job.cancel()
                    // The launch is a child of the LaunchedEffect scope, so it is also cancelled
                    // when id or manager change.
                    job = launch {
                        if (error != null) {
                            val errorTitle = getString(R.string.error_wrong_payment_url)
                            val errorText = getString(R.string.error_wrong_payment_url_desc)
                            val primaryButtonText = getString(R.string.close)
                            val closeDelegate = object : RoundedButtonDelegate {
                                override val clickable: Boolean = true
                                override val enabled: Boolean = true
                                override val loading: Boolean = false

                                override fun onClick() {
                                    // Clearing the error makes the collector dismiss the dialog,
                                    // rather than this handler dismissing it directly.
                                    errorState.value = null
                                }
                            }
                            val secondaryButtonText = getString(R.string.try_again)
                            manager.showDialog(id, object : OptionDialog() {
                                override val painterId: Int? = null
                                override val title: String = errorTitle
                                override val text: String = errorText
                                override val primaryButtonText: String = primaryButtonText
                                override val primaryButtonDelegate: RoundedButtonDelegate = closeDelegate
                                override val secondaryButtonText: String = secondaryButtonText
                                // The try-again label has no delegate, so that button has no
                                // action of its own here.
                                override val secondaryButtonDelegate: ButtonDelegate? = null
                                override val tint: Color
                                    get() = AppColors.outline

                                override fun onDismiss() {
                                    errorState.value = null
                                }
                            })
                        } else {
                            // A null error, including one set by the close button or onDismiss,
                            // removes the dialog shown under this id.
                            manager.dismissDialog(id)
                        }
                    }
                }
        }

        // Removes the dialog when the screen leaves composition, because the collector above stops
        // without ever seeing a null error.
        DisposableEffect(key1 = id) {
            onDispose {
                manager.dismissDialog(id)
            }
        }

        // Binds the current controller and error state so the web delegate can call handleRedirect
        // with only a URL.
        fun onNewPageLoading(url: String): Boolean = handleRedirect(
            screen = this,
            errorState = errorState,
            controller = controller,
            url = url,
        )

        val context = LocalContext.current
        // Starts with the payment URL, which stays first because trimming below never brings the
        // list under one entry.
        val pageBackStack = rememberSaveable {
            mutableListOf(topUpUrl)
        }
        val backStackLimit = 2
        val delegate = remember(context, pageBackStack, backStackLimit) {
            object : WebContentDelegate() {
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    // Reloading the page already on top adds no entry.
                    if (url != null && pageBackStack.lastOrNull() != url) {
                        // Keep the stack within its limit by replacing the newest entries
                        while (pageBackStack.size >= backStackLimit) {
                            // From [payment, A], starting page B removes A and gives [payment, B],
                            // so only the newest page sits above the payment URL.
                            pageBackStack.removeAt(pageBackStack.lastIndex)
                        }
                        pageBackStack.add(url)
                    }
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // Writes cookies to storage at the end of each page load so the payment site's
                    // session survives the process.
                    CookieManager.getInstance().flush()
                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    webResourceRequest: WebResourceRequest
                ): Boolean {
                    val url = webResourceRequest.url.toString()
                    // The app-link check runs only when handleRedirect did not take the URL, so a
                    // link to another host never reaches it.
                    return onNewPageLoading(url) || WebUtils.checkAppLink(context, webResourceRequest)
                }

                /**
                 * Exposes the same saveable list that onPageStarted updates, so the web content
                 * reads the trimmed history.
                 */
                override val backStack: MutableList<String>
                    get() = pageBackStack
            }
        }

        WebContent(delegate)
    }
}
