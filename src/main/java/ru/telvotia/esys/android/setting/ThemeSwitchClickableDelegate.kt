/*
 * Turns a click into selecting one fixed theme through the view model, and the click is always
 * enabled.
 */
package ru.telvotia.esys.android.setting

import theme.AppTheme
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate

class ThemeSwitchClickableDelegate(
    private val viewModel: SettingViewModel,
    private val theme: AppTheme,
) : ClickableDelegate {
    override val clickable: Boolean = true

    override fun onClick() {
        viewModel.onSetTheme(theme)
    }
}
