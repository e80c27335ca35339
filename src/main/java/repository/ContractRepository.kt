/*
 * Fetches the contracts with an authorised GET to contracts and maps each ContractApiDto to a
 * Contract field by field, keeping the list order.
 */
package repository

import api.ApiEndpoints
import app.chat.ChatHistoryClient
import app.contract.Contract
import app.contract2.ContractApiDto
import app.mapper2.ResultMapper
import app.mapper2.toFlow
import data.flow.Result
import network.api.NetworkQuery
import network.api.NetworkRequest2
import network.api.execute

/** The contracts of the subscriber's connections (their PDFs are read through file_proxy by url). */
interface ContractRepository {
    suspend fun getContracts(connectionId: Long?): Result<List<Contract>>
}

class ContractRepositoryImpl(
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
) : ContractRepository {
    override suspend fun getContracts(connectionId: Long?): Result<List<Contract>> {
        val response = api.networkClient.execute<List<ContractApiDto>>(
            NetworkRequest2(url = "contracts", httpMethod = ApiEndpoints.GET, auth = true, query = listOfNotNull(connectionId?.let { NetworkQuery("connection_id", it.toString()) }))
        )
        return ktorResponseMapper.toFlow(response) { list ->
            list.map { Contract(it.id, it.connectionId, it.url, it.name, it.date) }
        }
    }
}
