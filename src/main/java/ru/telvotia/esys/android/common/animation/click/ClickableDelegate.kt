/*
 * Pairs a click action with a flag telling whether clicking is allowed.
 */
package ru.telvotia.esys.android.common.animation.click

interface ClickableDelegate {

    fun onClick()

    val clickable: Boolean
}
