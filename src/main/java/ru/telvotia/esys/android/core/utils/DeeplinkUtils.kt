package ru.telvotia.esys.android.core.utils

import ru.telvotia.esys.android.common.deeplink.DeeplinkLocator

object DeeplinkUtils {

    fun setBalanceTopUpBankDeeplink() {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://balance/bank"
        )
    }

    fun setBalanceTopUpDeeplink() {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://balance"
        )
    }

    fun setBalanceTopUpSbpDeeplink() {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://balance/sbp"
        )
    }

    /**
     * The connection object is the sole argument and is typed Any, so nothing checks its type
     * here.
     */
    fun setChangeTariffDeeplinkData(
        connection: Any
    ) {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://change_tariff",
            listOf(connection)
        )
    }

    fun setChatDeeplinkData() {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://chat"
        )
    }

    fun setConnectionsDeepLinkData(
        resultId: Int,
        currentConnectionId: Long?,
        allIncluded: Boolean,
    ) {
        // The list starts as [resultId, allIncluded], and currentConnectionId is added as a third
        // entry only when present; (5, null, true) gives [5, true].
        DeeplinkLocator.setDeeplink(
            "esys-mobile://connections",
            mutableListOf<Any>(
                resultId,
                allIncluded
            ).apply {
                if (currentConnectionId != null) {
                    add(currentConnectionId)
                }
            }
        )
    }

    fun setCreateStatementDeeplink() {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://statement_new"
        )
    }

    fun setFeedbackDeeplinkData() {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://feedback"
        )
    }

    fun setHomeDeeplinkData() {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://home"
        )
    }

    fun setOfficesMapDeeplinkData() {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://offices"
        )
    }

    fun setPromisedPaymentDeeplink(
        connectionId: Long,
        fullCost: Double,
        resultId: Int? = null,
    ) {
        // connectionId and fullCost are always the first two entries; resultId is added as a third
        // only when given, so (7, 99.5) gives [7, 99.5].
        DeeplinkLocator.setDeeplink(
            "esys-mobile://promised_payment",
            mutableListOf<Any>(
                connectionId,
                fullCost
            ).apply {
                if (resultId != null) {
                    add(resultId)
                }
            }
        )
    }

    fun setPromoDeeplinkData() {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://promos"
        )
    }

    fun setServiceDetailDeeplink(
        serviceId: Long,
        service: Any? = null,
    ) {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://service_details/" + serviceId,
            if (service != null) listOf(service) else emptyList()
        )
    }

    fun setSettingDeeplinkData() {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://settings"
        )
    }

    fun setStatementDetailDeeplink(
        statementId: Long,
        statement: Any? = null,
    ) {
        // Same layout as the service route: the id goes in the path, and the statement object, if
        // given, is the only argument.
        DeeplinkLocator.setDeeplink(
            "esys-mobile://statement_details/" + statementId,
            if (statement != null) listOf(statement) else emptyList()
        )
    }

    fun setStatementsListDeeplinkData() {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://statements"
        )
    }

    fun setStatisticsDeeplinkData() {
        DeeplinkLocator.setDeeplink(
            "esys-mobile://statistics"
        )
    }

    /**
     * The string is passed through unchanged, with no arguments.
     */
    fun setUnknownDeepLink(deeplink: String) {
        DeeplinkLocator.setDeeplink(deeplink)
    }

    fun setUserAccountDeeplink(
        resultId: Int? = null,
        currentAccountId: Long? = null,
    ) {
        // Both values are optional, so the list holds zero, one or two entries. With only
        // currentAccountId set, it sits at index 0, where resultId would otherwise be; the two
        // differ only in type, Int against Long.
        DeeplinkLocator.setDeeplink(
            "esys-mobile://accounts",
            buildList<Any> {
                if (resultId != null) {
                    add(resultId)
                }
                if (currentAccountId != null) {
                    add(currentAccountId)
                }
            }
        )
    }

    fun setUserConnectionDetailsDeeplinkData(connectionId: Long) {
        // The id goes only in the path, and no argument list is passed.
        DeeplinkLocator.setDeeplink(
            "esys-mobile://connections/" + connectionId
        )
    }
}
