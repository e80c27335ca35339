/*
 * Adapts an ActionButton to RoundedButtonDelegate, always clickable, enabled and not loading, so a
 * click opens the button's app link.
 */
package ru.telvotia.esys.android.home.story.content

import app.model.ActionButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.core.utils.SystemUtils

internal class ActionButtonDelegate(
    private val btn: ActionButton
) : RoundedButtonDelegate {

    override val clickable: Boolean = true
    override val enabled: Boolean = true
    override val loading: Boolean = false

    override fun onClick() {
        // A button without an app link does nothing on click.
        btn.appLink?.let { appLink ->
            SystemUtils.openAppLink(appLink)
        }
    }
}
