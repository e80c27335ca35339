/*
 * Always-enabled click handler that holds no logic of its own and forwards every click to the view
 * model's logout action.
 */
package ru.telvotia.esys.android.user.profile

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate

class LogOutClickable(private val viewModel: UserProfileViewModel) : ClickableDelegate {
    override val clickable: Boolean
        get() = true

    override fun onClick() {
        viewModel.onLogOutClick()
    }
}
