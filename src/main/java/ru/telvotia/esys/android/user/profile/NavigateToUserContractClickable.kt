/*
 * Always-enabled click handler that opens the user contract screen through the navigation
 * controller.
 */
package ru.telvotia.esys.android.user.profile

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.core.navigation.NavController

class NavigateToUserContractClickable(private val navController: NavController) : ClickableDelegate {
    override val clickable: Boolean
        get() = true

    override fun onClick() {
        // Passes the factory object rather than a built screen, so the controller gets an
        // Int-to-screen function.
        navController.navigate(UserContractFactory)
    }
}
