/*
 * Fetches one page of statements through the holder's repository, wrapped in a SafeFlow.
 */
package ru.telvotia.esys.shared.statement.domain.useCase

import app.model.PaginationRequest
import app.statement3.StatementHolder
import data.flow.SafeFlow

/** A page of the subscriber's statements. */
class GetStatementsListUseCase(val holder: StatementHolder) {
    /**
     * The page and its size come from the PaginationRequest; each call starts a new fetch.
     */
    operator fun invoke(request: PaginationRequest) = SafeFlow { holder.statementRepo.fetchPage(request) }
}
