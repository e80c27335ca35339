/*
 * Holds the screen state for one connection's details: the connection itself, the loading state of
 * its service breakdown, and the progress of IP deletion and white-IP enable and disable actions.
 * The secondary constructor finds the connection by id in the current connections list. subStateOf
 * builds the breakdown from a ServiceAccount, keeping tariff services apart from group services
 * and filling missing tariff network-card services from the group side.
 */
package ru.telvotia.esys.android.connection.details

import app.account.di.AccountModule
import app.model.connection.Connection
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import service.Catv
import service.CommonIxlaVio
import service.Internet
import service.Itv
import service.IxlaVioInstallment
import service.NetworkCardItem
import service.ServiceAccount
import service.Voip

data class ConnectionDetailsState(
    val connection: Connection,
    val detailsState: UiState<SubState> = UiState.Loading(),
    val deletingIp: String? = null,
    val deletingIpState: UiState<Unit>? = null,
    val enableWhiteIpState: UiState<String>? = null,
    val disableWhiteIpState: UiState<String>? = null,
    val switchingWhiteIp: String? = null
) {
    /**
     * Delegates to obtainUserConnection, so construction throws if no loaded connection has this
     * id; every other field starts at its default, with detailsState as Loading.
     */
    constructor(userConnectionId: Long) : this(
        connection = obtainUserConnection(userConnectionId = userConnectionId)
    )

    data class SubState(
        val tariffMacroServicesState: TariffMacroServicesState,
        val macroServicesState: MacroServicesState
    )

    data class TariffMacroServicesState(
        val internet: Internet?,
        val itv: Itv?,
        val voip: Voip?,
        val catv: Catv?,
        val installment: IxlaVioInstallment?,
        val rent: List<CommonIxlaVio>,
        val otherServices: List<CommonIxlaVio>
    )

    data class MacroServicesState(
        val itv: Itv?,
        val voip: Voip?,
        val catv: Catv?,
        val installment: IxlaVioInstallment?,
        val rent: List<CommonIxlaVio>,
        val otherServices: List<CommonIxlaVio>
    )

    companion object {
        fun subStateOf(source: ServiceAccount): SubState {
            val groupServices = source.groupServices
            val groupInternet = groupServices.internet

            val tariffState = source.billingInfo.state
            // Without group internet, the tariff internet is taken unchanged, including null.
            val internet: Internet? = if (groupInternet == null) {
                tariffState.internet
            } else {
                // Tariff network cards without a service take the service of the matching group card
                tariffState.internet?.let { tariffInternet ->
                    val networkCardItems = tariffInternet.networkCardItems.mapIndexed { index, item ->
                        NetworkCardItem(
                            item.networkCard,
                            item.service ?: groupInternet.networkCardItems.getOrNull(index)?.service
                        )
                    }
                    // Cards are paired by list position: with tariff cards [A with service, B
                    // without] and group cards [X, Y], B takes Y's service; if the group list has
                    // only one card, B keeps a null service. Both speeds always come from the
                    // tariff.
                    Internet(
                        tariffInternet.speedDay,
                        tariffInternet.speedNight,
                        networkCardItems
                    )
                }
            }
            // Only internet mixes in group data; every other tariff field is copied straight from
            // billingInfo.state.
            val tariffMacroState = TariffMacroServicesState(
                internet = internet ?: tariffState.internet,
                itv = tariffState.itv,
                voip = tariffState.voip,
                catv = tariffState.catv,
                installment = tariffState.installment,
                rent = tariffState.rent,
                otherServices = tariffState.otherServices
            )
            // The group side carries no internet, because group internet is used only to fill the
            // tariff cards above.
            val macroState = MacroServicesState(
                itv = groupServices.itv,
                voip = groupServices.voip,
                catv = groupServices.catv,
                installment = groupServices.installment,
                rent = groupServices.rent,
                otherServices = groupServices.otherServices
            )
            return SubState(tariffMacroServicesState = tariffMacroState, macroServicesState = macroState)
        }
    }
}

private fun obtainUserConnection(userConnectionId: Long): Connection {
    // The current connections value is cast to List<Connection>, and first throws
    // NoSuchElementException when no id matches.
    return (AccountModule.observeConnectionsUseCase.connectionsState.value as List<Connection>).first { it.id == userConnectionId }
}
