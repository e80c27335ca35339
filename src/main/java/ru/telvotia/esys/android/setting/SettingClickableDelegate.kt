/*
 * Supplies the click behavior for an entry that opens the settings screen through the given
 * NavController.
 */
package ru.telvotia.esys.android.setting

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.core.navigation.NavController

/**
 * Always clickable; every click navigates to SettingScreen.
 */
class SettingClickableDelegate(private val navController: NavController) : ClickableDelegate {

    override val clickable: Boolean
        get() = true

    /**
     * navigate hands the lambda the value that SettingScreen is built from.
     */
    override fun onClick() = navController.navigate { SettingScreen(it) }
}
