/*
 * Navigation screen that renders the privacy policy content under its own log tag.
 */
package ru.telvotia.esys.android.auth.phoneNumber

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

class PrivacyPolicyScreen(override val id: Int) : BaseScreen() {

    @Composable
    override fun Content() {
        PrivacyPolicyScreenContent()
    }

    override val logTag = "PRIVACY_POLICY_SCREEN"
}
