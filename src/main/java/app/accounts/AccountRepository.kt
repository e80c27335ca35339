/*
 * Serves accounts from two sources. listAccounts reads stored records from the local database, and
 * the suspend fetch methods send an authenticated request through the chat history client's
 * network client and wrap the outcome in a Result. Success payloads go through the injected
 * mappers, used as receivers. Error payloads are mapped one entry at a time by the result mapper's
 * error data mapper. Any throwable raised while mapping becomes a Failure that holds a fixed
 * string from the result mapper's string provider.
 */
package app.accounts

import api.ApiEndpoints
import app.account.AccountWidgetData
import app.mapper2.ResultMapper
import app.mapper2.errorReporter
import factory.ObjectFactory as WidgetMapper
import network.api.execute
import api.dto.PaginationApiRequest
import api.dto.PaginationApiResponse
import app.account.Account
import app.account2.AccountApiDto
import app.account2.AccountWidgetDataApiDto
import app.chat.ChatHistoryClient
import app.scope.AccountDtoMapper
import chatdb.ChatMessageQueries
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import storage.TemporalStorage as HttpClient
import network.api.ErrorResult
import network.api.NetworkRequest
import network.api.SuccessResult
import ru.telvotia.esys.shared.account.db.dto.AccountDbDto
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper

class AccountRepository(
    @JvmField val httpClient: HttpClient,
    private val accountService: ChatHistoryClient,
    internal val database: ChatMessageQueries,
    private val ktorResponseMapper: ResultMapper,
    val dtoMapper: AccountDtoMapper,
    private val widgetMapper: WidgetMapper,
) : domain.AccountRepository {

    /**
     * Queries every AccountDbDto in the realm and converts each one with dtoMapper's map
     * extension; an empty table yields an empty list.
     */
    override fun listAccounts(): List<Account> {
        return database.realm
            .query(AccountDbDto::class)
            .find()
            .map { dto ->
                with(dtoMapper) {
                    dto.map()
                }
            }
    }

    override suspend fun fetchAccounts(): Result<List<Account>> {
        val request = NetworkRequest(
            baseUrl = ApiEndpoints.accountsBaseUrl,
            auth = true,
            url = "accounts",
            body = PaginationApiRequest(-1, 1)
        )

        // execute runs before the try, so the catch below covers only the conversion of its
        // result.
        val response = accountService.networkClient.execute<PaginationApiResponse<AccountApiDto>>(request)
        return try {
            when (response) {
                is SuccessResult<PaginationApiResponse<AccountApiDto>> -> Success(response.data.data.map {
                    with(dtoMapper) {
                        it.map()
                    }
                })

                is ErrorResult -> Failure(response.errors.map(ktorResponseMapper.errorDataMapper::mapDto))
            }
        } catch (e: Throwable) {
            // Mapping failures are reported and turned into a failure result
            ktorResponseMapper.errorReporter.captureException(KtorResponseMapper.ResponseMapperException(e))
            e.printStackTrace()
            Failure(ktorResponseMapper.stringProvider.getString(5), null)
        }
    }

    override suspend fun fetchAccountWidget(accountId: Long): Result<AccountWidgetData> {
        // The account id goes into the path, so id 42 requests accounts/42/widget on the widget
        // base URL; this request sends no body.
        val request = NetworkRequest(
            baseUrl = ApiEndpoints.widgetBaseUrl,
            auth = true,
            url = "accounts/$accountId/widget"
        )

        val response = accountService.networkClient.execute<AccountWidgetDataApiDto>(request)
        return try {
            when (response) {
                is SuccessResult<AccountWidgetDataApiDto> -> Success(with(widgetMapper) {
                    response.data.map()
                })

                is ErrorResult -> Failure(response.errors.map(ktorResponseMapper.errorDataMapper::mapDto))
            }
        } catch (e: Throwable) {
            ktorResponseMapper.errorReporter.captureException(KtorResponseMapper.ResponseMapperException(e))
            e.printStackTrace()
            Failure(ktorResponseMapper.stringProvider.getString(5), null)
        }
    }
}
