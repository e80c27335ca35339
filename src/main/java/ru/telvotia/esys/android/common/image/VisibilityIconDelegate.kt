package ru.telvotia.esys.android.common.image

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate

interface VisibilityIconDelegate : ClickableDelegate {
    val enabled: Boolean

    var contentVisible: Boolean

    /**
     * Each click flips contentVisible. Clicks are ignored while enabled is false.
     */
    override fun onClick() {
        contentVisible = !contentVisible
    }

    override val clickable: Boolean get() = enabled
}
