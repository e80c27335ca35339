/*
 * Function object that builds a UserContractScreen for an integer id and is passed to navigation.
 */
package ru.telvotia.esys.android.user.profile

import ru.telvotia.esys.android.user.contract.UserContractScreen

internal object UserContractFactory : (Int) -> UserContractScreen {
    override fun invoke(id: Int): UserContractScreen = UserContractScreen(id)
}
