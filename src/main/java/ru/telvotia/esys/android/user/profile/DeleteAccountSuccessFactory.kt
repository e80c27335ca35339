/*
 * Function object that turns an integer id into a DeleteAccountSuccessScreen.
 */
package ru.telvotia.esys.android.user.profile

internal object DeleteAccountSuccessFactory : (Int) -> DeleteAccountSuccessScreen {
    override fun invoke(id: Int): DeleteAccountSuccessScreen = DeleteAccountSuccessScreen(id)
}
