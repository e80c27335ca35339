/*
 * Collects the app's deeplink URIs as string constants under the esys-mobile scheme, one per
 * screen or flow, plus two balance sub-paths.
 */
package ru.telvotia.esys.android.common.deeplink

object DeeplinkPattern {
    /**
     * HOST is a string prefix of every other constant here, so a startsWith check against it
     * accepts all of them.
     */
    const val HOST = "esys-mobile:/"
    const val HOME = "esys-mobile://home"
    const val PROMOS = "esys-mobile://promos"
    const val PROMISED_PAYMENT = "esys-mobile://promised_payment"
    const val CHANGE_TARIFF = "esys-mobile://change_tariff"
    const val FEEDBACK = "esys-mobile://feedback"
    const val SETTINGS = "esys-mobile://settings"
    const val BALANCE = "esys-mobile://balance"
    /**
     * BALANCE is a prefix of this and of BALANCE_SBP, so a startsWith test on BALANCE also matches
     * both.
     */
    const val BALANCE_BANK = "esys-mobile://balance/bank"
    const val BALANCE_SBP = "esys-mobile://balance/sbp"
    const val STATISTICS = "esys-mobile://statistics"
    const val STATEMENTS = "esys-mobile://statements"
    const val STATEMENT_DETAILS = "esys-mobile://statement_details"
    const val STATEMENT_NEW = "esys-mobile://statement_new"
    const val ACCOUNTS = "esys-mobile://accounts"
    const val OFFICES = "esys-mobile://offices"
    const val CHAT = "esys-mobile://chat"
    const val CONNECTIONS = "esys-mobile://connections"
    const val SERVICE_DETAILS = "esys-mobile://service_details"
}
