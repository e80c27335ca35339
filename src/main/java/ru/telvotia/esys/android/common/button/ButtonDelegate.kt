/*
 * Extends the click delegate contract with a flag for whether the button is enabled.
 */
package ru.telvotia.esys.android.common.button

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate

interface ButtonDelegate : ClickableDelegate {
    val enabled: Boolean
}
