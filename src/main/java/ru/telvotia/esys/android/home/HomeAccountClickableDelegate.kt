/*
 * Marks the home account element as always clickable; each click calls
 * DeeplinkUtils.setUserAccountDeeplink.
 */
package ru.telvotia.esys.android.home

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.core.utils.DeeplinkUtils

class HomeAccountClickableDelegate : ClickableDelegate {
    override val clickable: Boolean = true

    override fun onClick() {
        DeeplinkUtils.setUserAccountDeeplink()
    }
}
