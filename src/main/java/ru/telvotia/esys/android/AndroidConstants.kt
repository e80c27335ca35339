/*
 * Holds one shared constant, the privacy policy document link.
 */
package ru.telvotia.esys.android

object AndroidConstants {

    const val PRIVATE_POLICY_LINK = "https://company.example/upload/files/PrivacyPolicy/PrivacyPolicyGooglePlay.pdf"

}
