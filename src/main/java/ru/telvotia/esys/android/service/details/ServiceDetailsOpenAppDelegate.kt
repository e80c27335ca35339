/*
 * Button delegate, always clickable, enabled and never loading, whose click opens the service's
 * Android link or, failing that, its web link.
 */
package ru.telvotia.esys.android.service.details

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.core.utils.SystemUtils

internal class ServiceDetailsOpenAppDelegate(
    private val viewModel: ServiceDetailsViewModel
) : RoundedButtonDelegate {

    override val clickable get() = true
    override val enabled get() = true
    override val loading get() = false

    override fun onClick() {
        // An empty Android link also falls through to the web link.
        val link = viewModel.state.value.service?.serviceLinkAndroid?.takeIf { it.isNotEmpty() }
            ?: viewModel.state.value.service?.serviceLinkWeb
        if (link != null) {
            // Failures to open the link are discarded.
            runCatching {
                SystemUtils.openIntent(link)
            }
        }
    }
}
