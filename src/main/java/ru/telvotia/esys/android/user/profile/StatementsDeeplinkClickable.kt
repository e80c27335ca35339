/*
 * Always-enabled, stateless click handler whose every click asks DeeplinkUtils to set the
 * statements list deeplink data.
 */
package ru.telvotia.esys.android.user.profile

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.core.utils.DeeplinkUtils

class StatementsDeeplinkClickable : ClickableDelegate {
    override val clickable: Boolean
        get() = true

    override fun onClick() {
        DeeplinkUtils.setStatementsListDeeplinkData()
    }
}
