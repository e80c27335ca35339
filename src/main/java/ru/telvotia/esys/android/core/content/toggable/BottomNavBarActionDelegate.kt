/*
 * Contract for a bottom bar item: it is clickable and exposes selected and has-new flags.
 */
package ru.telvotia.esys.android.core.content.toggable

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate

interface BottomNavBarActionDelegate : ClickableDelegate {

    val selected: Boolean

    val hasNew: Boolean
}
