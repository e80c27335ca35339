/*
 * Makes the balance content clickable only while the supplied predicate returns true, and on click
 * sets the balance top-up deeplink.
 */
package ru.telvotia.esys.android.home

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.core.utils.DeeplinkUtils

class BalanceContentClickableDelegate(private val isClickable: () -> Boolean) :
    ClickableDelegate {

    override val clickable: Boolean
        get() = isClickable()

    override fun onClick() {
        DeeplinkUtils.setBalanceTopUpDeeplink()
    }
}
