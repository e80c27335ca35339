/*
 * Defines the top-level processor for links in the esys-mobile scheme. It gives the base
 * DeeplinkNavProcessor a pattern string and a fixed list of child processors, one for each of the
 * app's linked screens. Its own process ignores the link's parameters and always sends navigation
 * to the home screen.
 */
package ru.telvotia.esys.android.deeplink

import ru.telvotia.esys.android.account.AccountDeeplinkNavProcessor
import ru.telvotia.esys.android.balance.BalanceTopUpDeepLink
import ru.telvotia.esys.android.balance.PromisedPaymentDeepLink
import ru.telvotia.esys.android.balance.topUp.bank.BalanceTopUpBankDeepLink
import ru.telvotia.esys.android.balance.topUp.sbp.BalanceTopUpSbpDeepLink
import ru.telvotia.esys.android.chat.ChatDeepLink
import ru.telvotia.esys.android.connection.ConnectionDeeplinkNavProcessor
import ru.telvotia.esys.android.connection.details.ConnectionDetailsDeeplinkNavProcessor
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffDeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.create.statement.CreateStatementDeepLink
import ru.telvotia.esys.android.feedback.FeedbackDeepLink
import ru.telvotia.esys.android.home.HomeDeepLink
import ru.telvotia.esys.android.home.HomeScreen
import ru.telvotia.esys.android.office.OfficesMapDeepLink
import ru.telvotia.esys.android.promos.details.PromoDetailsDeeplinkNavProcessor
import ru.telvotia.esys.android.promos.list.PromosDeeplinkNavProcessor
import ru.telvotia.esys.android.service.details.ServiceDetailsDeeplinkNavProcessor
import ru.telvotia.esys.android.setting.deeplink.SettingDeeplinkNavProcessor
import ru.telvotia.esys.android.statement.StatementsListDeepLink
import ru.telvotia.esys.android.statement.details.StatementDetailsDeepLink
import ru.telvotia.esys.android.statistics.StatisticsDeepLink

/**
 * The pattern is written as a regular expression, esys-mobile:/ followed by anything, so a link
 * such as esys-mobile:/home fits it. The children list is built once, in this order, and handed as
 * it stands to the base class.
 */
object AppDeeplinkNavProcessor : DeeplinkNavProcessor(
    "esys-mobile:/.*",
    children = listOf(
        AccountDeeplinkNavProcessor,
        SettingDeeplinkNavProcessor,
        StatisticsDeepLink,
        ChangeTariffDeeplinkNavProcessor,
        ServiceDetailsDeeplinkNavProcessor,
        PromosDeeplinkNavProcessor,
        PromoDetailsDeeplinkNavProcessor,
        StatementDetailsDeepLink,
        CreateStatementDeepLink,
        ConnectionDeeplinkNavProcessor,
        ConnectionDetailsDeeplinkNavProcessor,
        FeedbackDeepLink,
        HomeDeepLink,
        StatementsListDeepLink,
        BalanceTopUpBankDeepLink,
        BalanceTopUpSbpDeepLink,
        OfficesMapDeepLink,
        BalanceTopUpDeepLink,
        PromisedPaymentDeepLink,
        ChatDeepLink
    )
) {
    /**
     * Both params and outerParams are ignored, so every link this processor handles by itself ends
     * in the same place.
     */
    override fun process(
        navController: NavController,
        params: List<String>,
        outerParams: List<*>
    ) {
        // Passes the HomeScreen class together with a factory lambda that wraps the value
        // navigateToRoot supplies into a new HomeScreen.
        navController.navigateToRoot(
            HomeScreen::class
        ) { HomeScreen(it) }
    }
}
